/*
 * Stores the app's display strings as plain String fields and exposes each one through a getter
 * that returns it unchanged. Nothing in the class assigns, formats, validates or defaults a field.
 * Each value is therefore whatever was put into the object from outside the class, or null if
 * nothing was. No constructor is declared, so Java supplies a public no-argument one. There are no
 * setters, so code using only this class's methods can read the texts but cannot change them.
 */
package ir.almelix.mpapp.models;

/**
 * Every text the app shows, as sent by the server in the root config.
 */
public class AppText {

    /**
     * The fields have no initializers, so each starts as null, and no method in the class writes
     * to any of them. They are listed in alphabetical order, which only makes them easier to find
     * and has no effect on behaviour. Every field is a String. A new text needs both a field here
     * and a matching getter, since the class offers no lookup by key or name.
     */
    private String account;
    private String active;
    private String addAddressAndReceiver;
    private String addEmail;
    private String addPhone;
    private String addToCart;
    private String addToFavorite;
    private String addToFavoritesDone;
    private String addressAndReceiver;
    private String addressAndShipping;
    private String addressHasNoChanges;
    private String adminNote;
    private String allAmazingDiscounts;
    private String allAmazingDiscountsWithNoTimeLimit;
    private String allAmazingDiscountsWithTimeLimit;
    private String allCategories;
    private String allOrderItemsAreRemovedDueToUnavailability;
    private String allPostsAttachedTo;
    private String allSingleProductsPurchased;
    private String allVirtualProductsPurchased;
    private String amazingDiscount;
    private String amountOfWalletBalance;
    private String amountWithCoupon;
    private String amountWithDiscount;
    private String amountWithDiscountAndCoupon;
    private String amountXIsDecreasedFromYourBilling;
    private String answered;
    private String areUSureToRemoveThisFromCart;
    private String areYouGoingToNextQuestion;
    private String areYouLeavingOtpVerify;
    private String areYouSure;
    private String areYouSureToDeleteThisSession;
    private String areYouSureToSubmitReturnReqWithBelowExplain;
    private String areYouSureUWantToPayThisBillByWallet;
    private String areYouSureYouWantToDeleteCoupon;
    private String audio;
    private String billing;
    private String billingAmount;
    private String buyBtnText;
    private String buySubscribe;
    private String cancel;
    private String cancelDownload;
    private String cancelPaymentWillRemoveCouponNote;
    private String cangrulations;
    private String cart;
    private String cartIsEmpty;
    private String cartIsEmptyButtonText;
    private String cartIsEmptyNotes;
    private String cartTotal;
    private String category;
    private String categoryRootHeaderText;
    private String changeAddressAndReceiver;
    private String changeCoupon;
    private String changeEmail;
    private String changePhone;
    private String checking;
    private String city;
    private String closeTicket;
    private String closed;
    private String comment;
    private String comments;
    private String commentsSeeAll;
    private String confirmAndContinue;
    private String confirmAndReturn;
    private String confirmAtdes;
    private String confirmAtdesExplain;
    private String confirmOrder;
    private String confirmOrderAndSubmitBilling;
    private String confirmOrderChanges;
    private String confirmPayment;
    private String connectingToMarketGateway;
    private String contactUs;
    private String contactUsNote;
    private String copyLink;
    private String correctAnswer;
    private String correctPassword;
    private String coupon;
    private String couponCanSubmitInNextStep;
    private String couponCantBeEmpty;
    private String couponSuccessfullySubmitted;
    private String createNewTicket;
    private String createTicket;
    private String creatingPaymentBill;
    private String creditCardNumber;
    private String currency;
    private String darkTheme;
    private String darkThemeByOs;
    private String darkThemeIsControllingByOsYouCantChangeIt;
    private String dataWontSaveIfLeaveThisPage;
    private String dearWelcome;
    private String delete;
    private String deleteCoupon;
    private String dependedQuiz;
    private String descriptiveAnswer;
    private String descriptiveAnswers;
    private String deviceLimitExceed;
    private String discount;
    private String donate;
    private String dontCloseThisPageUntilGetResponse;
    private String dontHaveAccount;
    private String downloadComplete;
    private String downloadErrorPleaseTryAgain;
    private String downloadPausedToResumeClickOnResume;
    private String downloadProduct;
    private String downloading;
    private String duplicateEmail;
    private String duplicatePhone;
    private String editExplain;
    private String editProfile;
    private String email;
    private String emailAddedSuccessfully;
    private String emailAddressIsNotValid;
    private String emailCantBeEmpty;
    private String emailChangedSuccessfully;
    private String emailIsNotInserted;
    private String emailIsNotVerified;
    private String emailIsVerified;
    private String emailIsWrong;
    private String emailOrPhone;
    private String emailVerifiedSuccessfully;
    private String enterAddressFirst;
    private String enterAtLeast3Chars;
    private String enterCoupon;
    private String enterOrderNotesHere;
    private String enterOtpAndYourNewPassword;
    private String enterOtpInBox;
    private String enterTextToSearch;
    private String enterToApp;
    private String error;
    private String errorCantLoadImage;
    private String errorFileIsMalformed;
    private String errorFormatIsNotSupported;
    private String errorInReceiveWalletBalance;
    private String errorNoInternet;
    private String errorServerOrInternetDown;
    private String errorTimeoutError;
    private String errorUnknown;
    private String errorWhileConnectingToMarketGateway;
    private String errorWrongJsonType;
    private String everyUserCanAddMaxXItemsToCart;
    private String everyXInccorectAnswerWillRemove1Correct;
    private String exit;
    private String expire;
    private String expired;
    private String factorId;
    private String favorites;
    private String fieldsCantBeEmpty;
    private String finalPaymentAmount;
    private String findInPage;
    private String finishQuiz;
    private String fontLineSpacing;
    private String forceLogoutHappened;
    private String forgetPassword;
    private String form;
    private String formNeedLoginDesc;
    private String free;
    private String freeShipping;
    private String freeShippingForMoreXCarts;
    private String galleryIsEmpty;
    private String gatewayIsOfflineAndYouCantPurchase;
    private String gatewaySettingsIsNotCorrect;
    private String goToBottom;
    private String goToTop;
    private String gotoDependedQuiz;
    private String gotoNext;
    private String gotoPermissionsSettings;
    private String high;
    private String ifYouAlreadyPurchasedAnySubscribePleaseLogin;
    private String ifYouAlreadyPurchasedThisSinglePostPleaseLogin;
    private String image;
    private String in;
    private String inReply;
    private String incorrectAnswer;
    private String increaseBalance;
    private String increaseWalletBalance;
    private String ioError;
    private String isRequired;
    private String itemIsRemovedDueToUnavailability;
    private String itemPriceIsIncreasedByX;
    private String itemPriceIsReducedByX;
    private String itemQuantityIsDecreasedFromXToY;
    /**
     * jsonMemberNew and jsonMemberReturn behave exactly like the other fields: they are private
     * Strings, start as null, and can only be read through getJsonMemberNew and
     * getJsonMemberReturn.
     */
    private String jsonMemberNew;
    private String jsonMemberReturn;
    private String jumpToNextNext;
    private String jumpToNextPrev;
    private String jumpToNextQuestion;
    private String jumpToPreviousQuestion;
    private String keepLightOn;
    private String keyComparedWithYourLastAnswer;
    private String labelIntentOpener;
    private String labelPage;
    private String labelPost;
    private String labelProduct;
    private String labelProductDigital;
    private String labelProductService;
    private String labelProductVirtual;
    private String lastUpdateAt;
    private String loading;
    private String loggingOutPleaseWait;
    private String login;
    private String loginOrSignup;
    private String low;
    private String maxDeviceToLogin;
    private String maxStringToSearch100Chars;
    private String melliCode;
    private String messageIsTooShort;
    private String messageText;
    private String messages;
    private String middle;
    private String minimumGradeToPassTheExam;
    private String multiplyXInXIs;
    private String mustBeAtLeastXCharacters;
    private String name;
    private String needToLoginToBuyProduct;
    private String newAmountToPay;
    private String newEmail;
    private String newEmailDesc;
    private String newPassword;
    private String newPhone;
    private String newPhoneDesc;
    private String next;
    private String noAddressSubmitted;
    private String noCommentsSubmitted;
    private String noDescriptiveAnswerDefinedForThisQuestion;
    private String noDonateHasFound;
    private String noGatewayFoundForThisPaymentMethod;
    private String noGatewayIsSelected;
    private String noGatewaySelectedForThisPaymentMethod;
    private String noItemFound;
    private String noMessageFound;
    private String noNameGallery;
    private String noOrderYetSubmitted;
    private String noPaymentMethod;
    private String noPurchaseHasFound;
    private String noSubscribeHasFound;
    private String noTicketHasFounded;
    private String notPaid;
    private String nothingFound;
    private String nothingFoundForYourSearch;
    private String number;
    private String ok;
    private String openFile;
    private String openFolder;
    private String openInChrome;
    private String order;
    private String orderCanceled;
    private String orderCanceledByuser;
    private String orderCanceledByuserDesc;
    private String orderCanceledDesc;
    private String orderChecking;
    private String orderCheckingDesc;
    private String orderFinished;
    private String orderFinishedDesc;
    private String orderHasChangedDesc;
    private String orderHasSubmitted;
    private String orderItems;
    private String orderNote;
    private String orderNotes;
    private String orderRefunded;
    private String orderRefundedDesc;
    private String orderReturnReqByuser;
    private String orderReturnReqByuserDesc;
    private String orderStatus;
    private String orderSubmitDate;
    private String orderSummary;
    private String orderTotal;
    private String orderUserNote;
    private String orderWaiting;
    private String orderWaitingDesc;
    private String orderWorking;
    private String orderWorkingDesc;
    private String orders;
    private String otpCantBeEmpty;
    private String otpCantBeLessThan4Letter;
    private String outOfStock;
    private String paid;
    private String passDependedQuizFirstBeforeStartThisPost;
    private String password;
    private String passwordMustBeAtLeastNChars;
    private String pauseDownload;
    private String payAndCharge;
    private String payAtDes;
    private String payDonate;
    private String payNow;
    private String payWithBankTrasnfer;
    private String payment;
    private String paymentDataSaved;
    private String paymentDataSavingFailed;
    private String paymentFinishedWithFailure;
    private String paymentFinishedWithUserCanceled;
    private String paymentMethod;
    private String paymentOrderWithNumber;
    private String paymentSuccessfullyDone;
    private String phone;
    private String phoneAddedSuccessfully;
    private String phoneCantBeEmpty;
    private String phoneChangedSuccessfully;
    private String phoneIsNotInserted;
    private String phoneIsNotVerified;
    private String phoneIsVerified;
    private String phoneIsWrong;
    private String phoneVerifiedSuccessfully;
    private String pleaseCheckIfBazaarInNotInstalled;
    private String pleaseCheckIfMyketInNotInstalled;
    private String pleaseEnterCaptcha;
    private String pleaseEnterExplainField;
    private String pleaseRemoveAtLeastOneLoginSession;
    private String pleaseRetry;
    private String pleaseSelectProvinceFirst;
    private String pleaseTransferMoneyToCardExplain;
    private String pleaseWait;
    private String pleaseWatchFullAdToOpenPost;
    private String poll;
    private String pollHasEnded;
    private String postIsEmpty;
    private String postIsNotInCorrectFormatToRender;
    private String postIsUnderConstruction;
    private String postNotFound404Error;
    private String postTrackingCodeCopied;
    private String postalAddress;
    private String postalCode;
    private String ppMiniInfo1;
    private String ppMiniInfo2;
    private String ppMiniInfo3;
    private String ppMiniInfo4;
    private String ppMiniInfo5;
    private String ppMiniInfo6;
    private String ppSecondGuaranteeTxt;
    private String ppThirdGuaranteeTxt;
    private String previewOfPost;
    private String priority;
    private String productFavorites;
    private String productId;
    private String productIsUnderConstruction;
    private String province;
    private String quizCustomNumbering;
    private String quizFailed;
    private String quizKeyCompareTable;
    private String quizPassed;
    private String quizResultsAreNotAvailableYet;
    private String quizTimeUp;
    private String readDetailsAndBuySubscribe;
    private String receiver;
    private String receiverPhone;
    private String refresh;
    private String register;
    private String rememberPasswordForThisPost;
    private String removeFromFavorite;
    private String removeFromFavoritesDone;
    private String removeSession;
    private String reply;
    private String requestCancelTheOrder;
    private String requestReturnTheOrder;
    private String resendForm;
    private String resendOtp;
    private String resendOtpIn;
    private String resumeDownload;
    private String retry;
    private String returnIsNotPossibleAndYouNotAnsweredYetAreYouGoingToNextQuestion;
    private String returnIsNotPossibleAreYouGoingToNextQuestion;
    private String review;
    private String save;
    private String saveToGallery;
    private String savedAt;
    private String savingPaymentData;
    private String search;
    private String searchInContents;
    private String searchInItems;
    private String searchInTitles;
    private String secondaryCatTitle;
    private String selectAnOption;
    private String selectFont;
    private String selectSession;
    private String selectedGatewayIsNotSupportedInThisVersion;
    private String sendComment;
    private String sendFirstComment;
    private String sendMessage;
    private String sendNewComment;
    private String sendNewCommentInReply;
    private String sendNewReplyToReopenTicket;
    private String sendNewTicketReply;
    private String sendOtp;
    private String sendReply;
    private String sendingOtp;
    private String sessionNoLimit;
    private String settings;
    private String share;
    private String shippingCost;
    private String shippingMethod;
    private String showName;
    private String showPostIsPossibleAfterWatchRewardedAd;
    private String showPostIsPossibleAfterWatchRewardedAdOrBuyASubscribe;
    private String showQuizResults;
    private String skip;
    private String specification;
    private String subject;
    private String submit;
    private String submitAndEnter;
    private String submitChanges;
    private String submitNewAddress;
    private String submitNewPassword;
    private String submitOtp;
    private String submitRequest;
    private String submittingRequest;
    private String subscribePurchaseOrExtension;
    private String success;
    private String systemNote;
    private String tertiaryCatTitle;
    private String textCopiedToClipboard;
    private String textSize;
    private String thankYouForYourShopping;
    private String thankYouForYourSupport;
    private String thereIsNoMoreItemsInStock;
    private String thereIsNoShippingMethodForThisAddress;
    private String thisOrderWillDeliverTo;
    private String thisPostIsOnlyForSubscribedUsers;
    private String thisPostIsPasswordProtectedEnterPass;
    private String ticket;
    private String ticketText;
    private String tickets;
    private String totalCartDiscount;
    private String trackInPostWebsite;
    private String trackingCode;
    private String transferTranckingCodeAndDescription;
    private String tryAgain;
    private String unansweredQuestion;
    private String unlimited;
    private String unsupportedField;
    private String update;
    private String user;
    private String userAnswered;
    private String username;
    private String verifyEmail;
    private String verifyPhone;
    private String waiting;
    private String walletBalance;
    private String walletBalanceIsNotEnough;
    private String walletBalanceNotReceived;
    private String warning;
    private String watchAd;
    private String watchAdAndShowPost;
    private String withButtonBelowYouWillRedirectToGateway;
    private String withPlusButtonCreateFirstTicket;
    private String working;
    private String wrongCaptcha;
    private String wrongPassword;
    private String xOfYQuestionsAnswered;
    private String yes;
    private String youAlreadyPurchasedThisItemAndYouCantBuyAgain;
    private String youAlreadyPurchasedThisProduct;
    private String youAreInPreview;
    private String youAreNotLoggedInYet;
    private String youCanAccessThisPostByHavingAboveSubscribe;
    private String youCanAccessThisPostByHavingOneOfAboveSubscribes;
    private String youCantDeleteYourCurrentDeviceSession;
    private String youDenidStoragePermissionWithDontAskAgainPleaseGrantPermissionFromSettings;
    private String youGotAGreatResults;
    private String youHaveAccessToThisAsAnAdmin;
    private String youHaveNoActiveSubscribe;
    private String youLoggedInSuccessfully;
    private String youLoggedOutSuccessfully;
    private String youNeedBuySubscribeToAccessThisPost;
    private String youNeedLoginToAccessThis;
    private String youNeedLoginToVote;
    private String youRegisteredSuccessfully;
    private String yourActiveSessions;
    private String yourAnswerStatus;
    private String yourBestResult;
    private String yourCommentText;
    private String yourDevicesLogedin;
    private String yourFavoritesListIsEmpty;
    private String yourPurchaseHistory;
    private String yourQuizStatus;
    private String yourScore;
    private String yourScoresChart;
    private String yourSubscribeHasExpired;
    private String yourSubscribes;

