/*
 * Walks the e-mail and mobile sign-up and sign-in flows of LoginOrRegisterActivity screen by
 * screen against a StubServerProcess, which writes every OTP it issues to target/stub-server.log
 * as "OTP <contact> <code>". lastOtp reads the newest code for a contact from that log, so the
 * tests type the codes the server really issued. The @Before method only starts the server and
 * runs the splash; open() builds the sign-in activity and checks the screen it starts on. The
 * helpers build on one another: requestOtp, verifyOtp, signUp, signUpAndLogOut, passwordScreen.
 * Every step that reaches the server is followed by an await on the destination or a toast,
 * because replies arrive asynchronously.
 */
package com.jalbenia.hindinews.ui.sso;

import static com.jalbenia.hindinews.AppStartTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.StubServerProcess;
import com.jalbenia.hindinews.ui.sso.createPassword.CreatePasswordFragment;
import com.jalbenia.hindinews.ui.sso.forgotPassword.ForgotPasswordFragment;
import com.jalbenia.hindinews.ui.sso.login.LoginFragment;
import com.jalbenia.hindinews.ui.sso.loginregister.LoginOrRegisterActivity;
import com.jalbenia.hindinews.ui.sso.loginregister.LoginOrRegisterFragment;
import com.jalbenia.hindinews.ui.sso.profile.UserProfileFragment;
import com.jalbenia.hindinews.ui.sso.register.RegisterFragment;
import com.jalbenia.hindinews.ui.sso.validateotp.ValidateOtpFragment;
import com.jalbenia.hindinews.ui.splash.SplashActivity;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sign-in against the stub server, screen by screen as a user goes: the e-mail, the OTP the server
 * issued (read from its log), the password, the profile, logout, and the forgotten password.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * The part before the '@' is what the profile is expected to show as the name of a user who
     * signed up without giving one.
     */
    private static final String EMAIL = "new.reader@mail.example";
    /**
     * Set on the create-password screen during sign-up and typed again to sign in after logout.
     */
    private static final String PASSWORD = "Reader#2024";

    private StubServerProcess server;
    private LoginOrRegisterActivity activity;

    @Before
    public void startServerAndFetchTheConfig() throws Exception {
        server = new StubServerProcess().start();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aNewEmailSignsUpWithTheIssuedOtpAndThenTheProfileShowsTheUser() throws Exception {
        signUp();
        // Skipping the mobile number ends the sign-up by finishing the activity, which is checked
        // without waiting.
        assertTrue(activity.isFinishing());

        // A new activity now starts on the profile instead of the e-mail screen, because the user
        // is signed in.
        UserProfileFragment profile = (UserProfileFragment) open(R.id.userProfileFragment);
        assertEquals("new.reader", profile.binding.tvName.getText().toString());
        assertEquals(EMAIL, profile.binding.tvEmail.getText().toString());
    }

    @Test
    public void aWrongOtpShowsTheServersErrorAndStaysOnTheOtpScreen() throws Exception {
        ValidateOtpFragment otp = requestOtp();
        // Any code other than the logged one must be rejected with the server's message while the
        // OTP screen stays shown.
        enter(otp.binding.otpEditText, "000000");
        otp.binding.verifyBtn.performClick();
        await(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.validateOtpFragment, activity.getCurrentDestinationId());
    }

    @Test
    public void afterLogoutTheEmailAndItsPasswordSignInAgainAndAWrongPasswordIsRefused() throws Exception {
        signUpAndLogOut();
        // The same LoginFragment instance takes the wrong password and then the right one, so the
        // refusal must leave the screen in place.
        LoginFragment login = passwordScreen();
        enter(login.binding.passwordInput, "Wrong#2024");
        login.binding.continueButton.performClick();
        await(() -> "Invalid password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.loginFragment, activity.getCurrentDestinationId());

        enter(login.binding.passwordInput, PASSWORD);
        login.binding.continueButton.performClick();
        await(() -> activity.getCurrentDestinationId() == R.id.userProfileFragment);
        assertEquals("new.reader", ((UserProfileFragment) current()).binding.tvName.getText().toString());
    }

    @Test
    public void aForgottenPasswordIsReplacedThroughAnOtpAndTheNewOneSignsIn() throws Exception {
        signUpAndLogOut();
        LoginFragment login = passwordScreen();
        // The forgot-password link first sends an OTP; only a verified code leads on to the screen
        // where the new password is set.
        login.binding.forgotPasswordText.performClick();
        await(() -> activity.getCurrentDestinationId() == R.id.validateOtpFragment);
        verifyOtp((ValidateOtpFragment) current());
        await(() -> activity.getCurrentDestinationId() == R.id.forgotPasswordFragment);

        ForgotPasswordFragment forgot = (ForgotPasswordFragment) current();
        enter(forgot.binding.passwordInput, "Changed#2025");
        enter(forgot.binding.confirmPasswordInput, "Changed#2025");
        forgot.binding.continueButton.performClick();
        // Setting the new password returns to the password screen, where the old password no
        // longer has to be typed; the new one signs in.
        await(() -> activity.getCurrentDestinationId() == R.id.loginFragment);

        LoginFragment again = (LoginFragment) current();
        enter(again.binding.passwordInput, "Changed#2025");
        again.binding.continueButton.performClick();
        await(() -> activity.getCurrentDestinationId() == R.id.userProfileFragment);
    }

    @Test
    public void aSignedUpUserSignsInWithAnOtpInsteadOfThePassword() throws Exception {
        signUpAndLogOut();
        // The generate-OTP link signs an existing user in with a code instead of the password;
        // verifying it finishes the activity with the success toast.
        passwordScreen().binding.generateOtpText.performClick();
        await(() -> activity.getCurrentDestinationId() == R.id.validateOtpFragment);
        verifyOtp((ValidateOtpFragment) current());
        await(activity::isFinishing);
        assertEquals("Login successful", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterThirtySecondsANewOtpCanBeSentAndOnlyTheNewOneIsAccepted() throws Exception {
        ValidateOtpFragment otp = requestOtp();
        // Resending is disabled while the countdown runs; idling the paused main looper for 31
        // seconds runs the countdown's scheduled steps past 30 seconds, which enables the link.
        assertFalse(otp.binding.resendOtpTv.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(otp.binding.resendOtpTv.isEnabled());
        // The first code is read before the resend, because lastOtp always returns the newest
        // logged code and would give the resent one afterwards.
        String first = lastOtp(EMAIL);
        otp.binding.resendOtpTv.performClick();
        await(() -> "OTP sent".equals(ShadowToast.getTextOfLatestToast()));
        // Sending a new code disables the link again, so the countdown restarts.
        assertFalse(otp.binding.resendOtpTv.isEnabled());

        // The code issued first must be refused once a newer one exists, and the newest code then
        // leads on to creating a password.
        enter(otp.binding.otpEditText, first);
        otp.binding.verifyBtn.performClick();
        await(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        verifyOtp(otp);
        await(() -> activity.getCurrentDestinationId() == R.id.createPasswordFragment);
    }

    @Test
    public void aMobileNumberOfThePickedCountryIsSentTheOtp() throws Exception {
        LoginOrRegisterFragment first = (LoginOrRegisterFragment) open(R.id.loginRegisterFragment);
        first.binding.emailOrMobileLayout.countryCode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Finds the list row of the country by its label; if no row matched, the scan would run
        // past the end of the list and getItemAtPosition would fail before the loop ended.
        int uk = 0;
        while (!picker.getListView().getItemAtPosition(uk).toString().startsWith("United Kingdom")) {
            uk++;
        }
        // Clicking the row by position with no view behaves like a tap on the item and closes the
        // picker with that country chosen.
        picker.getListView().performItemClick(null, uk, uk);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("+44", first.binding.emailOrMobileLayout.countryCode.getText().toString());

        enter(first.binding.emailOrMobileLayout.input, "7400123456");
        first.binding.continueBtn.performClick();
        await(() -> activity.getCurrentDestinationId() == R.id.validateOtpFragment);
        // The contact the server logs is the dial code's digits followed by the number, without
        // '+': "44" and "7400123456" give "447400123456"; the trailing space in the search keeps a
        // longer number sharing that prefix from matching.
        assertTrue(Files.readString(Path.of("target/stub-server.log")).contains("OTP 447400123456 "));
        assertTrue(((ValidateOtpFragment) current()).binding.messageTv.getText().toString().contains("+44 - 7400123456"));
    }

    @Test
    public void aNewAccountLinksAMobileNumberWithItsOtpInsteadOfSkipping() throws Exception {
        // A new account is taken through the OTP and the password; then, on the register screen, a
        // mobile number is added instead of skipped.
        verifyOtp(requestOtp());
        await(() -> activity.getCurrentDestinationId() == R.id.createPasswordFragment);
        CreatePasswordFragment create = (CreatePasswordFragment) current();
        enter(create.binding.passwordInput, PASSWORD);
        create.binding.continueButton.performClick();
        await(() -> activity.getCurrentDestinationId() == R.id.registerFragment);

        RegisterFragment link = (RegisterFragment) current();
        enter(link.binding.inputSection.inputField, "9876543210");
        link.binding.continueBtn.performClick();
        await(() -> activity.getCurrentDestinationId() == R.id.validateOtpFragment);
        // The number was typed without choosing a country, and the OTP is expected under "91"
        // followed by the ten digits; after it is verified, that same string is stored as the
        // user's phone number.
        verifyOtp((ValidateOtpFragment) current(), "919876543210");
        await(activity::isFinishing);
        assertEquals("919876543210", utils.StringUtils.getPreference(activity, "userPhoneNumber"));
    }

    /** Signs EMAIL up through the screens: OTP, password, then "skip" adding a mobile number. */
    private void signUp() throws Exception {
        verifyOtp(requestOtp());
        await(() -> activity.getCurrentDestinationId() == R.id.createPasswordFragment);
        CreatePasswordFragment create = (CreatePasswordFragment) current();
        enter(create.binding.passwordInput, PASSWORD);
        create.binding.continueButton.performClick();
        await(() -> activity.getCurrentDestinationId() == R.id.registerFragment);
        ((RegisterFragment) current()).binding.skipBtn.performClick();
    }

    private void signUpAndLogOut() throws Exception {
        signUp();
        UserProfileFragment profile = (UserProfileFragment) open(R.id.userProfileFragment);
        // Logout asks for confirmation in a dialog; only its positive button logs the user out and
        // brings back the e-mail screen.
        profile.binding.cvLogout.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> activity.getCurrentDestinationId() == R.id.loginRegisterFragment);
    }

    /**
     * EMAIL is not yet known to the server, so continuing from the e-mail screen goes to the OTP
     * screen.
     */
    private ValidateOtpFragment requestOtp() throws Exception {
        LoginOrRegisterFragment first = (LoginOrRegisterFragment) open(R.id.loginRegisterFragment);
        enter(first.binding.emailOrMobileLayout.input, EMAIL);
        first.binding.continueBtn.performClick();
        await(() -> activity.getCurrentDestinationId() == R.id.validateOtpFragment);
        return (ValidateOtpFragment) current();
    }

    /**
     * Uses current() instead of open(), so it must follow a flow that left the activity on the
     * e-mail screen, such as signUpAndLogOut; a known e-mail leads to the password screen instead
     * of the OTP screen.
     */
    private LoginFragment passwordScreen() throws Exception {
        LoginOrRegisterFragment first = (LoginOrRegisterFragment) current();
        enter(first.binding.emailOrMobileLayout.input, EMAIL);
        first.binding.continueBtn.performClick();
        await(() -> activity.getCurrentDestinationId() == R.id.loginFragment);
        return (LoginFragment) current();
    }

    private void verifyOtp(ValidateOtpFragment otp) throws Exception {
        verifyOtp(otp, EMAIL);
    }

    /** Types the code the stub server logged last for that e-mail or number and verifies it. */
    private void verifyOtp(ValidateOtpFragment otp, String contact) throws Exception {
        enter(otp.binding.otpEditText, lastOtp(contact));
        otp.binding.verifyBtn.performClick();
    }

    /**
     * Reads the whole log on every call and keeps the last matching line, so the newest code wins;
     * it returns null when the contact has no line. A line "OTP 447400123456 123456" yields
     * "123456", the text after the last space.
     */
    private static String lastOtp(String contact) throws Exception {
        String code = null;
        for (String line : Files.readAllLines(Path.of("target/stub-server.log"))) {
            if (line.startsWith("OTP " + contact + " ")) {
                code = line.substring(line.lastIndexOf(' ') + 1);
            }
        }
        return code;
    }

    /** Starts the sign-in activity and checks which screen it opens on. */
    private Fragment open(int destination) throws Exception {
        activity = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(destination, activity.getCurrentDestinationId());
        return current();
    }

    private Fragment current() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainFrameNavHostFragment);
        // The looper is idled so that pending fragment transactions commit before the primary
        // navigation fragment is read.
        shadowOf(Looper.getMainLooper()).idle();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void enter(EditText field, String text) {
        field.setText(text);
        // Runs any work the text change posted to the main looper before the next click reads the
        // field.
        shadowOf(Looper.getMainLooper()).idle();
    }

}
