/*
 * A TabLayoutMediator calls onConfigureTab once for each pager page to label the tabs of a bottom
 * section.
 */
package strategies;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jalbenia.hindinews.ui.section.fragment.BottomSectionFragment;

/**
 * Names each tab of a bottom section after its subsection.
 */
public class TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final BottomSectionFragment fragment;

    public TabConfigStrategy(BottomSectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // The position indexes fragment.subSections directly, so that list must have an entry for
        // every page the pager holds.
        tab.setText(fragment.subSections.get(position).getDisplayName());
    }
}
