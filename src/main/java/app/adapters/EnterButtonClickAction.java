package app.adapters;

import android.app.Activity;

import listeners.ClickAction;

/**
 * The last intro page's enter button: closes the intro, showing the home screen under it.
 */
public final class EnterButtonClickAction extends ClickAction {
    public final IntroSliderAdapter.IntroViewHolder holder;

    /**
     * The holder is kept, not its view, so the context is read at the time of the tap.
     */
    public EnterButtonClickAction(IntroSliderAdapter.IntroViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAction() {
        // The page was inflated from the intro activity, so its context is that activity.
        ((Activity) holder.itemView.getContext()).finish();
    }
}
