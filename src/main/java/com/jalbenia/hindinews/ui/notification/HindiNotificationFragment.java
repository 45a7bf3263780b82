package com.jalbenia.hindinews.ui.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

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
    public ArrayList<NotificationCategory> notifications;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created after onCreateView, so listView already exists when the presenter fills it.
        presenter = new NotificationSettingsHost(getActivity(), this);
        // Categories are fetched on a separate thread so the main thread is not blocked. The
        // presenter receives the result.
        new Thread(new CategoriesFetchTask(presenter, getActivity(), true)).start();
        // Shown right after the thread starts, so a fast fetch can finish while the dialog is
        // being shown.
        presenter.showProgressDialog();
    }

    @Override
    public void  onPause() {
        super.onPause();
        // Paired with notifyEnterForeground in onResume so comScore tracks time spent on this
        // screen.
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

}
