/*
 * Handles a click on a grid cell by launching the action attached to that cell's slide. At click
 * time it reads the adapter's callback. If the callback is set, it casts it to
 * FormScreen.GridSlideCallback, takes the slide at the captured position from the callback's slide
 * list, and passes the slide's intent type and data to a new IntentLauncher. The launcher is built
 * from the screen's container, activity, session manager and root config.
 */
package app.adapters;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import storage.SessionManager;

import ir.almelix.mpapp.libraries.FormScreen;
import ir.almelix.mpapp.libraries.IntentLauncher;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.postitems.subitems.Slide;

import java.util.List;

import listeners.ClickAction;

public final class SlideClickListener2 extends ClickAction {
    public final GridAdapter adapter;
    public final int position;
    public final GridAdapter.GridViewHolder holder;

    public SlideClickListener2(GridAdapter adapter, int position, GridAdapter.GridViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onAction() {
        GridAdapter.GridCallback callback = adapter.callback;
        // While the adapter's callback is null, a click does nothing.
        if (callback != null) {
            LinearLayout innerRoot = holder.binding.innerRoot;
            FormScreen.GridSlideCallback slideCallback = (FormScreen.GridSlideCallback) callback;
            // Slides are read from the callback's list rather than the adapter's, so position must
            // index the same order in both.
            List slides = slideCallback.slides;
            String intentType = ((Slide) slides.get(position)).getIntentType();
            String intentData = ((Slide) slides.get(position)).getIntentData();
            FormScreen screen = slideCallback.screen;
            RootConfig rootConfig = screen.rootConfig;
            ViewGroup rootView = screen.container;
            AppCompatActivity activity = screen.activity;
            SessionManager sessionManager = screen.sessionManager;
            new IntentLauncher(rootView, activity, sessionManager, rootConfig).launch(intentType, intentData);
        }
    }
}
