/*
 * Exercises the favourites singleton against a real activity. Adds are queued on the application's
 * database executor, and reads come back through a listener or a direct query. A limit refuses the
 * fifty-first story and shows a dialog. The singleton outlives each test, so every story a test
 * adds is recorded, removed in teardown, and waited on until the list is empty again.
 */
package com.ht.news.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.ht.news.SamacharApplication;
import com.ht.news.dto.BaseItem;
import com.ht.news.dto.SectionStory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older version's favourites: stories kept with ORMLite, read back newest first, at most 50. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteHelperTest {
    private AppCompatActivity activity;
    private final FavoriteHelper favorites = FavoriteHelper.getInstance();
    private final List<SectionStory> added = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Draining the executor here means whatever initDatabase queued has run before a test
        // starts.
        favorites.initDatabase(activity);
        drainDatabaseThread();
    }

    @After
    public void removeWhatWasAdded() throws Exception {
        for (SectionStory story : added) {
            favorites.unFavoriteArticle(story, activity, "test");
        }
        // Removal can finish later, so teardown polls rather than checking once.
        await(() -> favorites.getFavoriteNews().isEmpty());
    }

    /** Waits for what is queued on the favourites' database thread. */
    private void drainDatabaseThread() throws Exception {
        // Blocks until an empty task submitted to the application's database executor has run.
        SamacharApplication.getApplication(activity).getDatabaseThreadExecutorService().submit(() -> { }).get();
    }

    /**
     * Unlike the shared Waits helper, this only idles the main looper without advancing its clock,
     * with 20 ms sleeps, for up to 200 rounds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private SectionStory story(String id) {
        SectionStory story = new SectionStory();
        story.storyId = id;
        story.contentType = "News";
        story.headLine = "Story " + id;
        return story;
    }

    private boolean add(SectionStory story) throws Exception {
        // Only an add that was accepted is recorded for cleanup and drained; a refused add leaves
        // nothing to remove.
        boolean queued = favorites.addArticleToFavorite(story, activity, "test");
        if (queued) {
            added.add(story);
            drainDatabaseThread();
        }
        return queued;
    }

    @Test
    public void savedStoriesAreReadBackNewestFirst() throws Exception {
        add(story("a1"));
        // The pause keeps the two adds apart in time, so their newest-first order is
        // deterministic.
        Thread.sleep(5);
        add(story("a2"));

        List<List<BaseItem>> read = new ArrayList<>();
        favorites.getAllFavoriteItems(new FavoriteHelper.FavoriteHelperListener() {
            @Override
            public void onFetchAllFavorites(List<BaseItem> items) {
                read.add(items);
            }
        });
        // The listener's result is collected into a list and polled, because it need not arrive
        // before the call returns.
        await(() -> !read.isEmpty());
        List<BaseItem> items = read.get(0);
        assertEquals(2, items.size());
        assertEquals("a2", items.get(0).getStoryId());
        assertEquals("Story a2", items.get(0).getHeadLine());
        assertEquals("a1", items.get(1).getStoryId());
    }

    @Test
    public void aStoryTypedItemIsFoundAndRemovedLikeANewsItem() throws Exception {
        SectionStory story = story("s1");
        // A story whose content type is Story, rather than News, must still be found and removed.
        story.contentType = "Story";
        add(story);
        assertTrue(favorites.isArticleFavorited(story));
        favorites.unFavoriteArticle(story, activity, "test");
        await(() -> favorites.getFavoriteNews().isEmpty());
    }

    @Test
    public void theFiftyFirstIsRefusedWithTheFullDialog() throws Exception {
        for (int i = 0; i < 50; i++) {
            assertTrue(add(story("c" + i)));
        }
        // After fifty stories, the next add is refused. Idling the looper lets the posted dialog
        // attach under its tag.
        assertFalse(favorites.addArticleToFavorite(story("c50"), activity, "test"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("favorite_fargment"));
        assertFalse(favorites.isNewsFavorised(story("c50")));
    }
}
