/*
 * Shows one story, photo or video item together with the remaining items of its section in a
 * RecyclerView, and handles the adapter's text size, share, open and favourite actions.
 * onCreateView inflates the binding and gets the PhotoDetailViewModel. onActivityCreated then
 * reads the section list and position from the arguments, splits the current item off from the
 * rest, picks a feed URL, and either fetches details through the view model or renders the data it
 * already has. onResume reads favourite state from the local database, and FavouriteCallable with
 * FavouriteConsumer toggles it. The toggle's subscriptions are kept in disposables, which
 * onDestroy disposes.
 */
package app.story.detail;

import android.os.Bundle;
import app.util.NetworkUtils;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.story.dao.StoryDaoImpl;
import app.story.model.Story;
import app.databinding.BannerListBinding;
import app.api.PhotoDetailCallback;
import app.ui.photodetail.PhotoDetailViewModel;
import app.news.detail.StoryDetailAdapter;
import app.util.AnalyticsLogger;
import app.util.AppConstants;
import app.util.CommonMethods;
import app.util.CommonUtils;
import app.util.ImageLoader;
import app.util.PrefsHelper;
import app.util.ViewModelFactory;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import com.google.gson.Gson;
import dagger.android.support.DaggerFragment;

import com.comscore.Analytics;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.db.AppDb;
import com.jalbenia.hindinews.pojo.config.Config;
import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.pojo.story.StoryPojo;
import com.jalbenia.hindinews.ui.storydetail.fragment.StoryDetailActivity;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Provider;

