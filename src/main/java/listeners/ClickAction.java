package listeners;

import android.view.View;

/**
 * Click listener base: a click on the view runs the subclass's action.
 */
public abstract class ClickAction implements View.OnClickListener {

    public abstract void onAction();

    @Override
    public void onClick(View view) {
        // The clicked view is dropped. onAction takes no arguments, so one subclass works on any
        // view.
        onAction();
    }
}
