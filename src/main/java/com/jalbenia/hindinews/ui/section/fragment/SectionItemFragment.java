/*
 * Shows one section's feed as a list of blocks, with a strip of subsection tabs when the section
 * has subsections. The section comes from the fragment arguments, or from the activity's intent
 * when no argument is given. loadSection() either builds the tabs or loads the section's own feed.
 * loadFeed() fetches through the view model's repository and fills the injected HomeBlockAdapter
 * when the LiveData result arrives, numbering the items and inserting one extra non-story item.
 * Block clicks open the story detail screen, and swipe-to-refresh reruns the current tab or the
 * section feed.
 */
package com.jalbenia.hindinews.ui.section.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.lifecycle.ViewModelProviders;

import app.api.SectionCallback;
import app.home.blocks.HomeBlockAdapter;
import app.section.SectionViewModel;
import app.ui.subsection.SubSectionClickListener;
import app.util.AnalyticsLogger;
import app.util.AppConstants;
import app.util.CommonMethods;
import app.util.ImageLoader;
import app.util.ViewModelFactory;

import com.comscore.Analytics;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.Section;
import com.jalbenia.hindinews.pojo.config.SubSection;
import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.pojo.section.SectionPojo;
import com.jalbenia.hindinews.ui.storydetail.fragment.StoryDetailActivity;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

public class SectionItemFragment extends dagger.android.support.DaggerFragment implements HomeBlockAdapter.BlockClickListener, SwipeRefreshLayout.OnRefreshListener {
    public View rootView;
    public RecyclerView recyclerView;

    public ProgressBar progressBar;

    @Inject
    public ViewModelFactory viewModelFactory;

    @Inject
    public Provider<LinearLayoutManager> layoutManagerProvider;
    @Inject
    public HomeBlockAdapter adapter;

    public LinearLayoutManager layoutManager;

    public Section section;


    public SectionViewModel viewModel;

    public LinearLayout hashTagStrip;
    public LinearLayout subsectionContainer;
    /**
     * onRefresh() uses this as the view id of the tab to click again on refresh.
     */
    public int selectedSubsectionIndex = 0;
    public SwipeRefreshLayout swipeRefresh;
    public HorizontalScrollView subsectionScroll;


    /**
     * These are handed to the adapter with each result; they are set only for sections without
     * subsections, so tabbed sections keep 0 and an empty URL.
     */
    public int displayHtmlMode = 0;
    public String displayHtmlUrl = "";

    public SectionItemFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The view model is scoped to this fragment through the injected factory, so it outlives
        // the fragment's view.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SectionViewModel.class);

