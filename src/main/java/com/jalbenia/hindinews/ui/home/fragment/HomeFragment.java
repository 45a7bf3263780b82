/*
 * Shows the home feed in a RecyclerView through an injected block adapter, fed by a HomeViewModel
 * whose home and cricket LiveData are observed once the activity is created. The config and
 * section come from the hosting activity's intent extras, and fragment arguments can override the
 * section. Together they pick the feed URL and decide whether a cricket score is polled every 30
 * seconds on a Timer. The timer is started in onActivityCreated or onResume and cancelled in
 * onPause, onStop and onDestroy. Block clicks switch sections, open URLs or open story detail, and
 * the cricket widget can pin a live score into a floating service.
 */
package com.jalbenia.hindinews.ui.home.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.lifecycle.ViewModelProvider;

import app.home.blocks.CricketWidgetAdapter;
import app.home.blocks.HomeBlockAdapter;
import app.home.cricket.CricketDelayTask;
import app.home.cricket.CricketMatchesObserver;
import app.home.cricket.CricketRefreshTask;
import app.home.cricket.HomeSectionObserver;
import app.util.AnalyticsLogger;
import app.util.AppConstants;
import app.util.CommonMethods;
import app.util.ViewModelFactory;
import app.viewmodel.HomeViewModel;

import com.comscore.Analytics;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.AppConfig;
import com.jalbenia.hindinews.pojo.config.Section;
import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.service.ScoreFloatingWidgetService;
import com.jalbenia.hindinews.ui.home.HomeActivity;
import com.jalbenia.hindinews.ui.section.fragment.SectionFragment;
import com.jalbenia.hindinews.ui.storydetail.fragment.StoryDetailActivity;

import java.util.ArrayList;
import java.util.Timer;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Serves as the block adapter's click listener, the swipe layout's refresh listener and the
 * cricket widget's listener, so all three call back into this one instance.
 */
public class HomeFragment extends dagger.android.support.DaggerFragment implements HomeBlockAdapter.BlockClickListener, SwipeRefreshLayout.OnRefreshListener, CricketWidgetAdapter.WidgetListener {

    @Inject
    public LinearLayoutManager defaultLayoutManager;
    /**
     * A manager is taken from the provider at each view setup rather than reusing one instance,
     * because a layout manager can be attached to only one RecyclerView at a time.
     */
    @Inject
    public Provider<LinearLayoutManager> layoutManagerProvider;
    @Inject
    public ViewModelFactory viewModelFactory;
    /**
     * Held by the fragment rather than the view, so its blockItems survive view recreation and
     * show whether a feed is already loaded.
     */
    @Inject
    public HomeBlockAdapter blockAdapter;

    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public HomeViewModel homeViewModel;
    public View rootView;
    public Section section;
    public ProgressBar progressBar;
    public AppConfig appConfig;
    public LinearLayout hashTagStrip;
    public SectionFragment sectionFragment;
    public SwipeRefreshLayout swipeRefreshLayout;
    public String cricketUrl;
    /**
     * Only "1", compared case-insensitively and with a non-blank cricketUrl, enables score loading
     * and polling.
     */
    public String cricketWidgetFlag = "0";
    /**
     * Non-null only while polling is scheduled; the null checks before scheduling keep at most one
     * Timer thread per fragment.
     */
    public Timer cricketTimer;
    /**
     * Captured in onAttach for onActivityResult and pinScoreWidget.
     */
    public Context context;
    /**
     * Sent to the floating score service as "matchId"; while it is null, pinScoreWidget starts no
     * service.
     */
    public String liveMatchId;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setLayoutManager(layoutManager = layoutManagerProvider.get());
        blockAdapter.hasBreakingBand = true;
        blockAdapter.activity = getActivity();
        recyclerView.setAdapter(blockAdapter);
        // The hosting activity must have been started with extras, since getExtras() is
        // dereferenced directly.
        appConfig = (AppConfig) getActivity().getIntent().getExtras().getParcelable("config");
        blockAdapter.appConfig = appConfig;
        // A section passed in the fragment arguments takes priority; the activity's intent is only
        // the fallback.
        section = getArguments() != null ? (Section) getArguments().getParcelable("section") : null;
        if (section == null) {
            section = getActivity().getIntent().getExtras().getParcelable("section");
        }
        progressBar.setVisibility(View.VISIBLE);
        hashTagStrip.setBackgroundColor(getResources().getColor(R.color.windowBackground));
        recyclerView.setBackgroundColor(getResources().getColor(R.color.home_big_image_day_background));

