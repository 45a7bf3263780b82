/*
 * Walks the first-run flow under Robolectric. A fresh splash starts the guide, whose button starts
 * the tutorials and finishes the guide. The tutorial pager's next button moves through three
 * pages, and on the last one it reads get started and skip is hidden. Finishing starts the home
 * screen. A second splash launch then skips the guide and passes its extras on to home. A tour
 * opened with is_launched only closes on skip and starts nothing.
 */
package com.ht.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.ht.news.R;
import com.ht.news.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older version's start: its splash, the application guide and the tutorial pages, ending on its home. */
@RunWith(RobolectricTestRunner.class)
public class OldGuideTest {

    /**
     * Instantiating the current item returns that page's fragment, whose view holds the page's
     * buttons.
     */
    private static View page(ViewPager pager) {
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    @Test
    public void theTourPagesThroughTheTutorialsAndEndsOnTheOldHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent guideIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(ApplicationGuideStartActivity.class.getName(), guideIntent.getComponent().getClassName());

        ApplicationGuideStartActivity guide = Robolectric.buildActivity(ApplicationGuideStartActivity.class, guideIntent).setup().get();
        guide.findViewById(R.id.go_to_tutorial_button).performClick();
        assertTrue(guide.isFinishing());
        Intent tour = shadowOf(guide).getNextStartedActivity();
        assertEquals(ApplicationTutorialsActivity.class.getName(), tour.getComponent().getClassName());

        ApplicationTutorialsActivity tutorials = Robolectric.buildActivity(ApplicationTutorialsActivity.class, tour).setup().get();
        // Idling lets the pager create its page fragments before their views are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = tutorials.findViewById(R.id.slide_show);
        // Two clicks on next move from page 0 to page 2, and skip is visible on both of the first
        // pages.
        for (int position = 0; position < 2; position++) {
            assertEquals(View.VISIBLE, page(pager).findViewById(R.id.skip_button).getVisibility());
            page(pager).findViewById(R.id.next_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(position + 1, pager.getCurrentItem());
        }
        TextView getStarted = page(pager).findViewById(R.id.next_button);
        assertEquals(tutorials.getString(R.string.get_started), getStarted.getText().toString());
        assertEquals(View.GONE, page(pager).findViewById(R.id.skip_button).getVisibility());
        getStarted.performClick();
        Intent home = shadowOf(tutorials).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(tutorials.isFinishing());

        // The guide was seen: the next start goes straight to the old home, with its push extras.
        Intent push = new Intent().putExtra("target_uri", "story/1001");
        // The guide counts as seen, so this splash goes straight to home and carries the
        // target_uri extra along.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("story/1001", next.getStringExtra("target_uri"));
    }

    @Test
    public void skipEndsTheTourAndAnAlreadyLaunchedTourOnlyCloses() {
        Intent tour = new Intent().putExtra("is_launched", true);
        ApplicationTutorialsActivity tutorials = Robolectric.buildActivity(ApplicationTutorialsActivity.class, tour).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        page((ViewPager) tutorials.findViewById(R.id.slide_show)).findViewById(R.id.skip_button).performClick();
        assertTrue(tutorials.isFinishing());
        assertEquals(null, shadowOf(tutorials).getNextStartedActivity());
    }
}
