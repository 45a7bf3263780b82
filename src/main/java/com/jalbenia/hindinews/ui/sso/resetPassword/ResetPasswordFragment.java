/*
 * Lets the user set a new password: a form on the view model holds the current, new and repeated
 * passwords, and changePassword posts them to the SSO set-password endpoint taken from the stored
 * config. onActivityCreated must run before changePassword, because it creates the view model,
 * loads the config and attaches the text watcher and editor-action listener, both of which receive
 * this fragment. PasswordRequestObserver handles the response and is bound to the view lifecycle.
 */
package com.jalbenia.hindinews.ui.sso.resetPassword;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import bindings.FragmentResetPasswordBinding;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.Config;
import com.jalbenia.hindinews.pojo.config.MobileSSO;

import ph.Validator;

import javax.inject.Inject;

import logging.ErrorLogger;

import org.json.JSONObject;

import json.GsonParser;

import resetpassword.PasswordEditorActionListener;
import resetpassword.PasswordRequestObserver;
import resetpassword.PasswordTextWatcher;

import resetviewmodel.ResetPasswordViewModel;

import utils.KeyboardUtils;
import utils.PreferenceStore;
import utils.ScreenTracker;
import utils.StringUtils;
import app.util.ViewModelFactory;

public class ResetPasswordFragment extends BaseFragment implements View.OnClickListener
{
    public static final int REQUEST_CODE = 0;
    public Context context;
    @Inject
    public ViewModelFactory viewModelFactory;
    public ResetPasswordViewModel viewModel;
    public FragmentResetPasswordBinding binding;
    public boolean isSubmitting = false;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reset_password, container, false, null);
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

        viewModel = new ViewModelProvider(ResetPasswordFragment.this, viewModelFactory).get(ResetPasswordViewModel.class);
        // The config is parsed from the JSON string stored under "config" each time, and its SSO
        // base URL is copied into the view model.
        viewModel.config = (Config) GsonParser.fromJson(Config.class, PreferenceStore.getString(viewModel.getApplication().getApplicationContext(), "config"));
        viewModel.ssoBaseUrl = viewModel.getConfig().getSsoBaseUrl();
        binding.setViewModel(viewModel);
        binding.setIsDarkMode(StringUtils.isNightMode(context));
        binding.submitBtn.setOnClickListener(this);
        binding.etNewPassword.addTextChangedListener(new PasswordTextWatcher(this));
        binding.etRepeatPassword.setOnEditorActionListener(new PasswordEditorActionListener(this));

        ScreenTracker.trackScreen(getContext(), "screen_view_others");
    }

    @Override
    public final void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.continue_btn:
                changePassword();
                break;

        }
    }

    public final void changePassword()
    {
        // An invalid form sends nothing.
        if (viewModel.form.isValid())
        {
            Validator.resetView(binding.submitBtn);
            KeyboardUtils.hideKeyboard(getActivity());

            String deviceId = StringUtils.getDeviceId(getActivity());
            JSONObject body = new JSONObject();
            String url;
            try
            {
                // The current and repeated passwords are read as fields, while the new password
                // comes through getTrimmedNewPassword().
                body.put("oldPassword", viewModel.form.currentPassword);
                body.put("password", viewModel.form.getTrimmedNewPassword());
                body.put("repeatPassword", viewModel.form.confirmPassword);
                // Each part passes through nullToEmpty before appending, because StringBuilder
                // would otherwise append the text "null"; a null base and a null path therefore
                // give an empty URL.
                StringBuilder builder = new StringBuilder().append(StringUtils.nullToEmpty(viewModel.ssoBaseUrl));
                // Older configs may lack the mobile SSO section
                if (viewModel.getConfig().getMobileSSO() == null)
                {
                    // An empty MobileSSO is set on the view model's config when it is absent, so
                    // getSetPassword can be called; later readers of that config see the added
                    // section.
                    viewModel.getConfig().setMobileSSO(new MobileSSO());
                }
                url = builder.append(StringUtils.nullToEmpty(viewModel.getConfig().getMobileSSO().getSetPassword())).toString();
            }
            catch (Exception exception)
            {
                // After logging, the URL becomes empty and the request is still posted with the
                // body as far as it was filled.
                ErrorLogger.log(exception);
                url = "";
            }
            // Every call starts a new request. The observer is attached only when none is active,
            // so PasswordRequestObserver follows the view lifecycle.
            viewModel.passwordRequest = viewModel.repository.postRequest(url, deviceId, body);

            if (!viewModel.passwordRequest.hasActiveObservers())
                viewModel.passwordRequest.observe(this.getViewLifecycleOwner(), new PasswordRequestObserver(this));
        }
    }

}
