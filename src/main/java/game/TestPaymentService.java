package game;

/**
 * Mock service: it is always available and reports ready as soon as init runs. Purchase, restore
 * and close do nothing, and every identifier returns the same product.
 */
public class TestPaymentService implements PaymentService{
    private PaymentListener listener;

    @Override
    public String getName() {
        return "TEST";
    }

    @Override
    public void init(PaymentListener listener, PurchaseResolver resolver, boolean test) {
    	this.listener = listener;
    	listener.onReady();
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void close() {

    }

    @Override
    public void purchase(String identifier) {
    	
    }

    @Override
    public Product getProduct(String identifier) {
        return new Product("Coins (500)", "Just some Coin mock", " 48,99 (R$)");
    }

    @Override
    public void restore() {

    }

}
