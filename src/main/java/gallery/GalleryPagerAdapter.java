/*
 * Supplies one page per photo to a RecyclerView-based pager. onCreateViewHolder inflates
 * item_gallery_photo and PhotoHolder caches its three views; onBindViewHolder then picks the best
 * available image URL and fills in the caption and the counter. The list and the start offset are
 * fixed at construction.
 */
package gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ImageLoader;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.photo.PhotoDetailItemPojo;

import java.util.ArrayList;

/**
 * Full-screen pages of a photo list for a ViewPager2: the photo, its caption and "n / total",
 * numbered from startPosition + 1.
 */
public class GalleryPagerAdapter extends RecyclerView.Adapter<GalleryPagerAdapter.PhotoHolder> {

    public final Activity activity;
    public final ArrayList<PhotoDetailItemPojo> photos;
    public final int startPosition;

    public GalleryPagerAdapter(Activity activity, ArrayList<PhotoDetailItemPojo> photos, int startPosition) {
        this.activity = activity;
        this.photos = photos;
        this.startPosition = startPosition;
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(activity).inflate(R.layout.item_gallery_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        PhotoDetailItemPojo photo = photos.get(position);
        String image = photo.getWallpaperLarge();
        // Falls back from the large wallpaper to the high-res image and then to the thumbnail; the
        // thumbnail is used even if it too is null or empty.
        if (image == null || image.isEmpty()) {
            image = photo.getHighRes() != null && !photo.getHighRes().isEmpty() ? photo.getHighRes() : photo.getThumbImage();
        }
        ImageLoader.loadImage(holder.photo, image, null);
        holder.caption.setText(photo.getHeadLine());
        // The counter adds startPosition to the page index: with startPosition 3, the first page
        // (position 0) shows "4 / total", where total is this list's size.
        holder.count.setText((startPosition + position + 1) + " / " + photos.size());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero pages instead of failing.
        return photos == null ? 0 : photos.size();
    }

    public static class PhotoHolder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final TextView caption;
        final TextView count;

        PhotoHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.galleryPhoto);
            caption = view.findViewById(R.id.galleryCaption);
            count = view.findViewById(R.id.galleryCount);
        }
    }
}
