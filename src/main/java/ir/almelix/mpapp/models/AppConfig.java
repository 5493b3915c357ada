/*
 * Holds the server's root-config settings as private string fields that are read only through
 * getters. The class never parses, validates or defaults a value. It has no setter and no explicit
 * constructor, and nothing here assigns a field. Only reflection, as a JSON binder uses, can fill
 * them, and any field the sent data lacks stays null. Each caller turns the strings into colours,
 * sizes, counts or switches on its own, so each caller also owns its fallback for null or
 * malformed text.
 */
package ir.almelix.mpapp.models;

/**
 * The app settings the server sends in the root config. Every value is the raw string sent, so
 * flags read "1" or "0".
 */
public class AppConfig {

    /**
     * Fields are kept in alphabetical order, and the getters below follow the same order, so a new
     * field and its getter belong at the same sorted spot in each list. Under name-matching
     * binding, the field name is the only link to the sent key. Renaming one without mapping the
     * old key leaves its getter returning null.
     */
    private String accountBackgroundColor;
    private String accountHeaderImage;
    /**
     * Colour settings are handed out unparsed. A caller that feeds null or unreadable text to a
     * colour parser gets that parser's failure, not a default. Android's Color.parseColor, for
     * instance, throws IllegalArgumentException on text it cannot read.
     */
    private String actionBarColor;
    /**
     * The three action-bar option slots are independent triples of icon code, intent data and
     * intent type. The unnumbered slot sorts after slots 2 and 3 only because of the alphabetical
     * order. Type and data must be taken from the same slot, or the icon of one slot opens the
     * action of another.
     */
    private String actionBarOption2IconCode;
    private String actionBarOption2IntentData;
    /**
     * Each IntentType/IntentData pair has the shape of the two strings IntentLauncher.launch
     * takes, as in the quiz listener's launch("125", quizId). Whether a given pair reaches that
     * call is decided by its caller.
     */
    private String actionBarOption2IntentType;
    private String actionBarOption3IconCode;
    private String actionBarOption3IntentData;
    private String actionBarOption3IntentType;
    private String actionBarOptionIconCode;
    private String actionBarOptionIntentData;
    private String actionBarOptionIntentType;
    private String addToFavoritePosts;
    /**
     * The amazing-discount colours come in light and Dark pairs. Nothing here picks between them
     * by theme, so a caller drawing in dark mode must call the Dark getter itself.
     */
    private String alreadyBoughtThisProductBackgroundColor;
    private String alreadyBoughtThisProductButtonColor;
    private String amazingDiscountBoxBackgroundColor;
    private String amazingDiscountBoxBackgroundColorDark;
    private String amazingDiscountIconCode;
    private String amazingDiscountTextColor;
    private String amazingDiscountTextColorDark;
    /**
     * Calendar settings are passed on as sent. Which values are meaningful is decided by the code
     * that reads them.
     */
    private String appCalendarShowMonthType;
    private String appCalendarType;
    /**
     * A switch like the others. Test it with "1".equals(value) rather than value.equals("1"),
     * because the first form is false on null while the second throws NullPointerException.
     */
    private String appDebugMode;
    /**
     * The app-wide palette for backgrounds, texts, boxes, dialogs and ticket replies. Every entry
     * is an unparsed colour string, as above.
     */
    private String appEnvironmentActiveColor;
    private String appEnvironmentBackgroundOfDialogs;
    private String appEnvironmentBackgroundOfTextsColor;
    private String appEnvironmentBoxesBackgroundColor;
    /**
     * A size held as text. A caller must parse it before use, and Integer.parseInt throws
     * NumberFormatException on null, on empty text and on text such as "8.5".
     */
    private String appEnvironmentCardRadius;
    private String appEnvironmentClickableTextsColor;
    private String appEnvironmentCommentBoxesBackgroundColor;
    private String appEnvironmentDeleteBackgroundColor;
    private String appEnvironmentHeaderTextsColor;
    private String appEnvironmentInactiveColor;
    private String appEnvironmentMainBackgroundColor;
    private String appEnvironmentSearchBoxEtBackgroundColor;
    private String appEnvironmentTextColor;
    private String appEnvironmentTicketsAdminReplyBoxColor;
    private String appEnvironmentTicketsUserReplyBoxColor;
    private String appEnvironmentTransparentTextColor;
    private String appEnvironmentUnpaidColor;
    /**
     * Intro-screen colours, image and two switches. The two switches are read independently of
     * each other.
     */
    private String appIndicatorColor;
    private String appIndicatorSelectedColor;
    private String appIntroActiveEnterBtnOnEnd;
    private String appIntroEnterBtnColor;
    private String appIntroFullscreenImage;
    private String appIntroNavigationColor;
    private String appIntroTextColor;
    private String appIntroUserCanSkip;
    /**
     * A selector passed through verbatim. Comparing it with == checks identity, not content, so a
     * match needs equals.
     */
    private String appLayoutsDirection;
    private String appLogo;
    private String appName;
    private String appOnButtonTextColor;
    private String appRequiredStarColor;
    /**
     * This field is separate from userCanChangeDarkTheme further down. Each holds its own sent
     * value, and nothing here makes one depend on the other.
     */
    private String appStartWithDarkTheme;
    private String audioEmphasisColor;
    /**
     * Audio player switches, plus a jump setting. The jump setting is text like the rest and needs
     * parsing before any seek arithmetic.
     */
    private String audioPlayerAutoPlayNextAudioOnFinish;
    private String audioPlayerSkipsOption;
    private String audioPlayerSkipsOptionJumpToPos;
    private String backArrowIconCode;
    /**
     * Key text handed out exactly as sent. This class neither checks its form nor decodes it, so
     * any validation falls to the code that uses the key.
     */
    private String bazaarGatewayRsaKey;
    private String breadcrumbBackgroundColor;
    private String breadcrumbIconCode;
    private String breadcrumbIconColor;
    private String breadcrumbTextColor;
    /**
     * A global size for account-page badges. AccountItemsItem carries only per-entry badge
     * colours, so this size applies alike to every entry a caller draws with it.
     */
    private String bubbleSizeInAccount;
    private String buyBtnColor;
    private String buyBtnIcon;
    /**
     * Cart screen icons and colours. The Icon and IconColor fields are separate strings, so an
     * icon without a sent colour yields a null colour that the caller must handle.
     */
    private String cartDeleteItemIcon;
    private String cartDeliverHeaderIcon;
    private String cartDeliverHeaderIconColor;
    private String cartEmptyButtonColor;
    private String cartEmptyButtonIntentData;
    private String cartEmptyButtonIntentType;
    private String cartEmptyIcon;
    private String cartEmptyIconColor;
    /**
     * Cart switches, including the order-note switch and the two quantity-changer switches. Each
     * is read on its own.
     */
    private String cartIsOrderNoteActive;
    private String cartNoAddressHeaderIcon;
    private String cartNoAddressHeaderIconColor;
    private String cartNoShippingMethodHeaderIcon;
    private String cartNoShippingMethodHeaderIconColor;
    private String cartOrderNoteHeaderIcon;
    private String cartOrderNoteHeaderIconColor;
    /**
     * An image size kept as text. A caller parses it, for example "64" to 64, and needs its own
     * fallback when the value is null or not a whole number.
     */
    private String cartProductImageSize;
    private String cartQuantityColor;
    private String cartShippingHeaderIcon;
    private String cartShippingHeaderIconColor;
    private String cartShippingMethodHeaderIcon;
    private String cartShippingMiniIcon;
    private String cartShowProductTypeLabel;
    private String cartShowQuantityChangerForDuty;
    private String cartShowQuantityChangerForVirtual;
    private String cartSummeryHeaderIcon;
    private String cartSummeryHeaderIconColor;
    private String cartTotalDiscountMiniIcon;
    private String cartTotalPaymentMiniIcon;
    private String cartTotalPriceMiniIcon;
    /**
     * Category page background and breadcrumb switch.
     */
    private String categoryBackgroundColor;
    private String categoryBackgroundImage;
    private String categoryBreadcrumbActive;
    private String closeAccountActivityAfterLogin;
    private String closeTicketButtonColor;
    /**
     * The guest-comment switch. Null means the key was not sent, which the "1".equals test treats
     * the same as "0".
     */
    private String commentAllowedForGuest;
    private String commentIconCode;
    private String createNewTicketIconCode;
    /**
     * Shown as sent. No trimming or formatting happens here, so surrounding spaces reach the
     * screen unchanged.
     */
    private String currencySymbol;
    private String darkThemeMainActionbarBackgroundColor;
    /**
     * A limit held as text. To compare it with a count, parse it first: as strings,
     * "10".compareTo("9") is negative, so "10" would wrongly sort below "9".
     */
    private String deviceSigninLimit;
    /**
     * Dialog styling. dialogType is a selector string and the rest are colours, icon codes and a
     * corner radius, each unparsed.
     */
    private String dialogCloseIconCode;
    private String dialogCloseIconColor;
    private String dialogCornerRadius;
    private String dialogHeaderColor;
    private String dialogIconCode;
    private String dialogIconColor;
    private String dialogNegativeBtnColor;
    private String dialogNeutralBtnColor;
    private String dialogPositiveBtnColor;
    private String dialogTextColor;
    private String dialogType;
    /**
     * The signup-disable switch, read like any other "1"/"0" flag.
     */
    private String disableAppSignup;
    private String discountPercentBgColor;
    private String discountPercentTxtColor;
    private String donateIcon;
    /**
     * Edit-profile colours and the Intensity settings for several fields. Intensity values are
     * passed through untouched, and their meaning is set by the reading code.
     */
    private String editProfileAddressFieldIntensity;
    private String editProfileBackgroundColor;
    private String editProfileChangeBtnColor;
    private String editProfileChangeBtnTextColor;
    private String editProfileCreditCardFieldIntensity;
    private String editProfileFieldsBgColor;
    private String editProfileFieldsHintColor;
    private String editProfileFieldsTextColor;
    private String editProfileHeaderTextColor;
    private String editProfileLockedFieldsBgColor;
    private String editProfileMelliCodeFieldIntensity;
    private String editProfileNonVerifiedIconColor;
    private String editProfilePostalCodeFieldIntensity;
    private String editProfileProvinceAndCityFieldIntensity;
    private String editProfileSaveBtnColor;
    private String editProfileSaveBtnTextColor;
    private String editProfileVerifiedIconColor;
    private String editProfileVerifyBtnColor;
    private String editProfileVerifyBtnTextColor;
    private String expiredSubscribeBackgroundColor;
    private String expiredSubscribeTextColor;
    private String failureTextColor;
    private String findInPageSearchBoxBackgroundColor;
    /**
     * The find-in-page switch. Its search-box colour is the field just above it.
     */
    private String findInPages;
    private String floatingSettingsBackgroundColor;
    private String floatingSettingsIconsColor;
    private String floatingSettingsTextColor;
    /**
     * Each font has its own Active switch, so any mix of fonts can be on or off. fontDefault names
     * the starting choice as a string, and nothing here checks that this font's Active switch is
     * "1".
     */
    private String fontDanaActive;
    private String fontDefault;
    /**
     * Line spacing and size are text. Integer.parseInt rejects fractional text such as "1.5", so a
     * caller expecting fractions needs a decimal parser such as Float.parseFloat.
     */
    private String fontDefaultLineSpacing;
    private String fontDefaultSize;
    private String fontOfAppEnvironment;
    private String fontSahelActive;
    private String fontSansActive;
    private String fontShabnamActive;
    /**
     * Three separate user permissions for font changes. Each getter returns only its own flag.
     */
    private String fontUserCanChangeFontAndSize;
    private String fontUserCanChangeFontAndSizeInQuickSettings;
    private String fontUserCanChangeFontLineSpacing;
    private String fontVazirActive;
    private String fontYekanActive;
    private String formSuccessfullySubmittedIcon;
    /**
     * A grid width kept as text. A caller must parse it to a number before using it in layout
     * math.
     */
    private String galleryActivityGridWidth;
    private String galleryActivityHidingActionbar;
    private String galleryActivitySaveIcon;
    private String galleryActivityShareIcon;
    private String gatewayBackgroundColor;
    /**
     * The image-caching switch.
     */
    private String imageCaching;
    /**
     * In-list item styling. The two max-line values feed TextView.setMaxLines, which takes an int,
     * so "2" must become 2 first.
     */
    private String inlistBoxBackgroundColor;
    private String inlistCategoryArrowActive;
    private String inlistCategoryArrowColor;
    private String inlistCategoryArrowIconCode;
    private String inlistDateColor;
    private String inlistDescTextColor;
    private String inlistDescriptionMaxLine;
    private String inlistLikeCounterColor;
    private String inlistProTagAvailableBackgroundColor;
    private String inlistProTagAvailableIconCode;
    private String inlistProTagAvailableIconColor;
    private String inlistProTagBackgroundColor;
    private String inlistProTagIconCode;
    private String inlistProTagIconColor;
    private String inlistTitleMaxLines;
    private String inlistTitleTextColor;
    private String inlistViewCounterColor;
    /**
     * Internal downloader settings. The save location is a string handed out verbatim, with no
     * path handling here.
     */
    private String internalDownloaderIconCode;
    private String internalDownloaderSaveLocation;
    private String internalDownloaderShowLink;
    private String internalDownloaderShowOpenFolderButton;
    /**
     * This coupon switch is separate from paymentCouponActive below. Nothing here ties the two, so
     * each screen must read the flag it actually depends on.
     */
    private String isCouponActive;
    private String jumpToBottomTop;
    /**
     * Jump-to-next controls. The card radius is text that needs parsing; the two icon codes and
     * the colours are passed through as sent.
     */
    private String jumpToNextBackgroundColor;
    private String jumpToNextCardRadius;
    private String jumpToNextNextIc;
    private String jumpToNextPrevIc;
    private String jumpToNextPrevious;
    private String jumpToNextTextColor;
    private String lightActionBar;
    private String likeCounterIconColor;
    private String likeIconColor;
    /**
     * Line-post list styling. This group has a ShowPrice switch, and so does the search-activity
     * group; the two list-page groups below have none.
     */
    private String linePostsBoxCornerRadius;
    private String linePostsImgCornerRadius;
    private String linePostsImgMargin;
    private String linePostsShowDates;
    private String linePostsShowLikes;
    private String linePostsShowPostViews;
    private String linePostsShowPrice;
    /**
     * The amazing-discount and other-types list pages use the same eleven suffixes. These are box
     * margin and radius, grid width, image margin and radius, list image height, list type, page
     * background and three Show switches. A change to one set usually needs the matching change in
     * the other.
     */
    private String listPageAmazingDiscountBoxMargin;
    private String listPageAmazingDiscountBoxRadius;
    private String listPageAmazingDiscountGridWidth;
    private String listPageAmazingDiscountImageMargin;
    private String listPageAmazingDiscountImgRadius;
    private String listPageAmazingDiscountListImageHeight;
    private String listPageAmazingDiscountListType;
    private String listPageAmazingDiscountPageBackgroundColor;
    private String listPageAmazingDiscountShowDates;
    private String listPageAmazingDiscountShowLikes;
    private String listPageAmazingDiscountShowPostViews;
    /**
     * This set mirrors the amazing-discount set field for field. The numeric ones, such as
     * GridWidth and ListImageHeight, need parsing exactly as there.
     */
    private String listPageOtherTypesBoxMargin;
    private String listPageOtherTypesBoxRadius;
    private String listPageOtherTypesGridWidth;
    private String listPageOtherTypesImageMargin;
    private String listPageOtherTypesImgRadius;
    private String listPageOtherTypesListImageHeight;
    private String listPageOtherTypesListType;
    private String listPageOtherTypesPageBackgroundColor;
    private String listPageOtherTypesShowDates;
    private String listPageOtherTypesShowLikes;
    private String listPageOtherTypesShowPostViews;
    private String listsAndGridsDivider;
    /**
     * Loading view colour, model selector and background.
     */
    private String loadingColor;
    private String loadingModel;
    private String loadingViewBackgroundColor;
    private String lowFocusButtonColor;
    private String lowFocusButtonTextColor;
    private String mainAppElementsColor;
    /**
     * Another key string returned verbatim, with no checks made here.
     */
    private String myketGatewayRsaKey;
    /**
     * Bar colours and light-mode switches. The navigation and notification bars are configured
     * independently.
     */
    private String navigationbarColor;
    private String navigationbarLightMode;
    private String newMessageBubbleColor;
    private String nextQuestionBackgroundColor;
    private String nextQuestionIconCode;
    private String nothingFoundBackgroundColor;
    private String nothingFoundIconCode;
    private String nothingFoundIconColor;
    private String nothingFoundTextColor;
    private String notificationbarColor;
    private String notificationbarLightMode;
    /**
     * Order-tracking text handed out as sent. Any substitution of an order id into it is done by
     * the caller.
     */
    private String orderTrackingPostUrlWithId;
    private String orderUserCanCancelOrder;
    private String orderUserCanReqToReturnOrder;
    /**
     * An orientation selector, compared with equals like other selectors.
     */
    private String orientationLimit;
    /**
     * Both of these are numbers held as text. For passwordMinLength, a six-character password
     * checked against "8" must compare 6 with the parsed 8, not two strings.
     */
    private String otpExpireTimeMins;
    private String passwordMinLength;
    /**
     * Payment header icons and colours for the billing, coupon and gateway sections, plus result
     * and trust icons.
     */
    private String paymentBillingHeaderIconCode;
    private String paymentBillingHeaderIconColor;
    private String paymentButtonIconCode;
    private String paymentCouponActive;
    private String paymentCouponHeaderIconCode;
    private String paymentCouponHeaderIconColor;
    private String paymentFailureIconCode;
    private String paymentFailureIconColor;
    private String paymentGatewayHeaderIconCode;
    private String paymentGatewayHeaderIconColor;
    /**
     * Four licence slots, each with an image and an intent type/data pair. Slots are independent,
     * so a slot with an image but a null intent type still reaches the caller unchanged.
     */
    private String paymentLicence1Img;
    private String paymentLicence1IntentData;
    private String paymentLicence1IntentType;
    private String paymentLicence2Img;
    private String paymentLicence2IntentData;
    private String paymentLicence2IntentType;
    private String paymentLicence3Img;
    private String paymentLicence3IntentData;
    private String paymentLicence3IntentType;
    private String paymentLicence4Img;
    private String paymentLicence4IntentData;
    private String paymentLicence4IntentType;
    private String paymentNoGatewayIconCode;
    private String paymentNoGatewayIconColor;
    private String paymentSuccessfulIconCode;
    private String paymentSuccessfulIconColor;
    /**
     * Four transfer slots, each a data, owner and title triple. As with the licence slots, the
     * three strings of one slot are meant to be shown together.
     */
    private String paymentTransfer1Data;
    private String paymentTransfer1Owner;
    private String paymentTransfer1Title;
    private String paymentTransfer2Data;
    private String paymentTransfer2Owner;
    private String paymentTransfer2Title;
    private String paymentTransfer3Data;
    private String paymentTransfer3Owner;
    private String paymentTransfer3Title;
    private String paymentTransfer4Data;
    private String paymentTransfer4Owner;
    private String paymentTransfer4Title;
    private String paymentTrustIconCode;
    /**
     * The background-audio switch.
     */
    private String playAudiosOnBackground;
    /**
     * Post padding and item spacing, held as text and parsed by callers.
     */
    private String postPadding;
    private String postPageItemsVerticalSpacing;
    /**
     * Product-page settings. The cart badge has its own background and text colour, separate from
     * the account-page badges.
     */
    private String ppAddToCartIconCode;
    private String ppCartBubbleColor;
    private String ppCartBubbleTxtColor;
    private String ppCartIconCode;
    private String ppCatBoxBgColor;
    private String ppCatBoxTxtColor;
    private String ppCommentsIcCode;
    private String ppCommentsIcColor;
    private String ppFreeShippingBgColor;
    private String ppFreeShippingDataColors;
    private String ppFreeShippingIconCode;
    private String ppGuaranteeBgColor;
    private String ppGuaranteeIconCode;
    private String ppGuaranteeIconColor;
    private String ppGuaranteeTxtColor;
    /**
     * Like state uses two icon codes, one outline and one filled, plus a fill colour.
     */
    private String ppLikeFillColor;
    private String ppLikeFillIconCode;
    private String ppLikeIconCode;
    /**
     * Six icon slots share the single colour in ppMIColor, so changing that colour restyles all
     * six.
     */
    private String ppMI1Icon;
    private String ppMI2Icon;
    private String ppMI3Icon;
    private String ppMI4Icon;
    private String ppMI5Icon;
    private String ppMI6Icon;
    private String ppMIColor;
    private String ppPageBackgroundColor;
    private String ppRatesIcCode;
    private String ppRatesIcColor;
    /**
     * The second and third guarantees carry only icon code, icon colour and text colour. Only the
     * first guarantee has its own background field, ppGuaranteeBgColor.
     */
    private String ppSecondGuaranteeIconCode;
    private String ppSecondGuaranteeIconColor;
    private String ppSecondGuaranteeTxtColor;
    private String ppSpecsIconCode;
    private String ppThirdGuaranteeIconCode;
    private String ppThirdGuaranteeIconColor;
    private String ppThirdGuaranteeTxtColor;
    private String ppVariableItemNotSelectedColor;
    private String ppVariableItemSelectedColor;
    /**
     * The screen-capture switch. The getter only reports the sent flag; applying it is up to the
     * reader.
     */
    private String preventTakeScreenshotAndScreenRecord;
    private String previewWarningCardBackgroundColor;
    private String previousQuestionBackgroundColor;
    private String previousQuestionIconCode;
    private String priceOldTextColor;
    private String priceTextColor;
    private String proPostWarningBackgroundColor;
    private String proPostWarningTextColor;
    /**
     * Quiz screen settings: backgrounds, option states, pager and list styling.
     */
    private String quizActivityImageZoomBackgroundColor;
    private String quizActivityQuizHostingBackgroundColor;
    private String quizActivityResultsBackgroundColor;
    private String quizActivityVoiceMainColor;
    private String quizAnsweredProgressbarColor;
    private String quizAudioBoxBackgroundColor;
    private String quizCelebrateActive;
    private String quizCelebrateIconCode;
    private String quizCelebrateIconColor;
    private String quizCelebrateImgIconUrl;
    /**
     * The celebration threshold is text. A caller must parse it before comparing a score with it,
     * and a null or malformed value fails that parse instead of falling back.
     */
    private String quizCelebrateMinGreatResultPercent;
    /**
     * The celebration selector, with its icon code, icon colour and image link passed alongside
     * it.
     */
    private String quizCelebrateType;
    private String quizCorrectAnswerCheckboxColor;
    private String quizOptionCorrectBackgroundColor;
    private String quizOptionNormalBackgroundColor;
    private String quizOptionSelectedBackgroundColor;
    private String quizOptionWrongBackgroundColor;
    private String quizPagerCounterBackgroundColor;
    private String quizQuestionsListDivider;
    private String quizQuestionsListNumberBackground;
    private String quizShowResultChart;
    private String quizShowResultChartColor;
    private String quizWrongAnswerCheckboxColor;
    /**
     * The rules action as an intent type/data pair, read together like the other pairs.
     */
    private String rulesIntentData;
    private String rulesIntentType;
    /**
     * Audio and post-scroll switches, each read on its own.
     */
    private String saveAudioPlayerSeekbar;
    private String scrollToHideActionbarInPosts;
    /**
     * Search screen styling and switches. Radii, margins and the image height are text needing
     * parsing, while the icons and colours pass through.
     */
    private String searchActivityBoxCornerRadius;
    private String searchActivityBoxMargin;
    private String searchActivityClearTextIcon;
    private String searchActivityGoIcon;
    private String searchActivityHighlightColor;
    private String searchActivityIcon;
    private String searchActivityImgCornerRadius;
    private String searchActivityImgMargin;
    private String searchActivityListImgHeight;
    private String searchActivityShowDates;
    private String searchActivityShowLikes;
    private String searchActivityShowPostViews;
    private String searchActivityShowPrice;
    private String searchBoxBtnGoColor;
    private String searchLabelBgColor;
    private String searchLabelTxtColor;
    /**
     * The title/content search switch.
     */
    private String searchSwitchBetweenTitlesContents;
    private String sendNewCommentsIconCode;
    private String sharePosts;
    /**
     * Per-post display switches for date, last update, likes and views.
     */
    private String showDateOfPost;
    private String showLastUpdateOfPost;
    private String showLikesOfPost;
    private String showViewsOfPost;
    /**
     * Four signup selectors. Each is compared by content, and each is independent of
     * disableAppSignup.
     */
    private String signupHybridOrLegacy;
    private String signupPasswordOrOtp;
    private String signupPhoneOrEmail;
    private String signupUsername;
    /**
     * Slider auto-advance switch and delay. Parse the delay before scheduling, since a Handler's
     * postDelayed takes a long.
     */
    private String sliderAutoSlideActive;
    private String sliderAutoSlideDelay;
    /**
     * Spinner dialog settings. The search box these govern is the one SearchWatcher drives.
     */
    private String spinnerHeaderActive;
    /**
     * A minimum item count held as text. To decide on showing the search box, compare the parsed
     * value with the list size; as strings, "10" sorts before "9".
     */
    private String spinnerMinimumItemsCountToShowSearchBox;
    private String spinnerSearchBoxBackground;
    private String stickyAudio;
    /**
     * Store location names, passed on as sent.
     */
    private String storeLocationCity;
    private String storeLocationProvince;
    private String successfulTextColor;
    /**
     * Ad switches and their keys, one pair for interstitial ads and one for rewarded ads. A key is
     * returned even when its switch is "0".
     */
    private String tapsellInterstitialAdsActive;
    private String tapsellInterstitialKey;
    private String tapsellRewardedAdsActive;
    private String tapsellRewardedKey;
    /**
     * Five ticket status colours. A caller maps a ticket's status to the matching getter.
     */
    private String ticketStatusColorAnswered;
    private String ticketStatusColorClosed;
    private String ticketStatusColorUseranswered;
    private String ticketStatusColorWaiting;
    private String ticketStatusColorWorking;
    /**
     * Attachment settings. The formats list and the max sizes are raw strings, so splitting the
     * list and parsing the sizes fall to the reader.
     */
    private String ticketsAttachmentEnable;
    private String ticketsAttachmentFormats;
    private String ticketsAttachmentMaxSize;
    /**
     * Money-transfer attachment limits, kept apart from the ticket attachment limits above.
     */
    private String transferMoneyAttachmentFormats;
    private String transferMoneyAttachmentMaxSize;
    /**
     * Under-construction icon code.
     */
    private String underConstructionIconCode;
    /**
     * Update-button actions come as four type/data pairs, one per channel suffix. The caller must
     * take the type and data with the same suffix.
     */
    private String updateButtonIntentDataBazaar;
    private String updateButtonIntentDataGoogleplay;
    private String updateButtonIntentDataMyket;
    private String updateButtonIntentDataPrivate;
    private String updateButtonIntentTypeBazaar;
    private String updateButtonIntentTypeGoogleplay;
    private String updateButtonIntentTypeMyket;
    private String updateButtonIntentTypePrivate;
    /**
     * Account page styling. The header height and corner radius are text needing parsing, and the
     * arrow and divider each pair a switch or icon with a colour.
     */
    private String userAccountPageBoxCornerRadius;
    private String userAccountPageHeaderColor;
    private String userAccountPageHeaderHeight;
    private String userAccountPageHeaderIcon;
    private String userAccountPageHeaderIconColor;
    private String userAccountPageHeaderImage;
    private String userAccountPageHeaderTextColor;
    private String userAccountPageItemsArrow;
    private String userAccountPageItemsArrowColor;
    private String userAccountPageItemsDivider;
    private String userAccountPageItemsDividerColor;
    /**
     * The user dark-theme permission, held apart from appStartWithDarkTheme.
     */
    private String userCanChangeDarkTheme;
    private String viewCounterIconColor;
    /**
     * The wallet switch and its two icon codes.
     */
    private String walletActive;
    private String walletHeaderIcon;
    private String walletIcon;
    /**
     * The web-view action-bar option, last in the sorted list.
     */
    private String webviewOptionsActionbar;

