package ir.almelix.mpapp.models.postitems.subitems;

/**
 * One option of a poll and its voters (their user ids, comma separated).
 */
public class PollItem {

    private String id;
    private String title;
    /**
     * To count voters, split voters on commas, but check for "" first. Splitting "" gives one
     * empty entry, and "12,40" gives two.
     */
    private String voters;

    public String getId() {
        return id;
    }

    public String getVoters() {
        return voters;
    }

    public String getTitle() {
        return title;
    }
}
