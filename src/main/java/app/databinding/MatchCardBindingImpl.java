/*
 * Builds a match card binding from an inflated layout: every child view is found by id and handed
 * to CricketWidgetBinding, the root CardView is kept here, and the binding holds no variables, so
 * executeBindings only clears the dirty flag that construction and invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbenia.hindinews.R;

public class MatchCardBindingImpl
        extends CricketWidgetBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Ids map to slots 1 to 26; slot 0 is the card root, whose tag the constructor clears.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.llTopDetailsContainer, 1);
    sViewsWithIds.put(R.id.tvIPLHeading, 2);
    sViewsWithIds.put(R.id.tvMatchNumberVenue, 3);
    sViewsWithIds.put(R.id.ivMatchStatus, 4);
    sViewsWithIds.put(R.id.topDivider, 5);
    sViewsWithIds.put(R.id.tvTeamNameLeft, 6);
    sViewsWithIds.put(R.id.ivTeamLogoLeft, 7);
    sViewsWithIds.put(R.id.tvScoreLeft, 8);
    sViewsWithIds.put(R.id.tvOversLeft, 9);
    sViewsWithIds.put(R.id.tvBattingStatusLeft, 10);
    sViewsWithIds.put(R.id.llTeamASuperOverLayout, 11);
    sViewsWithIds.put(R.id.tvSuperOverScoreLeft, 12);
    sViewsWithIds.put(R.id.tvSuperOverOversLeft, 13);
    sViewsWithIds.put(R.id.tvTeamNameRight, 14);
    sViewsWithIds.put(R.id.ivTeamLogoRight, 15);
    sViewsWithIds.put(R.id.tvScoreRight, 16);
    sViewsWithIds.put(R.id.tvOversRight, 17);
    sViewsWithIds.put(R.id.tvBattingStatusRight, 18);
    sViewsWithIds.put(R.id.llTeamBSuperOverLayout, 19);
    sViewsWithIds.put(R.id.tvSuperOverScoreRight, 20);
    sViewsWithIds.put(R.id.tvSuperOverOversRight, 21);
    sViewsWithIds.put(R.id.tvMatchStatus, 22);
    sViewsWithIds.put(R.id.tvMatchEquation, 23);
    sViewsWithIds.put(R.id.llButtonContainer, 24);
    sViewsWithIds.put(R.id.tvPinScoreBtn, 25);
    sViewsWithIds.put(R.id.tvActionBtn, 26);
  }
  public final CardView mboundView0;
  /**
   * Only bit 0x1, the full-rebind bit, is ever set; -1 lasts until the constructor runs.
   */
  public long mDirtyFlags = -1L;
  public MatchCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 27 slots: the root plus the 26 mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private MatchCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the superclass parameter order, not slot order, starting 4, 7, 15, 24;
    // each cast must match the view type for that id, e.g. slot 5 topDivider is taken as a plain
    // View.
    super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[4], (ImageView) bindings[7], (ImageView) bindings[15], (LinearLayout) bindings[24], (LinearLayout) bindings[11], (LinearLayout) bindings[19], (ConstraintLayout) bindings[1], (View) bindings[5], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[23], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[20], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[14]
    );
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so DataBindingUtil.getBinding can find it.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
            mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings; with no variables the pass only resets the flag.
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
    // No observable fields are registered (the super call passes 0), so a field change never
    // dirties this binding.
    return false;
  }

  @Override
  public void executeBindings() {
    // Nothing is written to the views; clearing the flag ends the pending state.
    synchronized(this) {
            mDirtyFlags = 0;
    }
  }
}