    /**
     * Each getter, starting here, returns its field's reference directly, with no copy, null check
     * or fallback text. Java Strings are immutable, so a caller cannot change the stored text
     * through the returned value. If the field was never set, the getter returns null. A caller
     * that then calls a method on it, such as length or replace, gets a NullPointerException.
     */
    public String getAccount() {
        return account;
    }

    public String getActive() {
        return active;
    }

    public String getAddAddressAndReceiver() {
        return addAddressAndReceiver;
    }

    public String getAddEmail() {
        return addEmail;
    }

    public String getAddPhone() {
        return addPhone;
    }

    public String getAddToCart() {
        return addToCart;
    }

    public String getAddToFavorite() {
        return addToFavorite;
    }

    public String getAddToFavoritesDone() {
        return addToFavoritesDone;
    }

    public String getAddressAndReceiver() {
        return addressAndReceiver;
    }

    public String getAddressAndShipping() {
        return addressAndShipping;
    }

    public String getAddressHasNoChanges() {
        return addressHasNoChanges;
    }

    public String getAdminNote() {
        return adminNote;
    }

    /**
     * getAllAmazingDiscounts, getAllAmazingDiscountsWithNoTimeLimit and
     * getAllAmazingDiscountsWithTimeLimit read three separate fields. When one of them is null,
     * the getter does not fall back to either of the other two.
     */
    public String getAllAmazingDiscounts() {
        return allAmazingDiscounts;
    }

