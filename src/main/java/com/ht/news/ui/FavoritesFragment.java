/*
 * Shows the user's saved favorites in a vertical list and opens the matching detail screen when
 * one is tapped. The layout and night-mode background are set up in onCreateView, the favorites
 * are fetched from FavoriteHelper in onActivityCreated, and displayFavoritesList shows either the
 * adapter or an empty message. Taps and an emptied list come back from FavoritesAdapter through
 * the listener methods, each of which checks the network first.
 */
package com.ht.news.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ht.news.R;
import com.ht.news.adapter.FavoritesAdapter;
import com.ht.news.dto.BaseItem;
import com.ht.news.manager.PreferenceManager;
import com.ht.news.storage.FavoriteHelper;
import com.ht.news.utils.ActivityHelper;
import com.ht.news.utils.FragmentHelper;
import com.ht.news.utils.Utils;

import java.util.List;

public class FavoritesFragment extends BaseFragment implements FavoritesAdapter.FavoritesItemClickListener {

	private RecyclerView mFavouritesListView;
	private TextView mTextFavEmpty;
	/**
	 * Hides BaseFragment's mProgressBar; this one is bound to R.id.progressBar in this fragment's
	 * own layout.
	 */
	private ProgressBar mProgressBar;
	private LinearLayout favHomeLinearLayout;
	private boolean isNightMode;
	private PreferenceManager mPref;

	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.favourites_fragment, container, false);
		initView(view);
		mPref = PreferenceManager.getInstance(getActivity());
		isNightMode = mPref.getNightModeEnable();
		if (isNightMode) {
			favHomeLinearLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.home_big_image_night_background));
		} else {
			favHomeLinearLayout.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
		}
		
		return view;
	}
	
	private void initView(View view) {
		mFavouritesListView = (RecyclerView) view.findViewById(R.id.favourites_list_view);
		mTextFavEmpty = (TextView) view.findViewById(R.id.text_view_fav_empty);
		mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		favHomeLinearLayout=(LinearLayout) view.findViewById(R.id.favHomeLinearLayout);
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mFavouritesListView.setLayoutManager(new LinearLayoutManager(getActivity()));
		
		// The result arrives through a callback; the getActivity check skips the update if the
		// fragment is no longer attached by then.
		FavoriteHelper.getInstance().getAllFavoriteItems(new FavoriteHelper.FavoriteHelperListener() {

			@Override
			public void onFetchAllFavorites(List<BaseItem> favItemList) {
				if (getActivity() != null) {
					displayFavoritesList(favItemList);
				}
			}

		});
	}

	public void displayFavoritesList(List<BaseItem> favItemList) {
		// A null or empty list shows the empty message and sets no adapter; in both cases the
		// progress bar is hidden.
		if (favItemList != null && favItemList.size() > 0) {
			handleListEmpty(true);
			mFavouritesListView.setAdapter(new FavoritesAdapter(getActivity(), favItemList, this));
		} else {
			handleListEmpty(false);
		}
		
		if (mProgressBar != null) {
			mProgressBar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onFavoritesItemClicked(int position, String type) {

		// Without a connection a network alert dialog is shown and nothing is opened.
		if (!Utils.isInternetOn(getActivity())) {
			showNetworkAlertDialog();
			return;
		}

		Intent intent = null;

		// The type string picks the detail screen; any other type returns without starting
		// anything.
		switch (type) {
		case "News":
			intent = new Intent(getActivity(), NewsDetailActivity.class);
			break;

		case "PhotoGallery":
			intent = new Intent(getActivity(), PhotoLandingActivity.class);
			break;

		case "AudioVideo":
			intent = new Intent(getActivity(), VideoDetailsActivity.class);
			break;

		default:
			return;
		}

		// The detail screen is given only the position in the favorites list and a "from_screen"
		// marker, not the item itself.
		intent.putExtra("from_screen", 9000);
		intent.putExtra("Position", position);
		ActivityHelper.startActivity(getActivity(), intent);
	}


	/**
	 * A true argument means the list has items, so the empty message is hidden; false shows it.
	 */
	private void handleListEmpty(boolean isEmpty) {
		if (isEmpty) {
			mTextFavEmpty.setVisibility(View.INVISIBLE);
		} else {
			if (mTextFavEmpty != null) {
				mTextFavEmpty.setVisibility(View.VISIBLE);
			}
		}
	}

	private void showNetworkAlertDialog() {
		FragmentHelper.showDialogFragment(getChildFragmentManager(), new AlertDialogFragment(), "network_alert_dialog");
	}

	@Override
	public void onListEmpty() {
		if (!Utils.isInternetOn(getActivity())) {
			showNetworkAlertDialog();
			return;
		}
		handleListEmpty(false);
	}
	
}
