/*
 * Shows a swipeable pager of news stories that opens on the story chosen by the caller, and,
 * depending on the source screen and orientation, a related-news panel beside it. The comment,
 * share, favorite and font-size buttons do not act here; each one posts a MessageEvent on the
 * application event bus. The fragment listens on the same bus between onStart and onStop, so that
 * clicks on related items can move the pager. Every page that is shown is reported to analytics
 * through trackPage, which reads the headline and story id from the data store that matches the
 * source screen.
 */
package com.ht.news.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ht.news.R;
import com.ht.news.SamacharApplication;
import com.ht.news.adapter.NewsDetailHostPagerAdapter;
import com.ht.news.dto.BlockItem;
import com.ht.news.dto.BlockItemMetaInfo;
import com.ht.news.dto.NewsSection;
import com.ht.news.manager.ConfigManager;
import com.ht.news.manager.HomeManager;
import com.ht.news.manager.SearchManager;
import com.ht.news.storage.FavoriteHelper;
import com.ht.news.utils.FragmentHelper;
import com.ht.news.utils.MessageEvent;
import com.ht.news.utils.Utils;
import com.ht.news.utils.ZedoTrackingHelper;
import com.squareup.otto.Subscribe;

public class NewsDetailLandingFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
	private String mSectionUrl;
	private ViewPager mNewsDetailPager;
	private int mSectionId;
	private int mBlockItemId;
	private int mFromScreen;
	private RelatedNewsFragment mRelatedNewsFragment;
	private NewsDetailHostPagerAdapter mNewsDetailHostPagerAdapter;

	/**
	 * The keys written here are the ones extractArguments reads back. itemId serves as both the
	 * block id and the pager page that is opened first.
	 */
	public static NewsDetailLandingFragment newInstance(String sectionUrl, int fromScren, int sectionId, int itemId) {
		Bundle bundle = new Bundle();
		bundle.putString("feedUrl", sectionUrl);
		bundle.putInt("section_id", sectionId);
		bundle.putInt("block_id", itemId);
		bundle.putInt("from_screen", fromScren);
		NewsDetailLandingFragment newsDetailHostFragment = new NewsDetailLandingFragment();
		newsDetailHostFragment.setArguments(bundle);
		return newsDetailHostFragment;
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registration here is paired with unregister in onStop. As a result,
		// onRelatedItemClickEvent only receives events while the fragment is started.
		SamacharApplication.getApplication(getActivity()).getEventBus().register(this);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_news_detail_host, container, false);
		initViews(view);
		return view;
	}

	/**
	 * Runs from onCreateView, so mNewsDetailPager is set before onActivityCreated uses it.
	 */
	private void initViews(View view) {
		mNewsDetailPager = (ViewPager) view.findViewById(R.id.story_detail_pager);
		view.findViewById(R.id.img_comment).setOnClickListener(this);
		view.findViewById(R.id.img_share).setOnClickListener(this);
		view.findViewById(R.id.img_favorite).setOnClickListener(this);
		view.findViewById(R.id.img_font_size).setVisibility(View.VISIBLE);
		view.findViewById(R.id.img_font_size).setOnClickListener(this);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		extractArguments(getArguments());
		// extractArguments must run first, because the adapter is built from the section URL,
		// source screen and ids that it fills in.
		mNewsDetailHostPagerAdapter = new NewsDetailHostPagerAdapter(getChildFragmentManager(), mSectionUrl, mFromScreen, mSectionId, mBlockItemId);
		mNewsDetailPager.setAdapter(mNewsDetailHostPagerAdapter);
		// The page change listener is added after the initial setCurrentItem, so opening the first
		// page does not reach onPageSelected. That page is reported by the delayed runnable below
		// instead.
		mNewsDetailPager.setCurrentItem(mBlockItemId);
		mNewsDetailPager.addOnPageChangeListener(this);
		// Related news are shown beside the story only for home items in landscape
		if (9000 == mFromScreen && Utils.getDeviceOrientaion(getActivity()) == 2) {
			FragmentHelper.replaceChildFragment(NewsDetailLandingFragment.this, R.id.related_container1,
					getRelatedNewsFragment(), "releatedNewsFragment");
		} else {
			// The layout in use may have no related container, so the view is hidden only when it
			// exists.
			if (getView().findViewById(R.id.related_container1) != null)
				getView().findViewById(R.id.related_container1).setVisibility(View.GONE);
		}

		// The opening page is reported once, one second after setup, with isSwiped false.
		// trackPage sends nothing if the adapter has no story fragment by then.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				trackPage(mNewsDetailPager.getCurrentItem(), false);
			}
		}, 1000L);
	}

	/**
	 * Each call builds a new RelatedNewsFragment from the same arguments and keeps a reference to
	 * it in mRelatedNewsFragment.
	 */
	private Fragment getRelatedNewsFragment() {
		mRelatedNewsFragment = RelatedNewsFragment.newInstance(mSectionUrl, mFromScreen, mSectionId, mBlockItemId);
		return mRelatedNewsFragment;
	}

	private void extractArguments(Bundle bundle) {
		mSectionUrl = bundle.getString("feedUrl");
		mSectionId = bundle.getInt("section_id");
		mBlockItemId = bundle.getInt("block_id");
		mFromScreen = bundle.getInt("from_screen");

	}

	@Subscribe
	public void onRelatedItemClickEvent(MessageEvent<BlockItemMetaInfo> messageEvent) {
		// Only RELATED_ITEM_CLICK events are handled. Moving the pager fires onPageSelected, so
		// the related story is then tracked as a swipe.
		if (MessageEvent.Event.RELATED_ITEM_CLICK == messageEvent.event) {
			BlockItemMetaInfo blockItemMetaInfo = messageEvent.data;
			mNewsDetailPager.setCurrentItem(blockItemMetaInfo.actualBlockItemId);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		SamacharApplication.getApplication(getActivity()).getEventBus().unregister(this);
	}

	@Override
	public void onClick(View v) {
		// The clicked view's id selects the event type. Subscribers elsewhere on the bus do the
		// actual work.
		MessageEvent messageEvent = new MessageEvent();
		switch (v.getId()) {
			case R.id.img_font_size:
				messageEvent.event = MessageEvent.Event.FONT;
				break;
			case R.id.img_comment:
				messageEvent.event = MessageEvent.Event.COMMENT;
				break;
			case R.id.img_share:
				messageEvent.event = MessageEvent.Event.SHARE;
				break;
			case R.id.img_favorite:
				messageEvent.event = MessageEvent.Event.FAVORITE;
				break;
		}
		SamacharApplication.getApplication(getActivity()).getEventBus().post(messageEvent);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		// Every page the user reaches after the first is reported with isSwiped true and also
		// increments the Zedo counter.
		trackPage(position, true);
		ZedoTrackingHelper.incrementZedoCount(getActivity());
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * Picks the headline and story id according to mFromScreen. In the first case it reads the
	 * item at position in the block at mSectionId. For a home section it also sets the
	 * application-wide section names and builds blockName, for example "/" plus a block named
	 * "Top" gives "/Top". If no case matches, empty strings are sent.
	 */
	private void trackPage(int position, boolean isSwiped) {
		String headline = "";
		String storyId = "";
		String blockName = "";
		switch (mFromScreen) {
			case 9000:
				NewsSection newsSection = HomeManager.getInstance().getNewsSection(mSectionUrl);
				if (newsSection.content.sectionName.matches("homesection")) {
					String homeSectionName = ConfigManager.getInstance().mSectionCategoryList.sections.get(0).displayName;
					if (!SamacharApplication.sIsHomeFromMenu) {
						homeSectionName = "Landingpage\u2028/" + homeSectionName;
					}
					SamacharApplication.sSectionName = homeSectionName;
					SamacharApplication.sSubSectionName = "";
					if (!newsSection.content.sectionItems.get(mSectionId).blockName.isEmpty()) {
						blockName = "/" + newsSection.content.sectionItems.get(mSectionId).blockName;
					}
				}
				headline = newsSection.content.sectionItems.get(mSectionId).blockItems.get(position).headLine;
				storyId = newsSection.content.sectionItems.get(mSectionId).blockItems.get(position).itemId;
				break;
			case 9001:
				if (FavoriteHelper.getInstance().getAllSavedFavoriteItems().size() > mBlockItemId) {
					headline = ((BlockItem) FavoriteHelper.getInstance().getAllSavedFavoriteItems().get(mBlockItemId)).headLine;
					storyId = ((BlockItem) FavoriteHelper.getInstance().getAllSavedFavoriteItems().get(mBlockItemId)).itemId;
				}
				break;
			case 9002:
				headline = SearchManager.getInstance().mSearchList.get(mBlockItemId).headLine;
				storyId = SearchManager.getInstance().mSearchList.get(mBlockItemId).itemId;
				break;
		}
		// The report goes through the first child fragment of the NewsDetailFragment returned by
		// the adapter. If either of them is null, or the child list is null, nothing is sent.
		NewsDetailFragment newsDetailsFragment = (NewsDetailFragment) mNewsDetailHostPagerAdapter.getFragment();
		if (newsDetailsFragment != null && newsDetailsFragment.getChildFragmentManager().getFragments() != null) {
			NewsStoryFragment newsStoryFragment = (NewsStoryFragment) newsDetailsFragment.getChildFragmentManager().getFragments().get(0);
			if (newsStoryFragment != null) {
				newsStoryFragment.sendGoogleAnalyticsForStoryDetails(headline, storyId, isSwiped, blockName);
			}
		}
	}
}
