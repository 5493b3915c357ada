/*
 * Click action for an image that opens what the image describes. It builds an IntentLauncher from
 * the form screen's container, activity, session manager and root config, then passes the image's
 * intent type and data to launch.
 */
package ir.almelix.mpapp.libraries;

import android.view.ViewGroup;

import listeners.ClickAction;
import storage.SessionManager;
import ir.almelix.mpapp.models.postitems.ImageVal;

public final class OpenImageTask extends ClickAction {

    public final FormScreen screen;
    public final ImageVal image;

    @Override
    public final void onAction() {
        FormScreen formScreen = this.screen;
        ViewGroup container = formScreen.container;
        SessionManager dataSource = formScreen.sessionManager;

        new IntentLauncher(container,
                formScreen.activity,
                dataSource,
                formScreen.rootConfig)
                .launch(image.getIntentType(), image.getIntentData());
    }

    public OpenImageTask(FormScreen screen, ImageVal image) {
        this.screen = screen;
        this.image = image;
    }

}
