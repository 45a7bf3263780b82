/*
 * Shows one photo from a network URL as a page and reports taps on it to the host activity.
 * getInstance packs the arguments into a Bundle, and onActivityCreated reads them back into fields
 * and starts the image load through the shared ImageLoader. onClick forwards those stored values
 * through ILandingPhotoItemClickedListener. The listener is the host activity, set in onAttach and
 * cleared in onDetach.
 */
package com.ht.news.ui;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.ht.news.R;
import com.ht.news.utils.ImageCacheManager;
import com.ht.news.utils.Utils;

public class PhotoDetailItemFragment extends Fragment implements View.OnClickListener{
	
	private NetworkImageView mImageView;
	private ImageLoader mImageLoader;
	/**
	 * Read from the "position" argument and handed to the listener as its photoId parameter.
	 */
	private int mCurrentIndex;
	private String mUrl;
	private int mAlbumPosition;
	private ILandingPhotoItemClickedListener mPhotoitemClickListener;
	private int mFromScreen;
	private int mSectionId;
	
	/**
	 * Instance of the <PhotoDetailItemFragment> with the screen and section id params.
	 * 
	 * @param fromScreen
	 * @param sectionId
	 * @param imageUrl
	 * @param positon
	 * @param feedUrl
	 * @param album_position the current selected position
	 * @return
	 */
	public static PhotoDetailItemFragment getInstance(int fromScreen, int sectionId, String imageUrl, int positon, String feedUrl, int album_position) {
		// The key strings written here must match the literals read in onActivityCreated,
		// including "album_poisition"; a mismatched key makes getInt return 0 and getString return
		// null.
		PhotoDetailItemFragment fragment = new PhotoDetailItemFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("from_screen", fromScreen);
		bundle.putString("imageUrl", imageUrl);
		bundle.putInt("position", positon);
		bundle.putString("feedUrl", feedUrl);
		bundle.putInt("album_poisition", album_position);
		bundle.putInt("section_id", sectionId);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement ILandingPhotoItemClickedListener, or this cast throws
		// ClassCastException when the fragment attaches.
		mPhotoitemClickListener = (ILandingPhotoItemClickedListener)activity;
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.photo_detail_image_item, container, false);
		initView(view);
		return view;
	}
	
	private void initView(View view) {
		mImageView = (NetworkImageView) view.findViewById(R.id.image);
		mImageView.setOnClickListener(this);
		// The loader must be set here, because onActivityCreated passes it to setImageUrl right
		// after the view is created.
		mImageLoader = ImageCacheManager.INSTANCE.getImageLoader();
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// Safe to use mImageView here because onActivityCreated runs after onCreateView, which
			// called initView.
			mImageView.setImageUrl(bundle.getString("imageUrl"), mImageLoader);
			mCurrentIndex = bundle.getInt("position");
			mUrl = bundle.getString("feedUrl");
			mAlbumPosition = bundle.getInt("album_poisition");
			mFromScreen = bundle.getInt("from_screen");
			mSectionId = bundle.getInt("section_id");
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.image:
			// The listener is null once onDetach has run, so a tap that arrives after detaching is
			// ignored.
			if (mPhotoitemClickListener != null) {
				mPhotoitemClickListener.onPhotoLandingItemClicked(mFromScreen, mSectionId, mCurrentIndex, mUrl, mAlbumPosition);
				// The values are joined with no separators, so 9004, 2, 5 show as "900425"
				// followed by the URL and album position.
				Utils.Log("mFromScreen, mSectionId, mCurrentIndex, mUrl, mAlbumPosition", ""+mFromScreen+mSectionId+mCurrentIndex+mUrl+mAlbumPosition);
			}
			break;

		default:
			break;
		}
		
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		// Dropping the reference keeps the fragment from holding on to the activity after it
		// detaches.
		mPhotoitemClickListener = null;
	}
	
	/**
	 * This is the listener for the photo detail fragment item clicked
	 */
	public interface ILandingPhotoItemClickedListener {
		
		/**
		 * This is triggered on the image click
		 * 
		 * @param fromScreen
		 * @param sectionId
		 * @param photoId
		 * @param albumUrl
		 * @param albumPosition
		 */
		public void onPhotoLandingItemClicked(int fromScreen, int sectionId, int photoId, String albumUrl, int albumPosition);
	}

}
