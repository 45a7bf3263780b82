/*
 * Lets the user edit one profile field (name, email, mobile number or gender) and has a branch for
 * a password change. The field is chosen by the navigation arguments read in onCreate.
 * onActivityCreated builds the view model, loads the saved config and the SSO base URL, then shows
 * the matching layout and pre-fills the current value. The save button and keyboard actions route
 * by profile type to a validator. A validator either shows a toast or calls sendOtp (email and
 * mobile) or updateProfile (name and gender). Each request stores its LiveData on the view model
 * and is observed for the view's lifetime.
 */
package com.jalbenia.hindinews.ui.sso.updateProfile;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import json.GsonParser;

import headers.HeaderFactory;

import cf.FieldLabels;

import ch.GenderCheckListener;
import ch.MobileFocusListener;
import ch.MobileTextWatcher;
import ch.OtpVerifyObserver;
import ch.SendOtpObserver;
import ch.UpdateProfileArgs;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.models.CountryModel;
import com.jalbenia.hindinews.models.EmailOrMobileModel;
import com.jalbenia.hindinews.pojo.config.Config;

import ff.FragmentUpdateProfileBinding;

import base.BaseFragment;

import logging.ErrorLogger;

import app.network.di.ApiService;

import utils.KeyboardUtils;
import nh.PasswordValidator;
import utils.PreferenceStore;
import utils.ScreenTracker;
import utils.StringUtils;
import app.util.ViewModelFactory;

import java.util.HashMap;
import java.util.regex.Pattern;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import pf.UpdateProfileRepository;

import ph.CountryPickerListener;
import ph.ToastHelper;
import ph.Validator;

import countries.CountriesDialogFragment;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import y.ProfileFieldTypes;


import zh.UpdateProfileViewModel;

public class UpdateProfileFragment extends BaseFragment implements View.OnClickListener, CountryPickerListener, TextView.OnEditorActionListener, CountriesDialogFragment.OnCountrySelectedListener {
    public static final int STEP_NONE = 0;

    /**
     * Network state captured once in onActivityCreated and pushed into the binding; it is not
     * refreshed afterwards.
     */
    public boolean isConnected;
    /**
     * Set in onAttach and used for every toast and for the network check.
     */
    public Context context;
    public FragmentUpdateProfileBinding binding;
    public UpdateProfileViewModel viewModel;
    /**
     * Parsed in onCreate and never null after it, because missing arguments are read from an empty
     * Bundle.
     */
    public UpdateProfileArgs args;
    /**
     * Injected; it must be set before onActivityCreated, which passes it to ViewModelProvider.
     */
    @Inject
    public ViewModelFactory viewModelFactory;


    @Override
    public void showCountriesDialog() {
        // Opened under the child fragment manager with a fixed tag.
        new CountriesDialogFragment().show(getChildFragmentManager(), "CountriesDialogFragment");
    }

    @Override
    public void onCountrySelected(CountryModel selectedCountry) {
        // Changes the country on the view model's shared mobile model, which toggleVerification
        // then validates and normalizes the number against.
        viewModel.emailOrMobileModel.setCountry(selectedCountry);
    }

    /**
     * An empty field and a malformed address each get their own toast. Only a valid address
     * replaces the view model's model and requests an OTP.
     */
    public void validateEmail() {
        if (binding.emailEditText.getText().toString().trim().length() == 0) {
            ToastHelper.show(context, "Please enter email");
        } else if (!Validator.isValidEmail(binding.emailEditText.getText().toString().trim())) {
            ToastHelper.show(context, "Please enter a valid email");
        } else {
            // A fresh model with the India default country replaces any mobile model held by the
            // view model.
            EmailOrMobileModel emailOrMobileModel = new EmailOrMobileModel();
            CountryModel countryModel = new CountryModel("India", "IN", "+91");
            emailOrMobileModel.setCountry(countryModel);
            emailOrMobileModel.setInput(binding.emailEditText.getText().toString().trim());
            viewModel.emailOrMobileModel = emailOrMobileModel;
            // The input passes Validator.isValidEmail, so sendOtp takes its email branch and posts
            // to the email OTP link.
            sendOtp(binding.emailEditText.getText().toString().trim());
        }
    }

    public void validateNameAndUpdate(int type) {
        // Length is checked on the trimmed text, so "ab " is rejected as two characters.
        if (binding.nameEditText.getText().toString().trim().length() < 3) {
            ToastHelper.show(context, "Minimum name field length should be of 3 characters");
        } else if (!Pattern.compile("^([a-zA-Z .]*)$").matcher(binding.nameEditText.getText().toString()).matches()) {
            ToastHelper.show(context, "Name field can't have special characters or numbers");
        } else {
            updateProfile(type);
        }
    }

