/*
 * ViewPager adapter that shows one page per photo, each holding a single image loaded from the
 * photo's large wallpaper URL. Each page is a freshly inflated pager_item layout, added to the
 * container in instantiateItem and removed again in destroyItem. When clickable is set, tapping an
 * image opens PhotoDetailActivity with the whole photo list, the tapped position and details from
 * blockItem. The host context must then be a StoryDetailActivity, which receives the result under
 * request code 101.
 */
package app.news.detail;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.util.AppConstants;
import app.util.ImageLoader;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.pojo.photo.PhotoDetailItemPojo;
import com.jalbenia.hindinews.ui.storydetail.PhotoDetailActivity;
import com.jalbenia.hindinews.ui.storydetail.fragment.StoryDetailActivity;

import java.util.ArrayList;

public class PhotoPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public Context context;
    public ArrayList<PhotoDetailItemPojo> photos;
    public LayoutInflater inflater;
    public boolean clickable;
    public BlockItem blockItem;

    /**
     * The inflater is taken from the given context once and reused for every page.
     */
    public PhotoPagerAdapter(Context context, ArrayList<PhotoDetailItemPojo> photos, boolean clickable, final BlockItem blockItem) {
        this.context = context;
        this.photos = photos;
        this.clickable = clickable;
        this.blockItem = blockItem;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Page objects are the inflated pager_item roots. They are cast to LinearLayout here and
        // in isViewFromObject, so that layout's root must be a LinearLayout.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getCount() {
        // One page per photo; photos must be non-null.
        return photos.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = this.inflater.inflate(R.layout.pager_item, container, false);
        ImageView imageView = view.findViewById(R.id.img_gallery_item);
        // Without clickable, images get no listener and taps do nothing.
        if (clickable) {
            imageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(PhotoPagerAdapter.this.context, PhotoDetailActivity.class);
                    // The full list and the index are passed so the detail screen can start on the
                    // tapped photo.
                    intent.putParcelableArrayListExtra("list", PhotoPagerAdapter.this.photos);
                    intent.putExtra("position", position);
                    intent.putExtra("item", blockItem);
                    // The "item" extra is always put, even when null; id, websiteUrl and title are
                    // added only when a block item exists.
                    if (blockItem != null) {
                        intent.putExtra("id", blockItem.getItemId());
                        intent.putExtra("websiteUrl", blockItem.getWebsiteURL());
                        intent.putExtra("title", blockItem.getHeadLine());
                    }
                    ((StoryDetailActivity) PhotoPagerAdapter.this.context).startActivityForResult(intent, 101);

                }
            });
        }
        ImageLoader.loadImage(imageView, this.photos.get(position).getWallpaperLarge(), AppConstants.textSizeLabels[0]);
        // The page must be in the container before it is returned; destroyItem removes this same
        // view.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((LinearLayout) object);
    }
}
