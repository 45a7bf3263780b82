/*
 * Turns an inflated match card view tree into a MatchCardBinding whose fields point at its 24
 * views. The static viewIdMap tells ViewDataBinding.mapBindings which slot of the bindings array
 * each layout id fills. The public constructor runs that lookup, and the private one casts the
 * slots into the superclass constructor, keeps the root as cardView and registers itself on the
 * root view. After that, the constructor and invalidateAll set a pending flag and request a
 * rebind, and executeBindings clears the flag under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import com.jalbenia.hindinews.R;

/**
 * Binds no data. It only maps the card layout's views and tracks one dirty flag.
 */
public class IplMatchCardBindingImpl extends MatchCardBinding {

    /**
     * Static and shared by all instances. It is filled once by the static block below, keyed by
     * view resource id, and each value is the slot that view takes in the bindings array.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Taken from slot 0, which no viewIdMap entry assigns. The other 23 views live in
     * MatchCardBinding's fields.
     */
    @NonNull
    public final CardView cardView;

    /**
     * All bits are set until the constructor narrows the value to 0x1. After that the only values
     * written are 0x1 and 0, so hasPendingBindings is true from creation until the first
     * executeBindings.
     */
    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        // Indices 1 to 23 are each used once in the constructor. A new view needs the next free
        // index, a larger slot count and a matching parameter in MatchCardBinding.
        viewIdMap.put(R.id.llTopDetailsContainer, 1);
        viewIdMap.put(R.id.tvCricketHeading, 2);
        viewIdMap.put(R.id.ivMatchStatus, 3);
        viewIdMap.put(R.id.tvIPLHeading, 4);
        viewIdMap.put(R.id.viewDivider, 5);
        viewIdMap.put(R.id.tvMatchNumber, 6);
        viewIdMap.put(R.id.tvTeamNameLeft, 7);
        viewIdMap.put(R.id.ivTeamLogoLeft, 8);
        viewIdMap.put(R.id.tvScoreLeft, 9);
        viewIdMap.put(R.id.tvOversLeft, 10);
        viewIdMap.put(R.id.tvBattingStatusLeft, 11);
        viewIdMap.put(R.id.tvSuperOverScoreLeft, 12);
        viewIdMap.put(R.id.tvTeamNameRight, 13);
        viewIdMap.put(R.id.ivTeamLogoRight, 14);
        viewIdMap.put(R.id.tvScoreRight, 15);
        viewIdMap.put(R.id.tvOversRight, 16);
        viewIdMap.put(R.id.tvBattingStatusRight, 17);
        viewIdMap.put(R.id.tvSuperOverScoreRight, 18);
        viewIdMap.put(R.id.tvMatchStatus, 19);
        viewIdMap.put(R.id.tvMatchEquation, 20);
        viewIdMap.put(R.id.llButtonContainer, 21);
        viewIdMap.put(R.id.tvPinScoreBtn, 22);
        viewIdMap.put(R.id.tvActionBtn, 23);
    }

    /**
     * The null argument means no included layouts are resolved. Only the ids in viewIdMap, plus
     * the root, end up in the array.
     */
    public IplMatchCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Slot count 24 is the highest index, 23, plus slot 0 for the card root.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 24, null, viewIdMap));
    }

    // Receives the views mapped from the layout, indexed as in viewIdMap.
    private IplMatchCardBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow MatchCardBinding's parameter order, not the index order, so the indices
        // look shuffled. The first argument is bindings[3] and the last is bindings[5].
        super(bindingComponent, view, 0
                , (AppCompatTextView) bindings[3]
                , (ImageView) bindings[8]
                , (ImageView) bindings[14]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[1]
                , (AppCompatTextView) bindings[23]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[17]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[22]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[15]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[13]
                ,(View) bindings[5]);
        // The root's tag is cleared only after mapBindings has read the tags. None of the child
        // views' tags are touched here.
        cardView = ((CardView) bindings[0]);
        cardView.setTag(null);

        // Stores this binding on the root under the data binding library's tag id, so code that
        // holds only the root view can get back to this object.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Leaves one pending bind. executeBindings() has nothing to set and only clears the flag.
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it inline, so the first pass
        // happens after construction returns.
        requestRebind();

    }


    /**
     * There are no views to write, so a bind pass only resets the flag to 0. Taking the lock keeps
     * the reset from racing invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * Reads the flag under the same lock that executeBindings and invalidateAll use, so it never
     * sees a partly written value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            return dirtyFlags != 0;
        }
    }

    /**
     * Sets the same 0x1 value the constructor leaves. The queued pass only clears it again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No variable field exists to store into. Every call returns true for any id and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * The constructor registers zero local fields, so no observable can call in here, and the
     * result is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