    public void validatePasswordChange() {
        // The first failing check shows its toast and stops. A new or confirmation password
        // shorter than 6 characters after trimming is rejected before the stricter
        // PasswordValidator pattern runs.
        if (binding.currentPasswordEditText.getText().toString().trim().length() < 1) {
            ToastHelper.show(context, "Please enter current password");
        } else if (binding.newPasswordEditText.getText().toString().trim().length() < 6) {
            ToastHelper.show(context, "The new password should be between 6-14 characters. Special characters allowed are !@#$%&*_");
        } else if (binding.confirmPasswordEditText.getText().toString().trim().length() < 6) {
            ToastHelper.show(context, "Please enter valid confirm password");
        } else {
            PasswordValidator passwordValidator = new PasswordValidator();
            if (!passwordValidator.pattern.matcher(binding.newPasswordEditText.getText().toString()).matches()) {
                ToastHelper.show(context, "The new password should be between 6-14 characters. Special characters allowed are !@#$%&*_");
            } else if (!binding.newPasswordEditText.getText().toString().equals(binding.confirmPasswordEditText.getText().toString())) {
                ToastHelper.show(context, "Confirm password should be same as new password");
            }
        }
    }

    public void toggleVerification() {
        // The model's own rules decide validity; its error flag is data-bound, so setting it shows
        // or hides the error in the layout.
        if (viewModel.emailOrMobileModel.isValid()) {
            viewModel.emailOrMobileModel.setShowError(false);
            sendOtp(viewModel.emailOrMobileModel.getNormalizedNumber());
        } else {
            viewModel.emailOrMobileModel.setShowError(true);
        }
    }

