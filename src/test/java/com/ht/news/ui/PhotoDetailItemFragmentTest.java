/*
 * Checks that one album page fragment, added to a bare activity, loads its image from the stub
 * server and passes a tap back to that activity. The nested host implements the fragment's click
 * callback and records the arguments as one space-joined string, so a single assertion can compare
 * all of them. The server is started inside the test and stopped after it.
 */
package com.ht.news.ui;

import static com.ht.news.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.toolbox.NetworkImageView;
import com.ht.news.R;

import com.jalbenia.hindinews.StubServerProcess;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One album page of the older photo screens, in a host that takes its taps. */
@RunWith(RobolectricTestRunner.class)
public class PhotoDetailItemFragmentTest {
    private StubServerProcess server;

    @After
    public void stopServer() {
        server.stop();
    }

    public static class AlbumHost extends FragmentActivity implements PhotoDetailItemFragment.ILandingPhotoItemClickedListener {
        String tapped;

        @Override
        public void onPhotoLandingItemClicked(int fromScreen, int sectionId, int position, String feedUrl, int albumPosition) {
            // The values are joined in callback order, so the fragment built with 9003, 4, 2, a
            // feed and 1 should produce "9003 4 2 <feed> 1".
            tapped = fromScreen + " " + sectionId + " " + position + " " + feedUrl + " " + albumPosition;
        }
    }

    @Test
    public void showsItsImageAndHandsATapWithItsPlaceToTheHost() throws Exception {
        server = new StubServerProcess().start();
        AlbumHost host = Robolectric.buildActivity(AlbumHost.class).setup().get();
        // The image address is the only constructor argument that does not appear in the expected
        // tap string; every other argument should come back unchanged through the callback.
        PhotoDetailItemFragment page = PhotoDetailItemFragment.getInstance(9003, 4,
                "https://feed.news.example/images/photo.png", 2, "https://feed.news.example/mobile/api/android/story/1004", 1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Runs the main-looper work left by the commit, so that page.getView() below is not null.
        shadowOf(Looper.getMainLooper()).idle();
        NetworkImageView image = page.getView().findViewById(R.id.image);
        // Gives the view a real size, because NetworkImageView starts its request from layout and
        // would never fetch without one.
        image.layout(0, 0, 320, 240);
        // Waits for both the server's log line and a drawable, so the click happens only after the
        // image has arrived and been set.
        await(() -> server.log().contains("200 /images/photo.png") && image.getDrawable() != null);
        image.performClick();
        assertEquals("9003 4 2 https://feed.news.example/mobile/api/android/story/1004 1", host.tapped);
    }
}
