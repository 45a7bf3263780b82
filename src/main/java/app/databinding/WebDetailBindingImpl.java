/*
 * Builds the web detail binding from an inflated layout: nine views are found by id and passed to
 * WebDetailBinding, the root LinearLayout is kept as mboundView0, and with no variables
 * executeBindings only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.util.VideoEnabledWebView;

public class WebDetailBindingImpl
        extends WebDetailBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids map to slots 1 to 9; slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.layoutHomeToolbar, 3);
    sViewsWithIds.put(R.id.layoutDetailToolbar, 4);
    sViewsWithIds.put(R.id.webView, 5);
    sViewsWithIds.put(R.id.nonVideoLayout, 6);
    sViewsWithIds.put(R.id.videoWebView, 7);
    sViewsWithIds.put(R.id.videoLayout, 8);
    sViewsWithIds.put(R.id.progress_bar, 9);
  }

  public long mDirtyFlags = -1L;

  public final LinearLayout mboundView0;

  public WebDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Ten slots: the root plus nine mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private WebDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 (layoutDetailToolbar) goes before slot 3 (layoutHomeToolbar) to match the superclass
    // parameter order.
    super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1], (RelativeLayout) bindings[4], (RelativeLayout) bindings[3], (RelativeLayout) bindings[6], (ProgressBar) bindings[9], (Toolbar) bindings[2], (RelativeLayout) bindings[8], (VideoEnabledWebView) bindings[7], (WebView) bindings[5]
    );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root for DataBindingUtil.getBinding.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
      // 0x1 is the full-rebind bit and the only one used.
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

  /**
   * With 0 observed fields passed to super, no field change ever marks this binding dirty.
   */
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No view is written; clearing the flag ends the pending state reported by hasPendingBindings.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
