/*
 * Tests the related-stories listing screen against the local server. The activity is launched with
 * a title, a story id and a list URL, and each test waits until the progress view is gone before
 * reading the adapter and relatedNews. The read-further case also sets RfuSimilarStory, and it
 * checks the query the screen built in the request log the server writes to
 * target/stub-server.log. An unknown id must end with the not-found toast and an empty list.
 */
package com.jalbenia.hindinews.ui.extras;

import static com.jalbenia.hindinews.AppStartTest.await;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.jalbenia.hindinews.StubServerProcess;
import com.jalbenia.hindinews.ui.rfu.RfuListingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The similar-stories list of one story, with the parameters the screen builds, from the stub server. */
@RunWith(RobolectricTestRunner.class)
public class RfuListingActivityTest {
    private StubServerProcess server;

    @Before
    public void startServer() throws Exception {
        server = new StubServerProcess().start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The plain similar-stories launch, with RfuSimilarStory left unset.
     */
    private RfuListingActivity open(String storyId) {
        return Robolectric.buildActivity(RfuListingActivity.class, new Intent()
                .putExtra("RfuName", "Similar stories")
                .putExtra("storyId", storyId)
                .putExtra("RfuURL", "http://127.0.0.1:" + server.port + "/mobile/api/android/similar")).setup().get();
    }

    @Test
    public void readFurtherAsksForFortyStoriesForThisDeviceAndListsThem() throws Exception {
        RfuListingActivity activity = Robolectric.buildActivity(RfuListingActivity.class, new Intent()
                .putExtra("RfuName", "Read further")
                .putExtra("storyId", "2001")
                .putExtra("RfuSimilarStory", true)
                .putExtra("RfuURL", "http://127.0.0.1:" + server.port + "/mobile/api/android/rfu")).setup().get();
        // The progress view going GONE is the sign that the response has been handled, whether it
        // succeeded or failed.
        await(() -> activity.binding.progressView.getVisibility() == View.GONE);

        // The latest stories other than 2001, from every section.
        assertEquals("Monsoon reaches Kerala three days early", activity.relatedNews.get(0).getTitle());
        assertEquals(false, activity.relatedNews.stream().anyMatch(n -> "2001".equals(n.getNid())));
        // Takes the first logged line containing "/rfu?". If none exists, orElse gives an empty
        // string, so the assertion fails with that message instead of throwing.
        String request = java.nio.file.Files.readAllLines(java.nio.file.Path.of("target/stub-server.log")).stream()
                .filter(l -> l.contains("/rfu?")).findFirst().orElse("");
        // The line itself is the assertion message, so a failure shows the actual request;
        // deviceId is only checked for presence, not for its value.
        org.junit.Assert.assertTrue(request, request.contains("storyId=2001") && request.contains("count=40")
                && request.contains("isUserLogin=false") && request.contains("deviceId="));
    }

    @Test
    public void listsTheSimilarStoriesTheServerReturnsForTheStory() throws Exception {
        RfuListingActivity activity = open("1001");
        await(() -> activity.binding.progressView.getVisibility() == View.GONE);

        // The other stories of story 1001's section, newest first.
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals("New metro line opens in Delhi", activity.relatedNews.get(0).getTitle());
        assertEquals("Board exam results announced", activity.relatedNews.get(1).getTitle());
        assertEquals("Similar stories", activity.binding.toolbarTitle.getText().toString());
    }

    @Test
    public void anUnknownStoryShowsTheNotFoundMessage() throws Exception {
        RfuListingActivity activity = open("9999");
        await(() -> activity.binding.progressView.getVisibility() == View.GONE);

        // The same not-found text the other screens show when the server has no such item.
        assertEquals("The content you asked for was not found.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.adapter.getItemCount());
    }
}
