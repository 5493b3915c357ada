/*
 * Models one post or product with its display, access and sale settings, read singly by fromJson
 * or as a list by fromJsonArray, and written back by toJson and toJsonArray. Most fields have only
 * getters; isUserFav is the one field a caller can change, and toJson writes that change out with
 * the rest. Flags and counters are ints, while the gallery, spec table and variable data stay as
 * strings to be parsed separately.
 */
package ir.almelix.mpapp.models;

import app.util.JsonModelReader;

import com.google.gson.reflect.TypeToken;

import json.JsonMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * A post or product. data is the row list as JSON array text; the pp* fields belong to physical
 * and virtual products.
 */
public class Post {

    private String background;
    private String backgroundColor;
    private int cartItemsCount;
    private String cat2Title;
    private String cat3Title;
    private int catId;
    private int catId2;
    private int catId3;
    private int comments;
    private int commentsCount;
    private String data;
    private String dataPreview;
    private String date;
    private String dateUpdated;
    private int dependOnQuiz;
    /**
     * dependedQuizData is the only field built straight into another model, Quiz; it stays null if
     * the reader leaves it unset.
     */
    private Quiz dependedQuizData;
    private int hideLikeViewDates;
    private int hideOptionMenu;
    private int id;
    private String image;
    private int intentOpenerOnly;
    /**
     * isDependedQuizPassed is a string while dependOnQuiz is an int, so the two are tested in
     * different ways; passwordProtected is a string as well.
     */
    private String isDependedQuizPassed;
    private int isUnderConstruction;
    private int isUserFav;
    private int likeCounter;
    private int onlyForLogedinUsers;
    private int openWithInterstitialAd;
    private int openwithRewardedAd;
    private String passwordProtected;
    /**
     * The pp* strings keep the raw text sent; any structure inside the gallery, spec table,
     * variable list or variable map is left for the caller to parse.
     */
    private String ppAmazingDiscountDeadline;
    private String ppGallery;
    private String ppGuarantee;
    private int ppIsAmazingDiscount;
    private String ppSpecTable;
    private String ppType;
    private int ppUserCanBuyAgain;
    private String ppVariablesList;
    private String ppVariablesMap;
    private String ppVirtualIntentBtnIcon;
    private String ppVirtualIntentBtnText;
    private String ppVirtualIntentData;
    private String ppVirtualIntentType;
    /**
     * price and priceOff are ints here, whereas CartItem keeps its prices as strings; an int holds
     * at most 2147483647.
     */
    private int price;
    private int priceOff;
    /**
     * rateAverage, ratesCount and viewCounter are strings although likeCounter and commentsCount
     * are ints, so only the ints can be used in arithmetic without parsing.
     */
    private String rateAverage;
    private String ratesCount;
    private int showFindInPageByDefault;
    private int singleBuy;
    private String subscribeIds;
    private String summary;
    private String title;
    private String type;
    private int userHasBoughtThisVirtualProduct;
    private String viewCounter;

    public static Post fromJson(String json) {
        // The reader's result is cast to Post, which holds only if it builds an instance of the
        // class passed in.
        return (Post) JsonModelReader.read(Post.class, json);
    }

    public static List<Post> fromJsonArray(String json) {
        // The TypeToken subclass keeps List<Post> as the target type past erasure, so each element
        // is built as a Post.
        List<Post> list = new JsonMapper().fromJson(json, new TypeToken<List<Post>>() {}.getType());
        // Blank input reads as no list; callers get an empty one to sort and index.
        return list != null ? list : new ArrayList<>();
    }

    public static String toJsonArray(List<Post> list) {
        // Writes the list with a fresh mapper; each post goes out with its current field values,
        // including any isUserFav set after parsing.
        return new JsonMapper().toJson(list);
    }

    public String getBackground() {
        return background;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public int getCartItemsCount() {
        return cartItemsCount;
    }

    public String getCat2Title() {
        return cat2Title;
    }

    public String getCat3Title() {
        return cat3Title;
    }

    public int getCatId() {
        return catId;
    }

    public int getCatId2() {
        return catId2;
    }

    public int getCatId3() {
        return catId3;
    }

    public int getComments() {
        return comments;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public String getData() {
        return data;
    }

    public String getDataPreview() {
        return dataPreview;
    }

    public String getDate() {
        return date;
    }

    public String getDateUpdated() {
        return dateUpdated;
    }

    public int getDependOnQuiz() {
        return dependOnQuiz;
    }

    public Quiz getDependedQuizData() {
        return dependedQuizData;
    }

    public int getHideLikeViewDates() {
        return hideLikeViewDates;
    }

    public int getHideOptionMenu() {
        return hideOptionMenu;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIntentOpenerOnly() {
        return intentOpenerOnly;
    }

    public String getIsDependedQuizPassed() {
        return isDependedQuizPassed;
    }

    public int getIsUnderConstruction() {
        return isUnderConstruction;
    }

    public int getIsUserFav() {
        return isUserFav;
    }

    public int getLikeCounter() {
        return likeCounter;
    }

    public int getOnlyForLogedinUsers() {
        return onlyForLogedinUsers;
    }

    public int getOpenWithInterstitialAd() {
        return openWithInterstitialAd;
    }

    public int getOpenwithRewardedAd() {
        return openwithRewardedAd;
    }

    public String getPasswordProtected() {
        return passwordProtected;
    }

    public String getPpAmazingDiscountDeadline() {
        return ppAmazingDiscountDeadline;
    }

    public String getPpGallery() {
        return ppGallery;
    }

    public String getPpGuarantee() {
        return ppGuarantee;
    }

    public int getPpIsAmazingDiscount() {
        return ppIsAmazingDiscount;
    }

    public String getPpSpecTable() {
        return ppSpecTable;
    }

    public String getPpType() {
        return ppType;
    }

    public int getPpUserCanBuyAgain() {
        return ppUserCanBuyAgain;
    }

    public String getPpVariablesList() {
        return ppVariablesList;
    }

    public String getPpVariablesMap() {
        return ppVariablesMap;
    }

    public String getPpVirtualIntentBtnIcon() {
        return ppVirtualIntentBtnIcon;
    }

    public String getPpVirtualIntentBtnText() {
        return ppVirtualIntentBtnText;
    }

    public String getPpVirtualIntentData() {
        return ppVirtualIntentData;
    }

    public String getPpVirtualIntentType() {
        return ppVirtualIntentType;
    }

    public int getPrice() {
        return price;
    }

    public int getPriceOff() {
        return priceOff;
    }

    public String getRateAverage() {
        return rateAverage;
    }

    public String getRatesCount() {
        return ratesCount;
    }

    public int getShowFindInPageByDefault() {
        return showFindInPageByDefault;
    }

    public int getSingleBuy() {
        return singleBuy;
    }

    public String getSubscribeIds() {
        return subscribeIds;
    }

    public String getSummary() {
        return summary;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getUserHasBoughtThisVirtualProduct() {
        return userHasBoughtThisVirtualProduct;
    }

    public String getViewCounter() {
        return viewCounter;
    }

    /**
     * The only setter, so the favourite flag can change in place, for example from 0 to 1, without
     * reparsing the post.
     */
    public void setIsUserFav(int isUserFav) {
        this.isUserFav = isUserFav;
    }

    public String toJson() {
        // Serializes this single post; like the other methods here it makes a new JsonMapper on
        // each call.
        return new JsonMapper().toJson(this);
    }
}