    /**
     * Each getter returns its field exactly as stored, null included. None trims, parses or
     * substitutes a default, so a blank or missing setting reaches the caller unchanged.
     */
    public String getAccountBackgroundColor() {
        return accountBackgroundColor;
    }

    public String getAccountHeaderImage() {
        return accountHeaderImage;
    }

    public String getActionBarColor() {
        return actionBarColor;
    }

    public String getActionBarOption2IconCode() {
        return actionBarOption2IconCode;
    }

    public String getActionBarOption2IntentData() {
        return actionBarOption2IntentData;
    }

    public String getActionBarOption2IntentType() {
        return actionBarOption2IntentType;
    }

    public String getActionBarOption3IconCode() {
        return actionBarOption3IconCode;
    }

    public String getActionBarOption3IntentData() {
        return actionBarOption3IntentData;
    }

    public String getActionBarOption3IntentType() {
        return actionBarOption3IntentType;
    }

    public String getActionBarOptionIconCode() {
        return actionBarOptionIconCode;
    }

    public String getActionBarOptionIntentData() {
        return actionBarOptionIntentData;
    }

    /**
     * The intent type of the unnumbered action-bar slot. Pair it only with
     * getActionBarOptionIntentData, not with a numbered slot's data.
     */
    public String getActionBarOptionIntentType() {
        return actionBarOptionIntentType;
    }

