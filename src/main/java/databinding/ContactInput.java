/*
 * Wraps the included e-mail or mobile row: the constructor wires the text watcher and the
 * dialling-code tap once, and bind copies an EmailOrMobileModel into the views on each rebind of
 * the owning binding. Edits flow back through setInput only when they differ from model.input.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.models.EmailOrMobileModel;

/**
 * The included e-mail or mobile field (include_email_or_mobile) bound to an EmailOrMobileModel:
 * the typed text goes into the model, the model's country shows as the dialling code (tapping it
 * runs onCountryClick), its error flag shows the error line and its enabled flag locks the field.
 */
public abstract class ContactInput {

    public final View root;
    public final TextView countryCode;
    public final TextView errorText;
    private final EditText field;
    private EmailOrMobileModel model;
    public Runnable onCountryClick;

    protected ContactInput(View root) {
        this.root = root;
        this.field = root.findViewById(R.id.email_or_mobile_et);
        this.countryCode = root.findViewById(R.id.country_code);
        this.errorText = root.findViewById(R.id.error_text);
        BoundLayout.onTextChanged(field, text -> {
            // Comparing with model.input stops the echo of bind's own setText from calling
            // setInput again.
            if (model != null && !text.equals(model.input)) {
                model.setInput(text);
            }
        });
        countryCode.setOnClickListener(v -> {
            // Read at tap time, so the owner can assign onCountryClick after construction.
            if (onCountryClick != null) {
                onCountryClick.run();
            }
        });
    }

    public void bind(EmailOrMobileModel model) {
        this.model = model;
        if (model == null) {
            // A null model detaches the watcher's target but leaves the views showing their last
            // values.
            return;
        }
        BoundLayout.setText(field, model.input);
        field.setEnabled(model.enabled);
        // Shown only for a non-email field with a known country; an EMAIL field hides it even when
        // a country is set.
        BoundLayout.show(countryCode, model.fieldType != EmailOrMobileModel.FieldType.EMAIL && model.country != null);
        if (model.country != null) {
            countryCode.setText(model.country.dialCode);
        }
        BoundLayout.show(errorText, model.showError);
    }
}
