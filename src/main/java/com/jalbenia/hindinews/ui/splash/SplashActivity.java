/*
 * A launch screen that first decides whether to register the push token again and then waits, with
 * a progress bar shown, for a SplashViewModel to deliver the app configuration. onChanged handles
 * that result. On success it stores or clears the sponsor logo preference and plays a zoom
 * animation on the logo; a SplashAnimationEndListener holding the config takes over when the
 * animation ends. On failure it shows a retry image and an error text and loads every stored story
 * on an IO thread for a SplashListObserver. Tapping retry resets the widgets and calls fetchConfig
 * again. onCreate also counts launches toward a rating alert.
 */
package com.jalbenia.hindinews.ui.splash;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.notify.GcmPrefs;
import app.notify.PushTokenService;
import app.notify.TokenFetchThread;
import app.ui.splash.SplashAnimationEndListener;
import app.ui.splash.SplashListObserver;
import app.util.AnalyticsLogger;
import app.util.AppConstants;
import app.util.ImageLoader;
import app.util.PrefsHelper;
import app.util.ViewModelFactory;
import app.viewmodel.SplashViewModel;

import com.comscore.Analytics;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.db.AppDb;
import com.jalbenia.hindinews.pojo.config.AppConfig;
import com.jalbenia.hindinews.ui.favorite.FavouriteActivity;

import dagger.android.support.DaggerAppCompatActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import javax.inject.Inject;

/**
 * The raw Observer type lets the activity observe configResult itself, so onChanged receives
 * Object and casts it.
 */
