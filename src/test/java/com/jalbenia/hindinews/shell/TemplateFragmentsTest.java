/*
 * Checks that the slideshow and send fragments show their view models' default texts when hosted
 * in a real HomeActivity. Home is launched with the intent Splash produces, so the server has to
 * be running first. The server is started inside the test and stopped in @After.
 */
package com.jalbenia.hindinews.shell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.StubServerProcess;
import com.jalbenia.hindinews.ui.home.HomeActivity;
import com.jalbenia.hindinews.ui.send.SendFragment;
import com.jalbenia.hindinews.ui.slideshow.SlideshowFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The navigation-drawer template's two screens, hosted in the home screen, show their view models' texts. */
@RunWith(RobolectricTestRunner.class)
public class TemplateFragmentsTest {
    private StubServerProcess server;

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void slideshowAndSendShowTheirTexts() throws Exception {
        server = new StubServerProcess().start();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, ShellTestSupport.homeIntentFromSplash()).setup().get();
        Fragment slideshow = new SlideshowFragment();
        Fragment send = new SendFragment();
        // Both fragments are added to android.R.id.content. commitNow attaches them synchronously,
        // and idling the looper runs any posted updates before the texts are read.
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, slideshow).add(android.R.id.content, send).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("This is slideshow fragment",
                ((TextView) slideshow.requireView().findViewById(R.id.text_slideshow)).getText().toString());
        assertEquals("This is send fragment",
                ((TextView) send.requireView().findViewById(R.id.text_send)).getText().toString());
    }
}
