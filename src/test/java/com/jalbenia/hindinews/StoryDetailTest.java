/*
 * Opens story detail screens for stories the stub server serves and checks the photo gallery, the
 * comments action and saving a favourite. Before each test Splash runs first, and the test waits
 * until Splash starts its next activity, so what Splash loads from the stub is in place. Stories
 * are opened through CommonMethods.buildStoryIntent with BlockItems built here. The screen's
 * StoryDetailFragment is located with HomeFeedsTest.find once it is attached. Comment URLs are
 * checked on the WebView the comments intent opens, and the favourite is checked in the Room
 * database and then deleted again.
 */
package com.jalbenia.hindinews;

import static com.jalbenia.hindinews.AppStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.news.detail.PhotoRecyclerAdapter;
import app.story.dao.FavoriteDao;
import app.story.model.Story;
import app.util.CommonMethods;

import com.jalbenia.hindinews.db.AppDb;
import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.pojo.photo.PhotoDetailItemPojo;
import com.jalbenia.hindinews.ui.splash.SplashActivity;
import com.jalbenia.hindinews.ui.storydetail.PhotoDetailActivity;
import com.jalbenia.hindinews.ui.storydetail.WebViewActivity;
import com.jalbenia.hindinews.ui.storydetail.fragment.StoryDetailActivity;

import app.story.detail.StoryDetailFragment;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** Story detail with the stub server's stories: a photo story's photos, its favourite, and the comments page. */
@RunWith(RobolectricTestRunner.class)
public class StoryDetailTest {
    private StubServerProcess server;

    /**
     * Splash starts its next activity only at the end of its start-up, so a started intent shows
     * that start-up has finished.
     */
    @Before
    public void cacheTheConfig() throws Exception {
        server = new StubServerProcess().start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Every item has the headline "Headline <id>" and an empty medium-resolution image, which
     * makes the "image=" parameter of the comments URL empty. The url argument may be null.
     */
    private static BlockItem item(String id, String contentType, String url) {
        BlockItem item = new BlockItem();
        item.setItemId(id);
        item.setContentType(contentType);
        item.setHeadLine("Headline " + id);
        item.setWebsiteURL(url);
        item.setMediumRes("");
        return item;
    }

    /**
     * The fragment is attached after setup returns, so this polls until it is found.
     */
    private static StoryDetailFragment page(StoryDetailActivity activity) throws InterruptedException {
        await(() -> HomeFeedsTest.find(activity.getSupportFragmentManager(), StoryDetailFragment.class) != null);
        return HomeFeedsTest.find(activity.getSupportFragmentManager(), StoryDetailFragment.class);
    }

    /**
     * Searches the view tree depth-first and returns the first RecyclerView whose adapter is a
     * PhotoRecyclerAdapter, or null if there is none.
     */
    private static RecyclerView photos(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof PhotoRecyclerAdapter) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = photos(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aPhotoStoryShowsItsPhotos() throws Exception {
        // Story 3001 is a photo gallery with no website address; its photos come from the stub's
        // data for that story.
        StoryDetailActivity activity = Robolectric.buildActivity(StoryDetailActivity.class, CommonMethods.buildStoryIntent(
                RuntimeEnvironment.getApplication(), 9002, item("3001", "PhotoGallery", null), 1)).setup().get();
        StoryDetailFragment page = page(activity);
        // The photo list appears only after the story has loaded, so this waits for it before
        // counting items.
        await(() -> photos(page.getView()) != null);
        assertEquals(2, photos(page.getView()).getAdapter().getItemCount());
        assertEquals("Clouds gather over the harbour",
                page.blockItem.getPhotoDetailContentPojo().getContent().getSectionItems().get(0).getHeadLine());
    }

    @Test
    public void theCommentsActionOpensTheCommentsPageOfTheStory() throws Exception {
        StoryDetailActivity activity = Robolectric.buildActivity(StoryDetailActivity.class, CommonMethods.buildStoryIntent(
                RuntimeEnvironment.getApplication(), 9002, item("2002", "News", "https://www.news.example/story/2002"), 1)).setup().get();
        page(activity);
        // Selects the comment action as if its menu item had been tapped; the activity answers by
        // starting another activity.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.img_comment));
        Intent comments = shadowOf(activity).getNextStartedActivity();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, comments).setup().get();
        // The comments URL is the server base plus "/static/comments", carrying the story address,
        // its id and an empty image, because item sets an empty medium-resolution image.
        assertEquals("http://127.0.0.1:" + server.port + "/static/comments?url=https://www.news.example/story/2002&id=2002&image=",
                shadowOf(web.binding.webView).getLastLoadedUrl());
    }

    @Test
    public void theCommentsOpenForAStoryWithoutItsAddressesAndForAnEpaperStory() throws Exception {
        // An item with no address and a null image, as a notification may bring; both parameters
        // come out empty, for example "?url=&id=2002&image=", never the text "null".
        BlockItem fromANotification = item("2002", "News", null);
        fromANotification.setMediumRes(null);
        StoryDetailActivity activity = Robolectric.buildActivity(StoryDetailActivity.class, CommonMethods.buildStoryIntent(
                RuntimeEnvironment.getApplication(), 9002, fromANotification, 1)).setup().get();
        page(activity);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.img_comment));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("http://127.0.0.1:" + server.port + "/static/comments?url=&id=2002&image=",
                shadowOf(web.binding.webView).getLastLoadedUrl());

        // With an e-paper address the comment action opens the address itself through an
        // ACTION_VIEW intent, not the comments page.
        activity = Robolectric.buildActivity(StoryDetailActivity.class, CommonMethods.buildStoryIntent(RuntimeEnvironment.getApplication(),
                9002, item("2002", "News", "https://www.news.example/epaper/2002"), 1)).setup().get();
        page(activity);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.img_comment));
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("https://www.news.example/epaper/2002", viewer.getDataString());
    }

    @Test
    public void photoDetailSavesTheStoryAsAFavourite() throws Exception {
        // A single photo parsed from JSON, opened at position 0; "item" is the story that gets
        // saved as the favourite.
        ArrayList<PhotoDetailItemPojo> photos = new ArrayList<>();
        photos.add(new Gson().fromJson("{\"headLine\":\"Harbour\",\"shortDescription\":\"Dark clouds\"}", PhotoDetailItemPojo.class));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoDetailActivity.class)
                .putParcelableArrayListExtra("list", photos).putExtra("position", 0)
                .putExtra("item", item("3001", "PhotoGallery", "https://www.news.example/photos/3001"));
        PhotoDetailActivity activity = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
        activity.findViewById(R.id.img_favorite).performClick();
        FavoriteDao dao = AppDb.getInstance(activity).storyDao();
        // Room queries run on the io scheduler and block the test thread; the save is
        // asynchronous, so this polls until the table has a row.
        await(() -> !dao.getAllStories().subscribeOn(Schedulers.io()).blockingGet().isEmpty());
        Story saved = dao.getStoryById("3001").subscribeOn(Schedulers.io()).blockingGet();
        assertEquals("Headline 3001", saved.headLine);
        // Runs whatever the save posted to the main looper before the row is deleted.
        shadowOf(Looper.getMainLooper()).idle();
        // Deletes the saved story so the favourites table is empty again for later tests.
        Single.fromCallable(() -> dao.deleteStory(saved)).subscribeOn(Schedulers.io()).blockingGet();
    }
}
