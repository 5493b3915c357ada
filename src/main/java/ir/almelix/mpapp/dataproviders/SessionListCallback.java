/*
 * Turns the Retrofit result of an active sessions request into one call on the listener: onSuccess
 * with the parsed session list, or onFailure with a SimpleError from the DAO's errorMapper. The
 * checks run in order: whether a response arrived, whether its status is 2xx, whether the body can
 * be read, then whether it parses. Any non-2xx status outside 500 to 598 gets a second chance,
 * with its error body parsed as a Bs5Response to carry the server's code and fa text. A null
 * listener makes every outcome a silent no-op.
 */
package ir.almelix.mpapp.dataproviders;

import com.google.gson.JsonParseException;

import ir.almelix.mpapp.activities.ActiveSessionsCallback;
import ir.almelix.mpapp.models.Bs5Response;
import ir.almelix.mpapp.models.Session;
import ir.almelix.mpapp.models.SimpleError;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/** @noinspection ClassCanBeRecord*/
public final class SessionListCallback implements retrofit2.Callback<ResponseBody> {

    /**
     * Only its errorMapper is used, to build every SimpleError this callback reports.
     */
    public final OnlineDAO dao;
    /**
     * Always the ActiveSessionsCallback passed to the constructor, as the field is final, which is
     * why the casts below hold.
     */
    public final OnlineDAO.SessionListCallback listener;

    public SessionListCallback(OnlineDAO dao, ActiveSessionsCallback listener) {
        this.dao = dao;
        this.listener = listener;
    }

    /**
     * Reached when Retrofit got no HTTP response; the cause in the throwable is not inspected.
     */
    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        if (listener != null) {
            SimpleError simpleError = dao.errorMapper.networkError();
            ((ActiveSessionsCallback) listener).onFailure(simpleError);
        }
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        // True for statuses 200 to 299; any other status takes the error branch.
        if (response.isSuccessful()) {
            // Code is 2xx
            String json = "";
            // The string read is what the parser below works on; the empty initial value is never
            // parsed.
            try {
                // We successfully connected, but maybe the response body is something wrong
                json = response.body().string();
            } catch (IOException e) {
                // Reading the body failed
                if (listener != null) {
                    SimpleError simpleError = dao.errorMapper.readError();
                    ((ActiveSessionsCallback) listener).onFailure(simpleError);
                }
                // Stops after reporting readError so the parse step cannot send a second result.
                return;
            }
            // A readable body that is not a JSON array of sessions becomes parseError.
            try {
                // Body read, parse it
                List<Session> sessions = Session.fromJsonArray(json);
                if (listener != null)
                    ((ActiveSessionsCallback) listener).onSuccess(sessions);
            } catch (JsonParseException e) {
                if (listener != null) {
                    SimpleError simpleError = dao.errorMapper.parseError();
                    ((ActiveSessionsCallback) listener).onFailure(simpleError);
                }
            }
        } else {
            // Response is unsuccessful, parse Http error code here
            int code = response.code();

            // The upper bound is exclusive, so 502 reports serverError while 401 or 599 reads the
            // error body.
            if (code >= 500 && code < 599) {
                // Internal server error
                if (listener != null) {
                    SimpleError simpleError = dao.errorMapper.serverError();
                    ((ActiveSessionsCallback) listener).onFailure(simpleError);
                }
            } else {
                final String json;
                // Catching Exception means any failure to get or read the error body reduces to
                // httpError(code), e.g. httpError(401).
                try {
                    json = response.errorBody().string();
                    // else maybe we have an error response with serialized message from server
                } catch (Exception ex) {
                    // We can't retrieve nor stream data from server, reason is unknown
                    if (listener != null) {
                        SimpleError simpleError = dao.errorMapper.httpError(code);
                        ((ActiveSessionsCallback) listener).onFailure(simpleError);
                    }
                    return;
                }
                try {
                    // server send error cause
                    Bs5Response bs5Response = Bs5Response.fromJson(json);
                    if (listener != null) {
                        // The server's code and fa from the parsed error body are handed to the
                        // mapper in place of the status.
                        SimpleError simpleError = dao.errorMapper.serverMessageError(bs5Response.getCode(), bs5Response.getFa());
                        ((ActiveSessionsCallback) listener).onFailure(simpleError);
                    }
                } catch (JsonParseException e) {
                    // Server response is not valid
                    if (listener != null) {
                        // An error body that is not a Bs5Response is treated like an unreadable
                        // one, reporting only the status.
                        SimpleError simpleError = dao.errorMapper.httpError(code);
                        ((ActiveSessionsCallback) listener).onFailure(simpleError);
                    }
                }
            }
        }
    }
}
