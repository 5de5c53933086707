/*
 * Turns Volley's success and error callbacks into one NetworkCallback call that takes a response
 * string and an ObsalioError, and success passes the body with a null error.
 */
package com.obsalio;

import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

class VolleyListener implements Response.Listener<String>, Response.ErrorListener {

    private com.obsalio.NetworkCallback mCallback;

    VolleyListener(com.obsalio.NetworkCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onResponse(String response) {
        mCallback.onResponse(response, null);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        com.obsalio.ObsalioError obsalioError;
        // Null goes first so the later branches can read error's fields, and the type checks come
        // before the networkResponse test, so a cancel, connection or parse error keeps its kind
        // even with a response attached.
        if (error == null) {
            obsalioError = com.obsalio.ObsalioError.generalInstance();
        } else if (error instanceof VolleyCancelError) {
            obsalioError = com.obsalio.ObsalioError.cancelInstance();
        } else if (error instanceof NoConnectionError) {
            obsalioError = com.obsalio.ObsalioError.noConnectionInstance();
        } else if (error instanceof VolleyParseError) {
            obsalioError = com.obsalio.ObsalioError.invalidResponseInstance();
        } else if (error.networkResponse != null) {
            String errorMessage = error.getMessage();
            int statusCode = error.networkResponse.statusCode;
            obsalioError = com.obsalio.ObsalioError.serverErrorInstance(errorMessage, statusCode,
                    error.networkResponse.data);
        } else {
            obsalioError = com.obsalio.ObsalioError.generalInstance(error.getMessage());
        }
        // Failure always passes a null response together with a non-null ObsalioError.
        mCallback.onResponse(null, obsalioError);
    }
}
