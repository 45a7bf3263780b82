/*
 * Builds the networking objects in dependency order: the cache folder feeds the HTTP cache, which
 * goes with the logging interceptor and a context into the OkHttp client. Retrofit wraps that
 * client and creates the ApiService. overrideServer reads the property afresh on each call, so
 * baseUrl, configUrl, the client's redirect step and HttpUtil each see its value at their own call
 * time, while Retrofit keeps the base URL it was built with.
 */
package app.network.di;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ht.news.BuildConfig;

import java.io.File;

import app.util.NetworkUtils;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The network chain: cache folder, HTTP cache, logging, OkHttp client, Retrofit and ApiService.
 * <p>
 * One setting decides which server the app talks to: the Java system property
 * {@value #SERVER_PROPERTY} (for example {@code -Dhindinews.server=http://127.0.0.1:8080}). Without
 * it the app uses its own feed host. With it, the base URL and the config URL are on that server,
 * and every request the client sends, whatever host its URL names, goes to that server with the
 * same path and query.
 */
@Module
public abstract class NetworkModule {

    public static final String SERVER_PROPERTY = "hindinews.server";
    public static final String DEFAULT_BASE_URL = "https://feed.news.example/";
    public static final String CONFIG_PATH = "mobile/api/android/config";
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes of disk for the HTTP cache.
     */
    public static final long CACHE_SIZE = 10L * 1024 * 1024;

    /**
     * The server set by {@value #SERVER_PROPERTY}, or null when the property is not set.
     */
    public static HttpUrl overrideServer() {
        String server = System.getProperty(SERVER_PROPERTY);
        // A blank value counts as unset, so the default host stays in use.
        if (server == null || server.trim().isEmpty()) {
            return null;
        }
        // A slash is added when missing because Retrofit only accepts a base URL that ends in one;
        // a value HttpUrl cannot parse throws IllegalArgumentException.
        return HttpUrl.get(server.trim().endsWith("/") ? server.trim() : server.trim() + "/");
    }

    public static String baseUrl() {
        HttpUrl server = overrideServer();
        return server != null ? server.toString() : DEFAULT_BASE_URL;
    }

    public static String configUrl() {
        // CONFIG_PATH has no leading slash, so it joins the trailing slash of baseUrl into one
        // path.
        return baseUrl() + CONFIG_PATH;
    }

    @Provides
    @Singleton
    public static File provideCacheDir(Context context) {
        return new File(context.getCacheDir(), "http-cache");
    }

    @Provides
    @Singleton
    public static Cache provideCache(File cacheDir) {
        return new Cache(cacheDir, CACHE_SIZE);
    }

    @Provides
    @Singleton
    public static HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return interceptor;
    }

    @Provides
    @Singleton
    public static OkHttpClient provideOkHttpClient(Context context, Cache cache, HttpLoggingInterceptor loggingInterceptor) {
        // The client outlives screens, so the interceptor keeps the application context when there
        // is one.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        HttpUrl server = overrideServer();
        OkHttpClient.Builder builder = new OkHttpClient.Builder().cache(cache);
        // Offline, answers come from the cache only, so feeds read earlier still open.
        builder.addInterceptor(chain -> {
            Request request = chain.request();
            if (!NetworkUtils.isNetworkAvailable(appContext)) {
                // FORCE_CACHE makes OkHttp answer from the cache alone; a request with no cached
                // answer gets a 504 instead of going to the network.
                request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
            }
            return chain.proceed(request);
        });
        if (server != null) {
            // Added after the offline step and before logging, so the log shows the redirected URL
            // carrying its cache rule.
            builder.addInterceptor(chain -> chain.proceed(redirect(chain.request(), server)));
        }
        return builder.addInterceptor(loggingInterceptor).build();
    }

    /**
     * Callbacks are delivered on the main thread, where the callbacks set their LiveData. Retrofit
     * does this by itself only when it detects Dalvik; saying it here makes it hold on any VM.
     */
    @Provides
    @Singleton
    public static Retrofit provideRetrofit(OkHttpClient client) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(client)
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    @Singleton
    public static ApiService provideApiService(Retrofit retrofit) {
        // Retrofit builds the ApiService implementation from that interface's annotations, using
        // the base URL and client above.
        return retrofit.create(ApiService.class);
    }

    /**
     * The same request sent to the given server: scheme, host and port change, path and query stay.
     */
    public static Request redirect(Request request, HttpUrl server) {
        HttpUrl url = request.url();
        // Only host and port are compared; a request already aimed at the server goes through
        // unchanged.
        if (url.host().equals(server.host()) && url.port() == server.port()) {
            return request;
        }
        // Only the scheme, host and port of server are taken, so a POST to PUSH_SERVER plus
        // register keeps its path and query, and any path in the override value is not used.
        HttpUrl target = url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
        return request.newBuilder().url(target).build();
    }
}
