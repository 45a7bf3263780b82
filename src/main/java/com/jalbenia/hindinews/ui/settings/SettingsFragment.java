/*
 * Settings screen built from a data-binding layout. Taps on its rows go through onClick, which
 * leads to the store page, email helpers or in-app web pages. The night-mode and auto-night-mode
 * switches are kept in step with stored preferences and the applied theme. The AppConfig that
 * supplies email addresses and page URLs is read in onActivityCreated, so it must be set before a
 * row that uses it is tapped. onViewCreated restores the switch states before it attaches
 * listeners, and the analytics foreground state follows onResume and onPause.
 */
package com.jalbenia.hindinews.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.databinding.SettingsBaseBinding;
import app.util.AnalyticsLogger;
import app.util.AppConstants;
import app.util.CommonMethods;
import app.util.PrefsHelper;

import androidx.databinding.DataBindingUtil;
import androidx.navigation.Navigation;

import com.comscore.Analytics;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.AppConfig;
import com.jalbenia.hindinews.ui.home.HomeActivity;

import dagger.android.support.DaggerFragment;

public class SettingsFragment extends DaggerFragment implements View.OnClickListener, AppConstants, CompoundButton.OnCheckedChangeListener {

    public SettingsBaseBinding binding;
    public Context context;
    public AppConfig config;

