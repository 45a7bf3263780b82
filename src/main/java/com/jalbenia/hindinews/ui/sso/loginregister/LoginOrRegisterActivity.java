/*
 * Runs the sign-in and registration flow. onCreate parses the stored config into a
 * SocialLoginViewModel and starts the sso navigation graph on the profile screen or the
 * login/register screen, depending on the isUserLogin flag. It also wires the toolbar, toasts and
 * a SocialLoginHelper. Provider results arrive in onActivityResult, which for Google fills a
 * SocialPojo and hands it to GoogleLoginTask. performSocialLogin builds a JSON payload, signs out
 * a connected Google client and posts the payload to the secured social-login endpoint.
 * onSocialLoginResponse stores the user, logs analytics and leaves through onBackPressed, whose
 * screen rules also drive updateToolbarForDestination.
 */
package com.jalbenia.hindinews.ui.sso.loginregister;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import com.comscore.Analytics;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.Config;
import com.jalbenia.hindinews.pojo.config.SsoLoginTypes;
import com.jalbenia.hindinews.pojo.sso.Message;
import com.jalbenia.hindinews.pojo.sso.SocialPojo;
import com.jalbenia.hindinews.pojo.sso.SocialResponsePojo;
import com.jalbenia.hindinews.ui.sso.noEmail.NoEmailActivity;

import dagger.android.support.DaggerAppCompatActivity;

import databinding.ActivityLoginOrRegisterBinding;

import json.GsonParser;

import com.google.android.gms.common.api.GoogleApiClient;

import javax.inject.Inject;

import livedata.LiveDataObserver;

import helpers.AnalyticsLogger;
import helpers.AppAnalytics;
import helpers.FirebaseEventLogger;
import utils.KeyboardUtils;
import utils.LoginHelper;
import utils.PreferenceStore;
import utils.ScreenTracker;
import utils.StringUtils;
import app.util.ViewModelFactory;

import org.json.JSONException;
import org.json.JSONObject;

import repository.SocialLoginCallback;

import social.GoogleLoginState;
import social.GoogleLoginTask;
import social.LoginError;
import social.LoginErrorListener;
import social.SocialLoginHelper;
import social.SocialSessionReset;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import listeners.SocialLoginResultObserver;

import socialauth.SocialLoginViewModel;

import profileviewmodel.ProfileViewModel;

import app.network.di.ApiService;

import logging.ErrorLogger;

import ph.ToastHelper;

/**
 * Implements LoginErrorListener because SocialLoginHelper is built with this activity as both
 * arguments, and the Google failure branch of onActivityResult casts the stored listener back to
 * this class to call onLoginError.
 */
public class LoginOrRegisterActivity extends DaggerAppCompatActivity implements LoginErrorListener {

    /**
     * Returned by getCurrentDestinationId when there is no controller or current destination, so
     * it never equals the destination ids compared against it.
     */
    public static final int UNSET_VALUE = 0;

    public ActivityLoginOrRegisterBinding binding;
    /**
     * Created in onCreate. The fragment's social buttons set its loginType before calling start(),
     * and onActivityResult routes provider results by that same loginType.
     */
    public SocialLoginHelper loginHelper;
    /**
     * Found from the mainFrameNavHostFragment container in onCreate. Back handling, up navigation
     * and toolbar updates all go through it.
     */
    public NavController navController;
    public NavGraph navGraph;

