/*
 * Looks up the section screen's views once, at construction, and keeps them in final fields so
 * callers reach them without searching again. The superclass takes the binding component and the
 * root first.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalbenia.hindinews.R;

import databinding.ViewOnlyBinding;

/**
 * Binding of fragment_section as a bottom section uses it: its tabs, the city selector, the pager
 * of subsection pages and the ad slot.
 */
public class FragmentSectionBinding extends ViewOnlyBinding {
    public final TabLayout tabLayout;
    public final TextView citySelector;
    public final ViewPager2 viewPager;
    public final FrameLayout adContainer;

    /**
     * Each lookup searches the inflated root, and a field is null if the layout in use has no view
     * with that id.
     */
    public FragmentSectionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        tabLayout = root.findViewById(R.id.tab_layout);
        citySelector = root.findViewById(R.id.citySelector);
        viewPager = root.findViewById(R.id.subSectionPager);
        adContainer = root.findViewById(R.id.adContainer);
    }
}
