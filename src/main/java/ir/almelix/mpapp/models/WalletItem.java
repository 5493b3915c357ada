package ir.almelix.mpapp.models;

/**
 * An amount the user can add to the wallet.
 */
public class WalletItem {

    private int id;
    /**
     * price is text, not a number, unlike id.
     */
    private String price;
    private String title;

    public int getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }
}