        // Any missing link in the config chain leaves cricket disabled, with an empty URL and flag
        // "0".
        if (appConfig != null && appConfig.getConfig() != null && appConfig.getConfig().getCricketConfig() != null) {
            cricketUrl = appConfig.getConfig().getCricketConfig().getCricketUrl();
            cricketWidgetFlag = appConfig.getConfig().getCricketConfig().getShowWidget();
        } else {
            cricketUrl = "";
            cricketWidgetFlag = "0";
        }

        // Example: with flag "1" and a non-blank URL, the score loads once now, then
        // CricketRefreshTask runs after 30000 ms and every 30000 ms after that.
        if (CommonMethods.isNotBlank(cricketUrl) && "1".equalsIgnoreCase(cricketWidgetFlag)) {
            Log.d("cricket", "cricket Url : " + cricketUrl);
            homeViewModel.loadCricketScore(cricketUrl);
            // Skipped when a timer already exists, so a second Timer thread is never started
            // alongside it.
            if (cricketTimer == null) {
                cricketTimer = new Timer();
                cricketTimer.schedule(new CricketRefreshTask(this), 30 * 1000, 30 * 1000);
            }
        }
        // The cricket adapter may not exist yet; when it does, widget events are routed to this
        // fragment.
        CricketWidgetAdapter cricketWidgetAdapter = blockAdapter.cricketAdapter;
        if (cricketWidgetAdapter != null) {
            cricketWidgetAdapter.listener = this;
        }

        // Fetches only when the adapter is empty, so a view rebuilt around a fragment that already
        // holds items does not refetch.
        if ((blockAdapter.blockItems == null || blockAdapter.blockItems.size() <= 0)
                && section != null && !TextUtils.isEmpty(section.getFeedURL())) {
            homeViewModel.loadFeed(section.getFeedURL());
        }
        // Bound to the view lifecycle so these observers are removed when the view is destroyed
        // and not stacked up when it is recreated.
        homeViewModel.homeData.observe(getViewLifecycleOwner(), new HomeSectionObserver(this, section));
        if (homeViewModel.cricketData != null) {
            homeViewModel.cricketData.observe(getViewLifecycleOwner(), new CricketMatchesObserver(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Look up the view model in this fragment's store, creating it through the factory if absent
        homeViewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(HomeViewModel.class);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        recyclerView = rootView.findViewById(R.id.recycleView);
        hashTagStrip = rootView.findViewById(R.id.hash_tag_strip);
        progressBar = rootView.findViewById(R.id.progress_bar);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeContainer);
        swipeRefreshLayout.setOnRefreshListener(this);

        ((HomeActivity) getActivity()).homeToolbar.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).detailToolbar.setVisibility(View.GONE);
        // The casts above require the host to be HomeActivity; each new view shows the home
        // toolbar and hides the detail one.
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopCricketTimer();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with notifyEnterForeground in onResume.
        Analytics.notifyExitForeground();
        stopCricketTimer();
    }

