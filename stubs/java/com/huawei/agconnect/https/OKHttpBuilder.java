// Stand-in for AppGallery Connect's HTTPS kit (com.huawei.agconnect:agconnect-https), which no registry here
// serves: builds an OkHttp client; timeouts in milliseconds.
package com.huawei.agconnect.https;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OKHttpBuilder {
    private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

    public OKHttpBuilder connectTimeout(long millis) {
        builder.connectTimeout(millis, TimeUnit.MILLISECONDS);
        return this;
    }

    public OKHttpBuilder readTimeout(long millis) {
        builder.readTimeout(millis, TimeUnit.MILLISECONDS);
        return this;
    }

    public OKHttpBuilder writeTimeout(long millis) {
        builder.writeTimeout(millis, TimeUnit.MILLISECONDS);
        return this;
    }

    public OKHttpBuilder sslSocketFactory(SSLSocketFactory factory, X509TrustManager trustManager) {
        builder.sslSocketFactory(factory, trustManager);
        return this;
    }

    public OKHttpBuilder addInterceptor(Interceptor interceptor) {
        builder.addInterceptor(interceptor);
        return this;
    }

    public OkHttpClient build() {
        return builder.build();
    }
}
