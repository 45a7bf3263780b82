/*
 * Lets the user sign in and out with Facebook and Google+, and offers a Twitter logout button. For
 * Facebook, a CallbackManager created in onAttach receives login results forwarded from
 * onActivityResult, and an AccessTokenTracker swaps the button image whenever the token changes.
 * For Google+, a GoogleApiClient is built with the view, connected in onStart and disconnected in
 * onStop. The mSignInProgress state decides whether a connection failure launches its resolution
 * intent, and that state survives recreation through the saved instance bundle. Each login or
 * logout sends a "login" analytics event naming the provider and the new status.
 */
package com.ht.news.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.comscore.analytics.comScore;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.ht.news.R;
import com.ht.news.utils.AnalyticsTrackingHelper;
import com.ht.news.utils.Utils;

import java.util.HashMap;

public class LoginFragment extends Fragment implements View.OnClickListener,GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener{

    private LoginButton mImgFacebookLogin;
    private Button mBtnLoginGooglePlus, mBtnLogoutGooglePlus, mBtnLogoutTwitter;
    private CallbackManager callbackManager;
    private GoogleApiClient mGoogleApiClient;
    /**
     * This is the bundle key that onSaveInstanceState and onCreateView use to carry
     * mSignInProgress across recreation.
     */
    private  static final String SAVED_PROGRESS = "sign_in_progress";
    private static final int STATE_DEFAULT = 0;
    private static final int STATE_SIGN_IN = 1;
    private static final int STATE_IN_PROGRESS = 2;
    /**
     * Takes the values STATE_DEFAULT, STATE_SIGN_IN and STATE_IN_PROGRESS. STATE_DEFAULT ignores
     * failures. STATE_SIGN_IN means the user asked to sign in, so failures are resolved.
     * STATE_IN_PROGRESS means a resolution screen is open, so new failures must not start another
     * one.
     */
    private int mSignInProgress;
    /**
     * Holds the resolution from the latest handled connection failure, which resolveSignInError
     * launches.
     */
    private PendingIntent mSignInIntent;
    private int mSignInError;
    private AccessTokenTracker accessTokenTracker;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This is created before the view, because initView registers the Facebook callback with
        // it.
        callbackManager = CallbackManager.Factory.create();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        if (savedInstanceState != null) {
            mSignInProgress = savedInstanceState.getInt(SAVED_PROGRESS, STATE_DEFAULT);
        }

        // The client is built here, where getActivity is available, and connected only once
        // onStart runs.
        mGoogleApiClient = buildGoogleApiClient();
        initView(view);

