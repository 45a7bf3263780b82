/*
 * Lazily builds one OkHttpClient shared by every caller, with timeouts of 5000, a custom TLS
 * socket factory and trust manager, and the gateway URL interceptor. get is synchronized, so only
 * the first caller's Context is used to build the client. If TLS setup fails with a listed checked
 * exception, a plain client with only the interceptor takes its place.
 */
package com.huawei.agconnect.common.https;

import android.content.Context;

import com.huawei.agconnect.https.OKHttpBuilder;

import okhttp3.OkHttpClient;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public class HttpClientProvider {
    private static HttpClientProvider instance;
    private OkHttpClient client;

    private HttpClientProvider(Context context) {
        createClient(context);
    }

    /**
     * Once the instance exists, any later Context is ignored.
     */
    public static synchronized OkHttpClient get(Context context) {
        if (instance == null) {
            instance = new HttpClientProvider(context);
        }
        return instance.client;
    }

    private void createClient(Context context) {
        OKHttpBuilder builder = new OKHttpBuilder();
        try {
            client = builder.connectTimeout(5000L)
                    .readTimeout(5000L)
                    .writeTimeout(5000L)
                    .sslSocketFactory(com.huawei.secure.android.common.ssl.SecureSSLSocketFactory.getInstance(context), new com.huawei.secure.android.common.ssl.SecureX509TrustManager(context))
                    .addInterceptor(GatewayUrls.interceptor)
                    .build();
        } catch (IOException
                | NoSuchAlgorithmException
                | CertificateException
                | KeyStoreException
                | IllegalAccessException
                | KeyManagementException e) {
            // Fall back to a client without the custom TLS setup
            builder = new OKHttpBuilder();
            // The fallback keeps the URL rewriting, so placeholder hosts still resolve without the
            // custom TLS setup.
            client = builder.addInterceptor(GatewayUrls.interceptor).build();
        } catch (Throwable e) {
            builder = new OKHttpBuilder();
            client = builder.addInterceptor(GatewayUrls.interceptor).build();
            // Because the throwable escapes the constructor, instance stays null and the next get
            // call tries again.
            throw e;
        }
    }
}
