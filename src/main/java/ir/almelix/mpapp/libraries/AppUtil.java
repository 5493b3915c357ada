package ir.almelix.mpapp.libraries;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import dates.JalaliDate;
import hijri.HijriCalendar;
import icons.IconDrawable;
import imaging.ImageLoader;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.activities.AccountActivity;
import ir.almelix.mpapp.activities.PhysicalProductActivity;
import ir.almelix.mpapp.activities.PostActivity;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.CartItem;
import ir.almelix.mpapp.models.CategoriesItem;
import ir.almelix.mpapp.models.MessagesItem;
import ir.almelix.mpapp.models.Order;
import ir.almelix.mpapp.models.Post;
import ir.almelix.mpapp.models.Province;
import ir.almelix.mpapp.models.QuizCustomGrade;
import ir.almelix.mpapp.models.QuizKeyModel;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.ShippingCostObject;
import ir.almelix.mpapp.models.ShippingMethodsItem;
import ir.almelix.mpapp.models.SubscribeOrderItem;
import ir.almelix.mpapp.models.SubscribesItem;
import ir.almelix.mpapp.models.VariableMapItem;
import ir.almelix.mpapp.models.physicalproducts.PpVariableMapItem;
import storage.SessionManager;
import storage.ThemePrefs;

/**
 * Shared helpers of the screens: colours, sizes, icons, messages, number/price/date formatting
 * (with Persian digits when the app is laid out right to left), and small model lookups.
 */
public final class AppUtil {

    private static final String PERSIAN_DIGITS = "۰۱۲۳۴۵۶۷۸۹";
    private static final String ARABIC_DIGITS = "٠١٢٣٤٥٦٧٨٩";

    // ===== Colours =====

    /**
     * Panel colours come as "#RRGGBB" or "#RRGGBBAA" (alpha last, as the web panel writes it);
     * colours written in the app without "#" are Android's AARRGGBB. A blank or broken value is
     * transparent.
     */
    public static int parseColor(String color) {
        // A null colour throws at trim() and is caught, so it is transparent as well.
        try {
            String c = color.trim();
            if (c.startsWith("#") && c.length() == 9) {
                // "#RRGGBBAA" is turned into Android's "#AARRGGBB": "#FF000080" becomes
                // "#80FF0000", half-transparent red.
                c = "#" + c.substring(7) + c.substring(1, 7);
            } else if (!c.startsWith("#")) {
                c = "#" + c;
            }
            return Color.parseColor(c);
        } catch (Exception e) {
            return Color.TRANSPARENT;
        }
    }

    /**
     * A text or icon colour. In the dark theme it becomes white at the emphasis of the given level
     * (1 faint ... 5 full); the light theme uses the colour as given.
     */
    public static int getThemedColor(Context context, String color, boolean darkTheme, int level) {
        if (!darkTheme) {
            return parseColor(color);
        }
        // Levels outside 1..5 are clamped, so level 0 uses 0x61 and level 9 uses 0xDE.
        int[] alphas = {0x61, 0x80, 0x99, 0xB3, 0xDE};
        return Color.argb(alphas[Math.max(1, Math.min(5, level)) - 1], 255, 255, 255);
    }

    /**
     * A background colour. In the dark theme it becomes a dark surface, lighter for lower levels
     * (5 is the page itself), keeping the colour's own transparency.
     */
    public static int getThemedColor(AppConfig appConfig, Context context, boolean darkTheme, String color, int level) {
        int parsed = parseColor(color);
        if (!darkTheme) {
            return parsed;
        }
        // Same clamping as the text colour; level 1 is the lightest grey and level 5 the darkest.
        int[] greys = {0x38, 0x2E, 0x27, 0x1E, 0x12};
        int grey = greys[Math.max(1, Math.min(5, level)) - 1];
        // Only the alpha of the configured colour is kept; its hue is replaced by the grey.
        return Color.argb(Color.alpha(parsed), grey, grey, grey);
    }

    /** The background colour under the name the screens' own code gives it. */
    public static int getThemedBackgroundColor(AppConfig appConfig, Context context, boolean darkTheme, String color, int level) {
        return getThemedColor(appConfig, context, darkTheme, color, level);
    }

    public static void tintSwitch(Context context, CompoundButton button, boolean checked, String color) {
        // An unchecked button is grey whatever colour is given.
        int tint = checked ? parseColor(color) : Color.GRAY;
        if (button instanceof Switch) {
            ((Switch) button).setThumbTintList(ColorStateList.valueOf(tint));
            ((Switch) button).setTrackTintList(ColorStateList.valueOf(tint));
        } else {
            button.setButtonTintList(ColorStateList.valueOf(tint));
        }
    }

