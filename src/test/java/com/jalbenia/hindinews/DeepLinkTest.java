/*
 * Opens links through DeepLinkActivity and checks the Splash intent it starts. Story links carry
 * the story id, the link itself and a launch mode. Section links carry the section and subsection
 * and set the DeeplinkActive preference. A link passed as an extra, rather than as data, opens as
 * a web view. Every case must go through Splash, and started() asserts that.
 */
package com.jalbenia.hindinews;

import static com.jalbenia.hindinews.AppStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.jalbenia.hindinews.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import utils.PreferenceStore;

/**
 * A web link of the site opened in the app, as Android delivers it to DeepLinkActivity's intent filter. Firebase
 * Dynamic Links has no Play services to ask here (as on a device without them), so the link is routed as it came.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private Intent open(String url) throws Exception {
        // A VIEW intent restricted to the app's package, the same shape Android delivers through
        // the intent filter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        link.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        return started(link);
    }

    private Intent started(Intent link) throws Exception {
        // Runs the activity, waits for whatever it starts, and fails unless that is
        // SplashActivity.
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class, link).setup().get();
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void aStoryLinkOpensTheStoryThroughSplash() throws Exception {
        Intent next = open("https://www.newsportal.example/india/monsoon-reaches-kerala-1001.html");
        assertEquals("Story", next.getStringExtra("type"));
        // The id is the number at the end of the link's last path segment, just before ".html".
        assertEquals("1001", next.getStringExtra("story_id"));
        assertEquals("https://www.newsportal.example/india/monsoon-reaches-kerala-1001.html", next.getStringExtra("urlkey"));
        // The value 2 is the launch mode used for this story link.
        assertEquals(2, next.getIntExtra("keylaunchMode", 0));
    }

    @Test
    public void aSectionLinkOpensHomeAtThatSection() throws Exception {
        Intent next = open("https://m.newsportal.example/india/kerala");
        // A link with no story id is sent with type "flash", and its first two path segments
        // become the section and the subsection.
        assertEquals("flash", next.getStringExtra("type"));
        assertEquals("india", next.getStringExtra("deeplinksection"));
        assertEquals("kerala", next.getStringExtra("deeplinksubSection"));
        assertTrue(PreferenceStore.getBoolean(RuntimeEnvironment.getApplication(), "DeeplinkActive"));
    }

    @Test
    public void anAppsFlyerLinkInTheExtrasOpensItsPageInTheWebView() throws Exception {
        // An explicit intent with no data URI, so the only link DeepLinkActivity receives is in
        // this extra.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), DeepLinkActivity.class)
                .putExtra("APPSFLYER_DEEPLINK_URL", "https://www.newsportal.example/aboutus.html");
        Intent next = started(link);
        assertEquals("Web View", next.getStringExtra("type"));
        assertEquals("https://www.newsportal.example/aboutus.html", next.getStringExtra("url"));
    }
}
