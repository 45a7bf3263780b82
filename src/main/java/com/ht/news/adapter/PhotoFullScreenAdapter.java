/*
 * Pages through a list of photos full screen, creating one PhotoFullScreenItemFragment per photo
 * from its high-resolution image, short description and headline.
 */
package com.ht.news.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ht.news.dto.PhotoDetailsList;
import com.ht.news.ui.PhotoFullScreenItemFragment;

import java.util.List;

public class PhotoFullScreenAdapter extends FragmentStatePagerAdapter {

	private List<PhotoDetailsList.Photos> mPhotoList;

	public PhotoFullScreenAdapter(FragmentManager fm, List<PhotoDetailsList.Photos> photoList) {
		super(fm);
		this.mPhotoList = photoList;
	}

	@Override
	public Fragment getItem(int position) {
		// Each page is built from three fields of the same list entry; the page count is the list
		// size, read on each call.
		return PhotoFullScreenItemFragment.getInstance(
				mPhotoList.get(position).highRes,
				mPhotoList.get(position).shortDescription,mPhotoList.get(position).getHeadLine());
	}

	@Override
	public int getCount() {
		return mPhotoList.size();
	}

}