    public static void highlightText(String color, TextView textView, String query) {
        Spannable text = new SpannableString(textView.getText());
        String plain = text.toString();
        // Matching is case-sensitive and over the plain text, so earlier spans don't shift the
        // positions.
        int index = plain.indexOf(query);
        // An empty query would match at 0 forever, so it highlights nothing.
        while (index >= 0 && !query.isEmpty()) {
            text.setSpan(new BackgroundColorSpan(parseColor(color)), index, index + query.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the match, so overlapping matches are not highlighted.
            index = plain.indexOf(query, index + query.length());
        }
        textView.setText(text);
    }

    // ===== Sizes =====

    public static int dpToPx(int dp) {
        // Uses the system display density rather than a context's, so it works without a Context.
        return Math.round(dp * android.content.res.Resources.getSystem().getDisplayMetrics().density);
    }

    /** A dp value from the config ("12" or "12dp"); blank is 0. */
    public static int dpToPx(String dp) {
        // "12dp" and "12" both give 12 dp; anything parseInt can't read is 0.
        return dpToPx(parseInt(dp.replace("dp", "")));
    }

    /** Scales a height given for a 360 dp wide screen to this screen's width, in dp. */
    public static int getImageSizeDp(Context context, int heightDp) {
        // Integer division: 200 on a 720 dp wide screen is 400, on a 400 dp one 222.
        return heightDp * context.getResources().getConfiguration().screenWidthDp / 360;
    }

    /** Tablets (600 dp and wider) use the general height, phones the mobile one. */
    public static int chooseHeight(Context context, String heightMobile, String height) {
        // The smallest width doesn't change on rotation, so a phone in landscape still uses the
        // mobile height.
        if (context.getResources().getConfiguration().smallestScreenWidthDp >= 600 || heightMobile.trim().equals("")) {
            return parseInt(height);
        }
        return parseInt(heightMobile);
    }

    /** The row's own margin, or the page default when it has none, in px. */
    public static int resolveSideMargin(String margin, String defaultMargin) {
        // the direct form and poll rows carry no margins
        return dpToPx(margin == null || margin.trim().equals("") ? defaultMargin : margin);
    }

    /** How many grid columns of the given width (dp) fit on the screen; at least one. */
    public static int getSpanCount(Object gridWidth, Context context) {
        // A null or unreadable width parses as 0 and gives one column.
        int width = parseInt(String.valueOf(gridWidth));
        if (width <= 0) {
            return 1;
        }
        // Integer division: a 170 dp grid on a 360 dp screen gives 2 columns.
        return Math.max(1, context.getResources().getConfiguration().screenWidthDp / width);
    }

    // ===== Icons and images =====

    /** An icon font glyph from its code, e.g. "mdi-home". */
    public static Drawable getIcon(String code) {
        // Hyphens become underscores: "mdi-home" is looked up as "mdi_home".
        return new IconDrawable(l7.a_2.context, code.trim().replace('-', '_'));
    }

    public static int getCurrencyIconRes(String currency) {
        // Only "rial" gets the rial sign; any other value, blank included, shows toman.
        if (currency.trim().equals("rial")) {
            return R.drawable.currency_rial;
        }
        return R.drawable.currency_toman;
    }

    public static RequestOptions getCacheOptions(Context context, String imageCaching) {
        // Only "1" caches on disk; any other value disables disk caching.
        return (RequestOptions) new GlideRequestOptions().diskCacheStrategy(
                imageCaching.trim().equals("1") ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE);
    }

    public static void loadImage(Context context, String url, View imageView, AppConfig appConfig, boolean darkTheme) {
        // A blank URL leaves whatever the view already shows.
        if (url == null || url.trim().equals("")) {
            return;
        }
        AppRequestManager manager = ImageLoader.with(context);
        manager.applyDefaultOptions(getCacheOptions(context, appConfig.getImageCaching()));
        manager.loadRequest(url.trim())
                .n(new ColorDrawable(context.getColor(darkTheme ? R.color.img_placeholder_for_dark_theme : R.color.img_placeholder_for_light_theme)))
                .into((ImageView) imageView);
    }

    // ===== Dialogs, bars and screens =====

    /** "bottom" dialogs are bottom sheets; the rest are centred dialogs. */
    public static int getDialogTheme(String dialogType, boolean darkTheme) {
        if (dialogType.trim().equals("bottom")) {
            return darkTheme ? R.style.BottomSheetTheme_Dark : R.style.BottomSheetTheme_Light;
        }
        return darkTheme ? R.style.DialogTheme_Dark : R.style.DialogTheme_Light;
    }

    public static Drawable getDialogBackground(Context context, AppConfig appConfig, boolean darkTheme) {
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dpToPx(appConfig.getDialogCornerRadius()));
        background.setColor(getThemedColor(appConfig, context, darkTheme, appConfig.getAppEnvironmentBackgroundOfDialogs(), 4));
        return background;
    }