    @Override
    public void onItemClicked(int position, View view, String layoutName, ArrayList<BlockItem> list, int parentPosition, int childPosition) {
        // Headers lead to a section or URL; every other layout opens content.
        if (layoutName.equals("block_header")) {
            // A header with a section URL switches the section tab by id, but only if both the id
            // and the name are present.
            if (!TextUtils.isEmpty(list.get(position).getSectionURL())) {
                if (TextUtils.isEmpty(list.get(position).getSectionID()) || TextUtils.isEmpty(list.get(position).getSectionName())) {
                    Toast.makeText(getActivity(), "no more detail", Toast.LENGTH_LONG).show();
                } else {
                    if (sectionFragment != null)
                        sectionFragment.selectSectionById(list.get(position).getSectionID());

                }
            } else {
                // Without a section URL, block type "web" opens inside the app as TYPE 4,
                // "external" goes to any app that handles ACTION_VIEW, and other types do nothing.
                String blockType = list.get(position).getBlock_type();
                String sectionUrl = list.get(position).getSectionWebUrl();
                if (TextUtils.isEmpty(blockType) || TextUtils.isEmpty(sectionUrl)) {
                    Toast.makeText(getActivity(), "no more detail", Toast.LENGTH_LONG).show();

                } else if (blockType.equals("web")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", sectionUrl);
                    bundle.putInt("TYPE", 4);
                    CommonMethods.openUrl(getActivity(), bundle);
                } else if (blockType.equals("external")) {
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(sectionUrl));
                    // startActivity throws when no installed app can handle the URL; the failure
                    // is only logged.
                    try {
                        startActivity(webIntent);
                    } catch (Exception e) {
                        Log.e("HomeFrag", e.getLocalizedMessage());
                    }

                }
            }
        } else {
            BlockItem blockItem = list.get(position);
            String contentType = blockItem.getContentType();
            // The content type is trimmed and compared case-insensitively, and a match opens the
            // item's website URL in the app instead of story detail.
            if (!TextUtils.isEmpty(contentType) && contentType.trim().equalsIgnoreCase(AppConstants.sectionTypes[3])) {
                Bundle bundle = new Bundle();
                bundle.putString("url", blockItem.getWebsiteURL());
                bundle.putInt("TYPE", 4);
                CommonMethods.openUrl(getActivity(), bundle);
            } else {
                // The breaking band always opens the first list element, whatever the tapped
                // position.
                if (layoutName.equalsIgnoreCase("breakingBand")) {
                    Intent intent = CommonMethods.buildStoryIntent(getContext(), 9004, list.get(0), 0);
                    startActivity(intent);
                } else {

                    // Collects the tapped block's stories, leaving out three content types and
                    // stopping at the first other block once collection has begun. Example: parent
                    // indexes [0,1,1,2] with parentPosition 1 collect elements 1 and 2 and stop at
                    // element 3.
                    ArrayList<BlockItem> homeList = new ArrayList<>();
                    for (BlockItem item : list) {
                        if (item.getParentIndex() == parentPosition) {
                            if (!AppConstants.sectionTypes[4].equalsIgnoreCase(item.getContentType()) && !AppConstants.sectionTypes[6].equalsIgnoreCase(item.getContentType()) && !AppConstants.sectionTypes[7].equalsIgnoreCase(item.getContentType())) {
                                homeList.add(item);
                            }
                        } else if (homeList.size() > 0) {
                            break;
                        }
                    }

                    Intent intent = new Intent(getActivity(), StoryDetailActivity.class);
                    intent.putExtra("storyList", homeList);
                    intent.putExtra("TYPE", 9004);
                    intent.putExtra("section_name_extra", "\u0939\u094b\u092e");
                    // The photo/video flag is set only for blocks after the first one whose type
                    // matches index 1 or 2.
                    if (blockItem.getParentIndex() != 0 && (AppConstants.sectionTypes[1].equalsIgnoreCase(blockItem.getContentType()) || AppConstants.sectionTypes[2].equalsIgnoreCase(blockItem.getContentType())))
                        intent.putExtra("isSectionPhotoVideo", true);
                    intent.putExtra("isHome", true);
                    // childPosition indexes the filtered homeList, so it must fall within that
                    // list.
                    intent.putExtra("subsection_name_extra", homeList.get(childPosition).getSectionName());
                    intent.putExtra("itemPosition", childPosition);
                    intent.putExtra("parentPosition", parentPosition);
                    startActivity(intent);
                }
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.notifyEnterForeground();
        // If nothing has loaded by the time the fragment resumes, the feed is requested again.
        if (blockAdapter.blockItems == null || blockAdapter.blockItems.size() <= 0) {
            if (section != null && !TextUtils.isEmpty(section.getFeedURL())) {
                homeViewModel.loadFeed(section.getFeedURL());
            }
        }

        if (CommonMethods.isNotBlank(cricketUrl) && "1".equalsIgnoreCase(cricketWidgetFlag)) {
            Log.d("cricket", "cricket Url : " + cricketUrl);
            // On first display onActivityCreated has already made the timer, so this runs after a
            // pause or stop cleared it. Polling then resumes at once with zero delay.
            if (cricketTimer == null) {
                cricketTimer = new Timer();
                cricketTimer.schedule(new CricketDelayTask(this), 0, 30 * 1000);
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        stopCricketTimer();
    }

    /**
     * Safe to call repeatedly, because clearing the field makes later calls do nothing.
     */
    public final void stopCricketTimer() {
        if (cricketTimer != null) {
            cricketTimer.cancel();
            cricketTimer = null;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Below API 23 the overlay permission comes with installation, so only newer versions
        // check it before pinning.
        if (requestCode == 123) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(context)) {
                    Toast.makeText(context, context.getString(R.string.error_loading), Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            pinScoreWidget();

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // requireContext returns the context being attached.
        this.context = requireContext();
    }

    @Override
    public void onMoreClicked(int pos, BlockItem post) {
        if (getActivity() != null) {
            // Logs the share and then shares the headline with the website URL, but only while
            // attached to an activity.
            AnalyticsLogger.logItemEvent(getActivity(), "share", "share", post.getHeadLine());

            CommonMethods.shareText(getActivity(), post.getHeadLine(), post.getWebsiteURL());
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads whether or not the adapter already holds items.
        if (homeViewModel != null && section != null)
            homeViewModel.loadFeed(section.getFeedURL());
    }

    public final void pinScoreWidget() {
        boolean isRunning = false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Scans the running services for the floating score service and stops at the first match.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (ScoreFloatingWidgetService.class.getName().equals(service.service.getClassName())) {
                // Counts as running only when found and in the foreground, so a background
                // instance leads straight to pinning without the dialog.
                isRunning = service.foreground;
                break;
            }
        }
        if (isRunning) {
            CommonMethods.showDialog(context, "Pin Live Score", "There is a live score already pinned. Do you want to unpin the previous score and pin this score?", R.string.pin_score_dialog_positive_btn_text, R.string.pin_score_dialog_negative_btn_text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The old widget is stopped first. If liveMatchId is null, confirming removes
                    // the pinned score and pins nothing new.
                    context.stopService(new Intent(context, ScoreFloatingWidgetService.class));
                    if (liveMatchId != null) {
                        Intent intent = new Intent(context, ScoreFloatingWidgetService.class);
                        intent.putExtra("matchId", liveMatchId);
                        context.startService(intent);
                        AnalyticsLogger.logItemEvent(requireActivity(), "Cricket widget", "Pin score", "Pin score");
                    }
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, Boolean.TRUE);
        } else if (liveMatchId != null) {
            // With no pinned score in the foreground, the service starts directly without asking.
            Intent intent = new Intent(context, ScoreFloatingWidgetService.class);
            intent.putExtra("matchId", liveMatchId);
            context.startService(intent);
            AnalyticsLogger.logItemEvent(requireActivity(), "Cricket widget", "Pin score", "Pin score");
        }
    }

}
