/*
 * Drives LoginOrRegisterActivity against a StubServerProcess. A social sign-in is fed in directly
 * through performSocialLogin with a SocialPojo built by google(), so no provider SDK runs, and the
 * Google and Facebook buttons are exercised only on their failure path. The @Before method starts
 * the server, runs SplashActivity until it starts its next activity, and then builds the sign-in
 * activity. Tests that need a signed-in user call signIn(), which builds a fresh activity that
 * opens on the profile. current() finds the visible screen as the nav host's primary navigation
 * fragment.
 */
package com.jalbenia.hindinews.ui.sso;

import static com.jalbenia.hindinews.AppStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.StubServerProcess;
import com.jalbenia.hindinews.pojo.config.Config;
import com.jalbenia.hindinews.pojo.config.SsoLoginTypes;
import com.jalbenia.hindinews.pojo.sso.SocialPojo;
import com.jalbenia.hindinews.ui.favorite.FavouriteActivity;
import com.jalbenia.hindinews.ui.splash.SplashActivity;
import com.jalbenia.hindinews.ui.sso.editProfile.EditProfileFragment;
import com.jalbenia.hindinews.ui.sso.loginregister.LoginOrRegisterActivity;
import com.jalbenia.hindinews.ui.sso.loginregister.LoginOrRegisterFragment;
import com.jalbenia.hindinews.ui.sso.noEmail.NoEmailActivity;
import com.jalbenia.hindinews.ui.sso.profile.UserProfileFragment;
import com.jalbenia.hindinews.ui.sso.resetPassword.ResetPasswordFragment;
import com.jalbenia.hindinews.ui.sso.updateProfile.UpdateProfileFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import utils.PreferenceStore;
import utils.StringUtils;