    public static void styleActionBar(Context context, AppConfig appConfig, FontProvider fontProvider, boolean darkTheme,
                                      View backIcon, TextView title, View actionbar) {
        actionbar.setBackgroundColor(parseColor(darkTheme ? appConfig.getDarkThemeMainActionbarBackgroundColor() : appConfig.getActionBarColor()));
        // A light action bar gets dark text and icons, which the dark theme turns into full white.
        int foreground = appConfig.getLightActionBar().equals("1") ? getThemedColor(context, "#202020", darkTheme, 5) : Color.WHITE;
        ((ImageView) backIcon).setColorFilter(foreground, PorterDuff.Mode.SRC_IN);
        title.setTextColor(foreground);
        title.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), true));
    }

    public static void styleSystemBars(AppConfig appConfig, Activity activity) {
        // The theme is read from ThemePrefs here rather than passed in.
        boolean dark = new ThemePrefs(activity).isDarkTheme();
        int color = parseColor(dark ? appConfig.getDarkThemeMainActionbarBackgroundColor() : appConfig.getActionBarColor());
        activity.getWindow().setStatusBarColor(color);
        activity.getWindow().setNavigationBarColor(dark ? Color.BLACK : Color.WHITE);
    }

    /** Window settings from the config: screenshots and layout direction. */
    public static void initActivity(Context context, AppConfig appConfig) {
        // The context must be an Activity.
        Activity activity = (Activity) context;
        // FLAG_SECURE is set or cleared each time, so a changed setting also applies to a reused
        // window.
        if (appConfig.getPreventTakeScreenshotAndScreenRecord().equals("1")) {
            activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
        }
        activity.getWindow().getDecorView().setLayoutDirection(
                isRtl(appConfig) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
    }

    public static void applyOrientation(Activity activity, AppConfig appConfig) {
        switch (appConfig.getOrientationLimit()) {
            case "portrait":
                // These are ActivityInfo's SCREEN_ORIENTATION_PORTRAIT (1), LANDSCAPE (0),
                // FULL_SENSOR (10) and FULL_USER (13) values.
                activity.setRequestedOrientation(1);
                break;
            case "landscape":
                activity.setRequestedOrientation(0);
                break;
            case "full_sensor":
                activity.setRequestedOrientation(10);
                break;
            default:
                activity.setRequestedOrientation(13);
                break;
        }
    }

    /**
     * Puts the screen in the night or day configuration the user chose, so resources from
     * values-night (night_mode) follow it, and keeps the screen on when asked.
     */
    public static void applyThemePrefs(ThemePrefs themePrefs, Activity activity) {
        setNightMode(activity, themePrefs.isDarkTheme());
        if (themePrefs.isKeepScreenOn()) {
            activity.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /** mode 2 is AppCompat's MODE_NIGHT_YES: night whenever the stored theme is dark. */
    public static void applyNightMode(Activity activity, AppConfig appConfig, int mode) {
        setNightMode(activity, mode == 2 && new ThemePrefs(activity).isDarkTheme());
    }

    private static void setNightMode(Activity activity, boolean night) {
        // A copy is changed, only the night bits of uiMode are replaced, then it is written back.
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        configuration.uiMode = (configuration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                | (night ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
    }

    /** Log-out and purchases return with 2611 and RESULT_OK: the screen is rebuilt for the new state. */
    public static void handleActivityResult(int requestCode, int resultCode, ThemePrefs themePrefs, Activity activity) {
        if (requestCode == 2611 && resultCode == Activity.RESULT_OK) {
            // The flag is stored before recreate() so it is already set when the screen is
            // rebuilt.
            themePrefs.setRecreating(true);
            activity.recreate();
        }
    }

    public static void hideKeyboard(Context context) {
        Activity activity = (Activity) context;
        View view = activity.getCurrentFocus();
        // With nothing focused the decor view's token is used, so the call still targets this
        // window.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void uncheckAll(List<? extends CompoundButton> checkBoxes) {
        for (CompoundButton checkBox : checkBoxes) {
            checkBox.setChecked(false);
        }
    }

    public static void setViewEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Recursive: every descendant gets the same enabled state, not only the direct
                // children.
                setViewEnabled(group.getChildAt(i), enabled);
            }
        }
    }

    // ===== Messages =====

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showSnackbar(AppConfig appConfig, Context context, View container, String message) {
        showSnackbar(0, appConfig, context, container, message);
    }

    /**
     * A bar at the bottom of the window holding the message for a few seconds; type 1 is a
     * success, anything else an error.
     */
    public static void showSnackbar(int type, AppConfig appConfig, Context context, View container, String message) {
        View root = container.getRootView();
        // Without a FrameLayout root there is nowhere to place the bar, so a toast shows the
        // message instead.
        if (!(root instanceof FrameLayout)) {
            showToast(context, message);
            return;
        }
        final FrameLayout frame = (FrameLayout) root;
        final TextView bar = new TextView(context);
        bar.setText(message);
        bar.setTextColor(Color.WHITE);
        bar.setPadding(dpToPx(16), dpToPx(14), dpToPx(16), dpToPx(14));
        // Any type other than 1 uses a fixed dark grey.
        bar.setBackgroundColor(parseColor(type == 1 ? appConfig.getSuccessfulTextColor() : "#323232"));
        frame.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Each call adds its own bar; several calls within 3.5 seconds stack at the bottom.
        bar.postDelayed(() -> frame.removeView(bar), 3500);
    }

    // ===== Digits and numbers =====

    private static boolean isRtl(AppConfig appConfig) {
        return appConfig.getAppLayoutsDirection().trim().equals("rtl");
    }

    private static String toPersianDigits(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            // Only Latin digits change; other characters, separators included, are kept.
            out.append(c >= '0' && c <= '9' ? PERSIAN_DIGITS.charAt(c - '0') : c);
        }
        return out.toString();
    }

    /** Digits in Persian when the app is right to left. */
    public static String localizeNumbers(AppConfig appConfig, Object text) {
        String value = String.valueOf(text);
        return isRtl(appConfig) ? toPersianDigits(value) : value;
    }

    /** Digits in Persian when the screen's language is Persian. */
    public static String localizeNumbers(Context context, Object text) {
        String value = String.valueOf(text);
        // The first locale of the screen decides, not the app's layout direction.
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage().equals("fa") ? toPersianDigits(value) : value;
    }

    public static String formatPercent(Locale locale, int percent) {
        return String.format(locale, "%d", percent);
    }

    /** Persian and Arabic digits typed by the user become Latin digits. */
    public static String normalizeDigits(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            int persian = PERSIAN_DIGITS.indexOf(c);
            int arabic = ARABIC_DIGITS.indexOf(c);
            // "۱۲۳" and "١٢٣" both become "123"; the result is also trimmed.
            out.append(persian >= 0 ? (char) ('0' + persian) : arabic >= 0 ? (char) ('0' + arabic) : c);
        }
        return out.toString().trim();
    }

    public static boolean isNumeric(String text) {
        // Java's \d is ASCII only, so Persian digits and decimals are not numeric here.
        return text != null && text.trim().matches("-?\\d+");
    }

    public static int parseInt(String text) {
        return parseIntOrDefault(0, text);
    }

    public static int parseIntOrDefault(int defaultValue, String text) {
        try {
            // Null, blank, non-numeric and out-of-int-range text all fall back to the default.
            return Integer.parseInt(normalizeDigits(text));
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static int randomInt(int min, int max) {
        // Both ends are inclusive: randomInt(1, 6) gives 1 to 6. max below min throws.
        return min + new Random().nextInt(max - min + 1);
    }

    public static String twoDigits(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public static String formatDecimal(double value) {
        return new DecimalFormat("0.##").format(value);
    }

    public static String formatFileSize(long bytes) {
        // Under one MiB the size is in KB: 1536 bytes is "1.5 KB".
        if (bytes < 1024 * 1024) {
            return formatDecimal(bytes / 1024.0) + " KB";
        }
        return formatDecimal(bytes / (1024.0 * 1024.0)) + " MB";
    }

    /** Thousands separated with commas: 1250000 becomes "1,250,000". */
    public static String formatPrice(Object price) {
        // The value goes through parseInt, so text that isn't a whole number is formatted as 0.
        return new DecimalFormat("#,###").format(parseInt(String.valueOf(price)));
    }

    public static String formatPrice(AppConfig appConfig, Object price) {
        return localizeNumbers(appConfig, formatPrice(price));
    }

    /** Likes and views: 1500 is "1.5K", 2300000 is "2.3M". */
    public static String formatCounter(AppConfig appConfig, Object counter) {
        int value = parseInt(String.valueOf(counter));
        String text;
        if (value >= 1000000) {
            // Values are floored, not rounded: 1999 is "1.9K" and 999999 is "999.9K".
            text = formatDecimal(Math.floor(value / 100000.0) / 10) + "M";
        } else if (value >= 1000) {
            text = formatDecimal(Math.floor(value / 100.0) / 10) + "K";
        } else {
            text = String.valueOf(value);
        }
        return localizeNumbers(appConfig, text);
    }

    public static String buildFontSizeLabel(AppConfig appConfig, int size) {
        return localizeNumbers(appConfig, size);
    }

    /** Percent off: a price of 200 sold at 150 is 25. */
    public static int getDiscountPercent(Object price, Object priceOff) {
        int full = parseInt(String.valueOf(price));
        int off = parseInt(String.valueOf(priceOff));
        if (full <= 0) {
            return 0;
        }
        // The difference is taken in long so large prices can't overflow; the result truncates, so
        // 300 sold at 200 is 33.
        return (int) (((long) full - off) * 100 / full);
    }

    /** A form's condition value keeps only its digits, so "1,200" compares as 1200. */
    public static String formatCondVal(String value) {
        // After Persian and Arabic digits are made Latin, everything but digits, "." and "-" is
        // dropped.
        return normalizeDigits(value).replaceAll("[^0-9.-]", "");
    }

    // ===== Dates and times =====

    /** The server's "yyyy-MM-dd HH:mm:ss" in the app's calendar (jalali, gregorian or hijri). */
    public static String formatDate(AppConfig appConfig, String date) {
        Date parsed;
        try {
            // Text that can't be read is returned unchanged; the parsed time is in the device's
            // time zone.
            parsed = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date);
        } catch (Exception e) {
            return date;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, so 1 is added for display.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        boolean byName = appConfig.getAppCalendarShowMonthType().trim().equals("name");
        String type = appConfig.getAppCalendarType().trim();
        String text;
        if (type.equals("jalali")) {
            JalaliDate jalali = new JalaliDate(0);
            // Only the day is converted; the time of day is dropped.
            jalali.setDate(new GregorianCalendar(year, month - 1, day));
            text = byName ? jalali.day + " " + jalali.getMonthName() + " " + jalali.year : jalali.year + "/" + jalali.month + "/" + jalali.day;
        } else if (type.equals("hijri")) {
            HijriCalendar hijri = new HijriCalendar();
            hijri.setTime(parsed);
            // Hijri month names are taken in Arabic.
            text = byName
                    ? hijri.get(Calendar.DAY_OF_MONTH) + " " + hijri.getDisplayName(Calendar.MONTH, Calendar.SHORT, new Locale("ar")) + " " + hijri.get(Calendar.YEAR)
                    : hijri.get(Calendar.YEAR) + "/" + (hijri.get(Calendar.MONTH) + 1) + "/" + hijri.get(Calendar.DAY_OF_MONTH);
        } else {
            text = byName ? day + " " + new SimpleDateFormat("MMMM", Locale.US).format(parsed) + " " + year : day + "/" + month + "/" + year;
        }
        return localizeNumbers(appConfig, text);
    }

    /** Milliseconds from now to a "yyyy-MM-dd HH:mm:ss" deadline; 0 when it has passed or can't be read. */
    public static long getRemainingMillis(String deadline) {
        try {
            // Measured against the device clock; a passed deadline gives 0, never a negative
            // value.
            long left = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(deadline).getTime() - System.currentTimeMillis();
            return Math.max(0, left);
        } catch (Exception e) {
            return 0;
        }
    }

    /** "hh : mm : ss"; hours go past 24 for long countdowns. */
    public static String formatCountdown(AppConfig appConfig, long millis) {
        return localizeNumbers(appConfig, countdownText(millis));
    }

    public static String formatCountdown(Context context, long millis) {
        return localizeNumbers(context, countdownText(millis));
    }

    private static String countdownText(long millis) {
        long seconds = millis / 1000;
        // 90061000 ms is 90061 s, shown as "25 : 01 : 01".
        return twoDigits((int) (seconds / 3600)) + " : " + twoDigits((int) (seconds / 60 % 60)) + " : " + twoDigits((int) (seconds % 60));
    }

    // ===== Input =====

    public static boolean isNotEmpty(Object value) {
        return value != null && !value.toString().trim().equals("");
    }

    public static boolean hasText(TextView editText) {
        // A field of only spaces counts as empty.
        return !editText.getText().toString().trim().equals("");
    }

    /** Iranian mobile numbers: 09xxxxxxxxx, in Latin or Persian digits. */
    public static boolean isValidPhone(EditText editText) {
        // Exactly 11 digits starting with 09; spaces around the number are trimmed first.
        return normalizeDigits(editText.getText().toString()).matches("09\\d{9}");
    }

    /** What kind of identity the user typed: "email", "phone" or "username". */
    public static String getLoginType(String identity) {
        String value = normalizeDigits(identity);
        // An "@" wins first, so an address made of digits is still an email.
        if (value.contains("@")) {
            return "email";
        }
        if (value.matches("09\\d{9}")) {
            return "phone";
        }
        return "username";
    }

    /** Spaces in download links are escaped. */
    public static String normalizeUrl(String url) {
        return url.trim().replace(" ", "%20");
    }

    /** A page address without a scheme is opened over http. */
    public static String cleanText(String url) {
        // Values starting with "<" and blank values are kept; only these exact lowercase schemes
        // count.
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("<") || url.equals("")) {
            return url;
        }
        return "http://" + url;
    }

    public static int countOccurrences(String text, String part) {
        // An empty part would match at every position, so it counts as 0.
        if (part.isEmpty()) {
            return 0;
        }
        int count = 0;
        int index = text.indexOf(part);
        while (index >= 0) {
            count++;
            // Counting resumes after each match: "aa" occurs once in "aaa".
            index = text.indexOf(part, index + part.length());
        }
        return count;
    }

    /** Where the n-th (0-based) occurrence of part starts in text; -1 when there are fewer. */
    public static int indexOfOccurrence(int n, String text, String part) {
        int index = text.indexOf(part);
        for (int i = 0; i < n && index >= 0; i++) {
            // Occurrences don't overlap, as in countOccurrences.
            index = text.indexOf(part, index + part.length());
        }
        return index;
    }

    /** Never decodes anything: the value is handed back as it came. */
    public static String decode(String value) {
        return value;
    }

    // ===== Device =====

    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // ===== Files =====

    public static String readAssetFile(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return new String(in.readAllBytes(), "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }

    public static String getFileName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // The provider's display name is preferred; the last path segment is the fallback,
                // and "" when there is none.
                return cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));
            }
        } catch (Exception ignored) {
        }
        String path = uri.getLastPathSegment();
        return path == null ? "" : path;
    }

    /** Long names keep their start and extension: "a-very-long-report.pdf" becomes "a-very-lon....pdf". */
    public static String shortenFileName(String name) {
        if (name.length() <= 20) {
            return name;
        }
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a leading dot, as in ".profile", from being taken as the extension.
        String extension = dot > 0 ? name.substring(dot) : "";
        return name.substring(0, 10) + "..." + extension;
    }

    /**
     * Reads the stream until it ends or more than limit bytes are read, then closes it. Unlike
     * available(), the count is the content's real length up to just past the limit.
     */
    public static long countBytes(InputStream in, long limit) throws IOException {
        // The stream passed in is closed here, also when reading throws.
        try (InputStream stream = in) {
            long total = 0;
            byte[] buffer = new byte[8192];
            int read;
            // Reading stops on the first buffer that passes the limit, so the result is at most
            // limit + 8192.
            while (total <= limit && (read = stream.read(buffer)) != -1) {
                total += read;
            }
            return total;
        }
    }

    public static long fileSizeFromUri(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // 0 when the provider gives no size or can't be queried.
                return cursor.getLong(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE));
            }
        } catch (Exception ignored) {
        }
        return 0;
    }

    /** Copies the picked content into the cache folder, so it can be uploaded as a file. */
    public static File uriToFile(Context context, Uri uri) {
        // Only the name part is kept, so the copy always lands directly in the cache folder; a
        // file of that name is overwritten.
        File file = new File(context.getCacheDir(), new File(getFileName(context, uri)).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            // Any failure to open or copy gives null.
            return null;
        }
        return file;
    }

    public static String getMimeType(String extension) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.replace(".", "").toLowerCase(Locale.US));
        return type == null ? "*/*" : type;
    }

    // ===== Posts and subscriptions =====

    /** The posts as the JSON array PostActivity reads back from "list_array". */
    public static String serializePosts(List<?> posts) {
        return new json.JsonMapper().toJson(posts);
    }

    /**
     * Opens a post: physical products (single buy above 1) on the product page, everything else
     * on the post page, with the list around it when the reader may move to the next post.
     */
    public static void openPost(Context context, RootConfig rootConfig, SessionManager sessionManager, View container,
                                Post post, int fromList, String listArray) {
        Intent intent;
        // A single buy above 1 means a physical product; the list is passed only to the post page.
        if (post.getSingleBuy() > 1) {
            intent = new Intent(context, PhysicalProductActivity.class);
        } else {
            intent = new Intent(context, PostActivity.class);
            if (fromList == 1) {
                intent.putExtra("from_list", 1);
                intent.putExtra("list_array", listArray);
            }
        }
        // The id is always sent as a string.
        intent.putExtra("post_id", String.valueOf(post.getId()));
        context.startActivity(intent);
    }

    /** The account screen (type "105"). */
    public static void openLoginPage(Activity activity, AppConfig appConfig, boolean finish, String data) {
        activity.startActivity(new Intent(activity, AccountActivity.class));
        if (finish) {
            activity.finish();
        }
    }

    public static int countJsonItems(String json) {
        try {
            JsonElement element = JsonParser.parseString(json);
            // Broken JSON or anything but an array counts as 0 items.
            return element.isJsonArray() ? element.getAsJsonArray().size() : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    public static boolean hasSubscribeIds(String subscribeIds) {
        return countJsonItems(subscribeIds.trim()) > 0;
    }

    /** The user's subscription orders; they arrive encrypted, and blank or unreadable data is none. */
    public static List<SubscribeOrderItem> parseSubscribeOrders(NativeStringParser parser, String orders) {
        // Null, blank, undecryptable and unparsable data all give an empty list, never null.
        if (orders == null || orders.trim().equals("")) {
            return new ArrayList<>();
        }
        try {
            String json = parser.decrypt(orders.trim());
            if (json == null || json.trim().equals("")) {
                return new ArrayList<>();
            }
            List<SubscribeOrderItem> list = SubscribeOrderItem.fromJsonArray(json);
            return list != null ? list : new ArrayList<>();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /** True when one of the post's subscribe ids is among the user's subscription orders. */
    public static boolean isSubscribeIdsMatchedWithSubscribeOrders(String subscribeIds, List<SubscribeOrderItem> orders) {
        try {
            JsonArray ids = JsonParser.parseString(subscribeIds.trim()).getAsJsonArray();
            for (JsonElement id : ids) {
                for (SubscribeOrderItem order : orders) {
                    // Both ids are compared as trimmed strings; any parse failure means no match.
                    if (order.getSubscribeId().trim().equals(id.getAsString().trim())) {
                        return true;
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public static String subNameById(Object subId, RootConfig rootConfig) {
        for (SubscribesItem item : rootConfig.getSubscribes()) {
            // Ids are compared by their string forms, so numeric and string ids match.
            if (String.valueOf(item.getId()).equals(String.valueOf(subId).trim())) {
                return item.getName();
            }
        }
        return "";
    }

    public static String getCategoryTitle(int catId, List<CategoriesItem> categories) {
        for (CategoriesItem item : categories) {
            if (item.getId() == catId) {
                return item.getTitle();
            }
        }
        return "";
    }

    public static boolean isPanelDeprecated(SessionManager sessionManager) {
        RootConfig rootConfig = sessionManager.getRootConfig();
        // Without a stored root config or app config, the panel counts as deprecated.
        return rootConfig == null || rootConfig.getAppConfig() == null;
    }

    public static String getFontTitle(AppText appText, String font) {
        // Only the first letter is uppercased: "vazir" becomes "Vazir".
        return font.substring(0, 1).toUpperCase(Locale.US) + font.substring(1);
    }

    /** The price row of a post card: sale price, struck old price and percent, or "free". */
    public static void setupPrices(Context context, Post post, FontProvider fontProvider, AppConfig appConfig, AppText appText,
                                   View pricesRow, TextView price, TextView priceOld, TextView outOfStock, TextView discount,
                                   ImageView currencySymbol, boolean darkTheme, String textColor) {
        // An empty textColor uses the configured price colour at full emphasis.
        int color = textColor.equals("") ? getThemedColor(context, appConfig.getPriceTextColor(), darkTheme, 5) : parseColor(textColor);
        price.setTextColor(color);
        currencySymbol.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        currencySymbol.setImageResource(getCurrencyIconRes(appConfig.getCurrencySymbol()));
        priceOld.setTextColor(getThemedColor(context, appConfig.getPriceOldTextColor(), darkTheme, 3));
        priceOld.setPaintFlags(priceOld.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        price.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), true));
        priceOld.setTypeface(fontProvider.getTypeface(appConfig.getFontOfAppEnvironment(), false));
        pricesRow.setVisibility(View.VISIBLE);
        outOfStock.setVisibility(View.GONE);
        // Stock is checked only for physical products.
        if (post.getSingleBuy() > 1 && isOutOfStock(post)) {
            outOfStock.setVisibility(View.VISIBLE);
            outOfStock.setText(appText.getOutOfStock());
        }
        // A positive sale price shows it with the old price struck through and the discount
        // percent.
        if (post.getPriceOff() > 0) {
            price.setText(formatPrice(appConfig, post.getPriceOff()));
            priceOld.setText(formatPrice(appConfig, post.getPrice()));
            priceOld.setVisibility(View.VISIBLE);
            discount.setText(localizeNumbers(appConfig, getDiscountPercent(post.getPrice(), post.getPriceOff())) + "%");
            discount.setVisibility(View.VISIBLE);
            currencySymbol.setVisibility(View.VISIBLE);
        } else {
            priceOld.setVisibility(View.GONE);
            discount.setVisibility(View.GONE);
            // A price of 0 shows the free text without a currency sign.
            if (post.getPrice() == 0) {
                price.setText(appText.getFree());
                currencySymbol.setVisibility(View.GONE);
            } else {
                price.setText(formatPrice(appConfig, post.getPrice()));
                currencySymbol.setVisibility(View.VISIBLE);
            }
        }
    }

    private static boolean isOutOfStock(Post post) {
        try {
            // No combination with stock means out of stock, an empty map included; an unreadable
            // map counts as in stock.
            for (PpVariableMapItem item : PpVariableMapItem.fromJsonArray(post.getPpVariablesMap())) {
                if (item.getQuantity() > 0) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The count badge of a menu row: rows opening the messages (type "107") show how many messages
     * are still unread; other rows show none.
     */
    public static void setBubble(String intentType, RootConfig rootConfig, SessionManager sessionManager, TextView bubble,
                                 String color, String textColor, FontProvider fontProvider, String size) {
        int unread = 0;
        if (intentType.trim().equals("107")) {
            String read = "";
            if (!sessionManager.getReadMessagesJson().trim().equals("")) {
                for (MessagesItem item : MessagesItem.fromJsonArray(sessionManager.getReadMessagesJson())) {
                    // Ids are wrapped in brackets so "[1]" is not found inside "[12]".
                    read += "[" + item.getId() + "]";
                }
            }
            for (MessagesItem item : rootConfig.getMessages()) {
                if (!read.contains("[" + item.getId() + "]")) {
                    unread++;
                }
            }
        }
        if (unread == 0) {
            bubble.setVisibility(View.GONE);
            return;
        }
        bubble.setVisibility(View.VISIBLE);
        bubble.setText(localizeNumbers(rootConfig.getAppConfig(), unread));
        bubble.setTextColor(parseColor(textColor));
        bubble.setTypeface(fontProvider.getTypeface(rootConfig.getAppConfig().getFontOfAppEnvironment(), true));
        bubble.setTextSize(parseIntOrDefault(12, size));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dpToPx(20));
        background.setColor(parseColor(color));
        bubble.setBackground(background);
    }

    // ===== Shop =====

    /** The variable whose key is given, from the config's variable map. */
    public static VariableMapItem findVariableMapItem(String key, List<VariableMapItem> variableMap) {
        for (VariableMapItem item : variableMap) {
            // Exact match; null when the key is not in the map.
            if (item.getVariable().equals(key)) {
                return item;
            }
        }
        return null;
    }

    /** The combination marked default, else the first in stock, else the first. */
    public static PpVariableMapItem findDefaultVariableMapItem(List<PpVariableMapItem> items) {
        for (PpVariableMapItem item : items) {
            if (item.getJsonMemberDefault().equals("1")) {
                return item;
            }
        }
        for (PpVariableMapItem item : items) {
            if (item.getQuantity() > 0) {
                return item;
            }
        }
        // null only for an empty list.
        return items.isEmpty() ? null : items.get(0);
    }

    /** Provinces are numbered from 1 in the order of provinces.json; 0 when the name is unknown. */
    public static int findProvinceId(String name, List<Province> provinces) {
        for (int i = 0; i < provinces.size(); i++) {
            if (provinces.get(i).getName().equals(name)) {
                // 1-based: the first province is 1, so 0 can mean unknown.
                return i + 1;
            }
        }
        return 0;
    }

    /** Orders of only virtual goods need no address or shipping. */
    public static boolean shouldSkipShipping(AppConfig appConfig, String orderType) {
        return orderType.equals("virtual");
    }

    /** What the order's items cost, at their sale prices where they have one. */
    public static int getOrderItemsTotal(Order order) {
        int total = 0;
        for (CartItem item : CartItem.fromJsonArray(order.getCartData())) {
            int priceOff = parseInt(item.getPriceOff());
            // The sale price wins when positive, times the item's quantity.
            total += (priceOff > 0 ? priceOff : parseInt(item.getPrice())) * item.getQuantity();
        }
        return total;
    }

    /**
     * The cost of a shipping method for a cart worth counter: its price, or free once the cart
     * reaches the method's free-shipping minimum; pay-at-destination methods show that instead.
     */
    public static ShippingCostObject getShippingCost(ShippingMethodsItem method, int counter, AppText appText) {
        String price = method.getPrice().trim();
        boolean payAtDestination = method.getMethodCode().contains("pay_at_des") || method.getPaymentWay().equals("atdes");
        String minimum = method.getFreeShippingMinimum().trim();
        // A blank or "0" minimum never makes shipping free; otherwise a cart at or above the
        // minimum ships free.
        boolean free = !minimum.equals("") && !minimum.equals("0") && parseInt(minimum) <= counter;
        String code = method.getMethodCode();
        // A blank or zero price is always free unless it is paid at destination.
        if (price.equals("") || price.equals("0")) {
            if (!payAtDestination) {
                return new ShippingCostObject(code, "", "", "0", appText.getFree());
            }
            if (free) {
                return new ShippingCostObject(code, "0", appText.getPayAtDes(), "0", appText.getFree());
            }
            return new ShippingCostObject(code, "", "", "0", appText.getPayAtDes());
        }
        if (free) {
            return new ShippingCostObject(code, price, "", "0", appText.getFree());
        }
        return new ShippingCostObject(code, "", "", price, "");
    }

    // ===== Quiz =====

    public static boolean isAnswered(Integer questionNumber, List<QuizKeyModel> answers) {
        for (QuizKeyModel answer : answers) {
            // intValue() compares numbers; == on Integer objects compares references outside the
            // small cached range.
            if (answer.getQ().intValue() == questionNumber.intValue()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isAnswered(Integer questionNumber, String answersJson) {
        return isAnswered(questionNumber, QuizKeyModel.fromJsonArray(answersJson));
    }

    /** The quiz key arrives encrypted; a key that can't be read means there is no result to show. */
    public static boolean isQuizKeyInvalid(NativeStringParser parser, String quizKey) {
        try {
            // An undecryptable key or an empty one both count as invalid.
            return QuizKeyModel.fromJsonArray(parser.decrypt(quizKey)).isEmpty();
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * The score in percent: right answers, less one for every negativeMark wrong ones (0 means
     * wrong answers cost nothing), over the number of questions in the key.
     */
    public static int calculateQuizPercent(int negativeMark, NativeStringParser parser, String quizKey, List<QuizKeyModel> answers) {
        List<QuizKeyModel> key;
        try {
            key = QuizKeyModel.fromJsonArray(parser.decrypt(quizKey));
        } catch (Exception e) {
            return 0;
        }
        if (key.isEmpty() || answers == null) {
            return 0;
        }
        int correct = 0;
        int wrong = 0;
        for (QuizKeyModel item : key) {
            for (QuizKeyModel answer : answers) {
                // An answer of -1 is skipped and counts neither right nor wrong; duplicate answers
                // to one question each count.
                if (answer.getQ().intValue() == item.getQ().intValue() && answer.getA().intValue() != -1) {
                    if (answer.getA().intValue() == item.getA().intValue()) {
                        correct++;
                    } else {
                        wrong++;
                    }
                }
            }
        }
        // With 10 questions, 7 right, 3 wrong and negativeMark 3: 7 - 1 = 6, so 60. The score can
        // go below 0.
        double score = negativeMark == 0 ? correct : correct - (double) wrong / negativeMark;
        return (int) Math.round(score * 100 / key.size());
    }

    /** Out of 20, as Iranian schools grade. */
    public static String formatIranGrade(AppConfig appConfig, String grade) {
        return localizeNumbers(appConfig, grade + " / 20");
    }

    /** A letter: A from 90, B from 80, C from 70, D from 60, else F. */
    public static String formatUniversalGrade(AppConfig appConfig, int grade) {
        String[] letters = {"A", "B", "C", "D"};
        for (int i = 0; i < letters.length; i++) {
            // Thresholds fall by 10 from 90: 85 is "B", 59 is "F".
            if (grade >= 90 - i * 10) {
                return letters[i];
            }
        }
        return "F";
    }

    /** The title of the band the grade falls in; the percent when none does. */
    public static String formatCustomGrade(int grade, List<QuizCustomGrade> grades) {
        for (QuizCustomGrade band : grades) {
            // Bounds are inclusive and the first matching band wins when bands overlap.
            if (grade >= band.getFrom() && grade <= band.getTo()) {
                return band.getTitle();
            }
        }
        return grade + " %";
    }

    public static boolean isVoterMatch(String value, String voters) {
        // The voters are a comma-separated list; entries and value are trimmed before an exact
        // match.
        for (String voter : voters.split(",")) {
            if (voter.trim().equals(value.trim())) {
                return true;
            }
        }
        return false;
    }
}
