/*
 * Lets the user set a password and posts it to the SSO set-password endpoint. onCreateView
 * inflates the binding. onActivityCreated then builds the view model from the injected factory,
 * reads the SSO base URL from the config JSON cached in preferences, and wires the continue
 * button, keyboard action and text watcher. submitPassword checks the password strength, builds
 * the request URL and body, posts them through the view model's repository, and observes the
 * returned result with a CreatePasswordObserver tied to the view lifecycle.
 */
package com.jalbenia.hindinews.ui.sso.createPassword;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.Config;
import com.jalbenia.hindinews.pojo.config.MobileSSO;

import databinding.CreatePasswordBinding;

import base.BaseFragment;

import javax.inject.Inject;

import json.GsonParser;

import logging.ErrorLogger;

import utils.Analytics2;
import utils.KeyboardUtils;
import utils.PreferenceStore;
import utils.ScreenTracker;
import utils.StringUtils;
import app.util.ViewModelFactory;

import org.json.JSONObject;

import ph.Validator;

import createpasswordviewmodel.CreatePasswordViewModel;

import createpasswordui.CreatePasswordEditorActionListener;
import createpasswordui.CreatePasswordObserver;
import createpasswordui.CreatePasswordTextWatcher;

/**
 * A simple {@link Fragment} subclass.
 */
public class CreatePasswordFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Null until onActivityCreated assigns it, so nothing may touch it from onCreateView.
     */
    public CreatePasswordViewModel viewModel;
    /**
     * Assigned in onCreateView; onActivityCreated and submitPassword read its views, so both
     * depend on the view already existing.
     */
    public CreatePasswordBinding binding;

    /**
     * Has to be injected before onActivityCreated, which passes it to the ViewModelProvider.
     */
    @Inject
    public ViewModelFactory viewModelFactory;

    /**
     * Captured in onAttach and used later for the locale lookup.
     */
    public Context context;
    public boolean loading = false;

    public static final int DEFAULT_VALUE = 0;

    public CreatePasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_create_password, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // requireContext returns the context the fragment has just been attached to, so this holds
        // the same context as the parameter.
        this.context = requireContext();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the provider hands back the same instance across
        // configuration changes of the fragment.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CreatePasswordViewModel.class);
        // load the SSO endpoints from the cached config
        viewModel.config = (Config) GsonParser.fromJson(Config.class,
                PreferenceStore.getString(viewModel.getApplication().getApplicationContext(), "config"));
        // The base URL may be null; submitPassword wraps it in orEmpty when joining the URL.
        viewModel.baseUrl = viewModel.getConfig().getSsoBaseUrl();
        binding.setViewModel(viewModel);

        ScreenTracker.trackScreen(getContext(), "screen_view_others");

        binding.setLocale(StringUtils.getLocale(context));
        binding.continueButton.setOnClickListener(this);
        binding.passwordInput.setOnEditorActionListener(new CreatePasswordEditorActionListener(this));
        // Both helpers receive the fragment itself, so they work on this binding and view model.
        binding.passwordInput.addTextChangedListener(new CreatePasswordTextWatcher(this));
    }

    @Override
    public void onClick(View view) {
        // Only a view carrying the continue_btn id submits; any other view passed here is ignored.
        if (view.getId() == R.id.continue_btn) {
            submitPassword();
        }
    }

    public void submitPassword() {
        // A Validator score of 75 or more is accepted; a lower score leaves the method without a
        // request or any message.
        boolean isCheckedMedium = Validator.getPasswordStrength(viewModel.model.getTrimmedInput()) >= 75;
        if (isCheckedMedium) {
            //if all gud
            getActivity();
            Analytics2.trackEvent("Create_pswd", "Create_pswd", "Create_pswd");
            Validator.animateClick(binding.continueButton);
            KeyboardUtils.hideKeyboard(getActivity());
            CreatePasswordViewModel viewModel = this.viewModel;
            String deviceId = StringUtils.getDeviceId(getActivity());
            JSONObject object = new JSONObject();
            String url;
            try {
                // The same trimmed input fills both fields, because this screen has a single
                // password box.
                object.put("password", viewModel.model.getTrimmedInput());
                object.put("repeatPassword", viewModel.model.getTrimmedInput());
                // Base URL and path are joined with no separator: a base of "sso/" and a path of
                // "set" give "sso/set", and a null part adds nothing.
                StringBuilder builder = new StringBuilder().append(StringUtils.orEmpty(viewModel.baseUrl));
                // An empty MobileSSO is put in place so the getter chain below has an object to
                // call on; its path is still guarded by orEmpty.
                if (viewModel.getConfig().getMobileSSO() == null) {
                    viewModel.getConfig().setMobileSSO(new MobileSSO());
                }
                url = builder.append(StringUtils.orEmpty(viewModel.getConfig().getMobileSSO().getSetPassword())).toString();
            } catch (Exception e) {
                // After an exception the URL falls back to an empty string and the post below
                // still runs.
                ErrorLogger.log(e);
                url = "";
            }
            // Each accepted tap replaces result with the object postJson returns for this request.
            viewModel.result = viewModel.repository.postJson(url, deviceId, object);

            // The observer is attached only while the current result has no active observer, so
            // taps do not pile up observers on one object.
            if (!this.viewModel.result.hasActiveObservers())
                this.viewModel.result.observe(getViewLifecycleOwner(), new CreatePasswordObserver(this));
        }
    }
}
