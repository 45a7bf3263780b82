/*
 * Hands the prefetch service a home feed parsed from JSON, waits until the service stops itself,
 * and then reads the stub server's log to see which story requests it made and what each got back.
 */
package com.ht.news.service;

import static com.ht.news.Waits.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.gson.Gson;
import com.ht.news.dto.HomeSection;
import com.jalbenia.hindinews.StubServerProcess;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older prefetch service: it asks for every story of a home feed, then stops. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedDownloaderTest {
    private StubServerProcess server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void fetchesEachStoryWithADetailFeedAndStopsWhenAllHaveAnswered() throws Exception {
        server = new StubServerProcess().start();
        String story = "https://feed.news.example/mobile/api/android/story/";
        // Two items carry detail URLs. The headline-only item and the empty block give nothing to
        // fetch, so exactly two requests are expected.
        HomeSection.Content content = new Gson().fromJson("{\"content\": {\"sectionItems\": ["
                + "{\"blockItems\": [{\"detailFeedURL\": \"" + story + "1001\"}, {\"headLine\": \"no detail\"}]},"
                + "{\"blockItems\": [{\"detailFeedURL\": \"" + story + "9999\"}]}, {}]}}", HomeSection.class).content;
        HomeFeedDownloader service = Robolectric.buildService(HomeFeedDownloader.class).create().get();
        ((HomeFeedDownloader.HomeFeedDownloaderBinder) service.onBind(null)).getService().downloadHomeFeed(content);
        // The unknown story fails; the service still stops once both have answered.
        await(() -> shadowOf(service).isStoppedBySelf());
        // Log entries read status, then path: story 1001 is served, while 9999 is unknown to the
        // stub.
        assertTrue(server.log().contains("200 /mobile/api/android/story/1001"));
        assertTrue(server.log().contains("404 /mobile/api/android/story/9999"));
    }
}
