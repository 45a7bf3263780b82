/*
 * Holds the edit-profile views: for each of name, e-mail, phone and gender a row view, its text
 * and its edit icon, plus the password icon and a divider. Its bindViews writes nothing, so
 * rebinding never overwrites what callers set on these views, and setLocale stores a value without
 * scheduling a rebind.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbenia.hindinews.R;

/**
 * fragment_edit_profile: one row each for name, e-mail, phone and gender with its edit icon, and
 * the change-password icon.
 */
public class EditProfileBinding extends BoundLayout {

    /**
     * Each row's three views are looked up separately, so a caller can hide the whole row or
     * change only its text or its icon.
     */
    public final View nameRow;
    public final TextView nameText;
    public final ImageView imgViewName;
    public final View emailRow;
    public final TextView emailText;
    public final ImageView imgViewEmail;
    public final View phoneRow;
    public final TextView phoneText;
    public final ImageView imgViewPhone;
    public final View genderRow;
    public final TextView genderText;
    public final ImageView imgViewGender;
    public final ImageView imgViewPassword;
    public final View dividerView;
    public String locale;

    public EditProfileBinding(Object component, View root) {
        super(component, root);
        nameRow = root.findViewById(R.id.nameRow);
        nameText = root.findViewById(R.id.nameText);
        imgViewName = root.findViewById(R.id.imgViewName);
        emailRow = root.findViewById(R.id.emailRow);
        emailText = root.findViewById(R.id.emailText);
        imgViewEmail = root.findViewById(R.id.imgViewEmail);
        phoneRow = root.findViewById(R.id.phoneRow);
        phoneText = root.findViewById(R.id.phoneText);
        imgViewPhone = root.findViewById(R.id.imgViewPhone);
        genderRow = root.findViewById(R.id.genderRow);
        genderText = root.findViewById(R.id.genderText);
        imgViewGender = root.findViewById(R.id.imgViewGender);
        imgViewPassword = root.findViewById(R.id.imgViewPassword);
        // Ids missing from the layout leave the matching field null.
        dividerView = root.findViewById(R.id.dividerView);
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    @Override
    protected void bindViews() {
    }
}
