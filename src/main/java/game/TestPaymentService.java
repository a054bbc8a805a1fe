package game;

import com.badlogic.gdx.pay.Information;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.badlogic.gdx.pay.PurchaseObserver;

/**
 * Mock service: it is always available and reports ready as soon as install runs. Purchase, restore
 * and close do nothing, and every identifier returns the same product.
 */
public class TestPaymentService implements PurchaseManager{
    private PurchaseObserver listener;

    @Override
    public String storeName() {
        return "TEST";
    }

    @Override
    public void install(PurchaseObserver listener, PurchaseManagerConfig resolver, boolean test) {
    	this.listener = listener;
    	listener.handleInstall();
    }

    @Override
    public boolean installed() {
        return true;
    }

    @Override
    public void dispose() {

    }

    @Override
    public void purchase(String identifier) {
    	
    }

    @Override
    public Information getInformation(String identifier) {
        return new Information("Coins (500)", "Just some Coin mock", " 48,99 (R$)");
    }

    @Override
    public void purchaseRestore() {

    }

}
