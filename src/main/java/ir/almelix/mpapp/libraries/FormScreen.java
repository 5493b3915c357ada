/*
 * Each create method takes one parsed row value, builds its views in code and usually returns them
 * inside a margin wrapper; nothing is added to the container here, so the caller places each
 * returned view. Rows that need server data (line posts, the post slider, polls and forms) are
 * returned at once, empty or with a loader, and are filled later from OnlineDAO callbacks, most of
 * which first check that the activity still exists. Slider runnables and countdown timers are kept
 * in lists, and the host screen's onPause and onResume stop and restart the sliders. Each poll and
 * form box keeps its views in a PollLoadTask or FormHolder that is handed to its callbacks. Form
 * field rows carry fixed view ids and tags that the submit step and the activity's file result
 * read back.
 */
package ir.almelix.mpapp.libraries;

import android.animation.ValueAnimator;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.InputType;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.mikepenz.iconics.view.IconicsImageView;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.wang.avi.AVLoadingIndicatorView;

import app.adapters.CategoryAdapter;
import app.adapters.GridAdapter;
import app.adapters.ImageRowAdapter;
import app.adapters.LinePostsAdapter;
import app.adapters.SlideAdapter;
import app.binding.PagerBinding;
import app.binding.TitleBinding;
import ir.almelix.mpapp.R;
import ir.almelix.mpapp.dataproviders.OnlineDAO;
import ir.almelix.mpapp.models.AppConfig;
import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.CategoriesItem;
import ir.almelix.mpapp.models.City;
import ir.almelix.mpapp.models.Post;
import ir.almelix.mpapp.models.Province;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.SimpleError;
import ir.almelix.mpapp.models.homeitems.ImageRow;
import ir.almelix.mpapp.models.postitems.AccountVal;
import ir.almelix.mpapp.models.postitems.ButtonDualVal;
import ir.almelix.mpapp.models.postitems.ButtonVal;
import ir.almelix.mpapp.models.postitems.DateVal;
import ir.almelix.mpapp.models.postitems.FormLoaderVal;
import ir.almelix.mpapp.models.postitems.FullFormVal;
import ir.almelix.mpapp.models.postitems.FullPollVal;
import ir.almelix.mpapp.models.postitems.GridVal;
import ir.almelix.mpapp.models.postitems.HtmlVal;
import ir.almelix.mpapp.models.postitems.ImageDualVal;
import ir.almelix.mpapp.models.postitems.ImageQuadVal;
import ir.almelix.mpapp.models.postitems.ImageSliderVal;
import ir.almelix.mpapp.models.postitems.ImageVal;
import ir.almelix.mpapp.models.postitems.ImageZoomVal;
import ir.almelix.mpapp.models.postitems.LineCatsByCatVal;
import ir.almelix.mpapp.models.postitems.LinePostByCatVal;
import ir.almelix.mpapp.models.postitems.LinePostByIdsVal;
import ir.almelix.mpapp.models.postitems.LinePostByTypeVal;
import ir.almelix.mpapp.models.postitems.NotifVal;
import ir.almelix.mpapp.models.postitems.PollLoaderVal;
import ir.almelix.mpapp.models.postitems.PostSliderVal;
import ir.almelix.mpapp.models.postitems.SpaceVal;
import ir.almelix.mpapp.models.postitems.TableVal;
import ir.almelix.mpapp.models.postitems.TextButtonVal;
import ir.almelix.mpapp.models.postitems.TextVal;
import ir.almelix.mpapp.models.postitems.TimerVal;
import ir.almelix.mpapp.models.postitems.TitleVal;
import ir.almelix.mpapp.models.postitems.VideoAparatVal;
import ir.almelix.mpapp.models.postitems.subitems.CommonLinePostVal;
import ir.almelix.mpapp.models.postitems.subitems.FormDataItem;
import ir.almelix.mpapp.models.postitems.subitems.FormValItem;
import ir.almelix.mpapp.models.postitems.subitems.PollItem;
import ir.almelix.mpapp.models.postitems.subitems.Slide;
import ir.almelix.mpapp.models.postrow.PostRowModel;
import listeners.ClickAction;
import storage.SessionManager;

import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Renders the server's content blocks (the rows of a post or of the home page) into views, and
 * loads the polls and forms that pollloader and formloader rows point to.
 */
public final class FormScreen {
    /**
     * Parent view given to IntentLauncher, the adapters and the spinners; the rows built here are
     * not added to it.
     */
    public final ViewGroup container;
    public final FontProvider fontHelper;
    public final AppCompatActivity activity;
    public final LayoutInflater inflater;
    /**
     * Every row reads padding, spacing, colours and fonts from this config, not from
     * rootConfig.getAppConfig().
     */
    public final AppConfig appConfig;
    /**
     * Read from rootConfig once in the constructor; it supplies retry, welcome, login, province,
     * city and captcha texts.
     */
    public final AppText appText;
    /**
     * Passed to every themed colour lookup and image load, so each row is drawn for the current
     * theme.
     */
    public final boolean isDarkTheme;
    public final SessionManager sessionManager;
    public final RootConfig rootConfig;
    /**
     * Source of all network data here: posts by category, by type or by id, polls and forms.
     */
    public final OnlineDAO onlineDao;
    /**
     * Used only after a poll renders, to pass a logged-in user's id to the voter check.
     */
    public final NativeStringParser stringParser;
    public final Locale locale = Locale.US;
    // The last loaded result of each poll, by poll id
    public final HashMap<String, FullPollVal> pollCache = new HashMap<>();
    // One poll request at a time per screen
    public boolean isLoading = false;
    // Auto-slide timers, stopped while the screen is paused
    public final ArrayList<AutoSlideRunnable> autoSlides = new ArrayList<>();
    /**
     * Countdown timers of timer rows, each started as soon as its row is built; onPause and
     * onResume below handle only autoSlides, not these.
     */
    public final ArrayList<CountdownTextTimer> timers = new ArrayList<>();

    /**
     * Stores the shared dependencies only; no view is built until a create method is called.
     */
    public FormScreen(ViewGroup container, FontProvider fontHelper, AppCompatActivity activity, LayoutInflater inflater,
                      AppConfig appConfig, boolean isDarkTheme, SessionManager sessionManager, RootConfig rootConfig,
                      OnlineDAO onlineDao, NativeStringParser stringParser) {
        this.container = container;
        this.fontHelper = fontHelper;
        this.activity = activity;
        this.inflater = inflater;
        this.appConfig = appConfig;
        this.appText = rootConfig.getAppText();
        this.isDarkTheme = isDarkTheme;
        this.sessionManager = sessionManager;
        this.rootConfig = rootConfig;
        this.onlineDao = onlineDao;
        this.stringParser = stringParser;
    }

    // ===== Helpers shared by the rows =====

    /**
     * Puts a row inside the post padding: its own side margin and bottom margin, or the page
     * defaults when it has none.
     */
    public final LinearLayout wrap(View view, String margin, String marginBottom) {
        LinearLayout wrapper = new LinearLayout(activity);
        wrapper.setOrientation(LinearLayout.VERTICAL);
        // The same side value pads both start and end; the page's post padding is handed to
        // resolveSideMargin as the fallback.
        int side = AppUtil.resolveSideMargin(margin, appConfig.getPostPadding());
        int bottom = AppUtil.resolveSideMargin(marginBottom, appConfig.getPostPageItemsVerticalSpacing());
        // There is no top padding, so the gap between rows comes only from each row's bottom
        // padding.
        wrapper.setPadding(side, 0, side, bottom);
        wrapper.addView(view);
        return wrapper;
    }

