/*
 * A custom view that shows the current choice next to a chevron icon and opens a searchable list
 * dialog of strings from showItemsDialog. The constructor inflates the layout, binds the icon and
 * text views (throwing if any is missing) and applies an optional text size. initialize must run
 * next, with session, config, container, activity, items, title and description. Until then
 * resetDisplay, showItemsDialog, setSelectedIndex and setHardCodedStringData only show a toast.
 * The field selectedIndex carries the selection state that the getters and isSelected read, and
 * both text colours fall back to themed config colours while they are left at 0.
 */
package ir.almelix.mpapp.libraries;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SpinnerAdapter;
import app.binding.IconTextBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mikepenz.iconics.view.IconicsImageView;

import storage.SessionManager;
import styling.FontStyler;

import ir.almelix.mpapp.R;
import ir.almelix.mpapp.activities.DialogDirectionHelper;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.RootConfig;

import java.util.ArrayList;
import java.util.List;

import views.ViewFinder;

public class AlmelixSpinner extends LinearLayout {
    public static final int DEFAULT_POSITION = 0;

    /**
     * Holds the chevron icon and the title text view found in the constructor; both are non-null
     * once construction finishes.
     */
    public final IconTextBinding binding;
    public ViewGroup container;
    public final Context context;
    public AppConfig appConfig;
    public AppText appText;
    public AppCompatActivity activity;
    public List<String> items;
    public String title;
    public String description;
    public RootConfig rootConfig;
    /**
     * Stays null until initialize stores a session, and the methods that need config use that null
     * check as their "not initialized" test.
     */
    public SessionManager dataSource = null;
    /**
     * -1 means nothing is selected, -2 means text was set through setHardCodedStringData, and any
     * other value is an index into items.
     */
    public int selectedIndex = -1;
    public OnItemSelectListener onItemSelectListener;
    /**
     * Zero means unset, so the themed appConfig colours are used instead. As a result, the colour
     * value 0 cannot be chosen explicitly through these fields.
     */
    public int notSelectedTextColor = 0, selectedTextColor = 0;
    public boolean darkMode = false;

    /**
     * Shown in the dialog when items is empty; a null list shows the configured not-found text
     * instead.
     */
    public String emptyListMessage = "List Is Empty";

    /**
     * Inflates the layout into this view, then looks up spinner_icon, spinner_id and spinner_title
     * in that order, and the first one missing throws a NullPointerException naming its resource.
     * spinner_id is only checked for presence and is not kept in the binding.
     */
    public AlmelixSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(getContext()).inflate(R.layout.library_almelix_spinner, this);

        int spinnerIcon = R.id.spinner_icon;
        IconicsImageView spinnerIconView = (IconicsImageView) ViewFinder.findChildViewById(spinnerIcon, this);
        if (spinnerIconView != null) {

            int spinnerId = R.id.spinner_id;
            TextView spinnerTextView = (TextView) ViewFinder.findChildViewById(spinnerId, this);
            if (spinnerTextView != null) {

                int spinnerTittle = R.id.spinner_title;
                TextView textView = (TextView) ViewFinder.findChildViewById(spinnerTittle, this);

                if (textView != null) {
                    binding = new IconTextBinding(this, spinnerIconView, textView);

                } else {
                    String t = this.getResources().getResourceName(spinnerTittle);
                    throw new NullPointerException("Missing required view with ID: ".concat(t));
                }

            } else {
                String i = this.getResources().getResourceName(spinnerId);
                throw new NullPointerException("Missing required view with ID: ".concat(i));
            }

        } else {
            String i = this.getResources().getResourceName(spinnerIcon);
            throw new NullPointerException("Missing required view with ID: ".concat(i));
        }

        setOrientation(HORIZONTAL);
        binding.iconicsImageView.setIcon(AppUtil.getIcon("mdi-chevron-down"));

