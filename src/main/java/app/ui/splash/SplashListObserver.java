/*
 * Single observer for the list of stored news items on the splash screen. It shows the offline
 * button only when filtering leaves at least one item. An empty or null filtered list, or an
 * error, hides the button. The subscription is not kept.
 */
package app.ui.splash;

import android.util.Log;
import android.view.View;

import app.util.CommonMethods;

import com.jalbenia.hindinews.ui.splash.SplashActivity;

import io.reactivex.SingleObserver;

import java.util.List;

public class SplashListObserver implements SingleObserver {
    public final SplashActivity activity;

    public SplashListObserver(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable disposable) {
    }

    @Override
    public void onSuccess(Object result) {
        // The raw result goes through CommonMethods.filterNewsItems before counting, so only items
        // that pass the filter count.
        List filteredList = CommonMethods.filterNewsItems((List) result);
        if (filteredList != null && filteredList.size() > 0) {
            this.activity.offlineButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.offlineButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(Throwable e) {
        // Log it
        Log.e("Splash", "error");
        this.activity.offlineButton.setVisibility(View.GONE);
    }
}
