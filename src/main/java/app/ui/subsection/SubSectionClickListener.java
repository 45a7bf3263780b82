/*
 * Click handler for a sub-section tab. Each tab's view id is its index in subSections. A click
 * marks the clicked tab active and the others inactive, hides the list behind a progress bar, and
 * stores the sub-section's HTML display settings on the fragment. It then asks the view model to
 * load that feed and logs a page view.
 */
package app.ui.subsection;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.util.AnalyticsLogger;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.SubSection;
import com.jalbenia.hindinews.ui.section.fragment.SectionItemFragment;

import java.util.ArrayList;

public class SubSectionClickListener implements View.OnClickListener {
    public final ArrayList subSections;
    public final SectionItemFragment fragment;
    public final TextView tabView;
    public final Activity activity;
    public final String sectionName;

    public SubSectionClickListener(final SectionItemFragment fragment, final ArrayList subSections,
                                   final TextView tabView, final Activity activity, final String sectionName) {
        this.fragment = fragment;
        this.subSections = subSections;
        this.tabView = tabView;
        this.activity = activity;
        this.sectionName = sectionName;
    }

    @Override
    public void onClick(final View v) {

        // The view id is used directly as the list index, so tabs must have ids 0 to size minus 1,
        // or the get calls below throw IndexOutOfBoundsException.
        this.fragment.selectedSubsectionIndex = v.getId();
        for (int i = 0; i < this.subSections.size(); i++) {
            if (v.getId() == i) {
                // The active style goes on the tabView this listener was built with, not on v, so
                // each tab needs its own listener.
                tabView.setBackgroundResource(R.drawable.subsection_top_bg);
                tabView.setTextColor(activity.getResources().getColor(R.color.sub_section_text_selector_active_color));
            } else {
                // Every other index must have a TextView with that id in subsectionContainer, or
                // this lookup returns null.
                final TextView tabIView = this.fragment.subsectionContainer.findViewById(i);
                tabIView.setBackgroundColor(Color.TRANSPARENT);
                final TextView txtView = this.fragment.subsectionContainer.findViewById(i);
                txtView.setTextColor(activity.getResources().getColor(R.color.sub_section_text_selector_non_active_color));
            }
            // The loading state stays until the new feed is shown; setting it on each pass has the
            // same effect as setting it once.
            this.fragment.recyclerView.setVisibility(View.GONE);
            this.fragment.progressBar.setVisibility(View.VISIBLE);
        }
        this.fragment.displayHtmlMode = ((SubSection) this.subSections.get(v.getId())).getDisplayHtml();
        // A missing URL is stored as an empty string, so the fragment never holds null here.
        this.fragment.displayHtmlUrl = ((SubSection) this.subSections.get(v.getId())).getDisplayHtmlurl() != null ?
                ((SubSection) this.subSections.get(v.getId())).getDisplayHtmlurl() : "";
        this.fragment.viewModel.loadSection(((SubSection) this.subSections.get(v.getId())).getFeedURL());
        // The logged path has the form "/sectionName/displayName" of the clicked sub-section.
        AnalyticsLogger.logPageView(this.fragment.getActivity(),
                "/" + this.sectionName + "/" + ((SubSection) this.subSections.get(v.getId())).getDisplayName());
    }
}
