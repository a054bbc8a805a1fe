package game;

/**
 * Told by a payment service when it is ready.
 */
public interface PaymentListener {
    void onReady();
}
