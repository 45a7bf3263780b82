/*
 * Builds a binding whose only view is the root LinearLayout, stored as container; there are no
 * variables, so executeBindings only resets the dirty flag set at construction and by
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleLayoutBindingImpl
        extends SimpleLayoutBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No ids are mapped; mapBindings fills the single slot with the root.
   */
  private static final SparseIntArray sViewsWithIds = null;

  public long mDirtyFlags = -1L;

  public SimpleLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  /// 생성자
  private SimpleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
    );
    // Clears the layout tag on the root now that it has been found.
    this.container.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      // 0x1 is the only bit used and means full rebind.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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


  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    return variableSet;
  }


  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing makes hasPendingBindings false; no view is changed.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
