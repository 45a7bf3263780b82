/*
 * Collects an email address or a mobile number for sign-up, chosen by the isMobile argument, and
 * asks the SSO service to send a sign-up OTP. onCreate reads the arguments, onCreateView inflates
 * the layout, and onActivityCreated creates the view model, loads the stored config and wires the
 * input listeners; requestOtp needs all three to have run. The country for mobile numbers defaults
 * to India and can be changed through the countries dialog. The skip button marks the user logged
 * in and closes the activity without sending any request.
 */
package com.jalbenia.hindinews.ui.sso.register;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import bindings.FragmentRegisterEmailOrMobileBinding;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.models.CountryModel;
import com.jalbenia.hindinews.models.EmailOrMobileModel;
import com.jalbenia.hindinews.pojo.config.Config;

import ph.CountryPickerListener;
import ph.ToastHelper;
import ph.Validator;

import countries.CountriesDialogFragment;

import javax.inject.Inject;

import logging.ErrorLogger;

import org.json.JSONObject;

import json.GsonParser;

import register.InputEditorActionListener;
import register.InputFocusListener;
import register.InputWatcher;
import register.OtpRequestObserver;
import register.RegisterArgs;

import registerviewmodel.RegisterViewModel;

import utils.KeyboardUtils;
import utils.LoginHelper;
import utils.PreferenceStore;
import utils.ScreenTracker;
import utils.StringUtils;
import app.util.ViewModelFactory;

public class RegisterFragment extends BaseFragment implements CountriesDialogFragment.OnCountrySelectedListener, CountryPickerListener, View.OnClickListener
{
    public static final int REQUEST_CODE = 0;
    public Context context;
    @Inject
    public ViewModelFactory viewModelFactory;
    public RegisterViewModel viewModel;
    public FragmentRegisterEmailOrMobileBinding binding;
    public boolean isDarkMode;
    public RegisterArgs arguments;

    @Override
    public final void showCountriesDialog()
    {
        CountriesDialogFragment dialog = new CountriesDialogFragment();
        dialog.show(getChildFragmentManager(), "CountriesDialogFragment");
    }

    @Override
    public final void onCountrySelected(CountryModel country)
    {
        // Called back from the dialog opened in showCountriesDialog; the choice is kept on the
        // view model's model, so it survives as long as the view model does.
        viewModel.model.setCountry(country);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Missing arguments are replaced by an empty bundle, so arguments is never null and
        // isMobile falls back to RegisterArgs' default.
        if (getArguments() != null)
            arguments = RegisterArgs.fromBundle(getArguments());
        else
            arguments = RegisterArgs.fromBundle(new Bundle());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_register_email_or_mobile, container, false, null);
        return binding.getRoot();
    }

    @Override
    public final void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        this.context = requireContext();
    }


    @Override
    public final void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(RegisterViewModel.class);
        viewModel.isMobile = arguments.isMobile();

        // The default is set only when no country is present, so a country picked earlier and kept
        // by the view model is not overwritten.
        if (viewModel.model.country == null)
        {
            viewModel.model.setCountry(new CountryModel("India", "IN", "+91"));
        }

        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);
        isDarkMode = StringUtils.isNightMode(context);
        viewModel.config = (Config) GsonParser.fromJson(Config.class, PreferenceStore.getString(viewModel.getApplication().getApplicationContext(), "config"));
        viewModel.ssoBaseUrl = viewModel.getCurrentConfig().getSsoBaseUrl();

        // The mode sets the label and the model's field type; only mobile mode switches the field
        // to a numeric keyboard, and email keeps the layout's input type.
        if (viewModel.isMobile)
        {
            binding.inputSection.label.setText(getString(R.string.link_mobile));
            viewModel.model.fieldType = EmailOrMobileModel.FieldType.MOBILE;
            binding.inputSection.inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        else
        {
            binding.inputSection.label.setText(getString(R.string.link_email));
            viewModel.model.fieldType = EmailOrMobileModel.FieldType.EMAIL;
        }

        binding.inputSection.inputField.setOnEditorActionListener(new InputEditorActionListener(this));
        binding.inputSection.inputField.addTextChangedListener(new InputWatcher(this));
        binding.inputSection.inputField.setOnFocusChangeListener(new InputFocusListener(this));

        // Focus and the keyboard are requested 50 ms later rather than at once, giving the field
        // time to attach; the no-argument Handler posts to the current (main) thread's looper.
        new Handler().postDelayed(() -> {
            binding.inputSection.inputField.requestFocus();
            KeyboardUtils.showKeyboard(getActivity());
        }, 50);

        binding.setIsDarkMode(isDarkMode);
        binding.skipBtn.setOnClickListener(this);
        binding.continueBtn.setOnClickListener(this);

        ScreenTracker.trackScreen(getContext(), "screen_view_others");
    }

    @Override
    public final void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.continue_btn:
                requestOtp();
                break;

            case R.id.skip_btn:
                // Skipping stores isUserLogin as true and calls LoginHelper.setLoggedIn before
                // finishing, so the user counts as logged in without an OTP.
                if (requireActivity() != null)
                {
                    PreferenceStore.saveValue(getActivity(), true, "isUserLogin");
                    LoginHelper.setLoggedIn(getActivity());
                    requireActivity().finish();
                    ToastHelper.show(context, "Login successful");
                }
                break;
        }
    }

    public final void requestOtp()
    {
        // When the model is invalid, nothing is sent and this method gives no other response.
        if (viewModel.model.isValid())
        {
            viewModel.model.setShowError(false);
            Validator.resetView(binding.continueBtn);
            KeyboardUtils.hideKeyboard(getActivity());

            // Sign-up OTP goes to the email or the mobile number, whichever was entered
            String deviceId = StringUtils.getDeviceId(getActivity());
            JSONObject body = new JSONObject();
            String url = "";
            try
            {
                body.put("referrer", "LH");
                body.put("otpFor", "SIGN_UP");
                // The endpoint is chosen from the input's content, not from isMobile: text that
                // validates as an email goes to the email-OTP path under "email", and anything
                // else, such as a ten-digit number, goes to the mobile path with getCellNumber()
                // under "cellNumber".
                if (Validator.isValidEmail(viewModel.model.getInput()))
                {
                    url = StringUtils.nullToEmpty(viewModel.ssoBaseUrl) + StringUtils.nullToEmpty(viewModel.getConfig().getLinkEmailGenerateOtp());
                    body.put("email", viewModel.model.getInput());
                }
                else
                {
                    url = StringUtils.nullToEmpty(viewModel.ssoBaseUrl) + StringUtils.nullToEmpty(viewModel.getConfig().getLinkMobileGenerateOtp());
                    body.put("cellNumber", viewModel.model.getCellNumber());
                }
            }
            catch (Exception exception)
            {
                // The exception is only logged; execution goes on to postRequest with the url and
                // body as far as they were built.
                ErrorLogger.log(exception);
            }
            // Each call replaces otpRequest with a new request. An observer is added only when
            // none is active, tied to the view's lifecycle, and OtpRequestObserver gets this
            // fragment to handle the reply.
            viewModel.otpRequest = viewModel.repository.postRequest(url, deviceId, body);

            if (!viewModel.otpRequest.hasActiveObservers())
                viewModel.otpRequest.observe(this.getViewLifecycleOwner(), new OtpRequestObserver(this));
        }
    }
}
