package game;

/**
 * A billing service.
 */
public interface PaymentService {
    String getName();

    void init(PaymentListener listener, PurchaseResolver resolver, boolean test);

    boolean isAvailable();

    void close();

    void purchase(String identifier);

    Product getProduct(String identifier);

    void restore();
}
