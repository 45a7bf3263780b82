/*
 * Collects an email or mobile number for OTP sign-in or sign-up, and starts social logins.
 * onActivityCreated parses the stored config into a LoginOrRegisterViewModel, defaults the country
 * to India (+91), attaches input listeners and focuses the field. onClick then either posts a
 * signed OTP request for valid input, or sets a login type on the host's SocialLoginHelper and
 * starts it. The host must be LoginOrRegisterActivity, since the social buttons cast the context
 * to it, and a country chosen in the picker dialog comes back through onCountrySelected.
 */
package com.jalbenia.hindinews.ui.sso.loginregister;

import json.GsonParser;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.models.CountryModel;
import com.jalbenia.hindinews.models.EmailOrMobileModel;
import com.jalbenia.hindinews.pojo.config.Config;

import databinding.FragmentLoginOrRegisterBinding;

import base.BaseFragment;

import java.util.HashMap;

import javax.inject.Inject;

import logging.ErrorLogger;

import app.network.di.ApiService;

import helpers.AnalyticsLogger;
import helpers.AppAnalytics;
import helpers.FirebaseEventLogger;
import utils.KeyboardUtils;
import utils.PreferenceStore;
import utils.StringUtils;
import app.util.ViewModelFactory;

import org.json.JSONException;
import org.json.JSONObject;

import repository.OtpRequestCallback;

import utils.CountryPickerListener;
import utils.RequestSigner;
import ph.Validator;

import social.SocialLoginHelper;

import countries.CountriesDialogFragment;

import otpauth.LoginOrRegisterViewModel;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import listeners.EditorActionHandler;
import listeners.FocusChangeHandler;
import listeners.OtpTextWatcher;
import listeners.OtpVerifyObserver;

/**
 * Acts as the click handler for all four buttons, and as the country-picker callback for the input
 * layout and the dialog.
 */
public class LoginOrRegisterFragment extends BaseFragment implements View.OnClickListener, CountriesDialogFragment.OnCountrySelectedListener, CountryPickerListener {

    public static final int UNSET_VALUE = 0;

    @Inject
    public ViewModelFactory viewModelFactory;

    public LoginOrRegisterViewModel viewModel;

    /**
     * Captured in onAttach and used for the login check, analytics calls and the cast to the host
     * activity.
     */
    public Context context;

    public FragmentLoginOrRegisterBinding binding;

