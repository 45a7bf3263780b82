/*
 * Builds the binding the way generated data-binding code does: a static table maps each view id to
 * a slot, mapBindings walks the layout once to fill an array of five slots, and the private
 * constructor casts slots one to four into typed fields. Nothing is bound, so every rebinding hook
 * is a no-op.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.jalbenia.hindinews.R;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Binding of activity_story_detail (the exp2 story pager): toolbar, story pager, page indicator and
 * banner; no bound values.
 */
public class ActivityStoryDetailBinding extends ViewDataBinding {

    /**
     * Each slot number here must match the index read in the private constructor; slot 0 is never
     * read by this class.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.pagerIndicator, 3);
        sViewsWithIds.put(R.id.adView, 4);
    }

    public final Toolbar toolbar;
    public final ViewPager2 viewPager;
    public final ScrollingPagerIndicator pagerIndicator;
    public final PublisherAdView adView;

    public ActivityStoryDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Passing 5 sizes the array for slots 0 to 4; a view missing from the layout leaves its
        // slot null, and the cast then yields a null field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityStoryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        toolbar = (Toolbar) bindings[1];
        viewPager = (ViewPager2) bindings[2];
        pagerIndicator = (ScrollingPagerIndicator) bindings[3];
        adView = (PublisherAdView) bindings[4];
        // Tagging the root with this binding lets data binding's lookup by view return this
        // object.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, so executePendingBindings has nothing to run.
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
