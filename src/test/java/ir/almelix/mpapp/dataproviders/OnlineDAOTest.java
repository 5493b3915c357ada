/*
 * Checks how OnlineDAO reports failures, against a StandInServer started in setUp and stopped in
 * tearDown. Each helper gives result a new one-slot array and starts an asynchronous call whose
 * callback writes the success object or the error into that slot. await pumps the main looper
 * until the slot is filled. connect must answer "ready" before the config and post calls can be
 * made with the DAO it returns.
 */
package ir.almelix.mpapp.dataproviders;

import static org.junit.Assert.assertEquals;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import ir.almelix.mpapp.models.AppText;
import ir.almelix.mpapp.models.Post;
import ir.almelix.mpapp.models.RootConfig;
import ir.almelix.mpapp.models.SimpleError;
import server.StandInServer;

/** The server connection: the DAO turns each kind of failure into its error. */
@RunWith(RobolectricTestRunner.class)
public class OnlineDAOTest {
    StandInServer server;
    /**
     * Replaced by every helper before its call, so a late answer to an earlier call lands in the
     * old array and not in the slot being awaited.
     */
    Object[] result;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("mpapp.server", server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // runs the main looper until a callback has answered
    Object await() throws InterruptedException {
        // Gives up after 200 rounds of 50 ms of looper time and 10 ms of real sleep, and then
        // returns null, which the casts and equality checks in the tests turn into a failure.
        for (int i = 0; i < 200 && result[0] == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return result[0];
    }

    OnlineDAO connect(AppText texts) throws InterruptedException {
        result = new Object[1];
        OnlineDAO dao = new OnlineDAO(texts, null, RuntimeEnvironment.getApplication(), new OnlineDAO.CompletionCallback() {
            public void onComplete() { result[0] = "ready"; }
            public void onError(String error) { result[0] = error; }
        });
        // Any connection error fails here, so the other helpers are only ever handed a connected
        // DAO.
        assertEquals("ready", await());
        return dao;
    }

    Object config(OnlineDAO dao) throws InterruptedException {
        result = new Object[1];
        dao.getAppConfig("", new OnlineDAO.RootConfigCallback() {
            public void onSuccess(RootConfig rootConfig) { result[0] = rootConfig; }
            public void onFailure(SimpleError error) { result[0] = error; }
        });
        return await();
    }

    Object post(OnlineDAO dao, String id) throws InterruptedException {
        result = new Object[1];
        dao.getPost(id, "", new OnlineDAO.PostCallback() {
            public void onSuccess(Post post) { result[0] = post; }
            public void onFailure(SimpleError error) { result[0] = error; }
        });
        return await();
    }

    @Test
    public void failuresGiveTheirErrors() throws Exception {
        // Connects once with empty texts just to fetch the config, then connects again with the
        // texts it holds, so the messages compared below are the ones this DAO reports.
        AppText texts = ((RootConfig) config(connect(new AppText()))).getAppText();
        OnlineDAO dao = connect(texts);

        // an error body gives the server's code and message
        SimpleError missing = (SimpleError) post(dao, "999999");
        // The server's own error code for an unknown post is passed through as it is.
        assertEquals(Integer.valueOf(26404), missing.getErrorCode());

        // a fault on the server gives the server error
        StandInServer.Action get = StandInServer.ACTIONS.get("Post/get");
        StandInServer.ACTIONS.put("Post/get", (s, params) -> { throw new IllegalStateException("fault"); });
        try {
            SimpleError fault = (SimpleError) post(dao, "1");
            assertEquals(Integer.valueOf(500), fault.getErrorCode());
            assertEquals(texts.getErrorServerOrInternetDown(), fault.getErrorMessage());
        } finally {
            StandInServer.ACTIONS.put("Post/get", get);
        }

        // a stopped server gives the connection error
        server.stop();
        SimpleError down = (SimpleError) config(dao);
        assertEquals(texts.getErrorServerOrInternetDown(), down.getErrorMessage());
    }

    @Test
    public void aFailureWithoutMessageGivesTheConnectionError() throws Exception {
        OnlineDAO dao = connect(new AppText());
        // the reply breaks off right after its headers, so the failure has no message
        server.http.removeContext("/api");
        server.http.createContext("/api", ex -> { ex.sendResponseHeaders(200, 0); ex.getResponseBody().flush(); throw new IOException("cut off"); });
        SimpleError cut = (SimpleError) config(dao);
        assertEquals(Integer.valueOf(1023), cut.getErrorCode());
    }
}
