/*
 * Runs Splash and then Home against the stub server's data before each test, then checks the home
 * feeds. The block list should include the cricket widget and a web section header, and the other
 * tabs and screens should show the news brief cards, the drawer hashtags, a subsection's feed and
 * the timeline. find() looks through nested fragment managers for a fragment with a view. shown()
 * waits for one to appear. answered() counts requests in the server log. Many checks call adapters
 * or click handlers directly, and await waits for the results of asynchronous loads.
 */
package com.jalbenia.hindinews;

import static com.jalbenia.hindinews.AppStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.ui.home.HomeActivity;
import com.jalbenia.hindinews.ui.home.fragment.HomeFragment;
import com.jalbenia.hindinews.ui.newsbrief.NewsBriefFragment;
import com.jalbenia.hindinews.ui.newstimeline.NewsTimelineFragment;
import com.jalbenia.hindinews.ui.section.fragment.SectionItemFragment;
import com.jalbenia.hindinews.ui.splash.SplashActivity;
import com.jalbenia.hindinews.ui.storydetail.WebViewActivity;
import com.jalbenia.hindinews.ui.storydetail.fragment.StoryDetailActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home's feeds from the stub server's own data: blocks, cricket widget, news brief, hashtags, subsections, timeline. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedsTest {
    private StubServerProcess server;
    private HomeActivity home;

    @Before
    public void openHome() throws Exception {
        server = new StubServerProcess().start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        home = Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * A depth-first search that returns the first fragment of the type that has a view. It
     * descends only into added fragments, because asking an unattached fragment for its child
     * manager throws.
     */
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
            T inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /**
     * Waits until such a fragment exists, then searches again to return it.
     */
    private <T extends Fragment> T shown(Class<T> type) throws InterruptedException {
        AppStartTest.await(() -> find(home.getSupportFragmentManager(), type) != null);
        return find(home.getSupportFragmentManager(), type);
    }

    private int answered(String path) {
        try {
            // Counts occurrences of path in the log. A limit of -1 keeps trailing empty parts, so
            // a log ending in one match still counts: "a X b X" split on "X" gives three parts,
            // which means two matches. The path is used as a regular expression.
            return server.log().split(path, -1).length - 1;
        } catch (java.io.IOException e) {
            // Rethrown unchecked, so the method can be called inside await's lambda.
            throw new IllegalStateException(e);
        }
    }

    private Intent nextStarted() {
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void homeShowsTheCricketWidgetAndAWebSectionHeaderThatOpensItsPage() throws Exception {
        HomeFragment fragment = shown(HomeFragment.class);
        // The await requires more than one block, so that the full feed has arrived and not a
        // partial list.
        await(() -> fragment.blockAdapter.blockItems != null && fragment.blockAdapter.blockItems.size() > 1);
        for (int i = 0; i < fragment.blockAdapter.blockItems.size(); i++) {
            // Scrolling to the widget makes its view holder bind, which is what creates
            // cricketAdapter.
            if ("CricketWidget".equals(fragment.blockAdapter.blockItems.get(i).getContentType())) {
                fragment.recyclerView.scrollToPosition(i);
            }
        }
        await(() -> fragment.blockAdapter.cricketAdapter != null
                && fragment.blockAdapter.cricketAdapter.getItemCount() == 2);
        // The first live match in the data is m2.
        assertEquals("m2", fragment.blockAdapter.cricketAdapter.liveMatches.get(0).getMatchId());
        ArrayList<BlockItem> items = fragment.blockAdapter.blockItems;
        int header = -1;
        // header stays -1 if no block has block_type "web"; it ends up holding the last such
        // block.
        for (int i = 0; i < items.size(); i++) {
            if ("web".equals(items.get(i).getBlock_type())) {
                header = i;
            }
        }
        // Calls the fragment's click handler directly with the "block_header" kind and no view, as
        // a tap on that header would.
        fragment.onItemClicked(header, null, "block_header", items, 0, 0);
        Bundle page = nextStarted().getBundleExtra("bundle");
        // The page address points at the stub server's port, so the static page is served locally.
        assertEquals("http://127.0.0.1:" + server.port + "/static/blog", page.getString("url"));
    }

    @Test
    public void theNewsBriefTabShowsItsCards() throws Exception {
        ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(3);
        NewsBriefFragment brief = shown(NewsBriefFragment.class);
        await(() -> brief.recyclerView.getAdapter() != null && brief.recyclerView.getChildCount() > 0);
        assertEquals(2, brief.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void eachHashtagOpensItsScreen() throws Exception {
        RecyclerView hashtags = home.navigationView.getHeaderView(0).findViewById(R.id.hash_tag_strip_drawer);
        // The four hashtags lead to a story page, a web page, the news brief destination and the
        // section destination. The first two start activities, and the last two move the nav
        // controller.
        hashtags.getChildAt(2).performClick();
        assertEquals(StoryDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        hashtags.getChildAt(3).performClick();
        assertEquals(WebViewActivity.class.getName(), nextStarted().getComponent().getClassName());
        hashtags.getChildAt(1).performClick();
        assertEquals(R.id.nav_news_brief_hashtag, home.navController.getCurrentDestination().getId());
        hashtags.getChildAt(0).performClick();
        assertEquals(R.id.nav_section_item_hashtag, home.navController.getCurrentDestination().getId());
    }

    @Test
    public void aSubsectionTabLoadsItsFeed() throws Exception {
        ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.view_pager)).setCurrentItem(1);
        SectionItemFragment india = shown(SectionItemFragment.class);
        // The first tab's feed is asked for twice as the tabs are built, and the last answer to arrive is shown:
        // both are let in before the tap, so that neither lands after the tapped tab's.
        await(() -> answered("section/india/delhi") >= 2 && india.adapter.blockItems != null && !india.adapter.blockItems.isEmpty());
        // After both answers are in, the sleep and idle let any response still being handled
        // finish before the tap.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        // Picks the subsection tab view whose id is 1.
        TextView mumbai = india.subsectionContainer.findViewById(1);
        mumbai.performClick();
        // Waits until the list shows the tapped tab's feed, whose first item is 1003.
        await(() -> india.adapter.blockItems != null && !india.adapter.blockItems.isEmpty() && "1003".equals(india.adapter.blockItems.get(0).getItemId()));
        // The tapped tab gets the selected background.
        assertEquals(R.drawable.subsection_top_bg, shadowOf(mumbai.getBackground()).getCreatedFromResId());
    }

    @Test
    public void aTimelineRowOpensItsStory() throws Exception {
        home.navController.navigate(R.id.action_nav_home_to_nav_news_timeline);
        NewsTimelineFragment timeline = shown(NewsTimelineFragment.class);
        await(() -> timeline.adapter.getGroupCount() > 0);
        BlockItem first = (BlockItem) timeline.adapter.getChild(0, 0);
        // Flat position 1 is the first child of group 0, because the group header takes position
        // 0.
        timeline.binding.listView.performItemClick(new View(home), 1, 0);
        Intent story = nextStarted();
        assertEquals(StoryDetailActivity.class.getName(), story.getComponent().getClassName());
        ArrayList<BlockItem> list = (ArrayList<BlockItem>) story.getSerializableExtra("storyList");
        assertEquals(first.getItemId(), list.get(0).getItemId());
        // Only the tapped story is handed to the story page.
        assertTrue(list.size() == 1);
    }
}
