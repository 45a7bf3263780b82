/*
 * Builds the app's HTTP client and API service through their providers, as the dependency graph
 * would, with a local stub server running around each test. One call to a feed host gets a
 * timeline with three items back from the stub. Another path comes back as HTTP 404, and that
 * status is read from the response code rather than caught as an exception.
 */
package app.network.di;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.jalbenia.hindinews.StubServerProcess;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The server setting sends every call of the app's client to the stub, and its answers keep their HTTP status. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerSettingTest {
    private StubServerProcess server;

    @Before
    public void startServer() throws Exception {
        server = new StubServerProcess().start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aForeignHostGoesToTheStubAndAMissingFeedIsAnError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The providers are wired by hand with the Robolectric application, so no injection
        // component is needed.
        OkHttpClient client = new OkHttpClientProvider(() -> app, new CacheProvider(new CacheDirProvider(() -> app)),
                LoggingLevelProvider.InstanceHolder.INSTANCE).get();
        ApiService api = new ApiServiceProvider(new RetrofitProvider(() -> client)).get();
        assertEquals(3, api.getNewsTimeline("https://feed.news-portal.example/mobile/api/android/newsTimeline/v17")
                .execute().body().getContent().getItem().size());
        assertEquals(404, api.getHomeFeed("https://feed.news-portal.example/mobile/api/android/nothing").execute().code());
    }
}
