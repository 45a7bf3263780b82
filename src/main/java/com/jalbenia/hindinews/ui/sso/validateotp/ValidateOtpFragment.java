/*
 * Runs the screen where the user enters a one-time code sent to an email address or phone number
 * during sign-in, sign-up, password recovery, account linking or merging. onCreate reads the
 * navigation arguments, and onActivityCreated copies them and the cached config into a
 * fragment-scoped view model, builds the prompt, starts a resend timer and, for valid phone
 * numbers, listens for the code by SMS. Resend and verify taps each build a JSON body and pick an
 * endpoint from the channel and flow type, then enqueue the call with the view model's repository
 * as callback. Results arrive through fresh LiveData objects that dedicated observers watch.
 */
package com.jalbenia.hindinews.ui.sso.validateotp;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnSuccessListener;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.Config;
import com.jalbenia.hindinews.pojo.sso.SocialResponsePojo;
import com.jalbenia.hindinews.receiver.SMSBroadcastReceiver;
import com.jalbenia.hindinews.ui.sso.loginregister.LoginOrRegisterActivity;

import dh.OtpEditorActionListener;
import dh.OtpResendObserver;
import dh.OtpResendTimer;
import dh.OtpTextWatcher;
import dh.OtpVerifyObserver;
import dh.ValidateOtpArgs;

import ff.FragmentValidateOtpBinding;

import base.BaseFragment;

import java.util.HashMap;

import javax.inject.Inject;

import utils.Analytics2;
import helpers.AnalyticsLogger;
import helpers.FirebaseEventLogger;
import utils.KeyboardUtils;
import utils.LoginHelper;
import utils.PreferenceStore;
import utils.ScreenTracker;
import utils.StringUtils;
import app.util.ViewModelFactory;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import pf.OtpRepository;

import utils.RequestSigner;
import ph.ToastHelper;
import ph.Validator;

import json.GsonParser;
import headers.HeaderFactory;
import ai.OtpViewModel;
import logging.ErrorLogger;
import app.network.di.ApiService;

/**
 * Serves as the click listener for the resend link, the verify button and the code layout, and as
 * the callback target for the SMS receiver created in onActivityCreated.
 */
public class ValidateOtpFragment extends BaseFragment implements View.OnClickListener,  SMSBroadcastReceiver.SmsRetrievedListener {

    public static final int INITIAL_STATE = 0;

