/*
 * Drives the app's shop screens under Robolectric against an in-process StandInServer that each
 * test starts fresh and whose JSON tables the tests both seed and inspect. A test usually signs in
 * by storing the token "token-1" and the config from the server's AppConfig/get action. It then
 * opens a screen through IntentLauncher or a built intent, clicks views, and follows each click
 * with waitFor or settle so the main looper runs while the server's replies arrive. Assertions
 * read the views and also the server rows returned by table and find. Tests change those rows in
 * place to set up prices, stock, purchases and order states before a screen loads them.
 */
package ir.almelix.mpapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.cart.CartFragment;
import app.checkout.CartVerifyFragment;
import app.checkout.ShippingFragment;
import ir.almelix.mpapp.activities.AccountActivity;
import ir.almelix.mpapp.activities.CartActivity;
import ir.almelix.mpapp.activities.GatewayActivity;
import ir.almelix.mpapp.activities.OrderActivity;
import ir.almelix.mpapp.activities.OrdersListActivity;
import ir.almelix.mpapp.activities.PhysicalProductActivity;
import ir.almelix.mpapp.activities.PostActivity;
import ir.almelix.mpapp.activities.PostActivityTest;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.IntentLauncher;
import server.StandInServer;
import storage.SessionManager;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The shop: the product page, the cart, shipping, placing and following orders, each started the way the
 * app starts it, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
    /**
     * Started on a fresh port for every test; the tests rely on edits made through table and find
     * being seen by the server's later actions.
     */
    StandInServer server;
    App app;
    /**
     * Created per test and closed in stopServer; it holds the saved user token and the root config
     * that IntentLauncher and the screens are given.
     */
    SessionManager session;
    /**
     * The first row of the users table, the signed-in user; tests read its favs, address and city
     * after a screen's request to see what the server stored, and edit it to set up a case.
     */
    JsonObject user;
    /**
     * Base request for direct server actions, carrying only user_id "token-1"; helpers deepCopy it
     * before adding fields so this shared object never picks up product or shipping fields.
     */
    JsonObject params;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("mpapp.server", server.baseUrl());
        app = (App) RuntimeEnvironment.getApplication();
        user = server.table("users").get(0).getAsJsonObject();
        // Adding the token to the first user lets requests carrying user_id "token-1" be answered
        // as this user, both from the app and from run.
        user.getAsJsonArray("tokens").add("token-1");
        session = new SessionManager(app);
        params = new JsonObject();
        params.addProperty("user_id", "token-1");
    }

    @After
    public void stopServer() {
        session.close();
        server.stop();
    }

    // A logged-in user with the config the app loaded at its start.
    void signIn() throws Exception {
        // The token is stored as the logged-in user and the config is fetched with that same
        // token, so the stored config is the signed-in one; the guest cases instead fetch it with
        // an empty request and save no token.
        session.saveUserJson("token-1");
        session.dbHelper.saveRootConfig(run("AppConfig/get", params).toString());
    }

    Object run(String action, JsonObject with) throws Exception {
        return StandInServer.ACTIONS.get(action).run(server, with);
    }

    /**
     * Each request adds one unit, so times = 4 leaves a quantity of four on the cart row for that
     * product and variant; the server may refuse units beyond the stock, as the out-of-stock test
     * relies on.
     */
    void addToCart(String productId, String variableId, int times) throws Exception {
        JsonObject add = params.deepCopy();
        add.addProperty("product_id", productId);
        add.addProperty("variable_id", variableId);
        for (int i = 0; i < times; i++) run("Order/add_single_physical_product_to_cart", add);
    }

    /**
     * The signed-in user's cart rows as the server holds them, used to check what the app's clicks
     * sent.
     */
    JsonArray serverCart() throws Exception {
        return (JsonArray) run("Order/get_cart", params);
    }

    /**
     * The live orders row with this id; callers set its status or tracking on it before opening
     * the order page.
     */
    JsonObject order(String id) {
        return server.find("orders", "id", id);
    }

    // Opens a screen the way the app's links do (IntentLauncher with an intent type) and builds the started activity.
    <T extends Activity> T launch(Class<T> type, String intentType, String data) {
        // A bare host activity gives IntentLauncher a view and a context to start from; the launch
        // only records the started intent with Robolectric, so nothing is on screen yet.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new IntentLauncher(home.getWindow().getDecorView(), home, session, session.getRootConfig()).launch(intentType, data);
        // getNextStartedActivity takes the intent IntentLauncher just recorded off the queue, so
        // later checks of started activities see only newer intents; building it with setup runs
        // the screen through create, start and resume.
        return Robolectric.buildActivity(type, Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /**
     * Opens the product through intent type "131" with the post id as data, then waits until the
     * post is loaded and the loading view is gone; waitFor fails the test if that never happens.
     */
    PhysicalProductActivity openProduct(String id) throws Exception {
        PhysicalProductActivity product = launch(PhysicalProductActivity.class, "131", id);
        waitFor(() -> product.post != null && product.binding.loadingView.getVisibility() == View.GONE);
        return product;
    }

    CartFragment openCart(CartActivity cart) throws Exception {
        // The list fragment is looked up by its tag; the wait ends either with items loaded or
        // with the empty-cart view shown, so the helper serves both empty and filled carts.
        CartFragment list = (CartFragment) cart.getSupportFragmentManager().findFragmentByTag("CartListFragment");
        waitFor(() -> cart.cartItems != null || list.binding.emptyCartView.getVisibility() == View.VISIBLE);
        return list;
    }

    // The order page as the order list and the order submit open it.
    OrderActivity openOrder(String id) throws Exception {
        // Builds the intent directly with the order_id extra, as the order list does, and treats a
        // visible orderRoot as the sign that the order's data has been shown.
        Intent intent = new Intent(app, OrderActivity.class).putExtra("order_id", id);
        OrderActivity page = Robolectric.buildActivity(OrderActivity.class, intent).setup().get();
        waitFor(() -> page.binding.orderRoot.getVisibility() == View.VISIBLE);
        return page;
    }

    // A placed order of the signed-in user, in the given state.
    String placeOrder(String status) throws Exception {
        // Two red mugs (product 5, variant 1) go into the cart, and submit_order with "post"
        // shipping turns the cart into an order whose id comes back under "data"; the payment test
        // expects this order to cost 2 × 250,000 for the mugs plus 30,000 for shipping, 530,000 in
        // all.
        addToCart("5", "1", 2);
        JsonObject submit = params.deepCopy();
        submit.addProperty("shipping_method", "post");
        String id = ((JsonObject) run("Order/submit_order", submit)).get("data").getAsString();
        // The status is forced on the row so a test can start from any order state without going
        // through payment or the shop's own steps.
        order(id).addProperty("status", status);
        return id;
    }

    @Test
    public void productPageShowsTheProductAndThePriceOfTheChosenVariant() throws Exception {
        signIn();
        // the blue mug is in stock for this test, at a discount
        JsonObject post = server.find("posts", "id", "5");
        // A plain text replace on post 5's variant JSON turns the entry with quantity 0 and
        // out_of_stock into 3 in stock; if the spacing in that JSON differed, the replace would
        // change nothing and the Blue checks below would fail.
        post.addProperty("pp_variables_map", post.get("pp_variables_map").getAsString()
                .replace("\"quantity\": 0, \"status\": \"out_of_stock\"", "\"quantity\": 3, \"status\": \"in_stock\""));
        PhysicalProductActivity product = openProduct("5");
        assertEquals("Red mug", product.binding.title.getText().toString());
        // The red variant is shown first at 250,000, formatted with the app's own formatPrice so
        // the expected text follows the config's currency and digits.
        assertEquals(AppUtil.formatPrice(product.appConfig, 250000), product.binding.price.getText().toString());
        assertFalse(product.binding.virtualIntentBtnCard.isShown());

        // Tapping Blue selects variant 2, which the server data prices at 240,000.
        tap(product.binding.variablesRoot, "Blue");
        assertEquals(2, product.selectedVariableId);
        assertEquals(AppUtil.formatPrice(product.appConfig, 240000), product.binding.price.getText().toString());

        product.binding.specsTableRoot.performClick();
        Dialog specs = ShadowDialog.getLatestDialog();
        assertTrue(specs.isShowing());
        // The specs dialog is searched by text for one of the product's spec values.
        assertNotNull(find(specs.getWindow().getDecorView(), "Ceramic"));
        specs.dismiss();

        product.binding.reviewRoot.performClick();
        Intent review = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), review.getComponent().getClassName());
        // The review row opens PostActivity and passes the post's "data" field unchanged as
        // direct_data_show_data.
        assertEquals(post.get("data").getAsString(), review.getStringExtra("direct_data_show_data"));

        // a bought virtual product offers its button, which opens the product's link
        JsonObject purchase = new JsonObject();
        purchase.addProperty("user_id", "1");
        purchase.addProperty("type_id", "6");
        purchase.addProperty("status", "paid");
        server.table("purchases").add(purchase);
        // The paid purchase of post 6 for user 1, added just before, makes the page show the
        // already-bought row and the virtual product's Download button.
        PhysicalProductActivity book = openProduct("6");
        assertEquals(View.VISIBLE, book.binding.alreadyBoughtRoot.getVisibility());
        assertEquals("Download", book.binding.virtualIntentBtnText.getText().toString());
        book.binding.virtualIntentBtnCard.performClick();
        // The button's intent carries the product's link as its data.
        assertEquals("https://example.org/book.pdf", Shadows.shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void aDearProductShowsItsDiscountPercent() throws Exception {
        signIn();
        // 50,000,000 sold at 25,000,000 is half off
        JsonObject post = server.find("posts", "id", "5");
        post.addProperty("pp_variables_map", post.get("pp_variables_map").getAsString()
                .replace("\"price\": \"250000\", \"price_off\": \"0\"", "\"price\": \"50000000\", \"price_off\": \"25000000\""));
        PhysicalProductActivity product = openProduct("5");
        assertEquals(AppUtil.localizeNumbers(product.appConfig, "50") + "%", product.binding.discount.getText().toString());
    }

    @Test
    public void buyButtonAddsTheProductToTheServersCart() throws Exception {
        signIn();
        PhysicalProductActivity product = openProduct("5");
        assertEquals("Red mug", product.binding.title.getText().toString());

        // The click sends the add request; buyBtnLoading going back to GONE marks the reply as
        // handled.
        product.binding.buyBtnCard.performClick();
        waitFor(() -> product.binding.buyBtnLoading.getVisibility() == View.GONE);

        JsonArray cart = serverCart();
        assertEquals(1, cart.size());
        JsonObject item = cart.get(0).getAsJsonObject();
        assertEquals("5", item.get("product_id").getAsString());
        // With no variant tapped, the red mug (variant 1) is the one that was bought.
        assertEquals("1", item.get("variable_id").getAsString());
        assertEquals(1, item.get("quantity").getAsInt());
        // the cart bubble counts it, in the app's digits
        assertEquals(AppUtil.localizeNumbers(product.appConfig, 1), product.binding.actionbarCartBubble.getText().toString());
    }

    @Test
    public void guestsAreSentToLoginAndOutOfStockIsRefused() throws Exception {
        // a guest taps buy: the login dialog, then the login page; nothing reaches a cart
        session.dbHelper.saveRootConfig(run("AppConfig/get", new JsonObject()).toString());
        // No user is saved and the config was fetched with an empty request, so this page is
        // opened as a guest.
        PhysicalProductActivity guest = openProduct("5");
        guest.binding.buyBtnCard.performClick();
        // The login dialog's button is found by the config's login text and tapped.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), guest.appText.getLogin());
        assertEquals(AccountActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // An empty carts table shows the guest's tap never reached the server's cart.
        assertEquals(0, server.table("carts").size());

        // the blue mug is out of stock: the page says so and the buy button is off
        signIn();
        PhysicalProductActivity product = openProduct("5");
        tap(product.binding.variablesRoot, "Blue");
        assertEquals(View.VISIBLE, product.binding.outOfStock.getVisibility());
        assertFalse(product.binding.buyBtnCard.isEnabled());
        // Tapping the out-of-stock Blue leaves the selection on variant 1, with the out-of-stock
        // notice shown and the buy button disabled.
        assertEquals(1, product.selectedVariableId);

        // the server refuses a sixth red mug when five are in stock
        addToCart("5", "1", 5);
        // Red is chosen again with five units already in the cart, so the buy click asks for a
        // sixth.
        tap(product.binding.variablesRoot, "Red");
        product.binding.buyBtnCard.performClick();
        waitFor(() -> product.binding.buyBtnLoading.getVisibility() == View.GONE);
        // The cart row still holds five after the refused request.
        assertEquals(5, serverCart().get(0).getAsJsonObject().get("quantity").getAsInt());
    }

    @Test
    public void favouriteButtonAddsAndRemovesTheProduct() throws Exception {
        signIn();
        PhysicalProductActivity product = openProduct("5");
        // The same button adds the product to favs on the first click and removes it on the
        // second; the user row's favs array shows each result.
        product.binding.actionbarLike.performClick();
        waitFor(() -> product.binding.actionbarLikeLoading.getVisibility() == View.GONE);
        assertTrue(user.getAsJsonArray("favs").contains(new JsonPrimitive("5")));

        product.binding.actionbarLike.performClick();
        waitFor(() -> product.binding.actionbarLikeLoading.getVisibility() == View.GONE);
        assertFalse(user.getAsJsonArray("favs").contains(new JsonPrimitive("5")));
    }

    @Test
    public void cartShowsTheItemsAndSavesQuantityChanges() throws Exception {
        signIn();
        // an empty cart says so
        CartFragment empty = openCart(launch(CartActivity.class, "128", ""));
        // Opened as CartActivity through intent type "128" with no data; with nothing added yet
        // the cart shows the empty view and the config's empty-cart text.
        assertEquals(View.VISIBLE, empty.binding.emptyCartView.getVisibility());
        assertEquals(empty.appText.getCartIsEmpty(), empty.binding.emptyCartText.getText().toString());

        // Four red mugs and one e-book (product 6, variant 3) make two rows.
        addToCart("5", "1", 4);
        addToCart("6", "3", 1);
        // A new CartActivity is opened so it loads the filled cart from the server.
        CartActivity cart = launch(CartActivity.class, "128", "");
        CartFragment list = openCart(cart);
        assertEquals(2, list.binding.cartItemsRoot.getChildCount());
        // A height above zero checks the rows are laid out, not only attached to the tree.
        assertTrue(list.binding.cartItemsRoot.isShown() && list.binding.cartItemsRoot.getHeight() > 0);
        // 4 × 250,000 + 70,000 for the e-book = 1,070,000.
        assertEquals(AppUtil.formatPrice(cart.appConfig, 4 * 250000 + 70000), list.binding.totalPrice.getText().toString());

        // one more red mug: the server's cart and the total follow
        list.binding.cartItemsRoot.getChildAt(0).findViewById(R.id.increase_quantity).performClick();
        // The local item reaching 5 marks the reply as handled; the server row and the total then
        // follow: 5 × 250,000 + 70,000 = 1,320,000.
        waitFor(() -> cart.cartItems.get(0).getQuantity() == 5);
        assertEquals(5, serverCart().get(0).getAsJsonObject().get("quantity").getAsInt());
        assertEquals(AppUtil.formatPrice(cart.appConfig, 5 * 250000 + 70000), list.binding.totalPrice.getText().toString());

        // a quantity above the stock is refused
        list.binding.cartItemsRoot.getChildAt(0).findViewById(R.id.increase_quantity).performClick();
        // There is no change on screen to wait for when the server refuses, so settle pumps a
        // fixed time instead.
        settle();
        assertEquals(5, serverCart().get(0).getAsJsonObject().get("quantity").getAsInt());

        // the minus, and at one the delete icon, have room for their icons
        for (int row = 0; row < 2; row++) {
            View minus = list.binding.cartItemsRoot.getChildAt(row).findViewById(R.id.decrease_quantity);
            // A width larger than the left and right padding leaves room for the icon itself.
            assertTrue(minus.isShown() && minus.getWidth() > minus.getPaddingLeft() + minus.getPaddingRight());
        }
        // the last e-book taken out, after the confirm
        list.binding.cartItemsRoot.getChildAt(1).findViewById(R.id.decrease_quantity).performClick();
        // At quantity 1 the minus on the e-book row asks to confirm the delete, and the config's
        // delete text is tapped.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), cart.appText.getDelete());
        waitFor(() -> cart.cartItems.size() == 1);
        assertEquals(1, serverCart().size());
        assertEquals(1, list.binding.cartItemsRoot.getChildCount());
        // With the e-book gone the total is 5 × 250,000 = 1,250,000.
        assertEquals(AppUtil.formatPrice(cart.appConfig, 5 * 250000), list.binding.totalPrice.getText().toString());
    }

    @Test
    public void checkoutSavesTheAddressAndPlacesTheOrder() throws Exception {
        // the user has no address yet
        user.addProperty("address", "");
        // Set before signIn, so the config and the shipping step both see a user without an
        // address.
        signIn();
        addToCart("5", "1", 2);
        CartActivity cart = launch(CartActivity.class, "128", "");
        CartFragment list = openCart(cart);
        // The next button moves to the shipping step; settle lets the fragment change finish
        // before the fragment is looked up by its tag.
        list.binding.gotoNextCard.performClick();
        settle();
        ShippingFragment shipping = (ShippingFragment) cart.getSupportFragmentManager().findFragmentByTag("CartShippingFragment");
        // The address button appearing marks the user's data as loaded, after which the no-address
        // text is expected.
        waitFor(() -> shipping.binding.addressChangesBtn.getVisibility() == View.VISIBLE);
        assertEquals(shipping.appText.getNoAddressSubmitted(), shipping.binding.infoAddressText.getText().toString());

        // the address dialog: a required field missing is refused, the filled form is saved on the server
        shipping.binding.addressChangesBtn.performClick();
        // The address form is the latest dialog; each spinner click opens another dialog, so the
        // province and city names are tapped in the newest dialog.
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.edittext_name)).setText("New Receiver");
        ((EditText) form.findViewById(R.id.edittext_phone)).setText("09121111111");
        form.findViewById(R.id.spinner_province).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Isfahan");
        form.findViewById(R.id.spinner_city).performClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Kashan");
        // the submit button keeps its room below the fields; the form scrolls on a short screen
        assertTrue(form.findViewById(R.id.save_card).isShown() && form.findViewById(R.id.save_card).getHeight() > 0);
        // The first submit has the address field empty, so the form stays open and the server's
        // address stays "".
        tap(form.getWindow().getDecorView(), shipping.appText.getSubmitNewAddress());
        assertTrue(form.isShowing());
        assertEquals("", user.get("address").getAsString());

        ((EditText) form.findViewById(R.id.edittext_address)).setText("No. 7, Garden street");
        // With the address filled, the submit closes the form and the server row holds the new
        // address and city.
        tap(form.getWindow().getDecorView(), shipping.appText.getSubmitNewAddress());
        waitFor(() -> !form.isShowing());
        assertEquals("No. 7, Garden street", user.get("address").getAsString());
        assertEquals("Kashan", user.get("city").getAsString());
        assertEquals("6037990000000000", user.get("credit_card_number").getAsString());
        // The receiver name shows once the step reloads the saved data.
        waitFor(() -> shipping.binding.receiverData.getText().toString().equals("New Receiver"));

        // the courier, then the review and the submit
        tap(shipping.binding.shippingMethodsRoot, "Courier");
        // The courier choice is stored on the activity's shippingCost, which the verify step
        // reads.
        assertEquals("courier", cart.shippingCost.getShippingCode());
        shipping.binding.gotoNextCard.performClick();
        settle();
        // The review step is found by its tag after the fragment change settles.
        CartVerifyFragment verify = (CartVerifyFragment) cart.getSupportFragmentManager().findFragmentByTag("CartVerifyFragment");
        // The submit click waits until the fragment has its view and its API client.
        waitFor(() -> verify.binding != null && verify.onlineDAO != null && verify.onlineDAO.api != null);
        verify.binding.inputField.setText("ring twice");
        verify.binding.cardView.performClick();
        // A single orders row shows the submit reached the server exactly once.
        waitFor(() -> server.table("orders").size() == 1);

        JsonObject order = server.table("orders").get(0).getAsJsonObject();
        assertEquals("waiting", order.get("status").getAsString());
        assertEquals("Courier", order.get("shipping_method_title").getAsString());
        assertEquals("Kashan", order.get("shipping_city").getAsString());
        assertEquals("ring twice", order.get("order_note").getAsString());
        // Placing the order empties the server's cart.
        assertEquals(0, serverCart().size());
        // After the reply, the app opens the new order's page with auto_redirect "1".
        settle();
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(order.get("id").getAsString(), opened.getStringExtra("order_id"));
        assertEquals("1", opened.getStringExtra("auto_redirect"));
    }

    @Test
    public void myOrdersSendGuestsToLoginAndListTheOrdersAndOpenOne() throws Exception {
        // a guest is asked to log in, and "Login" opens the account screen
        session.dbHelper.saveRootConfig(run("AppConfig/get", new JsonObject()).toString());
        // Intent type "111" opens the order list, here as a guest, so it asks to log in.
        OrdersListActivity guest = launch(OrdersListActivity.class, "111", "");
        settle();
        PostActivityTest.tapDialogButton(guest.appText.getLogin());
        assertEquals(AccountActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Signing in replaces the guest config before the list is opened again.
        signIn();
        String id = placeOrder("working");
        OrdersListActivity orders = launch(OrdersListActivity.class, "111", "");
        // One placed order gives one row in the list.
        waitFor(() -> orders.binding.recyclerview.getChildCount() == 1);
        orders.binding.recyclerview.getChildAt(0).findViewById(R.id.card).performClick();
        // The order page intent is read from the list activity's shadow and carries the order's
        // id.
        Intent opened = Shadows.shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(id, opened.getStringExtra("order_id"));
    }

    @Test
    public void orderPageShowsTheOrderAndItsTracking() throws Exception {
        signIn();
        String id = placeOrder("working");
        // A tracking code on the row makes the page show the tracking row.
        order(id).addProperty("post_tracking", "RR123456");
        OrderActivity page = openOrder(id);
        // The title is the config's order word, a space and the id.
        assertEquals(page.appText.getOrder() + " " + id, page.binding.actionbarTitle.getText().toString());
        assertEquals(View.VISIBLE, page.binding.trackingCodeRow.getVisibility());

        // The copy icon puts the tracking code on the system clipboard as the first item of the
        // primary clip.
        page.binding.trackingCodeCopyIcon.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("RR123456", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The web button opens an ACTION_VIEW intent whose address carries the tracking code.
        page.binding.trackingInWebBtn.performClick();
        Intent web = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://tracking.post.ir/?id=RR123456", web.getDataString());
    }

    @Test
    public void payingAWaitingOrderOpensTheGatewayAndShowsPriceChanges() throws Exception {
        signIn();
        String id = placeOrder("waiting");
        OrderActivity page = openOrder(id);
        page.binding.gotoNextCard.performClick();
        // peekNextStartedActivity waits without taking the intent off the queue, then
        // getNextStartedActivity takes it.
        waitFor(() -> Shadows.shadowOf(page).peekNextStartedActivity() != null);
        Intent gateway = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(GatewayActivity.class.getName(), gateway.getComponent().getClassName());
        assertEquals("order", gateway.getStringExtra("purchase_type"));
        // The gateway receives the order price 2 × 250,000 + 30,000 = 530,000 as a string.
        assertEquals(String.valueOf(2 * 250000 + 30000), gateway.getStringExtra("order_price"));

        // the mug now costs less: the changes dialog, then the gateway with the new amount; the order stays unpaid
        JsonObject post = server.find("posts", "id", "5");
        // Every quoted "250000" in the variant map becomes "200000", so the order's mugs cost less
        // on the next check.
        post.addProperty("pp_variables_map", post.get("pp_variables_map").getAsString().replace("\"250000\"", "\"200000\""));
        // The second click finds the new price and shows the changes dialog before going on.
        page.binding.gotoNextCard.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog changes = ShadowDialog.getLatestDialog();
        assertTrue(changes.isShowing());
        changes.findViewById(R.id.ok_btn_text).performClick();
        gateway = Shadows.shadowOf(page).getNextStartedActivity();
        // After OK, the gateway receives 2 × 200,000 + 30,000 = 430,000, while the order row is
        // still waiting.
        assertEquals(String.valueOf(2 * 200000 + 30000), gateway.getStringExtra("order_price"));
        assertEquals("waiting", order(id).get("status").getAsString());

        // the pending purchase costs what the order costs
        GatewayActivity pay = Robolectric.buildActivity(GatewayActivity.class, gateway).setup().get();
        // Gateway rows appear once the screen has loaded its choices; the next click then creates
        // the pending purchase.
        waitFor(() -> pay.views.gatewayRoot.getChildCount() > 0);
        pay.views.gotoNextCard.performClick();
        waitFor(() -> server.table("purchases").size() == 1);
        // The purchase amount is the changed order price, 430,000.
        assertEquals(String.valueOf(2 * 200000 + 30000), server.table("purchases").get(0).getAsJsonObject().get("amount").getAsString());
    }

    @Test
    public void userCancelsAnOrderInTheWorks() throws Exception {
        signIn();
        String id = placeOrder("working");
        OrderActivity page = openOrder(id);
        // An order in the "working" state offers the cancel text.
        assertEquals(View.VISIBLE, page.binding.cancelOrderText.getVisibility());
        page.binding.cancelOrderText.performClick();
        // The confirm dialog's yes text is tapped; the order row then turns canceled_byuser.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), page.appText.getYes());
        waitFor(() -> "canceled_byuser".equals(order(id).get("status").getAsString()));
    }

    @Test
    public void userAsksToReturnAFinishedOrderWithAReason() throws Exception {
        signIn();
        String id = placeOrder("finished");
        OrderActivity page = openOrder(id);
        page.binding.returnReqOrderText.performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        // The return form's reason box is its first EditText in layout order.
        EditText reason = (EditText) find(form.getWindow().getDecorView(), EditText.class);
        // too short a reason is not sent
        reason.setText("no");
        // "no" is too short: the same form stays the latest dialog and the order stays finished.
        tap(form.getWindow().getDecorView(), page.appText.getSubmitRequest());
        assertTrue(ShadowDialog.getLatestDialog() == form);
        assertEquals("finished", order(id).get("status").getAsString());

        reason.setText("The handle is broken");
        tap(form.getWindow().getDecorView(), page.appText.getSubmitRequest());
        // A longer reason is accepted; the OK of the dialog that follows is clicked, and the row
        // turns return_req_byuser with the reason as its return_note.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn_text).performClick();
        waitFor(() -> "return_req_byuser".equals(order(id).get("status").getAsString()));
        assertEquals("The handle is broken", order(id).get("return_note").getAsString());
    }

    // The view showing this text (or of this class) under root, or null.
    static View find(View root, Object textOrClass) {
        // One argument, two kinds of match: a Class matches any view of that type, anything else
        // matches a TextView with equal text; the search is depth-first in child order, so the
        // first match in layout order wins, and hidden views are searched too.
        if (textOrClass instanceof Class ? ((Class<?>) textOrClass).isInstance(root)
                : root instanceof TextView && ((TextView) root).getText().toString().equals(textOrClass)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), textOrClass);
                if (found != null) return found;
            }
        }
        return null;
    }

    // Taps what shows this text, as a finger would: the nearest clickable view around it.
    static void tap(View root, String text) throws InterruptedException {
        View view = find(root, text);
        // Fails with the missing text in its message instead of a null pointer later.
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        // The climb stops at the top view when nothing has a click listener, and that view is
        // clicked.
        view.performClick();
        settle();
    }

    /**
     * A fixed pump: five rounds of 100 ms of looper time plus 20 ms of real sleep for the server's
     * threads, about 100 ms in all, for cases with no screen state to wait for.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    // Lets the main looper run, and the server's replies come back, until the screen is in the state looked for.
    static void waitFor(BooleanSupplier state) throws InterruptedException {
        // Up to 100 rounds, at most about 2 s of real sleep and 10 s of looper time, ending as
        // soon as the state holds.
        for (int i = 0; i < 100 && !state.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // The state is checked once more after the loop, so a state reached on the last round
        // still passes.
        assertEquals(true, state.getAsBoolean());
    }
}
