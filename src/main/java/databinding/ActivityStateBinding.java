/*
 * Looks up the toolbar, its title, the content column and the frame that hosts one fragment, once,
 * in the constructor; it binds no values and leaves the binding plumbing to ViewOnlyBinding.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.jalbenia.hindinews.R;

/**
 * Binding of activity_state: a toolbar over a frame that hosts one fragment (the state chooser or
 * the native cricket screen).
 */
public class ActivityStateBinding extends ViewOnlyBinding {
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final LinearLayout contentLayout;
    public final FrameLayout frameLayout;

    public ActivityStateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        toolbar = root.findViewById(R.id.toolbar);
        toolbarTitle = root.findViewById(R.id.toolbarTitle);
        contentLayout = root.findViewById(R.id.contentLayout);
        // An id absent from the layout leaves its field null instead of failing here, so the
        // layout must contain all four ids.
        frameLayout = root.findViewById(R.id.frameLayout);
    }
}