        return view;
    }

    private void initView(View view){

        mBtnLoginGooglePlus = (Button) view.findViewById(R.id.btn_login_googlePlus);
        mBtnLogoutGooglePlus = (Button) view.findViewById(R.id.btn_logout_googlePlus);
        mImgFacebookLogin = (LoginButton) view.findViewById(R.id.img_login_facebook);
        mBtnLogoutTwitter = (Button) view.findViewById(R.id.btn_logout_twitter);

        mBtnLoginGooglePlus.setOnClickListener(this);
        mBtnLogoutGooglePlus.setOnClickListener(this);
        mBtnLogoutTwitter.setOnClickListener(this);

        // The login button's own label decides which background to show. The text is then cleared,
        // so only the background image is visible.
        if(mImgFacebookLogin.getText().toString().equalsIgnoreCase("log in with facebook")){
            mImgFacebookLogin.setBackgroundResource(R.drawable.icn_login_facebook);
            mImgFacebookLogin.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        } else {
            mImgFacebookLogin.setBackgroundResource(R.drawable.icn_login_facebook_logout);
            mImgFacebookLogin.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            sendLoginAnalyticsTrackingEvents("facebook","logged out");

        }

        mImgFacebookLogin.setText("");
        mImgFacebookLogin.setReadPermissions("user_friends");
        // Registering the fragment makes the Facebook login screen return its result to this
        // fragment's onActivityResult, which passes it to callbackManager.
        mImgFacebookLogin.setFragment(this);
        mImgFacebookLogin.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Only a non-empty token counts as a login. Cancel and error leave the button as
                // it is.
                if(!TextUtils.isEmpty(loginResult.getAccessToken().getToken())){
                    Utils.showToast(getActivity(),getActivity().getString(R.string.login_sucessful));
                    mImgFacebookLogin.setBackgroundResource(R.drawable.icn_login_facebook_logout);
                    sendLoginAnalyticsTrackingEvents("facebook","logged in");

                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {

            }
        });

        // The tracker starts tracking as soon as it is constructed, so it follows token changes
        // from here until onDestroy stops it.
        accessTokenTracker = new AccessTokenTracker() {

            @Override
            protected void onCurrentAccessTokenChanged(
                    AccessToken oldAccessToken,
                    AccessToken currentAccessToken) {
                if(currentAccessToken!=null&& !TextUtils.isEmpty(currentAccessToken.getToken())){
                    mImgFacebookLogin.setBackgroundResource(R.drawable.icn_login_facebook_logout);
                }else {
                    mImgFacebookLogin.setBackgroundResource(R.drawable.icn_login_facebook);
                }


            }
        };


    }

    private GoogleApiClient buildGoogleApiClient() {

        return new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API,
                        Plus.PlusOptions.builder().build())
                .addScope(Plus.SCOPE_PLUS_LOGIN).build();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The outcome arrives in onConnected or onConnectionFailed. With STATE_DEFAULT, a failure
        // only shows the login button.
        mGoogleApiClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();

        if (mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt(SAVED_PROGRESS, mSignInProgress);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(accessTokenTracker!=null){
            accessTokenTracker.stopTracking();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            //handle google plus sign in
            case R.id.btn_login_googlePlus:
                // A connect already in progress is not restarted. Setting STATE_SIGN_IN makes the
                // next onConnectionFailed launch the resolution intent.
                if(!mGoogleApiClient.isConnecting()){
                    mSignInProgress = STATE_SIGN_IN;
                    mGoogleApiClient.connect();
                }
                break;
            //handle google plus logout
            case R.id.btn_logout_googlePlus:
                if(mGoogleApiClient.isConnected()){
                    // After clearing the default account, the client is disconnected and connected
                    // again. The buttons switch back to login straight away, without waiting for
                    // that connection's outcome.
                    Plus.AccountApi.clearDefaultAccount(mGoogleApiClient);
                    mGoogleApiClient.disconnect();
                    mGoogleApiClient.connect();
                    showHideGooglePlusButton(false);
                    sendLoginAnalyticsTrackingEvents("Google+","logged out");

                }

                break;
            //handle twitter logout
            case R.id.btn_logout_twitter:

                onSignedOutTwitter();

                break;
        }
    }

    private boolean mIntentInProgress;
    private boolean mSignInClicked;
    private ConnectionResult mConnectionResult;
    /**
     * This is the request code used for the Google+ resolution screen and matched in
     * onActivityResult.
     */
    public static final int RC_SIGN_IN = 0;

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.i("Google Plus", "onConnectionFailed: ConnectionResult.getErrorCode() = "
                + connectionResult.getErrorCode());

        // API_UNAVAILABLE is never resolved. While a resolution is open, the stored intent is kept
        // rather than replaced.
        if (connectionResult.getErrorCode() != ConnectionResult.API_UNAVAILABLE) {
            if (mSignInProgress != STATE_IN_PROGRESS) {
                mSignInIntent = connectionResult.getResolution();
                mSignInError = connectionResult.getErrorCode();

                if (mSignInProgress == STATE_SIGN_IN) {
                    // STATE_SIGN_IN indicates the user already clicked the
                    // sign in button
                    // so we should continue processing errors until the user
                    // is signed in
                    // or they click cancel.
                    resolveSignInError();
                }
            }
        }

        // The login button is shown after any failure, whichever branch ran.
        showHideGooglePlusButton(false);
    }

    @Override
    public void onConnected(Bundle arg0) {
        mSignInClicked = false;
        mSignInProgress = STATE_DEFAULT;
        showHideGooglePlusButton(true);
        mSignInProgress = STATE_DEFAULT;
        sendLoginAnalyticsTrackingEvents("Google+","logged in");
    }

    @Override
    public void onConnectionSuspended(int arg0) {
        // A suspended connection is simply reconnected.
        mGoogleApiClient.connect();

    }



    /**
     * With no stored resolution this does nothing. Otherwise the state becomes STATE_IN_PROGRESS
     * before the launch, so further failures do not open a second screen.
     */
    private void resolveSignInError() {
        if (mSignInIntent != null) {
            try {
                mSignInProgress = STATE_IN_PROGRESS;
                getActivity().startIntentSenderForResult(mSignInIntent.getIntentSender(),
                        RC_SIGN_IN, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                Log.i("Google Plus",
                        "Sign in intent could not be sent: "
                                + e.getLocalizedMessage());
                // The intent was canceled before it was sent. Attempt to connect to
                // get an up to date
                // connection result.
                mSignInProgress = STATE_SIGN_IN;
                mGoogleApiClient.connect();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is offered to the Facebook callback manager first, whatever its request
        // code.
        callbackManager.onActivityResult(requestCode,resultCode,data);
        if (requestCode == RC_SIGN_IN) {
            if (resultCode == Activity.RESULT_OK) {
                // A successful resolution keeps resolving failures until the user is connected.
                // Any other result returns to the default state, which stops further resolution.
                mSignInProgress = STATE_SIGN_IN;
            } else {
                mSignInProgress = STATE_DEFAULT;
            }

            if (!mGoogleApiClient.isConnecting()) {
                mGoogleApiClient.connect();
            }
        }

    }



    /**
     * sign out user from twitter
     * */
    private void onSignedOutTwitter() {
        // Twitter logout only hides its button and records the event.
        showHideTwitterButton(false);
        sendLoginAnalyticsTrackingEvents("twitter","logged out");

    }

    /**
     * function to hide and show the twitter button
     */
    private void showHideTwitterButton(boolean show) {
        if (show) {
            mBtnLogoutTwitter.setVisibility(View.VISIBLE);
        } else {
            mBtnLogoutTwitter.setVisibility(View.GONE);
        }
    }


    /**
     * function to hide and show the google plus login and logout buttons
     */
    private void showHideGooglePlusButton(boolean show) {
        // true means signed in: the logout button is shown and the login button hidden.
        if (show) {
            mBtnLoginGooglePlus.setVisibility(View.GONE);
            mBtnLogoutGooglePlus.setVisibility(View.VISIBLE);
        } else {
            mBtnLoginGooglePlus.setVisibility(View.VISIBLE);
            mBtnLogoutGooglePlus.setVisibility(View.GONE);
        }
    }

    private void sendLoginAnalyticsTrackingEvents(String type,String status)
    {
        HashMap<String, String> params = new HashMap<>();

        // For example, type "facebook" with status "logged in" sends a "login" event for
        // "facebook" whose Details entry is "/logged in".
        String actionName ="/"+status;
        params.put("Details", actionName);

        AnalyticsTrackingHelper.trackEvent(getActivity(), "login", type, params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Comscore onEnterForeground call
        comScore.onEnterForeground();
    }

    @Override
    public void onPause() {
        super.onPause();
        //Comscore onExitForeground call
        comScore.onExitForeground();
    }
}
