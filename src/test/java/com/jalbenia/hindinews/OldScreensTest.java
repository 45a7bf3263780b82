/*
 * Drives the older screens against the stub server: the story screen's banner into the old home,
 * the drawer entries for the home feed, the timeline, a section, photos, videos and the fever
 * feed, a story tapped on the old home, search, and favourites. texts gathers the visible texts of
 * a view tree, and shows searches them under root_container; choose finds a drawer row by its text
 * and clicks it. Content loads off the main thread, so checks wait through await until the wanted
 * texts appear.
 */
package com.jalbenia.hindinews;

import static com.jalbenia.hindinews.AppStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ht.news.R;
import com.ht.news.ui.FavoritesActivity;
import com.ht.news.ui.HomeActivity;
import com.ht.news.ui.NewsDetailActivity;
import com.ht.news.ui.SearchActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The older screens the widget's story opens onto: the old home and its drawer, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {
    private StubServerProcess server;
    private VolleyRequests requests;

    @Before
    public void startServer() throws Exception {
        server = new StubServerProcess().start();
        requests = new VolleyRequests();
    }

    @After
    public void stopServer() throws Exception {
        requests.stop();
        server.stop();
    }

    /** The texts of the views of a tree that are not hidden. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A view that is not VISIBLE adds nothing and its children are skipped, so texts of hidden
        // views never count; that is what lets tests assert that a story is absent.
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Depth first, so the texts come out in layout order.
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static boolean shows(Activity activity, String text) {
        return texts(activity.findViewById(R.id.root_container)).contains(text);
    }

    /** The old home screen with its drawer's sections loaded from the stub's config. */
    private HomeActivity home() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The drawer list fills only after the stub's config arrives, so home waits for at least
        // one row.
        await(() -> menu(home).getCount() > 0);
        return home;
    }

    private static ListView menu(Activity activity) {
        return activity.findViewById(R.id.menu_left_container).findViewById(R.id.list_menu);
    }

    private static void choose(Activity activity, String section) {
        ListView menu = menu(activity);
        for (int i = 0; i < menu.getCount(); i++) {
            // getView builds a fresh row with no recycled view; it serves to read the row's texts
            // and as the clicked view, not as the row on screen.
            View row = menu.getAdapter().getView(i, null, menu);
            if (texts(row).contains(section)) {
                // Position and id are both i; idle then runs what the click posted to the main
                // looper.
                menu.performItemClick(row, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // When no row matches, the test fails instead of doing nothing, so a renamed entry can't
        // slip by.
        throw new AssertionError("no drawer entry " + section);
    }

    @Test
    public void theStoryScreensBannerLeadsToTheOldHomeWhoseDrawerOpensTheHomeFeed() throws Exception {
        // from_screen 9002 is the value the widget's intent carries in NewAppWidgetTest.
        Intent story = new Intent().putExtra("story_id", "1001").putExtra("target_uri", "1001").putExtra("from_screen", 9002);
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, story).setup().get();
        // No ad is served here, so the event banner of the stub takes the ad's place.
        await(() -> detail.findViewById(R.id.ads_layout).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.ads_iv).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        await(() -> menu(home).getCount() > 0);
        choose(home, "होम");
        // The home feed's first block opens with its newest story, the next blocks with their names.
        await(() -> shows(home, NewAppWidgetTest.HEADLINES[0]) && shows(home, NewAppWidgetTest.HEADLINES[1]));
    }

    @Test
    public void aStoryTappedOnTheOldHomeOpensOnItsOwnPage() throws Exception {
        HomeActivity home = home();
        choose(home, "होम");
        // Waiting for the second headline lets the grid lay out at least two rows, since
        // findViewHolderForAdapterPosition only returns a holder for a laid-out row.
        await(() -> shows(home, NewAppWidgetTest.HEADLINES[1]));
        RecyclerView grid = home.findViewById(R.id.home_news_list);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), open.getComponent().getClassName());
        // The old home marks its start with from_screen 9004, where the widget uses 9002.
        assertEquals(9004, open.getIntExtra("from_screen", 0));

        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, open).setup().get();
        await(() -> {
            TextView title = detail.findViewById(R.id.txt_headlines);
            return title != null && NewAppWidgetTest.HEADLINES[1].equals(title.getText().toString());
        });
    }

    @Test
    public void theNewsTimelineFromTheDrawerListsTheStoriesByDay() throws Exception {
        HomeActivity home = home();
        choose(home, "टाइमलाइन");
        await(() -> shows(home, "2024-05-14") && shows(home, NewAppWidgetTest.HEADLINES[0]));
    }

    @Test
    public void aSectionFromTheDrawerShowsItsStories() throws Exception {
        HomeActivity home = home();
        choose(home, "देश");
        // Its sub-sections are tabs, each a page of its own stories.
        await(() -> shows(home, "दिल्ली") && shows(home, "मुंबई")
                && shows(home, "Monsoon reaches Kerala three days early") && shows(home, "Board exam results announced"));
        // The third headline is not among this section's stories, so it must not show anywhere
        // visible.
        assertTrue(!shows(home, "Leaders meet for climate talks in Geneva"));
    }

    @Test
    public void thePhotoVideoAndFeverEntriesOfTheDrawerShowTheirFeeds() throws Exception {
        // Each entry gets a freshly built home, so texts left from one feed can't satisfy the next
        // check.
        HomeActivity photos = home();
        choose(photos, "फोटो गैलरी");
        await(() -> shows(photos, "Monsoon clouds over the coast, in pictures"));
        HomeActivity videos = home();
        choose(videos, "वीडियो गैलरी");
        await(() -> shows(videos, "Fishing boats return ahead of the storm"));
        // The fever feed's cities are tabs, each a list of its programmes.
        HomeActivity fever = home();
        choose(fever, "फीवर");
        // The programme is matched with a trailing newline, as its TextView holds it.
        await(() -> shows(fever, "दिल्ली") && shows(fever, "मुंबई") && shows(fever, "Morning Drive\n"));
    }

    @Test
    public void searchFindsTheStoriesThatHoldTheQuery() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.action_search).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("satellite", true);
        // Submitting the query with true runs the search as the keyboard would, and the matching
        // story is then awaited.
        await(() -> shows(search, "Space agency launches weather satellite"));
        // Checked only after the match has shown, so the other story's absence comes from
        // filtering, not from an unfinished load.
        assertTrue(!shows(search, "Monsoon reaches Kerala three days early"));
    }

    @Test
    public void aStoryMadeAFavouriteIsListedInFavouritesUntilRemoved() throws Exception {
        Intent story = new Intent().putExtra("story_id", "1002").putExtra("title", "New metro line opens in Delhi")
                .putExtra("from_screen", 9002);
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, story).setup().get();
        await(() -> {
            TextView title = detail.findViewById(R.id.txt_headlines);
            return title != null && "New metro line opens in Delhi".equals(title.getText().toString());
        });
        // The click saves the favourite; it is read back below in activities built afterwards.
        detail.findViewById(R.id.action_favorite).performClick();

        FavoritesActivity favourites = favourites();
        await(() -> shows(favourites, "New metro line opens in Delhi"));
        RecyclerView list = favourites.findViewById(R.id.favourites_list_view);
        // The saved story is the list's first row.
        list.getChildAt(0).findViewById(R.id.favorite_remove).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.text_view_fav_empty).getVisibility());

        // A newly built Favourites shows that the removal was stored, not only taken out of the
        // first list.
        FavoritesActivity again = favourites();
        await(() -> again.findViewById(R.id.text_view_fav_empty).getVisibility() == View.VISIBLE);
        assertTrue(!shows(again, "New metro line opens in Delhi"));
    }

    /** Favourites, opened from the footer of the old home's drawer. */
    private FavoritesActivity favourites() throws InterruptedException {
        HomeActivity home = home();
        ListView menu = menu(home);
        // The footer is the drawer adapter's last row; a freshly built copy of it supplies the
        // favourites view to click.
        menu.getAdapter().getView(menu.getCount() - 1, null, menu).findViewById(R.id.linear_favorite).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(FavoritesActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(FavoritesActivity.class, open).setup().get();
    }
}