    public String getAllAmazingDiscountsWithNoTimeLimit() {
        return allAmazingDiscountsWithNoTimeLimit;
    }

    public String getAllAmazingDiscountsWithTimeLimit() {
        return allAmazingDiscountsWithTimeLimit;
    }

    public String getAllCategories() {
        return allCategories;
    }

    public String getAllOrderItemsAreRemovedDueToUnavailability() {
        return allOrderItemsAreRemovedDueToUnavailability;
    }

    public String getAllPostsAttachedTo() {
        return allPostsAttachedTo;
    }

    public String getAllSingleProductsPurchased() {
        return allSingleProductsPurchased;
    }

    public String getAllVirtualProductsPurchased() {
        return allVirtualProductsPurchased;
    }

    public String getAmazingDiscount() {
        return amazingDiscount;
    }

    public String getAmountOfWalletBalance() {
        return amountOfWalletBalance;
    }

    public String getAmountWithCoupon() {
        return amountWithCoupon;
    }

    public String getAmountWithDiscount() {
        return amountWithDiscount;
    }

    public String getAmountWithDiscountAndCoupon() {
        return amountWithDiscountAndCoupon;
    }

    /**
     * The text is returned exactly as stored, and nothing here replaces the X in the name with an
     * amount. Any value that belongs in the text has to be inserted by the caller after this
     * getter returns.
     */
    public String getAmountXIsDecreasedFromYourBilling() {
        return amountXIsDecreasedFromYourBilling;
    }

    public String getAnswered() {
        return answered;
    }

    public String getAreUSureToRemoveThisFromCart() {
        return areUSureToRemoveThisFromCart;
    }

    public String getAreYouGoingToNextQuestion() {
        return areYouGoingToNextQuestion;
    }

    public String getAreYouLeavingOtpVerify() {
        return areYouLeavingOtpVerify;
    }

    public String getAreYouSure() {
        return areYouSure;
    }

    public String getAreYouSureToDeleteThisSession() {
        return areYouSureToDeleteThisSession;
    }

    public String getAreYouSureToSubmitReturnReqWithBelowExplain() {
        return areYouSureToSubmitReturnReqWithBelowExplain;
    }

    public String getAreYouSureUWantToPayThisBillByWallet() {
        return areYouSureUWantToPayThisBillByWallet;
    }

    public String getAreYouSureYouWantToDeleteCoupon() {
        return areYouSureYouWantToDeleteCoupon;
    }

    public String getAudio() {
        return audio;
    }

    public String getBilling() {
        return billing;
    }

    public String getBillingAmount() {
        return billingAmount;
    }

    public String getBuyBtnText() {
        return buyBtnText;
    }

    public String getBuySubscribe() {
        return buySubscribe;
    }

    /**
     * getCancel and getCancelDownload read two separate fields. A null in one does not make the
     * getter use the other.
     */
    public String getCancel() {
        return cancel;
    }

    public String getCancelDownload() {
        return cancelDownload;
    }

    public String getCancelPaymentWillRemoveCouponNote() {
        return cancelPaymentWillRemoveCouponNote;
    }

    public String getCangrulations() {
        return cangrulations;
    }

    public String getCart() {
        return cart;
    }

    /**
     * getCartIsEmpty, getCartIsEmptyButtonText and getCartIsEmptyNotes are three independent
     * values. Any of them can be null while the others are set, so a caller showing several of
     * them should check each one.
     */
    public String getCartIsEmpty() {
        return cartIsEmpty;
    }

    public String getCartIsEmptyButtonText() {
        return cartIsEmptyButtonText;
    }

    public String getCartIsEmptyNotes() {
        return cartIsEmptyNotes;
    }

