/*
 * Sends one synchronous JSON request through a shared OkHttp client and returns the body text;
 * PushTokenService, PushContext and NotificationSettingsHost use it for every push server call.
 */
package app.notify;

import app.network.di.NetworkModule;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Blocking JSON requests to the push server; call it off the main thread. With the
 * hindinews.server setting the request goes to that server instead, with the same path.
 */
public class HttpUtil {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * Separate from NetworkModule's client: no cache, no offline rule and no logging, with
     * 15-second connect and read timeouts.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    /**
     * @param accessKey sent as the "accessKey" header when not null
     * @param body      sent as JSON; null sends an empty body for methods that need one
     * @return the response body; a code outside 2xx throws IOException
     */
    public static String request(String method, String url, String accessKey, JSONObject body) throws Exception {
        RequestBody requestBody = body != null ? RequestBody.create(body.toString(), JSON)
                : ("GET".equalsIgnoreCase(method) ? null : RequestBody.create("", JSON));
        Request.Builder builder = new Request.Builder().url(url).method(method.toUpperCase(), requestBody);
        if (accessKey != null) {
            builder.header("accessKey", accessKey);
        }
        Request request = builder.build();
        HttpUrl server = NetworkModule.overrideServer();
        if (server != null) {
            request = NetworkModule.redirect(request, server);
        }
        // try-with-resources closes the response in both outcomes; the body is read first, and a
        // non-2xx status such as 404 throws with the code and the final URL.
        try (Response response = client.newCall(request).execute()) {
            String text = response.body() != null ? response.body().string() : "";
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + request.url());
            }
            return text;
        }
    }
}
