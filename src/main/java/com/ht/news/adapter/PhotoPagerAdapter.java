/*
 * Supplies ViewPager pages, each showing one photo from a shared list, with its high-resolution
 * URL loaded through the shared image loader. The first constructor gets a click callback by
 * casting the context to OnPhotoPagerItemClicked, and it keeps a BaseItem that is handed back on
 * every click. The second constructor stores a gesture listener, a full-screen flag and the
 * context instead, and leaves the click callback null. The pager calls instantiateItem to inflate
 * and attach a page and destroyItem to detach it. isViewFromObject works because the page view
 * itself is the key that instantiateItem returns.
 */
package com.ht.news.adapter;

import android.content.Context;
import androidx.viewpager.widget.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.customViews.TwoLevelDoubleTapZoomNetworkImageView;
import com.android.volley.toolbox.NetworkImageView;
import com.ht.news.R;
import com.ht.news.dto.BaseItem;
import com.ht.news.dto.PhotoDetailsList;
import com.ht.news.utils.Constants;
import com.ht.news.utils.ImageCacheManager;

import java.util.List;

public class PhotoPagerAdapter extends PagerAdapter implements Constants.KeyConstants, Constants.NetworkImageViewType {

    private Context mContext;
    private List<PhotoDetailsList.Photos> mPhotoList;
    private OnPhotoPagerItemClicked mPagerItemClick;
    private TwoLevelDoubleTapZoomNetworkImageView.OnGestureDetectListener mOnGestureDetectListener;
    private int mNetworkImageViewType;
    private boolean mIsFullScreen = false;
    private BaseItem mBaseItem;


    public PhotoPagerAdapter(Context context, List<PhotoDetailsList.Photos> photoList, int viewNetworkImageViewType, BaseItem baseItem) {
        this.mPhotoList = photoList;
        // The cast means the context passed here must implement OnPhotoPagerItemClicked, or
        // construction throws ClassCastException.
        this.mPagerItemClick = (OnPhotoPagerItemClicked) context;
        this.mNetworkImageViewType = viewNetworkImageViewType;
        this.mBaseItem = baseItem;
    }

    public PhotoPagerAdapter(TwoLevelDoubleTapZoomNetworkImageView.OnGestureDetectListener onGestureDetectListener,
                             List<PhotoDetailsList.Photos> photoList, int networkImageViewType, boolean isFullScreen, Context context) {
        this.mOnGestureDetectListener = onGestureDetectListener;
        this.mPhotoList = photoList;
        this.mNetworkImageViewType = networkImageViewType;
        this.mIsFullScreen = isFullScreen;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        // The page count reads the list directly, so the list must be non-null, and the pager must
        // be notified through notifyDataSetChanged after the list changes.
        return mPhotoList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View photoDetailsPagerView = null;
        // Only the photo details image type (1) gets a page view
        if (mNetworkImageViewType == 1) {
            photoDetailsPagerView = inflater.inflate(R.layout.photo_pager_details_layout, container, false);
            // A null highRes leaves the image unset rather than loading a URL.
            if (mPhotoList.get(position).highRes != null) {
                ((NetworkImageView) photoDetailsPagerView).setImageUrl(mPhotoList.get(position).highRes, ImageCacheManager.INSTANCE.getImageLoader());
            }
            photoDetailsPagerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adapters built with the second constructor have no callback, so clicks on
                    // their pages do nothing.
                    if (mPagerItemClick != null) {
                        mPagerItemClick.onPhotoPagerClicked(position, mBaseItem);
                    }
                }
            });
        }
        container.addView(photoDetailsPagerView);
        return photoDetailsPagerView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnPhotoPagerItemClicked {
        public void onPhotoPagerClicked(int position, BaseItem baseItem);
    }
}
