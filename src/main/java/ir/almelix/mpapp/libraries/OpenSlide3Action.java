/*
 * On click, builds an IntentLauncher from the form screen's container, activity, session manager
 * and root config. It then launches the intent type and data of the fourth slide.
 */
package ir.almelix.mpapp.libraries;

import ir.almelix.mpapp.models.postitems.subitems.Slide;
import listeners.ClickAction;

import java.util.List;

public final class OpenSlide3Action extends ClickAction {
    public final FormScreen formScreen;
    public final List slides;

    public OpenSlide3Action(FormScreen formScreen, List slides) {
        this.formScreen = formScreen;
        this.slides = slides;
    }

    @Override
    public final void onAction() {
        IntentLauncher launcher = new IntentLauncher(formScreen.container, formScreen.activity, formScreen.sessionManager, formScreen.rootConfig);
        // The list must hold at least four Slides, or get(3) throws IndexOutOfBoundsException.
        launcher.launch(((Slide)slides.get(3)).getIntentType(), ((Slide)slides.get(3)).getIntentData());
    }
}
