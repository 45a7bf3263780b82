/*
 * Binds the floating audio player's drag area, control view, action button and close button, found
 * through mapBindings as in the other bindings. Two public flags, nightMode and audioStory, feed
 * the binding. Each setter sets the single dirty bit and asks for a rebind, and executeBindings
 * clears the bit and paints the root's background from nightMode. The constructor calls
 * invalidateAll, so the first pass already sets a background.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.jalbenia.hindinews.R;

/**
 * Binding of tts_player_widget, the floating audio-story player: drag handle, player controls,
 * play/pause and close buttons. Night mode picks its background; audioStory says whether an
 * article's audio (rather than a short label) is loaded.
 */
public class TtsPlayerWidgetBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dragArea, 1);
        sViewsWithIds.put(R.id.playerControlView, 2);
        sViewsWithIds.put(R.id.actionButton, 3);
        sViewsWithIds.put(R.id.closeButton, 4);
    }

    public final View dragArea;
    public final PlayerControlView playerControlView;
    public final ImageView actionButton;
    public final ImageView closeButton;
    public boolean nightMode;
    public boolean audioStory;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs. After that, only bit 0x1 is ever set.
     */
    public long mDirtyFlags = -1L;

    public TtsPlayerWidgetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TtsPlayerWidgetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        dragArea = (View) bindings[1];
        playerControlView = (PlayerControlView) bindings[2];
        actionButton = (ImageView) bindings[3];
        closeButton = (ImageView) bindings[4];
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setter calls in a row can lead to a single background update.
        requestRebind();
    }

    public void setAudioStory(boolean audioStory) {
        this.audioStory = audioStory;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags before reading nightMode means a setter that runs during this
            // pass sets the bit again and asks for a new pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        // With nightMode true, ContextCompat resolves colorTtsWidgetNight to a color int for this
        // context. With nightMode false, it resolves colorTtsWidgetDay.
        getRoot().setBackgroundColor(ContextCompat.getColor(getRoot().getContext(),
                nightMode ? R.color.colorTtsWidgetNight : R.color.colorTtsWidgetDay));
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