public class StoryDetailFragment extends DaggerFragment implements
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
    /**
     * Section items other than the one shown: a shallow clone of the argument list with blockItem
     * removed.
     */
    public ArrayList<BlockItem> list;
    /**
     * The item being shown. It starts as the argument list entry at pos and may be replaced by the
     * item parsed from a fetched StoryPojo.
     */
    public BlockItem blockItem;
    /**
     * Index of blockItem in the argument list; the observers use it to write fetched data back
     * into that list.
     */
    public int pos;
    /**
     * Index into AppConstants.textSizeOptions, cycled through 0, 1 and 2 by handleAction and
     * stored under the "textSize" preference.
     */
    public int textSizeIndex;
    public Story article;
    /**
     * Holds the TYPE argument, or -1 when it is absent; loadStory compares it with 9000.
     */
    public int type = -1;
    public PhotoDetailViewModel viewModel;
    /**
     * Detail feed URL chosen in onActivityCreated; FavouriteCallable also reads it.
     */
    public String feedUrl;
    public CompositeDisposable disposables;
    /**
     * FavouriteCallable reads this to choose between insert and delete, and FavouriteConsumer
     * overwrites it with the result.
     */
    public boolean isFavourite;
    /**
     * Lowest stored text size index that is used; a stored value of 0 or less falls back to 0.
     */
    public static final int defaultType = 0;

    @Override
    public void selectPage(int tabType, int itemId, int headLine, String section_img_icon) {
        if (getActivity() != null)
            ((StoryDetailActivity) getActivity()).viewPager.setCurrentItem(headLine);

    }

    @Override
    public void handleAction(final BlockItem blockItem, int action) {

        switch (action) {
            case 0:
                // Cycles 0→1→2→0; from 2 the next value is (2+1)%3 = 0.
                textSizeIndex = (textSizeIndex + 1) % 3;
                // Only the first child is searched; if it holds no web_view, neither the size nor
                // the preference changes.
                WebView webView = binding.recyclerView.getChildAt(0).findViewById(R.id.web_view);

                if (webView != null) {
                    webView.getSettings().setTextSize(AppConstants.textSizeOptions[textSizeIndex]);
                    // Logged as an increase only when the new index is above the stored one, e.g.
                    // stored 1 and new 2; the wrap from 2 to 0 logs a decrease.
                    if (textSizeIndex > PrefsHelper.getInt(getActivity(), "textSize"))
                        AnalyticsLogger.logItemEvent(getActivity(), "StoryDetailPage", "StoryDetailPage", "font increase");
                    else
                        AnalyticsLogger.logItemEvent(getActivity(), "StoryDetailPage", "StoryDetailPage", "font decrease");

                    // onActivityCreated and restoreTextSize apply this stored index later.
                    PrefsHelper.putInt(getActivity(), "textSize", textSizeIndex);
                }

                break;
            case 1:
                if (getActivity() != null) {
                    // This case shares the fragment's own blockItem, not the action's argument.
                    AnalyticsLogger.logItemEvent(getActivity(), "share", "share", this.blockItem.getHeadLine());
                    CommonMethods.shareText(getActivity(), this.blockItem.getHeadLine(), this.blockItem.getWebsiteURL());
                }

                break;
            case 2:
                if (getActivity() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("newsItemId", blockItem.getItemId());
                    bundle.putString("web_url", blockItem.getWebsiteURL());
                    bundle.putString("imageUrl", blockItem.getMediumRes());
                    // TYPE 2 goes to CommonMethods.openUrl with the item id, web URL and medium
                    // image.
                    bundle.putInt("TYPE", 2);
                    CommonMethods.openUrl(getActivity(), bundle);
                }

                break;
            case 3:

                if (getActivity() != null) {
                    // Created here too, in case this runs before onActivityCreated has set it.
                    if (disposables == null) {
                        disposables = new CompositeDisposable();
                    }

                    // Updates the favourite off the main thread and reports the new state on it
                    Observable single = Observable.fromCallable(new FavouriteCallable(this, blockItem));
                    Scheduler scheduler = Schedulers.io();
                    Objects.requireNonNull(scheduler, "scheduler is null");
                    // The subscription is kept in disposables so that onDestroy disposes it with the rest.
                    disposables.add(single.subscribeOn(scheduler)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new FavouriteConsumer(this)));
                }
                break;

        }
    }

    @Override
    public void openUrl(String url, int type) {
        // Unlike action 2, this passes the raw URL under "url" with the caller's type.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("TYPE", type);
        if (getActivity() != null)
            CommonMethods.openUrl(getActivity(), bundle);
    }

    @Override
    public void shareItem(BlockItem blockItem, int headlineImageType) {
        if (getActivity() != null) {
            AnalyticsLogger.logItemEvent(getActivity(), "share", "share", blockItem.getHeadLine());
            CommonMethods.shareText(getActivity(), blockItem.getHeadLine(), blockItem.getWebsiteURL());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        disposables = new CompositeDisposable();
        // A fresh layout manager from the provider each time, since a RecyclerView needs its own
        // instance.
        linearLayoutManager = linearLayoutManagerProvider.get();
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        // Without a sectionList argument nothing is loaded; only the background and banner lines
        // at the end run.
        if (getArguments() != null && getArguments().containsKey("sectionList")) {
            ArrayList<BlockItem> blockItems = getArguments().getParcelableArrayList("sectionList");
            // pos defaults to 0, so a five-item list with no pos shows the first item.
            pos = getArguments().getInt("pos", 0);

            if (getArguments().containsKey("TYPE")) {
                type = getArguments().getInt("TYPE");
            }
            if (getActivity() != null && blockItems != null) {

                blockItem = blockItems.get(pos);
                blockItem.setPlace_holder(AppConstants.textSizeLabels[0]);
                // Taking the shown item out of a clone leaves blockItems complete for the
                // observers to update by pos; with 3 items and pos 1, list gets items 0 and 2.
                list = (ArrayList<BlockItem>) blockItems.clone();
                list.remove(blockItem);
                storyDetailAdapter.hasSecondaryMedia = getArguments().getBoolean("isSectionPhotoVideo");
                storyDetailAdapter.setData(list, blockItem);
                storyDetailAdapter.inlineVideo = getArguments().getBoolean("isHome");
                binding.recyclerView.setAdapter(storyDetailAdapter);
                // A stored size above 0 is used; 0 or less falls back to defaultType.
                textSizeIndex = (PrefsHelper.getInt(getActivity(), "textSize") > defaultType) ? PrefsHelper.getInt(getActivity(), "textSize") : defaultType;
                storyDetailAdapter.textSizeIndex = textSizeIndex;

                // sectionTypes[0] and unknown types load a story, sectionTypes[2] loads photo
                // details, and sectionTypes[1] loads a video feed.
                if (blockItem != null && blockItem.getContentType() != null) {
                    if (blockItem.getContentType().equals(AppConstants.sectionTypes[0])) {
                        loadFeedUrl();
                        loadStory(blockItems);
                    } else if (blockItem.getContentType().equals(AppConstants.sectionTypes[2])) {

                        loadFeedUrl();
                        if (blockItem.getStoryText() == null) {
                            // The photo details are requested only once per repository
                            PhotoDetailViewModel viewModel = this.viewModel;
                            PhotoDetailCallback repository = viewModel.service;
                            if (repository.result == null) {
                                repository.result = new MutableLiveData<>();
                                repository.repository.getPhotoDetail(feedUrl).enqueue(repository);
                            }
                            // The view model shares the holder's LiveData, so a later call
                            // observes the cached result instead of sending another request.
                            viewModel.photoDetailLiveData = repository.result;
                            this.viewModel.photoDetailLiveData.observe(getViewLifecycleOwner(), new PhotoDetailObserver(this, blockItems));
                        } else {
                            // A photo item that already has story text is rendered without a
                            // request.
                            storyDetailAdapter.setData(list, blockItem);
                            storyDetailAdapter.notifyDataSetChanged();
                        }
                    } else if (blockItem.getContentType().equals(AppConstants.sectionTypes[1])) {


                        // For TYPE 9002 the URL comes from the stored config's video template with
                        // "@oid" replaced by the item id, e.g. a template ending "/video/@oid"
                        // with id 42 gives "/video/42". An empty template falls back to a fixed
                        // base plus the id.
                        if (getArguments().getInt("TYPE") == 9002) {
                            Config mConfig = new Gson().fromJson(PrefsHelper.getString(getActivity(), "config"), Config.class);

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

                        // A video item whose script is already present skips the request and keeps
                        // the data set above.
                        if (blockItem.getVideoScript() == null) {
                            viewModel.loadStory(feedUrl);
                            viewModel.storyLiveData.observe(getViewLifecycleOwner(), new StoryDetailObserver(this, blockItems));
                        }
                    } else {
                        loadFeedUrl();
                        loadStory(blockItems);

                    }
                }
            }
        }
        // These run on every path, including when the arguments are missing; the banner is always
        // hidden.
        binding.recyclerView.setBackgroundColor(getResources().getColor(R.color.home_big_image_day_background));
        CommonUtils.setVisible(binding.bannerView, false);
    }

    /**
     * Renders blockItem, first fetching its text when online and the text is missing. Offline, it
     * shows a connection error and stops unless the item has a non-blank short description and
     * type is 9000, in which case the item already held is rendered. feedUrl must be set by
     * loadFeedUrl beforehand.
     */
    public final void loadStory(final ArrayList<BlockItem> blockItems) {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            if (!(CommonMethods.isNotBlank(blockItem.getShortDescription()) && type == 9000)) {
                if (getActivity() != null && getActivity().getResources() != null)
                    ImageLoader.showMessage(getActivity(), getActivity().getResources().getString(R.string.network_conn_err_msg));
                return;
            }
            storyDetailAdapter.setData(list, blockItem);
            storyDetailAdapter.notifyDataSetChanged();
        } else {
            if (blockItem.getStoryText() == null) {
                viewModel.loadStory(feedUrl);

                viewModel.storyLiveData.observe(getViewLifecycleOwner(), new Observer() {

                    @Override
                    public void onChanged(Object o) {
                        StoryPojo storyPojo = (StoryPojo) o;

                        if (storyPojo.getResponceCode() != 0) {
                            // Code 504 gets the connection message; any other non-zero code gets
                            // the generic loading error.
                            ImageLoader.showMessage(getActivity(), storyPojo.getResponceCode() == 504 ? getActivity().getResources().getString(R.string.network_conn_err_msg) : getActivity().getResources().getString(R.string.error_loading));
                        } else {
                            // The parsed item replaces blockItem, and its text is copied into the
                            // argument list entry at pos, as StoryDetailObserver does for videos.
                            blockItem = storyPojo.getSectionContent().getSectionItems();
                            if (blockItem != null) {
                                blockItems.get(pos).setStoryText(blockItem.getStoryText());
                                blockItem.setPlace_holder(AppConstants.textSizeLabels[0]);
                                storyDetailAdapter.setData(list, blockItem);
                                storyDetailAdapter.notifyDataSetChanged();
                                // SUBSCREENTYPE 2 also logs a push notification event with the
                                // item's URL and headline.
                                if (getArguments().getInt("SUBSCREENTYPE") == 2 && getActivity() != null)
                                    AnalyticsLogger.logItemEvent(getActivity(), "PushNotification", blockItem.getWebsiteURL(), blockItem.getHeadLine());

                            }
                        }
                    }
                });
            } else {
                storyDetailAdapter.setData(list, blockItem);
                storyDetailAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sets feedUrl for story and photo items using the same TYPE 9002 template rule as the video
     * branch, but with the config's detail template and a different fallback base.
     */
    public final void loadFeedUrl() {
        if (getArguments().getInt("TYPE") == 9002) {
            Config mConfig = new Gson().fromJson(PrefsHelper.getString(getActivity(), "config"), Config.class);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // onActivityCreated uses this binding, so it must exist before that callback.
        binding = (BannerListBinding) DataBindingUtil.inflate(inflater, R.layout.item_detail_recycler, container, false);
        // Takes the view model from the store, or creates and stores it through the factory
        viewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(PhotoDetailViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // disposables is still null if neither onActivityCreated nor the favourite action ran.
        if (disposables != null)
            disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the fragment leaving the foreground to the Analytics SDK; onResume reports the
        // return.
        Analytics.notifyExitForeground();
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.notifyEnterForeground();
        String id = blockItem.getItemId();
        // Each resume re-reads the stored row for the shown item's id; FavoriteCheckCallback
        // receives it on the main thread.
        Single<Story> storyRead = ((StoryDaoImpl) AppDb.getInstance(getActivity()).storyDao()).getStoryById(id);
        Scheduler scheduler = Schedulers.io();
        storyRead.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(new FavoriteCheckCallback(this));
        if (list != null && list.size() > 0) {
            ArrayList<BlockItem> blockItems = list;
            StoryDetailAdapter adapter = storyDetailAdapter;
            adapter.items = blockItems;
            // Refreshes positions 1 through list.size(), e.g. 1–4 for four other items, leaving
            // position 0 as it is.
            adapter.notifyItemRangeChanged(1, blockItems.size());
            ((StoryDaoImpl) AppDb.getInstance(getActivity()).storyDao()).getAllStories()
                    .subscribeOn(scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BlockFavoriteCallback(this, blockItems)
                    );
        }

    }

    /**
     * Scrolls to the top and reapplies the stored text size to the first child's web view, if a
     * child is laid out, with the same fallback to 0 as onActivityCreated.
     */
    public void restoreTextSize() {
        if (getActivity() != null && binding != null && binding.recyclerView != null) {
            binding.recyclerView.scrollToPosition(0);
            if (binding.recyclerView.getChildCount() > 0) {
                View item = binding.recyclerView.getChildAt(0);
                int currentTextSize = (PrefsHelper.getInt(getActivity(), "textSize") > defaultType) ? PrefsHelper.getInt(getActivity(), "textSize") : defaultType;
                WebView webView = item.findViewById(R.id.web_view);
                textSizeIndex = currentTextSize;
                if (webView != null) {
                    webView.getSettings().setTextSize(AppConstants.textSizeOptions[textSizeIndex]);

                }
            }
        }
    }
}
