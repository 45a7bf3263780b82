/*
 * Timer task that logs a tick and then, if the fragment's cricket URL is non-blank and its widget
 * flag equals "1" ignoring case, has the home view model fetch cricket matches for that URL.
 */
package app.home.cricket;

import android.util.Log;

import app.util.CommonMethods;

import com.jalbenia.hindinews.ui.home.fragment.HomeFragment;

import java.util.TimerTask;

public class CricketRefreshTask extends TimerTask {
    public final HomeFragment fragment;

    public CricketRefreshTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Log.d("cricket", "delay");
        if (CommonMethods.isNotBlank(this.fragment.cricketUrl) && "1".equalsIgnoreCase(this.fragment.cricketWidgetFlag)) {
            HomeFragment homeFragment = this.fragment;
            homeFragment.homeViewModel.fetchCricketMatches(homeFragment.cricketUrl);
        }
    }
}
