/*
 * Holds the views of a layout that has a RecyclerView, a RelativeLayout with a banner ad view, and
 * a root RelativeLayout. It binds no values to them. The constructor maps the views by id into an
 * array and passes slots 1 to 3 to the superclass. It keeps slot 0 as the root, stores itself on
 * the view and asks for a first rebind. dirtyFlags is guarded by the instance lock. The
 * constructor and invalidateAll set it, executeBindings clears it, and hasPendingBindings reports
 * whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

import com.jalbenia.hindinews.R;
import com.huawei.hms.ads.banner.BannerView;

public class DetailAdsBinding extends BannerListBinding {

    /**
     * Maps each layout id to its slot in the array that mapBindings fills, so the constructor can
     * cast each slot to the right view type.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @NonNull
    public final RelativeLayout rootLayout;

    public long dirtyFlags = 0xffffffffffffffffL;

    static {
        viewIdMap.put(R.id.detail_recycler, 1);
        viewIdMap.put(R.id.ads_layout, 2);
        viewIdMap.put(R.id.ad_view, 3);
    }

    public DetailAdsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Four slots hold indices 0 to 3: the root at 0 plus the three ids in viewIdMap.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    // Receives the views mapped from the layout, indexed as in viewIdMap.
    private DetailAdsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (BannerView) bindings[3]
                , (RelativeLayout) bindings[2]
                , (RecyclerView) bindings[1]
        );
        rootLayout = ((RelativeLayout) bindings[0]);
        rootLayout.setTag(null);

        // Registers this binding on the root view under the data binding tag, so it can be looked
        // up from the view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Replaces the all-ones initializer, so hasPendingBindings() reports a pending bind until executeBindings() clears
            // it.
            dirtyFlags = 0x1L;
        }
        requestRebind();

    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flags, because no view values are bound here.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so a field change never asks for a rebind.
        return false;
    }
}
