package com.ht.news.ui;

import android.os.Build;
import android.os.Bundle;

import com.ht.news.R;
import com.ht.news.dto.SectionCategoryList;
import com.ht.news.manager.ConfigManager;
import com.ht.news.utils.AnalyticsTrackingHelper;
import com.ht.news.utils.Utils;

/**
 * The entry chosen in the settings drawer ("settings_section", its place in R.array.setting_list):
 * share, rate, feedback and contact hand over to the mail or store app and close; privacy policy
 * and about us show the config's pages.
 */
public class SettingsActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SectionCategoryList.Configuration config = getConfig();
        switch (getIntent().getIntExtra("settings_section", 0)) {
            case 2:
                Utils.sendMail(this, "", getString(R.string.share_app_subject), getString(R.string.share_app_content));
                AnalyticsTrackingHelper.trackPageView(this, "/settings/share app");
                finish();
                break;
            case 3:
                Utils.rateApplication(this);
                AnalyticsTrackingHelper.trackPageView(this, "/settings/rate app");
                finish();
                break;
            case 4:
                Utils.sendMail(this, config != null ? config.feedbackEmailID : "", getString(R.string.feedback_subject),
                        getString(R.string.feedback_content) + getShareDetails());
                AnalyticsTrackingHelper.trackPageView(this, "/settings/give feedback");
                finish();
                break;
            case 8:
                Utils.sendMail(this, config != null ? config.contactUsEmailID : "", getString(R.string.contact_subject), getShareDetails());
                AnalyticsTrackingHelper.trackPageView(this, "/settings/contact us");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected String getPageUrl() {
        SectionCategoryList.Configuration config = getConfig();
        if (config == null) {
            return null;
        }
        switch (getIntent().getIntExtra("settings_section", 0)) {
            case 6:
                return config.privatePolicy;
            case 7:
                return config.aboutUs;
            default:
                return null;
        }
    }

    private SectionCategoryList.Configuration getConfig() {
        return ConfigManager.getInstance().mSectionCategoryList != null
                ? ConfigManager.getInstance().mSectionCategoryList.config : null;
    }

    private String getShareDetails() {
        return "\n App version: " + Utils.getAppVersionName(this) + "\n OS: Android " + Build.VERSION.RELEASE
                + "\n Device Maker: " + Utils.getDeviceName() + " \n";
    }
}
