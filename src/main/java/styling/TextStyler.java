package styling;

import android.widget.TextView;

import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;

public final class TextStyler {
    /**
     * Sets the app's environment font, regular or bold, on a text view.
     */
    public static void applyFont(AppConfig config, FontProvider fontProvider, boolean bold, TextView text) {
        // The font name is read from config on every call.
        text.setTypeface(fontProvider.getTypeface(config.getFontOfAppEnvironment(), bold));
    }
}
