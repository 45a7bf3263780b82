/*
 * Finds the profile screen's views in the root when the binding is built and exposes them as final
 * fields for the fragment to fill in and wire up.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.jalbenia.hindinews.R;

import databinding.BoundLayout;

/**
 * fragment_user_profile: the user's initial, name and contact, edit profile, and the saved
 * articles, terms, privacy and logout rows.
 */
public class FragmentUserProfileBinding extends BoundLayout {

    public final TextView tvInitial;
    public final TextView tvName;
    public final TextView tvEmail;
    public final Button btnEditProfile;
    /**
     * The rows are typed as plain View, so callers reach only View methods, such as click
     * listeners, without a cast.
     */
    public final View cvSavedArticles;
    public final View cvTermsOfUse;
    public final View cvPrivacyPolicy;
    public final View cvLogout;

    public FragmentUserProfileBinding(Object component, View root) {
        super(component, root);
        tvInitial = root.findViewById(R.id.tvInitial);
        tvName = root.findViewById(R.id.tvName);
        tvEmail = root.findViewById(R.id.tvEmail);
        btnEditProfile = root.findViewById(R.id.btnEditProfile);
        cvSavedArticles = root.findViewById(R.id.cvSavedArticles);
        cvTermsOfUse = root.findViewById(R.id.cvTermsOfUse);
        cvPrivacyPolicy = root.findViewById(R.id.cvPrivacyPolicy);
        cvLogout = root.findViewById(R.id.cvLogout);
    }

    /**
     * Has no work to do, because every field is already assigned in the constructor.
     */
    @Override
    protected void bindViews() {
    }
}
