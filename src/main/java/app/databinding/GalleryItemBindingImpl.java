/*
 * Builds the gallery item binding from an inflated layout: the image and caption are found by id,
 * the root ConstraintLayout by tag, and executeBindings only clears the dirty flags since nothing
 * is written into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.photo.PhotoDetailItemPojo;

public class GalleryItemBindingImpl
        extends GalleryItemBinding
{

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Image at slot 1 and caption at slot 2, matching the casts in the constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static
  {
    sViewsWithIds.put(R.id.img_gallery_item, 1);
    sViewsWithIds.put(R.id.txt_caption, 2);
  }

  public long mDirtyFlags = -1L;

  public final ConstraintLayout mboundView0;

  public GalleryItemBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    // Three slots: the root plus the two mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private GalleryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
    this.mboundView0 = ((ConstraintLayout) bindings[0]);
    this.mboundView0.setTag(null);

    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    synchronized (this)
    {
      // 4 marks a full rebind here, the only bit this binding sets.
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }

  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }

  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable)
  {
    boolean variableSet = true;
    return variableSet;
  }

  public void setPhotoDetail(PhotoDetailItemPojo PhotoDetail) {}

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  public void executeBindings()
  {
    // Nothing is bound, so clearing the flags is the whole pass and hasPendingBindings turns
    // false.
    synchronized (this)
    {
      this.mDirtyFlags = 0L;
    }
  }
}
