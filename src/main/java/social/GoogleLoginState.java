/*
 * Groups the Google sign-in client with the listener that hears its failures, so the activity's
 * result handling and GoogleLoginTask can reach both through one object.
 */
package social;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * The Google sign-in under way: its client and whom to tell of a failure.
 */
public class GoogleLoginState {

    public final GoogleApiClient googleApiClient;
    public final LoginErrorListener listener;

    public GoogleLoginState(GoogleApiClient googleApiClient, LoginErrorListener listener) {
        this.googleApiClient = googleApiClient;
        this.listener = listener;
    }
}
