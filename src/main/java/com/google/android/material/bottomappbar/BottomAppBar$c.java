package com.google.android.material.bottomappbar;

import app.ui.ViewUtils;

/**
 * The bottom app bar's window-insets handler, which R8 left as its own class. Only its type is used
 * here: PaddingInsetsListener takes one as the delegate it passes insets on to.
 */
public abstract class BottomAppBar$c implements ViewUtils.InsetsApplier {
}