    public String getAddToFavoritePosts() {
        return addToFavoritePosts;
    }

    public String getAlreadyBoughtThisProductBackgroundColor() {
        return alreadyBoughtThisProductBackgroundColor;
    }

    public String getAlreadyBoughtThisProductButtonColor() {
        return alreadyBoughtThisProductButtonColor;
    }

    public String getAmazingDiscountBoxBackgroundColor() {
        return amazingDiscountBoxBackgroundColor;
    }

    /**
     * The dark counterpart of the box background. A caller drawing a light theme should use
     * getAmazingDiscountBoxBackgroundColor instead.
     */
    public String getAmazingDiscountBoxBackgroundColorDark() {
        return amazingDiscountBoxBackgroundColorDark;
    }

    public String getAmazingDiscountIconCode() {
        return amazingDiscountIconCode;
    }

    public String getAmazingDiscountTextColor() {
        return amazingDiscountTextColor;
    }

    public String getAmazingDiscountTextColorDark() {
        return amazingDiscountTextColorDark;
    }

    public String getAppCalendarShowMonthType() {
        return appCalendarShowMonthType;
    }

    public String getAppCalendarType() {
        return appCalendarType;
    }

    public String getAppDebugMode() {
        return appDebugMode;
    }

    public String getAppEnvironmentActiveColor() {
        return appEnvironmentActiveColor;
    }

