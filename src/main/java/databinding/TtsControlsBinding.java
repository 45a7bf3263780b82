/*
 * Exposes the views of the text-to-speech player's control strip as typed fields: the play, pause,
 * fast-forward and rewind buttons, a position text, a label and the time bar. As in the other
 * mapped bindings, mapBindings walks the root once into an array, and the private constructor
 * casts each slot. No variables exist, so the binding callbacks do nothing and report nothing
 * pending.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.jalbenia.hindinews.R;

/**
 * Binding of tts_controls, the floating player's control layout (its root is controlLayout):
 * play, pause, seek buttons, time bar, position text and label; no bound values.
 */
public class TtsControlsBinding extends ViewDataBinding {

    /**
     * Indexes 1 to 7 must match the casts in the private constructor. Adding a view means adding a
     * new index here, a matching cast, and raising the count 8 that is passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.exo_play, 1);
        sViewsWithIds.put(R.id.exo_pause, 2);
        sViewsWithIds.put(R.id.exo_ffwd, 3);
        sViewsWithIds.put(R.id.exo_rew, 4);
        sViewsWithIds.put(R.id.ttsPosition, 5);
        sViewsWithIds.put(R.id.ttsLabel, 6);
        sViewsWithIds.put(R.id.exo_progress, 7);
    }

    public final ImageButton playButton;
    public final ImageButton pauseButton;
    public final ImageButton forwardButton;
    public final ImageButton rewindButton;
    public final TextView positionText;
    public final TextView labelText;
    public final DefaultTimeBar timeBar;

    public TtsControlsBinding(DataBindingComponent bindingComponent, View root) {
        // The array length 8 covers indexes 0 to 7, and index 0 is never read.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private TtsControlsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        playButton = (ImageButton) bindings[1];
        pauseButton = (ImageButton) bindings[2];
        forwardButton = (ImageButton) bindings[3];
        rewindButton = (ImageButton) bindings[4];
        positionText = (TextView) bindings[5];
        labelText = (TextView) bindings[6];
        timeBar = (DefaultTimeBar) bindings[7];
        // Tagging the root with this binding under the library's dataBinding id lets the library
        // return this binding for the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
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
