package ir.almelix.mpapp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import ir.almelix.mpapp.activities.PhysicalProductActivity;
import ir.almelix.mpapp.libraries.AppUtil;
import ir.almelix.mpapp.libraries.IntentLauncher;
import server.StandInServer;
import storage.SessionManager;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Job 42: a logged-in user opens a product the way the app does (intent type "131" with the product id), taps the
 * buy button, and the server's cart now holds the product's default variant.
 */
@RunWith(RobolectricTestRunner.class)
public class AddProductToCartTest {
    StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("mpapp.server", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void buyButtonAddsTheProductToTheServersCart() throws Exception {
        // a logged-in user with the config the app loaded at its start
        App app = (App) RuntimeEnvironment.getApplication();
        JsonObject user = server.store.getAsJsonArray("users").get(0).getAsJsonObject();
        user.getAsJsonArray("tokens").add("token-1");
        SessionManager session = new SessionManager(app);
        session.saveUserJson("token-1");
        JsonObject params = new JsonObject();
        params.addProperty("user_id", "token-1");
        session.dbHelper.saveRootConfig(StandInServer.ACTIONS.get("AppConfig/get").run(server, params).toString());

        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        new IntentLauncher(home.getWindow().getDecorView(), home, session, session.getRootConfig()).launch("131", "5");
        Intent opened = Shadows.shadowOf(app).getNextStartedActivity();
        PhysicalProductActivity product = Robolectric.buildActivity(PhysicalProductActivity.class, opened).setup().get();
        waitFor(() -> product.post != null && product.binding.loadingView.getVisibility() == View.GONE);
        assertEquals("Red mug", product.binding.title.getText().toString());

        product.binding.buyBtnCard.performClick();
        waitFor(() -> product.binding.buyBtnLoading.getVisibility() == View.GONE);

        JsonArray cart = (JsonArray) StandInServer.ACTIONS.get("Order/get_cart").run(server, params);
        assertEquals(1, cart.size());
        JsonObject item = cart.get(0).getAsJsonObject();
        assertEquals("5", item.get("product_id").getAsString());
        assertEquals("1", item.get("variable_id").getAsString());
        assertEquals(1, item.get("quantity").getAsInt());
        // the cart bubble counts it, in the app's digits
        assertEquals(AppUtil.localizeNumbers(product.appConfig, 1), product.binding.actionbarCartBubble.getText().toString());
        session.close();
    }

    // Lets the main looper run, and the server's replies come back, until the screen is in the state looked for.
    static void waitFor(BooleanSupplier state) throws InterruptedException {
        for (int i = 0; i < 100 && !state.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(true, state.getAsBoolean());
    }
}
