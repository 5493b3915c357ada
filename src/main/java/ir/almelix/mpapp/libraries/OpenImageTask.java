package ir.almelix.mpapp.libraries;

import android.view.ViewGroup;

import actions.ClickAction;
import datasource.SpinnerDataSource;
import ir.almelix.mpapp.models.postitems.ImageVal;

/**
 * Click action for an image: opens the intent type and data stored on the image with the screen's
 * launcher context.
 */
public final class OpenImageTask extends ClickAction {

    public final FormScreen screen;
    public final ImageVal image;

    @Override
    public final void performAction() {
        FormScreen formScreen = this.screen;
        ViewGroup container = formScreen.container;
        SpinnerDataSource dataSource = formScreen.dataSource;

        // A launcher is created on every click, so each click uses the screen's current container
        // and data source.
        new IntentLauncher(container,
                formScreen.activity,
                dataSource,
                formScreen.rootConfig)
                .openIntent(image.getIntentType(), image.getIntentData());
    }

    public OpenImageTask(FormScreen screen, ImageVal image) {
        this.screen = screen;
        this.image = image;
    }

}
