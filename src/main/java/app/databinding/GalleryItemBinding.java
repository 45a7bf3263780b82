/*
 * Abstract binding for a gallery item that keeps its image and caption views;
 * GalleryItemBindingImpl supplies them from the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalbenia.hindinews.pojo.photo.PhotoDetailItemPojo;

public abstract class GalleryItemBinding
        extends ViewDataBinding
{

  public final ImageView img_gallery_item;
  public final TextView txt_caption;

  /**
   * imgGalleryItem goes to img_gallery_item and caption to txt_caption.
   */
  public GalleryItemBinding(Object component, View view, int index,  ImageView imgGalleryItem, TextView caption)
  {
    super(component, view, index);

    this.img_gallery_item = imgGalleryItem;
    this.txt_caption = caption;
  }

  public abstract void setPhotoDetail(PhotoDetailItemPojo paramPhotoDetailItemPojo);
}
