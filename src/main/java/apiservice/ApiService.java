package apiservice;

import ir.almelix.mpapp.models.apimodels.MajorRequestJson;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The server's one JSON endpoint; the module and action inside the body choose the work, so every
 * JSON method below sends the same request. Replies are read as text by the callers.
 */
public interface ApiService {
    /**
     * Every JSON method here posts the same body type to the same path. Which one a caller uses
     * makes no difference to the request.
     */
    @POST("api")
    Call<ResponseBody> request(@Body MajorRequestJson body);

    @POST("api")
    Call<ResponseBody> post(@Body MajorRequestJson body);

    @POST("api")
    Call<ResponseBody> majorRequest(@Body MajorRequestJson body);

    @POST("api")
    Call<ResponseBody> sendMajorRequest(@Body MajorRequestJson body);

    @POST("api")
    Call<ResponseBody> sendRequest(@Body MajorRequestJson body);

    @POST("api")
    Call<ResponseBody> postMajorRequest(@Body MajorRequestJson body);

    /**
     * The path is relative, so the Retrofit base URL decides the full address of both "api" and
     * "upload".
     */
    @POST("api")
    Call<ResponseBody> send(@Body MajorRequestJson body);

    // The same fields as a JSON request, as text parts, with the file in the part "file".
    @Multipart
    @POST("upload")
    Call<ResponseBody> upload(@Part(MajorRequestJson.KEY_TOKEN) RequestBody token, @Part(MajorRequestJson.KEY_MODULE) RequestBody module,
                              @Part(MajorRequestJson.KEY_ACTION) RequestBody action,
                              @Part("packagename") RequestBody packageName, @Part("user_id") RequestBody userId, @Part MultipartBody.Part file);
}
