/*
 * mapBindings fills an array of views by slot, and the constructor picks them out. A single dirty
 * bit in mDirtyFlags tracks the title. The setters mark that bit and request a rebind.
 * executeBindings clears the bit and writes the title into toolbarTitle.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbenia.hindinews.R;

/**
 * Binding of activity_topic_tags, the list screen shared by topic tags and the RFU / similar
 * stories list. Its one bound value is the toolbar title: the tag name or the list's title,
 * whichever was set last.
 */
public class ActivityTopicTagsBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the array that mapBindings returns. Slot 0 is not read
        // here.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbarTitle, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.progressView, 5);
        sViewsWithIds.put(R.id.adContainer, 6);
    }

    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final View progressView;
    public final FrameLayout adContainer;
    public String title;
    public long mDirtyFlags = -1L;

    public ActivityTopicTagsBinding(DataBindingComponent bindingComponent, View root) {
        // 7 is the array size: slots 1 to 6 from sViewsWithIds, plus slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityTopicTagsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0);
        toolbar = (Toolbar) bindings[1];
        toolbarTitle = (TextView) bindings[2];
        recyclerView = (RecyclerView) bindings[3];
        progressBar = (ProgressBar) bindings[4];
        progressView = (View) bindings[5];
        adContainer = (FrameLayout) bindings[6];
        // Tagging the root lets the data binding library find this binding from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the title dirty so the first binding pass writes it. A title never set shows as
        // empty text.
        invalidateAll();
    }

    public void setTopicTagName(String topicTagName) {
        setTitle(topicTagName);
    }

    /**
     * setTopicTagName and setTitle share this field, so the last call wins: setTopicTagName("X")
     * followed by setTitle("Y") shows Y.
     */
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before the text is set. A setter call that arrives in between
            // marks them dirty again and gets its own pass.
            mDirtyFlags = 0;
        }
        toolbarTitle.setText(title);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is accepted by id; the title can be set only through the setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
