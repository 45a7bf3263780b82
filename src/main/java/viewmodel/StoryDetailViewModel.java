/*
 * Holds the state the story pagers share with their observers: the list they page through and
 * append to, the position and items opened, and live data that two feed repositories fill with
 * story and photo details. The constructor reads the saved config once to set the interstitial
 * pacing. The helpers build related stories from a home feed and leave out ids the pager already
 * holds.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.network.di.ApiService;
import app.util.PrefsHelper;

import com.google.gson.Gson;
import com.jalbenia.hindinews.pojo.config.Config;
import com.jalbenia.hindinews.pojo.config.InterstitialAdTimer;
import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.pojo.home.HomePojo;
import com.jalbenia.hindinews.pojo.home.SectionItem;
import com.jalbenia.hindinews.pojo.photo.PhotoDetailContentPojo;
import com.jalbenia.hindinews.pojo.story.StoryPojo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

/**
 * State of the story pagers (related stories and exp2 detail): the stories paged through, the one
 * opened, its detail feed, and the interstitial pacing the config sets.
 */
public class StoryDetailViewModel extends AndroidViewModel {

    /**
     * Observers append to this list and change its items in place. It may be null until a screen
     * sets it, and contains() treats null as empty.
     */
    public ArrayList<BlockItem> storyList;
    public int itemPosition;
    public boolean isSectionPhotoVideo;
    public boolean isHome;
    public BlockItem currentItem;
    public BlockItem selectedItem;
    public int screenType;
    public String feedUrl;

    // Interstitial pacing: how many ads a run shows and after how many swipes. The config names no
    // interstitial unit of its own, so the units stay empty.
    public int adCount;
    public String adUnit = "";
    public String adUnitId = "";
    public int firstAdPosition;
    public int secondAdPosition;
    public int repeatAdPosition;

    public final MutableLiveData<StoryPojo> storyLiveData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<BlockItem>> feedLiveData = new MutableLiveData<>();
    public MutableLiveData<StoryPojo> detailData = new MutableLiveData<>();
    public MutableLiveData<PhotoDetailContentPojo> photoDetailData = new MutableLiveData<>();
    /**
     * Both repositories are handed these same two objects, so one observer of each covers photo
     * and story calls alike.
     */
    public final MutableLiveData<String> errorData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> progressData = new MutableLiveData<>();

    public final FeedRepository<PhotoDetailContentPojo> photoRepository;
    public final FeedRepository<StoryPojo> detailRepository;

    @Inject
    public StoryDetailViewModel(Application application, ApiService apiService) {
        super(application);
        // Each method reference picks the API call its repository makes.
        photoRepository = new FeedRepository<>(apiService::getPhotoDetail, errorData, progressData);
        detailRepository = new FeedRepository<>(apiService::getStory, errorData, progressData);
        // Without a saved config, or with interstitials disabled, the four pacing counts keep
        // their default of zero.
        Config config = getConfig();
        InterstitialAdTimer timer = config != null ? config.getInterstitialAdTimer() : null;
        if (timer != null && timer.isInterstitialAdEnable()) {
            adCount = timer.getNoOfAdsToBeShown();
            firstAdPosition = timer.getFirstAdSwipeCount();
            secondAdPosition = timer.getSecondAdSwipeCount();
            repeatAdPosition = timer.getOtherAdSwipeCount();
        }
    }

    /**
     * The config the splash screen saved, or null when none was saved.
     */
    public Config getConfig() {
        // A new Gson parses the stored string on every call, and nothing is cached.
        return new Gson().fromJson(PrefsHelper.getString(getApplication(), "config"), Config.class);
    }

    /**
     * The stories a pager takes its related stories from: opened from home, the stories of the
     * home block at parentPosition; opened elsewhere, every story of the last home feed. Empty
     * when no home feed was loaded.
     */
    public static ArrayList getParentStories(Object homeData, boolean isHome, int parentPosition) {
        // Always a new list and never null, so callers can iterate it without checks.
        ArrayList<BlockItem> stories = new ArrayList<>();
        // Anything that isn't a HomePojo, including null, falls through to the empty list.
        if (!(homeData instanceof HomePojo) || ((HomePojo) homeData).getContent() == null
                || ((HomePojo) homeData).getContent().getSectionItems() == null) {
            return stories;
        }
        List<SectionItem> blocks = ((HomePojo) homeData).getContent().getSectionItems();
        for (int i = 0; i < blocks.size(); i++) {
            // With three blocks, isHome true and parentPosition 1, only block 1's stories are
            // taken. With isHome false, all three are joined in block order. Blocks whose item
            // list is null are skipped.
            if ((!isHome || i == parentPosition) && blocks.get(i).getBlockItems() != null) {
                stories.addAll(blocks.get(i).getBlockItems());
            }
        }
        return stories;
    }

    /**
     * The parent stories of the given content type that the pager does not hold yet (by id), in
     * their order.
     */
    public Collection<BlockItem> getRelatedStories(String contentType, ArrayList parentStories) {
        ArrayList<BlockItem> related = new ArrayList<>();
        // Each element is cast to BlockItem, so the raw list must hold only BlockItems.
        for (Object o : parentStories) {
            BlockItem story = (BlockItem) o;
            // The type match ignores case, and a null contentType matches nothing. Checking
            // related as well as storyList drops repeats among the parent stories, so the first
            // story with a given id wins.
            if (contentType != null && contentType.equalsIgnoreCase(story.getContentType())
                    && !contains(storyList, story) && !contains(related, story)) {
                related.add(story);
            }
        }
        return related;
    }

    /**
     * Compares item ids only. Null entries, null ids and a null list never match, and a story
     * whose own id is null matches nothing.
     */
    private static boolean contains(List<BlockItem> list, BlockItem story) {
        if (list != null) {
            for (BlockItem item : list) {
                if (item != null && item.getItemId() != null && item.getItemId().equals(story.getItemId())) {
                    return true;
                }
            }
        }
        return false;
    }
}
