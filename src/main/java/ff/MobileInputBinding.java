/*
 * Looks up the label and the e-mail-or-mobile text field inside the included layout's root, on top
 * of whatever ContactInput binds from the same root.
 */
package ff;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalbenia.hindinews.R;

import databinding.ContactInput;

/**
 * include_email_or_mobile as the profile editor includes it for the mobile number.
 */
public class MobileInputBinding extends ContactInput {

    public final TextView label;
    public final EditText input;

    public MobileInputBinding(View root) {
        super(root);
        this.label = root.findViewById(R.id.input_label);
        this.input = root.findViewById(R.id.email_or_mobile_et);
    }
}
