package app.story.detail;

import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.story.dao.StoryDaoImpl;
import app.data.model.Story;
import app.databinding.BannerListBinding;
import app.repository.PhotoDetailRepository;
import app.ui.photodetail.PhotoDetailViewModel;
import app.news.detail.StoryDetailAdapter;
import app.util.AnalyticsLogger;
import app.util.AppConstants;
import app.util.CommonMethods;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.PrefsHelper;
import app.util.ViewModelFactory;

import b.k.e_2;
import b.q.a0;
import b.q.o;
import b.q.p;
import b.q.x;
import b.q.y;

import com.comscore.Analytics;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.db.AppDb;
import com.jalbenia.hindinews.pojo.config.Config;
import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.pojo.story.StoryPojo;
import com.jalbenia.hindinews.ui.storydetail.fragment.StoryDetailActivity;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Shows one story with its related items and handles the adapter's navigation and link callbacks.
 */
public class StoryDetailFragment extends d.a.f.a_2 implements
        StoryDetailAdapter.NavigationListener,
        StoryDetailAdapter.LinkListener {

    @Inject
    public StoryDetailAdapter storyDetailAdapter;
    @Inject
    public ViewModelFactory viewModelFactory;
    @Inject
    public Provider<LinearLayoutManager> linearLayoutManagerProvider;
    public LinearLayoutManager linearLayoutManager;
    public BannerListBinding binding;
    public ArrayList<BlockItem> list;
    public BlockItem blockItem;
    public int pos;
    public int textSizeIndex;
    public Story article;
    /**
     * Stays -1 unless the arguments carry "TYPE".
     */
    public int type = -1;
    public PhotoDetailViewModel viewModel;
    public String feedUrl;
    public e.a.j.a_2 disposables;
    public boolean isFavourite;
    /**
     * Lowest text size index. Stored sizes not above it fall back to it.
     */
    public static final int defaultType = 0;

    @Override
    public void selectPage(int tabType, int itemId, int headLine, String section_img_icon) {
        if (n() != null)
            ((StoryDetailActivity) n()).viewPager.setCurrentItem(headLine);

    }

    @Override
    public void handleAction(final BlockItem blockItem, int action) {

        switch (action) {
            case 0:
                // Cycles 0, 1, 2, 0. Going from 2 to 0 compares lower than the stored value, so
                // the wrap is logged as a decrease.
                textSizeIndex = (textSizeIndex + 1) % 3;
                // Needs the first row to be laid out. Without a web view in it, the index still
                // advances, but nothing is applied or stored.
                WebView webView = binding.recyclerView.getChildAt(0).findViewById(R.id.web_view);

                if (webView != null) {
                    webView.getSettings().setTextSize(AppConstants.textSizeOptions[textSizeIndex]);
                    if (textSizeIndex > PrefsHelper.getInt(n(), "textSize"))
                        AnalyticsLogger.logItemEvent(n(), "StoryDetailPage", "StoryDetailPage", "font increase");
                    else
                        AnalyticsLogger.logItemEvent(n(), "StoryDetailPage", "StoryDetailPage", "font decrease");

                    PrefsHelper.putInt(n(), "textSize", textSizeIndex);
                }

                break;
            case 1:
                if (n() != null) {
                    // Sharing uses the fragment's own item, not the blockItem passed in. The open
                    // action below uses the passed one.
                    AnalyticsLogger.logItemEvent(n(), "share", "share", this.blockItem.getHeadLine());
                    CommonMethods.shareText(n(), this.blockItem.getHeadLine(), this.blockItem.getWebsiteURL());
                }

                break;
            case 2:
                if (n() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("newsItemId", blockItem.getItemId());
                    bundle.putString("web_url", blockItem.getWebsiteURL());
                    bundle.putString("imageUrl", blockItem.getMediumRes());
                    bundle.putInt("TYPE", 2);
                    CommonMethods.openUrl(n(), bundle);
                }

                break;
            case 3:

                if (n() != null) {
                    // Created here too, in case this runs before L has set it.
                    if (disposables == null) {
                        disposables = new e.a.j.a_2();
                    }

                    // Updates the favourite off the main thread and reports the new state on it
                    e.a.m.e.a.b_2 single = new e.a.m.e.a.b_2<>(new FavouriteCallable(this, blockItem));
                    e.a.d_2 scheduler = e.a.o.a_2.a;
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    // The subscription is kept in disposables so that W disposes it with the rest.
                    disposables.c(new e.a.m.e.a.d_2<>(single, scheduler)
                            .a(e.a.i.a.a_2.a())
                            .b(new FavouriteConsumer(this)));
                }
                break;

        }
    }

    @Override
    public void openUrl(String url, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("TYPE", type);
        if (n() != null)
            CommonMethods.openUrl(n(), bundle);
    }

    @Override
    public void shareItem(BlockItem blockItem, int headlineImageType) {
        if (n() != null) {
            AnalyticsLogger.logItemEvent(n(), "share", "share", blockItem.getHeadLine());
            CommonMethods.shareText(n(), blockItem.getHeadLine(), blockItem.getWebsiteURL());
        }
    }

    @Override
    public void L(Bundle savedInstanceState) {
        super.L(savedInstanceState);
        disposables = new e.a.j.a_2();
        linearLayoutManager = linearLayoutManagerProvider.get();
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        // Without "sectionList" nothing is loaded, but the background and banner are still set
        // below.
        if (g != null && g.containsKey("sectionList")) {
            ArrayList<BlockItem> blockItems = g.getParcelableArrayList("sectionList");
            pos = g.getInt("pos", 0);

            if (g.containsKey("TYPE")) {
                type = g.getInt("TYPE");
            }
            if (n() != null && blockItems != null) {

                // pos must index blockItems. The clone is shallow, so list shares the item
                // objects. It then holds every item except the selected one.
                blockItem = blockItems.get(pos);
                blockItem.setPlace_holder(AppConstants.textSizeLabels[0]);
                list = (ArrayList<BlockItem>) blockItems.clone();
                list.remove(blockItem);
                storyDetailAdapter.hasSecondaryMedia = g.getBoolean("isSectionPhotoVideo");
                storyDetailAdapter.setData(list, blockItem);
                storyDetailAdapter.inlineVideo = g.getBoolean("isHome");
                binding.recyclerView.setAdapter(storyDetailAdapter);
                // Stored values not above 0 use 0.
                textSizeIndex = (PrefsHelper.getInt(n(), "textSize") > defaultType) ? PrefsHelper.getInt(n(), "textSize") : defaultType;
                storyDetailAdapter.textSizeIndex = textSizeIndex;

                if (blockItem != null && blockItem.getContentType() != null) {
                    // sectionTypes[2] loads photo details, sectionTypes[1] loads video details,
                    // and every other type loads the story.
                    if (blockItem.getContentType().equals(AppConstants.sectionTypes[0])) {
                        loadFeedUrl();
                        loadStory(blockItems);
                    } else if (blockItem.getContentType().equals(AppConstants.sectionTypes[2])) {

                        loadFeedUrl();
                        if (blockItem.getStoryText() == null) {
                            // The photo details are requested only once per repository
                            PhotoDetailViewModel viewModel = this.viewModel;
                            PhotoDetailRepository repository = viewModel.repository;
                            if (repository.photoDetailLiveData == null) {
                                repository.photoDetailLiveData = new o<>();
                                repository.api.getPhotoDetail(feedUrl).V(repository);
                            }
                            viewModel.photoDetailLiveData = repository.photoDetailLiveData;
                            this.viewModel.photoDetailLiveData.d(F(), new PhotoDetailObserver(this, blockItems));
                        } else {
                            storyDetailAdapter.setData(list, blockItem);
                            storyDetailAdapter.a.b();
                        }
                    } else if (blockItem.getContentType().equals(AppConstants.sectionTypes[1])) {


                        // For TYPE 9002 the feed comes from the saved config, with "@oid" replaced
                        // by the item id. For example, a template ending "/@oid" with id "123"
                        // ends "/123". A fixed address is used when the template is empty.
                        if (g.getInt("TYPE") == 9002) {
                            Config mConfig = new c.c.b.i_2().b(PrefsHelper.getString(n(), "config"), Config.class);

                            String launcherFeedUrl = mConfig.getGenericVideoFeedURL();
                            feedUrl = "";
                            if (!TextUtils.isEmpty(launcherFeedUrl)) {
                                feedUrl = launcherFeedUrl.replace("@oid", blockItem.getItemId());
                            } else {
                                feedUrl = new StringBuilder("https://feed.newsapp.example/mobile/api/android/video/")
                                        .append(blockItem.getItemId())
                                        .toString();
                            }
                        } else {
                            feedUrl = blockItem.getDetailFeedURL();
                        }

                        // Details are fetched only while the item has no video script.
                        if (blockItem.getVideoScript() == null) {
                            viewModel.setLiveData(feedUrl);
                            viewModel.storyLiveData.d(F(), new StoryDetailObserver(this, blockItems));
                        }
                    } else {
                        loadFeedUrl();
                        loadStory(blockItems);

                    }
                }
            }
        }
        binding.recyclerView.setBackgroundColor(z().getColor(R.color.home_big_image_day_background));
        CommonUtils.setVisible(binding.bannerView, false);
    }

    public final void loadStory(final ArrayList<BlockItem> blockItems) {
        // When D is false, the item is shown from what it already carries only for type 9000 with
        // a short description. Otherwise an error message is shown and nothing is loaded.
        if (!MediaSessionCompat.D(q())) {
            if (!(CommonMethods.isNotBlank(blockItem.getShortDescription()) && type == 9000)) {
                if (n() != null && n().getResources() != null)
                    ImageLoader.showMessage(n(), n().getResources().getString(R.string.network_conn_err_msg));
                return;
            }
            storyDetailAdapter.setData(list, blockItem);
            storyDetailAdapter.a.b();
        } else {
            // Items that already carry story text are shown without a fetch.
            if (blockItem.getStoryText() == null) {
                viewModel.setLiveData(feedUrl);

                viewModel.storyLiveData.d(F(), new p() {

                    @Override
                    public void m(Object o) {
                        StoryPojo storyPojo = (StoryPojo) o;

                        // Any non-zero code is an error. 504 shows the connection message, and any
                        // other code shows the generic one.
                        if (storyPojo.getResponceCode() != 0) {
                            ImageLoader.showMessage(n(), storyPojo.getResponceCode() == 504 ? n().getResources().getString(R.string.network_conn_err_msg) : n().getResources().getString(R.string.error_loading));
                        } else {
                            // The fetched item replaces blockItem, and its text is copied to the
                            // passed list's entry at pos, so that entry holds it as well.
                            blockItem = storyPojo.getSectionContent().getSectionItems();
                            if (blockItem != null) {
                                blockItems.get(pos).setStoryText(blockItem.getStoryText());
                                blockItem.setPlace_holder(AppConstants.textSizeLabels[0]);
                                storyDetailAdapter.setData(list, blockItem);
                                storyDetailAdapter.a.b();
                                // Only SUBSCREENTYPE 2 is logged under "PushNotification".
                                if (g.getInt("SUBSCREENTYPE") == 2 && n() != null)
                                    AnalyticsLogger.logItemEvent(n(), "PushNotification", blockItem.getWebsiteURL(), blockItem.getHeadLine());

                            }
                        }
                    }
                });
            } else {
                storyDetailAdapter.setData(list, blockItem);
                storyDetailAdapter.a.b();
            }
        }
    }

    /**
     * blockItem must be set before this runs.
     */
    public final void loadFeedUrl() {
        if (g.getInt("TYPE") == 9002) {
            Config mConfig = new c.c.b.i_2().b(PrefsHelper.getString(n(), "config"), Config.class);
            String launcherFeedUrl = mConfig.getGenericDetailFeedURL();
            feedUrl = "";
            if (!TextUtils.isEmpty(launcherFeedUrl)) {
                feedUrl = launcherFeedUrl.replace("@oid", blockItem.getItemId());
            } else {
                feedUrl = new StringBuilder("https://feed.newsapp.example/mobi-feed/mobileStory.php?mid=")
                        .append(blockItem.getItemId())
                        .toString();
            }
        } else {
            feedUrl = blockItem.getDetailFeedURL();
        }
    }

    @Override
    public View V(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.V(inflater, container, savedInstanceState);

        binding = (BannerListBinding) e_2.c(inflater, R.layout.item_detail_recycler, container, false);
        // Takes the view model from the store, or creates and stores it through the factory
        y.b_2 factory = viewModelFactory;
        a0 store = k();
        String canonicalName = PhotoDetailViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        x model = store.a.get(key);
        if (PhotoDetailViewModel.class.isInstance(model)) {
            if (factory instanceof y.e_2) {
                ((y.e_2) factory).b(model);
            }
        } else {
            model = factory instanceof y.c_2 ? ((y.c_2) factory).c(key, PhotoDetailViewModel.class) : factory.a(PhotoDetailViewModel.class);
            x previous = store.a.put(key, model);
            if (previous != null) {
                previous.a();
            }
        }
        viewModel = (PhotoDetailViewModel) model;
        return binding.h;
    }

    @Override
    public void W() {
        // Disposes every subscription added so far, including pending favourite updates.
        if (disposables != null)
            disposables.n();
        K = true;
    }

    @Override
    public void g0() {
        K = true;
        Analytics.notifyExitForeground();
    }

    @Override
    public void l0() {
        K = true;
        Analytics.notifyEnterForeground();
        // blockItem must be set. The saved state is read again each time, so the favourite icon
        // follows changes made elsewhere.
        String id = blockItem.getItemId();
        e.a.e_2<Story> storyRead = ((StoryDaoImpl) AppDb.getInstance(n()).storyDao()).getStoryById(id);
        e.a.d_2 scheduler = e.a.o.a_2.a;
        storyRead.d(scheduler).a(e.a.i.a.a_2.a()).b(new FavoriteCheckCallback(this));
        if (list != null && list.size() > 0) {
            ArrayList<BlockItem> blockItems = list;
            StoryDetailAdapter adapter = storyDetailAdapter;
            adapter.items = blockItems;
            // The change notice starts at position 1 and covers as many positions as the list has
            // items.
            adapter.a.c(1, blockItems.size());
            ((StoryDaoImpl) AppDb.getInstance(n()).storyDao()).getAllStories()
                    .d(scheduler)
                    .a(e.a.i.a.a_2.a())
                    .b(new BlockFavoriteCallback(this, blockItems)
                    );
        }

    }

    public void restoreTextSize() {
        if (n() != null && binding != null && binding.recyclerView != null) {
            // Scrolls to the top first so the first child is the story row whose web view gets the
            // stored size.
            binding.recyclerView.i0(0);
            if (binding.recyclerView.getChildCount() > 0) {
                View item = binding.recyclerView.getChildAt(0);
                int currentTextSize = (PrefsHelper.getInt(n(), "textSize") > defaultType) ? PrefsHelper.getInt(n(), "textSize") : defaultType;
                WebView webView = item.findViewById(R.id.web_view);
                textSizeIndex = currentTextSize;
                if (webView != null) {
                    webView.getSettings().setTextSize(AppConstants.textSizeOptions[textSizeIndex]);

                }
            }
        }
    }
}
