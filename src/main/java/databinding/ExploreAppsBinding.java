/*
 * Looks up the three app tiles once in the constructor and binds no values, leaving taps and
 * contents to the holder of the binding.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.jalbenia.hindinews.R;

/** Binding of fragment_explore_apps: one tile for each of the other apps. */
public class ExploreAppsBinding extends ViewOnlyBinding {
    public final LinearLayout htAppView;
    public final LinearLayout lmAppView;
    public final LinearLayout healthshotAppView;

    public ExploreAppsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        htAppView = root.findViewById(R.id.htAppView);
        lmAppView = root.findViewById(R.id.lmAppView);
        // A tile id missing from the layout leaves its field null.
        healthshotAppView = root.findViewById(R.id.healthshotAppView);
    }
}
