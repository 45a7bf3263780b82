/*
 * Keeps the bottom section's pager on the tab the user picks. Only selection matters, so unselect
 * and reselect do nothing.
 */
package tabs;

import com.google.android.material.tabs.TabLayout;
import com.jalbenia.hindinews.ui.section.fragment.BottomSectionFragment;

/**
 * A tapped tab moves the bottom section's pager to its page at once, without the scroll
 * animation, as the fragment's other jumps do.
 */
public class TabSelectionListener implements TabLayout.OnTabSelectedListener {
    public final BottomSectionFragment fragment;

    public TabSelectionListener(BottomSectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Skips the jump when the pager is already on that page, as when a swipe on the pager
        // selected the tab.
        if (fragment.binding.viewPager.getCurrentItem() != tab.getPosition()) {
            // false makes the jump immediate, so the pages between the old and new tab are not
            // scrolled through.
            fragment.binding.viewPager.setCurrentItem(tab.getPosition(), false);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
