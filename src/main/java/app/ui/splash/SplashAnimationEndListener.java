/*
 * Leaves the splash screen when its animation ends. It serializes the config's Config part to JSON
 * with Gson and stores it in preferences under "config". It then opens HomeActivity with the whole
 * AppConfig, its section list taken from the first sections entry, plus any extras the splash was
 * started with, and finishes the splash. Start, cancel and repeat are ignored; under Animator's
 * contract, cancelling still leads to onAnimationEnd.
 */
package app.ui.splash;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;

import app.util.PrefsHelper;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;

import com.jalbenia.hindinews.pojo.config.AppConfig;
import com.jalbenia.hindinews.pojo.config.Config;
import com.jalbenia.hindinews.ui.home.HomeActivity;
import com.jalbenia.hindinews.ui.splash.SplashActivity;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

public class SplashAnimationEndListener implements Animator.AnimatorListener {
    public final SplashActivity activity;
    public final AppConfig config;

    public SplashAnimationEndListener(SplashActivity splashActivity, AppConfig config) {
        this.activity = splashActivity;
        this.config = config;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // A splash that is already closing neither stores the config nor opens a second home
        // screen.
        if (this.activity.isFinishing()) {
            return;
        }
        Activity activity = this.activity;
        AppConfig appConfig = config;
        // Serialize the config to JSON and store it
        Gson gson = new Gson();
        Config settings = appConfig.getConfig();
        String json;
        // With no Config, the stored value is the JSON literal null rather than nothing.
        if (settings == null) {
            JsonNull jsonNull = JsonNull.INSTANCE;
            StringWriter writer = new StringWriter();
            try {
                gson.toJson(jsonNull, gson.newJsonWriter(writer));
            } catch (IOException e) {
                // A write failure is rethrown inside JsonIOException. This ends the method before HomeActivity
                // is started.
                throw new JsonIOException(e);
            }
            json = writer.toString();
        } else {
            Class settingsClass = settings.getClass();
            StringWriter writer = new StringWriter();
            try {
                // The runtime class is given to Gson, so fields of a Config subclass are written
                // too.
                gson.toJson(settings, settingsClass, gson.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
            json = writer.toString();
        }
        PrefsHelper.putString(activity, "config", json);
        Intent intent = new Intent(activity, HomeActivity.class);
        // Only the first entry of sections is used, and it must be a List for the cast to hold;
        // with no sections, the section list is left unchanged.
        if (appConfig.getSections() != null && appConfig.getSections().size() > 0) {
            appConfig.setSectionList((List) appConfig.getSections().get(0));
        }
        intent.putExtra("config", appConfig);
        if (activity.getIntent() != null && activity.getIntent().getExtras() != null) {
            // The extras the splash was launched with are forwarded to the home screen.
            intent.putExtras(activity.getIntent().getExtras());
        }
        // CLEAR_TOP reuses an existing HomeActivity in the task and removes the activities above
        // it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
