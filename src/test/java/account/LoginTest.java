package account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import ir.almelix.mpapp.activities.AccountActivity;
import ir.almelix.mpapp.activities.SplashScreen;
import server.StandInServer;
import storage.SessionManager;

import java.util.concurrent.TimeUnit;

/** Job 66: log in with a password from the account screen's login form. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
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

    static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    @Test
    public void passwordLoginStoresTheSession() throws Exception {
        // the app's start loads and keeps the config
        Robolectric.buildActivity(SplashScreen.class, new Intent()).setup();
        settle();
        // the login screen, as the app opens it (intent type 105)
        AccountActivity activity = Robolectric.buildActivity(AccountActivity.class, new Intent()).setup().get();
        settle();
        LoginFragment login = (LoginFragment) activity.getSupportFragmentManager().findFragmentByTag("LoginFragment");
        login.binding.email.setText("user@example.org");
        login.binding.password.setText("pass1234");
        login.binding.submitCard.performClick();
        settle();

        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        assertTrue(session.isLoggedIn());
        assertEquals("1", StandInServer.str(server.userByToken(session.getUserId()), "id"));
        assertEquals(Activity.RESULT_OK, shadowResult(activity));
    }

    static int shadowResult(FragmentActivity activity) {
        return org.robolectric.Shadows.shadowOf(activity).getResultCode();
    }
}
