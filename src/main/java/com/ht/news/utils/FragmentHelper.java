/*
 * Static wrappers for the old screens' fragment transactions. They commit with
 * commitAllowingStateLoss, so they do not throw after the activity has saved its state, but such a
 * change can be lost when the activity is restored. addFragmentAndKeepInStack and popBackStatck
 * keep fragmentMain in step with the back stack: the first sets it and the second clears it after
 * emptying the stack.
 */
package com.ht.news.utils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Fragment transactions of the old screens.
 */
public class FragmentHelper {

    /**
     * The fragment last put on the back stack over the main content, or null. Fragments that
     * leave clear it.
     */
    public static Fragment fragmentMain;

    private FragmentHelper() {
    }

    /**
     * Puts the fragment into the container, in place of what it holds, without a back-stack entry.
     */
    public static void addContentFragment(FragmentActivity activity, int containerId, Fragment fragment, String tag) {
        // Replace removes every fragment already in the container, so calling this twice swaps the
        // content instead of stacking it.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .commitAllowingStateLoss();
    }

    /**
     * Same as addContentFragment.
     */
    public static void replaceContentFragment(FragmentActivity activity, int containerId, Fragment fragment, String tag) {
        addContentFragment(activity, containerId, fragment, tag);
    }

    /**
     * Puts the fragment over the container's content with a back-stack entry, so back returns to
     * what was there; it becomes fragmentMain.
     */
    public static void addFragmentAndKeepInStack(FragmentActivity activity, int containerId, Fragment fragment, String tag) {
        // This is set before the commit, which runs later, so fragmentMain points at the fragment
        // before it is attached.
        fragmentMain = fragment;
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }

    /**
     * Shows the dialog unless one with the tag is showing.
     */
    public static void showDialogFragment(FragmentManager fragmentManager, DialogFragment dialogFragment, String tag) {
        // The tag check stops a repeated request from showing a second copy while the first is
        // still up.
        if (fragmentManager.findFragmentByTag(tag) == null) {
            fragmentManager.beginTransaction().add(dialogFragment, tag).commitAllowingStateLoss();
        }
    }

    /**
     * Empties the back stack, back to the main content.
     */
    public static void popBackStatck(FragmentManager fragmentManager) {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, and the Immediate form
            // finishes before it returns.
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        // Cleared even when the stack was already empty.
        fragmentMain = null;
    }
}
