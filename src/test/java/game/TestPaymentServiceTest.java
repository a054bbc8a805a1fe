package game;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** J10: the mock billing is ready on init, describes its product and never pays. */
class TestPaymentServiceTest {
    @Test
    void readyOnInitAnswersProductAndNeverPays() {
        int[] ready = {0};
        PaymentService service = new TestPaymentService();
        service.init(() -> ready[0]++, new PurchaseResolver() {}, true);
        assertEquals(1, ready[0]);
        assertTrue(service.isAvailable());

        Product product = service.getProduct("coins_500");
        assertNotNull(product);
        assertEquals("Coins (500)", product.title);
        assertNotNull(product.price);

        service.purchase("coins_500");
        assertEquals(1, ready[0]);
    }
}