    /**
     * An empty colour falls back to the environment text colour. The weight string picks the bold
     * face only when it parses above 499, so "500" and "700" are bold and "400" is regular.
     */
    public final TextView newText(String text, String color, String weight) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(AppUtil.getThemedColor(activity, color.equals("") ? appConfig.getAppEnvironmentTextColor() : color, isDarkTheme, 5));
        textView.setTypeface(fontHelper.getPreferredTypeface(appConfig.getFontDefault(), AppUtil.parseInt(weight) > 499));
        return textView;
    }

    /** A form field's input box, in the form's field colours. */
    public final EditText newEditText(FullFormVal form, FormDataItem item) {
        EditText editText = new EditText(activity);
        // Every input box gets the id edittext, which the submit step looks up inside each field
        // row.
        editText.setId(R.id.edittext);
        editText.setHint(item.getHint());
        // The form's field colours are parsed as given, without the theme adjustment other rows
        // use.
        editText.setTextColor(AppUtil.parseColor(form.getFieldsTextColor()));
        editText.setHintTextColor(AppUtil.parseColor(form.getFieldsHintColor()));
        editText.setBackgroundColor(AppUtil.parseColor(form.getFieldsBgColor()));
        return editText;
    }

    /**
     * The radius is a dp string turned into pixels. newImage passes a transparent colour, so there
     * the card only rounds the image's corners.
     */
    public final CardView newCard(String radius, String backgroundColor) {
        CardView card = new CardView(activity, null);
        card.setRadius(AppUtil.dpToPx(radius));
        card.setCardBackgroundColor(AppUtil.getThemedColor(appConfig, activity, isDarkTheme, backgroundColor, 3));
        return card;
    }

    public final void launch(String intentType, String intentData) {
        // A fresh IntentLauncher is built on each call; intentType is a code string, such as "121"
        // for the zoom row's gallery.
        new IntentLauncher(container, activity, sessionManager, rootConfig).launch(intentType, intentData);
    }

    /**
     * A card with an icon and a text; a tap opens the row's intent when it has one.
     */
    public final View newIconCard(String iconCode, String text, String textColor, String weight, String background,
                                  String radius, String direction, String intentType, String intentData) {
        CardView card = newCard(radius, background);
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(AppUtil.dpToPx(12), AppUtil.dpToPx(10), AppUtil.dpToPx(12), AppUtil.dpToPx(10));
        // Only the exact value "ltr" gives left-to-right; any other value, empty included, lays
        // the row out right-to-left.
        row.setLayoutDirection(direction.equals("ltr") ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
        // A blank icon code adds no icon, which leaves the text as the row's only child; findText
        // relies on the text being the last child either way.
        if (!iconCode.trim().equals("")) {
            IconicsImageView icon = new IconicsImageView(activity, null);
            icon.setIcon(AppUtil.getIcon(iconCode));
            icon.setColorFilter(AppUtil.getThemedColor(activity, textColor, isDarkTheme, 5));
            row.addView(icon, new LinearLayout.LayoutParams(AppUtil.dpToPx(22), AppUtil.dpToPx(22)));
        }
        TextView textView = newText(text, textColor, weight);
        textView.setPadding(AppUtil.dpToPx(8), 0, AppUtil.dpToPx(8), 0);
        // Width 0 with weight 1 lets the text take whatever width the icon leaves.
        row.addView(textView, new LinearLayout.LayoutParams(0, -2, 1));
        card.addView(row);
        // A null, empty or "0" intent type leaves the card with no click listener. Date and
        // account rows pass null here.
        if (intentType != null && !intentType.equals("") && !intentType.equals("0")) {
            card.setOnClickListener(new ClickAction() {
                @Override
                public void onAction() {
                    launch(intentType, intentData);
                }
            });
        }
        return card;
    }

    /**
     * Returns the image view and hands back its card through cardOut[0], a one-element array the
     * caller allocates, because callers need the card for layout and clicks.
     */
    public final ImageView newImage(String url, String radius, int heightDp, CardView[] cardOut) {
        CardView card = newCard(radius, "#00000000");
        ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A positive height goes through getImageSizeDp and then becomes pixels; zero or less
        // makes the height wrap the content.
        card.addView(image, new ViewGroup.LayoutParams(-1, heightDp > 0 ? AppUtil.dpToPx(AppUtil.getImageSizeDp(activity, heightDp)) : -2));
        if (heightDp <= 0) {
            // With a wrapped height, adjustViewBounds keeps the picture's own aspect ratio.
            image.setAdjustViewBounds(true);
        }
        AppUtil.loadImage(activity, url, image, appConfig, isDarkTheme);
        // The caller reads the card from cardOut[0] right after this call.
        cardOut[0] = card;
        return image;
    }

    // ===== Rows =====

    public final PostRowModel createMessageRow(String message) {
        // Inflated without a parent, so the layout's own root params are dropped.
        View view = inflater.inflate(R.layout.post_item_text, null);
        TextView text = view.findViewById(R.id.text);
        text.setText(message);
        text.setTextColor(AppUtil.getThemedColor(activity, appConfig.getAppEnvironmentTextColor(), isDarkTheme, 5));
        text.setTypeface(fontHelper.getPreferredTypeface(appConfig.getFontDefault(), false));
        int padding = AppUtil.dpToPx(appConfig.getPostPadding());
        // Padded by postPadding on all four sides instead of going through wrap.
        view.setPadding(padding, padding, padding, padding);
        // The row model gets the view, the plain text and the text view, with no table cells or
        // strings.
        return new PostRowModel(view, message, text, null, null);
    }

    public final LinearLayout createTopSpacer(String spacing) {
        LinearLayout spacer = new LinearLayout(activity);
        // A full-width blank block whose height is the given dp string.
        spacer.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtil.dpToPx(spacing)));
        return spacer;
    }

    public final PostRowModel createTitle(TitleVal titleVal) {
        // An empty weight defaults to "700", so titles are bold unless the row says otherwise.
        TextView text = newText(titleVal.getTitleData(), titleVal.getColor(), titleVal.getTextWeight().equals("") ? "700" : titleVal.getTextWeight());
        // The size is applied only when given, in the TextView's default unit (sp); otherwise
        // newText's size stays.
        if (!titleVal.getSize().equals("")) {
            text.setTextSize(AppUtil.parseInt(titleVal.getSize()));
        }
        text.setGravity(alignGravity(titleVal.getAlign()));
        return new PostRowModel(wrap(text, titleVal.getMargin(), titleVal.getMarginBottom()), titleVal.getTitleData(), text, null, null);
    }

    public final PostRowModel createText(TextVal textVal) {
        // Starts empty at weight 400; the next steps set the HTML content.
        TextView text = newText("", textVal.getColor(), "400");
        String data = textVal.getTextData();
        // Text rows may carry simple HTML markup
        text.setText(Html.fromHtml(data, Html.FROM_HTML_MODE_LEGACY));
        text.setGravity(alignGravity(textVal.getAlign()));
        // ThemePrefs is asked for the size and for the line spacing, each time with the config's
        // default passed in.
        text.setTextSize(new storage.ThemePrefs(activity).getFontSize(appConfig.getFontDefaultSize()));
        // The spacing is added in pixels with a multiplier of 1, so it only adds to the normal
        // line height.
        text.setLineSpacing(AppUtil.dpToPx(new storage.ThemePrefs(activity).getLineSpacing(appConfig.getFontDefaultLineSpacing())), 1);
        // The row text is read back from the view, after fromHtml has already stripped the tags.
        return new PostRowModel(wrap(text, textVal.getMargin(), textVal.getMarginBottom()), text.getText().toString(), text, null, null);
    }

    /**
     * "center", "left" and "right" map to fixed gravities, and "left" and "right" stay absolute
     * even in right-to-left layouts. Any other string, empty included, gives START, which follows
     * the layout direction.
     */
    public final int alignGravity(String align) {
        switch (align) {
            case "center":
                return Gravity.CENTER_HORIZONTAL;
            case "left":
                return Gravity.LEFT;
            case "right":
                return Gravity.RIGHT;
            default:
                return Gravity.START;
        }
    }

    public final View createImage(ImageVal imageVal) {
        CardView[] card = new CardView[1];
        // chooseHeight picks between the mobile and the general height. The card comes back in
        // card[0].
        newImage(imageVal.getImageUrl(), imageVal.getRadius(), AppUtil.chooseHeight(activity, imageVal.getHeightMobile(), imageVal.getHeight()), card);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(card[0]);
        // The caption goes under the image only when its text is not blank.
        if (!imageVal.getText().trim().equals("")) {
            TextView caption = newText(imageVal.getText(), imageVal.getTextColor(), "400");
            caption.setGravity(alignGravity(imageVal.getTextGravity()));
            caption.setBackgroundColor(AppUtil.parseColor(imageVal.getTextBackground()));
            column.addView(caption);
        }
        // The listener is set on the card, so a tap on the caption does nothing.
        card[0].setOnClickListener(new OpenImageTask(this, imageVal));
        return wrap(column, imageVal.getMargin(), imageVal.getMarginBottom());
    }

    /**
     * The image at its own proportions across the whole width, without card or margins.
     */
    public final View createRawImage(ImageVal imageVal) {
        // Not wrapped, so the row's margins are ignored. A wrapped height with adjustViewBounds
        // keeps the aspect ratio across the full width.
        ImageView image = new ImageView(activity);
        image.setAdjustViewBounds(true);
        image.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        AppUtil.loadImage(activity, imageVal.getImageUrl(), image, appConfig, isDarkTheme);
        image.setOnClickListener(new OpenImageTask(this, imageVal));
        return image;
    }

    public final View createSpace(SpaceVal spaceVal) {
        View space = new View(activity);
        // A null height gives a zero-height view.
        space.setLayoutParams(new LinearLayout.LayoutParams(-1, AppUtil.dpToPx(spaceVal.getHeight() == null ? 0 : spaceVal.getHeight())));
        return space;
    }

    /**
     * Tapping the image opens it full screen in the gallery.
     */
    public final View createImageZoom(ImageZoomVal zoomVal) {
        CardView[] card = new CardView[1];
        newImage(zoomVal.getImageZoomUrl(), zoomVal.getRadius(), AppUtil.chooseHeight(activity, zoomVal.getHeightMobile(), zoomVal.getHeight()), card);
        card[0].setOnClickListener(new ClickAction() {
            @Override
            public void onAction() {
                // A set intent type other than "0" wins over zooming; the gallery opens only when
                // the row has no intent.
                if (!zoomVal.getIntentType().equals("") && !zoomVal.getIntentType().equals("0")) {
                    launch(zoomVal.getIntentType(), zoomVal.getIntentData());
                } else {
                    // The gallery payload is a JSON map with an empty title, save set to 1 and a
                    // one-element data array holding this image's url.
                    HashMap<String, Object> gallery = new HashMap<>();
                    gallery.put("title", "");
                    gallery.put("save", 1);
                    gallery.put("data", new String[]{zoomVal.getImageZoomUrl()});
                    launch("121", new json.JsonMapper().toJson(gallery));
                }
            }
        });
        return wrap(card[0], zoomVal.getMargin(), zoomVal.getMarginBottom());
    }

    /**
     * Two images side by side; the first takes start_image_share percent of the width.
     */
    public final View createImageDual(ImageDualVal dualVal) {
        int height = AppUtil.chooseHeight(activity, dualVal.getHeightMobile(), dualVal.getHeight());
        // The share defaults to 50 when the field does not parse, and it is used directly as a
        // layout weight.
        int share = AppUtil.parseIntOrDefault(50, dualVal.getStartImageShare());
        LinearLayout row = new LinearLayout(activity);
        CardView[] card1 = new CardView[1];
        CardView[] card2 = new CardView[1];
        newImage(dualVal.getImage1Url(), dualVal.getRadius(), height, card1);
        newImage(dualVal.getImage2Url(), dualVal.getRadius(), height, card2);
        // Weights share and 100 - share split the width: a share of 70 gives the first image 70
        // percent and the second 30.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, -2, share);
        // The gap is an end margin on the first card, so it falls between the two images in either
        // direction.
        params1.setMarginEnd(AppUtil.dpToPx(dualVal.getSpaceBetween()));
        row.addView(card1[0], params1);
        row.addView(card2[0], new LinearLayout.LayoutParams(0, -2, 100 - share));
        // Each card gets its own action object, which picks its intent from dualVal.
        card1[0].setOnClickListener(new Intent1Action(this, dualVal));
        card2[0].setOnClickListener(new Intent2Action(this, dualVal));
        return wrap(row, dualVal.getMargin(), dualVal.getMarginBottom());
    }

    /**
     * Four images in a two by two grid, each with its caption.
     */
    public final View createImageQuad(ImageQuadVal quadVal) {
        List<Slide> slides = quadVal.getImgQuadData();
        int height = AppUtil.chooseHeight(activity, quadVal.getImgHeightMobile(), quadVal.getImgHeight());
        int space = AppUtil.dpToPx(quadVal.getSpaceBetween());
        LinearLayout grid = new LinearLayout(activity);
        grid.setOrientation(LinearLayout.VERTICAL);
        LinearLayout row = null;
        // At most four slides are used; extra slides are ignored, and fewer leave cells out.
        for (int i = 0; i < slides.size() && i < 4; i++) {
            // Even indexes start a new row, so slides 0 and 1 share the first row and 2 and 3 the
            // second. row is never null at use because index 0 always starts one.
            if (i % 2 == 0) {
                row = new LinearLayout(activity);
                row.setLayoutDirection(quadVal.getDirection().equals("ltr") ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
                grid.addView(row);
            }
            LinearLayout cell = new LinearLayout(activity);
            cell.setOrientation(LinearLayout.VERTICAL);
            CardView[] card = new CardView[1];
            newImage(slides.get(i).getImg(), quadVal.getRoundCorners(), height, card);
            cell.addView(card[0]);
            if (!slides.get(i).getText().trim().equals("")) {
                TextView caption = newText(slides.get(i).getText(), quadVal.getTextColor(), quadVal.getTextWeight());
                caption.setGravity(Gravity.CENTER_HORIZONTAL);
                caption.setPadding(0, AppUtil.dpToPx(quadVal.getTextPadding()), 0, 0);
                cell.addView(caption);
            }
            // Half the spacing on every side of each cell makes the full spacing between
            // neighbours.
            cell.setPadding(space / 2, space / 2, space / 2, space / 2);
            // Equal weights split a row evenly, so a lone third slide takes the whole width of its
            // row.
            row.addView(cell, new LinearLayout.LayoutParams(0, -2, 1));
            // Each position has its own action class, and every one receives the whole slide list.
            ClickAction open;
            if (i == 0) {
                open = new OpenSlide0Action(this, slides);
            } else if (i == 1) {
                open = new OpenSlide1Action(this, slides);
            } else if (i == 2) {
                open = new OpenSlide2Action(this, slides);
            } else {
                open = new OpenSlide3Action(this, slides);
            }
            card[0].setOnClickListener(open);
        }
        // The colour is set on the whole grid, so it shows through the cell padding.
        grid.setBackgroundColor(AppUtil.getThemedColor(appConfig, activity, isDarkTheme, quadVal.getBackgroundColor(), 4));
        return wrap(grid, quadVal.getMargin(), quadVal.getMarginBottom());
    }

    /**
     * A pager of slides with dots, moving on by itself when the config turns auto slide on.
     */
    public final View createImageSlider(ImageSliderVal sliderVal) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        ViewPager2 pager = new ViewPager2(activity, null);
        SpringDotsIndicator indicator = new SpringDotsIndicator(activity, null);
        LinearLayout indicatorRow = new LinearLayout(activity);
        indicatorRow.setGravity(Gravity.CENTER_HORIZONTAL);
        indicatorRow.addView(indicator);
        int height = AppUtil.chooseHeight(activity, sliderVal.getHeightMobile(), sliderVal.getHeight());
        // A height of zero or less falls back to 180dp for the pager.
        root.addView(pager, new LinearLayout.LayoutParams(-1, AppUtil.dpToPx(height > 0 ? height : 180)));
        root.addView(indicatorRow);
        // The binding collects the slider's views for the auto-slide runnable.
        PagerBinding binding = new PagerBinding(root, indicator, pager, indicatorRow);

        SlideAdapter adapter = new SlideAdapter();
        adapter.slides = sliderVal.getSliderData();
        adapter.config = appConfig;
        adapter.fontHelper = fontHelper;
        adapter.activity = activity;
        adapter.container = container;
        adapter.host = sessionManager;
        adapter.rootConfig = rootConfig;
        adapter.cropImages = isDarkTheme;
        adapter.imageSlider = sliderVal;
        adapter.textSize = 14;
        pager.setAdapter(adapter);
        // Dots show only when the row asks for them with "1" and there is more than one slide;
        // otherwise their row is hidden.
        if (sliderVal.getIndicator().equals("1") && adapter.slides.size() > 1) {
            indicator.setDotIndicatorColor(AppUtil.parseColor(sliderVal.getIndicatorColor()));
            indicator.setViewPager2(pager);
        } else {
            indicatorRow.setVisibility(View.GONE);
        }
        // The handler posts to the main looper, so the runnable runs on the UI thread where it may
        // move the pager.
        Handler handler = new Handler(Looper.getMainLooper());
        // The runnable gets the slide list, whose size startAutoSlide checks.
        AutoSlideRunnable runnable = new AutoSlideRunnable(this, handler, binding, adapter.slides);
        // The page-change listener is given the same runnable and handler as the timer.
        pager.c.a.add(new AutoSlidePageChangeListener(this, runnable, handler));
        // Kept in autoSlides so onPause and onResume can stop and restart it.
        autoSlides.add(runnable);
        startAutoSlide(runnable);
        return wrap(root, sliderVal.getMargin(), sliderVal.getMarginBottom());
    }

    public final void startAutoSlide(AutoSlideRunnable runnable) {
        // Nothing is posted unless the config's auto-slide flag is "1" and the slider has at least
        // two slides.
        if (appConfig.getSliderAutoSlideActive().equals("1") && runnable.slides.size() > 1) {
            // The configured delay in ms is clamped to 1000..20000: "500" becomes 1000 and "30000"
            // becomes 20000.
            int delay = Math.max(1000, Math.min(20000, AppUtil.parseInt(appConfig.getSliderAutoSlideDelay())));
            // Removing any pending post first keeps at most one pending run per slider, even when
            // onResume calls this again.
            runnable.handler.removeCallbacks(runnable);
            runnable.handler.postDelayed(runnable, delay);
        }
    }

    public final PostRowModel createTable(TableVal tableVal) {
        TableLayout table = new TableLayout(activity);
        table.setStretchAllColumns(true);
        // The table's background is the border colour; the 1px cell margins let it show between
        // the cells as grid lines.
        table.setBackgroundColor(AppUtil.parseColor(tableVal.getBorderColor()));
        ArrayList<TextView> cells = new ArrayList<>();
        ArrayList<String> strings = new ArrayList<>();
        List<List<String>> data = tableVal.getTableData();
        // Rows may differ in length; each cell is added as it comes, and stretching spreads the
        // columns over the width.
        for (int r = 0; r < data.size(); r++) {
            TableRow row = new TableRow(activity);
            for (String value : data.get(r)) {
                // Only the first row can be the header, and only when header_bold is "1".
                boolean bold = r == 0 && tableVal.getHeaderBold().equals("1");
                TextView cell = newText(value, tableVal.getTextColor(), bold ? "700" : tableVal.getTextWeight());
                cell.setPadding(AppUtil.dpToPx(6), AppUtil.dpToPx(6), AppUtil.dpToPx(6), AppUtil.dpToPx(6));
                // Odd lines get the stripe colour when the table asks for it
                String background = tableVal.getOddline().equals("1") && r % 2 == 1 ? "#14000000" : "#00000000";
                // With oddline on, rows at index 1, 3, 5 (the second, fourth and sixth) get the
                // stripe; the others stay transparent.
                cell.setBackgroundColor(AppUtil.parseColor(background));
                TableRow.LayoutParams params = new TableRow.LayoutParams();
                params.setMargins(1, 1, 1, 1);
                row.addView(cell, params);
                // cells and strings grow in step, so index k in one matches index k in the other.
                cells.add(cell);
                strings.add(value);
            }
            table.addView(row);
        }
        // A square card (radius "0") gives the table its background colour.
        CardView card = newCard("0", tableVal.getBackgroundColor());
        card.addView(table);
        // The row text joins every cell with newlines, row after row, and the cell views and their
        // strings are passed along to the row model.
        return new PostRowModel(wrap(card, tableVal.getMargin(), tableVal.getMarginBottom()), String.join("\n", strings), null, cells, strings);
    }

    public final PostRowModel createButton(ButtonVal buttonVal) {
        // Button text is always bold, and the layout direction follows the app, not the row.
        View card = newIconCard(buttonVal.getIconCode(), buttonVal.getButtonData(), buttonVal.getColor(), "700",
                buttonVal.getBackgroundColor(), buttonVal.getRadius(), appConfig.getAppLayoutsDirection(),
                buttonVal.getIntentType(), buttonVal.getIntentData());
        // Gets the text view newIconCard built, so its gravity can be centred.
        TextView text = findText(card);
        text.setGravity(Gravity.CENTER);
        return new PostRowModel(wrap(card, buttonVal.getMargin(), buttonVal.getMarginBottom()), buttonVal.getButtonData(), text, null, null);
    }

    /**
     * Relies on newIconCard's layout: the card's first child is the row, and the text is that
     * row's last child, after the optional icon. A view built any other way fails the casts.
     */
    public final TextView findText(View card) {
        LinearLayout row = (LinearLayout) ((ViewGroup) card).getChildAt(0);
        return (TextView) row.getChildAt(row.getChildCount() - 1);
    }

    public final PostRowModel createButtonDual(ButtonDualVal dualVal) {
        LinearLayout row = new LinearLayout(activity);
        View first = newIconCard(dualVal.getIcon1Code(), dualVal.getButton1Data(), dualVal.getColor1(), "700",
                dualVal.getBackground1Color(), dualVal.getRadius(), appConfig.getAppLayoutsDirection(),
                dualVal.getIntent1Type(), dualVal.getIntent1Data());
        View second = newIconCard(dualVal.getIcon2Code(), dualVal.getButton2Data(), dualVal.getColor2(), "700",
                dualVal.getBackground2Color(), dualVal.getRadius(), appConfig.getAppLayoutsDirection(),
                dualVal.getIntent2Type(), dualVal.getIntent2Data());
        // Equal weights give each button half the width, with an 8dp gap after the first.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, -2, 1);
        params.setMarginEnd(AppUtil.dpToPx(8));
        row.addView(first, params);
        row.addView(second, new LinearLayout.LayoutParams(0, -2, 1));
        findText(first).setGravity(Gravity.CENTER);
        findText(second).setGravity(Gravity.CENTER);
        // The row model keeps both labels but only the first button's text view.
        return new PostRowModel(wrap(row, dualVal.getMargin(), dualVal.getMarginBottom()),
                dualVal.getButton1Data() + "\n" + dualVal.getButton2Data(), findText(first), null, null);
    }

    public final View createNotif(NotifVal notifVal) {
        // Unlike the button rows, the notice takes its weight and direction from the row itself.
        View card = newIconCard(notifVal.getIconCode(), notifVal.getText(), notifVal.getTextColor(), notifVal.getTextWeight(),
                notifVal.getBackgroundColor(), notifVal.getRoundCorners(), notifVal.getDirection(),
                notifVal.getIntentType(), notifVal.getIntentData());
        return wrap(card, notifVal.getMargin(), notifVal.getMarginBottom());
    }

    /**
     * Today's date in the app's calendar.
     */
    public final View createDate(DateVal dateVal) {
        Calendar now = Calendar.getInstance();
        // Calendar months are zero-based, hence the +1: a day in the third month gives yyyy-03-dd,
        // which formatDate then renders.
        String today = String.format(Locale.US, "%04d-%02d-%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        // The intent arguments are null, so the date card takes no clicks.
        View card = newIconCard(dateVal.getIconCode(), AppUtil.formatDate(appConfig, today), dateVal.getTextColor(), dateVal.getTextWeight(),
                dateVal.getBackgroundColor(), String.valueOf(dateVal.getRoundCorners()), dateVal.getDirection(), null, null);
        return wrap(card, dateVal.getMargin(), dateVal.getMarginBottom());
    }

    /**
     * The user's name when logged in, otherwise a login prompt that opens the account screen.
     */
    public final View createAccount(AccountVal accountVal) {
        // Read once at build time; a later login does not change a row that is already built.
        String text = sessionManager.isLoggedIn() ? appText.getDearWelcome() + " " + rootConfig.getUserShowName() : appText.getLoginOrSignup();
        View card = newIconCard(accountVal.getIconCode(), text, accountVal.getTextColor(), accountVal.getTextWeight(),
                accountVal.getBackgroundColor(), String.valueOf(accountVal.getRoundCorners()), accountVal.getDirection(),
                null, null);
        // Only a guest's card gets a click listener.
        if (!sessionManager.isLoggedIn()) {
            card.setOnClickListener(new ActionClickListener(this));
        }
        return wrap(card, accountVal.getMargin(), accountVal.getMarginBottom());
    }

    public final View createGrid(GridVal gridVal) {
        RecyclerView recyclerView = new RecyclerView(activity, null);
        // The column count comes from the row's grid width and the screen, and the same count goes
        // to the layout manager and the adapter.
        int columns = AppUtil.getSpanCount(gridVal.getGridWidth(), activity);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, columns));
        GridAdapter adapter = new GridAdapter(gridVal.getGridWidth(), activity, gridVal.getGridData(), columns, true,
                appConfig.getAppLayoutsDirection().equals("rtl"), gridVal, fontHelper, appConfig);
        // Cell taps reach this callback, which holds the grid's data list.
        adapter.callback = new GridSlideCallback(this, gridVal.getGridData());
        recyclerView.setAdapter(adapter);
        return wrap(recyclerView, gridVal.getMargin(), gridVal.getMarginBottom());
    }

    public final View createTextButton(TextButtonVal buttonVal) {
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // One padding value is used on all four sides.
        int padding = AppUtil.dpToPx(buttonVal.getInnerRootPadding());
        row.setPadding(padding, padding, padding, padding);
        row.setBackgroundColor(AppUtil.getThemedColor(appConfig, activity, isDarkTheme, buttonVal.getRootBackgroundColor(), 4));
        TextView text = newText(buttonVal.getText(), buttonVal.getTextColor(), buttonVal.getTextWeight());
        text.setGravity(alignGravity(buttonVal.getGravity()));
        // The text takes the free width, and the button keeps its own size at the end.
        row.addView(text, new LinearLayout.LayoutParams(0, -2, 1));
        // The button text uses the app's on-button colour, not the row's text colour.
        View button = newIconCard(buttonVal.getIconCode(), buttonVal.getButtonText(), appConfig.getAppOnButtonTextColor(), "700",
                buttonVal.getButtonColor(), buttonVal.getRoundCorners(), appConfig.getAppLayoutsDirection(),
                buttonVal.getIntentType(), buttonVal.getIntentData());
        row.addView(button);
        return wrap(row, buttonVal.getMargin(), buttonVal.getMarginBottom());
    }

    // ===== Rows of posts and categories =====

    /**
     * A horizontal list of posts, filled when the request answers; it stays empty on failure.
     */
    public final LinearLayout createLinePostsRoot(CommonLinePostVal lineVal, RecyclerView[] listOut) {
        // Builds a padded box holding an empty horizontal list. The list comes back in listOut[0]
        // so the caller can give it to the load callback before the request answers.
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = AppUtil.dpToPx(lineVal.getInnerRootPadding());
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(AppUtil.getThemedColor(appConfig, activity, isDarkTheme, lineVal.getRootBackgroundColor(), 4));
        RecyclerView list = new RecyclerView(activity, null);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        root.addView(list, new LinearLayout.LayoutParams(-1, -2));
        listOut[0] = list;
        return root;
    }

    /**
     * The list is filled only if the activity still exists when the answer arrives; a failure
     * leaves it empty with no message.
     */
    public final OnlineDAO.PostListCallback linePostsCallback(CommonLinePostVal lineVal, RecyclerView list) {
        return new OnlineDAO.PostListCallback() {
            @Override
            public void onSuccess(List<Post> posts) {
                // Skipping a destroyed activity avoids building an adapter for views that are no
                // longer shown.
                if (!activity.isDestroyed()) {
                    showLinePosts(lineVal, list, posts);
                }
            }

            @Override
            public void onFailure(SimpleError error) {
            }
        };
    }

    /**
     * Each call sets a new adapter, replacing any earlier one on the list.
     */
    public final void showLinePosts(CommonLinePostVal lineVal, RecyclerView list, List<Post> posts) {
        LinePostsAdapter adapter = new LinePostsAdapter(lineVal.getGridWidth(), posts, activity, appText, appConfig, lineVal,
                fontHelper, isDarkTheme, new ArrayList<>());
        adapter.listener = new LinePostsAdapter.OnPostActionListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped post is looked up by position in the same posts list and opened.
                AppUtil.openPost(activity, rootConfig, sessionManager, container, posts.get(position), 0, "");
            }

            @Override
            public void onHeaderImageClick() {
                // The header image launches the row's own first-item intent type and data.
                launch(lineVal.getLinePostFirstItemAsImageIntentType(), lineVal.getLinePostFirstItemAsImageIntentData());
            }
        };
        list.setAdapter(adapter);
    }

    public final View createLinePostsByCat(LinePostByCatVal byCatVal) {
        // The category row is first mapped to the common line settings that the type and id rows
        // share.
        CommonLinePostVal lineVal = CommonLinePostVal.convertToCommon(byCatVal);
        RecyclerView[] list = new RecyclerView[1];
        LinearLayout root = createLinePostsRoot(lineVal, list);
        // The request starts before the view is returned, and the list fills later.
        onlineDao.getPostsByCat(byCatVal.getCatId(), byCatVal.getLinePostOrder(), byCatVal.getLinePostLimit(), linePostsCallback(lineVal, list[0]));
        return wrap(root, byCatVal.getMargin(), byCatVal.getMarginBottom());
    }

    public final View createLinePostsByType(LinePostByTypeVal byTypeVal) {
        CommonLinePostVal lineVal = CommonLinePostVal.convertToCommon(byTypeVal);
        RecyclerView[] list = new RecyclerView[1];
        LinearLayout root = createLinePostsRoot(lineVal, list);
        onlineDao.getPostsByType(byTypeVal.getType(), byTypeVal.getLinePostOrder(), byTypeVal.getLinePostLimit(), linePostsCallback(lineVal, list[0]));
        return wrap(root, byTypeVal.getMargin(), byTypeVal.getMarginBottom());
    }

    /**
     * The posts are asked for one by one and shown in the order of the ids once all have answered;
     * a post that fails is left out.
     */
    public final View createLinePostsByIds(LinePostByIdsVal byIdsVal) {
        CommonLinePostVal lineVal = CommonLinePostVal.convertToCommon(byIdsVal);
        RecyclerView[] list = new RecyclerView[1];
        LinearLayout root = createLinePostsRoot(lineVal, list);
        // Ids are comma separated and each is trimmed before the request, so "5, 7" asks for 5 and
        // 7.
        String[] ids = byIdsVal.getIds().split(",");
        // found keeps one slot per id, so results land in id order whatever order they arrive in.
        Post[] found = new Post[ids.length];
        // A one-element array, so every anonymous callback shares and increments the same counter.
        int[] answered = {0};
        for (int i = 0; i < ids.length; i++) {
            int index = i;
            onlineDao.getPost(ids[i].trim(), sessionManager.getUserId(), new OnlineDAO.PostCallback() {
                @Override
                public void onSuccess(Post post) {
                    found[index] = post;
                    answer();
                }

                @Override
                public void onFailure(SimpleError error) {
                    answer();
                }

                public void answer() {
                    // Success and failure both count, so the list appears even when some posts
                    // fail.
                    answered[0]++;
                    // This runs on the last answer only; if the activity is gone by then, nothing
                    // is shown.
                    if (answered[0] == ids.length && !activity.isDestroyed()) {
                        ArrayList<Post> posts = new ArrayList<>();
                        for (Post post : found) {
                            // Empty slots are the failed posts and are skipped.
                            if (post != null) {
                                posts.add(post);
                            }
                        }
                        showLinePosts(lineVal, list[0], posts);
                    }
                }
            });
        }
        return wrap(root, byIdsVal.getMargin(), byIdsVal.getMarginBottom());
    }

    /**
     * The subcategories of a category from the stored config; a tap opens the category.
     */
    public final View createLineCatsByCat(LineCatsByCatVal catsVal) {
        ArrayList<CategoriesItem> categories = new ArrayList<>();
        // Uses the categories of the stored config; no request is made.
        for (CategoriesItem item : rootConfig.getCategories()) {
            // Parent ids are compared as strings with the trimmed row id, so a parent id of 12
            // matches " 12 ".
            if (String.valueOf(item.getParentId()).equals(catsVal.getCatId().trim())) {
                categories.add(item);
            }
        }
        RecyclerView list = new RecyclerView(activity, null);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        CategoryAdapter adapter = new CategoryAdapter();
        adapter.categories = categories;
        adapter.context = activity;
        adapter.itemCount = categories.size();
        adapter.fontProvider = fontHelper;
        adapter.lineConfig = catsVal;
        adapter.darkMode = isDarkTheme;
        adapter.appConfig = appConfig;
        LinearLayout root = new LinearLayout(activity);
        int padding = AppUtil.dpToPx(catsVal.getInnerRootPadding());
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(AppUtil.getThemedColor(appConfig, activity, isDarkTheme, catsVal.getRootBackgroundColor(), 4));
        root.addView(list, new LinearLayout.LayoutParams(-1, -2));
        // Set after the box exists, so the listener is given the box together with the filtered
        // list.
        adapter.listener = new SubCategoryItemListener(this, root, categories);
        list.setAdapter(adapter);
        return wrap(root, catsVal.getMargin(), catsVal.getMarginBottom());
    }

    /**
     * The latest posts of a category as image cards that open the post.
     */
    public final View createPostSlider(PostSliderVal sliderVal) {
        RecyclerView list = new RecyclerView(activity, null);
        list.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // The adapter is set only after a successful answer; until then, or on failure, the list
        // stays empty.
        onlineDao.getPostsByCat(sliderVal.getCatId(), sliderVal.getLinePostOrder(), sliderVal.getLinePostLimit(), new OnlineDAO.PostListCallback() {
            @Override
            public void onSuccess(List<Post> posts) {
                if (activity.isDestroyed()) {
                    return;
                }
                // Each post becomes an image row: its image, its title, intent type "101" and the
                // post id as intent data, passed through JSON into ImageRow.
                ArrayList<ImageRow> rows = new ArrayList<>();
                for (Post post : posts) {
                    HashMap<String, String> row = new HashMap<>();
                    row.put("img", post.getImage());
                    row.put("text", post.getTitle());
                    row.put("intent_type", "101");
                    row.put("intent_data", String.valueOf(post.getId()));
                    rows.add(ImageRow.fromJson(new json.JsonMapper().toJson(row)));
                }
                ImageRowAdapter adapter = new ImageRowAdapter();
                adapter.activity = activity;
                adapter.appConfig = appConfig;
                adapter.cacheImages = isDarkTheme;
                adapter.decorator = sessionManager;
                adapter.fontLoader = fontHelper;
                adapter.imageRows = rows;
                adapter.sliderConfig = sliderVal;
                adapter.rootConfig = rootConfig;
                adapter.parentView = container;
                list.setAdapter(adapter);
            }

            @Override
            public void onFailure(SimpleError error) {
            }
        });
        return wrap(list, sliderVal.getMargin(), sliderVal.getMarginBottom());
    }

    // ===== Web rows and timers =====

    public final WebView newWebView(String html, int heightDp) {
        // JavaScript is on, and the html is loaded with no base url. A positive height is fixed in
        // dp; otherwise the view wraps its content.
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        webView.setLayoutParams(new LinearLayout.LayoutParams(-1, heightDp > 0 ? AppUtil.dpToPx(heightDp) : -2));
        return webView;
    }

    public final View createHtml(HtmlVal htmlVal) {
        // Height 0 lets the html content decide the height.
        return wrap(newWebView(htmlVal.getCode(), 0), htmlVal.getMargin(), htmlVal.getMarginBottom());
    }

    public final View createAparatVideo(VideoAparatVal aparatVal) {
        // A black card behind the video.
        CardView card = newCard(aparatVal.getRadius(), "#000000");
        // The video web view is 220dp high unless the row gives a height that parses.
        card.addView(newWebView(aparatVal.getVideoScript(), AppUtil.parseIntOrDefault(220, aparatVal.getHeight())));
        return wrap(card, aparatVal.getMargin(), aparatVal.getMarginBottom());
    }

    /**
     * Counts down to the row's ending date, once a second.
     */
    public final View createTimer(TimerVal timerVal) {
        LinearLayout root = new LinearLayout(activity);
        CardView card = newCard(timerVal.getRoundCorners(), timerVal.getBackgroundColor());
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        row.setPadding(AppUtil.dpToPx(12), AppUtil.dpToPx(10), AppUtil.dpToPx(12), AppUtil.dpToPx(10));
        // The icon view is made even when no icon is set, since the binding below needs one; it is
        // added to the row only when there is an icon.
        IconicsImageView icon = new IconicsImageView(activity, null);
        if (!timerVal.getIconCode().trim().equals("")) {
            icon.setIcon(AppUtil.getIcon(timerVal.getIconCode()));
            icon.setColorFilter(AppUtil.getThemedColor(activity, timerVal.getTextColor(), isDarkTheme, 5));
            row.addView(icon, new LinearLayout.LayoutParams(AppUtil.dpToPx(22), AppUtil.dpToPx(22)));
        }
        // The remaining time is read once here, and the timer counts down from this value.
        long left = AppUtil.getRemainingMillis(timerVal.getEndingDate());
        // The first text is shown right away, before the timer's first tick.
        TextView text = newText(AppUtil.formatCountdown(appConfig, left), timerVal.getTextColor(), timerVal.getTextWeight());
        text.setPadding(AppUtil.dpToPx(8), 0, AppUtil.dpToPx(8), 0);
        row.addView(text);
        card.addView(row);
        root.addView(card, new LinearLayout.LayoutParams(-1, -2));
        // Kept in timers and started at once.
        CountdownTextTimer timer = new CountdownTextTimer(this, left, new TitleBinding(root, card, row, icon, text));
        timers.add(timer);
        timer.start();
        return wrap(root, timerVal.getMargin(), timerVal.getMarginBottom());
    }

    /**
     * Removes every slider's pending post so none fires while paused; countdown timers are not
     * touched here.
     */
    public final void onPause() {
        for (AutoSlideRunnable runnable : autoSlides) {
            runnable.handler.removeCallbacks(runnable);
        }
    }

    /**
     * Reposts each slider through startAutoSlide, which checks the config flag and slide count
     * again.
     */
    public final void onResume() {
        for (AutoSlideRunnable runnable : autoSlides) {
            startAutoSlide(runnable);
        }
    }

    // ===== Polls =====

    /**
     * A poll box: loader first, then the poll's options once Poll/get answers.
     */
    public final View createPollLoader(PollLoaderVal loaderVal) {
        // The task builds the box in its constructor, and this first run starts the request, so
        // the box is returned with its loader showing.
        PollLoadTask task = new PollLoadTask(this, loaderVal.getId());
        task.run();
        return wrap(task.root, loaderVal.getMargin(), loaderVal.getMarginBottom());
    }

    /**
     * Views of one poll box and the lists of its option views, kept for the callbacks.
     */
    public static final class PollLoadTask implements Runnable {
        public final FormScreen screen;
        public final String pollId;
        /**
         * The box's root, returned to createPollLoader.
         */
        public final LinearLayout root;
        public final AVLoadingIndicatorView pollLoadingIndicator;
        /**
         * The same object as pollLoadingIndicator.
         */
        public final AVLoadingIndicatorView loadingIndicator;
        /**
         * The header's third child; renderPoll finds it there by index.
         */
        public final AVLoadingIndicatorView refreshLoader;
        public final LinearLayout errorLayout;
        public final TextView errorTitle;
        public final TextView errorMessage;
        public final TextView retryButton;
        public final LinearLayout pollItemViews;
        /**
         * Empty until the poll loads; renderPoll sets the title.
         */
        public final TextView pollTitleViews;
        /**
         * Hidden until a poll renders, then used as the refresh button.
         */
        public final IconicsImageView statusIcon;
        // Per option: the row, its percent text, its bar and its "your vote" mark
        public final ArrayList<LinearLayout> voteLists = new ArrayList<>();
        public final ArrayList<TextView> voterLists = new ArrayList<>();
        public final ArrayList<View> voteLists2 = new ArrayList<>();
        public final ArrayList<IconicsImageView> voteLists3 = new ArrayList<>();
        /**
         * Each option's title view, in the same order as the other lists.
         */
        public final ArrayList<TextView> voterLists2 = new ArrayList<>();
        /**
         * Each option's hidden loader, in the same order.
         */
        public final ArrayList<AVLoadingIndicatorView> statusLists = new ArrayList<>();

        public PollLoadTask(FormScreen screen, String pollId) {
            this.screen = screen;
            this.pollId = pollId;
            AppCompatActivity activity = screen.activity;
            root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(AppUtil.dpToPx(12), AppUtil.dpToPx(12), AppUtil.dpToPx(12), AppUtil.dpToPx(12));
            root.setBackgroundColor(AppUtil.getThemedColor(screen.appConfig, activity, screen.isDarkTheme, screen.appConfig.getAppEnvironmentBoxesBackgroundColor(), 3));
            LinearLayout header = new LinearLayout(activity);
            header.setGravity(Gravity.CENTER_VERTICAL);
            pollTitleViews = screen.newText("", "", "700");
            header.addView(pollTitleViews, new LinearLayout.LayoutParams(0, -2, 1));
            statusIcon = new IconicsImageView(activity, null);
            // Given a refresh icon here but kept hidden until renderPoll shows it.
            statusIcon.setIcon(AppUtil.getIcon("refresh"));
            statusIcon.setVisibility(View.GONE);
            // The header order matters: title, status icon, then the refresh loader at index 2.
            header.addView(statusIcon, new LinearLayout.LayoutParams(AppUtil.dpToPx(22), AppUtil.dpToPx(22)));
            refreshLoader = new AVLoadingIndicatorView(activity, null);
            refreshLoader.setVisibility(View.GONE);
            header.addView(refreshLoader, new LinearLayout.LayoutParams(AppUtil.dpToPx(22), AppUtil.dpToPx(22)));
            root.addView(header);
            pollLoadingIndicator = new AVLoadingIndicatorView(activity, null);
            // Both fields name one loader, so showing or hiding either affects the same view.
            loadingIndicator = pollLoadingIndicator;
            root.addView(pollLoadingIndicator, new LinearLayout.LayoutParams(AppUtil.dpToPx(32), AppUtil.dpToPx(32)));
            pollItemViews = new LinearLayout(activity);
            pollItemViews.setOrientation(LinearLayout.VERTICAL);
            root.addView(pollItemViews);
            errorLayout = new LinearLayout(activity);
            errorLayout.setOrientation(LinearLayout.VERTICAL);
            errorLayout.setVisibility(View.GONE);
            errorTitle = screen.newText("", "", "700");
            errorMessage = screen.newText("", "", "400");
            retryButton = screen.newText(screen.appText.getRetry(), screen.appConfig.getMainAppElementsColor(), "700");
            retryButton.setPadding(0, AppUtil.dpToPx(8), 0, 0);
            errorLayout.addView(errorTitle);
            errorLayout.addView(errorMessage);
            errorLayout.addView(retryButton);
            root.addView(errorLayout);
            // Retry simply reruns run(), which hides the error and asks again.
            retryButton.setOnClickListener(new ClickAction() {
                @Override
                public void onAction() {
                    run();
                }
            });
        }

        @Override
        public final void run() {
            // Every request, the first or a retry, first hides any earlier error and shows the
            // loader.
            errorLayout.setVisibility(View.GONE);
            pollLoadingIndicator.setVisibility(View.VISIBLE);
            // The callback gets this task, so it reaches every view and list kept here.
            screen.onlineDao.getPoll(pollId, new PollResultCallback(this));
        }
    }

    /**
     * Builds the option rows of a loaded poll. A tap on a row votes for it; the refresh icon
     * reloads the results.
     */
    public static void renderPoll(FormScreen screen, FullPollVal poll, ArrayList voteLists, ArrayList voterLists,
                                  ArrayList voteLists2, ArrayList voteLists3, ArrayList voterLists2, ArrayList statusLists,
                                  IconicsImageView statusIcon, LinearLayout pollItemViews, TextView pollTitleViews) {
        AppCompatActivity activity = screen.activity;
        // The loaded poll is cached by its id, replacing an earlier entry for the same id.
        screen.pollCache.put(poll.getPoll().getId(), poll);
        pollTitleViews.setText(poll.getPoll().getTitle());
        // Old option views and all six lists are cleared, so a reload rebuilds them from scratch.
        pollItemViews.removeAllViews();
        voteLists.clear();
        voterLists.clear();
        voteLists2.clear();
        voteLists3.clear();
        voterLists2.clear();
        statusLists.clear();
        // One row per option, and each of the six lists gains one entry per option, so index i
        // means the same option in all of them.
        for (PollItem item : poll.getPollItems()) {
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(0, AppUtil.dpToPx(6), 0, AppUtil.dpToPx(6));
            LinearLayout line = new LinearLayout(activity);
            line.setGravity(Gravity.CENTER_VERTICAL);
            IconicsImageView mark = new IconicsImageView(activity, null);
            mark.setIcon(AppUtil.getIcon("check"));
            mark.setVisibility(View.GONE);
            line.addView(mark, new LinearLayout.LayoutParams(AppUtil.dpToPx(18), AppUtil.dpToPx(18)));
            TextView title = screen.newText(item.getTitle(), "", "400");
            line.addView(title, new LinearLayout.LayoutParams(0, -2, 1));
            TextView percent = screen.newText("", "", "400");
            line.addView(percent);
            AVLoadingIndicatorView loading = new AVLoadingIndicatorView(activity, null);
            loading.setVisibility(View.GONE);
            line.addView(loading, new LinearLayout.LayoutParams(AppUtil.dpToPx(18), AppUtil.dpToPx(18)));
            row.addView(line);
            LinearLayout barRow = new LinearLayout(activity);
            // The bar row sums to 100, so a bar weight of n fills n percent; each bar starts at 0.
            barRow.setWeightSum(100);
            View bar = new View(activity);
            bar.setBackgroundColor(AppUtil.parseColor(screen.appConfig.getMainAppElementsColor()));
            barRow.addView(bar, new LinearLayout.LayoutParams(0, AppUtil.dpToPx(4), 0));
            row.addView(barRow, new LinearLayout.LayoutParams(-1, AppUtil.dpToPx(4)));
            pollItemViews.addView(row);
            voteLists.add(row);
            voterLists.add(percent);
            voteLists2.add(bar);
            voteLists3.add(mark);
            voterLists2.add(title);
            statusLists.add(loading);
            // Each vote task gets its option, its loader and the shared lists, so it can redraw
            // every option.
            row.setOnClickListener(new PollVoteClickTask(screen, poll.getPoll(), loading, item, pollTitleViews,
                    voteLists, voterLists, voteLists2, voteLists3, statusIcon));
        }
        statusIcon.setVisibility(View.VISIBLE);
        // The refresh loader is the header's third child, after the title and this icon, as
        // PollLoadTask built it.
        AVLoadingIndicatorView refreshLoader = (AVLoadingIndicatorView) ((ViewGroup) statusIcon.getParent()).getChildAt(2);
        statusIcon.setOnClickListener(new PollSubmitTask(screen, statusIcon, refreshLoader, poll.getPoll(), pollTitleViews, voteLists, voterLists, voteLists2, voteLists3));
        // First drawn with results hidden, so the percent texts are blank.
        screen.updatePollView(false, null, poll, pollTitleViews, voteLists, voterLists, voteLists2, voteLists3, statusIcon);
        // The results show at once when the user has already voted
        if (screen.sessionManager.isLoggedIn()) {
            // The user id goes to stringParser's decryptAsync, and the callback receives the same
            // views and lists.
            screen.stringParser.decryptAsync(screen.sessionManager.getUserId(), new VoterSearchCallback(screen, poll.getPollItems(), poll,
                    pollTitleViews, voteLists, voterLists, voteLists2, voteLists3, statusIcon));
        }
    }

    /**
     * Shows each option's share of the votes (voters are a comma separated list) when results are
     * shown, animating the bars from the previous result; the user's own vote is marked.
     */
    public final void updatePollView(boolean showResults, FullPollVal oldPoll, FullPollVal poll, TextView titleView,
                                     List rows, List percentTexts, List bars, List marks, IconicsImageView statusIcon) {
        List<PollItem> items = poll.getPollItems();
        // The total is the sum of voter counts over all options.
        int total = 0;
        for (PollItem item : items) {
            total += countVoters(item.getVoters());
        }
        String userId = sessionManager.getUserId();
        // Bounded by both the options and the rows, so lists of different length cannot overrun.
        for (int i = 0; i < items.size() && i < rows.size(); i++) {
            TextView percentText = (TextView) percentTexts.get(i);
            View bar = (View) bars.get(i);
            IconicsImageView mark = (IconicsImageView) marks.get(i);
            // With results hidden, only the percent text is cleared; bars and marks keep their
            // state.
            if (!showResults) {
                percentText.setText("");
                continue;
            }
            // With 3 and 1 voters the total is 4, so the options go to 75 and 25 percent; with no
            // votes at all every option gets 0.
            float to = total == 0 ? 0 : countVoters(items.get(i).getVoters()) * 100f / total;
            // With no old result, or for an option the old result lacks, the bar animates from 0.
            float from = 0;
            if (oldPoll != null && i < oldPoll.getPollItems().size()) {
                int oldTotal = 0;
                for (PollItem item : oldPoll.getPollItems()) {
                    oldTotal += countVoters(item.getVoters());
                }
                from = oldTotal == 0 ? 0 : countVoters(oldPoll.getPollItems().get(i).getVoters()) * 100f / oldTotal;
            }
            // Animates for 600 ms from the old share to the new one; the listener gets each value
            // for this option's text and bar.
            ValueAnimator animator = ValueAnimator.ofFloat(from, to);
            animator.setDuration(600);
            animator.addUpdateListener(new ProgressAnimatorListener(this, percentText, bar));
            animator.start();
            // The mark shows only for a non-empty user id that matches this option's voter list.
            mark.setVisibility(!userId.equals("") && AppUtil.isVoterMatch(userId, items.get(i).getVoters()) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Splits on commas and counts the non-blank pieces: "4,9, ,12" counts 3, and an empty string
     * counts 0.
     */
    public static int countVoters(String voters) {
        int count = 0;
        for (String voter : voters.split(",")) {
            if (!voter.trim().equals("")) {
                count++;
            }
        }
        return count;
    }

    // ===== Forms =====

    /**
     * A form box: loader first, then the form's fields once Form/get answers.
     */
    public final View createFormLoader(FormLoaderVal loaderVal, String formResubmit, String formOrderId) {
        // The holder builds the box and keeps the resubmit and order id strings for the submit
        // step.
        FormHolder holder = new FormHolder(this, formResubmit, formOrderId);
        // Retry hides the error, shows the loader and asks again with a fresh callback on the same
        // holder.
        holder.errorFooter.setOnClickListener(new ClickAction() {
            @Override
            public void onAction() {
                holder.errorLayout.setVisibility(View.GONE);
                holder.loader.setVisibility(View.VISIBLE);
                onlineDao.getForm(loaderVal.getId(), new FormSubmitCallback(holder));
            }
        });
        // The first request starts at once, and the box is returned with only its loader showing.
        onlineDao.getForm(loaderVal.getId(), new FormSubmitCallback(holder));
        return wrap(holder.container, loaderVal.getMargin(), loaderVal.getMarginBottom());
    }

    /**
     * Views of one form box, kept for the load callback.
     */
    public static final class FormHolder {
        public final FormScreen screen;
        /**
         * The outer box returned to createFormLoader; it holds the loader, the error block and the
         * form body, in that order.
         */
        public final LinearLayout container;
        public final AVLoadingIndicatorView loader;
        /**
         * The same object as loader.
         */
        public final AVLoadingIndicatorView submitLoader;
        public final LinearLayout errorLayout;
        public final TextView errorText;
        public final TextView errorMessage;
        /**
         * The retry text; createFormLoader gives it its click.
         */
        public final TextView errorFooter;
        // The box's parts: title, description, fields, price, submit button and the result footer
        public final TextView labels;
        /**
         * The form description, hidden by populateForm when it is blank.
         */
        public final TextView hints;
        /**
         * The parent of the field rows, with one child per form item in item order.
         */
        public final LinearLayout fieldViews;
        /**
         * The price row holding the final_price text.
         */
        public final LinearLayout inputs;
        /**
         * The submit card; populateForm gives it the FormSubmitTask click.
         */
        public final CardView buttons;
        public final TextView submitButton;
        /**
         * A hidden loader beside the submit text, inside the submit card.
         */
        public final AVLoadingIndicatorView counters;
        /**
         * The result footer row with an icon and two texts, hidden until used.
         */
        public final LinearLayout dates;
        public final IconicsImageView images;
        public final TextView attachments;
        public final TextView radios;
        /**
         * Holds formResubmit, passed on to FormSubmitTask.
         */
        public final String validators;
        /**
         * Holds formOrderId, passed on to FormSubmitTask.
         */
        public final String errors;
        /**
         * The form body, hidden until a form loads: title, description, fields, price, submit card
         * and footer.
         */
        public final LinearLayout spinners;
        /**
         * The centred row inside the submit card holding the submit text and its loader.
         */
        public final LinearLayout checkBoxes;

        public FormHolder(FormScreen screen, String formResubmit, String formOrderId) {
            this.screen = screen;
            AppCompatActivity activity = screen.activity;
            container = new LinearLayout(activity);
            container.setOrientation(LinearLayout.VERTICAL);
            container.setPadding(AppUtil.dpToPx(12), AppUtil.dpToPx(12), AppUtil.dpToPx(12), AppUtil.dpToPx(12));
            loader = new AVLoadingIndicatorView(activity, null);
            submitLoader = loader;
            container.addView(loader, new LinearLayout.LayoutParams(AppUtil.dpToPx(32), AppUtil.dpToPx(32)));
            errorLayout = new LinearLayout(activity);
            errorLayout.setOrientation(LinearLayout.VERTICAL);
            errorLayout.setVisibility(View.GONE);
            errorText = screen.newText("", "", "700");
            errorMessage = screen.newText("", "", "400");
            errorFooter = screen.newText(screen.appText.getRetry(), screen.appConfig.getMainAppElementsColor(), "700");
            errorLayout.addView(errorText);
            errorLayout.addView(errorMessage);
            errorLayout.addView(errorFooter);
            container.addView(errorLayout);
            spinners = new LinearLayout(activity);
            spinners.setOrientation(LinearLayout.VERTICAL);
            spinners.setVisibility(View.GONE);
            container.addView(spinners);
            labels = screen.newText("", "", "700");
            hints = screen.newText("", "", "400");
            spinners.addView(labels);
            spinners.addView(hints);
            fieldViews = new LinearLayout(activity);
            // PostActivity finds a picked file's row under this id
            fieldViews.setId(R.id.form_fields_root);
            fieldViews.setOrientation(LinearLayout.VERTICAL);
            spinners.addView(fieldViews);
            inputs = new LinearLayout(activity);
            TextView finalPrice = screen.newText("", "", "700");
            finalPrice.setId(R.id.final_price);
            // The price tag starts as the string "0"; populateForm overwrites it with the form's
            // price.
            finalPrice.setTag(R.id.tag_form_final_price, "0");
            inputs.addView(finalPrice);
            spinners.addView(inputs);
            buttons = new CardView(activity, null);
            buttons.setRadius(AppUtil.dpToPx(8));
            checkBoxes = new LinearLayout(activity);
            checkBoxes.setGravity(Gravity.CENTER);
            checkBoxes.setPadding(0, AppUtil.dpToPx(10), 0, AppUtil.dpToPx(10));
            submitButton = screen.newText("", screen.appConfig.getAppOnButtonTextColor(), "700");
            counters = new AVLoadingIndicatorView(activity, null);
            counters.setVisibility(View.GONE);
            checkBoxes.addView(submitButton);
            checkBoxes.addView(counters, new LinearLayout.LayoutParams(AppUtil.dpToPx(24), AppUtil.dpToPx(24)));
            buttons.addView(checkBoxes);
            spinners.addView(buttons);
            dates = new LinearLayout(activity);
            dates.setGravity(Gravity.CENTER_VERTICAL);
            dates.setVisibility(View.GONE);
            images = new IconicsImageView(activity, null);
            attachments = screen.newText("", "", "400");
            radios = screen.newText("", "", "700");
            dates.addView(images, new LinearLayout.LayoutParams(AppUtil.dpToPx(24), AppUtil.dpToPx(24)));
            LinearLayout footerTexts = new LinearLayout(activity);
            footerTexts.setOrientation(LinearLayout.VERTICAL);
            footerTexts.addView(radios);
            footerTexts.addView(attachments);
            dates.addView(footerTexts);
            spinners.addView(dates);
            validators = formResubmit;
            errors = formOrderId;
        }
    }

    /**
     * Fills a loaded form: title, description, one row per field (read back by FormSubmitTask
     * through the ids root, type, title, required_star, edittext, min_char, date_val, spinner),
     * the price and the submit button.
     */
    public static void populateForm(FormScreen screen, LinearLayout container, FullFormVal form, LinearLayout fieldViews,
                                    LinearLayout inputs, TextView labels, LinearLayout spinners, LinearLayout checkBoxes,
                                    LinearLayout dates, IconicsImageView images, TextView attachments, TextView radios,
                                    CardView buttons, AVLoadingIndicatorView counters, TextView hints, String validators,
                                    String errors, TextView submitButton) {
        AppCompatActivity activity = screen.activity;
        // Shows the body; only the form's own parts are set here.
        spinners.setVisibility(View.VISIBLE);
        container.setBackgroundColor(AppUtil.getThemedColor(screen.appConfig, activity, screen.isDarkTheme, form.getBoxBgColor(), 3));
        labels.setText(form.getTitle());
        hints.setText(form.getDescription());
        hints.setVisibility(form.getDescription().trim().equals("") ? View.GONE : View.VISIBLE);
        // Earlier field rows are removed, so a reload does not duplicate them.
        fieldViews.removeAllViews();
        for (FormDataItem item : form.getData()) {
            fieldViews.addView(screen.createFormField(form, item));
        }
        // Runs once all rows exist, so a field that depends on a choice not yet made starts hidden
        // unless it names an empty code.
        screen.applyConditions(form, fieldViews);
        TextView finalPrice = inputs.findViewById(R.id.final_price);
        // A positive discounted price wins: off 4000 with price 5000 gives 4000, and off 0 gives
        // 5000.
        int price = form.getInitPriceOff() > 0 ? form.getInitPriceOff() : form.getInitPrice();
        finalPrice.setTag(R.id.tag_form_final_price, String.valueOf(price));
        // A price of zero or less hides the price row; the tag still holds the value.
        if (price > 0) {
            finalPrice.setText(AppUtil.formatPrice(screen.appConfig, price));
        } else {
            inputs.setVisibility(View.GONE);
        }
        buttons.setCardBackgroundColor(AppUtil.parseColor(form.getSendBtnColor()));
        submitButton.setText(form.getSendBtnText());
        buttons.setOnClickListener(new FormSubmitTask(screen, buttons, counters, submitButton, fieldViews, inputs, form,
                validators, errors, dates, images, attachments, radios));
        // Only active 1 keeps the submit button; any other value hides it and leaves the fields
        // visible.
        if (form.getActive() != 1) {
            buttons.setVisibility(View.GONE);
        }
    }

    /**
     * One field row. Text-like fields get an edit text, dates a picker, select fields a spinner,
     * file fields a picker, checkbox fields a box per value, a captcha its question, province_city
     * a province and a city spinner and map_location a map to tap; types this app has no input for
     * are sent back as "unsupported".
     */
    public final View createFormField(FullFormVal form, FormDataItem item) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // Every row has the id root, and the type and title views inside have fixed ids, so the
        // submit step can read any row the same way.
        root.setId(R.id.root);
        root.setPadding(0, AppUtil.dpToPx(6), 0, AppUtil.dpToPx(6));
        // The item's conditional operator rides on the row as a tag.
        root.setTag(R.id.tag_form_onditional_operator, item.getConditionalOperator());
        String type = item.getType();
        // textarea is handled as text, so the hidden type view reports "text"; the item's own type
        // is still checked below for the three-line minimum.
        if (type.equals("textarea")) {
            type = "text";
        }
        // A hidden view whose text, set at the end, tells the reader of the row which kind of
        // input it holds.
        TextView typeView = new TextView(activity);
        typeView.setId(R.id.type);
        typeView.setVisibility(View.GONE);
        root.addView(typeView);
        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = newText(item.getTitle(), form.getFieldsTextColor(), "700");
        title.setId(R.id.title);
        header.addView(title);
        IconicsImageView star = new IconicsImageView(activity, null);
        star.setId(R.id.required_star);
        star.setIcon(AppUtil.getIcon("asterisk"));
        star.setColorFilter(AppUtil.parseColor(appConfig.getAppRequiredStarColor()));
        // The star shows only when forced is exactly "1"; a null forced counts as not required.
        star.setVisibility("1".equals(item.getForced()) ? View.VISIBLE : View.GONE);
        header.addView(star, new LinearLayout.LayoutParams(AppUtil.dpToPx(10), AppUtil.dpToPx(10)));
        root.addView(header);
        // a captcha's description is its question
        if (!type.equals("captcha") && item.getDescription() != null && !item.getDescription().trim().equals("")) {
            TextView description = newText(item.getDescription(), form.getFieldsHintColor(), "400");
            description.setId(R.id.description);
            root.addView(description);
        }
        switch (type) {
            case "text":
            case "phone":
            case "email":
            case "password":
            case "number":
            case "number2": {
                EditText editText = newEditText(form, item);
                editText.setText(item.getDefaultValue());
                // number, number2 and phone get numeric keypads, phone its own; email and password
                // get their text variations.
                if (type.equals("number") || type.equals("number2") || type.equals("phone")) {
                    editText.setInputType(type.equals("phone") ? InputType.TYPE_CLASS_PHONE : InputType.TYPE_CLASS_NUMBER);
                } else if (type.equals("email")) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                } else if (type.equals("password")) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // The password input type can change the typeface, so the default typeface is
                    // set again after it.
                    editText.setTypeface(Typeface.DEFAULT);
                } else if (item.getType().equals("textarea")) {
                    editText.setMinLines(3);
                }
                // A positive maxchar caps the length while typing, so 10 stops input at ten
                // characters; zero leaves no cap.
                if (AppUtil.parseInt(item.getMaxchar()) > 0) {
                    editText.setFilters(new android.text.InputFilter[]{new android.text.InputFilter.LengthFilter(AppUtil.parseInt(item.getMaxchar()))});
                }
                root.addView(editText);
                // The minimum length travels as hidden text for the submit step to check.
                TextView minChar = new TextView(activity);
                minChar.setId(R.id.min_char);
                minChar.setText(item.getMinchar());
                minChar.setVisibility(View.GONE);
                root.addView(minChar);
                break;
            }
            case "date_fa":
            case "date_en": {
                // Shows the hint until a date is picked; the hidden date_val holds the raw value
                // that is read back.
                TextView dateShow = newText(item.getHint(), form.getFieldsHintColor(), "400");
                dateShow.setId(R.id.date_show);
                dateShow.setPadding(0, AppUtil.dpToPx(8), 0, AppUtil.dpToPx(8));
                TextView dateVal = new TextView(activity);
                dateVal.setId(R.id.date_val);
                dateVal.setVisibility(View.GONE);
                root.addView(dateShow);
                root.addView(dateVal);
                dateShow.setOnClickListener(new ClickAction() {
                    @Override
                    public void onAction() {
                        Calendar now = Calendar.getInstance();
                        // The picker opens on today's date.
                        new DatePickerDialog(activity, (picker, year, month, day) -> {
                            // The picker's month is zero-based: month 2 and day 5 become -03-05 in
                            // a yyyy-MM-dd string.
                            String date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
                            dateVal.setText(date);
                            dateShow.setText(AppUtil.formatDate(appConfig, date));
                        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
                    }
                });
                break;
            }
            case "select":
            case "select2": {
                // The values are turned into JSON and parsed back as FormValItem, whose texts fill
                // the spinner.
                List<FormValItem> values = FormValItem.fromJsonArray(new json.JsonMapper().toJson(item.getVal()));
                ArrayList<String> texts = new ArrayList<>();
                for (FormValItem value : values) {
                    texts.add(value.getText());
                }
                AlmelixSpinner spinner = new AlmelixSpinner(activity, null);
                spinner.setId(R.id.spinner);
                // The same JSON is kept on the spinner, so applyConditions can map the selected
                // index back to an item code.
                spinner.setTag(R.id.tag_spinner_val, new json.JsonMapper().toJson(item.getVal()));
                spinner.initialize(sessionManager, rootConfig, container, activity, texts, item.getTitle(), item.getHint(), isDarkTheme);
                // Each pick reruns the visibility rules over the whole form, using this row's
                // parent, the field list.
                spinner.onItemSelectListener = (index, text) -> applyConditions(form, (LinearLayout) root.getParent());
                root.addView(spinner);
                break;
            }
            case "file": {
                // The pick comes back to PostActivity (request 10101), which finds this row by
                // its tag, uploads the file and puts the file's url in file_val.
                String tag = "form_file_" + item.getIdCode();
                // The row itself carries the tag so the result handler can find it.
                root.setTag(tag);
                LinearLayout fileWrapper = new LinearLayout(activity);
                fileWrapper.setId(R.id.file_wrapper);
                fileWrapper.setGravity(Gravity.CENTER_VERTICAL);
                fileWrapper.setPadding(0, AppUtil.dpToPx(8), 0, AppUtil.dpToPx(8));
                IconicsImageView fileIcon = new IconicsImageView(activity, null);
                fileIcon.setId(R.id.file_ic);
                fileIcon.setIcon(AppUtil.getIcon("attach_file"));
                fileWrapper.addView(fileIcon, new LinearLayout.LayoutParams(AppUtil.dpToPx(22), AppUtil.dpToPx(22)));
                AVLoadingIndicatorView fileLoading = new AVLoadingIndicatorView(activity, null);
                fileLoading.setId(R.id.file_loading);
                fileLoading.setVisibility(View.GONE);
                fileWrapper.addView(fileLoading, new LinearLayout.LayoutParams(AppUtil.dpToPx(22), AppUtil.dpToPx(22)));
                LinearLayout fileTextWrapper = new LinearLayout(activity);
                fileTextWrapper.setId(R.id.file_text_wrapper);
                fileTextWrapper.setGravity(Gravity.START);
                TextView fileText = newText("انتخاب فایل", form.getFieldsTextColor(), "400");
                fileText.setId(R.id.file_text);
                fileTextWrapper.addView(fileText);
                fileWrapper.addView(fileTextWrapper, new LinearLayout.LayoutParams(0, -2, 1));
                IconicsImageView uploadCheck = new IconicsImageView(activity, null);
                uploadCheck.setId(R.id.file_upload_check);
                uploadCheck.setIcon(AppUtil.getIcon("check"));
                uploadCheck.setVisibility(View.GONE);
                fileWrapper.addView(uploadCheck, new LinearLayout.LayoutParams(AppUtil.dpToPx(22), AppUtil.dpToPx(22)));
                IconicsImageView fileDelete = new IconicsImageView(activity, null);
                fileDelete.setId(R.id.file_delete);
                fileDelete.setIcon(AppUtil.getIcon("delete"));
                fileDelete.setVisibility(View.GONE);
                fileWrapper.addView(fileDelete, new LinearLayout.LayoutParams(AppUtil.dpToPx(22), AppUtil.dpToPx(22)));
                TextView fileVal = new TextView(activity);
                fileVal.setId(R.id.file_val);
                fileVal.setVisibility(View.GONE);
                root.addView(fileWrapper);
                root.addView(fileVal);
                fileWrapper.setOnClickListener(new ClickAction() {
                    @Override
                    public void onAction() {
                        // the result handler reads the row's tag and the size limit (MB) from the screen's intent
                        activity.getIntent().putExtra("layoutTag", tag);
                        activity.getIntent().putExtra("maxSize", item.getMaxSize());
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");
                        activity.startActivityForResult(Intent.createChooser(intent, "Select File"), 10101);
                    }
                });
                // The delete icon puts the picker views back to their unpicked state.
                fileDelete.setOnClickListener(new ResetFilePickerViews(fileVal, uploadCheck, fileIcon, fileText, fileDelete, fileWrapper, fileTextWrapper));
                break;
            }
            case "checkbox":
            case "checkbox2": {
                // checkbox sends the checked titles, checkbox2 the checked values' tags
                FlexboxLayout flexRoot = new FlexboxLayout(activity);
                flexRoot.setId(R.id.flex_root);
                for (FormValItem value : FormValItem.fromJsonArray(new json.JsonMapper().toJson(item.getVal()))) {
                    LinearLayout checkboxItem = new LinearLayout(activity);
                    checkboxItem.setGravity(Gravity.CENTER_VERTICAL);
                    checkboxItem.setPaddingRelative(0, 0, AppUtil.dpToPx(12), 0);
                    AppCompatCheckBox checkbox = new AppCompatCheckBox(activity, null);
                    checkbox.setId(R.id.checkbox);
                    // Each box carries its item code, text and cond value as tags for the submit
                    // step.
                    checkbox.setTag(R.id.tag_checkbox_item_code, value.getItemCode());
                    checkbox.setTag(R.id.tag_checkbox_item_text, value.getText());
                    checkbox.setTag(R.id.tag_checkbox_val, value.getCondVal());
                    TextView valueTitle = newText(value.getText(), form.getFieldsTextColor(), "400");
                    valueTitle.setId(R.id.title);
                    checkboxItem.addView(checkbox);
                    checkboxItem.addView(valueTitle);
                    flexRoot.addView(checkboxItem);
                }
                root.addView(flexRoot);
                break;
            }
            case "captcha": {
                // the hidden answer is the product of the two numbers asked, as on a reset
                int first = AppUtil.randomInt(2, 5);
                int second = AppUtil.randomInt(1, 7);
                TextView question = newText(AppUtil.localizeNumbers(appConfig, String.format(appText.getMultiplyXInXIs(), first, second)), form.getFieldsTextColor(), "400");
                question.setId(R.id.description);
                TextView answer = new TextView(activity);
                answer.setId(R.id.answer);
                // With 3 and 4 the question is built from 3 and 4, and the hidden answer is "12".
                answer.setText(String.valueOf(first * second));
                answer.setVisibility(View.GONE);
                EditText editText = newEditText(form, item);
                // The answer box takes digits only.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                root.addView(question);
                root.addView(answer);
                root.addView(editText);
                break;
            }
            case "province_city": {
                // the shipping address dialog's lists: the cities follow the chosen province
                List<Province> provinces = Province.fromJsonArray(AppUtil.readAssetFile(activity, "provinces.json"));
                List<City> cities = City.fromJsonArray(AppUtil.readAssetFile(activity, "cities.json"));
                ArrayList<String> provinceNames = new ArrayList<>();
                for (Province province : provinces) {
                    provinceNames.add(province.getName());
                }
                // Starts empty, so the city spinner shows its empty-list message until a province
                // is picked.
                ArrayList<String> cityNames = new ArrayList<>();
                AlmelixSpinner provinceSpinner = new AlmelixSpinner(activity, null);
                provinceSpinner.setId(R.id.spinner_province);
                provinceSpinner.initialize(sessionManager, rootConfig, container, activity, provinceNames, appText.getProvince(), "", isDarkTheme);
                AlmelixSpinner citySpinner = new AlmelixSpinner(activity, null);
                citySpinner.setId(R.id.spinner_city);
                citySpinner.initialize(sessionManager, rootConfig, container, activity, cityNames, appText.getCity(), "", isDarkTheme);
                citySpinner.setMessageWhenListIsEmpty(appText.getPleaseSelectProvinceFirst());
                // A province pick clears the city display and refills the same cityNames list that
                // was given to the city spinner, in place, with the cities whose province id
                // matches.
                provinceSpinner.onItemSelectListener = (index, text) -> {
                    int provinceId = AppUtil.findProvinceId(text, provinces);
                    citySpinner.resetDisplay();
                    cityNames.clear();
                    for (City city : cities) {
                        if (city.getProvinceId() == provinceId) {
                            cityNames.add(city.getName());
                        }
                    }
                };
                root.addView(provinceSpinner);
                root.addView(citySpinner);
                break;
            }
            case "map_location": {
                // a tap marks the point under it and keeps it as "lat,lng"
                MapView mapView = new MapView(activity);
                mapView.setId(R.id.map_view);
                TextView selectedData = newText("", form.getFieldsTextColor(), "400");
                selectedData.setId(R.id.map_selected_data);
                GestureDetector taps = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent event) {
                        // Returning true on down lets the detector follow the rest of the gesture
                        // and report the single tap.
                        return true;
                    }

                    @Override
                    public boolean onSingleTapUp(MotionEvent event) {
                        GeoPoint point = (GeoPoint) mapView.getProjection().fromPixels((int) event.getX(), (int) event.getY());
                        Marker marker = new Marker(mapView);
                        marker.setPosition(point);
                        // Clearing the overlays leaves one marker, at the latest tap.
                        mapView.getOverlays().clear();
                        mapView.getOverlays().add(marker);
                        mapView.invalidate();
                        // Locale.US keeps a dot as the decimal mark, giving text such as
                        // 12.345678,-1.500000.
                        selectedData.setText(String.format(Locale.US, "%.6f,%.6f", point.getLatitude(), point.getLongitude()));
                        return true;
                    }
                });
                mapView.setOnTouchListener((view, event) -> taps.onTouchEvent(event));
                root.addView(mapView, new LinearLayout.LayoutParams(-1, AppUtil.dpToPx(200)));
                root.addView(selectedData);
                break;
            }
            case "hidden_item":
                // Hidden rows are never shown, and applyConditions skips them too.
                root.setVisibility(View.GONE);
                break;
            default:
                // Any other type gets only its header and is marked unsupported.
                type = "unsupported";
                break;
        }
        // Written last, so the rewritten type ("text" or "unsupported") is the one stored.
        typeView.setText(type);
        return root;
    }

    /**
     * Shows a field that names a related field only while the item chosen there has the code it
     * names (visible_if_field_value_code); hidden fields are neither checked nor sent.
     */
    public final void applyConditions(FullFormVal form, LinearLayout fieldViews) {
        // Relies on fieldViews holding one row per form item in the same order, as populateForm
        // builds it.
        List<FormDataItem> items = form.getData();
        for (int i = 0; i < items.size(); i++) {
            String related = items.get(i).getVisiblityRelatedFieldIdCode();
            // Fields with no related id, and hidden_item fields, are left as they are.
            if (related == null || related.trim().equals("") || items.get(i).getType().equals("hidden_item")) {
                continue;
            }
            String chosen = "";
            // Finds the related field's row by id code and reads its spinner; a row without a
            // spinner gives nothing.
            for (int j = 0; j < items.size(); j++) {
                AlmelixSpinner spinner = fieldViews.getChildAt(j).findViewById(R.id.spinner);
                if (items.get(j).getIdCode().equals(related) && spinner != null && spinner.isSelected()) {
                    // The selected index is mapped through the JSON kept on the spinner to that
                    // value's item code.
                    chosen = FormValItem.fromJsonArray((String) spinner.getTag(R.id.tag_spinner_val)).get(spinner.getSelectedItemIndex()).getItemCode();
                }
            }
            // Visible only on an exact match. With nothing selected the chosen code is empty, so
            // such a field stays hidden unless it names an empty code.
            fieldViews.getChildAt(i).setVisibility(chosen.equals(items.get(i).getVisibleIfFieldValueCode()) ? View.VISIBLE : View.GONE);
        }
    }

    // ===== Click hooks of the adapters =====

    /**
     * Grid cells open their slide's intent (SlideClickListener2).
     */
    public static final class GridSlideCallback implements GridAdapter.GridCallback {
        public final FormScreen screen;
        /**
         * The grid's data list, kept for the tapped cell's action.
         */
        public final List slides;

        public GridSlideCallback(FormScreen screen, List slides) {
            this.screen = screen;
            this.slides = slides;
        }
    }

    /**
     * Subcategory cards open their category (CategoryItemClickListener).
     */
    public static final class SubCategoryItemListener implements CategoryAdapter.CategoryClickListener {
        public final FormScreen formScreen;
        /**
         * The box around the category list, built in createLineCatsByCat.
         */
        public final View layout;
        /**
         * Only the subcategories of the row's category, in config order.
         */
        public final List categories;

        public SubCategoryItemListener(FormScreen formScreen, View layout, List categories) {
            this.formScreen = formScreen;
            this.layout = layout;
            this.categories = categories;
        }
    }
}