    /**
     * The target may be an email or a phone number. The JSON body and the endpoint are chosen by
     * whether the value parses as an email.
     */
    public void sendOtp(String otpNumber) {
        KeyboardUtils.hideKeyboard(getActivity());
        String accessToken = StringUtils.getAccessToken(getActivity());
        // If building the body throws before a link is read, the URL stays empty and the request
        // is still made with whatever was put so far.
        String url = "";
        JSONObject requestObject = new JSONObject();
        try {
            requestObject.put("referrer", "LH");
            requestObject.put("otpFor", "AUTHENTICATION");
            if (Validator.isValidEmail(otpNumber)) {
                // Null base URL or link parts become empty strings rather than the text "null".
                url = StringUtils.nullToEmpty(viewModel.ssoBaseUrl) + StringUtils.nullToEmpty(viewModel.getSsoLinks().getLinkEmailGenerateOtp());
                requestObject.put("email", otpNumber);
            } else {
                url = StringUtils.nullToEmpty(viewModel.ssoBaseUrl) + StringUtils.nullToEmpty(viewModel.getSsoLinks().getLinkMobileGenerateOtp());
                // The cell number is sent without the leading plus sign
                requestObject.put("cellNumber", otpNumber.contains("+") ? otpNumber.replace("+", "") : otpNumber);
            }
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
        viewModel.otpResult = viewModel.otpRepository.generateOtp(url, accessToken, requestObject);
        // An observer is attached only when the returned LiveData has no active observers. This
        // avoids a second SendOtpObserver on a LiveData that is already being watched.
        if (!viewModel.otpResult.hasActiveObservers()) {
            viewModel.otpResult.observe(getViewLifecycleOwner(), new SendOtpObserver(this));
        }
    }

    /**
     * The type is the raw profile type value (1 name, 2 email, 3 mobile, 4 gender), not the layout
     * index used in onActivityCreated.
     */
    public void updateProfile(int type) {
        JSONObject requestObject = new JSONObject();
        try {
            switch (type) {
                case 0:
                    // No field type was set
                    throw new NullPointerException();
                case 1:
                    requestObject.put("name", binding.nameEditText.getText().toString().trim());
                    break;
                case 2:
                    requestObject.put("email", binding.emailEditText.getText().toString().trim());
                    break;
                case 3:
                    requestObject.put("mobileNumber", binding.mobileEditText.getText().toString().trim());
                    break;
                case 4:
                    int selectedId = binding.genderRadioGroup.getCheckedRadioButtonId();
                    RadioButton radioButton = binding.getRoot().findViewById(selectedId);
                    String gender = radioButton.getText().toString();
                    String genderParam = "";
                    // The radio label maps to a one-letter code. Any label other than Male or
                    // Female sends an empty gender string.
                    if ("Male".equalsIgnoreCase(gender)) {
                        genderParam = "M";
                    } else if ("Female".equalsIgnoreCase(gender)) {
                        genderParam = "F";
                    }
                    requestObject.put("gender", genderParam);
                    break;
                default:
                    // Unlisted types fall through with an empty JSON object as the body.
                    break;
            }
        } catch (JSONException e) {
            ErrorLogger.logError(e);
        }
        KeyboardUtils.hideKeyboard(getActivity());
        String accessToken = StringUtils.getAccessToken(getActivity());
        UpdateProfileRepository repository = viewModel.profileRepository;
        String url = StringUtils.nullToEmpty(viewModel.ssoBaseUrl) + StringUtils.nullToEmpty(viewModel.getSsoConfig().getUpdateProfile());
        // A new LiveData is put on the repository before enqueueing. The repository is also the
        // Retrofit callback, so this call's response is delivered into that object.
        repository.responseData = new MutableLiveData<>();
        ApiService apiService = repository.apiService;
        // The client header is always sent; the access token is added as Authorization only when
        // it is non-empty.
        HashMap headers = HeaderFactory.create("X-Client", "1002");
        if (StringUtils.isNotEmpty(accessToken)) {
            headers.put("Authorization", accessToken);
        }
        String body = requestObject.toString();
        apiService.updateProfile(url, headers, RequestBody.create(body, MediaType.parse("application/json; charset=utf-8"))).enqueue(repository);
        viewModel.updateResult = repository.responseData;
        if (!viewModel.updateResult.hasActiveObservers()) {
            // The observer receives the type, so the result handling knows which field was saved.
            viewModel.updateResult.observe(getViewLifecycleOwner(), new OtpVerifyObserver(this, type));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model is scoped to this fragment and built by the injected factory.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(UpdateProfileViewModel.class);
        // The config is stored as a JSON string under the "config" preference key and parsed with
        // Gson on every creation. The SSO base URL used by both request methods is read from it.
        viewModel.config = (Config) GsonParser.fromJson(Config.class, PreferenceStore.getString(viewModel.getApplication().getApplicationContext(), "config"));
        viewModel.ssoBaseUrl = viewModel.getSsoConfig().getSsoBaseUrl();

        isConnected = StringUtils.isNetworkConnected(context);
        binding.setConnected(isConnected);

        // A type of -1 means no field was chosen; the else branch below hides the title and most
        // layouts.
        if (args.getType() != -1) {
            int type = args.getType();
            // The argument is an index into the array returned by ProfileFieldTypes.typesFor(5).
            // Its result, not the raw argument, becomes the profile type that onClick and
            // onEditorAction route on.
            viewModel.profileType = ProfileFieldTypes.typesFor(5)[type];
            String title = FieldLabels.labelFor(viewModel.profileType);
            binding.titleText.setText(title);
            // Layout index 0 shows name, 1 email, 2 mobile, 3 gender; any other index hides all
            // five layouts.
            switch (ProfileFieldTypes.indexOf(viewModel.profileType)) {
                case 0:
                    binding.nameLayout.setVisibility(View.VISIBLE);
                    binding.emailLayout.setVisibility(View.GONE);
                    binding.mobileLayout.setVisibility(View.GONE);
                    binding.passwordLayout.setVisibility(View.GONE);
                    binding.genderLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    binding.nameLayout.setVisibility(View.GONE);
                    binding.emailLayout.setVisibility(View.VISIBLE);
                    binding.mobileLayout.setVisibility(View.GONE);
                    binding.passwordLayout.setVisibility(View.GONE);
                    binding.genderLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    binding.nameLayout.setVisibility(View.GONE);
                    binding.emailLayout.setVisibility(View.GONE);
                    binding.mobileLayout.setVisibility(View.VISIBLE);
                    binding.otpLayout.setVisibility(View.GONE);
                    binding.passwordLayout.setVisibility(View.GONE);
                    binding.genderLayout.setVisibility(View.GONE);
                    EmailOrMobileModel emailOrMobileModel = viewModel.emailOrMobileModel;
                    emailOrMobileModel.fieldType = EmailOrMobileModel.FieldType.MOBILE;
                    // The India default is applied only when no country is set yet. A country
                    // already held by the view model, for example from the picker, is kept.
                    if (emailOrMobileModel.country == null) {
                        CountryModel countryModel = new CountryModel("India", "IN", "+91");
                        emailOrMobileModel.setCountry(countryModel);
                    }
                    // The model and this fragment are bound as data-binding variables, so the
                    // layout reads the country and error state and can call back into the handler
                    // methods.
                    binding.setModel(viewModel.emailOrMobileModel);
                    binding.setHandler(this);
                    binding.mobileInclude.label.setText(getString(R.string.mobile_number));
                    binding.mobileInclude.input.setOnEditorActionListener(this);
                    binding.mobileInclude.input.setInputType(InputType.TYPE_CLASS_NUMBER);
                    binding.mobileInclude.input.addTextChangedListener(new MobileTextWatcher(this));
                    binding.mobileInclude.input.setOnFocusChangeListener(new MobileFocusListener(this));
                    // Focus is requested 50 ms later through a Handler post rather than inside
                    // this callback.
                    new Handler().postDelayed(() -> binding.mobileInclude.input.requestFocus(), 50L);
                    break;
                case 3:
                    binding.nameLayout.setVisibility(View.GONE);
                    binding.emailLayout.setVisibility(View.GONE);
                    binding.mobileLayout.setVisibility(View.GONE);
                    binding.passwordLayout.setVisibility(View.GONE);
                    binding.genderLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    binding.nameLayout.setVisibility(View.GONE);
                    binding.emailLayout.setVisibility(View.GONE);
                    binding.mobileLayout.setVisibility(View.GONE);
                    binding.passwordLayout.setVisibility(View.GONE);
                    binding.genderLayout.setVisibility(View.GONE);
                    break;
            }

            // A passed value pre-fills the field for the chosen layout index; gender goes through
            // the binding's gender variable.
            if (StringUtils.isNotEmpty(args.getValue())) {
                String value = args.getValue();
                if (StringUtils.isEmpty(value)) {
                    if (viewModel.profileType == 3)
                        binding.titleText.setText("Add your Contact Number");
                } else {
                    switch (ProfileFieldTypes.indexOf(viewModel.profileType)) {
                        case 0:
                            binding.nameEditText.setText(value);
                            break;
                        case 3:
                            if (StringUtils.isNotEmpty(value)) binding.setGender(value);
                            break;
                        case 2:
                            binding.mobileEditText.setText(value);
                            break;
                        case 1:
                            binding.emailEditText.setText(value);
                            break;
                        default:
                            break;
                    }
                }
            }
        } else {
            // The email layout is not changed here and keeps its inflated visibility.
            binding.titleText.setVisibility(View.GONE);
            binding.nameLayout.setVisibility(View.GONE);
            binding.mobileLayout.setVisibility(View.GONE);
            binding.passwordLayout.setVisibility(View.GONE);
            binding.genderLayout.setVisibility(View.GONE);
        }
        // These listeners are registered for every type, including the no-type branch.
        binding.cancelButton.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.confirmPasswordEditText.setOnEditorActionListener(this);
        binding.nameEditText.setOnEditorActionListener(this);
        binding.mobileEditText.setOnEditorActionListener(this);
        binding.emailEditText.setOnEditorActionListener(this);
        binding.genderRadioGroup.setOnCheckedChangeListener(new GenderCheckListener());
        ScreenTracker.trackScreen(getContext(), "screen_view_others");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attached host context is stored instead of the parameter; requireContext succeeds
        // because super.onAttach has run.
        this.context = requireContext();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnCancel) {
            getActivity().onBackPressed();
        } else if (id == R.id.btnSave) {
            // Routing uses the same layout index as onActivityCreated. Gender (3) is saved with no
            // validation, and an index with no case does nothing.
            switch (ProfileFieldTypes.indexOf(viewModel.profileType)) {
                case 0:
                    // Name is passed the raw profile type, which updateProfile's switch expects.
                    validateNameAndUpdate(viewModel.profileType);
                    break;
                case 1:
                    validateEmail();
                    break;
                case 2:
                    toggleVerification();
                    break;
                case 3:
                    updateProfile(viewModel.profileType);
                    break;
                case 4:
                    validatePasswordChange();
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsing an empty Bundle when none was given keeps args non-null for onActivityCreated.
        if (getArguments() != null) {
            this.args = UpdateProfileArgs.fromBundle(getArguments());
        } else {
            this.args = UpdateProfileArgs.fromBundle(new Bundle());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because onActivityCreated and every handler read their
        // views through it. It must exist before onActivityCreated runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_update_profile, container, false, null);
        return binding.getRoot();
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        int id = textView.getId();
        // Each editor view id maps to the same action its save path takes, so pressing the
        // keyboard action acts like tapping save.
        if (id == R.id.editTextConfirmNewPassword) {
            validatePasswordChange();
        } else if (id == R.id.editTextName) {
            validateNameAndUpdate(viewModel.profileType);
        } else if (id == R.id.editTextEmail) {
            validateEmail();
        } else if (id == R.id.email_or_mobile_et) {
            toggleVerification();
        }
        Validator.hideKeyboard(textView);
        // Returning false leaves the event unconsumed, so the TextView's default editor-action
        // handling still runs after the keyboard is hidden.
        return false;
    }
}
