package game;

/**
 * A product offered by a payment service.
 */
public class Product {
    public final String title;
    public final String description;
    public final String price;

    public Product(String title, String description, String price) {
        this.title = title;
        this.description = description;
        this.price = price;
    }
}
