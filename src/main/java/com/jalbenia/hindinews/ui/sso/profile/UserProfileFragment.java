/*
 * Shows the signed-in user's initial, name and a contact line, all read from stored preferences,
 * and routes taps on its cards to edit-profile, saved articles, terms, privacy policy or a logout
 * confirmation. The view model is created in onCreateView and gets its config in onViewCreated,
 * and the saved-articles and privacy-policy taps read that config later, so those clicks depend on
 * this order. Edit-profile does not navigate from here; it posts an event to an activity-scoped
 * ProfileViewModel. onResume and onPause bracket the analytics foreground notifications.
 */
package com.jalbenia.hindinews.ui.sso.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import bindings.FragmentUserProfileBinding;

import com.comscore.Analytics;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.Config;
import com.jalbenia.hindinews.ui.favorite.FavouriteActivity;

import common.DialogHelper;
import ph.Validator;

import events.Event;

import javax.inject.Inject;

import logout.DismissListener;
import logout.LogoutConfirmListener;

import androidx.navigation.Navigation;

import json.GsonParser;

import profileviewmodel.ProfileViewModel;
import profileviewmodel.UserProfileViewModel;

import utils.AnalyticsHelper;
import utils.PreferenceStore;
import utils.ScreenTracker;
import utils.StringUtils;
import app.util.ViewModelFactory;

public class UserProfileFragment extends BaseFragment implements View.OnClickListener
{
    public static final int REQUEST_CODE = 0;

    @Inject
    public ViewModelFactory viewModelFactory;
    public UserProfileViewModel viewModel;
    public FragmentUserProfileBinding binding;
    /**
     * Captured in onAttach and later cast to AppCompatActivity for the logout dialog, so the host
     * activity must be one.
     */
    public Context context;
    @Override
    public final void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
        this.context = requireContext();
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_user_profile, container, false, null);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(UserProfileViewModel.class);

        setHasOptionsMenu(true);

        getActivity();
        AnalyticsHelper.logPageView("/my_account", "user_account_page");
        ScreenTracker.trackScreen(getContext(), "screen_view_others");

        return binding.getRoot();
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        // The config saved as a JSON string under "config" is parsed again on every view creation,
        // and the SSO base URL is copied from it into the view model.
        viewModel.config = (Config) GsonParser.fromJson(Config.class, PreferenceStore.getString(viewModel.getApplication().getApplicationContext(), "config"));
        viewModel.ssoBaseUrl = viewModel.getCurrentConfig().getSsoBaseUrl();
        String userName = StringUtils.getPreference(context, "userName");
        String secondaryEmail = StringUtils.getPreference(context, "userSecondaryEmail");

        // The secondary email is preferred; when it is empty the primary email is used instead, so
        // from here secondaryEmail may hold the primary address.
        if (StringUtils.isEmpty(secondaryEmail))
        {
            secondaryEmail = StringUtils.getPreference(context, "userEmail");
        }

        if (StringUtils.isNotEmpty(userName))
        {
            // The isNotEmpty guard ensures at least one character, so substring(0, 1) cannot
            // throw; a name starting with "R" shows "R" as the initial.
            binding.tvInitial.setText(userName.substring(0, 1));
            binding.tvName.setText(userName);
        }

        // Placeholder SSO addresses are not shown; fall back to the phone number
        if (!StringUtils.isEmpty(secondaryEmail) && !StringUtils.nullToEmpty(secondaryEmail).contains("newsapp.sso"))
        {
            binding.tvEmail.setText(secondaryEmail);
        }
        else
        {
            // The raw secondary preference is read again to tell two cases apart: if one is stored
            // it is shown as it is, and only when none is stored does the phone number appear.
            String storedSecondaryEmail = StringUtils.getPreference(context, "userSecondaryEmail");
            if (StringUtils.isEmpty(storedSecondaryEmail))
            {
                String phone = StringUtils.getPreference(context, "userPhoneNumber");
                // A plus sign is added only when missing: "919800000000" becomes "+919800000000",
                // "+91..." is left alone, and a null phone ends up as empty text through
                // nullToEmpty.
                String displayPhone = StringUtils.isNotEmpty(phone) && !phone.contains("+") ? "+" + phone : phone;
                binding.tvEmail.setText(StringUtils.nullToEmpty(displayPhone));
            }
            else
            {
                binding.tvEmail.setText(storedSecondaryEmail);
            }
        }

        binding.btnEditProfile.setOnClickListener(this);
        binding.cvLogout.setOnClickListener(this);
        binding.cvPrivacyPolicy.setOnClickListener(this);
        binding.cvSavedArticles.setOnClickListener(this);
        binding.cvTermsOfUse.setOnClickListener(this);
    }

    @Override
    public final void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater)
    {
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        Validator.resetView(binding.getRoot());
        // Paired with notifyExitForeground in onPause, so the analytics foreground period matches
        // the time this fragment is resumed.
        Analytics.notifyEnterForeground();
    }

    @Override
    public final void onClick(View v)
    {
        // One bundle serves both web-page cases, which pass the page URL to the destination under
        // "web_url".
        Bundle bundle = new Bundle();
        switch (v.getId())
        {
            case R.id.btnEditProfile:
                getActivity();
                AnalyticsHelper.logEvent("Edit_profile", "Edit_profile", "Edit_profile");
                // The edit-profile action id is wrapped in an Event and set on the activity-scoped
                // ProfileViewModel; whoever observes editProfileEvent performs the navigation.
                new ViewModelProvider(getActivity()).get(ProfileViewModel.class).editProfileEvent.setValue(new Event<>(R.id.action_userProfileFragment_to_editProfileFragment));
                break;

            case R.id.cvSavedArticles:
                AnalyticsHelper.logPath(getActivity(), "/favourite");
                Intent intent = new Intent(getContext(), FavouriteActivity.class);
                // The config is attached under "key_app_config" only when present, so
                // FavouriteActivity may start without it.
                if (viewModel.getConfig() != null)
                    intent.putExtra("key_app_config", viewModel.getConfig());
                startActivity(intent);
                break;

            case R.id.cvTermsOfUse:
                AnalyticsHelper.logPath(getActivity(), "/settings/terms of use");
                bundle.putString("web_url", "https://www.newsportal.example/static/apptermsofuse");
                Navigation.findNavController(v).navigate(R.id.action_nav_setting_to_settingWebPageFragment, bundle, null);
                break;

            case R.id.cvPrivacyPolicy:
                AnalyticsHelper.logPath(getActivity(), "/settings/privacy policy");
                bundle.putString("web_url", viewModel.getConfig().getPrivacypolicy());
                Navigation.findNavController(v).navigate(R.id.action_userProfileFragment_to_ssoSettingWebPageFragment, bundle, null);
                break;

            case R.id.cvLogout:
                AppCompatActivity activity = (AppCompatActivity) context;
                // Logging out is left to LogoutConfirmListener, which receives this fragment; a
                // "no" answer goes to DismissListener.
                DialogHelper.showConfirmDialog(activity, activity.getString(R.string.logout),
                        activity.getString(R.string.logout_msg),
                        activity.getString(R.string.yes), new LogoutConfirmListener(this),
                        activity.getString(R.string.no), new DismissListener());
                break;
        }
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        Analytics.notifyExitForeground();
    }
}
