/*
 * Builds one row per notification category, each with a switch; the first row acts as a master
 * toggle for the whole list. getView reads and writes the enabled flags in the list it was given,
 * so every toggle also changes the caller's list. After each toggle, the listener hands the list,
 * the tapped position and the host fragment's presenter to a CategoriesSaveTask on a new thread,
 * then asks the presenter to show progress.
 */
package app.notification;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.notify.CategoriesSaveTask;
import app.notify.NotificationCategory;
import app.notify.NotificationSettingsHost;
import app.util.AnalyticsLogger;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.ui.notification.HindiNotificationFragment;

import java.util.ArrayList;
import java.util.Objects;

public class NotificationAdapter extends BaseAdapter {

    public Context context;
    /**
     * Shared with the caller, not copied; index 0 is the master row and the rest are individual
     * categories.
     */
    public ArrayList<NotificationCategory> notifications;
    /**
     * When non-null, this must be the hosting HindiNotificationFragment, because the toggle
     * listener casts it to reach the fragment's presenter and activity.
     */
    public NotificationCallback callback;

    /*
     * NotificationAdapter constructor which requires parameters like context and
     * notification object, activity reference for notification callback
     */
    public NotificationAdapter(Context c, ArrayList<NotificationCategory> notifications, NotificationCallback callback) {
        // Save parameters
        context = c;
        this.notifications = notifications;
        try {
            this.callback = callback;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    @Override
    public int getCount() {
        return notifications.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /*
     * Returns View for specific notification
     */
    @Override
    public View getView(final int position, View convertview, ViewGroup arg2) {

        // Inflate list items to view
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a new row and ignores convertview, so nothing from a previously shown
        // row carries over.
        View view = inflater.inflate(R.layout.notification_item, null);
        final TextView title = (TextView) view.findViewById(R.id.tv);
        LinearLayout titleLayout = (LinearLayout) view.findViewById(R.id.layoutTitle);
        Switch switchNotiText = (Switch) view.findViewById(R.id.tgl_status);
        switchNotiText.setBackgroundResource(R.drawable.switch_thumb);
        // The checked state is set before the listener is attached, so restoring it here does not
        // trigger a save.
        if (notifications.get(position).enabled) {
            switchNotiText.setChecked(true);
        } else {
            switchNotiText.setChecked(false);
        }
        // When the master row is off, every row shows unchecked and rows after the first are
        // greyed out; for example, with row 0 off and rows 1 and 2 enabled, both still display off
        // and cannot be toggled.
        if (!notifications.get(0).enabled) {
            switchNotiText.setChecked(false);

            if (position > 0) {
                switchNotiText.setEnabled(false);
            }

        }
        // Handles toggle operation
        switchNotiText.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean isChecked) {
                if (isChecked) {
                    AnalyticsLogger.logItemEvent((Activity) context, "PushNotification", "Allowed Notification On", "Allowed Notification On");
                    // A single category changes only its own flag and skips a redraw, since its
                    // switch already shows the new state.
                    if (position != 0)
                        notifications.get(position).enabled = true;
                    else {
                        // Toggling row 0 copies its state into every category and redraws the
                        // list, so all switches follow it and the lock applied in getView is set
                        // or lifted.
                        for (int i = 0; i < notifications.size(); i++) {
                            notifications.get(i).enabled = true;
                        }
                        notifyDataSetChanged();
                    }
                } else {
                    AnalyticsLogger.logItemEvent((Activity) context, "PushNotification", "Allowed Notification Off", "Allowed Notification Off");
                    if (position != 0)
                        notifications.get(position).enabled = false;
                    else {
                        for (int i = 0; i < notifications.size(); i++) {
                            notifications.get(i).enabled = false;
                        }
                        notifyDataSetChanged();
                    }
                }
                // This runs after every toggle, master or single; the callback is cast to
                // HindiNotificationFragment, so any other implementation throws here, and a null
                // presenter throws before the save thread starts.
                if (callback != null && callback instanceof NotificationCallback) {
                    HindiNotificationFragment fragment = (HindiNotificationFragment) callback;
                    NotificationSettingsHost presenter = fragment.presenter;
                    FragmentActivity n = fragment.getActivity();
                    Objects.requireNonNull(presenter);
                    // The save runs off the UI thread with the whole list and the tapped position,
                    // and the progress dialog is requested only after that thread has started.
                    new Thread(new CategoriesSaveTask(presenter, n, notifications, position, true)).start();
                    presenter.showProgressDialog();


                }
            }
        });

        // Set title of notification
        title.setText((position == 0) ? "नोटिफिकेशंस चाहिए" :
                notifications.get(position).name.trim().replaceAll("शहर", ""));
        // The title block is shown only for categories flagged selected and hidden otherwise.
        if (notifications.get(position).selected) {
            titleLayout.setVisibility(LinearLayout.VISIBLE);

        } else {
            titleLayout.setVisibility(LinearLayout.GONE);

        }

        return view;
    }

    /*
     * Implemented by the fragment that hosts this adapter
     */
    public static interface NotificationCallback {
    }

}
