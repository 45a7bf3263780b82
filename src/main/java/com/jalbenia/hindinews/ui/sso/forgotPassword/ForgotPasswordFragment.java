/*
 * Collects a new password and its confirmation and sends them to the SSO forgot-password update
 * endpoint. onCreate parses the navigation args. onActivityCreated builds the view model, copies
 * the args flag into model.isEmail, loads the SSO base URL from the cached config and wires the
 * listeners. submitNewPassword validates both fields and posts isEmail, password and
 * repeatPassword, with a ForgotPasswordObserver tied to the view lifecycle handling the reply.
 * onDestroy clears the AUTH_DATA preferences file.
 */
package com.jalbenia.hindinews.ui.sso.forgotPassword;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.models.ForgotPasswordModel;
import com.jalbenia.hindinews.pojo.config.Config;
import com.jalbenia.hindinews.pojo.config.MobileSSO;

import databinding.ForgotPasswordBinding;

import base.BaseFragment;

import javax.inject.Inject;

import json.GsonParser;

import logging.ErrorLogger;

import utils.KeyboardUtils;
import utils.PreferenceStore;
import utils.ScreenTracker;
import utils.StringUtils;
import app.util.ViewModelFactory;

import org.json.JSONObject;

import ph.ToastHelper;
import ph.Validator;

import forgotpasswordviewmodel.ForgotPasswordViewModel;

import forgotpasswordui.ForgotPasswordArgs;
import forgotpasswordui.ForgotPasswordEditorActionListener;
import forgotpasswordui.ForgotPasswordFocusListener;
import forgotpasswordui.ForgotPasswordObserver;
import forgotpasswordui.ForgotPasswordTextWatcher;

/**
 * A simple {@link Fragment} subclass.
 */
public class ForgotPasswordFragment extends BaseFragment implements View.OnClickListener {

    public ForgotPasswordViewModel viewModel;
    public ForgotPasswordBinding binding;

    /**
     * Filled in onCreate, before onActivityCreated reads it; when there are no arguments it comes
     * from an empty bundle.
     */
    public ForgotPasswordArgs args;

    /**
     * Has to be injected before onActivityCreated, which hands it to the ViewModelProvider.
     */
    @Inject
    public ViewModelFactory viewModelFactory;

    /**
     * Set in onAttach; onDestroy uses it to reach the AUTH_DATA preferences.
     */
    public Context context;
    public boolean loading = false;

    public static final int DEFAULT_VALUE = 0;

    public ForgotPasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_forgot_password, container, false, null);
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
        viewModel = new ViewModelProvider(this, viewModelFactory).get(ForgotPasswordViewModel.class);

        // The args' isSubmitted value is what the request later sends as isEmail.
        viewModel.model.isEmail = args.isSubmitted();
        binding.setViewModel(viewModel);
        // load the SSO endpoints from the cached config
        viewModel.config = (Config) GsonParser.fromJson(Config.class,
                PreferenceStore.getString(viewModel.getApplication().getApplicationContext(), "config"));
        viewModel.baseUrl = viewModel.getConfig().getSsoBaseUrl();
        binding.setLocale(StringUtils.getLocale(context));
        binding.continueButton.setOnClickListener(this);

        ScreenTracker.trackScreen(getContext(), "screen_view_others");

        binding.passwordInput.addTextChangedListener(new ForgotPasswordTextWatcher(this));
        // The confirm field gets focus and editor-action handlers, while the password field only
        // gets a text watcher.
        binding.confirmPasswordInput.setOnFocusChangeListener(new ForgotPasswordFocusListener(this));
        binding.confirmPasswordInput.setOnEditorActionListener(new ForgotPasswordEditorActionListener(this));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.continue_btn) {
            submitNewPassword();
        }
    }

    public void submitNewPassword() {
        // The click animation plays before validation, so it runs even when nothing is sent.
        Validator.animateClick(binding.continueButton);

        ForgotPasswordModel model = viewModel.model;
        // Needs a Validator score of at least 75 and a non-empty confirmation; a strong password
        // with an empty confirmation fails here.
        boolean isCheckedMedium = Validator.getPasswordStrength(model.getTrimmedInput()) >= 75
                && model.repeatPassword.length() > 0;

        // The confirmation is compared as stored, without trimming, against the trimmed password,
        // so "abc " against "abc" counts as a mismatch.
        if (isCheckedMedium && viewModel.model.repeatPassword.equals(viewModel.model.getTrimmedInput())) {
            //if all gud
            KeyboardUtils.hideKeyboard(getActivity());
            ForgotPasswordViewModel viewModel = this.viewModel;
            String deviceId = StringUtils.getDeviceId(getActivity());
            JSONObject object = new JSONObject();
            String url;
            try {
                object.put("isEmail", viewModel.model.isEmail);
                object.put("password", viewModel.model.getTrimmedInput());
                object.put("repeatPassword", viewModel.model.repeatPassword);
                StringBuilder builder = new StringBuilder().append(StringUtils.orEmpty(viewModel.baseUrl));
                if (viewModel.getConfig().getMobileSSO() == null) {
                    viewModel.getConfig().setMobileSSO(new MobileSSO());
                }
                // Base URL and path are joined with no separator, and a null part adds nothing;
                // after an exception the URL becomes an empty string and the post still runs.
                url = builder.append(StringUtils.orEmpty(viewModel.getConfig().getMobileSSO().getForgotUpdatePassword())).toString();
            } catch (Exception e) {
                ErrorLogger.log(e);
                url = "";
            }
            viewModel.result = viewModel.repository.postJson(url, deviceId, object);

            // The observer is attached only while the new result has no active observer.
            if (!this.viewModel.result.hasActiveObservers())
                this.viewModel.result.observe(getViewLifecycleOwner(), new ForgotPasswordObserver(this));
            // Returning here skips the toast, which otherwise shows for every failed check.
            return;
        }
        // The same mismatch message covers a weak password, an empty confirmation and a
        // confirmation that differs.
        ToastHelper.showToast(getActivity(), getResources().getString(R.string.password_mismatch_error));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments are replaced by an empty bundle, so fromBundle receives a bundle in
        // both branches.
        if(getArguments() != null){
            args = ForgotPasswordArgs.fromBundle(getArguments());
        } else {
            args = ForgotPasswordArgs.fromBundle(new Bundle());
        }
    }

    /**
     * Removes every key in the AUTH_DATA preferences file; apply writes the change asynchronously.
     */
    @Override
    public void onDestroy() {
        //clear stored auth data
        context.getSharedPreferences("AUTH_DATA", Context.MODE_PRIVATE).edit().clear().apply();
        super.onDestroy();
    }
}
