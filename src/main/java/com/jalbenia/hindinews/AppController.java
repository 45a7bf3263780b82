/*
 * Application class that builds the Dagger component, starts comScore analytics and Huawei ads,
 * and applies the day or night theme before any activity runs. onCreate must build appComponent
 * before calling super.onCreate, because DaggerApplication asks applicationInjector for it there.
 * It publishes itself and its context through static fields. It also holds run-wide static flags
 * and counters that are read and written from elsewhere for e-mail sync and interstitial pacing.
 * The theme comes from the stored "night_mode" preference, or, on Android 10 and up with
 * "auto_night_mode" on, from the system setting.
 */
package com.jalbenia.hindinews;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

import app.di.component.AppComponent;
import app.di.component.DaggerAppComponent;
import app.util.CommonMethods;
import app.util.PrefsHelper;

import com.jalbenia.hindinews.pojo.home.HomePojo;

import com.comscore.Analytics;
import com.comscore.PublisherConfiguration;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.analytics.HiAnalytics;
import com.huawei.hms.analytics.HiAnalyticsInstance;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

public class AppController extends DaggerApplication {
    /**
     * Set in onCreate and null until then, so getInstance and appContext give null to code that
     * runs earlier, such as content providers.
     */
    public static AppController instance;
    public static Context appContext;
    public DaggerAppComponent appComponent;


    public static Dialog dialog;

    /**
     * The last home feed shown, from which story pagers take the related stories of a block.
     */
    public HomePojo homeData;

    // Set once the signed-in user's e-mails have gone to analytics in this run.
    public static boolean isUserEmailSynced;
    public static boolean isEmailSynced;

    public static boolean isStoryDetailPaused;

    // Interstitial pacing of the story pagers (story swipes) and of the bottom sections (tab
    // swipes), for the whole run.
    public static boolean isPageSwipeStarted;
    public static boolean isSwipeStarted;
    public static boolean isAdFlowStarted;
    public static int storySwipeCount;
    public static int pageSwipeCount;
    public static int swipeCounter;
    public static boolean isAdCycleComplete;
    public static boolean isInitialAdsDone;
    public static boolean limitReached;
    public static boolean isFirstAdShown;
    public static boolean isSecondAdShown;
    public static boolean isRepeatAdShown;
    public static boolean firstAdShown;
    public static boolean secondAdShown;
    public static boolean otherAdShown;

    public static AppController getInstance() {
        return instance;
    }


    @Override
    public void onCreate() {
        // Built before super.onCreate because DaggerApplication.onCreate injects through
        // applicationInjector, which returns this field and would otherwise return null.
        appComponent = DaggerAppComponent.builder().application(this).build();
        appComponent.inject(this);
        super.onCreate();

        instance = this;
        appContext = getApplicationContext();


        // The client is added to the shared configuration before Analytics.start, so it is in
        // place when collection starts.
        PublisherConfiguration myPublisherConfig = new PublisherConfiguration.Builder()
                .publisherId("YOUR_COMSCORE_PUBLISHER_ID")
                .publisherSecret("YOUR_COMSCORE_PUBLISHER_SECRET")
                .usagePropertiesAutoUpdateMode(20500)
                .build();

        Analytics.getConfiguration().addClient(myPublisherConfig);
        Analytics.start(getApplicationContext());


        HwAds.init(this);


        // Applies the stored choice first; on Android 10 and up with auto night mode on, the
        // branch below then replaces it with the system setting.
        applyNightMode();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // With auto night mode on, follow the system theme and remember the result
            if (PrefsHelper.getBoolean(getApplicationContext(), "auto_night_mode")) {
                // Masking uiMode keeps only the night bits. UI_MODE_NIGHT_YES picks the dark
                // theme, while NO and UNDEFINED both fall to the default branch and pick the light
                // one.
                int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                switch (currentNightMode) {
                    default:
                        CommonMethods.applyThemeMode(AppCompatDelegate.MODE_NIGHT_NO);
                        // Writing the result back keeps "night_mode" in step with the system, so a
                        // later applyNightMode call reapplies the same theme.
                        PrefsHelper.putBoolean(getApplicationContext(), "night_mode", false);
                        break;
                    case Configuration.UI_MODE_NIGHT_YES:
                        CommonMethods.applyThemeMode(AppCompatDelegate.MODE_NIGHT_YES);
                        PrefsHelper.putBoolean(getApplicationContext(), "night_mode", true);
                        break;
                }


            } else {
                applyNightMode();
            }
        } else {
            applyNightMode();
        }


    }


    @Override
    public AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return appComponent;
    }

    public HiAnalyticsInstance hiAnalyticsInstance;

    /**
     * Creates the analytics instance on the first call only. Synchronized so that two threads
     * calling at once still get one instance. Code that reads the public field directly skips this
     * and can see null.
     */
    public synchronized HiAnalyticsInstance getHiAnalyticsInstance() {
        if (hiAnalyticsInstance == null) {
            hiAnalyticsInstance = HiAnalytics.getInstance(this);
        }
        return hiAnalyticsInstance;
    }


    /**
     * Reads only "night_mode" and ignores "auto_night_mode", so following the system theme happens
     * only through the branch in onCreate.
     */
    public final void applyNightMode() {
        if (PrefsHelper.getBoolean(getApplicationContext(), "night_mode")) {
            CommonMethods.applyThemeMode(
                    AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            CommonMethods.applyThemeMode(
                    AppCompatDelegate.MODE_NIGHT_NO);
        }
    }
}
