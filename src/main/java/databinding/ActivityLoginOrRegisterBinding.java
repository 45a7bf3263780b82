/*
 * Finds the toolbar and title once, then on each rebind sets the title to the account string when
 * isLoggedIn is true and to the sign-in string otherwise.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jalbenia.hindinews.R;

/**
 * activity_login_or_register: the toolbar with its title over the sign-in navigation host.
 */
public class ActivityLoginOrRegisterBinding extends BoundLayout {

    public final Toolbar toolbar;
    public final TextView titleText;
    public boolean isLoggedIn;

    public ActivityLoginOrRegisterBinding(Object component, View root) {
        super(component, root);
        toolbar = root.findViewById(R.id.toolbar);
        titleText = root.findViewById(R.id.titleText);
    }

    public void setIsLoggedIn(boolean isLoggedIn) {
        this.isLoggedIn = isLoggedIn;
        // invalidateAll only schedules bindViews, so the title follows the flag on the next rebind
        // rather than at once.
        invalidateAll();
    }

    @Override
    protected void bindViews() {
        titleText.setText(isLoggedIn ? R.string.sso_my_account : R.string.sso_sign_in);
    }
}
