/*
 * Reacts to a radio selection by giving focus to the button that was just checked.
 */
package ch;

import android.widget.RadioGroup;

/**
 * Moves focus to the gender just chosen, away from a text field that may still hold it.
 */
public class GenderCheckListener implements RadioGroup.OnCheckedChangeListener {

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // -1 means the group was cleared, so there is no button to focus.
        if (checkedId != -1) {
            group.findViewById(checkedId).requestFocus();
        }
    }
}
