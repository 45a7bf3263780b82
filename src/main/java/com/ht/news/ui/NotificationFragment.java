/*
 * Lets the user turn push notifications on or off as a whole and per topic, keeping five switches
 * in step with a GCM backend reached through GCMManager. Every backend call needs an access key,
 * so an action that finds the key missing or expired records itself in mPendingAction, fetches a
 * key, and continues in onGetAccessKey. The four topic switches get their change listener only
 * once the server state is known, so restoring their checked state sends no subscribe requests. A
 * connectivity receiver, live between onResume and onPause, and the visibility hint enable the
 * switches only when the device is online and, for topics, registered.
 */
package com.ht.news.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.comscore.analytics.comScore;
import com.ht.news.R;
import com.ht.news.dto.GCMAccessKey;
import com.ht.news.dto.GCMRegister;
import com.ht.news.dto.GCMSubscribe;
import com.ht.news.dto.GCMSubscribedNodes;
import com.ht.news.gcm.GCMHelper;
import com.ht.news.manager.GCMManager;
import com.ht.news.utils.AnalyticsTrackingHelper;
import com.ht.news.utils.FragmentHelper;
import com.ht.news.utils.NetworkUtils;
import com.ht.news.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;

public class NotificationFragment extends Fragment implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    // ToggleButtons
    private Switch mNewsFlashPNToggleButton;
    private Switch mTopNewsPNToggleButton;
    private Switch mSportsPNToggleButton;
    private Switch mEntONToggleButton;
    private Switch mSendPNToggleButton;
    /**
     * Backend registration id, read through GCMHelper or received in onRegisterToServer. An empty
     * value means the device is not registered.
     */
    private String mServerRegId;
    private boolean mIsRegistered;
    /**
     * Last access key accepted in onGetAccessKey; it stays null until the first successful fetch.
     */
    private GCMAccessKey mGcmAccessKey;
    private GCMSubscribedNodes mGcmSubscribedNodes;
    /**
     * Holds one of the IPendingAction codes, telling onGetAccessKey what to do once a key arrives.
     * It is reset to -1 after every key response.
     */
    private int mPendingAction;
    private NetworkChangeReceiver mNetworkChangeReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notification_screen_layout, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View rootView) {
        mSendPNToggleButton = (Switch) rootView.findViewById(R.id.send_notification_switch);
        mNewsFlashPNToggleButton = (Switch) rootView.findViewById(R.id.news_flashes_switch);
        mTopNewsPNToggleButton = (Switch) rootView.findViewById(R.id.top_news_flashes);
        mSportsPNToggleButton = (Switch) rootView.findViewById(R.id.sports_switch);
        mEntONToggleButton = (Switch) rootView.findViewById(R.id.ent_switch);
        setSwitchBackground();
    }

    private void setSwitchBackground() {
        mSendPNToggleButton.setBackgroundResource(R.drawable.switch_thumb);
        mNewsFlashPNToggleButton.setBackgroundResource(R.drawable.switch_thumb);
        mTopNewsPNToggleButton.setBackgroundResource(R.drawable.switch_thumb);
        mSportsPNToggleButton.setBackgroundResource(R.drawable.switch_thumb);
        mEntONToggleButton.setBackgroundResource(R.drawable.switch_thumb);
    }

    /**
     * Passing null detaches the four topic switches, so later setChecked calls on them send no
     * subscribe or unsubscribe requests. The master switch is not affected by this method.
     */
    private void setCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        mNewsFlashPNToggleButton.setOnCheckedChangeListener(onCheckedChangeListener);
        mTopNewsPNToggleButton.setOnCheckedChangeListener(onCheckedChangeListener);
        mSportsPNToggleButton.setOnCheckedChangeListener(onCheckedChangeListener);
        mEntONToggleButton.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    private void enableCheckedButtons(boolean enable) {
        // The catch covers calls made before initViews has assigned the switches, such as a
        // visibility hint arriving before the view exists. In that case the error is logged
        // instead of crashing.
        try {
            mNewsFlashPNToggleButton.setEnabled(enable);
            mTopNewsPNToggleButton.setEnabled(enable);
            mSportsPNToggleButton.setEnabled(enable);
            mEntONToggleButton.setEnabled(enable);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    private void setChecked(boolean checked) {
        mNewsFlashPNToggleButton.setChecked(checked);
        mTopNewsPNToggleButton.setChecked(checked);
        mSportsPNToggleButton.setChecked(checked);
        mEntONToggleButton.setChecked(checked);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mServerRegId = GCMHelper.getServerRegistrationId(getActivity());
        mIsRegistered = !TextUtils.isEmpty(mServerRegId) ? true : false;
        if (mIsRegistered) {
            // The master switch is checked before its listener is attached below, so this does not
            // start a registration.
            mSendPNToggleButton.setChecked(mIsRegistered);
        } else {
            // The listeners are detached first because unchecking with them attached would send an
            // unsubscribe and an analytics event for each topic.
            setCheckedChangeListener(null);
            enableCheckedButtons(false);
            setChecked(false);
        }

        mSendPNToggleButton.setOnCheckedChangeListener(this);
        // This code is set even when not registered; in that case no key fetch starts, and a later
        // fetch started by the master switch overwrites it.
        mPendingAction = IPendingAction.GET_SUBSCRIBED_NODE;
        if (mIsRegistered) {
            GCMManager.getGCMAccessKey(getActivity(), mGcmMgrListener);
        }
        boolean isOn = Utils.isInternetOn(getActivity());
        mSendPNToggleButton.setEnabled(isOn);
        // The topic switches are usable only when online and registered, while the master switch
        // above needs only a connection.
        enableCheckedButtons(isOn && mIsRegistered ? true : false);
    }

    private boolean isAccessKeyExpired() {
        // A null key or an empty accessKey counts as expired. Otherwise the key is live while
        // createdTime plus expiresInSeconds is at least System.currentTimeMillis(). For example,
        // 1000 + 500 against a current value of 1400 gives not expired, and against 1600 gives
        // expired.
        return !(mGcmAccessKey != null && !TextUtils.isEmpty(mGcmAccessKey.accessKey)) ? true : mGcmAccessKey.createdTime + mGcmAccessKey.expiresInSeconds >= System.currentTimeMillis() ? false : true;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isCheckOn) {
        switch (compoundButton.getId()) {

            case R.id.news_flashes_switch:
                if (isCheckOn) {
                    subscribeNode("News/Flashes");
                    sendNotificationAnalyticsTrackingEvents("News Flash", "ON");
                } else {
                    unsubscribeNode("News/Flashes");
                    sendNotificationAnalyticsTrackingEvents("News Flash", "OFF");
                }
                break;

            case R.id.top_news_flashes:
                if (isCheckOn) {
                    subscribeNode("News/Top");
                    sendNotificationAnalyticsTrackingEvents("Top News", "ON");
                } else {
                    unsubscribeNode("News/Top");
                    sendNotificationAnalyticsTrackingEvents("Top News", "OFF");
                }
                break;

            case R.id.sports_switch:
                if (isCheckOn) {
                    subscribeNode("News/Sports");
                    sendNotificationAnalyticsTrackingEvents("Sports", "ON");
                } else {
                    unsubscribeNode("News/Sports");
                    sendNotificationAnalyticsTrackingEvents("Sports", "OFF");
                }
                break;

            case R.id.ent_switch:
                if (isCheckOn) {
                    subscribeNode("News/Lifestyle");
                    sendNotificationAnalyticsTrackingEvents("Entertainment & Life Style", "ON");
                } else {
                    unsubscribeNode("News/Lifestyle");
                    sendNotificationAnalyticsTrackingEvents("Entertainment & Life Style", "OFF");
                }
                break;
            case R.id.send_notification_switch:
                if (isCheckOn) {
                    if (isAccessKeyExpired()) {
                        mPendingAction = IPendingAction.REGISTER_TO_SERVER;
                        GCMManager.getGCMAccessKey(getActivity(), mGcmMgrListener);
                    } else {
                        // With a live key, the device's GCM registration id goes straight to the
                        // backend, and the answer arrives in onRegisterToServer.
                        GCMManager.sendRegistrationIdToBackend(getActivity(), mGcmMgrListener, GCMHelper.getRegistrationId(getActivity()), mGcmAccessKey.accessKey);
                    }
                } else {
                    if (isAccessKeyExpired()) {
                        mPendingAction = IPendingAction.UNREGISTER_FROM_SERVER;
                        GCMManager.getGCMAccessKey(getActivity(), mGcmMgrListener);
                    } else {
                        GCMManager.unRegisterUser(getActivity(), mGcmMgrListener, mServerRegId, mGcmAccessKey.accessKey);
                    }

                    // The topics are disabled and unchecked at once, without waiting for the
                    // unregister response. Their listeners are detached first, so no per-topic
                    // unsubscribe is sent.
                    setCheckedChangeListener(null);
                    enableCheckedButtons(false);
                    setChecked(false);
                }
                break;

        }
    }

    /**
     * Wraps one node in a list. This relies on mGcmAccessKey being set, which holds because topic
     * listeners are attached only after a key has been received.
     */
    private void subscribeNode(String key) {
        ArrayList<String> nodes = new ArrayList<>();
        nodes.add(key);
        GCMManager.subscribesToNodes(getActivity(), mGcmMgrListener, nodes, mServerRegId, mGcmAccessKey.accessKey);
    }

    /**
     * Runs after a successful registration and requests all four nodes with its own listener. Only
     * a response with status 1 enables and checks the topic switches.
     */
    private void subscribeToAllNodes() {
        ArrayList<String> nodes = new ArrayList<>();
        nodes.add("News/Lifestyle");
        nodes.add("News/Sports");
        nodes.add("News/Top");
        nodes.add("News/Flashes");
        GCMManager.subscribesToNodes(getActivity(), new GCMManager.GCMMgrListener() {
            @Override
            public void onSubscribeNodes(GCMSubscribe gcmSubscribe) {
                if (gcmSubscribe != null && gcmSubscribe.status == 1) {
                    // Listeners are attached before setChecked(true), so each switch that goes
                    // from unchecked to checked fires onCheckedChanged. That sends its own
                    // single-node subscribe and an ON analytics event.
                    setCheckedChangeListener(NotificationFragment.this);
                    enableCheckedButtons(true);
                    setChecked(true);
                }

            }

        }, nodes, mServerRegId, mGcmAccessKey.accessKey);
    }

    private void unsubscribeNode(String key) {
        ArrayList<String> nodes = new ArrayList<>();
        nodes.add(key);
        GCMManager.unSubscribeToNodes(getActivity(), mGcmMgrListener, nodes, mServerRegId, mGcmAccessKey.accessKey);
    }

    GCMManager.GCMMgrListener mGcmMgrListener = new GCMManager.GCMMgrListener() {
        @Override
        public void onRegisterToServer(Context context, GCMRegister gcmRegister) {
            super.onRegisterToServer(context, gcmRegister);
            // A null response or an empty regId leaves the fragment unregistered and the topic
            // switches unchanged.
            if (gcmRegister != null && !TextUtils.isEmpty(gcmRegister.regId)) {
                mServerRegId = gcmRegister.regId;
                mIsRegistered = true;
                subscribeToAllNodes();
            }
        }

        @Override
        public void onSubscribeNodes(GCMSubscribe gcmSubscribe) {
            super.onSubscribeNodes(gcmSubscribe);
        }

        @Override
        public void onUnsubscribeNodes(GCMSubscribe gcmSubscribe) {
            super.onUnsubscribeNodes(gcmSubscribe);
        }

        @Override
        public void onGetAccessKey(GCMAccessKey gcmAccessKey) {

            // A null or empty key leaves mGcmAccessKey as it was and drops the pending action.
            if (gcmAccessKey != null && !TextUtils.isEmpty(gcmAccessKey.accessKey)) {
                mGcmAccessKey = gcmAccessKey;
                switch (mPendingAction) {
                    case IPendingAction.REGISTER_TO_SERVER:
                        GCMManager.sendRegistrationIdToBackend(getActivity(), mGcmMgrListener, GCMHelper.getRegistrationId(getActivity()), mGcmAccessKey.accessKey);

                        break;
                    case IPendingAction.UNREGISTER_FROM_SERVER:
                        // mIsRegistered is set in onActivityCreated and after a successful registration.
                        if (mIsRegistered) {
                            GCMManager.unRegisterUser(getActivity(), mGcmMgrListener, mServerRegId, mGcmAccessKey.accessKey);
                        }

                        break;

                    case IPendingAction.GET_SUBSCRIBED_NODE:
                        if (mIsRegistered) {
                            GCMManager.getSubscribedNodes(getActivity(), mGcmMgrListener, mServerRegId, mGcmAccessKey.accessKey);
                        }

                        break;
                }
            }
            // The reset sits outside the if, so a failed key fetch also discards the pending
            // action; the user has to toggle again to retry.
            mPendingAction = -1;
        }

        @Override
        public void onGetSubscribedNodes(Context context, GCMSubscribedNodes gcmSubscribedNodes) {

            // The response is stored even when it is null.
            mGcmSubscribedNodes = gcmSubscribedNodes;
            if (gcmSubscribedNodes != null && gcmSubscribedNodes.userNodes != null) {
                // Switches are only ever turned on here, and node names other than these four are
                // ignored. For example, userNodes ["News/Top", "News/Sports"] checks Top News and
                // Sports and leaves the other two as they were.
                for (String node : gcmSubscribedNodes.userNodes) {
                    switch (node) {
                        case "News/Flashes":
                            mNewsFlashPNToggleButton.setChecked(true);
                            break;
                        case "News/Sports":
                            mSportsPNToggleButton.setChecked(true);
                            break;
                        case "News/Lifestyle":
                            mEntONToggleButton.setChecked(true);
                            break;
                        case "News/Top":
                            mTopNewsPNToggleButton.setChecked(true);
                            break;

                    }
                }
                // Attaching the listeners after the loop keeps the restored checks from sending
                // subscribe requests. If the response or its node list is null, the topic switches
                // stay without a listener.
                setCheckedChangeListener(NotificationFragment.this);
            }
        }
    };

    /**
     * For example, ("Sports", "OFF") sends event "notification" with category "Sports" and a
     * Details parameter of "/OFF".
     */
    private void sendNotificationAnalyticsTrackingEvents(String category, String pnStatus) {
        HashMap<String, String> params = new HashMap<>();
        params.put("Details", "/" + pnStatus);
        AnalyticsTrackingHelper.trackEvent(getActivity(), "notification", category, params);

    }


    /**
     * Codes stored in mPendingAction; onGetAccessKey acts on the first three.
     */
    public interface IPendingAction {
        public static final int REGISTER_TO_SERVER = 1;
        public static final int UNREGISTER_FROM_SERVER = 2;
        public static final int GET_SUBSCRIBED_NODE = 3;
        public static final int HANDLE_SUBSCRIPTION = 4;

    }

    @Override
    public void onResume() {
        super.onResume();

        comScore.onEnterForeground();
        // A new receiver is registered on each resume and unregistered in onPause, so it exists
        // only while the fragment is resumed.
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        mNetworkChangeReceiver = new NetworkChangeReceiver();
        getActivity().registerReceiver(mNetworkChangeReceiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();

        comScore.onExitForeground();
        getActivity().unregisterReceiver(mNetworkChangeReceiver);

    }

    @Override
    public void onClick(View v) {


    }

    public class NetworkChangeReceiver extends BroadcastReceiver {


        @Override
        public void onReceive(final Context context, final Intent intent) {
            int status = NetworkUtils.getConnectivityStatus(context);
            boolean isOff = status == NetworkUtils.TYPE_NOT_CONNECTED;
            mSendPNToggleButton.setEnabled(isOff ? false : true);
            // Topic switches are enabled only when connected and registered, while the master
            // switch needs only a connection.
            enableCheckedButtons(!isOff ? (mIsRegistered ? true : false) : false);
            // The network dialog is shown only while the fragment is marked visible to the user.
            if (isOff && getUserVisibleHint()) {
                showNetworkDialog();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Runs on every visibility change, whether to visible or hidden, and re-applies the
        // online-and-registered rule to the topic switches.
        enableCheckedButtons(Utils.isInternetOn(getActivity()) && mIsRegistered ? true : false);
        if (isVisibleToUser && !Utils.isInternetOn(getActivity())) {
            showNetworkDialog();
        }
    }

    private void showNetworkDialog() {
        String tag = "network_alert_dialog";
        // Showing is skipped when getFragmentManager() already finds a fragment with this tag. The
        // dialog itself is added to the child fragment manager.
        if (getFragmentManager().findFragmentByTag(tag) == null) {
            FragmentHelper.showDialogFragment(getChildFragmentManager(), new AlertDialogFragment(), tag);
        }
    }

}
