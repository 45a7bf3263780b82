/*
 * Shows notification categories in a multi-choice list. onActivityCreated creates a
 * NotificationSettingsHost with this fragment as its callback, runs a CategoriesFetchTask on a new
 * thread and shows the progress dialog. The fetched list comes back through
 * isNotificationActiveWithCategory. Save results come back through
 * setNotificationStatusWithCategory, which fetches again on failure. Because the fetch runs on its
 * own thread, both category callbacks post to the UI thread and check the activity again before
 * touching views.
 */
package com.jalbenia.hindinews.ui.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.notify.BaseFragment;
import app.notify.CategoriesFetchTask;
import app.notify.NotificationCategory;
import app.notify.NotificationSettingsHost;
import app.notification.NotificationAdapter;

import com.comscore.Analytics;
import com.jalbenia.hindinews.R;

import java.util.ArrayList;

/**
 * This class is used to show the notification screen.
 */
public class HindiNotificationFragment extends Fragment implements BaseFragment, NotificationAdapter.NotificationCallback {

    public ListView listView;
    public ArrayList<NotificationCategory> pendingNotifications;
    public NotificationSettingsHost presenter;
    /**
     * Holds the list last given to the adapter; it is replaced each time categories arrive.
     */
    public ArrayList<NotificationCategory> notifications;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new NotificationSettingsHost(getActivity(), this);
        // The fetch runs on a plain background thread, so it must not touch views directly.
        new Thread(new CategoriesFetchTask(presenter, getActivity(), true)).start();
        presenter.showProgressDialog();
    }

    @Override
    public void  onPause() {
        super.onPause();
        Analytics.notifyExitForeground();
    }
    @Override
    public void onResume() {
        super.onResume();
        Analytics.notifyEnterForeground();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hindi_notification_screen_layout, container, false);
        listView = view.findViewById(R.id.lv_categories);
        return view;

    }

    /**
     * Left empty: this screen acts only on the category callbacks.
     */
    @Override
    public void isNotificationActive(boolean isActive) {

    }

    @Override
    public void setNotificationStatus(boolean isActive) {

    }

    /**
     * Receives the category list from the fetch task. The first city category (its name contains
     * "\u0936\u0939\u0930") is marked selected, so its row shows the title above it.
     */
    @Override
    public void isNotificationActiveWithCategory(ArrayList<NotificationCategory> categoryList) {
        // This check avoids posting to a missing activity. The second check inside the runnable
        // covers the fragment detaching or losing its view before the runnable runs.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (getActivity() == null || listView == null) {
                return;
            }
            // Only the first matching category is marked, because the loop breaks there. If the
            // names at indexes 2 and 5 both match, only index 2 is selected. Other flags are left
            // as they came.
            for (int i = 0; i < categoryList.size(); i++) {
                NotificationCategory category = categoryList.get(i);
                if (category.name != null && category.name.trim().contains("\u0936\u0939\u0930")) {
                    category.selected = true;
                    break;
                }
            }
            notifications = categoryList;
            // A new adapter is built for every list received, with this fragment as its callback
            // for switch changes.
            listView.setAdapter(new NotificationAdapter(getActivity(), notifications, this));
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        });
    }

    /**
     * Result of saving after a switch was toggled. On failure the switches no longer match the
     * server, so the categories are fetched again and the list is rebuilt from them.
     */
    @Override
    public void setNotificationStatusWithCategory(int position, boolean saved) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(() -> {
            if (getActivity() == null) {
                return;
            }
            // A successful save needs no action; only a failure shows the toast and triggers the
            // refetch.
            if (!saved) {
                Toast.makeText(getActivity(), "Error: Category not saved, Please try again later", Toast.LENGTH_LONG).show();
                new Thread(new CategoriesFetchTask(presenter, getActivity(), true)).start();
                presenter.showProgressDialog();
            }
        });
    }

}
