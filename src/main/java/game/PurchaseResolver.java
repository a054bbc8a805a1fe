package game;

/**
 * Handed to a payment service on init to settle purchases. Nothing calls it: the only service,
 * TestPaymentService, never pays.
 */
public interface PurchaseResolver {
}
