/*
 * Adds the label to ContactInput and exposes the edit field as input; input looks up the same id
 * as the base's private field, so both refer to one EditText.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalbenia.hindinews.R;

/**
 * include_email_or_mobile as the sign-in, password and profile screens include it.
 */
public class EmailOrMobileInputBinding extends ContactInput {

    public final EditText input;
    public final TextView inputLabel;

    public EmailOrMobileInputBinding(View root) {
        super(root);
        this.input = root.findViewById(R.id.email_or_mobile_et);
        this.inputLabel = root.findViewById(R.id.input_label);
    }
}
