/*
 * Advances the onboarding pager one page per tap; the final tap reports the categories and leaves
 * for home.
 */
package onboard;

import android.view.View;

import com.jalbenia.hindinews.ui.onboarding.OnboardingActivity;

/**
 * Next: moves to the following page; on the last page it reports the chosen categories and opens
 * the home screen.
 */
public class NextClickListener implements View.OnClickListener {
    public final OnboardingActivity activity;

    public NextClickListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int page = activity.viewPager.getCurrentItem();
        // With pageCount 2, a tap on page 0 moves to page 1, and a tap on page 1 (pageCount - 1)
        // finishes onboarding.
        if (page < activity.pageCount - 1) {
            activity.viewPager.setCurrentItem(page + 1);
        } else {
            // The report is skipped while categories is still null, that is, before
            // CategoryObserver has delivered them, but home opens either way.
            if (activity.categories != null) {
                activity.sendCategorySelection(activity.categories);
            }
            activity.openHome();
        }
    }
}
