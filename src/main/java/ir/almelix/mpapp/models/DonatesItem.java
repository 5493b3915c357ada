package ir.almelix.mpapp.models;

/**
 * A donation amount the user can pay.
 */
public class DonatesItem {

    private int id;
    private String name;
    /**
     * price is text, unlike the int id. Parse it before any sum.
     */
    private String price;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
