/*
 * Binds a Story to a comment row: the six views are taken from the inflated layout, setItem stores
 * the story and marks bit 0x1, and executeBindings writes the headline as title, the short
 * description rendered from HTML as description, and loads the thumbnail into the icon. Bit 0x4
 * requests a full rebind and is set at construction and by invalidateAll.
 */
package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.story.model.Story;
import app.util.CommonMethods;
import app.util.ImageLoader;

import com.jalbenia.hindinews.R;

public class CommentItemBindingImpl
        extends CommentItemBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static
  {
    // Only the type logo and delete button are found by id; slots 0 to 3 are the root, icon,
    // description and title, whose tags the constructor clears.
    sViewsWithIds.put(R.id.type_logo, 4);
    sViewsWithIds.put(R.id.image_button_delete, 5);
  }

  public CommentItemBindingImpl(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CommentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // Slot order here is 0, 5, 2, 3, 1, 4 to follow the superclass parameter order.
    super(bindingComponent, root, 0, (LinearLayout) bindings[0], (ImageButton) bindings[5], (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[4]);
    this.root.setTag(null);
    this.descriptionText.setTag(null);
    this.titleText.setTag(null);
    this.icon.setTag(null);
    // root here is the View parameter, not the field this.root.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    synchronized (this)
    {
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
    // 9 is the variable id this binding takes as the Story item; other ids return false.
    if (9 == variableId) {
      setItem((Story) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(Story Item)
  {
    this.mItem = Item;
    synchronized (this)
    {
      // Flags become 0x5 after construction, since 0x4 | 0x1 = 0x5.
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  public void executeBindings()
  {
    long dirtyFlags = 0L;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    String androidxDatabindingViewDataBindingSafeUnboxItemImage = null;
    String androidxDatabindingViewDataBindingSafeUnboxItemText = null;
    String androidxDatabindingViewDataBindingSafeUnboxItemDescription = null;

    String itemImage = null;
    Story Item = this.mItem;
    Spanned androidxDatabindingViewDataBindingSafeUnboxItemDescription1 = null;
    /// 0x1: item 변경, 0x4: 전체 다시 바인딩
    if ((dirtyFlags & 0x5) != 0L) {
      if (Item != null)
      {
        // Despite its name itemImage holds the short description, and thumbImage goes to the icon.
        itemImage = Item.shortDescription;
        androidxDatabindingViewDataBindingSafeUnboxItemImage = Item.thumbImage;
        androidxDatabindingViewDataBindingSafeUnboxItemText = Item.headLine;
      }
      // Runs even for a null Item, so orEmpty receives null at that point before Html.fromHtml.
      androidxDatabindingViewDataBindingSafeUnboxItemDescription = CommonMethods.orEmpty(itemImage);
      androidxDatabindingViewDataBindingSafeUnboxItemDescription1 = Html.fromHtml(androidxDatabindingViewDataBindingSafeUnboxItemDescription);
    }
    if ((dirtyFlags & 0x5) != 0L)
    {
      TextViewBindingAdapter.setText(this.descriptionText, androidxDatabindingViewDataBindingSafeUnboxItemDescription1);
      TextViewBindingAdapter.setText(this.titleText, androidxDatabindingViewDataBindingSafeUnboxItemText);

      // A null placeholder is passed, unlike the block item rows.
      ImageLoader.loadImage(this.icon, androidxDatabindingViewDataBindingSafeUnboxItemImage, null);
    }
  }

}
