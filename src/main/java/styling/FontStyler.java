package styling;

import android.widget.TextView;

import ir.almelix.mpapp.libraries.FontProvider;
import ir.almelix.mpapp.models.AppConfig;

public final class FontStyler {
    /**
     * Sets the font, regular or bold, on the view and gives the font name back, so calls can be
     * nested to style several views with one font.
     */
    public static String styleText(FontProvider fontProvider, String font, boolean bold, TextView text, AppConfig appConfig) {
        // Only the typeface changes; text size and colour stay as they were.
        text.setTypeface(fontProvider.getTypeface(font, bold));
        // Always the font argument itself, so nested calls all get the same name.
        return font;
    }
}