    public String getCartTotal() {
        return cartTotal;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryRootHeaderText() {
        return categoryRootHeaderText;
    }

    public String getChangeAddressAndReceiver() {
        return changeAddressAndReceiver;
    }

    public String getChangeCoupon() {
        return changeCoupon;
    }

    public String getChangeEmail() {
        return changeEmail;
    }

    public String getChangePhone() {
        return changePhone;
    }

    public String getChecking() {
        return checking;
    }

    public String getCity() {
        return city;
    }

    public String getCloseTicket() {
        return closeTicket;
    }

    public String getClosed() {
        return closed;
    }

    /**
     * getComment reads the comment field and getComments reads the comments field. The two names
     * differ only by the trailing s, but the values are stored separately and neither getter reads
     * the other.
     */
    public String getComment() {
        return comment;
    }

    public String getComments() {
        return comments;
    }

    public String getCommentsSeeAll() {
        return commentsSeeAll;
    }

    public String getConfirmAndContinue() {
        return confirmAndContinue;
    }

    public String getConfirmAndReturn() {
        return confirmAndReturn;
    }

    public String getConfirmAtdes() {
        return confirmAtdes;
    }

    public String getConfirmAtdesExplain() {
        return confirmAtdesExplain;
    }

    public String getConfirmOrder() {
        return confirmOrder;
    }

    public String getConfirmOrderAndSubmitBilling() {
        return confirmOrderAndSubmitBilling;
    }

    public String getConfirmOrderChanges() {
        return confirmOrderChanges;
    }

    public String getConfirmPayment() {
        return confirmPayment;
    }

    public String getConnectingToMarketGateway() {
        return connectingToMarketGateway;
    }

    public String getContactUs() {
        return contactUs;
    }

    public String getContactUsNote() {
        return contactUsNote;
    }

    public String getCopyLink() {
        return copyLink;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public String getCorrectPassword() {
        return correctPassword;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getCouponCanSubmitInNextStep() {
        return couponCanSubmitInNextStep;
    }

    public String getCouponCantBeEmpty() {
        return couponCantBeEmpty;
    }

    public String getCouponSuccessfullySubmitted() {
        return couponSuccessfullySubmitted;
    }

    public String getCreateNewTicket() {
        return createNewTicket;
    }

    public String getCreateTicket() {
        return createTicket;
    }

    public String getCreatingPaymentBill() {
        return creatingPaymentBill;
    }

    public String getCreditCardNumber() {
        return creditCardNumber;
    }

    /**
     * The currency value is plain text. No number formatting, locale handling or conversion
     * happens in this class, so whatever is stored is returned as is.
     */
    public String getCurrency() {
        return currency;
    }

    public String getDarkTheme() {
        return darkTheme;
    }

    public String getDarkThemeByOs() {
        return darkThemeByOs;
    }

    /**
     * The class contains no theme logic. Like getDarkTheme and getDarkThemeByOs, this getter only
     * returns the stored text, and any theme decision happens outside AppText.
     */
    public String getDarkThemeIsControllingByOsYouCantChangeIt() {
        return darkThemeIsControllingByOsYouCantChangeIt;
    }

    public String getDataWontSaveIfLeaveThisPage() {
        return dataWontSaveIfLeaveThisPage;
    }

    public String getDearWelcome() {
        return dearWelcome;
    }

    public String getDelete() {
        return delete;
    }

    public String getDeleteCoupon() {
        return deleteCoupon;
    }

    public String getDependedQuiz() {
        return dependedQuiz;
    }

    /**
     * getDescriptiveAnswer and getDescriptiveAnswers read the singular and plural fields
     * separately, and there is no fallback between them.
     */
    public String getDescriptiveAnswer() {
        return descriptiveAnswer;
    }

    public String getDescriptiveAnswers() {
        return descriptiveAnswers;
    }

    public String getDeviceLimitExceed() {
        return deviceLimitExceed;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDonate() {
        return donate;
    }

    public String getDontCloseThisPageUntilGetResponse() {
        return dontCloseThisPageUntilGetResponse;
    }

    public String getDontHaveAccount() {
        return dontHaveAccount;
    }

    public String getDownloadComplete() {
        return downloadComplete;
    }

    public String getDownloadErrorPleaseTryAgain() {
        return downloadErrorPleaseTryAgain;
    }

    public String getDownloadPausedToResumeClickOnResume() {
        return downloadPausedToResumeClickOnResume;
    }

    public String getDownloadProduct() {
        return downloadProduct;
    }

    public String getDownloading() {
        return downloading;
    }

    public String getDuplicateEmail() {
        return duplicateEmail;
    }

    public String getDuplicatePhone() {
        return duplicatePhone;
    }

    public String getEditExplain() {
        return editExplain;
    }

    public String getEditProfile() {
        return editProfile;
    }

    public String getEmail() {
        return email;
    }

    public String getEmailAddedSuccessfully() {
        return emailAddedSuccessfully;
    }

    public String getEmailAddressIsNotValid() {
        return emailAddressIsNotValid;
    }

    public String getEmailCantBeEmpty() {
        return emailCantBeEmpty;
    }

    public String getEmailChangedSuccessfully() {
        return emailChangedSuccessfully;
    }

    public String getEmailIsNotInserted() {
        return emailIsNotInserted;
    }

    public String getEmailIsNotVerified() {
        return emailIsNotVerified;
    }

    public String getEmailIsVerified() {
        return emailIsVerified;
    }

    public String getEmailIsWrong() {
        return emailIsWrong;
    }

    public String getEmailOrPhone() {
        return emailOrPhone;
    }

    public String getEmailVerifiedSuccessfully() {
        return emailVerifiedSuccessfully;
    }

    public String getEnterAddressFirst() {
        return enterAddressFirst;
    }

    public String getEnterAtLeast3Chars() {
        return enterAtLeast3Chars;
    }

    public String getEnterCoupon() {
        return enterCoupon;
    }

    public String getEnterOrderNotesHere() {
        return enterOrderNotesHere;
    }

    public String getEnterOtpAndYourNewPassword() {
        return enterOtpAndYourNewPassword;
    }

    public String getEnterOtpInBox() {
        return enterOtpInBox;
    }

    public String getEnterTextToSearch() {
        return enterTextToSearch;
    }

    public String getEnterToApp() {
        return enterToApp;
    }

    /**
     * getError and the error-prefixed getters after it only return stored text. They throw
     * nothing, log nothing and do not inspect any failure, so choosing which message fits a given
     * failure is left to the caller.
     */
    public String getError() {
        return error;
    }

    public String getErrorCantLoadImage() {
        return errorCantLoadImage;
    }

    public String getErrorFileIsMalformed() {
        return errorFileIsMalformed;
    }

    public String getErrorFormatIsNotSupported() {
        return errorFormatIsNotSupported;
    }

    public String getErrorInReceiveWalletBalance() {
        return errorInReceiveWalletBalance;
    }

    public String getErrorNoInternet() {
        return errorNoInternet;
    }

    public String getErrorServerOrInternetDown() {
        return errorServerOrInternetDown;
    }

    public String getErrorTimeoutError() {
        return errorTimeoutError;
    }

    public String getErrorUnknown() {
        return errorUnknown;
    }

    public String getErrorWhileConnectingToMarketGateway() {
        return errorWhileConnectingToMarketGateway;
    }

    public String getErrorWrongJsonType() {
        return errorWrongJsonType;
    }

    /**
     * The name mentions a maximum, but this class enforces no item limit. It only returns the
     * stored text, with nothing substituted for the X.
     */
    public String getEveryUserCanAddMaxXItemsToCart() {
        return everyUserCanAddMaxXItemsToCart;
    }

    /**
     * The text is returned as stored. Nothing here counts answers or puts a number in place of the
     * X.
     */
    public String getEveryXInccorectAnswerWillRemove1Correct() {
        return everyXInccorectAnswerWillRemove1Correct;
    }

    public String getExit() {
        return exit;
    }

    /**
     * getExpire and getExpired read two different fields. A null in one does not cause the other
     * to be returned.
     */
    public String getExpire() {
        return expire;
    }

    public String getExpired() {
        return expired;
    }

    public String getFactorId() {
        return factorId;
    }

    public String getFavorites() {
        return favorites;
    }

    public String getFieldsCantBeEmpty() {
        return fieldsCantBeEmpty;
    }

    public String getFinalPaymentAmount() {
        return finalPaymentAmount;
    }

    public String getFindInPage() {
        return findInPage;
    }

    public String getFinishQuiz() {
        return finishQuiz;
    }

    public String getFontLineSpacing() {
        return fontLineSpacing;
    }

    public String getForceLogoutHappened() {
        return forceLogoutHappened;
    }

    public String getForgetPassword() {
        return forgetPassword;
    }

    public String getForm() {
        return form;
    }

    public String getFormNeedLoginDesc() {
        return formNeedLoginDesc;
    }

    public String getFree() {
        return free;
    }

    public String getFreeShipping() {
        return freeShipping;
    }

    /**
     * The getter does not compare any cart value against a threshold and does not fill in the X.
     * It returns the stored text only.
     */
    public String getFreeShippingForMoreXCarts() {
        return freeShippingForMoreXCarts;
    }

    public String getGalleryIsEmpty() {
        return galleryIsEmpty;
    }

    public String getGatewayIsOfflineAndYouCantPurchase() {
        return gatewayIsOfflineAndYouCantPurchase;
    }

    public String getGatewaySettingsIsNotCorrect() {
        return gatewaySettingsIsNotCorrect;
    }

    public String getGoToBottom() {
        return goToBottom;
    }

    public String getGoToTop() {
        return goToTop;
    }

    public String getGotoDependedQuiz() {
        return gotoDependedQuiz;
    }

    public String getGotoNext() {
        return gotoNext;
    }

    public String getGotoPermissionsSettings() {
        return gotoPermissionsSettings;
    }

    public String getHigh() {
        return high;
    }

    public String getIfYouAlreadyPurchasedAnySubscribePleaseLogin() {
        return ifYouAlreadyPurchasedAnySubscribePleaseLogin;
    }

    public String getIfYouAlreadyPurchasedThisSinglePostPleaseLogin() {
        return ifYouAlreadyPurchasedThisSinglePostPleaseLogin;
    }

    public String getImage() {
        return image;
    }

    public String getIn() {
        return in;
    }

    public String getInReply() {
        return inReply;
    }

    public String getIncorrectAnswer() {
        return incorrectAnswer;
    }

    public String getIncreaseBalance() {
        return increaseBalance;
    }

    public String getIncreaseWalletBalance() {
        return increaseWalletBalance;
    }

    public String getIoError() {
        return ioError;
    }

    public String getIsRequired() {
        return isRequired;
    }

    public String getItemIsRemovedDueToUnavailability() {
        return itemIsRemovedDueToUnavailability;
    }

    /**
     * getItemPriceIsIncreasedByX, getItemPriceIsReducedByX and getItemQuantityIsDecreasedFromXToY
     * all return their stored text without substituting anything. Any amounts or quantities must
     * be inserted by the caller.
     */
    public String getItemPriceIsIncreasedByX() {
        return itemPriceIsIncreasedByX;
    }

    public String getItemPriceIsReducedByX() {
        return itemPriceIsReducedByX;
    }

    public String getItemQuantityIsDecreasedFromXToY() {
        return itemQuantityIsDecreasedFromXToY;
    }

    public String getJsonMemberNew() {
        return jsonMemberNew;
    }

    public String getJsonMemberReturn() {
        return jsonMemberReturn;
    }

    /**
     * getJumpToNextNext, getJumpToNextPrev, getJumpToNextQuestion and getJumpToPreviousQuestion
     * each read their own field. No getter derives its text from another one.
     */
    public String getJumpToNextNext() {
        return jumpToNextNext;
    }

    public String getJumpToNextPrev() {
        return jumpToNextPrev;
    }

    public String getJumpToNextQuestion() {
        return jumpToNextQuestion;
    }

    public String getJumpToPreviousQuestion() {
        return jumpToPreviousQuestion;
    }

    public String getKeepLightOn() {
        return keepLightOn;
    }

    public String getKeyComparedWithYourLastAnswer() {
        return keyComparedWithYourLastAnswer;
    }

    public String getLabelIntentOpener() {
        return labelIntentOpener;
    }

    public String getLabelPage() {
        return labelPage;
    }

    public String getLabelPost() {
        return labelPost;
    }

    public String getLabelProduct() {
        return labelProduct;
    }

    public String getLabelProductDigital() {
        return labelProductDigital;
    }

    public String getLabelProductService() {
        return labelProductService;
    }

    public String getLabelProductVirtual() {
        return labelProductVirtual;
    }

    public String getLastUpdateAt() {
        return lastUpdateAt;
    }

    public String getLoading() {
        return loading;
    }

    public String getLoggingOutPleaseWait() {
        return loggingOutPleaseWait;
    }

    public String getLogin() {
        return login;
    }

    public String getLoginOrSignup() {
        return loginOrSignup;
    }

    public String getLow() {
        return low;
    }

    public String getMaxDeviceToLogin() {
        return maxDeviceToLogin;
    }

    /**
     * The 100 in the name is only part of the identifier. This class checks no search length and
     * only returns the stored text.
     */
    public String getMaxStringToSearch100Chars() {
        return maxStringToSearch100Chars;
    }

    public String getMelliCode() {
        return melliCode;
    }

    public String getMessageIsTooShort() {
        return messageIsTooShort;
    }

    public String getMessageText() {
        return messageText;
    }

    public String getMessages() {
        return messages;
    }

    public String getMiddle() {
        return middle;
    }

    public String getMinimumGradeToPassTheExam() {
        return minimumGradeToPassTheExam;
    }

    /**
     * The stored text is returned without filling in either X. Any numbers that belong in it come
     * from the caller.
     */
    public String getMultiplyXInXIs() {
        return multiplyXInXIs;
    }

    /**
     * No length check happens here. The getter returns the stored text without putting a number in
     * place of the X.
     */
    public String getMustBeAtLeastXCharacters() {
        return mustBeAtLeastXCharacters;
    }

    /**
     * getName returns the stored name field like every other getter. It does not identify the
     * AppText object itself, and the class overrides neither toString nor equals.
     */
    public String getName() {
        return name;
    }

    public String getNeedToLoginToBuyProduct() {
        return needToLoginToBuyProduct;
    }

    public String getNewAmountToPay() {
        return newAmountToPay;
    }

    public String getNewEmail() {
        return newEmail;
    }

    public String getNewEmailDesc() {
        return newEmailDesc;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public String getNewPhone() {
        return newPhone;
    }

    public String getNewPhoneDesc() {
        return newPhoneDesc;
    }

    public String getNext() {
        return next;
    }

    public String getNoAddressSubmitted() {
        return noAddressSubmitted;
    }

    public String getNoCommentsSubmitted() {
        return noCommentsSubmitted;
    }

    public String getNoDescriptiveAnswerDefinedForThisQuestion() {
        return noDescriptiveAnswerDefinedForThisQuestion;
    }

    public String getNoDonateHasFound() {
        return noDonateHasFound;
    }

    public String getNoGatewayFoundForThisPaymentMethod() {
        return noGatewayFoundForThisPaymentMethod;
    }

    public String getNoGatewayIsSelected() {
        return noGatewayIsSelected;
    }

    public String getNoGatewaySelectedForThisPaymentMethod() {
        return noGatewaySelectedForThisPaymentMethod;
    }

    public String getNoItemFound() {
        return noItemFound;
    }

    public String getNoMessageFound() {
        return noMessageFound;
    }

    public String getNoNameGallery() {
        return noNameGallery;
    }

    public String getNoOrderYetSubmitted() {
        return noOrderYetSubmitted;
    }

    public String getNoPaymentMethod() {
        return noPaymentMethod;
    }

    public String getNoPurchaseHasFound() {
        return noPurchaseHasFound;
    }

    public String getNoSubscribeHasFound() {
        return noSubscribeHasFound;
    }

    public String getNoTicketHasFounded() {
        return noTicketHasFounded;
    }

    public String getNotPaid() {
        return notPaid;
    }

    public String getNothingFound() {
        return nothingFound;
    }

    public String getNothingFoundForYourSearch() {
        return nothingFoundForYourSearch;
    }

    public String getNumber() {
        return number;
    }

    public String getOk() {
        return ok;
    }

    public String getOpenFile() {
        return openFile;
    }

    public String getOpenFolder() {
        return openFolder;
    }

    public String getOpenInChrome() {
        return openInChrome;
    }

    /**
     * getOrder reads only the order field. The status getters that follow each have their own
     * field, and nothing maps a status code to one of them.
     */
    public String getOrder() {
        return order;
    }

    /**
     * Each order status text and its Desc variant, such as getOrderCanceled and
     * getOrderCanceledDesc, are stored separately. A status label can be set while its description
     * is null, or the other way round.
     */
    public String getOrderCanceled() {
        return orderCanceled;
    }

    public String getOrderCanceledByuser() {
        return orderCanceledByuser;
    }

    public String getOrderCanceledByuserDesc() {
        return orderCanceledByuserDesc;
    }

    public String getOrderCanceledDesc() {
        return orderCanceledDesc;
    }

    public String getOrderChecking() {
        return orderChecking;
    }

    public String getOrderCheckingDesc() {
        return orderCheckingDesc;
    }

    public String getOrderFinished() {
        return orderFinished;
    }

    public String getOrderFinishedDesc() {
        return orderFinishedDesc;
    }

    public String getOrderHasChangedDesc() {
        return orderHasChangedDesc;
    }

    public String getOrderHasSubmitted() {
        return orderHasSubmitted;
    }

    public String getOrderItems() {
        return orderItems;
    }

    /**
     * getOrderNote, getOrderNotes and getOrderUserNote return three distinct fields. The similar
     * names share no storage, so setting one leaves the others as they were.
     */
    public String getOrderNote() {
        return orderNote;
    }

    public String getOrderNotes() {
        return orderNotes;
    }

    public String getOrderRefunded() {
        return orderRefunded;
    }

    public String getOrderRefundedDesc() {
        return orderRefundedDesc;
    }

    public String getOrderReturnReqByuser() {
        return orderReturnReqByuser;
    }

    public String getOrderReturnReqByuserDesc() {
        return orderReturnReqByuserDesc;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderSubmitDate() {
        return orderSubmitDate;
    }

    public String getOrderSummary() {
        return orderSummary;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public String getOrderUserNote() {
        return orderUserNote;
    }

    public String getOrderWaiting() {
        return orderWaiting;
    }

    public String getOrderWaitingDesc() {
        return orderWaitingDesc;
    }

    public String getOrderWorking() {
        return orderWorking;
    }

    public String getOrderWorkingDesc() {
        return orderWorkingDesc;
    }

    public String getOrders() {
        return orders;
    }

    public String getOtpCantBeEmpty() {
        return otpCantBeEmpty;
    }

    /**
     * The 4 in the name is only part of the identifier. This class validates no code length and
     * returns the stored text unchanged.
     */
    public String getOtpCantBeLessThan4Letter() {
        return otpCantBeLessThan4Letter;
    }

    public String getOutOfStock() {
        return outOfStock;
    }

    public String getPaid() {
        return paid;
    }

    public String getPassDependedQuizFirstBeforeStartThisPost() {
        return passDependedQuizFirstBeforeStartThisPost;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Nothing here checks a password or fills in the N. The getter only returns what is stored.
     */
    public String getPasswordMustBeAtLeastNChars() {
        return passwordMustBeAtLeastNChars;
    }

    public String getPauseDownload() {
        return pauseDownload;
    }

    public String getPayAndCharge() {
        return payAndCharge;
    }

    public String getPayAtDes() {
        return payAtDes;
    }

    public String getPayDonate() {
        return payDonate;
    }

    public String getPayNow() {
        return payNow;
    }

    public String getPayWithBankTrasnfer() {
        return payWithBankTrasnfer;
    }

    public String getPayment() {
        return payment;
    }

    public String getPaymentDataSaved() {
        return paymentDataSaved;
    }

    public String getPaymentDataSavingFailed() {
        return paymentDataSavingFailed;
    }

    public String getPaymentFinishedWithFailure() {
        return paymentFinishedWithFailure;
    }

    public String getPaymentFinishedWithUserCanceled() {
        return paymentFinishedWithUserCanceled;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * The text is returned as stored, and no order number is inserted by this class.
     */
    public String getPaymentOrderWithNumber() {
        return paymentOrderWithNumber;
    }

    public String getPaymentSuccessfullyDone() {
        return paymentSuccessfullyDone;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneAddedSuccessfully() {
        return phoneAddedSuccessfully;
    }

    public String getPhoneCantBeEmpty() {
        return phoneCantBeEmpty;
    }

    public String getPhoneChangedSuccessfully() {
        return phoneChangedSuccessfully;
    }

    public String getPhoneIsNotInserted() {
        return phoneIsNotInserted;
    }

    public String getPhoneIsNotVerified() {
        return phoneIsNotVerified;
    }

    public String getPhoneIsVerified() {
        return phoneIsVerified;
    }

    public String getPhoneIsWrong() {
        return phoneIsWrong;
    }

    public String getPhoneVerifiedSuccessfully() {
        return phoneVerifiedSuccessfully;
    }

    /**
     * getPleaseCheckIfBazaarInNotInstalled and getPleaseCheckIfMyketInNotInstalled only return
     * text. No check of any installed package happens in this class.
     */
    public String getPleaseCheckIfBazaarInNotInstalled() {
        return pleaseCheckIfBazaarInNotInstalled;
    }

    public String getPleaseCheckIfMyketInNotInstalled() {
        return pleaseCheckIfMyketInNotInstalled;
    }

    public String getPleaseEnterCaptcha() {
        return pleaseEnterCaptcha;
    }

    public String getPleaseEnterExplainField() {
        return pleaseEnterExplainField;
    }

    public String getPleaseRemoveAtLeastOneLoginSession() {
        return pleaseRemoveAtLeastOneLoginSession;
    }

    public String getPleaseRetry() {
        return pleaseRetry;
    }

    public String getPleaseSelectProvinceFirst() {
        return pleaseSelectProvinceFirst;
    }

    public String getPleaseTransferMoneyToCardExplain() {
        return pleaseTransferMoneyToCardExplain;
    }

    public String getPleaseWait() {
        return pleaseWait;
    }

    public String getPleaseWatchFullAdToOpenPost() {
        return pleaseWatchFullAdToOpenPost;
    }

    public String getPoll() {
        return poll;
    }

    public String getPollHasEnded() {
        return pollHasEnded;
    }

    public String getPostIsEmpty() {
        return postIsEmpty;
    }

    public String getPostIsNotInCorrectFormatToRender() {
        return postIsNotInCorrectFormatToRender;
    }

    public String getPostIsUnderConstruction() {
        return postIsUnderConstruction;
    }

    /**
     * The 404 is part of the identifier only. This class handles no response codes and just
     * returns the stored text.
     */
    public String getPostNotFound404Error() {
        return postNotFound404Error;
    }

    public String getPostTrackingCodeCopied() {
        return postTrackingCodeCopied;
    }

    public String getPostalAddress() {
        return postalAddress;
    }

    public String getPostalCode() {
        return postalCode;
    }

    /**
     * getPpMiniInfo1 through getPpMiniInfo6 read six separate fields, and there is no indexed or
     * array access. Code that needs all six must call each getter, and it may get null from any of
     * them.
     */
    public String getPpMiniInfo1() {
        return ppMiniInfo1;
    }

    public String getPpMiniInfo2() {
        return ppMiniInfo2;
    }

    public String getPpMiniInfo3() {
        return ppMiniInfo3;
    }

    public String getPpMiniInfo4() {
        return ppMiniInfo4;
    }

    public String getPpMiniInfo5() {
        return ppMiniInfo5;
    }

    public String getPpMiniInfo6() {
        return ppMiniInfo6;
    }

    /**
     * getPpSecondGuaranteeTxt and getPpThirdGuaranteeTxt each return their own field, with no
     * ordering or fallback between them.
     */
    public String getPpSecondGuaranteeTxt() {
        return ppSecondGuaranteeTxt;
    }

    public String getPpThirdGuaranteeTxt() {
        return ppThirdGuaranteeTxt;
    }

    public String getPreviewOfPost() {
        return previewOfPost;
    }

    public String getPriority() {
        return priority;
    }

    public String getProductFavorites() {
        return productFavorites;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductIsUnderConstruction() {
        return productIsUnderConstruction;
    }

    public String getProvince() {
        return province;
    }

    public String getQuizCustomNumbering() {
        return quizCustomNumbering;
    }

    public String getQuizFailed() {
        return quizFailed;
    }

    public String getQuizKeyCompareTable() {
        return quizKeyCompareTable;
    }

    public String getQuizPassed() {
        return quizPassed;
    }

    public String getQuizResultsAreNotAvailableYet() {
        return quizResultsAreNotAvailableYet;
    }

    public String getQuizTimeUp() {
        return quizTimeUp;
    }

    public String getReadDetailsAndBuySubscribe() {
        return readDetailsAndBuySubscribe;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public String getRefresh() {
        return refresh;
    }

    public String getRegister() {
        return register;
    }

    public String getRememberPasswordForThisPost() {
        return rememberPasswordForThisPost;
    }

    public String getRemoveFromFavorite() {
        return removeFromFavorite;
    }

    public String getRemoveFromFavoritesDone() {
        return removeFromFavoritesDone;
    }

    public String getRemoveSession() {
        return removeSession;
    }

    public String getReply() {
        return reply;
    }

    public String getRequestCancelTheOrder() {
        return requestCancelTheOrder;
    }

    public String getRequestReturnTheOrder() {
        return requestReturnTheOrder;
    }

    public String getResendForm() {
        return resendForm;
    }

    public String getResendOtp() {
        return resendOtp;
    }

    /**
     * No countdown runs here. The text is returned as stored, and any time value shown with it
     * comes from the caller.
     */
    public String getResendOtpIn() {
        return resendOtpIn;
    }

    public String getResumeDownload() {
        return resumeDownload;
    }

    public String getRetry() {
        return retry;
    }

    /**
     * Despite its length, this getter follows the same rule as the others: it returns its field
     * unchanged, or null if the field was never set.
     * getReturnIsNotPossibleAreYouGoingToNextQuestion reads a separate field.
     */
    public String getReturnIsNotPossibleAndYouNotAnsweredYetAreYouGoingToNextQuestion() {
        return returnIsNotPossibleAndYouNotAnsweredYetAreYouGoingToNextQuestion;
    }

    public String getReturnIsNotPossibleAreYouGoingToNextQuestion() {
        return returnIsNotPossibleAreYouGoingToNextQuestion;
    }

    public String getReview() {
        return review;
    }

    public String getSave() {
        return save;
    }

    public String getSaveToGallery() {
        return saveToGallery;
    }

    public String getSavedAt() {
        return savedAt;
    }

    public String getSavingPaymentData() {
        return savingPaymentData;
    }

    public String getSearch() {
        return search;
    }

    public String getSearchInContents() {
        return searchInContents;
    }

    public String getSearchInItems() {
        return searchInItems;
    }

    public String getSearchInTitles() {
        return searchInTitles;
    }

    public String getSecondaryCatTitle() {
        return secondaryCatTitle;
    }

    public String getSelectAnOption() {
        return selectAnOption;
    }

    public String getSelectFont() {
        return selectFont;
    }

    public String getSelectSession() {
        return selectSession;
    }

    public String getSelectedGatewayIsNotSupportedInThisVersion() {
        return selectedGatewayIsNotSupportedInThisVersion;
    }

    public String getSendComment() {
        return sendComment;
    }

    public String getSendFirstComment() {
        return sendFirstComment;
    }

    public String getSendMessage() {
        return sendMessage;
    }

    public String getSendNewComment() {
        return sendNewComment;
    }

    public String getSendNewCommentInReply() {
        return sendNewCommentInReply;
    }

    public String getSendNewReplyToReopenTicket() {
        return sendNewReplyToReopenTicket;
    }

    public String getSendNewTicketReply() {
        return sendNewTicketReply;
    }

    public String getSendOtp() {
        return sendOtp;
    }

    public String getSendReply() {
        return sendReply;
    }

    public String getSendingOtp() {
        return sendingOtp;
    }

    /**
     * getSessionNoLimit and getUnlimited read different fields, so one cannot stand in for the
     * other when either is null.
     */
    public String getSessionNoLimit() {
        return sessionNoLimit;
    }

    public String getSettings() {
        return settings;
    }

    public String getShare() {
        return share;
    }

    public String getShippingCost() {
        return shippingCost;
    }

    public String getShippingMethod() {
        return shippingMethod;
    }

    public String getShowName() {
        return showName;
    }

    public String getShowPostIsPossibleAfterWatchRewardedAd() {
        return showPostIsPossibleAfterWatchRewardedAd;
    }

    public String getShowPostIsPossibleAfterWatchRewardedAdOrBuyASubscribe() {
        return showPostIsPossibleAfterWatchRewardedAdOrBuyASubscribe;
    }

    public String getShowQuizResults() {
        return showQuizResults;
    }

    public String getSkip() {
        return skip;
    }

    public String getSpecification() {
        return specification;
    }

    public String getSubject() {
        return subject;
    }

    public String getSubmit() {
        return submit;
    }

    public String getSubmitAndEnter() {
        return submitAndEnter;
    }

    public String getSubmitChanges() {
        return submitChanges;
    }

    public String getSubmitNewAddress() {
        return submitNewAddress;
    }

    public String getSubmitNewPassword() {
        return submitNewPassword;
    }

    public String getSubmitOtp() {
        return submitOtp;
    }

    public String getSubmitRequest() {
        return submitRequest;
    }

    public String getSubmittingRequest() {
        return submittingRequest;
    }

    public String getSubscribePurchaseOrExtension() {
        return subscribePurchaseOrExtension;
    }

    public String getSuccess() {
        return success;
    }

    public String getSystemNote() {
        return systemNote;
    }

    public String getTertiaryCatTitle() {
        return tertiaryCatTitle;
    }

    public String getTextCopiedToClipboard() {
        return textCopiedToClipboard;
    }

    public String getTextSize() {
        return textSize;
    }

    public String getThankYouForYourShopping() {
        return thankYouForYourShopping;
    }

    public String getThankYouForYourSupport() {
        return thankYouForYourSupport;
    }

    public String getThereIsNoMoreItemsInStock() {
        return thereIsNoMoreItemsInStock;
    }

    public String getThereIsNoShippingMethodForThisAddress() {
        return thereIsNoShippingMethodForThisAddress;
    }

    public String getThisOrderWillDeliverTo() {
        return thisOrderWillDeliverTo;
    }

    public String getThisPostIsOnlyForSubscribedUsers() {
        return thisPostIsOnlyForSubscribedUsers;
    }

    public String getThisPostIsPasswordProtectedEnterPass() {
        return thisPostIsPasswordProtectedEnterPass;
    }

    public String getTicket() {
        return ticket;
    }

    public String getTicketText() {
        return ticketText;
    }

    public String getTickets() {
        return tickets;
    }

    public String getTotalCartDiscount() {
        return totalCartDiscount;
    }

    public String getTrackInPostWebsite() {
        return trackInPostWebsite;
    }

    public String getTrackingCode() {
        return trackingCode;
    }

    public String getTransferTranckingCodeAndDescription() {
        return transferTranckingCodeAndDescription;
    }

    public String getTryAgain() {
        return tryAgain;
    }

    public String getUnansweredQuestion() {
        return unansweredQuestion;
    }

    public String getUnlimited() {
        return unlimited;
    }

    public String getUnsupportedField() {
        return unsupportedField;
    }

    /**
     * getUser and getUsername return two independent fields, with no fallback between them.
     */
    public String getUser() {
        return user;
    }

    public String getUserAnswered() {
        return userAnswered;
    }

    public String getUsername() {
        return username;
    }

    public String getVerifyEmail() {
        return verifyEmail;
    }

    public String getVerifyPhone() {
        return verifyPhone;
    }

    public String getWaiting() {
        return waiting;
    }

    public String getWalletBalance() {
        return walletBalance;
    }

    public String getWalletBalanceIsNotEnough() {
        return walletBalanceIsNotEnough;
    }

    public String getWalletBalanceNotReceived() {
        return walletBalanceNotReceived;
    }

    public String getWarning() {
        return warning;
    }

    public String getWatchAd() {
        return watchAd;
    }

    public String getWatchAdAndShowPost() {
        return watchAdAndShowPost;
    }

    public String getWithButtonBelowYouWillRedirectToGateway() {
        return withButtonBelowYouWillRedirectToGateway;
    }

    public String getWithPlusButtonCreateFirstTicket() {
        return withPlusButtonCreateFirstTicket;
    }

    public String getWorking() {
        return working;
    }

    public String getWrongCaptcha() {
        return wrongCaptcha;
    }

    public String getWrongPassword() {
        return wrongPassword;
    }

    /**
     * Neither X nor Y is replaced here. The counts must be put into the text by the caller.
     */
    public String getXOfYQuestionsAnswered() {
        return xOfYQuestionsAnswered;
    }

    /**
     * getUpdate sits after getXOfYQuestionsAnswered rather than in alphabetical order, unlike its
     * update field. Getter order has no effect on behaviour.
     */
    public String getUpdate() {
        return update;
    }

    public String getYes() {
        return yes;
    }

    public String getYouAlreadyPurchasedThisItemAndYouCantBuyAgain() {
        return youAlreadyPurchasedThisItemAndYouCantBuyAgain;
    }

    public String getYouAlreadyPurchasedThisProduct() {
        return youAlreadyPurchasedThisProduct;
    }

    public String getYouAreInPreview() {
        return youAreInPreview;
    }

    public String getYouAreNotLoggedInYet() {
        return youAreNotLoggedInYet;
    }

    public String getYouCanAccessThisPostByHavingAboveSubscribe() {
        return youCanAccessThisPostByHavingAboveSubscribe;
    }

    public String getYouCanAccessThisPostByHavingOneOfAboveSubscribes() {
        return youCanAccessThisPostByHavingOneOfAboveSubscribes;
    }

    public String getYouCantDeleteYourCurrentDeviceSession() {
        return youCantDeleteYourCurrentDeviceSession;
    }

    /**
     * This getter returns its field unchanged. The class performs no permission checks and opens
     * no settings screen.
     */
    public String getYouDenidStoragePermissionWithDontAskAgainPleaseGrantPermissionFromSettings() {
        return youDenidStoragePermissionWithDontAskAgainPleaseGrantPermissionFromSettings;
    }

    public String getYouGotAGreatResults() {
        return youGotAGreatResults;
    }

    public String getYouHaveAccessToThisAsAnAdmin() {
        return youHaveAccessToThisAsAnAdmin;
    }

    public String getYouHaveNoActiveSubscribe() {
        return youHaveNoActiveSubscribe;
    }

    public String getYouLoggedInSuccessfully() {
        return youLoggedInSuccessfully;
    }

    public String getYouLoggedOutSuccessfully() {
        return youLoggedOutSuccessfully;
    }

    public String getYouNeedBuySubscribeToAccessThisPost() {
        return youNeedBuySubscribeToAccessThisPost;
    }

    public String getYouNeedLoginToAccessThis() {
        return youNeedLoginToAccessThis;
    }

    public String getYouNeedLoginToVote() {
        return youNeedLoginToVote;
    }

    public String getYouRegisteredSuccessfully() {
        return youRegisteredSuccessfully;
    }

    public String getYourActiveSessions() {
        return yourActiveSessions;
    }

    public String getYourAnswerStatus() {
        return yourAnswerStatus;
    }

    public String getYourBestResult() {
        return yourBestResult;
    }

    public String getYourCommentText() {
        return yourCommentText;
    }

    public String getYourDevicesLogedin() {
        return yourDevicesLogedin;
    }

    public String getYourFavoritesListIsEmpty() {
        return yourFavoritesListIsEmpty;
    }

    public String getYourPurchaseHistory() {
        return yourPurchaseHistory;
    }

    public String getYourQuizStatus() {
        return yourQuizStatus;
    }

    public String getYourScore() {
        return yourScore;
    }

    public String getYourScoresChart() {
        return yourScoresChart;
    }

    public String getYourSubscribeHasExpired() {
        return yourSubscribeHasExpired;
    }

    /**
     * This is the last getter. As with every getter above, the class has no matching setter, so a
     * caller reading yourSubscribes cannot replace it through AppText's methods.
     */
    public String getYourSubscribes() {
        return yourSubscribes;
    }
}
