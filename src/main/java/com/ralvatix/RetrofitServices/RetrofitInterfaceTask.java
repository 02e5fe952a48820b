/*
 * Declares five Retrofit POST endpoints, for login, the updated group list, meeting details,
 * topics from a keyword and question-answer pairs from a topic. Each call sends a prebuilt
 * RequestBody as JSON and returns the raw response as a Gson JsonObject in a Call.
 */
package com.ralvatix.RetrofitServices;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RetrofitInterfaceTask {

    /**
     * Both headers are fixed, so the RequestBody given to any of these calls must already hold
     * JSON text.
     */
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("login")
    Call<JsonObject> loginToFeature(@Body RequestBody body);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL, unlike the relative paths of the other endpoints.
     */
    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("/api/get_updated_group_list")
    Call<JsonObject> getUpdatedGroupList(@Body RequestBody body);

    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("Api_web/get_zoom_meeting")
    Call<JsonObject> getZoomMeetingDetails(@Body RequestBody body);

    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("topics_from_keyword")
    Call<JsonObject> getTopicsFromKeyword(@Body RequestBody body);

    @Headers({"Accept: application/json",
            "Content-Type: application/json"})
    @POST("qa_from_topic")
    Call<JsonObject> getQAFromTopic(@Body RequestBody body);
}
