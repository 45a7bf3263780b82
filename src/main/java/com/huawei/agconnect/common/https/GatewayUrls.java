package com.huawei.agconnect.common.https;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.agconnect.config.AGConnectServicesConfig;

import g.f0;
import g.j0;
import g.y;
import g.z;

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
        // A second call with the same realHost replaces the earlier mapping.
        urlMap.put(realHost, url + host);
    }

    public static z interceptor = new z() {
        @Override
        public j0 intercept(z.a_2 chain) {
            try {
                f0 request = chain.m();
                String key = request.b.d + "://" + request.b.g_4;
                String url = (String) getUrlMap().get(key);
                if (!TextUtils.isEmpty(url)) {
                    String newUrl = request.b.l.replace(key, url);
                    y parsedUrl = null;
                    try {
                        parsedUrl = y.b.c(newUrl);
                    } catch (IllegalArgumentException e) {
                        // an unparsable URL leaves parsedUrl null
                    }
                    // Throws a NullPointerException when the rewritten URL cannot be parsed
                    parsedUrl.f().g("https");
                    f0.a_2 builder = new f0.a_2(request);
                    builder.h(newUrl);
                    request = builder.b();
                }
                // Requests with no mapping pass through unchanged.
                return chain.c(request);
            } catch (Throwable t) {
                // Rethrown as is, so checked exceptions leave intercept without being wrapped.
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