        rootView = inflater.inflate(R.layout.fragment_home, container, false);
        progressBar = rootView.findViewById(R.id.progress_bar);
        recyclerView = rootView.findViewById(R.id.recycleView);
        subsectionScroll = rootView.findViewById(R.id.recycleViewSubsection);
        hashTagStrip = rootView.findViewById(R.id.hash_tag_strip);
        swipeRefresh = rootView.findViewById(R.id.swipeContainer);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.home_big_image_day_background));
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        layoutManager = layoutManagerProvider.get();


        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Only a successful result hides the progress bar; an error result leaves it showing.
        progressBar.setVisibility(View.VISIBLE);

        adapter.activity = getActivity();

        loadSection();
    }

    public void loadSection() {

        // section is reset first so a rerun does not keep a previous value; the argument wins over
        // the intent extra, and the intent must carry a section when the argument is missing.
        section = null;
        if (getArguments() != null) {
            section = getArguments().getParcelable("section");
        }
        if (section == null) {
            section = getActivity().getIntent().getExtras().getParcelable("section");
        }

        if (section.getSubcategory() != null && section.getSubcategory().size() > 0) {
            swipeRefresh.setOnRefreshListener(this);
            subsectionScroll.setVisibility(View.VISIBLE);
            subsectionContainer = hashTagStrip;
            ArrayList<SubSection> subcategory = (ArrayList<SubSection>) section.getSubcategory();
            Activity activity = getActivity();
            String displayName = section.getDisplayName();
            // Old tabs are removed and the strip is scrolled back to its start, so a rerun neither
            // stacks tabs nor keeps an old scroll offset.
            subsectionContainer.removeAllViews();
            subsectionScroll.scrollTo(0, 0);
            new ArrayList<>();
            if (subcategory != null && subcategory.size() > 0) {
                // One tab per subsection; the view id is the subsection index
                for (int i = 0; i < subcategory.size(); i++) {
                    TextView subsectionView = (TextView) activity.getLayoutInflater()
                            .inflate(R.layout.subsection_bar_item, null);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, (int) getResources().getDimension(R.dimen.size_10_dp), 0);
                    subsectionView.setLayoutParams(params);
                    subsectionView.setText(" " + subcategory.get(i).getDisplayName() + " ");
                    // Ids start at 0 and match the subsection index, so findViewById(0) and onRefresh()
                    // find tabs by position.
                    subsectionView.setId(i);
                    subsectionView.setOnClickListener(new SubSectionClickListener(this, subcategory, subsectionView, activity, displayName));
                    subsectionContainer.addView(subsectionView);
                }
                // The first subsection's feed is requested directly, then tab 0 is clicked so that
                // its click listener runs as if the user had chosen it.
                loadFeed(subcategory.get(0).getFeedURL());
                subsectionContainer.findViewById(0).callOnClick();
            } else {
                subsectionContainer.setVisibility(View.GONE);
            }
        } else {
            swipeRefresh.setOnRefreshListener(this);
            subsectionScroll.setVisibility(View.GONE);
            displayHtmlMode = section.getDisplayHtml();
            displayHtmlUrl = section.getDisplayHtmlurl() != null ? section.getDisplayHtmlurl() : "";
            loadFeed(section.getFeedURL());
        }
    }

    /**
     * A request is sent only while the adapter has no items; otherwise just a new observer is
     * attached, and LiveData hands it the last stored result. The repository's result LiveData is
     * created once and reused, and the repository itself is passed to enqueue() as the callback.
     */
    public void loadFeed(String url) {
        if (adapter.blockItems == null || adapter.blockItems.size() <= 0) {
            SectionCallback repository = viewModel.repository;
            if (repository.result == null) {
                repository.result = new androidx.lifecycle.MutableLiveData<>();
            }
            viewModel.sectionData = repository.result;
            repository.repository.getSectionFeed(url).enqueue(repository);
        }


        // Observing with the view lifecycle owner stops delivery once this fragment's view is
        // destroyed.
        viewModel.sectionData.observe(getViewLifecycleOwner(), result -> {
            SectionPojo sectionPojo = result;
            swipeRefresh.setRefreshing(false);

            // Any non-zero response code counts as an error; the server's message is shown and the
            // current items stay as they were.
            if (sectionPojo.getResponceCode() != 0) {
                ImageLoader.showError(getActivity(), sectionPojo.getErrorMessage());
            } else {
                ArrayList<BlockItem> sectionBlockItemList = (ArrayList<BlockItem>) sectionPojo.getSectionContent().getSectionItems();
                // Indexes are set before the extra item is inserted, so stories keep their feed
                // order numbers; for example, with 8 items the indexes 0 to 7 are set, the extra
                // item lands at position 5, and the story with index 5 moves to position 6.
                for (int i = 0; i < sectionBlockItemList.size(); i++) {
                    sectionBlockItemList.get(i).setItemIndex(i);
                }
                // Extra non-story item placed after the fifth entry, or at the end of shorter lists
                BlockItem blockItem = new BlockItem();
                blockItem.setParentIndex(-1);
                blockItem.setContentType(AppConstants.sectionTypes[4]);
                // A size above 4 means at least five items, which is exactly when position 5 is a
                // valid insert index; with 3 items the extra item goes to position 3, the end.
                if (sectionBlockItemList.size() > 4) {
                    sectionBlockItemList.add(5, blockItem);
                } else {
                    sectionBlockItemList.add(blockItem);
                }

                adapter.blockItems = sectionBlockItemList;
                recyclerView.setVisibility(View.VISIBLE);
                adapter.layoutMode = displayHtmlMode;
                adapter.webUrl = TextUtils.isEmpty(displayHtmlUrl) ? "" : displayHtmlUrl;
                adapter.notifyDataSetChanged();
                recyclerView.scrollToPosition(0);
                progressBar.setVisibility(View.GONE);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports to the comScore analytics library that the app entered the foreground each time
        // this page resumes; onPause() reports the matching exit.
        Analytics.notifyEnterForeground();
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.notifyExitForeground();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first makes the section menu replace any existing items; the section name shows
        // only once loadSection() has set section.
        menu.clear();
        inflater.inflate(R.menu.section_menu, menu);


        TextView sectionTextView = (TextView) menu.findItem(R.id.action_section).getActionView();

        if (section != null) {
            sectionTextView.setText(section.getDisplayName());
        }
    }

    @Override
    public void onItemClicked(int position, View v, String text, ArrayList<BlockItem> newsList, int parentPosition, int itemPosition) {

        // Only stories of the tapped block are passed on: the inserted extra item is dropped by
        // its content type, and other items by their parent index, so a tap with parentPosition 2
        // keeps items whose parent index is 2.
        ArrayList<BlockItem> blockItemArrayList = new ArrayList<>();
        for (BlockItem item : newsList) {
            if (!item.getContentType().equalsIgnoreCase(AppConstants.sectionTypes[4]) && item.getParentIndex() == parentPosition) {
                blockItemArrayList.add(item);
            }
        }

        Intent intent = new Intent(getActivity(), StoryDetailActivity.class);
        intent.putExtra("storyList", blockItemArrayList);
        intent.putExtra("itemPosition", itemPosition);
        intent.putExtra("isSectionPhotoVideo", section.isSectionPhotoVideo());
        intent.putExtra("TYPE", 9004);
        intent.putExtra("parentPosition", parentPosition);
        startActivity(intent);
    }

    @Override
    public void onMoreClicked(int position, BlockItem data) {
        if (getActivity() != null) {
            AnalyticsLogger.logItemEvent(getActivity(), "share", "share", data.getHeadLine());
            CommonMethods.shareText(getActivity(), data.getHeadLine(), data.getWebsiteURL());
        }
    }

    @Override
    public void onRefresh() {
        if (viewModel != null && section != null) {
            if (section.getSubcategory() != null && section.getSubcategory().size() > 0) {
                // This relies on tab view ids matching subsection indexes; an index at or past the
                // tab count does nothing. Without subsections, the view model reloads the section
                // feed directly.
                if (section.getSubcategory().size() > selectedSubsectionIndex) {
                    View subsection = subsectionContainer.findViewById(selectedSubsectionIndex);
                    subsection.callOnClick();
                }
            } else {
                viewModel.loadSection(section.getFeedURL());
            }
        }
    }
}
