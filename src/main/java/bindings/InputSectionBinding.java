/*
 * Finds the label and the e-mail-or-mobile field of the included input block inside the given
 * root, after the superclass has taken that root.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalbenia.hindinews.R;

import databinding.ContactInput;

/**
 * include_email_or_mobile as the link-contact screen includes it.
 */
public class InputSectionBinding extends ContactInput {

    public final TextView label;
    public final EditText inputField;

    public InputSectionBinding(View root) {
        super(root);
        this.label = root.findViewById(R.id.input_label);
        this.inputField = root.findViewById(R.id.email_or_mobile_et);
    }
}
