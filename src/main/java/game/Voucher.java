/*
 * Lists purchasable vouchers, each with a code, a label and a price. The constructor fixes
 * quantity at 1 for every voucher. Codes do not follow declaration order, e.g. 7 sits between 2
 * and 3.
 */
package game;

public enum Voucher {

    OFFER_EXP_BOOST_1H_VOUCHER(1, "1 Hour 50% Exp Boost", 0),
    OFFER_SUPPORTER_VOUCHER(2, "Supporter Voucher (30 days from now)", 250),
    OFFER_HUNTING_ASSISTANT_VOUCHER(7, "Hunting Assist Voucher (30 days from now)", 100),
    OFFER_TELEPORT_TO_TOWN(3, "Teleport to Home Town Temple", 5),
    OFFER_BLESSING(5, "Blessing (Death Protection)", 0),
    OFFER_CHANGE_NAME(6, "Change Name", 50);

    public final int code;
    public final int price;
    public final int quantity;
    public final String label;

    Voucher(int code, String label, int price) {
	this.code = code;
	this.label = label;
	this.quantity = 1;
	this.price = price;
    }
}
