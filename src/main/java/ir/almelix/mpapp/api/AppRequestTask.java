package ir.almelix.mpapp.api;

import ir.almelix.mpapp.libraries.TaskRunner;

import retrofit2.Retrofit;

/**
 * Receives the client built by MajorAPIClient.ClientCallable, stores it in the client and reports
 * to the listener. The four setup parts are kept as given; the server address itself comes from
 * the mpapp.server setting.
 */
public class AppRequestTask implements TaskRunner.TaskCallback {
    public final MajorAPIClient client;
    public final String firstPart;
    public final String secondPart;
    public final String thirdPart;
    public final String fourthPart;
    public final MajorAPIClient.ClientListener listener;

    public AppRequestTask(MajorAPIClient client, String firstPart, String secondPart, String thirdPart, String fourthPart, MajorAPIClient.ClientListener listener) {
        this.client = client;
        this.firstPart = firstPart;
        this.secondPart = secondPart;
        this.thirdPart = thirdPart;
        this.fourthPart = fourthPart;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(Object result) {
        // Stored before the listener is told, so code reacting to onClientReady can already use
        // client.api.
        client.api = (Retrofit) result;
        listener.onClientReady(client.api);
    }

    @Override
    public final void onError(String error) {
        // An error leaves client.api untouched, so an earlier client stays in place.
        listener.onClientError(error);
    }
}