    /**
     * Injected before onActivityCreated runs, where ViewModelProvider needs it to build the view
     * model.
     */
    @Inject
    public ViewModelFactory viewModelFactory;
    /**
     * Captured in onAttach and later used for the analytics call in submitOtp and the toast in
     * handleSocialLogin.
     */
    public Context context;
    public ValidateOtpArgs args;
    public FragmentValidateOtpBinding binding;
    public OtpViewModel viewModel;
    /**
     * Created only when the identifier validates as a phone number. Otherwise it stays null, which
     * onDestroy checks before unregistering.
     */
    public SMSBroadcastReceiver smsReceiver;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments an empty bundle is parsed instead, so args is always assigned before
        // onActivityCreated reads it.
        if (getArguments() != null) {
            args = ValidateOtpArgs.fromBundle(getArguments());
        } else {
            args = ValidateOtpArgs.fromBundle(new Bundle());
        }
    }

    @Override
    public final View onCreateView(
        LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState
    ) {
        // Every later view access goes through this binding, so the other callbacks depend on this
        // call having run.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_validate_otp, container, false, null);
        return binding.getRoot();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // onAttach precedes onCreate, so the cached context is available to every later callback.
        this.context = requireContext();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment and built through the injected factory; the same instance is
        // reused for the fragment's lifetime.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(OtpViewModel.class);
        binding.setLoading(StringUtils.isLoading(context));
        binding.resendOtpTv.setOnClickListener(this);
        binding.verifyBtn.setOnClickListener(this);
        binding.otpCodeEnterLayout.setOnClickListener(this);
        String htmlMessage = "";
        // The flow type and identifier are copied only when the arguments carry an identifier;
        // otherwise the view model keeps whatever it already holds.
        if (null != args.getEmailOrMobile()) {
            viewModel.flowType = StringUtils.orEmpty(args.getFlowType());
            viewModel.otpModel.emailOrMobile = args.getEmailOrMobile();
        }
        // The config is parsed from the JSON string stored under the "config" preference, and the
        // SSO base URL for the requests is taken from it.
        viewModel.config = (Config) GsonParser.fromJson(Config.class, PreferenceStore.getString(viewModel.getApplication().getApplicationContext(), "config"));
        viewModel.ssoBaseUrl = viewModel.getConfig().getSsoBaseUrl();
        binding.setViewModel(viewModel);

        // An email shows its trimmed input and a phone number its display value. FORGET_PASSWORD
        // gets channel-specific "verify" wording, and every other flow gets the sign-in wording.
        if (Validator.isEmail(viewModel.otpModel.emailOrMobile.getTrimmedInput())) {
            htmlMessage = getString(R.string.we_have_sent_you_a_verification_code_at) + "<br><b>" + viewModel.otpModel.emailOrMobile.getTrimmedInput() + "</b>";
            if (viewModel.flowType.equals("FORGET_PASSWORD")) {
                htmlMessage = htmlMessage + getString(R.string.please_enter_the_code_to_verify_your_email);
            } else {
                htmlMessage = htmlMessage + getString(R.string.please_enter_the_code_to_sign_in);
            }
        } else {
            htmlMessage = getString(R.string.we_have_sent_you_a_verification_code_on) + "<br><b>" + viewModel.otpModel.emailOrMobile.getDisplayValue() + "</b>";
            if (viewModel.flowType.equals("FORGET_PASSWORD")) {
                htmlMessage = htmlMessage + getString(R.string.please_enter_the_code_to_verify_your_mobile_number);
            } else {
                htmlMessage = htmlMessage + getString(R.string.please_enter_the_code_to_sign_in);
            }
        }
        // From API 24 Html.fromHtml takes a mode flag; older releases only have the
        // single-argument form.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.messageTv.setText(Html.fromHtml(htmlMessage, Html.FROM_HTML_MODE_LEGACY));
        } else {
            binding.messageTv.setText(Html.fromHtml(htmlMessage));
        }
        // The watcher and the editor-action listener are both given this fragment, so they can
        // reach its binding and methods.
        binding.otpEditText.addTextChangedListener(new OtpTextWatcher(this));
        binding.otpEditText.setOnEditorActionListener(new OtpEditorActionListener(this));
        // SMS auto-read needs an attached activity, a known country, and a trimmed input that is a
        // valid number for that country's dial code; email identifiers never reach it.
        if (getActivity() != null && null != viewModel.otpModel.emailOrMobile.country && Validator.isValidNumber(viewModel.otpModel.emailOrMobile.country.dialCode, viewModel.otpModel.emailOrMobile.getTrimmedInput())) {
            // Start listening for an incoming SMS carrying the OTP
            SmsRetriever.getClient(getActivity()).startSmsRetriever().addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                }
            });

            smsReceiver = new SMSBroadcastReceiver();
            smsReceiver.listener = ValidateOtpFragment.this;
            // Registered on the host activity rather than the fragment, and paired with the
            // unregister call in onDestroy.
            getActivity().registerReceiver(smsReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION));

        }
        // A new resend timer starts each time onActivityCreated runs.
        new OtpResendTimer(this).start();
        // In every flow except FORGET_PASSWORD the resend flag is cleared and the bound layout is
        // told that property changed.
        if (!"FORGET_PASSWORD".equals(viewModel.flowType)) {
            viewModel.otpModel.resendFlag = Boolean.FALSE;
            viewModel.otpModel.notifyPropertyChanged(18);
        }
        // A page-view event is logged only for SIGN_UP and LOGIN; other flows log just the screen
        // view below.
        String flowType = viewModel.flowType;
        String identifier = viewModel.getIdentifier();
        if ("SIGN_UP".equals(flowType)) {
            getActivity();
            Analytics2.logSsoEvent("sso_signup_otp_page_viewed", identifier);
        } else if ("LOGIN".equals(flowType)) {
            getActivity();
            Analytics2.logSsoEvent("sso_signin_password_page_viewed", identifier);
        }
        ScreenTracker.trackScreen(getContext(), "screen_view_others");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters only if a receiver was registered and the activity is still reachable.
        if (getActivity() != null && smsReceiver != null)
            getActivity().unregisterReceiver(smsReceiver);
    }

    @Override
    public final void onClick(View view) {
        // Dispatches on the clicked view's id; ids other than these three are ignored.
        int i = view.getId();
        if (R.id.resendOtpTv == i) {
            getActivity();
            Analytics2.trackEvent("Resend_otp", "Resend_otp", "Resend_otp");
            Validator.clearError(binding.resendOtpTv);
            KeyboardUtils.hideKeyboard(getActivity());
            OtpViewModel model = viewModel;
            String authToken = StringUtils.getAuthToken(getActivity());
            // The resend body carries referrer and otpFor, plus either email or cellNumber
            // depending on the channel.
            JSONObject payload = new JSONObject();
            String url = "";
            try {
                payload.put("referrer", "LH");
                payload.put("otpFor", model.flowType);
                // Email with AUTHENTICATION uses the link-email generate endpoint and overwrites
                // otpFor with SIGN_UP; MERGING uses the same endpoint with otpFor set to
                // AUTHENTICATION; SIGN_UP uses the init endpoint; every other flow uses the plain
                // generate endpoint.
                if (Validator.isEmail(model.otpModel.emailOrMobile.getTrimmedInput())) {
                    if (model.flowType.equals("SIGN_UP")) {
                        url = model.getBaseUrl() + StringUtils.orEmpty(model.getEndpoints().getEmailInit());
                    } else if (model.flowType.equals("AUTHENTICATION")) {
                        url = model.getBaseUrl() + StringUtils.orEmpty(model.getEndpoints().getLinkEmailGenerateOtp());
                        payload.put("otpFor", "SIGN_UP");
                    } else if (model.flowType.equals("MERGING")) {
                        url = model.getBaseUrl() + StringUtils.orEmpty(model.getEndpoints().getLinkEmailGenerateOtp());
                        payload.put("otpFor", "AUTHENTICATION");
                    } else {
                        url = model.getBaseUrl() + StringUtils.orEmpty(model.getEndpoints().getEmailGenerateOtp());
                    }
                    payload.put("email", model.otpModel.emailOrMobile.getTrimmedInput());
                } else {
                    // Mirrors the email branch with the mobile endpoints, including the same
                    // otpFor overrides.
                    if (model.flowType.equals("SIGN_UP")) {
                        url = model.getBaseUrl() + StringUtils.orEmpty(model.getEndpoints().getMobileInit());
                    } else if (model.flowType.equals("AUTHENTICATION")) {
                        url = model.getBaseUrl() + StringUtils.orEmpty(model.getEndpoints().getLinkMobileGenerateOtp());
                        payload.put("otpFor", "SIGN_UP");
                    } else if (model.flowType.equals("MERGING")) {
                        url = model.getBaseUrl() + StringUtils.orEmpty(model.getEndpoints().getLinkMobileGenerateOtp());
                        payload.put("otpFor", "AUTHENTICATION");
                    } else {
                        url = model.getBaseUrl() + StringUtils.orEmpty(model.getEndpoints().getMobileGenerateOtp());
                    }
                    payload.put("cellNumber", model.otpModel.emailOrMobile.getCellNumber());
                }
            } catch (Exception e) {
                // If building fails partway, the error is logged and the request below is still
                // sent with whatever url and fields were set.
                ErrorLogger.log(e);
            }
            OtpRepository repository = model.repository;
            // A fresh LiveData per request, so a value from an earlier resend is never delivered
            // to the new observer.
            repository.resendOtpData = new MutableLiveData<>();
            // The repository is the call's callback and reads this shared field, so it is set
            // before the call is enqueued.
            repository.requestType = 121;
            // The Authorization header is added only when a non-empty auth token is stored.
            HashMap<String, String> headers = HeaderFactory.create("X-Client", "1004");
            if (StringUtils.isNotEmpty(authToken)) {
                headers.put("Authorization", authToken);
            }
            // The signature covers the body as it stands before authPayload is added. The signed
            // string is then embedded in the body, so the sent JSON holds both the original fields
            // and their signed copy.
            String authPayload = payload.toString();
            String signature = RequestSigner.sign(authPayload);
            try {
                payload.put("authPayload", authPayload);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            headers.put("X-Authorization", signature);
            headers.put("X-Platform", "Android");
            ApiService apiService = repository.apiService;
            String body = payload.toString();
            apiService.generateOtp(url, headers, RequestBody.create(body, MediaType.get("application/json; charset=utf-8"))).enqueue(repository);
            model.resendResult = repository.resendOtpData;
            // The LiveData was just replaced, so it has no observers yet and a new resend observer
            // is attached, tied to the view lifecycle.
            if (!viewModel.resendResult.hasActiveObservers()) {
                viewModel.resendResult.observe(getViewLifecycleOwner(), new OtpResendObserver(this));
            }
        } else if (R.id.otpCodeEnterLayout == i) {
            // Tapping the surrounding layout moves focus to the code field.
            Validator.focusView(binding.otpCodeEnterLayout);
        } else if (R.id.verifyBtn == i) {
            submitOtp();
        }
    }

    /**
     * Does nothing unless the entered code has exactly six characters, so a five-character entry
     * such as 12345 sends no request. Otherwise it logs analytics, picks the verify endpoint and
     * sends the code, with the result observed like a resend.
     */
    public final void submitOtp() {
        Validator.clearError(binding.verifyBtn);
        if (viewModel.otpModel.otp.length() == 6) {
            String userType = viewModel.getUserType();
            String userNumber = viewModel.getUserNumber();
            if (context != null) {
                AnalyticsLogger.logEvent(context, "App_Verify OTP Clicked", userType, userNumber, "");
            }
            FirebaseEventLogger.logEvent("App_Verify OTP Clicked", viewModel.getUserType(), viewModel.getUserNumber(), "");
            String flowType = viewModel.flowType;
            String identifier = viewModel.getIdentifier();
            if ("SIGN_UP".equals(flowType)) {
                getActivity();
                Analytics2.logSsoEvent("sso_signup_otp_verify_clicked", identifier);
            } else if ("LOGIN".equals(flowType)) {
                getActivity();
                Analytics2.logSsoEvent("sso_signin_otp_verify_clicked", identifier);
            }
            KeyboardUtils.hideKeyboard(getActivity());
            OtpViewModel model = viewModel;
            String authToken = StringUtils.getAuthToken(getActivity());
            OtpRepository repository = model.repository;
            String url;
            // Endpoint choice: FORGET_PASSWORD uses the forgot-password verify endpoint,
            // AUTHENTICATION and MERGING share the link-via-OTP endpoint, SIGN_UP uses the
            // registration verify endpoint, and any other flow uses login via OTP.
            if (Validator.isEmail(model.otpModel.emailOrMobile.getTrimmedInput())) {
                switch (model.flowType) {
                    case "FORGET_PASSWORD":
                        url = model.getBaseUrl() + StringUtils.orEmpty(model.getEndpoints().getForgotEmailVerifyOTP());
                        break;
                    case "AUTHENTICATION":
                    case "MERGING":
                        url = model.getBaseUrl() + StringUtils.orEmpty(model.getEndpoints().getLinkEmailViaOtp());
                        break;
                    case "SIGN_UP":
                        url = model.getBaseUrl() + StringUtils.orEmpty(model.getEndpoints().getEmailRegistrationVerify());
                        break;
                    default:
                        url = model.getBaseUrl() + StringUtils.orEmpty(model.getEndpoints().getEmailLoginViaOtp());
                        break;
                }
            } else {
                switch (model.flowType) {
                    case "FORGET_PASSWORD":
                        url = model.getBaseUrl() + StringUtils.orEmpty(model.getEndpoints().getForgotMobileVerifyOTP());
                        break;
                    case "AUTHENTICATION":
                    case "MERGING":
                        url = model.getBaseUrl() + StringUtils.orEmpty(model.getEndpoints().getLinkMobileViaOtp());
                        break;
                    case "SIGN_UP":
                        url = model.getBaseUrl() + StringUtils.orEmpty(model.getEndpoints().getMobileRegistrationVerify());
                        break;
                    default:
                        url = model.getBaseUrl() + StringUtils.orEmpty(model.getEndpoints().getMobileLoginViaOtp());
                        break;
                }
            }
            JSONObject payload = new JSONObject();
            try {
                payload.put("otp", model.otpModel.otp);
                payload.put("referrer", "LH");
                if (Validator.isEmail(model.otpModel.emailOrMobile.getTrimmedInput())) {
                    payload.put("email", model.otpModel.emailOrMobile.getTrimmedInput());
                } else {
                    payload.put("cellNumber", model.otpModel.emailOrMobile.getCellNumber());
                }
                // Applies the same otpFor mapping as a resend: AUTHENTICATION sends SIGN_UP and
                // MERGING sends AUTHENTICATION; other flows send no otpFor.
                if (model.flowType.equals("AUTHENTICATION")) {
                    payload.put("otpFor", "SIGN_UP");
                } else if (model.flowType.equals("MERGING")) {
                    payload.put("otpFor", "AUTHENTICATION");
                }
                // Newsletter consent is sent only for the three flows that create or link an
                // account.
                if (model.flowType.equals("SIGN_UP") || model.flowType.equals("AUTHENTICATION") || model.flowType.equals("MERGING")) {
                    payload.put("newsletterConsent", model.otpModel.newsletterConsent);
                }
                if (model.flowType.equals("SIGN_UP")) {
                    String email = model.otpModel.emailOrMobile.getTrimmedInput();
                    // Default display name is the local part of the e-mail address
                    payload.put("name", Validator.isEmail(email) ? email.substring(0, email.indexOf("@")) : "Reader");
                    payload.put("type", "app");
                    payload.put("os", "android");
                    payload.put("source", "S");
                }
            } catch (Exception e) {
                ErrorLogger.log(e);
            }
            // Same pattern as a resend, a fresh LiveData and the request type set before enqueue;
            // unlike a resend, this body is not signed.
            repository.verifyOtpData = new MutableLiveData<>();
            repository.requestType = 122;
            ApiService apiService = repository.apiService;
            HashMap<String, String> headers = HeaderFactory.create("X-Client", "1004");
            if (StringUtils.isNotEmpty(authToken)) {
                headers.put("Authorization", authToken);
            }
            String body = payload.toString();
            apiService.verifyOtp(url, headers, RequestBody.create(body, MediaType.get("application/json; charset=utf-8"))).enqueue(repository);
            model.verifyResult = repository.verifyOtpData;
            // The fresh LiveData has no observers, so a new verify observer is attached for this
            // request.
            if (!viewModel.verifyResult.hasActiveObservers()) {
                viewModel.verifyResult.observe(getViewLifecycleOwner(), new OtpVerifyObserver(this));
            }
        }
    }

    /**
     * Saves the response first in every case. The login is completed only when the activity is a
     * LoginOrRegisterActivity, a userName preference is stored and isLoginComplete is true; then
     * it shows a toast, sets the isUserLogin flag, runs the login completion and finishes that
     * activity.
     */
    public final void handleSocialLogin(FragmentActivity activity, SocialResponsePojo socialResponse, boolean isLoginComplete) {
        StringUtils.saveSocialResponse(activity, socialResponse);
        if (activity instanceof LoginOrRegisterActivity) {
            if (StringUtils.getPreferenceValue(activity, "userName") != null && isLoginComplete) {
                ToastHelper.show(context, "Login successful");
                PreferenceStore.putBoolean(getActivity(), Boolean.TRUE, "isUserLogin");
                LoginHelper.completeLogin(getActivity());
                ((LoginOrRegisterActivity) activity).finish();
            }
        }
    }

    /**
     * The SMS Retriever found the code: it fills the code field.
     */
    @Override
    public final void onOtpReceived(String otp) {
        // Setting the text fires the text watcher attached in onActivityCreated, just as typing
        // would.
        binding.otpEditText.setText(otp);
    }

    /**
     * The retriever stopped waiting; the code is typed by hand (resend stays on its timer).
     */
    @Override
    public final void onOtpTimeout() {
    }
}
