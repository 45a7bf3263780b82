/*
 * Goes straight to the home screen from any onboarding page. Unlike Next on the last page, it
 * never calls sendCategorySelection, so no categories are sent.
 */
package onboard;

import android.view.View;

import com.jalbenia.hindinews.ui.onboarding.OnboardingActivity;

/**
 * Skip: leaves onboarding for the home screen at once, reporting no choice.
 */
public class SkipClickListener implements View.OnClickListener {
    public final OnboardingActivity activity;

    public SkipClickListener(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.openHome();
    }
}
