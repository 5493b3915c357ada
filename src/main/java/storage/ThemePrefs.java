package storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The theme and reading settings, kept as strings in the default shared preferences (the same
 * file FontProvider reads the selected font from).
 */
public final class ThemePrefs {
    public SharedPreferences prefs;

    public ThemePrefs(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns the stored value, or "" when the key was never written.
     */
    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background. The new value is visible at once to reads
        // through this SharedPreferences.
        prefs.edit().putString(key, value).apply();
    }

    // Flags are stored as "1" or "0"; a missing value reads as off.
    private boolean isOn(String key) {
        String value = getString(key);
        // Anything but "" or "0" counts as on, so "true" or "2" read as on.
        return !value.equals("") && !value.equals("0");
    }

    private void setOn(String key, boolean on) {
        putString(key, on ? "1" : "0");
    }

    public boolean isDarkTheme() {
        return isOn("DarkTheme");
    }

    public void setDarkTheme(boolean dark) {
        setOn("DarkTheme", dark);
    }

    /**
     * Whether the dark theme follows the system night mode (API 29 and up).
     */
    public boolean isFollowSystemTheme() {
        return isOn("DarkThemeByOs");
    }

    public void setFollowSystemTheme(boolean follow) {
        setOn("DarkThemeByOs", follow);
    }

    /**
     * Once set, the app's start-with-dark-theme setting no longer overrides the user's choice.
     */
    public void setDarkThemeChangedByUser(boolean changed) {
        setOn("DarkThemeChangedByUser", changed);
    }

    public void setThemeChanged(boolean changed) {
        setOn("ThemeChanged", changed);
    }

    public void setRecreating(boolean recreating) {
        setOn("Recreating", recreating);
    }

    public void setSessionsChanged(boolean changed) {
        setOn("SessionsChanged", changed);
    }

    public boolean isKeepScreenOn() {
        return isOn("KeepScreenOn");
    }

    public void setKeepScreenOn(boolean keepScreenOn) {
        setOn("KeepScreenOn", keepScreenOn);
    }

    public boolean isOptionEnabled() {
        return isOn("OptionEnabled");
    }

    public void setOptionEnabled(boolean enabled) {
        setOn("OptionEnabled", enabled);
    }

    /**
     * The reading font size the user picked, or the app's default size when none was picked.
     */
    public int getFontSize(String defaultSize) {
        String size = getString("user_selected_font_size");
        // parseInt throws NumberFormatException on a non-numeric value. Only the default is
        // trimmed; setFontSize always stores plain digits.
        return Integer.parseInt(size.equals("") ? defaultSize.trim() : size);
    }

    public void setFontSize(int size) {
        putString("user_selected_font_size", String.valueOf(size));
    }

    /**
     * Same rules as getFontSize under its own key. defaultSpacing must be numeric.
     */
    public int getLineSpacing(String defaultSpacing) {
        String spacing = getString("user_selected_font_line_space");
        return Integer.parseInt(spacing.equals("") ? defaultSpacing.trim() : spacing);
    }

    public void setLineSpacing(int spacing) {
        putString("user_selected_font_line_space", String.valueOf(spacing));
    }
}