        // When attrs is null, as when the view is built from code, the text size from the layout
        // stays as it is.
        if (attrs != null) {
            TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.AlmelixSpinner);
            int textSizeId = R.styleable.AlmelixSpinner_textSize;
            // 34 px is the fallback when textSize is absent. The result is applied in pixels
            // because getDimensionPixelSize already converts values such as 16sp into px.
            int screenState = 34;
            int textSize = styledAttributes.getDimensionPixelSize(textSizeId, screenState);
            styledAttributes.recycle();
            binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }

        // Click handling is delegated to SpinnerDismissTask, which receives this spinner.
        setOnClickListener(new SpinnerDismissTask(this));
    }

    /**
     * rootConfig must be non-null because appText and appConfig are read from it here. Passing a
     * null session leaves the spinner uninitialized, and the resetDisplay call at the end then
     * only shows the toast. Calling this again replaces all stored state and clears any earlier
     * selection.
     */
    public final void initialize(
            SessionManager spinnerDataSource,
            RootConfig rootConfig,
            ViewGroup container,
            AppCompatActivity activity,
            List<String> items,
            String title,
            String desc,
            boolean darkMode
    ) {
        this.dataSource = spinnerDataSource;
        this.rootConfig = rootConfig;
        this.container = container;
        this.activity = activity;
        this.items = items;
        this.title = title;
        this.description = desc;
        this.appText = rootConfig.getAppText();
        this.appConfig = rootConfig.getAppConfig();

        // darkMode is assigned before resetDisplay runs, so the first colour lookup uses the
        // given darkMode value.
        this.darkMode = darkMode;

        resetDisplay();
    }

    /**
     * Clears the selection to -1 and shows the configured "select an option" prompt. Its colour is
     * notSelectedTextColor, or, when that is 0, the transparent environment text colour themed by
     * darkMode.
     */
    public final void resetDisplay() {
        if (dataSource == null) {
            String message = "Please Initialize Almelix Spinner First!";
            AppUtil.showToast(context, message);

        } else {
            selectedIndex = -1;
            binding.textView.setText(appText.getSelectAnOption());
            if (notSelectedTextColor != 0) {
                binding.textView.setTextColor(notSelectedTextColor);
            } else {
                TextView textView = binding.textView;
                String color = appConfig.getAppEnvironmentTransparentTextColor();
                int alpha = 1;
                boolean darkModeEnabled = darkMode;
                Context context = this.context;
                int colorCode = AppUtil.getThemedColor(context, color, darkModeEnabled, alpha);
                textView.setTextColor(colorCode);
            }
        }
    }

    /**
     * Builds a new dialog and a new DialogHelper on every call, so nothing from a previous opening
     * is reused. The helper bundles container, activity, session and config, and its listener
     * writes the picked item back into this view.
     */
    public final void showItemsDialog() {
        if (dataSource == null) {
            String message = "Please Initialize Almelix Spinner First!";
            AppUtil.showToast(context, message);
        } else {
            DialogHelper helper = new DialogHelper(container, activity, dataSource, rootConfig);

            DialogHelper.SpinnerDialogListener listener = new DialogHelper.SpinnerDialogListener() {
                // The index is looked up in items, the list given to initialize, and not in the
                // adapter's copy. The text, selectedIndex and colour are updated before the
                // external listener is told.
                @Override
                public void onSelectIndex(int index) {
                    String selectedItem = items.get(index);
                    selectedIndex = index;
                    binding.textView.setText(selectedItem);
                    if (selectedTextColor != 0) {
                        binding.textView.setTextColor(selectedTextColor);
                    } else {
                        TextView textView = binding.textView;
                        String colorCode = appConfig.getAppEnvironmentTextColor();
                        int alpha = 5;
                        boolean darkModeEnabled = darkMode;
                        Context context = AlmelixSpinner.this.context;
                        int color = AppUtil.getThemedColor(context, colorCode, darkModeEnabled, alpha);
                        textView.setTextColor(color);
                    }
                    // The external listener is optional, and it fires only after the view already
                    // shows the new item.
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onItemSelected(index, selectedItem);
                    }
                }
            };

            AppConfig config = rootConfig.getAppConfig();
            AppText texts = rootConfig.getAppText();
            helper.listener = listener;
            String dialogType = config.getDialogType();
            // The dialog's theme and colours use the helper's darkMode, not this view's darkMode
            // field, so the two can differ.
            boolean darkTheme = helper.darkMode;
            int themeId = AppUtil.getDialogTheme(dialogType, darkTheme);
            AppCompatActivity dialogActivity = helper.activity;
            View view = View.inflate(dialogActivity, R.layout.dialog_almelix_spinner, null);
            Dialog dialog;
            // Only the exact, case-sensitive value "bottom" gives a BottomSheetDialog; any other
            // dialogType gives a plain Dialog with the same theme id.
            if (dialogType.equals("bottom")) {
                dialog = new BottomSheetDialog(dialogActivity, themeId);
            } else {
                dialog = new Dialog(dialogActivity, themeId);
            }
            dialog.setContentView(view);
            dialog.setCancelable(true);
            // The keyboard stays hidden when the dialog opens, even when the search box is
            // visible.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            // Plain dialogs are stretched to full width, while bottom sheets keep their own
            // sizing.
            if (!dialogType.equals("bottom")) {
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            LinearLayout dialogBackground = view.findViewById(R.id.dialog_background);
            FrameLayout filterBox = view.findViewById(R.id.filter_box);
            TextView titleView = view.findViewById(R.id.title);
            TextView descView = view.findViewById(R.id.desc);
            TextView notFoundView = view.findViewById(R.id.not_found);
            IconicsImageView closeIcon = view.findViewById(R.id.close);
            IconicsImageView clearIcon = view.findViewById(R.id.clear);
            EditText searchText = view.findViewById(R.id.edittext);
            LinearLayout headerBox = view.findViewById(R.id.header_box);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerview);

            // applies the environment font to the title, description and "not found" views, then to the search box
            String font = config.getFontOfAppEnvironment();
            // Each styleText call styles one view and returns a value that becomes the font
            // argument of the next call. The last result goes to getTypeface for the search box.
            FontProvider fontProvider = helper.fontProvider;
            searchText.setTypeface(fontProvider.getTypeface(FontStyler.styleText(fontProvider,
                    FontStyler.styleText(fontProvider, FontStyler.styleText(fontProvider, font, true, titleView, config), false, descView, config),
                    false, notFoundView, config), false));
            titleView.setTextColor(AppUtil.getThemedColor(dialogActivity, config.getAppEnvironmentHeaderTextsColor(), darkTheme, 5));
            descView.setTextColor(AppUtil.getThemedColor(dialogActivity, config.getAppEnvironmentTransparentTextColor(), darkTheme, 2));
            notFoundView.setTextColor(AppUtil.getThemedColor(dialogActivity, config.getAppEnvironmentTransparentTextColor(), darkTheme, 2));
            searchText.setTextColor(AppUtil.getThemedColor(dialogActivity, config.getAppEnvironmentTextColor(), darkTheme, 5));
            searchText.setHintTextColor(AppUtil.getThemedColor(dialogActivity, config.getAppEnvironmentTransparentTextColor(), darkTheme, 2));
            searchText.setHint(texts.getSearchInItems());
            filterBox.setVisibility(View.GONE);
            notFoundView.setText(texts.getNoItemFound());
            notFoundView.setVisibility(View.GONE);
            // A spinnerHeaderActive value of exactly "0" hides the whole header, and any other
            // value keeps it.
            if (config.getSpinnerHeaderActive().equals("0")) {
                headerBox.setVisibility(View.GONE);
            }
            titleView.setText(title);
            descView.setText(description);
            // title and description must be non-null here; blank or whitespace-only values hide
            // their view.
            if (title.trim().equals("")) {
                titleView.setVisibility(View.GONE);
            }
            if (description.trim().equals("")) {
                descView.setVisibility(View.GONE);
            }
            // An empty close-icon code hides the icon, though the icon, colour and click listener
            // below are still set on it.
            if (config.getDialogCloseIconCode().trim().equals("")) {
                closeIcon.setVisibility(View.GONE);
            }
            closeIcon.setIcon(AppUtil.getIcon(config.getDialogCloseIconCode()));
            int closeColor = AppUtil.parseColor(config.getDialogCloseIconColor());
            PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
            closeIcon.setColorFilter(closeColor, mode);
            closeIcon.setOnClickListener(new CloseClickListener(dialog));
            clearIcon.setColorFilter(AppUtil.parseColor(config.getAppEnvironmentTransparentTextColor()), mode);
            // The clear icon starts INVISIBLE rather than GONE, so its space stays reserved beside
            // the search field. SearchWatcher is given the helper and this icon.
            clearIcon.setVisibility(View.INVISIBLE);
            clearIcon.setOnClickListener(new ClearTextTask(searchText));
            searchText.addTextChangedListener(new SearchWatcher(helper, clearIcon));
            dialog.setOnDismissListener(new DialogDismissHandler(helper));
            dialogBackground.setBackground(AppUtil.getDialogBackground(dialogActivity, config, darkTheme));
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(com.google.android.gms.internal.ads.a_2.a(config));
            drawable.setColor(AppUtil.parseColor(config.getSpinnerSearchBoxBackground()));
            filterBox.setBackground(drawable);
            // Three cases follow: a non-empty list fills the RecyclerView, an empty list shows
            // emptyListMessage, and a null list shows the configured not-found text.
            if (items != null) {
                if (items.size() > 0) {
                    // The search box appears only when the item count reaches the configured
                    // minimum, with 15 passed as the fallback. With that fallback, 20 items show
                    // the box and 10 items hide it.
                    int minCount = AppUtil.parseIntOrDefault(15, config.getSpinnerMinimumItemsCountToShowSearchBox());
                    if (items.size() >= minCount) {
                        filterBox.setVisibility(View.VISIBLE);
                    } else {
                        filterBox.setVisibility(View.GONE);
                    }
                    notFoundView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // list height: 54 per item, kept between 112 and 360
                    int listHeight = items.size() * 54;
                    // With 1 item the height is 54, raised to 112. With 4 items it is 216 and
                    // kept. With 10 items it is 540, capped to 360, and the rest scrolls.
                    if (listHeight < 112) {
                        listHeight = 112;
                    }
                    // The clamped value is in dp and is converted to pixels here.
                    int heightPx = AppUtil.dpToPx(listHeight > 360 ? 360 : listHeight);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx);
                    recyclerView.setLayoutParams(params);
                    // The same params give the not-found view the same height as the list.
                    notFoundView.setLayoutParams(params);
                    recyclerView.setLayoutManager(new LinearLayoutManager(dialogActivity, 1, false));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setItemViewCacheSize(500);
                    SpinnerAdapter adapter = new SpinnerAdapter();
                    // The adapter gets two separate copies of items, so later changes to this
                    // spinner's items list do not reach a dialog that is already open.
                    adapter.allItems = new ArrayList(items);
                    adapter.appConfig = rootConfig.getAppConfig();
                    adapter.appText = rootConfig.getAppText();
                    adapter.fontLoader = fontProvider;
                    adapter.activity = dialogActivity;
                    adapter.darkTheme = darkTheme;
                    adapter.emptyView = notFoundView;
                    adapter.recyclerView = recyclerView;
                    adapter.sessionManager = helper.sessionManager;
                    adapter.items = new ArrayList<>();
                    adapter.items.addAll(items);
                    helper.adapter = adapter;
                    // The adapter's selection callback goes through the helper and holds the
                    // dialog, which links a tapped row back to the listener set above.
                    adapter.listener = new DialogOwnerCallback(helper, dialog);
                    recyclerView.setAdapter(adapter);
                } else {
                    notFoundView.setVisibility(View.VISIBLE);
                    notFoundView.setText(emptyListMessage);
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                notFoundView.setVisibility(View.VISIBLE);
                notFoundView.setText(texts.getNoItemFound());
                recyclerView.setVisibility(View.GONE);
            }
            if (dialog.getWindow() != null) {
                // Only the exact value "rtl" makes the dialog right-to-left; every other value
                // gives left-to-right.
                if (config.getAppLayoutsDirection().equals("rtl")) {
                    DialogDirectionHelper.setDialogLayoutDirection(dialog, 1);
                } else {
                    DialogDirectionHelper.setDialogLayoutDirection(dialog, 0);
                }
            }
            dialog.show();
        }
    }

    /**
     * Returns 0 before initialize or when items is null.
     */
    public int getItemsCount() {
        int size = 0;
        if (items != null) {
            size = items.size();
        }
        return size;
    }

    public int getSelectedItemIndex() {
        return selectedIndex;
    }

    /**
     * Returns the shown text both for a list choice and for hard-coded text (-2), and returns an
     * empty string while nothing is selected.
     */
    public String getSelectedItemStringData() {
        String data = "";
        if (selectedIndex == -2) {
            CharSequence charSequence = binding.textView.getText();
            data = charSequence.toString();
        } else if (selectedIndex != -1) {
            CharSequence charSequence = binding.textView.getText();
            data = charSequence.toString();
        }
        return data;
    }

    /**
     * Overrides View.isSelected, so it reports "has a choice", including hard-coded text, and
     * calls to setSelected no longer change what it returns.
     */
    @Override
    public final boolean isSelected() {
        return selectedIndex != -1;
    }

    /**
     * Manually sets the hardcoded string data for the spinner, updating both the display text and selection state.
     *
     * @param selectedHardCodedStringItemData The string data to be immediately displayed and treated as the selected item.
     */
    public void setHardCodedStringData(String selectedHardCodedStringItemData) {
        if (dataSource == null) {
            String message = "Please Initialize Almelix Spinner First!";
            AppUtil.showToast(context, message);

        } else {
            int color;
            if (selectedTextColor != 0) {
                color = selectedTextColor;
                binding.textView.setTextColor(color);
            } else {
                TextView textView = binding.textView;
                String colorCode = appConfig.getAppEnvironmentTextColor();
                int alpha = 5;
                boolean darkModeEnabled = darkMode;
                Context context = this.context;
                color = AppUtil.getThemedColor(context, colorCode, darkModeEnabled, alpha);
                textView.setTextColor(color);
            }
            binding.textView.setText(selectedHardCodedStringItemData);
            // -2 marks text that does not come from items, so getSelectedItemIndex returns -2. No
            // listener is called for it.
            this.selectedIndex = -2;
        }

    }

    public void setMessageWhenListIsEmpty(String listIsEmptyMessage) {
        this.emptyListMessage = listIsEmptyMessage;
    }

    /**
     * Sets the text color shown while no item is selected.
     *
     * @param notSelectedItemTextColor The color value to use while no item is selected.
     */
    public void setNotSelectedItemTextColor(int notSelectedItemTextColor) {
        this.notSelectedTextColor = notSelectedItemTextColor;
    }

    /**
     * Replaces any earlier listener; passing null turns notifications off.
     */
    public void setOnSpinnerItemSelect(OnItemSelectListener listener) {
        onItemSelectListener = listener;
    }

    /**
     * Sets the current selected item of the spinner based on the provided index.
     * If the index is valid, it updates the text view to display the selected item's title
     * and applies the appropriate text color.
     * If the index is out of bounds, an error message is displayed, and no selection is made.
     *
     * @param index The position of the item to be selected from the spinner's list.
     */
    public void setSelectedIndex(int index) {
        if (dataSource == null) {
            String message = "Please Initialize Almelix Spinner First!";
            AppUtil.showToast(context, message);
        } else {

            // The range check keeps items.get from throwing. With 3 items, for example, index 3 or
            // -1 shows the toast and keeps the earlier selection.
            if (items == null || index < 0 || index >= items.size()) {
                String message2 = "Spinner Cant setSelectedIndex, out of possible range";
                AppUtil.showToast(context, message2);
            } else {
                String currentItem = items.get(index);
                int color;
                if (selectedTextColor != 0) {
                    color = selectedTextColor;
                    binding.textView.setTextColor(color);
                } else {
                    TextView textView = binding.textView;
                    String colorCode = appConfig.getAppEnvironmentTextColor();
                    int alpha = 5;
                    boolean darkModeEnabled = darkMode;
                    Context context = this.context;
                    color = AppUtil.getThemedColor(context, colorCode, darkModeEnabled, alpha);
                    textView.setTextColor(color);
                }

                binding.textView.setText(currentItem);
                // Unlike a choice made in the dialog, this does not call onItemSelectListener.
                selectedIndex = index;
            }
        }
    }

    /**
     * Sets the text color used once an item is selected.
     *
     * @param selectedTextColor The color value to use for the selected item's text.
     */
    public void setSelectedItemTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
    }

    /**
     * Colours the text and the chevron together but leaves selectedTextColor and
     * notSelectedTextColor unchanged. The next reset or selection therefore repaints the text with
     * those colours.
     */
    public void setTextColor(int textColor) {
        binding.textView.setTextColor(textColor);
        binding.iconicsImageView.setColorFilter(textColor, PorterDuff.Mode.SRC_IN);
    }

    public void setTypeface(Typeface typeface) {
        binding.textView.setTypeface(typeface);
    }

    public interface OnItemSelectListener {
        void onItemSelected(int selectedItemIndex, String selectedItemTitle);
    }
}
