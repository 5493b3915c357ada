package ir.almelix.mpapp.models;

/**
 * A reply that carries only a message.
 */
public class BasicResultItem {

    /**
     * Has no setter, so the message is only set when a reply is read.
     */
    private String msg;

    public String getMsg() {
        return msg;
    }
}