    //injected
    @Inject
    public ViewModelFactory viewModelFactory;
    /**
     * Activity-scoped through viewModelFactory. onCreate fills config, ssoBaseUrl and isUserLogin,
     * and performSocialLogin keeps the request payload and the result LiveData on it.
     */
    public SocialLoginViewModel viewModel;

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with notifyEnterForeground in onResume, so the analytics library is told each
        // time this screen leaves and re-enters the foreground.
        Analytics.notifyExitForeground();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Analytics.notifyEnterForeground();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Pops the sso back stack. navigateUp returns false at the start destination, and
        // onBackPressed uses that to fall back to closing the activity.
        return navController.navigateUp();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login_or_register);
        // This stored-login check only sets the layout's binding flag. The start destination below
        // uses the isUserLogin extra or preference instead.
        binding.setIsLoggedIn(StringUtils.isLoggedIn(this));

        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
        }

        // The toolbar arrow goes through onBackPressed, so it follows the same per-screen rules as
        // the system back key.
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        viewModel = new ViewModelProvider(this, viewModelFactory).get(SocialLoginViewModel.class);
        Intent intent = getIntent();
        // The config is kept as a JSON string under the "config" preference and parsed with Gson
        // here. Its SSO base URL is copied out for later request URLs.
        viewModel.config = (Config) GsonParser.fromJson(Config.class, PreferenceStore.getString(viewModel.getApplication().getApplicationContext(), "config"));
        viewModel.ssoBaseUrl = viewModel.getConfig().getSsoBaseUrl();
        // The intent extra wins. When the extra is absent, the stored isUserLogin preference is
        // the default.
        viewModel.isUserLogin = intent.getBooleanExtra("isUserLogin", PreferenceStore.getBoolean(viewModel.getApplication().getApplicationContext(), "isUserLogin"));
        navController = androidx.navigation.Navigation.findNavController(this, R.id.mainFrameNavHostFragment);
        navGraph = navController.getNavInflater().inflate(R.navigation.sso_navigation);
        // A logged-in user starts on the profile screen; anyone else starts on the login/register
        // screen.
        int startDestination = viewModel.isUserLogin ? R.id.userProfileFragment : R.id.loginRegisterFragment;
        // The start destination must be set on the graph before navController.setGraph installs it;
        // changing it afterwards has no effect on the first screen.
        navGraph.setStartDestination(startDestination);
        navController.setGraph(navGraph, null);

        // Applied once for the start destination. onBackPressed applies it again after each back
        // step.
        updateToolbarForDestination();

        if (binding.toolbar.getNavigationIcon() != null) {
            // Tints the arrow white with SRC_ATOP, keeping the drawable's shape and replacing its
            // colour.
            binding.toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        }

        loginHelper = new SocialLoginHelper(this, this);
        ProfileViewModel.navigateOnEvents(this, navController);

        // Both streams only surface their message as a toast; LiveDataObserver wraps the lambda.
        viewModel.successResult.observe(this, new LiveDataObserver<>(message -> ToastHelper.show(getApplicationContext(), message)));
        viewModel.errorResult.observe(this, new LiveDataObserver<>(message -> ToastHelper.show(getApplicationContext(), message)));

        ScreenTracker.trackScreen(this, "screen_view_others");
    }

    @Override
    public final void onBackPressed() {
        // Back behaves differently per screen. On create-password it is refused with a toast. On
        // register the && short-circuits, so nothing is popped and only the toolbar is refreshed.
        // Anywhere else the controller pops first, and only when nothing is left to pop does the
        // activity close with a slide-out. For example, at loginRegisterFragment as start
        // destination, navigateUp returns false and super.onBackPressed runs.
        if (R.id.createPasswordFragment == getCurrentDestinationId()) {
            ToastHelper.show(getApplicationContext(), "Please create a password");
        } else if (R.id.registerFragment != getCurrentDestinationId() && !onSupportNavigateUp()) {
            super.onBackPressed();
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            // Returns before the toolbar update because the activity is closing.
            return;
        }
        updateToolbarForDestination();
    }

    public final int getCurrentDestinationId() {
        // Both null checks are needed: before onCreate sets the controller, or before a graph is
        // set, this returns UNSET_VALUE.
        return (navController != null && navController.getCurrentDestination() != null) ? navController.getCurrentDestination().getId() : UNSET_VALUE;
    }

    /**
     * Create-password and register, the two screens where back never navigates, get setDisplayHomeAsUpEnabled(false) and a
     * centered title. Every other destination gets setDisplayHomeAsUpEnabled(true) and a vertically centered title.
     */
    public final void updateToolbarForDestination() {
        if (getSupportActionBar() != null) {
            if ((R.id.createPasswordFragment == getCurrentDestinationId()) || (R.id.registerFragment == getCurrentDestinationId())) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                binding.titleText.setGravity(Gravity.CENTER);
            } else {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                binding.titleText.setGravity(Gravity.CENTER_VERTICAL);
            }
        }
    }

    /**
     * Static, taking the activity explicitly. A null response shows a generic retry toast, an
     * unsuccessful one toasts the server's message, and a successful one runs the bookkeeping
     * below.
     */
    public static void onSocialLoginResponse(LoginOrRegisterActivity activity, SocialResponsePojo socialResponsePojo, JSONObject socialPayload) {
        if (socialResponsePojo != null) {
            if (socialResponsePojo.isSuccess()) {
                String name = "";
                String email = "";

                AppAnalytics.trackEvent("Logged in", "Logged in", "Logged in");

                ToastHelper.show(activity.getApplicationContext(), "Login successful");
                // The logged-in flag is written before the details are normalised, so it is set
                // even if the payload lookup below throws.
                PreferenceStore.putBoolean(activity, Boolean.TRUE, "isUserLogin");
                try {
                    // An empty server name becomes "User" before either branch reads it.
                    if (StringUtils.isNullOrEmpty(socialResponsePojo.getData().getName())) {
                        socialResponsePojo.getData().setName("User");
                    }
                    // Apple is recognised from either the server's loginSource or the request
                    // payload's source. It is only taken when the server returned an email, in
                    // which case the server's name and email are kept.
                    if (("A".equalsIgnoreCase(StringUtils.orEmpty(socialResponsePojo.getLoginSource())) ||
                            "A".equalsIgnoreCase(socialPayload.optString("source"))) && StringUtils.isNotEmpty(socialResponsePojo.getData().getEmail())) {
                        email = socialResponsePojo.getData().getEmail();
                        name = socialResponsePojo.getData().getName();
                        socialResponsePojo.setLoginSource("A");
                        socialResponsePojo.setLoginMode("Apple");
                    } else {
                        // Otherwise the name and email from the request payload overwrite the
                        // server's. The name defaults to "User", but getString throws
                        // JSONException when email is missing, which skips the remaining setters.
                        name = socialPayload.optString("name", "User");
                        email = socialPayload.getString("email");
                        socialResponsePojo.getData().setName(name);
                        socialResponsePojo.getData().setEmail(email);

                        // A "G" or "F" source marks a social login and sets the matching source
                        // and mode. Any other source clears the social flag.
                        if ("G".equalsIgnoreCase(socialPayload.optString("source")) || "F".equalsIgnoreCase(socialPayload.optString("source"))) {
                            socialResponsePojo.setSocialLogin(true);

                            if ("G".equalsIgnoreCase(socialPayload.optString("source"))) {
                                socialResponsePojo.setLoginSource("G");
                                socialResponsePojo.setLoginMode("Google");
                            } else if ("F".equalsIgnoreCase(socialPayload.optString("source"))) {
                                socialResponsePojo.setLoginSource("F");
                                socialResponsePojo.setLoginMode("Facebook");
                            }
                        } else {
                            socialResponsePojo.setSocialLogin(false);
                        }
                    }
                } catch (JSONException e) {
                    // A lookup failure is only logged, and the flow continues with whatever was
                    // set before it.
                    ErrorLogger.logError(e);
                }

                // Maps source letters to provider names for analytics. Any other or null source
                // gives "", for example when the server returns no loginSource and the payload
                // source was not G or F.
                String loginSourceForEvent = "G".equals(socialResponsePojo.getLoginSource()) ? "Google" : ("F".equals(socialResponsePojo.getLoginSource())) ? "Facebook" : ("A".equals(socialResponsePojo.getLoginSource()) ? "Apple" : "");
                // The server's sign-up flag picks between the sign-up and sign-in event names. The
                // Firebase call below makes the same choice with the condition inverted.
                String eventName = socialResponsePojo.getData().isSignUp() ? "App_Sign up success" : "App_Sign in success";
                AnalyticsLogger.logEvent(activity, eventName, loginSourceForEvent);
                FirebaseEventLogger.logEvent(!socialResponsePojo.getData().isSignUp() ? "App_Sign in success" : "App_Sign up success", loginSourceForEvent);

                // The profile email falls back to the secondary email when the primary one is
                // empty.
                FirebaseEventLogger.logUserProfile(socialResponsePojo.getData().getClientId(), StringUtils.firstNonEmpty(socialResponsePojo.getData().getEmail(), socialResponsePojo.getData().getSecondaryEmail()), socialResponsePojo.getData().getMobileNumber(), socialResponsePojo.getData().getName(), loginSourceForEvent, StringUtils.getAuthToken(activity));
                AnalyticsLogger.logUserProfile(activity, socialResponsePojo.getData().getClientId(), StringUtils.firstNonEmpty(socialResponsePojo.getData().getEmail(), socialResponsePojo.getData().getSecondaryEmail()), socialResponsePojo.getData().getMobileNumber(), socialResponsePojo.getData().getName());

                String event = socialResponsePojo.getData().isSignUp() ? "sso_signup_success" : "sso_signin_success";
                AppAnalytics.trackSsoEvent(event, loginSourceForEvent.toLowerCase());

                StringUtils.saveUser(activity, socialResponsePojo);

                // The name and email written here are the local variables. They start as "" and
                // keep whatever was assigned before any JSONException.
                SharedPreferences sharedPreferences = activity.getSharedPreferences("LoginData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("userName", name);
                editor.putString("userEmail", email);
                editor.apply();

                LoginHelper.clearSession(activity.getApplicationContext());
                // Leaves through onBackPressed, so the same pop-or-close rules apply as for the
                // back key.
                activity.onBackPressed();

            } else {
                Message message = socialResponsePojo.getMessage();
                // On failure only the server message's text is shown, and nothing is stored.
                ToastHelper.show(activity.getApplicationContext(), message.getText());
            }
        } else {
            ToastHelper.show(activity.getApplicationContext(), "Something went wrong. Please try again");
        }
    }

    /**
     * Reached through the listener given to SocialLoginHelper and from the Google failure branch
     * below. It only logs the error and shows a toast.
     */
    public final void onLoginError(LoginError loginError) {
        ErrorLogger.logDebug("RESULT-----", "Error-----------------" + loginError);
        ToastHelper.show(getApplicationContext(), "Login Failed...");
    }

    /**
     * Builds the request body from the provider profile and clears earlier social sessions. With
     * an email it posts the body; without one it opens NoEmailActivity and sends nothing.
     */
    public final void performSocialLogin(int loginSource, SocialPojo socialPojo) {
        SocialLoginViewModel viewModel = this.viewModel;
        JSONObject payload = viewModel.payload = new JSONObject();
        try {
            payload.put("name", socialPojo.getDisplayName());
            viewModel.payload.put("email", socialPojo.getEmail());
            viewModel.payload.put("userId", socialPojo.getProviderId());
            viewModel.payload.put("image", socialPojo.getProfileImageURL());
            viewModel.payload.put("firstName", socialPojo.getFirstName());
            viewModel.payload.put("lastName", StringUtils.orEmpty(socialPojo.getLastName()));
            // source is the first character of the SsoLoginTypes name for the numeric login
            // source. onSocialLoginResponse later compares it with "G", "F" and "A".
            viewModel.payload.put("source", "" + SsoLoginTypes.nameOf(loginSource).charAt(0));
            viewModel.payload.put("referrer", "LH");
            viewModel.payload.put("type", "APP");
            viewModel.payload.put("os", "Android");
            viewModel.payload.put("accessToken", StringUtils.orEmpty(socialPojo.getAccessToken()));
            viewModel.payload.put("socialAccessToken", StringUtils.orEmpty(socialPojo.getIdToken()));
            viewModel.payload.put("language", "en");
            // appleId is added only when the profile carries one, so other providers send no such
            // key.
            if (StringUtils.isNotEmpty(socialPojo.getAppleID())) {
                viewModel.payload.put("appleId", socialPojo.getAppleID());
            }
            ErrorLogger.logDebug("-access", "socialMediaLogin accessToken received");
        } catch (JSONException e) {
            // A JSON failure is only logged. The partly filled payload is still sent below.
            ErrorLogger.logError(e);
        }

        // reset earlier social sessions before starting a new login
        SocialSessionReset.reset();
        // A Google client that is not connected gets a connect attempt first. GoogleSignInApi.signOut runs only
        // when isConnected() holds after that attempt.
        GoogleLoginState googleState = SocialLoginHelper.googleState;
        if (googleState != null) {
            GoogleApiClient googleApiClient = googleState.googleApiClient;
            if (googleApiClient != null) {
                if (!googleApiClient.isConnected()) {
                    SocialLoginHelper.googleState.googleApiClient.connect();
                }
                if (SocialLoginHelper.googleState.googleApiClient.isConnected()) {
                    GoogleApiClient connectedClient = SocialLoginHelper.googleState.googleApiClient;
                    Auth.GoogleSignInApi.signOut(connectedClient);
                }
            }
        }

        if (StringUtils.isNotEmpty(socialPojo.getEmail())) {
            KeyboardUtils.hide(this);
            viewModel = this.viewModel;
            // Guards the payload in case the view model's field is null, so toString below always
            // has an object.
            if (viewModel.payload == null) {
                viewModel.payload = new JSONObject();
            }
            SocialLoginCallback callback = viewModel.repository;
            // The endpoint is the base URL plus the secured social-login path, with a null part
            // treated as "".
            String url = StringUtils.orEmpty(viewModel.ssoBaseUrl) + StringUtils.orEmpty(viewModel.getConfig().getSecuredSocialLogin());
            JSONObject requestPayload = viewModel.payload;
            // A new LiveData per request. Because it is new, hasActiveObservers is false below, so
            // a SocialLoginResultObserver is attached on every call that reaches this point.
            callback.liveData = new MutableLiveData<>();
            callback.requestTag = "socialloginRequest";
            ApiService apiService = callback.apiService;
            String body = requestPayload.toString();
            // The repository object doubles as the call's callback, and its liveData is what this
            // activity observes. enqueue sends the request asynchronously.
            apiService.socialLogin(url, RequestBody.create(body, MediaType.get("application/json; charset=utf-8"))).enqueue(callback);
            viewModel.socialLoginResult = callback.liveData;
            if (!this.viewModel.socialLoginResult.hasActiveObservers()) {
                this.viewModel.socialLoginResult.observe(this, new SocialLoginResultObserver(this));
            }
        } else {
            // Without an email no request is made, and the user is sent to NoEmailActivity.
            Intent intent = new Intent(this, NoEmailActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (loginHelper != null) {
            // login types: 1 = Facebook, 2 = Google
            switch (loginHelper.loginType) {
                case 1: {
                    loginHelper.facebookHelper.callbackManager.onActivityResult(requestCode, resultCode, data);
                    break;
                }

                case 2: {
                    // Only this request code is read as a Google sign-in result; other results
                    // under type 2 are ignored.
                    if (requestCode == 9001) {
                        GoogleLoginState googleState = SocialLoginHelper.googleState;
                        GoogleSignInResult signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                        if (signInResult.isSuccess()) {
                            GoogleSignInAccount account = signInResult.getSignInAccount();
                            SocialPojo socialPojo = new SocialPojo();
                            socialPojo.setSocialType("GOOGLE");
                            socialPojo.setProviderId("" + account.getId());
                            socialPojo.setIdToken(account.getIdToken());
                            String displayName = account.getDisplayName();
                            if (displayName != null && !displayName.isEmpty()) {
                                // The display name is split on single spaces: "A B C" gives first
                                // name A and last name B, and C is dropped. A one-word name leaves
                                // the last name unset, which performSocialLogin sends as "".
                                String[] nameParts = account.getDisplayName().split(" ");
                                if (nameParts.length > 0) {
                                    socialPojo.setFirstName(nameParts[0]);
                                }
                                if (nameParts.length > 1) {
                                    socialPojo.setLastName(nameParts[1]);
                                }
                            }
                            socialPojo.setEmail(account.getEmail());
                            // Concatenating with "" turns a missing photo URL into the text
                            // "null".
                            socialPojo.setProfileImageURL("" + account.getPhotoUrl());
                            // GoogleLoginTask receives the shared Google state, the account and
                            // the filled SocialPojo, and is executed with an empty argument array.
                            new GoogleLoginTask(googleState, account, socialPojo).execute(new String[0]);
                        } else {
                            LoginErrorListener listener = googleState.listener;
                            // The failure is reported through the listener stored in the shared
                            // Google state, cast to this activity class.
                            LoginError loginError = new LoginError("Null");
                            ((LoginOrRegisterActivity) listener).onLoginError(loginError);
                        }
                    }
                    break;
                }
            }
        }
    }
}
