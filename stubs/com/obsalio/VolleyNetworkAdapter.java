// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import javax.inject.Inject;
import javax.inject.Singleton;

/** Posts requests with Volley; without an address the request fails at once as "no connection". */
@Singleton
class VolleyNetworkAdapter implements NetworkAdapter {

    private final Context context;
    private RequestQueue requestQueue;

    @Inject
    VolleyNetworkAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void send(String url, final String body, NetworkCallback callback) {
        if (TextUtils.isEmpty(url)) {
            callback.onResponse(null, ObsalioError.noConnectionInstance());
            return;
        }
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        VolleyListener listener = new VolleyListener(callback);
        requestQueue.add(new StringRequest(Request.Method.POST, url, listener, listener) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                return body.getBytes(Charset.forName("UTF-8"));
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse response) {
                try {
                    String text = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
                    return Response.success(text, HttpHeaderParser.parseCacheHeaders(response));
                } catch (UnsupportedEncodingException e) {
                    return Response.error(new VolleyParseError(e));
                }
            }
        });
    }
}
