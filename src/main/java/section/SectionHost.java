/*
 * Links an embedded state chooser to the section screens around it. Both fragment fields are null
 * until a host assigns them. onCitySaved does nothing unless a subclass overrides it.
 */
package section;

import com.jalbenia.hindinews.ui.section.fragment.BottomSectionFragment;
import com.jalbenia.hindinews.ui.section.fragment.SectionFragment;

/**
 * What an embedded state chooser reports to: the section screen whose tabs follow the saved city
 * list, and the host that closes the chooser once the list is saved.
 */
public class SectionHost {
    public SectionFragment sectionFragment;
    public BottomSectionFragment bottomSectionFragment;

    /**
     * Called after an embedded chooser saved the list; a host that shows the chooser overrides it.
     */
    public void onCitySaved() {
    }
}
