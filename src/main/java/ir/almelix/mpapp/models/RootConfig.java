/*
 * Holds the whole start-up payload in one object: app settings and texts, the user, and lists of
 * items for menus, payments, shipping, subscriptions and more. fromJson builds it through
 * JsonModelReader, and toJson writes it back through a JsonMapper. There are no setters, so after
 * reading the tree changes only through the objects and lists its getters hand out.
 */
package ir.almelix.mpapp.models;

import app.util.JsonModelReader;

import json.JsonMapper;

import java.util.List;

/**
 * Everything the app loads at start: settings, texts, the user and the lists the screens show.
 */
public class RootConfig {

    /**
     * The getters return these list and object references directly, so a caller that edits a
     * returned list or item edits the one held here.
     */
    private List<AccountItemsItem> accountItems;
    private AppConfig appConfig;
    private List<BottombarItemsItem> bottombarItems;
    private AppText appText;
    private List<CategoriesItem> categories;
    private List<ColorMapItem> colorMap;
    private List<DonatesItem> donates;
    /**
     * An int, not a boolean; callers test the number themselves.
     */
    private int forceLogout;
    private List<GatewaysItem> gateways;
    private List<GatewaysMapItem> gatewaysMap;
    private String homeData;
    private List<IntroItemsItem> introItems;
    private List<MessagesItem> messages;
    private List<NavdrawerItemsItem> navdrawerItems;
    /**
     * purchases and subscribeOrders, like homeData, stay raw text rather than typed lists, and
     * turning them into objects is left to whoever reads them.
     */
    private String purchases;
    private List<ShippingMethodsItem> shippingMethods;
    private String subscribeOrders;
    private List<SubscribesItem> subscribes;
    private UserObject userObject;
    private String userShowName;
    private List<VariableMapItem> variableMap;
    private List<WalletItem> wallet;

    /**
     * Follows the same pattern as Quiz: JsonModelReader builds the instance, and the result is
     * cast to RootConfig.
     */
    public static RootConfig fromJson(String json) {
        return (RootConfig) JsonModelReader.read(RootConfig.class, json);
    }

    public List<AccountItemsItem> getAccountItems() {
        return accountItems;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public List<BottombarItemsItem> getBottombarItems() {
        return bottombarItems;
    }

    public AppText getAppText() {
        return appText;
    }

    public List<CategoriesItem> getCategories() {
        return categories;
    }

    public List<ColorMapItem> getColorMap() {
        return colorMap;
    }

    public List<DonatesItem> getDonates() {
        return donates;
    }

    public int getForceLogout() {
        return forceLogout;
    }

    public List<GatewaysItem> getGateways() {
        return gateways;
    }

    public List<GatewaysMapItem> getGatewaysMap() {
        return gatewaysMap;
    }

    /**
     * The home page blocks, a JSON array in the same form as a post's data.
     */
    public String getHomeData() {
        return homeData;
    }

    public List<IntroItemsItem> getIntroItems() {
        return introItems;
    }

    public List<MessagesItem> getMessages() {
        return messages;
    }

    public List<NavdrawerItemsItem> getNavdrawerItems() {
        return navdrawerItems;
    }

    public String getPurchases() {
        return purchases;
    }

    public List<ShippingMethodsItem> getShippingMethods() {
        return shippingMethods;
    }

    public String getSubscribeOrders() {
        return subscribeOrders;
    }

    public List<SubscribesItem> getSubscribes() {
        return subscribes;
    }

    public UserObject getUserObject() {
        return userObject;
    }

    public String getUserShowName() {
        return userShowName;
    }

    public List<VariableMapItem> getVariableMap() {
        return variableMap;
    }

    public List<WalletItem> getWallet() {
        return wallet;
    }

    /**
     * A new JsonMapper is made on each call, so nothing is shared between calls.
     */
    public String toJson() {
        return new JsonMapper().toJson(this);
    }
}
