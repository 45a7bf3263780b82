/*
 * Robolectric tests that open the related-stories and exp2 story pager activities against a local
 * stub server. They check which story each page shows, the error path, how the home feed extends
 * the list, swipe-based interstitial pacing and the empty cases. Each test gets its own server,
 * and the story intents point at that server's port. Some tests write static AppController fields
 * and a saved config, which outlive a single test, so those tests reset the fields they rely on.
 */
package com.jalbenia.hindinews.ui.extras;

import static com.jalbenia.hindinews.AppStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.story.detail.StoryDetailFragment;

import com.jalbenia.hindinews.StubServerProcess;
import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.PushNotificationTest;
import com.jalbenia.hindinews.ui.relatedstories.RelatedStoriesDetailActivity;
import com.jalbenia.hindinews.ui.storydetail.exp2.Exp2StoryDetailActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The related-stories and exp2 story pagers, opened on the second of three stories of the stub server. */
@RunWith(RobolectricTestRunner.class)
public class StoryPagersTest {
    /**
     * Created in startServer and stopped in stopServer; openedAt reads its port, so intents can
     * only be built once the server is running.
     */
    private StubServerProcess server;

    @Before
    public void startServer() throws Exception {
        // start() returns the same server, so the field is assigned only after it is listening.
        server = new StubServerProcess().start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Positions are zero-based, so 1 opens the second id given.
     */
    private Intent openedOnSecondOf(String... ids) {
        return openedAt(1, ids);
    }

    /**
     * Builds the "storyList" and "itemPosition" extras the pager activities read. Each id becomes
     * a News item whose detail URL is on the stub server, e.g. id 1002 gives
     * .../mobile/api/android/story/1002. The position is not checked against the list size; the
     * last test relies on that by passing 3 for two stories.
     */
    private Intent openedAt(int position, String... ids) {
        ArrayList<BlockItem> stories = new ArrayList<>();
        for (String id : ids) {
            BlockItem story = new BlockItem();
            story.setItemId(id);
            story.setContentType("News");
            story.setDetailFeedURL("http://127.0.0.1:" + server.port + "/mobile/api/android/story/" + id);
            stories.add(story);
        }
        return new Intent().putParcelableArrayListExtra("storyList", stories).putExtra("itemPosition", position);
    }

    /** The story the pager's page at position shows. */
    private static String pageStory(FragmentActivity activity, int position) {
        // Runs pending main-looper work so the pager's fragment transactions finish before the
        // lookup.
        shadowOf(Looper.getMainLooper()).idle();
        // Pages are found by the tag the pager's fragment adapter gives them, "f" plus the
        // position, e.g. "f0"; if that page was never created, the lookup yields null and the next
        // line throws.
        StoryDetailFragment page = (StoryDetailFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + position);
        return page.blockItem.getItemId();
    }

    @Test
    public void relatedPagerFetchesTheOpenedStoryShowsItFirstAndPagesToTheNext() throws Exception {
        RelatedStoriesDetailActivity activity = Robolectric.buildActivity(RelatedStoriesDetailActivity.class,
                openedOnSecondOf("1001", "1002", "1003")).setup().get();
        // The adapter is only set after the opened story's fetch completes, so its presence marks
        // the load as done.
        await(() -> activity.binding.viewPager.getAdapter() != null);

        assertTrue(activity.viewModel.selectedItem.getStoryText().contains("Trains will run every four minutes"));
        // Although 1002 was opened at index 1, it is shown on page 0.
        assertEquals("1002", pageStory(activity, 0));
        // The opened story's page shows its date and shares its address, both of the fetched story
        StoryDetailFragment opened = (StoryDetailFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        assertTrue(PushNotificationTest.shown(opened.getView()).contains("2024-05-14 08:10"));
        // The started activity wraps the share intent in EXTRA_INTENT, as a chooser does, so the
        // text is read from the inner intent.
        opened.handleAction(opened.blockItem, 1);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://www.news.example/story/1002"));
        // Passing false skips the smooth scroll, so the page changes at once.
        activity.binding.viewPager.setCurrentItem(1, false);
        // The story before the opened one, 1001, follows it.
        assertEquals("1001", pageStory(activity, 1));
    }

    @Test
    public void relatedPagerShowsTheErrorWhenTheStoryIsMissing() throws Exception {
        RelatedStoriesDetailActivity activity = Robolectric.buildActivity(RelatedStoriesDetailActivity.class,
                openedOnSecondOf("1001", "9999")).setup().get();
        // Here the wait is on the toast instead of the adapter, because a failed fetch never sets
        // the adapter.
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("The content you asked for was not found.", ShadowToast.getTextOfLatestToast());
        assertNull(activity.binding.viewPager.getAdapter());
    }

    @Test
    public void exp2PagerOpenedFromHomeAppendsTheBlocksOtherStoriesOfTheSameType() throws Exception {
        // The home feed's first block holds 1001..1003 and two more: a news story and a gallery.
        com.jalbenia.hindinews.AppController.getInstance().homeData = new com.google.gson.Gson().fromJson(
                "{\"content\": {\"sectionItems\": [{\"blockItems\": ["
                        + "{\"itemId\": \"1001\", \"contentType\": \"News\"}, {\"itemId\": \"1002\", \"contentType\": \"News\"},"
                        + "{\"itemId\": \"1003\", \"contentType\": \"News\"}, {\"itemId\": \"2001\", \"contentType\": \"News\"},"
                        + "{\"itemId\": \"3001\", \"contentType\": \"PhotoGallery\"}]}]}}",
                com.jalbenia.hindinews.pojo.home.HomePojo.class);
        // isHome with parentPosition 0 makes the activity take more stories from the first section
        // of homeData set above.
        Exp2StoryDetailActivity activity = Robolectric.buildActivity(Exp2StoryDetailActivity.class,
                openedOnSecondOf("1001", "1002", "1003").putExtra("isHome", true).putExtra("parentPosition", 0)).setup().get();

        // From home the opened story goes first, the rest keep their order, then the related news.
        ArrayList<String> ids = new ArrayList<>();
        for (BlockItem story : activity.storyDetailViewModel.storyList) {
            ids.add(story.getItemId());
        }
        // 2001 is appended because it is also News; 3001 is left out as a PhotoGallery, and 1001
        // to 1003 are not added twice.
        assertEquals(java.util.List.of("1002", "1001", "1003", "2001"), ids);
        assertEquals(4, activity.binding.viewPager.getAdapter().getItemCount());
        // homeData lives on the application singleton, so it is cleared to keep it out of later
        // tests.
        com.jalbenia.hindinews.AppController.getInstance().homeData = null;
    }

    @Test
    public void exp2PacesInterstitialsBySwipesAsTheConfigSets() throws Exception {
        // Read by the activity from saved prefs: first ad after 2 swipes, second after 4, then one
        // every 5.
        app.util.PrefsHelper.putString(org.robolectric.RuntimeEnvironment.getApplication(), "config",
                "{\"interstitialAdTimer\": {\"interstitialAdEnable\": true, \"noOfAdsToBeShown\": 3,"
                        + " \"firstAdSwipeCount\": 2, \"secondAdSwipeCount\": 4, \"otherAdSwipeCount\": 5}}");
        // These counters are static and persist between tests in the same run, so each is reset
        // before the activity starts.
        com.jalbenia.hindinews.AppController.isPageSwipeStarted = false;
        com.jalbenia.hindinews.AppController.storySwipeCount = 0;
        com.jalbenia.hindinews.AppController.isAdCycleComplete = false;
        com.jalbenia.hindinews.AppController.isFirstAdShown = false;
        com.jalbenia.hindinews.AppController.isSecondAdShown = false;
        Exp2StoryDetailActivity activity = Robolectric.buildActivity(Exp2StoryDetailActivity.class,
                openedAt(0, "1001", "1002", "1003", "2001", "2002", "3001")).setup().get();
        // Lets the first page-selected callback run; it starts the count without counting as a
        // swipe.
        shadowOf(Looper.getMainLooper()).idle();

        // The first page shown only starts the count; the first ad is due at the second swipe.
        activity.binding.viewPager.setCurrentItem(1, false);
        activity.binding.viewPager.setCurrentItem(2, false);
        // Swipes to pages 1 and 2 make two, reaching firstAdSwipeCount.
        assertTrue(com.jalbenia.hindinews.AppController.isFirstAdShown);
        assertEquals(false, com.jalbenia.hindinews.AppController.isSecondAdShown);
        // The second at the fourth, which ends the first cycle and restarts the count for the repeats.
        activity.binding.viewPager.setCurrentItem(3, false);
        activity.binding.viewPager.setCurrentItem(4, false);
        assertTrue(com.jalbenia.hindinews.AppController.isSecondAdShown);
        assertTrue(com.jalbenia.hindinews.AppController.isAdCycleComplete);
        // Reaching secondAdSwipeCount completes the cycle and sets the count back to 0.
        assertEquals(0, com.jalbenia.hindinews.AppController.storySwipeCount);
        activity.binding.viewPager.setCurrentItem(5, false);
        // After the cycle, each swipe counts toward otherAdSwipeCount, so one swipe gives 1.
        assertEquals(1, com.jalbenia.hindinews.AppController.storySwipeCount);
    }

    @Test
    public void exp2PagerStartsAtTheOpenedStoryAndPagesOnInFeedOrder() throws Exception {
        ActivityController<Exp2StoryDetailActivity> controller = Robolectric.buildActivity(Exp2StoryDetailActivity.class,
                openedOnSecondOf("1001", "1002", "1003")).setup();
        Exp2StoryDetailActivity activity = controller.get();

        // Opened at 1002 of [1001, 1002, 1003]: the pager holds the rotation [1002, 1003, 1001].
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
        assertEquals("1002", pageStory(activity, 0));
        activity.binding.viewPager.setCurrentItem(1, false);
        assertEquals("1003", pageStory(activity, 1));
        // The rotation holds all three stories and no more.
        assertEquals(3, activity.binding.viewPager.getAdapter().getItemCount());
        // Recreated, as on rotation, with its view model kept: still the same three stories.
        controller.recreate();
        // The recreated activity rebuilds its adapter from the kept view model, and the list has
        // not grown past three.
        assertEquals(3, controller.get().binding.viewPager.getAdapter().getItemCount());
    }

    @Test
    public void exp2PagerStaysEmptyWithoutStoriesOrWithAPositionPastThem() throws Exception {
        // No "storyList" extra at all: there is nothing to page, so no adapter is set.
        Exp2StoryDetailActivity activity = Robolectric.buildActivity(Exp2StoryDetailActivity.class,
                new Intent().putExtra("itemPosition", 0)).setup().get();
        assertNull(activity.binding.viewPager.getAdapter());
        // Position 3 lies past both stories of the list, and again no adapter is set.
        activity = Robolectric.buildActivity(Exp2StoryDetailActivity.class, openedAt(3, "1001", "1002")).setup().get();
        assertNull(activity.binding.viewPager.getAdapter());
    }
}
