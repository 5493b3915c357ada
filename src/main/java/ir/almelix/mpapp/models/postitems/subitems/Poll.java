package ir.almelix.mpapp.models.postitems.subitems;

/**
 * A poll; active is 1 while votes are taken.
 */
public class Poll {

    /**
     * active is an int, not a boolean. Compare it with 1.
     */
    private int active;
    private String id;
    private String title;

    public int getActive() {
        return active;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