public class SplashActivity extends DaggerAppCompatActivity implements   View.OnClickListener,
        Observer {

    public ImageView logoImage, sponsorImage;
    public ImageView retryImage;
    public TextView networkErrorText;
    public SplashViewModel splashViewModel;
    public ProgressBar progressBar;
    /**
     * The response code that onChanged treats as success.
     */
    public final static  int DEFAULT_CODE =0;
    public AppCompatButton offlineButton;


    @Inject
    public ViewModelFactory viewModelFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        logoImage = findViewById(R.id.logo_splash);

        String token = GcmPrefs.getPreference(this, "deviceId");

        // Integer.MIN_VALUE means no version was ever stored, and that case does not count as an
        // update.
        int storedVersionCode = getSharedPreferences("GCMIntegration", MODE_PRIVATE).getInt("appVersion", Integer.MIN_VALUE);
        int appVersion = 0;
        try {
            int packageVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            // appVersion becomes 1 only when a stored version exists and differs from the
            // installed one. For example, stored 41 and installed 42 gives 1, while nothing stored
            // gives 0.
            if (storedVersionCode != packageVersion && storedVersionCode != Integer.MIN_VALUE) {
                appVersion = 1;

            }
        } catch (PackageManager.NameNotFoundException e) {
            // A NameNotFoundException for the app's own package is rethrown unchecked, which ends
            // onCreate.
            throw new RuntimeException("Could not get package name: " + e);
        }

        // The token is registered again after an app update, when no valid token is stored,
        // or when the last registration is at least an hour old
        boolean refreshToken = true;
        // token has to be non-null here, because equalsIgnoreCase is called on it directly.
        if (appVersion != 1 && !token.equalsIgnoreCase("failesDeviceID"))
        {
            // It starts at 1, so a missing timestamp (0) counts as old enough and leaves
            // refreshToken true.
            long updatedTime = 1;
            SharedPreferences prefs = getSharedPreferences("GCMIntegration", Context.MODE_PRIVATE);
            long registrationTimeStamp = prefs.getLong("timestamp_for_notification_reg", 0);
            long currentTimeStamp = System.currentTimeMillis();
            if (registrationTimeStamp != 0) {
                Date currentDate = new Date(currentTimeStamp);
                Date previousDate = new Date(registrationTimeStamp);

                updatedTime = currentDate.getTime() - previousDate.getTime();
                // Elapsed milliseconds become whole hours, rounded down. 5,400,000 ms (90 minutes)
                // gives 1, and 3,000,000 ms (50 minutes) gives 0.
                updatedTime = (int) (updatedTime / (1000 * 60 * 60));

            }
            // The refresh is skipped only when less than one full hour has passed.
            if (updatedTime < 1)
            {
                refreshToken = false;
            }
        }
        if (refreshToken) {
            // The registration time is stored when the fetch is started, not when it completes.
            GcmPrefs.setPreference(this, "timestamp_for_notification_reg", System.currentTimeMillis());
            PushTokenService fcmService = new PushTokenService();
            TokenFetchThread checkTokenAvailability = new TokenFetchThread(fcmService, "", this);

            checkTokenAvailability.start();
        }

        AnalyticsLogger.logPageView(this,"/app launch/splash screen");

        retryImage = findViewById(R.id.img_retry);
        sponsorImage = findViewById(R.id.img_sponser);
        progressBar = findViewById(R.id.progress_bar);
        networkErrorText = findViewById(R.id.txt_network_not_available);
        offlineButton = findViewById(R.id.btnReadOffline);
        offlineButton.setOnClickListener(this);
        retryImage.setOnClickListener(this);



        // A sponsor logo URL saved by an earlier successful config load is shown right away,
        // before the new config arrives.
        if (!TextUtils.isEmpty(PrefsHelper.getPreference(this, "sponserLogo"))) {
            sponsorImage.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(sponsorImage,
                    PrefsHelper.getPreference(this, "sponserLogo"),
                    AppConstants.textSizeLabels[2]);
        }
        // At the start only the progress bar is visible among the status widgets. onChanged and
        // the retry click switch between this loading state and the error state.
        retryImage.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        networkErrorText.setVisibility(View.GONE);
        offlineButton.setVisibility(View.GONE);

        // The injected factory builds the view model, which is kept in this activity's store.
        splashViewModel = new ViewModelProvider(getViewModelStore(), viewModelFactory).get(SplashViewModel.class);

        // The activity is the lifecycle owner, so results arrive in onChanged only while it is
        // active.
        splashViewModel.configResult.observe(this, this);


        // Until the rating alert is marked as submitted, each onCreate reads rating_alert_count
        // from the preference file named after the package, adds one and stores the result through
        // PrefsHelper. A missing count reads as 0 and is stored as 1.
        if (!PrefsHelper.isPreferenceSet(this, "is_rating_alert_submitted")) {
            int redCount = getSharedPreferences(getPackageName(), MODE_PRIVATE).getInt("rating_alert_count", 0);

            PrefsHelper.setPreference(this, "rating_alert_count", ++redCount);
        }



    }


    @Override
    public void onChanged(Object o) {
        AppConfig appConfig = (AppConfig) o;

        // The progress bar is hidden in both branches below.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        // Any response code other than DEFAULT_CODE takes the failure path.
        if (appConfig.getResponceCode() != DEFAULT_CODE) {
            retryImage.setVisibility(View.VISIBLE);
            networkErrorText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            // Stored stories are read on an IO thread and delivered to SplashListObserver on the
            // main thread.
            AppDb.getInstance(this)
                    .storyDao()
                    .getAllStories()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SplashListObserver (this));
        } else {

            // The preference is overwritten on every successful load and set to an empty string
            // when there is no logo, so the check in onCreate shows no stale logo on the next
            // launch.
            if(appConfig.getConfig() != null && !TextUtils.isEmpty(appConfig.getConfig().getSponserLogo()))
            {
                PrefsHelper.setPreference(this, "sponserLogo", appConfig.getConfig().getSponserLogo());

            }
            else
            {
                PrefsHelper.setPreference(this, "sponserLogo", "");
            }

            Animator scaleAnimation = AnimatorInflater.loadAnimator(this, R.animator.zoom_in);
            // The listener receives the config and handles whatever happens after the zoom ends.
            scaleAnimation.addListener( new SplashAnimationEndListener (this, appConfig) );
            scaleAnimation.setTarget(logoImage);
            scaleAnimation.start();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnReadOffline:
                Intent intent = new Intent(this, FavouriteActivity.class);
                startActivity(intent);
                break;

            case R.id.img_retry:
                // The loading state comes back before fetchConfig runs. The new result arrives in
                // onChanged through the observer registered in onCreate.
                retryImage.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                networkErrorText.setVisibility(View.GONE);
                offlineButton.setVisibility(View.GONE);
                splashViewModel.fetchConfig();
                break;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.notifyEnterForeground();
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.notifyExitForeground();
    }
}
