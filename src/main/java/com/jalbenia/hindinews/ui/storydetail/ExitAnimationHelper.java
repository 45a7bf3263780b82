/*
 * A no-op exit step for the photo viewer, kept so that callers have a single place to run one.
 */
package com.jalbenia.hindinews.ui.storydetail;

/**
 * Exit step of the full-screen photo viewer, run after the activity has finished. The viewer keeps
 * the theme's default close transition, so there is nothing extra to animate here.
 */
public final class ExitAnimationHelper {

    private ExitAnimationHelper() {
    }

    public static void animateExit() {
    }
}
