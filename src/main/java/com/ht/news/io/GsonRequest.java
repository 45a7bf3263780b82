/*
 * Sends a Volley request and parses its JSON reply with Gson into the class given at construction.
 * Optional headers and an optional JSON body are sent as given, and a priority can be set before
 * the request is queued. Parsing runs in parseNetworkResponse; only a parsed, non-null object
 * reaches the success listener. Any other outcome is delivered to the error listener as a
 * ParseError.
 */
package com.ht.news.io;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

/**
 * A Volley request whose JSON answer Gson turns into an object of the given class.
 */
public class GsonRequest<T> extends Request<T> {

    /**
     * Each request has its own Gson instance.
     */
    private final Gson mGson = new Gson();
    private final Class<T> mClazz;
    private final Response.Listener<T> mListener;
    private final Map<String, String> mHeaders;
    private final JsonObject mBody;
    /**
     * Volley asks for the priority when queuing, so setPriority must be called before the request
     * is added.
     */
    private Priority mPriority = Priority.NORMAL;

    public GsonRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        this(method, url, clazz, null, null, listener, errorListener);
    }

    /**
     * A request with its own headers (null for none) and a JSON body (null for none).
     */
    public GsonRequest(int method, String url, Class<T> clazz, Map<String, String> headers, JsonObject body,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mClazz = clazz;
        mHeaders = headers;
        mBody = body;
        mListener = listener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // An empty map is returned instead of null so Volley always gets a header map.
        return mHeaders != null ? mHeaders : Collections.<String, String>emptyMap();
    }

    @Override
    public String getBodyContentType() {
        // The JSON content type applies only when a body is set; otherwise Volley's default is
        // kept.
        return mBody != null ? "application/json; charset=utf-8" : super.getBodyContentType();
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // The JSON text is encoded as UTF-8, matching the charset declared in getBodyContentType.
        return mBody != null ? mBody.toString().getBytes(StandardCharsets.UTF_8) : super.getBody();
    }

    public void setPriority(Priority priority) {
        mPriority = priority;
    }

    @Override
    public Priority getPriority() {
        return mPriority;
    }

    @Override
    protected void deliverResponse(T response) {
        // A null success listener is allowed; the parsed result is then dropped.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes using the charset named in the response headers, falling back to UTF-8 when
            // none is given.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            T result = mGson.fromJson(json, mClazz);
            // Gson returns null for an empty body, so an empty reply becomes a ParseError and
            // listeners never receive null.
            if (result == null) {
                return Response.error(new ParseError(response));
            }
            // The response's cache headers go along with the result, so Volley can cache it.
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }
}
