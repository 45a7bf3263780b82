/*
 * Binds a layout whose only tracked view is its root LinearLayout: construction tags the root with
 * this binding and requests a rebind, and executeBindings writes nothing but clears the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EmptyBindingImpl
        extends EmptyBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No ids to map, so mapBindings fills just slot 0 with the root.
   */
  private static final SparseIntArray sViewsWithIds = null;


  public long mDirtyFlags = -1L;

  public final LinearLayout mboundView0;

  /// 생성자
  public EmptyBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  /// 생성자
  private EmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      // 0x1 is the full-rebind bit; it is the only bit this binding uses.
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
    // Clearing the flag makes hasPendingBindings return false until invalidateAll sets it again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