    public String getAppEnvironmentBackgroundOfDialogs() {
        return appEnvironmentBackgroundOfDialogs;
    }

    public String getAppEnvironmentBackgroundOfTextsColor() {
        return appEnvironmentBackgroundOfTextsColor;
    }

    public String getAppEnvironmentBoxesBackgroundColor() {
        return appEnvironmentBoxesBackgroundColor;
    }

    public String getAppEnvironmentCardRadius() {
        return appEnvironmentCardRadius;
    }

    public String getAppEnvironmentClickableTextsColor() {
        return appEnvironmentClickableTextsColor;
    }

    public String getAppEnvironmentCommentBoxesBackgroundColor() {
        return appEnvironmentCommentBoxesBackgroundColor;
    }

    public String getAppEnvironmentDeleteBackgroundColor() {
        return appEnvironmentDeleteBackgroundColor;
    }

    public String getAppEnvironmentHeaderTextsColor() {
        return appEnvironmentHeaderTextsColor;
    }

    public String getAppEnvironmentInactiveColor() {
        return appEnvironmentInactiveColor;
    }

    public String getAppEnvironmentMainBackgroundColor() {
        return appEnvironmentMainBackgroundColor;
    }

    public String getAppEnvironmentSearchBoxEtBackgroundColor() {
        return appEnvironmentSearchBoxEtBackgroundColor;
    }

    public String getAppEnvironmentTextColor() {
        return appEnvironmentTextColor;
    }

    public String getAppEnvironmentTicketsAdminReplyBoxColor() {
        return appEnvironmentTicketsAdminReplyBoxColor;
    }

    public String getAppEnvironmentTicketsUserReplyBoxColor() {
        return appEnvironmentTicketsUserReplyBoxColor;
    }

    public String getAppEnvironmentTransparentTextColor() {
        return appEnvironmentTransparentTextColor;
    }

    public String getAppEnvironmentUnpaidColor() {
        return appEnvironmentUnpaidColor;
    }

    public String getAppIndicatorColor() {
        return appIndicatorColor;
    }

    public String getAppIndicatorSelectedColor() {
        return appIndicatorSelectedColor;
    }

    public String getAppIntroActiveEnterBtnOnEnd() {
        return appIntroActiveEnterBtnOnEnd;
    }

    public String getAppIntroEnterBtnColor() {
        return appIntroEnterBtnColor;
    }

    public String getAppIntroFullscreenImage() {
        return appIntroFullscreenImage;
    }

    public String getAppIntroNavigationColor() {
        return appIntroNavigationColor;
    }

    public String getAppIntroTextColor() {
        return appIntroTextColor;
    }

    public String getAppIntroUserCanSkip() {
        return appIntroUserCanSkip;
    }

