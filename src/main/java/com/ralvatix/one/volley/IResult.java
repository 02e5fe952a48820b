package com.ralvatix.one.volley;

import com.android.volley.VolleyError;

/**
 * Result of a VolleyService request, tagged with the request type the caller gave it.
 */
public interface IResult {
    void notifySuccess(String requestType, String response);

    void notifyError(String requestType, VolleyError error);
}
