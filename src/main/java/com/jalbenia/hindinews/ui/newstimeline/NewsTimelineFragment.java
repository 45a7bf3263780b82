/*
 * Shows the news timeline as an expandable list with every group open, and opens a tapped child
 * according to its type. onCreateView gets a NewsTimelineViewModel from the injected factory,
 * inflates the bound layout, swaps the HomeActivity toolbars and turns on the options menu.
 * onActivityCreated attaches the injected TimelineAdapter and starts the timeline request only
 * when the repository has no result LiveData yet. It then observes that LiveData to fill the
 * adapter and installs the child click handler. onResume and onPause report foreground state to
 * the analytics library.
 */
package com.jalbenia.hindinews.ui.newstimeline;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import app.api.NewsTimelineCallback;
import app.databinding.ExpandableListBinding;
import app.timeline.TimelineAdapter;
import app.util.AnalyticsLogger;
import app.util.CommonMethods;
import app.util.ImageLoader;
import app.util.ViewModelFactory;
import app.viewmodel.NewsTimelineViewModel;

import com.comscore.Analytics;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.pojo.newstimeline.NewsTimeLinePojo;
import com.jalbenia.hindinews.ui.home.HomeActivity;
import com.jalbenia.hindinews.ui.storydetail.fragment.StoryDetailActivity;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * This class is use to show pojo related to news timeline details
 */
public class NewsTimelineFragment extends DaggerFragment {
    public NewsTimelineViewModel viewModel;
    @Inject
    public TimelineAdapter adapter;
    @Inject
    public ViewModelFactory viewModelFactory;
    public ExpandableListBinding binding;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.listView.setAdapter(adapter);
        binding.progressBar.setVisibility(View.VISIBLE);
        NewsTimelineCallback repository = viewModel.repository;
        // The request is sent only when the repository has no result yet, so a later
        // onActivityCreated reuses the existing LiveData instead of fetching again. The repository
        // object itself is passed as the request's callback.
        if (repository.result == null) {
            repository.result = new MutableLiveData<>();
            repository.repository.getNewsTimeline("https://feed.news-portal.example/mobile/api/android/newsTimeline/v17").enqueue(repository);
        }
        viewModel.timelineData = repository.result;
        AnalyticsLogger.logPageView(getActivity(),"/NewsTimeline");
        // Every response hides the progress bar. A non-zero response code shows the error message;
        // a zero code replaces the list contents.
        viewModel.timelineData.observe(getViewLifecycleOwner(),(NewsTimeLinePojo newsTimeLinePojo)->{
            binding.progressBar.setVisibility(View.GONE);
            if (newsTimeLinePojo.getResponceCode() !=0){
                ImageLoader.showError(getActivity(),newsTimeLinePojo.getErrorMessage());
            }else {
                // The adapter's items are replaced as a whole, then a full refresh redraws the
                // list.
                adapter.items = newsTimeLinePojo.getContent().getItem();
                adapter.notifyDataSetChanged();
                // Groups are expanded after the refresh so that getGroupCount reflects the new
                // items; with 3 groups, groups 0, 1 and 2 are opened.
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    binding.listView.expandGroup(i);
                }
            }
        });

        // The tapped child is handled by its type, compared without regard to case. A null type or
        // any other type does nothing.
        binding.listView.setOnChildClickListener((ExpandableListView parent, View v, int groupPosition, int
                childPosition, long id) -> {

            BlockItem blockItem = (BlockItem) adapter.getChild(groupPosition,childPosition);

            // A "webview" item hands its detail URL and TYPE 4 to CommonMethods.openUrl.
            if(blockItem.getType()!=null && blockItem.getType().equalsIgnoreCase("webview")){
                Bundle bundle = new Bundle();
                bundle.putString("url", blockItem.getDetailFeedURL());
                bundle.putInt("TYPE",4);
                CommonMethods.openUrl(getActivity(),bundle);
            }
            else if((blockItem.getType()!=null && blockItem.getType().equalsIgnoreCase("story")|| blockItem.getType()!=null
                    && blockItem.getType().equalsIgnoreCase("AudioVideo"))){
                // A "story" or "AudioVideo" item opens the detail screen with a one-element list,
                // so itemPosition 0 and parentPosition 0 both point at the tapped item.
                Intent intenta = new Intent(getActivity(), StoryDetailActivity.class);
                ArrayList<BlockItem> sectionItems = new ArrayList<>();
                Log.d("child_id",blockItem.getItemId());
                sectionItems.add(blockItem);
                intenta.putExtra("storyList", sectionItems);
                intenta.putExtra("TYPE", 9002);
                intenta.putExtra("SUBSCREENTYPE", 5);
                intenta.putExtra("itemPosition", 0);
                intenta.putExtra("parentPosition", 0);
                startActivity(intenta);
            }

            else if(blockItem.getType()!=null && blockItem.getType().equalsIgnoreCase("external")){
                // An "external" item is offered to any app through ACTION_VIEW. A null or empty
                // URL is skipped, and an exception from startActivity, such as when no app handles
                // the link, is swallowed.
                String urlString=blockItem.getDetailFeedURL();
                if(!TextUtils.isEmpty(urlString)){
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
                        startActivity(intent);
                    }catch (Exception e){
                        //No application can handle this request.
                    }

                }

            }
            // Returning false reports the click as not consumed.
            return false;
        });

        }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        viewModel = ViewModelProviders.of(this,viewModelFactory).get(NewsTimelineViewModel.class);
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_news_timeline,container,false);
        View rootView = binding.getRoot();
        ((HomeActivity)getActivity()).homeToolbar.setVisibility(View.GONE);
        ((HomeActivity)getActivity()).detailToolbar.setVisibility(View.VISIBLE);
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);
        return rootView;
    }

    public void  onPause() {
        super.onPause();
        Analytics.notifyExitForeground();
    }
    @Override
    public void onResume() {
        super.onResume();
        Analytics.notifyEnterForeground();
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing the menu first removes the host's items, so only the timeline menu shows.
        menu.clear();
        inflater.inflate(R.menu.news_timeline_menu,menu);
        // The action view of the timeline item is a TextView, labelled here with the notification
        // string.
        TextView textView = (TextView) menu.findItem(R.id.action_newstimeline).getActionView();
        if (getActivity()!=null){
            textView.setText(getActivity().getResources().getString(R.string.notification));

        }
    }
}
