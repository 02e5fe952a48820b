package com.ralvatix.one.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.ralvatix.one.master.teacher.MasterTApplication;

import org.json.JSONObject;

/**
 * Sends JSON requests through the app's Volley queue and hands each response body (as a string)
 * or error to the IResult, with the request type.
 */
public class VolleyService {
    private final IResult mResultCallback;

    public VolleyService(IResult resultCallback, Context context) {
        mResultCallback = resultCallback;
    }

    public void postDataVolley(String requestType, String url, JSONObject body) {
        send(requestType, Request.Method.POST, url, body);
    }

    public void getDataVolley(String requestType, String url) {
        send(requestType, Request.Method.GET, url, null);
    }

    private void send(final String requestType, int method, String url, JSONObject body) {
        MasterTApplication.getInstance().addToRequestQueue(new JsonObjectRequest(method, url, body,
                response -> mResultCallback.notifySuccess(requestType, response.toString()),
                error -> mResultCallback.notifyError(requestType, error)), requestType);
    }
}
