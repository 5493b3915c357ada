package ir.almelix.mpapp.libraries;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import dialogs.DialogController;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.City;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.ShippingDataObject;
import json.JsonMapper;
import storage.SessionManager;

/**
 * The app's message and confirm dialog, styled from the config, plus the state that the
 * address, spinner and transfer dialogs built on it keep between their steps.
 */
public final class DialogHelper {
    public final View container;
    public final Context context;
    public final AppCompatActivity activity;
    public final SessionManager sessionManager;
    public final RootConfig rootConfig;
    public final boolean darkMode;
    public final FontProvider fontProvider;

    /** The dialog's own look, for a config that brings no settings (a deprecated panel). */
    public static final AppConfig DEFAULTS = new JsonMapper().fromJson("{\"dialog_type\":\"\",\"dialog_corner_radius\":\"8\","
            + "\"app_environment_background_of_dialogs\":\"#FFFFFF\",\"dialog_header_color\":\"#3F51B5\",\"dialog_text_color\":\"#212121\","
            + "\"dialog_positive_btn_color\":\"#3F51B5\",\"dialog_negative_btn_color\":\"#3F51B5\",\"dialog_neutral_btn_color\":\"#3F51B5\","
            + "\"font_of_app_environment\":\"\"}", AppConfig.class);

    // address dialog
    public String shippingName = "";
    public String shippingPhone = "";
    public String shippingProvince = "";
    public String shippingCity = "";
    public String shippingAddress = "";
    public String shippingPostalCode = "";
    /**
     * These lists are final, so the references never change; only their contents do.
     */
    public final List<String> provinceNames = new ArrayList<>();
    public final List<String> cityNames = new ArrayList<>();
    public List<City> cities = new ArrayList<>();
    public ShippingListener shippingListener;

    // spinner dialog
    public SpinnerDialogListener listener;
    /**
     * Typed as Object, but DialogDismissHandler casts it to SpinnerAdapter, so only that type or
     * null belongs here.
     */
    public Object adapter;
    public DialogController dialogController;
    public SearchHandler searchHandler;
    public SelectionListener selectionListener;
    public DialogCallback dismissCallback;

    // transfer dialog
    public View dialogView;

    /**
     * context must be an AppCompatActivity, since it is cast to one here; any other Context
     * throws.
     */
    public DialogHelper(View container, Context context, SessionManager sessionManager, RootConfig rootConfig) {
        this.container = container;
        this.context = context;
        this.activity = (AppCompatActivity) context;
        this.sessionManager = sessionManager;
        this.rootConfig = rootConfig;
        // darkMode is fixed here from the night_mode string resource and is not read again.
        this.darkMode = context.getResources().getString(R.string.night_mode).equals("night");
        this.fontProvider = new FontProvider(context);
    }

    /**
     * A dialog with a title, a message and up to three buttons; a button with empty text is not
     * shown. Each button closes the dialog and reports its choice (the third, like the second,
     * onNegative); every way of closing it then reports onDismiss.
     */
    public final void showDialog(boolean cancelable, String title, String message, String positive, String negative,
                                 String neutral, final DialogCallback callback) {
        // Some callers leave the first label empty and give the confirm and cancel labels after it.
        if (positive.equals("") && !negative.equals("")) {
            // Example: ("", "Yes", "No") becomes ("Yes", "No", ""). A non-empty positive label, or
            // an empty negative one, moves nothing.
            positive = negative;
            negative = neutral;
            neutral = "";
        }
        // Falls back to DEFAULTS when the root config has no app config.
        AppConfig appConfig = settings();
        final Dialog dialog = new Dialog(activity, AppUtil.getDialogTheme(appConfig.getDialogType(), darkMode));
        dialog.setCancelable(cancelable);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = AppUtil.dpToPx(16);
        root.setPadding(padding, padding, padding, padding);
        root.setBackground(AppUtil.getDialogBackground(activity, appConfig, darkMode));
        root.addView(text(title, AppUtil.getThemedColor(activity, appConfig.getDialogHeaderColor(), darkMode, 5), true));
        root.addView(text(message, AppUtil.getThemedColor(activity, appConfig.getDialogTextColor(), darkMode, 4), false));
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setGravity(Gravity.END);
        root.addView(buttons);
        button(buttons, dialog, positive, appConfig.getDialogPositiveBtnColor(), callback == null ? null : callback::onPositive);
        button(buttons, dialog, negative, appConfig.getDialogNegativeBtnColor(), callback == null ? null : callback::onNegative);
        // The third button also reports onNegative, so a callback cannot tell it from the second.
        button(buttons, dialog, neutral, appConfig.getDialogNeutralBtnColor(), callback == null ? null : callback::onNegative);
        // Without a callback nothing listens for the close, and the buttons only dismiss.
        if (callback != null) {
            // The buttons close the dialog too, so onDismiss follows onPositive and onNegative as
            // well, not only a back press or a touch outside.
            dialog.setOnDismissListener(d -> callback.onDismiss());
        }
        dialog.setContentView(root);
        dialog.show();
    }

