/*
 * RecyclerView adapter that binds each photo to a data-bound gallery row showing its image and a
 * numbered caption. Only the photo list is kept from the constructor; context, clickable and
 * blockItem are ignored. Rows are always created as PhotoItemViewHolder, so the type check in
 * binding always passes.
 */
package app.news.detail;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GalleryItemBinding;
import app.util.AppConstants;
import app.util.ImageLoader;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.pojo.photo.PhotoDetailItemPojo;

import java.util.ArrayList;

public class PhotoRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<PhotoDetailItemPojo> photos;

    public PhotoRecyclerAdapter(Context context, ArrayList<PhotoDetailItemPojo> photos, boolean clickable, final BlockItem blockItem) {
        this.photos = photos;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Every holder from onCreateViewHolder has this type, so this branch always runs.
        if (holder instanceof PhotoItemViewHolder) {


            ((PhotoItemViewHolder) holder).binding.setPhotoDetail(photos.get(position));
            // The counter is one-based. For example, position 2 in a list of 5 gives "3/5".
            String pos=position+1+"/"+photos.size();
            SpannableString spanString=new SpannableString(pos +" "+photos.get(position).getShortDescription());
            // Only the counter prefix is coloured: with "3/5", the span covers characters 0 to 3.
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            spanString.setSpan(new ForegroundColorSpan(Color.parseColor("#b5221c")),0,pos.length(),33);
            ((PhotoItemViewHolder) holder).binding.txt_caption.setText(spanString, TextView.BufferType.SPANNABLE);

            ImageLoader.loadImage(((PhotoItemViewHolder) holder).binding.img_gallery_item, photos.get(position).getWallpaperLarge(), AppConstants.textSizeLabels[0]);
        }
    }

    /**
     * viewType is ignored; every row inflates item_photo_view, whose binding class must be
     * GalleryItemBinding for the cast to hold.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        GalleryItemBinding binding =
                (GalleryItemBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_photo_view, parent, false);
        return new PhotoItemViewHolder(binding);
    }

    /**
     * Keeps the row's binding so onBindViewHolder can reach its views without lookups.
     */
    public class PhotoItemViewHolder extends RecyclerView.ViewHolder {
        public GalleryItemBinding binding;

        public PhotoItemViewHolder(GalleryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