/**
 * A social sign-in as the provider hands it over, the providers' error paths here (no Google or
 * Facebook servers), and the profile editors of the user it signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndSocialTest {
    private StubServerProcess server;
    private LoginOrRegisterActivity activity;

    @Before
    public void startServerAndFetchTheConfig() throws Exception {
        // The server is started before the splash, so the splash's requests have something to
        // reach.
        server = new StubServerProcess().start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash starting its next activity marks the end of its start-up; the sign-in
        // activity is built only after that.
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        activity = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
        // Idling the main looper lets the navigation graph settle on its start destination before
        // a test reads current().
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aGoogleAccountSignsInWithThePayloadsNameAndEmail() throws Exception {
        // The server call is asynchronous, so the test polls for the success toast instead of
        // asserting right after the call.
        activity.performSocialLogin(SsoLoginTypes.GOOGLE.code, google("asha@mail.example"));
        await(() -> "Login successful".equals(ShadowToast.getTextOfLatestToast()));

        // The request payload the view model built carries "G" as the source for the Google login
        // type code.
        assertEquals("G", activity.viewModel.payload.getString("source"));
        assertTrue(PreferenceStore.getBoolean(activity, "isUserLogin"));
        // The sign-in is recorded in three places: the PreferenceStore flag, the "LoginData"
        // preferences holding the e-mail, and the user name, which joins the payload's first and
        // last name with a space.
        assertEquals("asha@mail.example", activity.getSharedPreferences("LoginData", Context.MODE_PRIVATE).getString("userEmail", null));
        assertEquals("Asha Verma", StringUtils.getPreference(activity, "userName"));
    }

    @Test
    public void anAccountWithoutEmailOpensTheNoEmailScreenInsteadOfSigningIn() {
        // A null e-mail sends the user to NoEmailActivity instead of signing in;
        // getNextStartedActivity takes that intent off the shadow's list, so it is read only once.
        activity.performSocialLogin(SsoLoginTypes.FACEBOOK.code, google(null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NoEmailActivity.class.getName(), next.getComponent().getClassName());

        // The screen is built from the intent the sign-in activity started, so it gets the same
        // extras, and its action button is expected to finish it.
        NoEmailActivity noEmail = Robolectric.buildActivity(NoEmailActivity.class, next).setup().get();
        noEmail.binding.actionButton.performClick();
        assertTrue(noEmail.isFinishing());
    }

    @Test
    public void googleAndFacebookFailAsOfflineWithTheLoginError() {
        LoginOrRegisterFragment first = (LoginOrRegisterFragment) current();
        first.binding.googleBtn.performClick();
        // The Google button starts an activity for a result with request code 9001; handing back
        // RESULT_CANCELED with an empty intent plays a user who backs out, which must end in the
        // failure toast.
        assertEquals(9001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_CANCELED, new Intent());
        assertEquals("Login Failed...", ShadowToast.getTextOfLatestToast());

        // Clearing the toasts keeps the Facebook assertion from passing on the Google failure
        // toast left from the step above.
        ShadowToast.reset();
        first.binding.facebookBtn.performClick();
        // Asserted right after the click with no await, so the Facebook failure toast is shown
        // synchronously.
        assertEquals("Login Failed...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theProfileOpensTheSavedArticlesAndTheTermsPage() throws Exception {
        signIn();
        UserProfileFragment profile = (UserProfileFragment) current();
        // The saved-articles card leaves the sign-in activity: it starts FavouriteActivity and
        // passes the app config as a parcelable under "key_app_config".
        profile.binding.cvSavedArticles.performClick();
        Intent saved = shadowOf(activity).getNextStartedActivity();
        assertEquals(FavouriteActivity.class.getName(), saved.getComponent().getClassName());
        assertTrue(saved.getParcelableExtra("key_app_config") instanceof Config);

        // The terms card stays inside the navigation graph, so the looper is idled before the
        // destination and its "web_url" argument are checked.
        profile.binding.cvTermsOfUse.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.ssoSettingWebPageFragment, activity.getCurrentDestinationId());
        assertEquals("https://www.newsportal.example/static/apptermsofuse", current().requireArguments().getString("web_url"));
    }

    @Test
    public void theNameIsEditedOnTheServerAndShownByEditProfile() throws Exception {
        // Each screen change in this flow follows a click or a server reply, so every step waits
        // for the destination before it casts current().
        signIn();
        ((UserProfileFragment) current()).binding.btnEditProfile.performClick();
        await(() -> activity.getCurrentDestinationId() == R.id.editProfileFragment);
        EditProfileFragment edit = (EditProfileFragment) current();
        assertEquals("Asha Verma", edit.binding.nameText.getText().toString());

        edit.binding.imgViewName.performClick();
        await(() -> activity.getCurrentDestinationId() == R.id.updateProfileFragment);
        UpdateProfileFragment update = (UpdateProfileFragment) current();
        assertEquals("Asha Verma", update.binding.nameEditText.getText().toString());
        // The saved name must come back on the edit-profile screen after the save, which shows the
        // name the edit produced and not the one from sign-in.
        update.binding.nameEditText.setText("Asha Rani Verma");
        update.binding.saveButton.performClick();
        await(() -> activity.getCurrentDestinationId() == R.id.editProfileFragment);
        assertEquals("Asha Rani Verma", ((EditProfileFragment) current()).binding.nameText.getText().toString());
    }

    @Test
    public void aWrongCurrentPasswordIsRefusedByTheChangePasswordScreen() throws Exception {
        signIn();
        ((UserProfileFragment) current()).binding.btnEditProfile.performClick();
        await(() -> activity.getCurrentDestinationId() == R.id.editProfileFragment);
        ((EditProfileFragment) current()).binding.imgViewPassword.performClick();
        await(() -> activity.getCurrentDestinationId() == R.id.resetPasswordFragment);

        ResetPasswordFragment reset = (ResetPasswordFragment) current();
        // This account was signed in through Google and was never given this value as its
        // password, so the server must refuse it and the app must stay on the change-password
        // screen.
        reset.binding.etOldPassword.setText("Guess#2024");
        reset.binding.etNewPassword.setText("Better#2025");
        reset.binding.etRepeatPassword.setText("Better#2025");
        reset.binding.submitBtn.performClick();
        await(() -> "Current password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.resetPasswordFragment, activity.getCurrentDestinationId());
    }

    /** Signs in with a Google account (the server creates the user) and opens the profile. */
    private void signIn() throws Exception {
        // Waits only for the login flag, because the old activity is replaced at once by a fresh
        // one.
        activity.performSocialLogin(SsoLoginTypes.GOOGLE.code, google("asha@mail.example"));
        await(() -> PreferenceStore.getBoolean(activity, "isUserLogin"));
        // A fresh activity is built on purpose: with the user logged in, its start destination
        // must be the profile, which the assertion below checks.
        activity = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.userProfileFragment, activity.getCurrentDestinationId());
    }

    /**
     * Builds the payload a provider would hand over, with a fixed provider id and names; the
     * e-mail may be null to drive the no-email path, and the user name asserted elsewhere is the
     * first and last name joined.
     */
    private static SocialPojo google(String email) {
        SocialPojo pojo = new SocialPojo();
        pojo.setSocialType("GOOGLE");
        pojo.setProviderId("1001");
        pojo.setFirstName("Asha");
        pojo.setLastName("Verma");
        pojo.setEmail(email);
        return pojo;
    }

    private Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainFrameNavHostFragment);
        // The looper is idled after the host is found so that pending fragment transactions
        // commit; without it the previous screen could still be the primary navigation fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

}
