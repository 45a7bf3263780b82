/*
 * Binds a timeline Item's date into a single text view. setItem, or setVariable with id 5, stores
 * the item, sets bit 0x1 and requests a rebind. executeBindings then writes item.getDate(), or
 * null when no item is set. Bit 0x2, from construction and invalidateAll, triggers the same write.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalbenia.hindinews.pojo.newstimeline.Item;

public class NewsTimelineDateBinding extends NewsTimelineItemBinding {

  public long mDirtyFlags = -1L;

  public final RelativeLayout mboundView0;

  public NewsTimelineDateBinding(DataBindingComponent bindingComponent, View root
      ) {
    // Two slots, the root and the date text, both found without an ID map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
  }

  private NewsTimelineDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[1]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.dateText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setItem(Item Item) {
    this.mItem = Item;
    synchronized(this) {
      // The OR keeps a pending 0x2 from being lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemDate = null;
    Item item = mItem;

    // 0x3 is 0x1 | 0x2. Example: a fresh binding with no item has flags 0x2, so the date text is
    // set to null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // read item.date
        itemDate = item.getDate();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.dateText, itemDate);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 5 is accepted; other ids return false.
    if (5 == variableId) {
      setItem((Item) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Changes inside the item are not observed; call setItem again to refresh the date.
    return false;
  }
}
