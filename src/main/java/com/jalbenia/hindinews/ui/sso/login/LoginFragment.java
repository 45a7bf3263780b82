/*
 * Signs a user in with a password for an email or mobile number, or starts an OTP login or a
 * forgot-password request instead. onCreate parses the navigation args. onActivityCreated builds
 * the view model, loads the SSO base URL from the cached config, locks any identifier passed in
 * and picks the field label. onClick dispatches the three buttons. The password login builds its
 * own POST through the repository's ApiService with the repository as callback, while the OTP and
 * forgot-password buttons call viewModel.requestOtp. Each result LiveData is observed with the
 * view lifecycle.
 */
package com.jalbenia.hindinews.ui.sso.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.models.CountryModel;
import com.jalbenia.hindinews.models.EmailOrMobileModel;
import com.jalbenia.hindinews.pojo.config.Config;

import databinding.LoginBinding;

import base.BaseFragment;

import java.util.HashMap;

import javax.inject.Inject;

import json.GsonParser;

import logging.ErrorLogger;

import app.network.di.ApiService;

import utils.Analytics2;
import utils.KeyboardUtils;
import utils.PreferenceStore;
import utils.ScreenTracker;
import utils.StringUtils;
import app.util.ViewModelFactory;

import org.json.JSONObject;

import headers.HeaderFactory;

import ph.CountryPickerListener;
import ph.Validator;

import repository.ApiRequest;

import countries.CountriesDialogFragment;

import loginviewmodel.LoginViewModel;

