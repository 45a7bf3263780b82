/*
 * Resolves a layout id to a binding constructor for a few screens, and checks that the inflated
 * root carries the matching layout tag. The static block fills two tables through put: FACTORIES
 * from layout id to constructor, and LAYOUT_IDS from tag string back to layout id. getDataBinder
 * uses both tables and getLayoutId uses only the tag table. Multi-root layouts, variable names and
 * dependencies are answered with null or an empty list.
 */
package databinding;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalbenia.hindinews.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps the layouts of the newer screens (state chooser, bottom sections, onboarding, explore apps)
 * to their bindings. A layout's root carries the tag "layout/NAME_0", as the app's own mapper expects.
 */
public class ScreensBinderMapper extends DataBinderMapper {

    interface Factory {
        ViewDataBinding create(DataBindingComponent component, View root);
    }

    static final SparseArray<Factory> FACTORIES = new SparseArray<>();
    static final Map<String, Integer> LAYOUT_IDS = new HashMap<>();

    static {
        put(R.layout.activity_state, "activity_state", ActivityStateBinding::new);
        put(R.layout.fragment_select_state, "fragment_select_state", FragmentSelectStateBinding::new);
        put(R.layout.fragment_city_dialog, "fragment_city_dialog", FragmentCityDialogBinding::new);
        put(R.layout.fragment_section, "fragment_section", bindings.FragmentSectionBinding::new);
        put(R.layout.activity_onboarding, "activity_onboarding", OnboardingBinding::new);
        put(R.layout.fragment_explore_apps, "fragment_explore_apps", ExploreAppsBinding::new);
    }

    /**
     * Registers both directions at once, so a layout id is in FACTORIES exactly when its tag is in
     * LAYOUT_IDS. For example, activity_onboarding yields the tag "layout/activity_onboarding_0".
     */
    static void put(int layoutId, String name, Factory factory) {
        FACTORIES.put(layoutId, factory);
        LAYOUT_IDS.put("layout/" + name + "_0", layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Factory factory = FACTORIES.get(layoutId);
        // Null means the layout is not one of these screens, and it is returned before the view's
        // tag is even read.
        if (factory == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag must map back to the same layout id. A root inflated from a different layout, or
        // a tag missing from the table, fails here before the factory runs.
        if (!Integer.valueOf(layoutId).equals(LAYOUT_IDS.get(tag))) {
            throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
        return factory.create(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer id = tag == null ? null : LAYOUT_IDS.get(tag);
        // An unknown or null tag gives 0 rather than null.
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
