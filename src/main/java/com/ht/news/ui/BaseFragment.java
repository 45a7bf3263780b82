/*
 * Base class for detail-style fragments that show a RecyclerView in a grid, with the background
 * picked from the night-mode preference. Subclasses set mBaseItem and mCurrentIndex, then use
 * getFilteredList and getFilteredNewsList to pick a wrapping window of related items around the
 * current one. The grid manager is built in onActivityCreated from DEFAULT_SPAN_COUNT. The
 * lifecycle hooks report foreground and background to comScore and clear the stored notification
 * id on stop.
 */
package com.ht.news.ui;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.comscore.analytics.comScore;
import com.ht.news.R;
import com.ht.news.dto.BaseItem;
import com.ht.news.manager.PreferenceManager;
import com.ht.news.notification.ReadWriteFromSP;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment {
	protected RecyclerView mNewsDetailsList;
	protected int mCurrentIndex;
	protected ImageView mFontSize;
	protected RelativeLayout mBaseRelative;
	protected BaseItem mBaseItem;
	private static final int GRID_COUNT_MORE_GALLERIES = 4;
	private static final int GRID_COUNT_MORE_NEWS = 5;
	protected ProgressBar mProgressBar;
	protected GridLayoutManager mManager;
	/**
	 * Read only when setManger runs in onActivityCreated, so setDefaultSpanCount has to be called
	 * before then to change the grid.
	 */
	protected int DEFAULT_SPAN_COUNT = 2;
	private PreferenceManager mPref;

	public interface FragmentLoadListener {
		public void onFragmentLoad();
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.news_details_layout, container, false);
		mNewsDetailsList = (RecyclerView) view.findViewById(R.id.list_detail_news);
		mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
		mBaseRelative = (RelativeLayout) view.findViewById(R.id.relative_base_layout);
		mPref = PreferenceManager.getInstance(getActivity());
		if (mPref.getNightModeEnable()) {
			mNewsDetailsList.setBackgroundColor(getActivity().getResources().getColor(R.color.home_big_image_night_background));
		}else {
			mNewsDetailsList.setBackgroundColor(getActivity().getResources().getColor(R.color.home_big_image_day_background));
		}
		return view;
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setManger();
	}

	private void setManger() {
		mManager = new GridLayoutManager(getActivity(), DEFAULT_SPAN_COUNT);
		if (mNewsDetailsList != null) {
			mNewsDetailsList.setLayoutManager(mManager);
		}
	}

	protected void setDefaultSpanCount(int count) {
		DEFAULT_SPAN_COUNT = count;
	}
	
	/**
	 * Returns exactly GRID_COUNT_MORE_GALLERIES (4) items starting just after mCurrentIndex and
	 * wrapping with modulo, so short lists repeat items: size 3 and index 1 give positions 2, 0,
	 * 1, 2. An empty list gives an empty result.
	 */
	public <T extends BaseItem> List<T> getFilteredList(List<T> list) {
		List<T> temp = new ArrayList<>();
		int index = mCurrentIndex + 1;
		if (list.size()>0) {
			for (int i = 0; i < GRID_COUNT_MORE_GALLERIES; i++) {
				temp.add(list.get(index % list.size()));
				++index;
			}
		}
		return temp;
	}
	
	/**
	 * Lists longer than 4 yield 5 items from mCurrentIndex onward, wrapping: size 6 and index 4
	 * give 4, 5, 0, 1, 2. Shorter lists yield each item once, rotated, and an even count drops its
	 * last one: size 4 and index 2 give 2, 3, 0, then 1 is removed.
	 */
	public <T extends BaseItem> List<T> getFilteredNewsList(List<T> list) {
		List<T> temp = new ArrayList<>();
		int index = mCurrentIndex;
		if (list.size()>0) {
			if (list.size()>GRID_COUNT_MORE_GALLERIES) {
				for (int i = 0; i < GRID_COUNT_MORE_NEWS; i++) {
					temp.add(list.get(index % list.size()));
					++index;
				}	
			} else {
				for (int i = 0; i < list.size(); i++) {
					temp.add(list.get(index % list.size()));
					++index;
				}	
				if (temp.size()%2==0) {
					temp.remove(temp.size()-1);
				}
			}
		}
		return temp;
	}
	
	/**
	 * This getter and the next two return an empty string when no item is set, so callers never
	 * get a null from a missing mBaseItem.
	 */
	protected String getStortyId() {
		if (mBaseItem != null) {
			return mBaseItem.getStoryId();	
		}
		return "";
	}
	
	protected String getFeedUrl() {
		if (mBaseItem != null) {
			return mBaseItem.getWebsiteURL();
		}
		return "";
	}
	
	protected String getHeadlines() {
		if (mBaseItem != null) {
			return mBaseItem.getHeadLine();
			}
		return "";
	}
	
	protected BaseItem getBaseItem() {
		if (mBaseItem != null) {
			return mBaseItem;
		}
		return null;
		}
		
	@Override
	public void onResume() {
		super.onResume();
		// Paired with onExitForeground in onPause so comScore sees each visible period.
		comScore.onEnterForeground();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		comScore.onExitForeground();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// Clears the "notification_id" shared-preference value whenever the fragment stops.
		ReadWriteFromSP.writeToSP(getActivity(), "notification_id", "");
	}
	
}
