/*
 * Covers two screens a push opens. The first is the share helper, BlankActivity, which reads a
 * push bundle from its "bundle" extra and starts a chooser wrapping a send intent. The text and
 * subject of that intent depend on the push type: a story fetches its address from the server, a
 * web view push uses its own url, and other types fall back to the site. The second is the push
 * dialog, which shows the alert and, on OK, starts the older HomeActivity with the push's extras
 * and then dismisses itself.
 */
package com.ht.news.ui;

import static com.ht.news.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.ht.news.R;
import com.jalbenia.hindinews.StubServerProcess;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older screens a push opens: the share helper and the in-app push dialog. */
@RunWith(RobolectricTestRunner.class)
public class PushScreensTest {
    private StubServerProcess server;

    @After
    public void stopServer() {
        // Only the story test starts a server, so the other tests leave the field null.
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Passes the push to the share helper under the "bundle" extra, the same way a push would open
     * it.
     */
    private static BlankActivity share(Bundle push) {
        return Robolectric.buildActivity(BlankActivity.class, new Intent().putExtra("bundle", push)).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call uses up one started
     * activity. The send intent is the one the chooser carries in EXTRA_INTENT.
     */
    private static Intent shared(BlankActivity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void aStoryPushSharesTheStorysAddressFromTheServer() throws Exception {
        server = new StubServerProcess().start();
        Bundle push = new Bundle();
        push.putString("type", "story");
        push.putString("title", "Monsoon reaches Kerala three days early");
        push.putString("story_id", "1001");
        BlankActivity activity = share(push);
        // Waits, because the story's address comes from the server. peek leaves the intent in
        // place for shared() to take.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent send = shared(activity);
        assertEquals("Monsoon reaches Kerala three days early https://www.news.example/story/1001",
                send.getStringExtra(Intent.EXTRA_TEXT));
        // The subject is built from the title, a dash, the site name and a trailing space, and the
        // assertion checks it exactly.
        assertEquals("Monsoon reaches Kerala three days early - dailynews.example ", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void aWebViewPushSharesItsOwnUrlAndOtherKindsTheSite() {
        // No server runs in this test and shared() is called at once, so these two push types have
        // to start the chooser without any network call.
        Bundle web = new Bundle();
        web.putString("type", "Web View");
        web.putString("title", "Results");
        web.putString("url", "https://www.news.example/results");
        assertEquals("Results https://www.news.example/results", shared(share(web)).getStringExtra(Intent.EXTRA_TEXT));

        Bundle flash = new Bundle();
        flash.putString("type", "flash");
        flash.putString("title", "Breaking");
        Intent send = shared(share(flash));
        assertEquals("Daily News", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://www.dailynews.example/", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void thePushDialogShowsTheAlertAndOkOpensTheOldHomeWithThePush() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Bundle push = new Bundle();
        push.putString("alert", "Board exam results announced");
        push.putString("story_id", "1005");
        push.putString("type", "story");
        NotificationDialogFragment dialog = new NotificationDialogFragment();
        dialog.setArguments(push);
        dialog.show(host.getSupportFragmentManager(), "push");
        // Runs the show transaction, so the dialog's view exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Board exam results announced",
                ((TextView) dialog.getView().findViewById(R.id.pn_message)).getText().toString());

        dialog.getView().findViewById(R.id.btn_ok).performClick();
        // Lets the click's activity start and the dismissal run before the results are checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(host).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The push's story id is copied from the dialog's arguments into the home intent.
        assertEquals("1005", home.getStringExtra("story_id"));
        // Once dismissed, the dialog is no longer found under its tag.
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("push") == null);
    }
}