    public String getAppLayoutsDirection() {
        return appLayoutsDirection;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppOnButtonTextColor() {
        return appOnButtonTextColor;
    }

    public String getAppRequiredStarColor() {
        return appRequiredStarColor;
    }

    public String getAppStartWithDarkTheme() {
        return appStartWithDarkTheme;
    }

    public String getAudioEmphasisColor() {
        return audioEmphasisColor;
    }

    public String getAudioPlayerAutoPlayNextAudioOnFinish() {
        return audioPlayerAutoPlayNextAudioOnFinish;
    }

    public String getAudioPlayerSkipsOption() {
        return audioPlayerSkipsOption;
    }

    public String getAudioPlayerSkipsOptionJumpToPos() {
        return audioPlayerSkipsOptionJumpToPos;
    }

    public String getBackArrowIconCode() {
        return backArrowIconCode;
    }

    /**
     * Returns the key text verbatim, or null if it was not sent.
     */
    public String getBazaarGatewayRsaKey() {
        return bazaarGatewayRsaKey;
    }

    public String getBreadcrumbBackgroundColor() {
        return breadcrumbBackgroundColor;
    }

    public String getBreadcrumbIconCode() {
        return breadcrumbIconCode;
    }

    public String getBreadcrumbIconColor() {
        return breadcrumbIconColor;
    }

    public String getBreadcrumbTextColor() {
        return breadcrumbTextColor;
    }

    public String getBubbleSizeInAccount() {
        return bubbleSizeInAccount;
    }

    public String getBuyBtnColor() {
        return buyBtnColor;
    }

    public String getBuyBtnIcon() {
        return buyBtnIcon;
    }

    public String getCartDeleteItemIcon() {
        return cartDeleteItemIcon;
    }

    public String getCartDeliverHeaderIcon() {
        return cartDeliverHeaderIcon;
    }

    public String getCartDeliverHeaderIconColor() {
        return cartDeliverHeaderIconColor;
    }

    public String getCartEmptyButtonColor() {
        return cartEmptyButtonColor;
    }

    public String getCartEmptyButtonIntentData() {
        return cartEmptyButtonIntentData;
    }

    public String getCartEmptyButtonIntentType() {
        return cartEmptyButtonIntentType;
    }

    public String getCartEmptyIcon() {
        return cartEmptyIcon;
    }

    public String getCartEmptyIconColor() {
        return cartEmptyIconColor;
    }

    public String getCartIsOrderNoteActive() {
        return cartIsOrderNoteActive;
    }

    public String getCartNoAddressHeaderIcon() {
        return cartNoAddressHeaderIcon;
    }

    public String getCartNoAddressHeaderIconColor() {
        return cartNoAddressHeaderIconColor;
    }

    public String getCartNoShippingMethodHeaderIcon() {
        return cartNoShippingMethodHeaderIcon;
    }

    public String getCartNoShippingMethodHeaderIconColor() {
        return cartNoShippingMethodHeaderIconColor;
    }

    public String getCartOrderNoteHeaderIcon() {
        return cartOrderNoteHeaderIcon;
    }

    public String getCartOrderNoteHeaderIconColor() {
        return cartOrderNoteHeaderIconColor;
    }

    public String getCartProductImageSize() {
        return cartProductImageSize;
    }

    public String getCartQuantityColor() {
        return cartQuantityColor;
    }

    public String getCartShippingHeaderIcon() {
        return cartShippingHeaderIcon;
    }

    public String getCartShippingHeaderIconColor() {
        return cartShippingHeaderIconColor;
    }

    public String getCartShippingMethodHeaderIcon() {
        return cartShippingMethodHeaderIcon;
    }

    public String getCartShippingMiniIcon() {
        return cartShippingMiniIcon;
    }

    public String getCartShowProductTypeLabel() {
        return cartShowProductTypeLabel;
    }

    public String getCartShowQuantityChangerForDuty() {
        return cartShowQuantityChangerForDuty;
    }

    public String getCartShowQuantityChangerForVirtual() {
        return cartShowQuantityChangerForVirtual;
    }

    public String getCartSummeryHeaderIcon() {
        return cartSummeryHeaderIcon;
    }

    public String getCartSummeryHeaderIconColor() {
        return cartSummeryHeaderIconColor;
    }

    public String getCartTotalDiscountMiniIcon() {
        return cartTotalDiscountMiniIcon;
    }

    public String getCartTotalPaymentMiniIcon() {
        return cartTotalPaymentMiniIcon;
    }

    public String getCartTotalPriceMiniIcon() {
        return cartTotalPriceMiniIcon;
    }

    public String getCategoryBackgroundColor() {
        return categoryBackgroundColor;
    }

    public String getCategoryBackgroundImage() {
        return categoryBackgroundImage;
    }

    public String getCategoryBreadcrumbActive() {
        return categoryBreadcrumbActive;
    }

    public String getCloseAccountActivityAfterLogin() {
        return closeAccountActivityAfterLogin;
    }

    public String getCloseTicketButtonColor() {
        return closeTicketButtonColor;
    }

    public String getCommentAllowedForGuest() {
        return commentAllowedForGuest;
    }

    public String getCommentIconCode() {
        return commentIconCode;
    }

    public String getCreateNewTicketIconCode() {
        return createNewTicketIconCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getDarkThemeMainActionbarBackgroundColor() {
        return darkThemeMainActionbarBackgroundColor;
    }

    /**
     * Returns text, not an int. Parse it before comparing it with a count.
     */
    public String getDeviceSigninLimit() {
        return deviceSigninLimit;
    }

    public String getDialogCloseIconCode() {
        return dialogCloseIconCode;
    }

    public String getDialogCloseIconColor() {
        return dialogCloseIconColor;
    }

    public String getDialogCornerRadius() {
        return dialogCornerRadius;
    }

    public String getDialogHeaderColor() {
        return dialogHeaderColor;
    }

    public String getDialogIconCode() {
        return dialogIconCode;
    }

    public String getDialogIconColor() {
        return dialogIconColor;
    }

    public String getDialogNegativeBtnColor() {
        return dialogNegativeBtnColor;
    }

    public String getDialogNeutralBtnColor() {
        return dialogNeutralBtnColor;
    }

    public String getDialogPositiveBtnColor() {
        return dialogPositiveBtnColor;
    }

    public String getDialogTextColor() {
        return dialogTextColor;
    }

    public String getDialogType() {
        return dialogType;
    }

    public String getDisableAppSignup() {
        return disableAppSignup;
    }

    public String getDiscountPercentBgColor() {
        return discountPercentBgColor;
    }

    public String getDiscountPercentTxtColor() {
        return discountPercentTxtColor;
    }

    public String getDonateIcon() {
        return donateIcon;
    }

    public String getEditProfileAddressFieldIntensity() {
        return editProfileAddressFieldIntensity;
    }

    public String getEditProfileBackgroundColor() {
        return editProfileBackgroundColor;
    }

    public String getEditProfileChangeBtnColor() {
        return editProfileChangeBtnColor;
    }

    public String getEditProfileChangeBtnTextColor() {
        return editProfileChangeBtnTextColor;
    }

    public String getEditProfileCreditCardFieldIntensity() {
        return editProfileCreditCardFieldIntensity;
    }

    public String getEditProfileFieldsBgColor() {
        return editProfileFieldsBgColor;
    }

    public String getEditProfileFieldsHintColor() {
        return editProfileFieldsHintColor;
    }

    public String getEditProfileFieldsTextColor() {
        return editProfileFieldsTextColor;
    }

    public String getEditProfileHeaderTextColor() {
        return editProfileHeaderTextColor;
    }

    public String getEditProfileLockedFieldsBgColor() {
        return editProfileLockedFieldsBgColor;
    }

    public String getEditProfileMelliCodeFieldIntensity() {
        return editProfileMelliCodeFieldIntensity;
    }

    public String getEditProfileNonVerifiedIconColor() {
        return editProfileNonVerifiedIconColor;
    }

    public String getEditProfilePostalCodeFieldIntensity() {
        return editProfilePostalCodeFieldIntensity;
    }

    public String getEditProfileProvinceAndCityFieldIntensity() {
        return editProfileProvinceAndCityFieldIntensity;
    }

    public String getEditProfileSaveBtnColor() {
        return editProfileSaveBtnColor;
    }

    public String getEditProfileSaveBtnTextColor() {
        return editProfileSaveBtnTextColor;
    }

    public String getEditProfileVerifiedIconColor() {
        return editProfileVerifiedIconColor;
    }

    public String getEditProfileVerifyBtnColor() {
        return editProfileVerifyBtnColor;
    }

    public String getEditProfileVerifyBtnTextColor() {
        return editProfileVerifyBtnTextColor;
    }

    public String getExpiredSubscribeBackgroundColor() {
        return expiredSubscribeBackgroundColor;
    }

    public String getExpiredSubscribeTextColor() {
        return expiredSubscribeTextColor;
    }

    public String getFailureTextColor() {
        return failureTextColor;
    }

    public String getFindInPageSearchBoxBackgroundColor() {
        return findInPageSearchBoxBackgroundColor;
    }

    public String getFindInPages() {
        return findInPages;
    }

    public String getFloatingSettingsBackgroundColor() {
        return floatingSettingsBackgroundColor;
    }

    public String getFloatingSettingsIconsColor() {
        return floatingSettingsIconsColor;
    }

    public String getFloatingSettingsTextColor() {
        return floatingSettingsTextColor;
    }

    public String getFontDanaActive() {
        return fontDanaActive;
    }

    public String getFontDefault() {
        return fontDefault;
    }

    public String getFontDefaultLineSpacing() {
        return fontDefaultLineSpacing;
    }

    public String getFontDefaultSize() {
        return fontDefaultSize;
    }

    public String getFontOfAppEnvironment() {
        return fontOfAppEnvironment;
    }

    public String getFontSahelActive() {
        return fontSahelActive;
    }

    public String getFontSansActive() {
        return fontSansActive;
    }

    public String getFontShabnamActive() {
        return fontShabnamActive;
    }

    public String getFontUserCanChangeFontAndSize() {
        return fontUserCanChangeFontAndSize;
    }

    public String getFontUserCanChangeFontAndSizeInQuickSettings() {
        return fontUserCanChangeFontAndSizeInQuickSettings;
    }

    public String getFontUserCanChangeFontLineSpacing() {
        return fontUserCanChangeFontLineSpacing;
    }

    public String getFontVazirActive() {
        return fontVazirActive;
    }

    public String getFontYekanActive() {
        return fontYekanActive;
    }

    public String getFormSuccessfullySubmittedIcon() {
        return formSuccessfullySubmittedIcon;
    }

    public String getGalleryActivityGridWidth() {
        return galleryActivityGridWidth;
    }

    public String getGalleryActivityHidingActionbar() {
        return galleryActivityHidingActionbar;
    }

    public String getGalleryActivitySaveIcon() {
        return galleryActivitySaveIcon;
    }

    public String getGalleryActivityShareIcon() {
        return galleryActivityShareIcon;
    }

    public String getGatewayBackgroundColor() {
        return gatewayBackgroundColor;
    }

    public String getImageCaching() {
        return imageCaching;
    }

    public String getInlistBoxBackgroundColor() {
        return inlistBoxBackgroundColor;
    }

    public String getInlistCategoryArrowActive() {
        return inlistCategoryArrowActive;
    }

    public String getInlistCategoryArrowColor() {
        return inlistCategoryArrowColor;
    }

    public String getInlistCategoryArrowIconCode() {
        return inlistCategoryArrowIconCode;
    }

    public String getInlistDateColor() {
        return inlistDateColor;
    }

    public String getInlistDescTextColor() {
        return inlistDescTextColor;
    }

    public String getInlistDescriptionMaxLine() {
        return inlistDescriptionMaxLine;
    }

    public String getInlistLikeCounterColor() {
        return inlistLikeCounterColor;
    }

    public String getInlistProTagAvailableBackgroundColor() {
        return inlistProTagAvailableBackgroundColor;
    }

    public String getInlistProTagAvailableIconCode() {
        return inlistProTagAvailableIconCode;
    }

    public String getInlistProTagAvailableIconColor() {
        return inlistProTagAvailableIconColor;
    }

    public String getInlistProTagBackgroundColor() {
        return inlistProTagBackgroundColor;
    }

    public String getInlistProTagIconCode() {
        return inlistProTagIconCode;
    }

    public String getInlistProTagIconColor() {
        return inlistProTagIconColor;
    }

    public String getInlistTitleMaxLines() {
        return inlistTitleMaxLines;
    }

    public String getInlistTitleTextColor() {
        return inlistTitleTextColor;
    }

    public String getInlistViewCounterColor() {
        return inlistViewCounterColor;
    }

    public String getInternalDownloaderIconCode() {
        return internalDownloaderIconCode;
    }

    public String getInternalDownloaderSaveLocation() {
        return internalDownloaderSaveLocation;
    }

    public String getInternalDownloaderShowLink() {
        return internalDownloaderShowLink;
    }

    public String getInternalDownloaderShowOpenFolderButton() {
        return internalDownloaderShowOpenFolderButton;
    }

    /**
     * Despite the "Is" prefix, this returns a String, so it cannot be used directly as an if
     * condition. Test it with "1".equals(...).
     */
    public String getIsCouponActive() {
        return isCouponActive;
    }

    public String getJumpToBottomTop() {
        return jumpToBottomTop;
    }

    public String getJumpToNextBackgroundColor() {
        return jumpToNextBackgroundColor;
    }

    public String getJumpToNextCardRadius() {
        return jumpToNextCardRadius;
    }

    public String getJumpToNextNextIc() {
        return jumpToNextNextIc;
    }

    public String getJumpToNextPrevIc() {
        return jumpToNextPrevIc;
    }

    public String getJumpToNextPrevious() {
        return jumpToNextPrevious;
    }

    public String getJumpToNextTextColor() {
        return jumpToNextTextColor;
    }

    public String getLightActionBar() {
        return lightActionBar;
    }

    public String getLikeCounterIconColor() {
        return likeCounterIconColor;
    }

    public String getLikeIconColor() {
        return likeIconColor;
    }

    public String getLinePostsBoxCornerRadius() {
        return linePostsBoxCornerRadius;
    }

    public String getLinePostsImgCornerRadius() {
        return linePostsImgCornerRadius;
    }

    public String getLinePostsImgMargin() {
        return linePostsImgMargin;
    }

    public String getLinePostsShowDates() {
        return linePostsShowDates;
    }

    public String getLinePostsShowLikes() {
        return linePostsShowLikes;
    }

    public String getLinePostsShowPostViews() {
        return linePostsShowPostViews;
    }

    public String getLinePostsShowPrice() {
        return linePostsShowPrice;
    }

    public String getListPageAmazingDiscountBoxMargin() {
        return listPageAmazingDiscountBoxMargin;
    }

    public String getListPageAmazingDiscountBoxRadius() {
        return listPageAmazingDiscountBoxRadius;
    }

    public String getListPageAmazingDiscountGridWidth() {
        return listPageAmazingDiscountGridWidth;
    }

    public String getListPageAmazingDiscountImageMargin() {
        return listPageAmazingDiscountImageMargin;
    }

    public String getListPageAmazingDiscountImgRadius() {
        return listPageAmazingDiscountImgRadius;
    }

    public String getListPageAmazingDiscountListImageHeight() {
        return listPageAmazingDiscountListImageHeight;
    }

    public String getListPageAmazingDiscountListType() {
        return listPageAmazingDiscountListType;
    }

    public String getListPageAmazingDiscountPageBackgroundColor() {
        return listPageAmazingDiscountPageBackgroundColor;
    }

    public String getListPageAmazingDiscountShowDates() {
        return listPageAmazingDiscountShowDates;
    }

    public String getListPageAmazingDiscountShowLikes() {
        return listPageAmazingDiscountShowLikes;
    }

    public String getListPageAmazingDiscountShowPostViews() {
        return listPageAmazingDiscountShowPostViews;
    }

    public String getListPageOtherTypesBoxMargin() {
        return listPageOtherTypesBoxMargin;
    }

    public String getListPageOtherTypesBoxRadius() {
        return listPageOtherTypesBoxRadius;
    }

    public String getListPageOtherTypesGridWidth() {
        return listPageOtherTypesGridWidth;
    }

    public String getListPageOtherTypesImageMargin() {
        return listPageOtherTypesImageMargin;
    }

    public String getListPageOtherTypesImgRadius() {
        return listPageOtherTypesImgRadius;
    }

    public String getListPageOtherTypesListImageHeight() {
        return listPageOtherTypesListImageHeight;
    }

    public String getListPageOtherTypesListType() {
        return listPageOtherTypesListType;
    }

    public String getListPageOtherTypesPageBackgroundColor() {
        return listPageOtherTypesPageBackgroundColor;
    }

    public String getListPageOtherTypesShowDates() {
        return listPageOtherTypesShowDates;
    }

    public String getListPageOtherTypesShowLikes() {
        return listPageOtherTypesShowLikes;
    }

    public String getListPageOtherTypesShowPostViews() {
        return listPageOtherTypesShowPostViews;
    }

    public String getListsAndGridsDivider() {
        return listsAndGridsDivider;
    }

    public String getLoadingColor() {
        return loadingColor;
    }

    public String getLoadingModel() {
        return loadingModel;
    }

    public String getLoadingViewBackgroundColor() {
        return loadingViewBackgroundColor;
    }

    public String getLowFocusButtonColor() {
        return lowFocusButtonColor;
    }

    public String getLowFocusButtonTextColor() {
        return lowFocusButtonTextColor;
    }

    public String getMainAppElementsColor() {
        return mainAppElementsColor;
    }

    public String getMyketGatewayRsaKey() {
        return myketGatewayRsaKey;
    }

    public String getNavigationbarColor() {
        return navigationbarColor;
    }

    public String getNavigationbarLightMode() {
        return navigationbarLightMode;
    }

    public String getNewMessageBubbleColor() {
        return newMessageBubbleColor;
    }

    public String getNextQuestionBackgroundColor() {
        return nextQuestionBackgroundColor;
    }

    public String getNextQuestionIconCode() {
        return nextQuestionIconCode;
    }

    public String getNothingFoundBackgroundColor() {
        return nothingFoundBackgroundColor;
    }

    public String getNothingFoundIconCode() {
        return nothingFoundIconCode;
    }

    public String getNothingFoundIconColor() {
        return nothingFoundIconColor;
    }

    public String getNothingFoundTextColor() {
        return nothingFoundTextColor;
    }

    public String getNotificationbarColor() {
        return notificationbarColor;
    }

    public String getNotificationbarLightMode() {
        return notificationbarLightMode;
    }

    public String getOrderTrackingPostUrlWithId() {
        return orderTrackingPostUrlWithId;
    }

    public String getOrderUserCanCancelOrder() {
        return orderUserCanCancelOrder;
    }

    public String getOrderUserCanReqToReturnOrder() {
        return orderUserCanReqToReturnOrder;
    }

    public String getOrientationLimit() {
        return orientationLimit;
    }

    public String getOtpExpireTimeMins() {
        return otpExpireTimeMins;
    }

    /**
     * Returns the minimum as text. A caller checking password length must parse it first.
     */
    public String getPasswordMinLength() {
        return passwordMinLength;
    }

    public String getPaymentBillingHeaderIconCode() {
        return paymentBillingHeaderIconCode;
    }

    public String getPaymentBillingHeaderIconColor() {
        return paymentBillingHeaderIconColor;
    }

    public String getPaymentButtonIconCode() {
        return paymentButtonIconCode;
    }

    public String getPaymentCouponActive() {
        return paymentCouponActive;
    }

    public String getPaymentCouponHeaderIconCode() {
        return paymentCouponHeaderIconCode;
    }

    public String getPaymentCouponHeaderIconColor() {
        return paymentCouponHeaderIconColor;
    }

    public String getPaymentFailureIconCode() {
        return paymentFailureIconCode;
    }

    public String getPaymentFailureIconColor() {
        return paymentFailureIconColor;
    }

    public String getPaymentGatewayHeaderIconCode() {
        return paymentGatewayHeaderIconCode;
    }

    public String getPaymentGatewayHeaderIconColor() {
        return paymentGatewayHeaderIconColor;
    }

    public String getPaymentLicence1Img() {
        return paymentLicence1Img;
    }

    public String getPaymentLicence1IntentData() {
        return paymentLicence1IntentData;
    }

    public String getPaymentLicence1IntentType() {
        return paymentLicence1IntentType;
    }

    public String getPaymentLicence2Img() {
        return paymentLicence2Img;
    }

    public String getPaymentLicence2IntentData() {
        return paymentLicence2IntentData;
    }

    public String getPaymentLicence2IntentType() {
        return paymentLicence2IntentType;
    }

    public String getPaymentLicence3Img() {
        return paymentLicence3Img;
    }

    public String getPaymentLicence3IntentData() {
        return paymentLicence3IntentData;
    }

    public String getPaymentLicence3IntentType() {
        return paymentLicence3IntentType;
    }

    public String getPaymentLicence4Img() {
        return paymentLicence4Img;
    }

    public String getPaymentLicence4IntentData() {
        return paymentLicence4IntentData;
    }

    public String getPaymentLicence4IntentType() {
        return paymentLicence4IntentType;
    }

    public String getPaymentNoGatewayIconCode() {
        return paymentNoGatewayIconCode;
    }

    public String getPaymentNoGatewayIconColor() {
        return paymentNoGatewayIconColor;
    }

    public String getPaymentSuccessfulIconCode() {
        return paymentSuccessfulIconCode;
    }

    public String getPaymentSuccessfulIconColor() {
        return paymentSuccessfulIconColor;
    }

    public String getPaymentTransfer1Data() {
        return paymentTransfer1Data;
    }

    public String getPaymentTransfer1Owner() {
        return paymentTransfer1Owner;
    }

    public String getPaymentTransfer1Title() {
        return paymentTransfer1Title;
    }

    public String getPaymentTransfer2Data() {
        return paymentTransfer2Data;
    }

    public String getPaymentTransfer2Owner() {
        return paymentTransfer2Owner;
    }

    public String getPaymentTransfer2Title() {
        return paymentTransfer2Title;
    }

    public String getPaymentTransfer3Data() {
        return paymentTransfer3Data;
    }

    public String getPaymentTransfer3Owner() {
        return paymentTransfer3Owner;
    }

    public String getPaymentTransfer3Title() {
        return paymentTransfer3Title;
    }

    public String getPaymentTransfer4Data() {
        return paymentTransfer4Data;
    }

    public String getPaymentTransfer4Owner() {
        return paymentTransfer4Owner;
    }

    public String getPaymentTransfer4Title() {
        return paymentTransfer4Title;
    }

    public String getPaymentTrustIconCode() {
        return paymentTrustIconCode;
    }

    public String getPlayAudiosOnBackground() {
        return playAudiosOnBackground;
    }

    public String getPostPadding() {
        return postPadding;
    }

    public String getPostPageItemsVerticalSpacing() {
        return postPageItemsVerticalSpacing;
    }

    public String getPpAddToCartIconCode() {
        return ppAddToCartIconCode;
    }

    public String getPpCartBubbleColor() {
        return ppCartBubbleColor;
    }

    public String getPpCartBubbleTxtColor() {
        return ppCartBubbleTxtColor;
    }

    public String getPpCartIconCode() {
        return ppCartIconCode;
    }

    public String getPpCatBoxBgColor() {
        return ppCatBoxBgColor;
    }

    public String getPpCatBoxTxtColor() {
        return ppCatBoxTxtColor;
    }

    public String getPpCommentsIcCode() {
        return ppCommentsIcCode;
    }

    public String getPpCommentsIcColor() {
        return ppCommentsIcColor;
    }

    public String getPpFreeShippingBgColor() {
        return ppFreeShippingBgColor;
    }

    public String getPpFreeShippingDataColors() {
        return ppFreeShippingDataColors;
    }

    public String getPpFreeShippingIconCode() {
        return ppFreeShippingIconCode;
    }

    public String getPpGuaranteeBgColor() {
        return ppGuaranteeBgColor;
    }

    public String getPpGuaranteeIconCode() {
        return ppGuaranteeIconCode;
    }

    public String getPpGuaranteeIconColor() {
        return ppGuaranteeIconColor;
    }

    public String getPpGuaranteeTxtColor() {
        return ppGuaranteeTxtColor;
    }

    public String getPpLikeFillColor() {
        return ppLikeFillColor;
    }

    public String getPpLikeFillIconCode() {
        return ppLikeFillIconCode;
    }

    public String getPpLikeIconCode() {
        return ppLikeIconCode;
    }

    public String getPpMI1Icon() {
        return ppMI1Icon;
    }

    public String getPpMI2Icon() {
        return ppMI2Icon;
    }

    public String getPpMI3Icon() {
        return ppMI3Icon;
    }

    public String getPpMI4Icon() {
        return ppMI4Icon;
    }

    public String getPpMI5Icon() {
        return ppMI5Icon;
    }

    public String getPpMI6Icon() {
        return ppMI6Icon;
    }

    public String getPpMIColor() {
        return ppMIColor;
    }

    public String getPpPageBackgroundColor() {
        return ppPageBackgroundColor;
    }

    public String getPpRatesIcCode() {
        return ppRatesIcCode;
    }

    public String getPpRatesIcColor() {
        return ppRatesIcColor;
    }

    public String getPpSecondGuaranteeIconCode() {
        return ppSecondGuaranteeIconCode;
    }

    public String getPpSecondGuaranteeIconColor() {
        return ppSecondGuaranteeIconColor;
    }

    public String getPpSecondGuaranteeTxtColor() {
        return ppSecondGuaranteeTxtColor;
    }

    public String getPpSpecsIconCode() {
        return ppSpecsIconCode;
    }

    public String getPpThirdGuaranteeIconCode() {
        return ppThirdGuaranteeIconCode;
    }

    public String getPpThirdGuaranteeIconColor() {
        return ppThirdGuaranteeIconColor;
    }

    public String getPpThirdGuaranteeTxtColor() {
        return ppThirdGuaranteeTxtColor;
    }

    public String getPpVariableItemNotSelectedColor() {
        return ppVariableItemNotSelectedColor;
    }

    public String getPpVariableItemSelectedColor() {
        return ppVariableItemSelectedColor;
    }

    public String getPreventTakeScreenshotAndScreenRecord() {
        return preventTakeScreenshotAndScreenRecord;
    }

    public String getPreviewWarningCardBackgroundColor() {
        return previewWarningCardBackgroundColor;
    }

    public String getPreviousQuestionBackgroundColor() {
        return previousQuestionBackgroundColor;
    }

    public String getPreviousQuestionIconCode() {
        return previousQuestionIconCode;
    }

    public String getPriceOldTextColor() {
        return priceOldTextColor;
    }

    public String getPriceTextColor() {
        return priceTextColor;
    }

    public String getProPostWarningBackgroundColor() {
        return proPostWarningBackgroundColor;
    }

    public String getProPostWarningTextColor() {
        return proPostWarningTextColor;
    }

    public String getQuizActivityImageZoomBackgroundColor() {
        return quizActivityImageZoomBackgroundColor;
    }

    public String getQuizActivityQuizHostingBackgroundColor() {
        return quizActivityQuizHostingBackgroundColor;
    }

    public String getQuizActivityResultsBackgroundColor() {
        return quizActivityResultsBackgroundColor;
    }

    public String getQuizActivityVoiceMainColor() {
        return quizActivityVoiceMainColor;
    }

    public String getQuizAnsweredProgressbarColor() {
        return quizAnsweredProgressbarColor;
    }

    public String getQuizAudioBoxBackgroundColor() {
        return quizAudioBoxBackgroundColor;
    }

    public String getQuizCelebrateActive() {
        return quizCelebrateActive;
    }

    public String getQuizCelebrateIconCode() {
        return quizCelebrateIconCode;
    }

    public String getQuizCelebrateIconColor() {
        return quizCelebrateIconColor;
    }

    public String getQuizCelebrateImgIconUrl() {
        return quizCelebrateImgIconUrl;
    }

    /**
     * Returns the threshold as text. With "70" parsed to 70, a result of 7 out of 10 (70 percent)
     * meets it, and 6 out of 10 does not.
     */
    public String getQuizCelebrateMinGreatResultPercent() {
        return quizCelebrateMinGreatResultPercent;
    }

    public String getQuizCelebrateType() {
        return quizCelebrateType;
    }

    public String getQuizCorrectAnswerCheckboxColor() {
        return quizCorrectAnswerCheckboxColor;
    }

    public String getQuizOptionCorrectBackgroundColor() {
        return quizOptionCorrectBackgroundColor;
    }

    public String getQuizOptionNormalBackgroundColor() {
        return quizOptionNormalBackgroundColor;
    }

    public String getQuizOptionSelectedBackgroundColor() {
        return quizOptionSelectedBackgroundColor;
    }

    public String getQuizOptionWrongBackgroundColor() {
        return quizOptionWrongBackgroundColor;
    }

    public String getQuizPagerCounterBackgroundColor() {
        return quizPagerCounterBackgroundColor;
    }

    public String getQuizQuestionsListDivider() {
        return quizQuestionsListDivider;
    }

    public String getQuizQuestionsListNumberBackground() {
        return quizQuestionsListNumberBackground;
    }

    public String getQuizShowResultChart() {
        return quizShowResultChart;
    }

    public String getQuizShowResultChartColor() {
        return quizShowResultChartColor;
    }

    public String getQuizWrongAnswerCheckboxColor() {
        return quizWrongAnswerCheckboxColor;
    }

    public String getRulesIntentData() {
        return rulesIntentData;
    }

    public String getRulesIntentType() {
        return rulesIntentType;
    }

    public String getSaveAudioPlayerSeekbar() {
        return saveAudioPlayerSeekbar;
    }

    public String getScrollToHideActionbarInPosts() {
        return scrollToHideActionbarInPosts;
    }

    public String getSearchActivityBoxCornerRadius() {
        return searchActivityBoxCornerRadius;
    }

    public String getSearchActivityBoxMargin() {
        return searchActivityBoxMargin;
    }

    public String getSearchActivityClearTextIcon() {
        return searchActivityClearTextIcon;
    }

    public String getSearchActivityGoIcon() {
        return searchActivityGoIcon;
    }

    public String getSearchActivityHighlightColor() {
        return searchActivityHighlightColor;
    }

    public String getSearchActivityIcon() {
        return searchActivityIcon;
    }

    public String getSearchActivityImgCornerRadius() {
        return searchActivityImgCornerRadius;
    }

    public String getSearchActivityImgMargin() {
        return searchActivityImgMargin;
    }

    public String getSearchActivityListImgHeight() {
        return searchActivityListImgHeight;
    }

    public String getSearchActivityShowDates() {
        return searchActivityShowDates;
    }

    public String getSearchActivityShowLikes() {
        return searchActivityShowLikes;
    }

    public String getSearchActivityShowPostViews() {
        return searchActivityShowPostViews;
    }

    public String getSearchActivityShowPrice() {
        return searchActivityShowPrice;
    }

    public String getSearchBoxBtnGoColor() {
        return searchBoxBtnGoColor;
    }

    public String getSearchLabelBgColor() {
        return searchLabelBgColor;
    }

    public String getSearchLabelTxtColor() {
        return searchLabelTxtColor;
    }

    public String getSearchSwitchBetweenTitlesContents() {
        return searchSwitchBetweenTitlesContents;
    }

    public String getSendNewCommentsIconCode() {
        return sendNewCommentsIconCode;
    }

    public String getSharePosts() {
        return sharePosts;
    }

    public String getShowDateOfPost() {
        return showDateOfPost;
    }

    public String getShowLastUpdateOfPost() {
        return showLastUpdateOfPost;
    }

    public String getShowLikesOfPost() {
        return showLikesOfPost;
    }

    public String getShowViewsOfPost() {
        return showViewsOfPost;
    }

    public String getSignupHybridOrLegacy() {
        return signupHybridOrLegacy;
    }

    public String getSignupPasswordOrOtp() {
        return signupPasswordOrOtp;
    }

    public String getSignupPhoneOrEmail() {
        return signupPhoneOrEmail;
    }

    public String getSignupUsername() {
        return signupUsername;
    }

    public String getSliderAutoSlideActive() {
        return sliderAutoSlideActive;
    }

    /**
     * Returns the delay as text, to be parsed to a number before any scheduling.
     */
    public String getSliderAutoSlideDelay() {
        return sliderAutoSlideDelay;
    }

    public String getSpinnerHeaderActive() {
        return spinnerHeaderActive;
    }

    /**
     * Returns the count as text. With "5", a three-item list stays below it once both are compared
     * as numbers.
     */
    public String getSpinnerMinimumItemsCountToShowSearchBox() {
        return spinnerMinimumItemsCountToShowSearchBox;
    }

    public String getSpinnerSearchBoxBackground() {
        return spinnerSearchBoxBackground;
    }

    public String getStickyAudio() {
        return stickyAudio;
    }

    public String getStoreLocationCity() {
        return storeLocationCity;
    }

    public String getStoreLocationProvince() {
        return storeLocationProvince;
    }

    public String getSuccessfulTextColor() {
        return successfulTextColor;
    }

    public String getTapsellInterstitialAdsActive() {
        return tapsellInterstitialAdsActive;
    }

    public String getTapsellInterstitialKey() {
        return tapsellInterstitialKey;
    }

    public String getTapsellRewardedAdsActive() {
        return tapsellRewardedAdsActive;
    }

    public String getTapsellRewardedKey() {
        return tapsellRewardedKey;
    }

    public String getTicketStatusColorAnswered() {
        return ticketStatusColorAnswered;
    }

    public String getTicketStatusColorClosed() {
        return ticketStatusColorClosed;
    }

    public String getTicketStatusColorUseranswered() {
        return ticketStatusColorUseranswered;
    }

    public String getTicketStatusColorWaiting() {
        return ticketStatusColorWaiting;
    }

    public String getTicketStatusColorWorking() {
        return ticketStatusColorWorking;
    }

    public String getTicketsAttachmentEnable() {
        return ticketsAttachmentEnable;
    }

    public String getTicketsAttachmentFormats() {
        return ticketsAttachmentFormats;
    }

    /**
     * Returns the size limit as text. The caller parses it before comparing it with a file's size.
     */
    public String getTicketsAttachmentMaxSize() {
        return ticketsAttachmentMaxSize;
    }

    public String getTransferMoneyAttachmentFormats() {
        return transferMoneyAttachmentFormats;
    }

    public String getTransferMoneyAttachmentMaxSize() {
        return transferMoneyAttachmentMaxSize;
    }

    public String getUnderConstructionIconCode() {
        return underConstructionIconCode;
    }

    public String getUpdateButtonIntentDataBazaar() {
        return updateButtonIntentDataBazaar;
    }

    public String getUpdateButtonIntentDataGoogleplay() {
        return updateButtonIntentDataGoogleplay;
    }

    public String getUpdateButtonIntentDataMyket() {
        return updateButtonIntentDataMyket;
    }

    public String getUpdateButtonIntentDataPrivate() {
        return updateButtonIntentDataPrivate;
    }

    public String getUpdateButtonIntentTypeBazaar() {
        return updateButtonIntentTypeBazaar;
    }

    public String getUpdateButtonIntentTypeGoogleplay() {
        return updateButtonIntentTypeGoogleplay;
    }

    public String getUpdateButtonIntentTypeMyket() {
        return updateButtonIntentTypeMyket;
    }

    public String getUpdateButtonIntentTypePrivate() {
        return updateButtonIntentTypePrivate;
    }

    public String getUserAccountPageBoxCornerRadius() {
        return userAccountPageBoxCornerRadius;
    }

    public String getUserAccountPageHeaderColor() {
        return userAccountPageHeaderColor;
    }

    public String getUserAccountPageHeaderHeight() {
        return userAccountPageHeaderHeight;
    }

    public String getUserAccountPageHeaderIcon() {
        return userAccountPageHeaderIcon;
    }

    public String getUserAccountPageHeaderIconColor() {
        return userAccountPageHeaderIconColor;
    }

    public String getUserAccountPageHeaderImage() {
        return userAccountPageHeaderImage;
    }

    public String getUserAccountPageHeaderTextColor() {
        return userAccountPageHeaderTextColor;
    }

    public String getUserAccountPageItemsArrow() {
        return userAccountPageItemsArrow;
    }

    public String getUserAccountPageItemsArrowColor() {
        return userAccountPageItemsArrowColor;
    }

    public String getUserAccountPageItemsDivider() {
        return userAccountPageItemsDivider;
    }

    public String getUserAccountPageItemsDividerColor() {
        return userAccountPageItemsDividerColor;
    }

    public String getUserCanChangeDarkTheme() {
        return userCanChangeDarkTheme;
    }

    public String getViewCounterIconColor() {
        return viewCounterIconColor;
    }

    /**
     * Returns the wallet switch. Null here means the key was missing from the sent config.
     */
    public String getWalletActive() {
        return walletActive;
    }

    public String getWalletHeaderIcon() {
        return walletHeaderIcon;
    }

    public String getWalletIcon() {
        return walletIcon;
    }

    /**
     * The last getter. It returns its field like all the others, with no processing.
     */
    public String getWebviewOptionsActionbar() {
        return webviewOptionsActionbar;
    }
}
