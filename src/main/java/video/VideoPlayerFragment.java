/*
 * Holds one static flag shared by all video pages.
 */
package video;

import androidx.fragment.app.Fragment;

/**
 * Video page of the story pagers. The pagers tell it whether the video page now showing was
 * reached by the user (a swipe onto a video page), so playback may start with sound.
 */
public class VideoPlayerFragment extends Fragment {

    /**
     * Static, so the last value set applies to every instance until a pager sets it again.
     */
    public static boolean userAction;

    public static void setUserAction(boolean userAction) {
        VideoPlayerFragment.userAction = userAction;
    }
}