    /** A message with an OK button; the callback hears the OK and the closing. */
    public final void showMessage(String title, String message, DialogCallback callback) {
        // The OK label fills the positive slot, so no label shift happens.
        showDialog(false, title, message, rootConfig.getAppText().getOk(), "", "", callback);
    }

    /** A message with an OK button that may also be closed by back or a touch outside when cancelable. */
    public final void showMessage(String title, String message, boolean cancelable) {
        showDialog(cancelable, title, message, rootConfig.getAppText().getOk(), "", "", null);
    }

    /** Asks the guest to log in; the login button opens the account screen. */
    public final void showLoginDialog(String message, boolean cancelable) {
        AppText appText = rootConfig.getAppText();
        showDialog(cancelable, appText.getError(), message, appText.getLogin(), appText.getCancel(), "", new DialogCallback() {
            @Override
            public void onPositive() {
                // Only the login choice is handled; cancel keeps the default no-op and just
                // closes.
                new IntentLauncher(container, context, sessionManager, rootConfig).launch("105", "");
            }
        });
    }

    public final void showSnackBar(String message) {
        AppUtil.showSnackbar(rootConfig.getAppConfig(), context, container, message);
    }

    /** One bank account of the transfer dialog: its title, owner and number. */
    public final void addTransferAccount(String number, String title, String owner, LinearLayout root, AppConfig appConfig, AppText appText) {
        // One selectable text view of three lines (title, owner, number), so the number can be
        // copied.
        TextView row = text(title + "\n" + owner + "\n" + number, AppUtil.getThemedColor(activity, appConfig.getDialogTextColor(), darkMode, 5), false);
        row.setTextIsSelectable(true);
        root.addView(row);
    }

    private AppConfig settings() {
        // With no app config every call yields DEFAULTS, so all the views of one dialog get the
        // same look.
        return rootConfig.getAppConfig() != null ? rootConfig.getAppConfig() : DEFAULTS;
    }

    private TextView text(String value, int color, boolean bold) {
        TextView view = new TextView(activity);
        view.setText(value);
        view.setTextColor(color);
        // The font is looked up for every view, so the title, message and buttons share it.
        view.setTypeface(fontProvider.getTypeface(settings().getFontOfAppEnvironment(), bold));
        view.setPadding(0, 0, 0, AppUtil.dpToPx(12));
        // An empty text takes no room, so an empty title or message drops out of the layout.
        view.setVisibility(value.equals("") ? View.GONE : View.VISIBLE);
        return view;
    }

    private void button(LinearLayout row, final Dialog dialog, String label, String color, final Runnable action) {
        // An empty label adds no button, so a dialog has zero to three buttons.
        if (label.equals("")) {
            return;
        }
        TextView view = text(label, AppUtil.parseColor(color), true);
        view.setPadding(AppUtil.dpToPx(12), AppUtil.dpToPx(8), AppUtil.dpToPx(12), AppUtil.dpToPx(8));
        view.setOnClickListener(v -> {
            // Dismiss comes before the action, so the action runs with the dialog already closing.
            dialog.dismiss();
            if (action != null) {
                action.run();
            }
        });
        row.addView(view);
    }

    /**
     * Every method defaults to a no-op, so callers override only the choices they need.
     */
    public interface DialogCallback {
        default void onPositive() {
        }

        default void onNegative() {
        }

        default void onDismiss() {
        }
    }

    /** Hears the saved address of the address dialog. */
    public interface ShippingListener {
        void onShippingDataSaved(ShippingDataObject shippingData);
    }

    /** Hears the item picked in the spinner dialog. */
    public interface SpinnerDialogListener {
        void onSelectIndex(int index);
    }

    /** Filters the spinner dialog's list as the user types. */
    public interface SearchHandler {
        void onQueryChanged(String query);
    }

    public interface SelectionListener {
    }

    public interface DialogOrderListener {
    }

    public interface DialogExitListener {
    }

    public interface TransferProofCallback {
    }
}
