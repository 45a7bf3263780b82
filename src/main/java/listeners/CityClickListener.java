/*
 * Opens StateActivity from the fragment and passes the current section's display name and feed URL
 * as the "sectionName" and "sectionFeedUrl" extras.
 */
package listeners;

import android.content.Intent;
import android.view.View;

import com.jalbenia.hindinews.ui.section.fragment.BottomSectionFragment;
import com.jalbenia.hindinews.ui.state.StateActivity;

/**
 * The city selector of the city section: opens the state chooser over the section's state list
 * (its sectionUrl).
 * The bottom section rebuilds its pages from the saved city list when it resumes. The id is the one
 * the compiler's lambda group gave this listener; the city selector uses 3.
 */
public class CityClickListener implements View.OnClickListener {
    public final int id;
    public final BottomSectionFragment fragment;

    public CityClickListener(int id, BottomSectionFragment fragment) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // fragment.getActivity() is null once the fragment is detached, and building the intent
        // then fails, so clicks must arrive while it is attached.
        Intent intent = new Intent(fragment.getActivity(), StateActivity.class);
        // fragment.section must be set before any click, because both extras read it.
        intent.putExtra("sectionName", fragment.section.getDisplayName());
        intent.putExtra("sectionFeedUrl", fragment.section.getSectionUrl());
        fragment.startActivity(intent);
    }
}
