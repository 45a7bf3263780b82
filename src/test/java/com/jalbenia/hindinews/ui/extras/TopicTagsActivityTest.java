/*
 * Tests the topic tag screen. Launched with only a tag name, it fetches the tag's stories from the
 * local server, and the tests wait for the progress bar to go before reading the adapter. row()
 * measures and lays out the list at 1080 by 1920 so a position has a view holder. openItem is also
 * called directly with BlockItems built in the test, to check where each kind of item leads: the
 * web page screen for an item flagged for the web, and the story screen for a live blog even when
 * it is flagged.
 */
package com.jalbenia.hindinews.ui.extras;

import static com.jalbenia.hindinews.AppStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.StubServerProcess;
import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.ui.storydetail.fragment.StoryDetailActivity;
import com.jalbenia.hindinews.ui.topicTags.TopicTagsActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A topic tag's stories, fetched from the stub server, as the tag screen lists and opens them. */
@RunWith(RobolectricTestRunner.class)
public class TopicTagsActivityTest {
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
     * Package-visible so other tests here can reuse it. A position outside the laid-out area has
     * no holder and ends in a NullPointerException, so it is only used for early rows.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aTagWithoutUrlListsItsStoriesAndATapOpensTheStory() throws Exception {
        // No URL: the feed URL is made from the name, "Delhi Metro" becoming ".../tags/Delhi-Metro/v16".
        TopicTagsActivity activity = Robolectric.buildActivity(TopicTagsActivity.class,
                new Intent().putExtra("topicTagName", "Delhi Metro")).setup().get();
        await(() -> activity.binding.progressBar.getVisibility() == View.GONE);

        assertEquals(1, activity.adapter.getItemCount());
        View row = row(activity.binding.recyclerView, 0);
        assertEquals("New metro line opens in Delhi", ((TextView) row.findViewById(R.id.tagHeadline)).getText().toString());
        assertEquals("Delhi Metro", activity.binding.toolbarTitle.getText().toString());

        // The tap starts StoryDetailActivity with TYPE 9002 and a storyList whose first item is
        // the tapped story 1002.
        row.performClick();
        Intent story = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryDetailActivity.class.getName(), story.getComponent().getClassName());
        assertEquals(9002, story.getIntExtra("TYPE", 0));
        ArrayList<BlockItem> stories = story.getParcelableArrayListExtra("storyList");
        assertEquals("1002", stories.get(0).getItemId());
    }

    @Test
    public void anItemFlaggedForTheWebOpensItsPageButALiveBlogStillOpensAsAStory() throws Exception {
        // There is no wait for the fetch here, because openItem only reads the list it is given.
        TopicTagsActivity activity = Robolectric.buildActivity(TopicTagsActivity.class,
                new Intent().putExtra("topicTagName", "Weather")).setup().get();
        BlockItem page = new BlockItem();
        page.setContentType("News");
        page.setOpenWebView(true);
        page.setWebsiteURL("https://www.news.example/story/1001");
        BlockItem liveBlog = new BlockItem();
        liveBlog.setContentType("LiveBlog");
        liveBlog.setOpenWebView(true);
        liveBlog.setItemId("4001");
        ArrayList<BlockItem> items = new ArrayList<>(java.util.List.of(page, liveBlog));

        // The two calls differ only in the index, so the chosen item alone decides which screen
        // opens.
        activity.openItem(0, "", items, 0, 0);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.jalbenia.hindinews.ui.storydetail.WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web screen gets its URL and TYPE 4 inside a Bundle extra named "bundle", not as
        // top-level extras.
        assertEquals("https://www.news.example/story/1001", web.getBundleExtra("bundle").getString("url"));
        assertEquals(4, web.getBundleExtra("bundle").getInt("TYPE"));

        // The live blog is flagged for the web too, yet its LiveBlog type sends it to the story
        // screen as the first item of storyList.
        activity.openItem(1, "", items, 0, 0);
        Intent story = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoryDetailActivity.class.getName(), story.getComponent().getClassName());
        assertEquals("4001", ((BlockItem) story.getParcelableArrayListExtra("storyList").get(0)).getItemId());
    }

    @Test
    public void anUnknownTagShowsTheNotFoundMessageAndAnEmptyList() throws Exception {
        TopicTagsActivity activity = Robolectric.buildActivity(TopicTagsActivity.class,
                new Intent().putExtra("topicTagName", "No such tag")).setup().get();
        await(() -> activity.binding.progressBar.getVisibility() == View.GONE);

        // An unknown tag ends with the not-found toast and an empty list.
        assertEquals("The content you asked for was not found.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.adapter.getItemCount());
    }
}
