package com.huawei.agconnect.common.https;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.agconnect.config.AGConnectServicesConfig;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;

import java.security.InvalidParameterException;
import java.util.HashMap;

public class GatewayUrls {
    private static HashMap<String, String> urlMap = new HashMap<>();

    public static HashMap getUrlMap() {
        return urlMap;
    }

    public static void init(Context context) {
        AGConnectServicesConfig agConnectServicesConfig = AGConnectServicesConfig.fromContext(context);
        final String url = agConnectServicesConfig.getString("agcgw/url");
        if (TextUtils.isEmpty(url)) {
            throw new InvalidParameterException("url is null");
        }
        addUrl("http://agcgw", url, true);
    }

    public static final void addUrl(String realHost, String host, boolean security) {
        String url = security ? "https://" : "http://";
        urlMap.put(realHost, url + host);
    }

    public static Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Interceptor.Chain chain) {
            try {
                Request request = chain.request();
                String key = request.url().scheme() + "://" + request.url().host();
                String url = (String) getUrlMap().get(key);
                if (!TextUtils.isEmpty(url)) {
                    // String.replace swaps every occurrence of the key in the full URL, so the
                    // path and query carry over onto the real base.
                    String newUrl = request.url().toString().replace(key, url);
                    HttpUrl parsedUrl = null;
                    try {
                        parsedUrl = HttpUrl.get(newUrl);
                    } catch (IllegalArgumentException e) {
                        // an unparsable URL leaves parsedUrl null
                    }
                    // Throws a NullPointerException when the rewritten URL cannot be parsed
                    parsedUrl.newBuilder().scheme("https");
                    Request.Builder builder = request.newBuilder();
                    builder.url(newUrl);
                    request = builder.build();
                }
                // Requests with no mapping are forwarded as they are.
                return chain.proceed(request);
            } catch (Throwable t) {
                // The caught throwable is rethrown unchanged, so callers see the original
                // IOException from proceed rather than a wrapper; the RuntimeException return type
                // only lets this line be written as a throw.
                throw sneakyThrow(t);
            }
        }

        // Rethrows any exception unchanged, checked or not
        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };
}
