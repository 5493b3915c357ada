/*
 * Click action that launches the first intent target (type and data) of an image item. It uses a
 * launcher built from the form screen's container, activity, session manager and root config.
 */
package ir.almelix.mpapp.libraries;

import ir.almelix.mpapp.models.postitems.ImageDualVal;

import listeners.ClickAction;

public final class Intent1Action extends ClickAction {
    public final FormScreen screen;
    public final ImageDualVal imageDualVal;

    public Intent1Action(FormScreen formScreen, ImageDualVal imageDualVal) {
        this.screen = formScreen;
        this.imageDualVal = imageDualVal;
    }

    @Override
    public final void onAction() {
        FormScreen formScreen = this.screen;
        // A new IntentLauncher is built on each click, so it uses the screen's field values as
        // they are at click time.
        new IntentLauncher(formScreen.container, formScreen.activity, formScreen.sessionManager, formScreen.rootConfig).launch(this.imageDualVal.getIntent1Type(), this.imageDualVal.getIntent1Data());
    }
}