    public boolean isUserLogin;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login_or_register, container, false, null);
        return binding.getRoot();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // requireContext returns the context just attached, so the parameter and the stored field
        // refer to the same host.
        this.context = requireContext();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Fragment-scoped, unlike the activity's view model. It needs its own parse of the stored
        // config to know the SSO base URL and endpoints.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginOrRegisterViewModel.class);
        viewModel.config = (Config) GsonParser.fromJson(Config.class, PreferenceStore.getString(viewModel.getApplication().getApplicationContext(), "config"));
        viewModel.ssoBaseUrl = viewModel.getConfig().getSsoBaseUrl();

        isUserLogin = StringUtils.isLoggedIn(context);

        binding.setIsLoggedIn(isUserLogin);
        binding.setClickHandler(this);

        // A country already chosen, for example from the picker while the view model survives a
        // view rebuild, is kept. Only an unset country gets the India default.
        if (viewModel.emailOrMobile.country == null) {
            viewModel.emailOrMobile.setCountry(new CountryModel("India", "IN", "+91"));
        }
        viewModel.emailOrMobile.enabled = true;
        // BOTH lets one field accept either an email or a mobile number. onClick tells them apart
        // with Validator.isEmail.
        viewModel.emailOrMobile.fieldType = EmailOrMobileModel.FieldType.BOTH;
        binding.setViewModel(viewModel);
        binding.emailOrMobileLayout.input.setOnEditorActionListener(new EditorActionHandler(this));
        binding.emailOrMobileLayout.input.addTextChangedListener(new OtpTextWatcher(this));
        binding.emailOrMobileLayout.input.setOnFocusChangeListener(new FocusChangeHandler(this));

        // Focus and keyboard are posted 50 ms later on a Handler, instead of running immediately
        // during onActivityCreated.
        new Handler().postDelayed(() -> {
            Validator.requestFocus(binding.emailOrMobileLayout.input);
            KeyboardUtils.show(requireActivity());
        }, 50L);

        binding.googleBtn.setOnClickListener(this);
        binding.facebookBtn.setOnClickListener(this);
        binding.appleBtn.setOnClickListener(this);
        binding.continueBtn.setOnClickListener(this);
        AppAnalytics.trackSsoEvent("sso_page_viewed", "");
    }

    @Override
    public final void onClick(View view) {
        if (R.id.continue_btn == view.getId()) {
            EmailOrMobileModel emailOrMobile = viewModel.emailOrMobile;
            // Invalid input only switches the error display on, and no request is sent.
            if (emailOrMobile.isValid()) {
                // This email check chooses the analytics labels here. It is repeated below to
                // choose the endpoint and the payload field.
                if (Validator.isEmail(emailOrMobile.getTrimmedInput())) {
                    AppAnalytics.trackEvent("Login_email", "Login_email", "Login_email");
                    AnalyticsLogger.logEvent(context, "App_Login/Sign up initiate", "Email");
                    FirebaseEventLogger.logEvent("App_Login/Sign up initiate", "Email");
                    AppAnalytics.trackSsoEvent("sso_signin_signup_initiate", "email");
                } else {
                    AppAnalytics.trackEvent("Login_mobile", "Login_mobile", "Login_mobile");
                    AnalyticsLogger.logEvent(context, "App_Login/Sign up initiate", "Mobile");
                    FirebaseEventLogger.logEvent("App_Login/Sign up initiate", "Mobile");
                    AppAnalytics.trackSsoEvent("sso_signin_signup_initiate", "mobile_number");
                }

                emailOrMobile.setShowError(false);
                Validator.clearFocus(binding.continueBtn);
                KeyboardUtils.hide(requireActivity());

                LoginOrRegisterViewModel viewModel = this.viewModel;
                String authToken = StringUtils.getAuthToken(requireActivity());
                JSONObject payload = new JSONObject();
                // url stays "" if building the payload throws before an endpoint is chosen.
                String url = "";
                try {
                    payload.put("referrer", "LH");
                    // otpFor is "SIGN_UP" for both email and mobile, alongside the fixed "LH"
                    // referrer.
                    payload.put("otpFor", "SIGN_UP");
                    if (Validator.isEmail(viewModel.emailOrMobile.getTrimmedInput())) {
                        url = StringUtils.orEmpty(viewModel.ssoBaseUrl) + StringUtils.orEmpty(viewModel.getEndpoints().getEmailInit());
                        payload.put("email", viewModel.emailOrMobile.getTrimmedInput());
                    } else {
                        url = StringUtils.orEmpty(viewModel.ssoBaseUrl) + StringUtils.orEmpty(viewModel.getEndpoints().getMobileInit());
                        // A mobile request sends getCellNumber rather than the raw trimmed text
                        // used for email.
                        payload.put("cellNumber", viewModel.emailOrMobile.getCellNumber());
                    }
                } catch (Exception e) {
                    ErrorLogger.logError(e);
                }
                OtpRequestCallback callback = viewModel.repository;
                // A new LiveData per request, so the observer attached below sees only this
                // request's result.
                callback.liveData = new MutableLiveData<>();
                HashMap<String, String> headers = new HashMap<>();
                headers.put("X-Client", "YOUR_CLIENT_ID");
                // Authorization is sent only when a stored auth token exists.
                if (StringUtils.isNotEmpty(authToken)) {
                    headers.put("Authorization", authToken);
                }
                // The signature covers the payload before authPayload is added. If the payload is
                // {"referrer":"LH","otpFor":"SIGN_UP","email":"x"}, that exact string is signed,
                // added under authPayload, and the body then carries both the fields and the
                // string. The signature itself travels in X-Authorization.
                String authPayload = payload.toString();
                String signature = RequestSigner.sign(authPayload);
                try {
                    payload.put("authPayload", authPayload);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                headers.put("X-Authorization", signature);
                headers.put("X-Platform", "Android");
                ApiService apiService = callback.apiService;
                String body = payload.toString();
                apiService.sendOtp(url, headers, RequestBody.create(body, MediaType.get("application/json; charset=utf-8"))).enqueue(callback);
                viewModel.otpResult = callback.liveData;
                // Because otpResult was just replaced with a new LiveData, an OtpVerifyObserver is
                // attached on each request. It is tied to the view lifecycle, so it stops with
                // this fragment's view.
                if (!this.viewModel.otpResult.hasActiveObservers()) {
                    this.viewModel.otpResult.observe(getViewLifecycleOwner(), new OtpVerifyObserver(this));
                }
            } else {
                emailOrMobile.setShowError(true);
            }
        } else if (R.id.google_btn == view.getId()) {
            // The Google button sets loginType 2, which onActivityResult in the host routes to its
            // Google branch.
            SocialLoginHelper socialLoginHelper = ((LoginOrRegisterActivity) context).loginHelper;
            socialLoginHelper.loginType = 2;
            socialLoginHelper.start();
            AnalyticsLogger.logEvent(context, "App_Login/Sign up initiate", "Google");
            FirebaseEventLogger.logEvent("App_Login/Sign up initiate", "Google");
            AppAnalytics.trackEvent("Login_google", "Login_google", "Login_google");
            AppAnalytics.trackSsoEvent("sso_signin_signup_initiate", "google");
        } else if (R.id.facebook_btn == view.getId()) {
            SocialLoginHelper socialLoginHelper = ((LoginOrRegisterActivity) context).loginHelper;
            // loginType 1 makes the host forward the result to the Facebook callback manager.
            socialLoginHelper.loginType = 1;
            socialLoginHelper.start();
            AnalyticsLogger.logEvent(context, "App_Login/Sign up initiate", "Facebook");
            FirebaseEventLogger.logEvent("App_Login/Sign up initiate", "Facebook");
            AppAnalytics.trackEvent("Login_fb", "Login_fb", "Login_fb");
            AppAnalytics.trackSsoEvent("sso_signin_signup_initiate", "facebook");
        } else if (R.id.apple_btn == view.getId()) {
            SocialLoginHelper socialLoginHelper = ((LoginOrRegisterActivity) context).loginHelper;
            // The Apple button sets loginType 3.
            socialLoginHelper.loginType = 3;
            socialLoginHelper.start();
            AnalyticsLogger.logEvent(context, "App_Login/Sign up initiate", "Apple");
            FirebaseEventLogger.logEvent("App_Login/Sign up initiate", "Apple");
            AppAnalytics.trackEvent("Login_apple", "Login_apple", "Login_apple");
            AppAnalytics.trackSsoEvent("sso_signin_signup_initiate", "apple");
        }
    }

    @Override
    public final void showCountryPicker() {
        CountriesDialogFragment dialogFragment = new CountriesDialogFragment();
        // The dialog is shown in the child fragment manager. This fragment implements its
        // OnCountrySelectedListener, whose onCountrySelected stores the choice.
        dialogFragment.show(getChildFragmentManager(), "CountriesDialogFragment");
    }

    @Override
    public final void onCountrySelected(CountryModel countryModel) {
        // Replaces the country on the shared input model, whose state is bound to the layout.
        viewModel.emailOrMobile.setCountry(countryModel);
    }
}
