/*
 * A holder type with a private constructor and an empty nested interface, so it is never
 * instantiated and carries no behaviour.
 */
package com.android.volley.customViews;

/**
 * The app's full-screen photo view with two zoom levels on double tap. Of it the photo pager
 * names only the listener for its gestures, which no screen of this build passes.
 */
public class TwoLevelDoubleTapZoomNetworkImageView {

    private TwoLevelDoubleTapZoomNetworkImageView() {
    }

    /**
     * Told of the gestures on the photo.
     */
    public interface OnGestureDetectListener {
    }
}
