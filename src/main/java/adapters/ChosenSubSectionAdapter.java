/*
 * Feeds a ViewPager2 with one SectionItemFragment per page. When the subsection list has entries,
 * each position maps to the subsection at that index; otherwise a single page shows the section
 * itself. getItemCount and createFragment branch on the same hasSubSections test, so the page
 * count and the pages agree; a null section with no subsections gives zero pages.
 */
package adapters;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.jalbenia.hindinews.pojo.config.Section;
import com.jalbenia.hindinews.pojo.config.SubSection;
import com.jalbenia.hindinews.ui.section.fragment.BottomSectionFragment;
import com.jalbenia.hindinews.ui.section.fragment.SectionItemFragment;

import java.util.ArrayList;

/**
 * The pages of a bottom section: one section feed page per subsection (per chosen city for the
 * city section), or the section's own feed as its only page when it has no subsections.
 */
public class ChosenSubSectionAdapter extends FragmentStateAdapter {
    public final ArrayList<SubSection> subSections;
    public final BottomSectionFragment bottomSectionFragment;
    public final ViewPager2 viewPager;
    public final Section section;
    public final Context context;

    public ChosenSubSectionAdapter(Fragment host, ArrayList<SubSection> subSections,
                                   BottomSectionFragment bottomSectionFragment, ViewPager2 viewPager,
                                   Section section, Context context) {
        super(host);
        this.subSections = subSections;
        this.bottomSectionFragment = bottomSectionFragment;
        this.viewPager = viewPager;
        this.section = section;
        this.context = context;
    }

    public final boolean hasSubSections() {
        return subSections != null && !subSections.isEmpty();
    }

    @Override
    public Fragment createFragment(int position) {
        Section page = section;
        if (hasSubSections()) {
            // The page is a new Section carrying only the subsection's names, feed URL, HTML
            // fields and id; every other field keeps Section's default rather than the parent
            // section's value.
            SubSection subSection = subSections.get(position);
            page = new Section();
            page.setDisplayName(subSection.getDisplayName());
            page.setDisplayNameEnglish(subSection.getDisplayNameEnglish());
            page.setFeedURL(subSection.getFeedURL());
            page.setDisplayHtml(subSection.getDisplayHtml());
            page.setDisplayHtmlurl(subSection.getDisplayHtmlurl());
            page.setSectionID(subSection.getSectionID());
        }
        // The page reaches the fragment only through its arguments under the key section, so
        // Section must be Parcelable; without subsections the position is ignored and the shared
        // section object is passed.
        Bundle args = new Bundle();
        args.putParcelable("section", page);
        Fragment fragment = new SectionItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        if (hasSubSections()) {
            return subSections.size();
        }
        return section != null ? 1 : 0;
    }
}
