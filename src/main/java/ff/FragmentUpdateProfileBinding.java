/*
 * Binds the update-profile screen by looking its views up once and redrawing them from three
 * inputs: the connection state, the contact model and a gender value. setConnected, setModel and
 * setGender each store their input and call the base class's invalidateAll. bindViews is the
 * override that applies the inputs to the views. setHandler only stores the listener that the
 * country-picker tap reads.
 */
package ff;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.models.EmailOrMobileModel;

import databinding.BoundLayout;

import ph.CountryPickerListener;

/**
 * fragment_update_profile: one field group at a time (name, e-mail, mobile with its OTP, password,
 * gender), cancel and save; the offline line shows when there is no connection.
 */
public class FragmentUpdateProfileBinding extends BoundLayout {

    public final TextView titleText;
    public final TextView offlineText;
    public final View nameLayout;
    public final EditText nameEditText;
    public final View emailLayout;
    public final EditText emailEditText;
    public final View mobileLayout;
    public final MobileInputBinding mobileInclude;
    public final EditText mobileEditText;
    public final View otpLayout;
    public final View passwordLayout;
    public final EditText currentPasswordEditText;
    public final EditText newPasswordEditText;
    public final EditText confirmPasswordEditText;
    public final View genderLayout;
    public final RadioGroup genderRadioGroup;
    public final Button cancelButton;
    public final Button saveButton;
    public boolean connected;
    public EmailOrMobileModel model;
    public CountryPickerListener handler;
    public String gender;

    public FragmentUpdateProfileBinding(Object component, View root) {
        super(component, root);
        titleText = root.findViewById(R.id.titleText);
        offlineText = root.findViewById(R.id.offlineText);
        nameLayout = root.findViewById(R.id.nameLayout);
        nameEditText = root.findViewById(R.id.editTextName);
        emailLayout = root.findViewById(R.id.emailLayout);
        emailEditText = root.findViewById(R.id.editTextEmail);
        mobileLayout = root.findViewById(R.id.mobileLayout);
        // The mobile include is wrapped in its own MobileInputBinding, which gets the model in
        // bindViews and reports country taps through onCountryClick.
        mobileInclude = new MobileInputBinding(root.findViewById(R.id.mobileInclude));
        mobileEditText = root.findViewById(R.id.editTextMobile);
        otpLayout = root.findViewById(R.id.otpLayout);
        passwordLayout = root.findViewById(R.id.passwordLayout);
        currentPasswordEditText = root.findViewById(R.id.editTextCurrentPassword);
        newPasswordEditText = root.findViewById(R.id.editTextNewPassword);
        confirmPasswordEditText = root.findViewById(R.id.editTextConfirmNewPassword);
        genderLayout = root.findViewById(R.id.genderLayout);
        genderRadioGroup = root.findViewById(R.id.genderRadioGroup);
        cancelButton = root.findViewById(R.id.btnCancel);
        saveButton = root.findViewById(R.id.btnSave);
        // The lambda reads handler when the tap happens, not now, so setHandler may be called
        // after construction. Until a handler is set, a tap does nothing.
        mobileInclude.onCountryClick = () -> {
            if (handler != null) {
                handler.showCountriesDialog();
            }
        };
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
        invalidateAll();
    }

    public void setModel(EmailOrMobileModel model) {
        this.model = model;
        observe(model);
        invalidateAll();
    }

    public void setHandler(CountryPickerListener handler) {
        // No redraw is requested here because bindViews never reads handler; only the
        // country-click lambda does.
        this.handler = handler;
    }

    /** Checks the radio button of a stored gender code or label (M, F, Male, Female ...). */
    public void setGender(String gender) {
        this.gender = gender;
        invalidateAll();
    }

    @Override
    protected void bindViews() {
        // The offline line shows exactly when connected is false, which is also its value before
        // setConnected is first called.
        show(offlineText, !connected);
        mobileInclude.bind(model);
        // A null gender leaves whichever button is already checked as it is.
        if (gender != null) {
            // The code is trimmed and both sides are upper-cased, so " m " and "Male" compare as
            // "M" and "MALE".
            String code = gender.trim().toUpperCase();
            for (int i = 0; i < genderRadioGroup.getChildCount(); i++) {
                // Every child of the group must be a RadioButton, or this cast throws.
                RadioButton button = (RadioButton) genderRadioGroup.getChildAt(i);
                String label = button.getText().toString().toUpperCase();
                // A full label match counts for any button. A one-letter code also matches by
                // first letter, but only on the first two buttons, so "M" checks a Male button at
                // index 0 or 1 and never a later button whose label starts with M.
                if (label.equals(code) || (code.length() == 1 && i < 2 && label.startsWith(code))) {
                    // The loop does not stop at a match. If several buttons match, the last one
                    // checked stays checked, since a RadioGroup keeps only one checked button.
                    genderRadioGroup.check(button.getId());
                }
            }
        }
    }
}
