package app.adapters;

import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.models.postitems.subitems.Slide;

import listeners.ClickAction;

/**
 * Launches the action of a tapped slide by building a new IntentLauncher from the adapter's
 * container, activity, host and rootConfig on each tap. It then passes the slide's intent type and
 * data to launch. Nothing is cached between taps, so changes to those adapter fields apply to the
 * next tap.
 */
public final class SlideClickListener extends ClickAction {
    public final SlideAdapter.SlideViewHolder holder;
    public final Slide slide;

    public SlideClickListener(SlideAdapter.SlideViewHolder holder, Slide slide) {
        this.holder = holder;
        this.slide = slide;
    }

    @Override
    public final void onAction() {

        new IntentLauncher(holder.getAdapter().container, holder.getAdapter().activity, holder.getAdapter().host, holder.getAdapter().rootConfig).launch(slide.getIntentType(), slide.getIntentData());
    }
}
