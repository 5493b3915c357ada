package dialogs;

import java.util.ArrayList;

/**
 * The items a dialog shows; they are dropped when the dialog closes.
 */
public final class DialogController {
    public interface DialogControllerListener {
    }

    /**
     * This list is public and mutable. resetItems empties it in place, so any holder of this
     * reference sees the clear.
     */
    public final ArrayList<Object> items = new ArrayList<>();

    public void resetItems() {
        items.clear();
    }
}