import loginui.LoginEditorActionListener;
import loginui.LoginFragmentArgs;
import loginui.LoginObserver;
import loginui.OtpObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A simple {@link Fragment} subclass.
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener, CountriesDialogFragment.OnCountrySelectedListener, CountryPickerListener {

    /**
     * Has to be injected before onActivityCreated, which hands it to the ViewModelProvider.
     */
    @Inject
    public ViewModelFactory viewModelFactory;

    public LoginViewModel viewModel;

    /**
     * Filled in onCreate, before onActivityCreated reads the identifier from it.
     */
    public LoginFragmentArgs args;

    /**
     * Captured in onAttach and used for the locale lookup.
     */
    public Context context;
    public LoginBinding binding;

    public static final int DEFAULT_VALUE = 0;

    public LoginFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = requireContext();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the provider hands back the same instance across
        // configuration changes of the fragment.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        // load the SSO endpoints from the cached config
        viewModel.config = (Config) GsonParser.fromJson(Config.class,
                PreferenceStore.getString(viewModel.getApplication().getApplicationContext(), "config"));
        // The base URL may be null; the login branch wraps it in orEmpty.
        viewModel.baseUrl = viewModel.getConfig().getSsoBaseUrl();
        // When the args carry an identifier, it replaces the model's value and is marked not
        // enabled. Its field type becomes EMAIL if Validator accepts it as an email address, and
        // MOBILE otherwise.
        if (args.getEmailOrMobile() != null) {
            viewModel.model.emailOrMobile = args.getEmailOrMobile();
            EmailOrMobileModel emailOrMobile = viewModel.model.emailOrMobile;
            emailOrMobile.enabled = false;
            if (Validator.isEmail(emailOrMobile.getTrimmedInput()))
                viewModel.model.emailOrMobile.fieldType = EmailOrMobileModel.FieldType.EMAIL;
            else
                viewModel.model.emailOrMobile.fieldType = EmailOrMobileModel.FieldType.MOBILE;
        }
        binding.setViewModel(viewModel);
        binding.setLocale(StringUtils.getLocale(context));
        // The layout receives this fragment as its listener, alongside the view model and locale.
        binding.setListener(this);

        //init views
        if (Validator.isEmail(viewModel.model.emailOrMobile.getTrimmedInput())) {
            // The label follows the current identifier: Email for a valid address, otherwise
            // mobile number, which also covers an empty field.
            binding.emailInputLayout.inputLabel.setText(getString(R.string.email));
        } else {
            binding.emailInputLayout.inputLabel.setText(getString(R.string.mobile_number));
        }

        binding.continueButton.setOnClickListener(this);
        binding.generateOtpText.setOnClickListener(this);
        binding.forgotPasswordText.setOnClickListener(this);
        // The keyboard action on the password field is handled by a helper that receives this
        // fragment.
        binding.passwordInput.setOnEditorActionListener(new LoginEditorActionListener(this));

        getActivity();
        // Analytics parameters come from the view model, so events report the state it holds at
        // that moment.
        Analytics2.trackEventWithParams("sso_signin_password_page_viewed",
                viewModel.getAnalyticsData());
        ScreenTracker.trackScreen(getContext(), "screen_view_others");
    }

    @Override
    public void onClick(View view) {
        if (R.id.continue_btn == view.getId()) {
            //check password field
            boolean isPasswordValid = StringUtils.isNotEmpty(viewModel.model.password.trim())
                    && viewModel.model.password.trim().length() > 7;

            // A password counts only when its trimmed length is at least 8; "  abcdefg  " trims to
            // 7 characters and is rejected with no message or request.
            if (isPasswordValid) {
                getActivity();
                Analytics2.trackEventWithParams("sso_signin_password_continue_clicked",
                        viewModel.getAnalyticsData());
                Validator.animateClick(view);
                KeyboardUtils.hideKeyboard(getActivity());
                LoginViewModel viewModel = this.viewModel;
                String deviceId = StringUtils.getDeviceId(getActivity());
                JSONObject object = new JSONObject();
                // Starts empty, so the URL still has a value when the body-building block throws
                // before setting it.
                String url = "";
                try {
                    object.put("password", viewModel.model.password.trim());
                    object.put("referrer", "LH");
                    object.put("newsletterConsent", true);
                    // An identifier accepted as an email goes to the email-login path under
                    // "email"; anything else goes to the mobile-login path and sends
                    // getMobileNumber() as "cellNumber".
                    if (Validator.isEmail(viewModel.model.emailOrMobile.getTrimmedInput())) {
                        url = StringUtils.orEmpty(viewModel.baseUrl) + StringUtils.orEmpty(viewModel.getMobileSSO().getEmailLogin());
                        object.put("email", viewModel.model.emailOrMobile.getTrimmedInput());
                    } else {
                        url = StringUtils.orEmpty(viewModel.baseUrl) + StringUtils.orEmpty(viewModel.getMobileSSO().getMobileLogin());
                        object.put("cellNumber", viewModel.model.emailOrMobile.getMobileNumber());
                    }
                } catch (Exception e) {
                    // After an exception, the request is still sent with whatever URL and body
                    // fields were set by then.
                    ErrorLogger.log(e);
                }
                // post the login request; the request object receives the response callback
                ApiRequest request = viewModel.repository;
                // The repository object is shared state; each tap gives it a new MutableLiveData
                // before the call is queued.
                request.liveData = new MutableLiveData<>();
                // Set before enqueue, so the request object already carries it when its callback
                // runs.
                request.requestType = 120;
                ApiService apiService = request.apiService;
                // The device id goes into the Authorization header only when it is non-empty.
                HashMap headers = HeaderFactory.headersOf("X-Client", "1004");
                if (StringUtils.isNotEmpty(deviceId)) {
                    headers.put("Authorization", deviceId);
                }
                String body = object.toString();
                // enqueue runs the call asynchronously and passes the result to request, the
                // repository object, as the call's callback.
                apiService.post(url, headers, RequestBody.create(body, MediaType.get("application/json; charset=utf-8"))).enqueue(request);
                // loginResult points at the same LiveData object that the request object holds.
                viewModel.loginResult = request.liveData;

                // Because that LiveData is new, the check finds no active observer and a
                // LoginObserver is attached on each accepted tap.
                if (!this.viewModel.loginResult.hasActiveObservers())
                    this.viewModel.loginResult.observe(getViewLifecycleOwner(), new LoginObserver(this));
            }
        } else if (R.id.generate_otp_tv == view.getId()) {
            getActivity();
            Analytics2.trackEventWithParams("sso_signin_generate_otp_clicked",
                    viewModel.getAnalyticsData());
            getActivity();
            Analytics2.trackEvent("Generate_otp", "Generate_otp", "Generate_otp");
            Validator.animateClick(view);
            KeyboardUtils.hideKeyboard(getActivity());
            // Requests an OTP with purpose LOGIN; the forgot-password branch sends FORGET_PASSWORD
            // to the same method, and both share otpResult and OtpObserver.
            viewModel.requestOtp("LOGIN", StringUtils.getDeviceId(getActivity()));

            // An observer is attached only while otpResult has none active, so repeated taps do
            // not stack observers on it.
            if (!viewModel.otpResult.hasActiveObservers())
                viewModel.otpResult.observe(getViewLifecycleOwner(), new OtpObserver(this));

        } else if (R.id.forgot_password_tv == view.getId()) {
            getActivity();
            Analytics2.trackEventWithParams("sso_signin_forgot_password_clicked",
                    viewModel.getAnalyticsData());
            getActivity();
            Analytics2.trackEvent("Forgot_pswd", "Forgot_pswd", "Forgot_pswd");
            Validator.animateClick(view);
            KeyboardUtils.hideKeyboard(getActivity());
            viewModel.requestOtp("FORGET_PASSWORD", StringUtils.getDeviceId(getActivity()));

            if (!viewModel.otpResult.hasActiveObservers())
                viewModel.otpResult.observe(getViewLifecycleOwner(), new OtpObserver(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //init layout args
        final Bundle bundle = getArguments() != null ? getArguments() : new Bundle();
        args = LoginFragmentArgs.fromBundle(bundle);
    }

    @Override
    public void showCountriesDialog() {
        CountriesDialogFragment dialog = new CountriesDialogFragment();
        dialog.show(getChildFragmentManager(), "CountriesDialogFragment");
    }

    @Override
    public void onCountrySelected(CountryModel model) {

    }
}
