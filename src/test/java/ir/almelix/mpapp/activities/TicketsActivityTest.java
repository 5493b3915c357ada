package ir.almelix.mpapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.StandInServer;
import storage.SessionManager;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TicketsActivityTest {
    StandInServer server;

    @Before
    public void signIn() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("mpapp.server", server.baseUrl());
        // the user is signed in with a session the server knows, and the app holds the root config
        server.table("users").get(0).getAsJsonObject().getAsJsonArray("tokens").add("test-token");
        JsonObject params = new JsonObject();
        params.addProperty("user_id", "test-token");
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        session.dbHelper.saveRootConfig(StandInServer.ACTIONS.get("AppConfig/get").run(server, params).toString());
        session.saveUserJson("test-token");
        session.close();
    }

    @After
    public void stop() {
        server.stop();
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
    }

    @Test
    public void newTicketFromTheDialogIsStoredOnTheServer() throws Exception {
        TicketsActivity activity = Robolectric.buildActivity(TicketsActivity.class).setup().get();
        settle();

        activity.binding.writeNew.performClick();
        settle();
        assertNotNull(activity.attachmentBinding);
        activity.attachmentBinding.subjectEt.setText("Order question");
        activity.attachmentBinding.replyEt.setText("Where is my parcel?");
        activity.attachmentBinding.captchaEt.setText(String.valueOf(activity.selectedSection * activity.selectedPriority));
        activity.attachmentBinding.submitCard.performClick();
        settle();

        JsonArray tickets = server.table("tickets");
        assertEquals(1, tickets.size());
        JsonObject ticket = tickets.get(0).getAsJsonObject();
        assertEquals("Order question", ticket.get("subject").getAsString());
        assertEquals("1", ticket.get("user_id").getAsString());
        // the message is kept as the client encrypted it
        assertEquals("Where is my parcel?", StandInServer.decode(ticket.getAsJsonArray("replies").get(0).getAsJsonObject().get("text").getAsString()));
    }
}