    /**
     * Builds the text appended to feedback and contact emails: app version, OS release and device
     * name. A model string that already starts with the maker string is used as is; otherwise the
     * maker and a space are put in front. For HTC the prefix is always upper-case "HTC", however
     * the maker is cased.
     */
    public final String getDeviceInfo() {
        StringBuilder info = new StringBuilder();
        info.append("\n App version: 10.1");
        info.append("\n OS: Android ").append(Build.VERSION.RELEASE);
        info.append("\n Device Maker: ");
        String maker = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (!model.startsWith(maker)) {
            if (maker.equalsIgnoreCase("HTC")) {
                model = "HTC " + model;
            } else {
                model = maker + " " + model;
            }
        }
        info.append(model).append(" \n");
        return info.toString();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = this.getArguments();
        // The config comes from the fragment arguments first.
        config = arguments != null ? (AppConfig) arguments.getParcelable("config") : null;
        if (config == null) {
            // When the arguments give no config, the launching intent's extras are read without a
            // null check, so they must be present.
            Bundle extras = getActivity().getIntent().getExtras();
            config = extras.getParcelable("config");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (SettingsBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        View view = binding.getRoot();
        ((HomeActivity) getActivity()).homeToolbar.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).detailToolbar.setVisibility(View.VISIBLE);
        // Needed so onCreateOptionsMenu below runs for this fragment.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // drops the switch listeners
        if (binding != null) {
            binding.nightModeSwitch.setOnCheckedChangeListener(null);
            binding.autoNightModeSwitch.setOnCheckedChangeListener(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Tells the analytics library the app has left the foreground; it is paired with the call
        // in onResume.
        Analytics.notifyExitForeground();
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.notifyEnterForeground();
    }

    @Override
    public void onClick(View view) {

        Bundle bundle;
        // The same bundle serves every case; the notification-settings route passes it empty.
        bundle = new Bundle();
        String webUrl;

        // Ids not listed below are ignored.
        switch (view.getId()) {

            case R.id.layoutRateApp:
                AnalyticsLogger.logPageView(getActivity(), "/settings/rate app");
                FragmentActivity activity = getActivity();
                // A market: URI opens the store app; if no activity handles it, the catch falls
                // back to the store's web page.
                Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    activity.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())), 0);
                }
                break;

            case R.id.layoutShareApp:
                AnalyticsLogger.logPageView(getActivity(), "/settings/share us");
                // The empty recipient leaves the address to the user.
                CommonMethods.shareByEmail(getActivity(), "", getString(R.string.share_app_subject), getString(R.string.share_app_content));
                break;

            case R.id.layoutFeedBack:
                AnalyticsLogger.logPageView(getActivity(), "/settings/give feedback");
                // The device details are appended after the feedback text; config must be non-null
                // here and in the cases below.
                CommonMethods.shareByEmail(getActivity(), config.getConfig().getFeedbackEmailID(), getString(R.string.feedback_subject), getString(R.string.feedback_content) + getDeviceInfo());
                break;

            case R.id.layoutContactUs:
                AnalyticsLogger.logPageView(getActivity(), "/settings/contact us");
                // The contact email body is the device details alone.
                CommonMethods.shareByEmail(getActivity(), config.getConfig().getContactUsEmailID(), getString(R.string.contact_subject), getDeviceInfo());
                break;

            case R.id.layoutPrivacyPolicy:
                AnalyticsLogger.logPageView(getActivity(), "/settings/privacy policy");
                webUrl = config.getConfig().getPrivacypolicy();
                // "web_url" is the key SettingWebPageFragment reads the page address from.
                bundle.putString("web_url", webUrl);
                Navigation.findNavController(view).navigate(R.id.action_nav_setting_to_settingWebPageFragment, bundle, null);
                break;

            case R.id.layoutAboutUs:
                AnalyticsLogger.logPageView(getActivity(), "/settings/about us");
                webUrl = config.getConfig().getAboutus();
                bundle.putString("web_url", webUrl);
                Navigation.findNavController(view).navigate(R.id.action_nav_setting_to_settingWebPageFragment, bundle, null);
                break;

            case R.id.push_notification_layout:
                AnalyticsLogger.logItemEvent(getActivity(), "Settings", "Open Notification Settings", "Open Notification Settings");
                Navigation.findNavController(view).navigate(R.id.action_nav_setting_to_settingPushWebPageFragment, bundle, null);
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Auto dark mode is offered only on Android 10 (Q) and later. If auto mode is stored, it
        // wins over night mode. If neither preference is set, both switches keep their layout
        // defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.autoDarkModeLayout.setVisibility(View.VISIBLE);
            binding.darkModeTitle.setVisibility(View.VISIBLE);
            boolean autoNightMode = PrefsHelper.getBoolean(context, "auto_night_mode");
            if (autoNightMode) {
                binding.nightModeSwitch.setChecked(false);
                binding.autoNightModeSwitch.setChecked(true);
            } else {
                boolean nightMode = PrefsHelper.getBoolean(context, "night_mode");
                if (nightMode) {
                    binding.nightModeSwitch.setChecked(true);
                    binding.autoNightModeSwitch.setChecked(false);
                }
            }
        } else {
            binding.autoDarkModeLayout.setVisibility(View.GONE);
            binding.darkModeTitle.setVisibility(View.GONE);
            // Below Q only the night switch exists, and it mirrors the stored preference directly.
            binding.nightModeSwitch.setChecked(PrefsHelper.getBoolean(getActivity(), "night_mode"));
        }
        // The version label carries the same hard-coded number as getDeviceInfo.
        binding.versionText.setText("\u0935\u0930\u094d\u091c\u0928 : 10.1");
        binding.rateAppLayout.setOnClickListener(this);
        binding.shareAppLayout.setOnClickListener(this);
        binding.feedbackLayout.setOnClickListener(this);
        binding.privacyPolicyLayout.setOnClickListener(this);
        binding.aboutUsLayout.setOnClickListener(this);
        binding.contactUsLayout.setOnClickListener(this);
        // Listeners are attached only after the switch states are restored above, so restoring
        // them does not call onCheckedChanged.
        binding.nightModeSwitch.setOnCheckedChangeListener(this);
        binding.pushNotificationLayout.setOnClickListener(this);
        binding.autoNightModeSwitch.setOnCheckedChangeListener(this);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cached here for the preference reads and writes in onViewCreated and
        // onCheckedChanged.
        this.context = requireContext();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items added by others before inflating the settings menu.
        menu.clear();
        inflater.inflate(R.menu.settings_menu, menu);
        MenuItem item = menu.findItem(R.id.action_settings);
        // The settings menu item's action view must be a TextView, or this cast throws.
        TextView view = (TextView) item.getActionView();
        view.setText(R.string.setting);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        boolean checkPreference;
        // theme modes: 0 automatic, 1 light, 2 dark
        int themeMode = 1;
        if(buttonView.getId() == R.id.night_mode_switch) {
            // A non-null tag marks a change made by the auto switch branch below, which skips the
            // preference write and the theme change here.
            if(buttonView.getTag()!=null) return;
            if(isChecked) {
                PrefsHelper.putBoolean(getActivity(), "night_mode", true);
                AnalyticsLogger.logItemEvent(getActivity(), "Settings", "DarkMode", "DarkMode On");
                // On Q and later, turning night on unchecks the auto switch. That re-enters this
                // method in the auto branch with isChecked false: it stores auto as false and
                // returns early because the night switch is checked. Execution then continues
                // here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if(binding.autoNightModeSwitch.isChecked()){
                        binding.autoNightModeSwitch.setChecked(false);
                    }
                }
            } else {
                PrefsHelper.putBoolean(getActivity(), "night_mode", false);
                AnalyticsLogger.logItemEvent(getActivity(), "Settings", "DarkMode", "DarkMode Off");
            }

            // The value just written is read back. For example, true gives themeMode 2 (dark),
            // which is applied at the end of the method.
            checkPreference = PrefsHelper.getBoolean(this.context, "night_mode");
            if (!checkPreference) {
                themeMode = 1;
            } else {
                themeMode = 2;
            }
        }else if(buttonView.getId() == R.id.autoNightModeSwitch) {
            if(isChecked) {
                if(binding.nightModeSwitch.isChecked()) {
                    // The tag set around this setChecked makes the night branch above return at
                    // once, so it neither writes night_mode as false nor applies the light theme.
                    binding.nightModeSwitch.setTag("IgnoreChecked");
                    binding.nightModeSwitch.setChecked(false);
                    binding.nightModeSwitch.setTag(null);
                }
                // Applies automatic mode (0) at once, and this branch returns before the final
                // apply.
                CommonMethods.applyThemeMode(0);
                PrefsHelper.putBoolean(this.context, "auto_night_mode", true);
                // night_mode is set to match the current system night state. For example, a device
                // already in dark mode stores true.
                if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
                    PrefsHelper.putBoolean(this.context, "night_mode", false);
                    return;
                }else {
                    PrefsHelper.putBoolean(this.context, "night_mode", true);
                    return;
                }
            }else {
                PrefsHelper.putBoolean(getActivity(), "auto_night_mode", false);
                // A checked night switch means the night branch turned auto off and will apply
                // dark itself, so nothing more happens here.
                if(binding.nightModeSwitch.isChecked()) {
                    return;
                }else {
                    // With both switches off, the method falls through with themeMode 1 and
                    // applies light.
                    PrefsHelper.putBoolean(this.context, "night_mode", false);
                }
            }
        } else {
            // Any other button is ignored.
            return;
        }
        // Reached only from the night branch, or when auto is turned off while night is off.
        CommonMethods.applyThemeMode(themeMode);
    }
}
