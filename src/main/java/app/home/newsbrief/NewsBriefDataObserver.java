/*
 * Handles each news brief section response by numbering its items, then rebuilding the brief
 * fragment's recycler view with a fresh adapter, a LinearManager, page snapping and a scroll
 * listener. An error response code shows a toast instead.
 */
package app.home.newsbrief;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.PagerSnapHelper;

import app.util.ImageLoader;

import com.jalbenia.hindinews.customview.LinearManager;
import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.pojo.section.SectionPojo;
import com.jalbenia.hindinews.ui.newsbrief.NewsBriefFragment;

import java.util.ArrayList;

public class NewsBriefDataObserver implements Observer {
    public final NewsBriefFragment fragment;

    public NewsBriefDataObserver(NewsBriefFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        SectionPojo sectionPojo = (SectionPojo) o;
        // The progress bar is hidden on both success and error.
        this.fragment.progressBar.setVisibility(View.GONE);
        if (sectionPojo.getResponceCode() != 0) {
            ImageLoader.showToast(this.fragment.getActivity(), sectionPojo.getErrorMessage());
        } else {
            ArrayList<BlockItem> items = (ArrayList) sectionPojo.getSectionContent().getSectionItems();

            // Each item's index is its position in the response list.
            for (int i = 0; i < items.size(); ++i) {
                items.get(i).setItemIndex(i);
            }

            NewsBriefFragment briefFragment = this.fragment;
            NewsBriefAdapter newsBriefAdapter = new NewsBriefAdapter(this.fragment.getActivity(), items, briefFragment.viewPager, briefFragment.recyclerView, new BriefClickBridge(this));
            briefFragment = this.fragment;
            briefFragment.recyclerView.setLayoutManager(new LinearManager(briefFragment.getActivity(), 1, false));
            this.fragment.adapter = new PagerSnapHelper();
            // Clearing the fling listener first matters: attaching a snap helper to a list that
            // already has a fling listener throws IllegalStateException, so a second response
            // would crash without this.
            this.fragment.recyclerView.setOnFlingListener(null);
            NewsBriefFragment snapFragment = this.fragment;
            snapFragment.adapter.attachToRecyclerView(snapFragment.recyclerView);
            this.fragment.recyclerView.setAdapter(newsBriefAdapter);
            this.fragment.recyclerView.setOnScrollListener(new NewsBriefScrollListener(this));
        }
    }
}
