/*
 * Hides the skip button on the last pager page and shows it on every other page.
 */
package onboard;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.jalbenia.hindinews.ui.onboarding.OnboardingActivity;

/**
 * Skip is offered until the last page, where Next finishes onboarding.
 */
public class OnboardingPageCallback extends ViewPager2.OnPageChangeCallback {
    public final OnboardingActivity activity;

    public OnboardingPageCallback(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // INVISIBLE keeps the button's space in the layout, so the other controls do not shift.
        // With pageCount 2, for example, the button hides at position 1.
        activity.skipButton.setVisibility(position == activity.pageCount - 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
