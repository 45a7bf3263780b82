/*
 * Holds the onboarding screen's pager and its Skip and Next controls, found by id once when the
 * binding is built over an inflated root. The ViewOnlyBinding base binds no values, so these three
 * fields are all the binding offers.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.jalbenia.hindinews.R;

/** Binding of activity_onboarding: the pages with Skip and Next under them. */
public class OnboardingBinding extends ViewOnlyBinding {
    public final ViewPager2 viewPager;
    public final AppCompatTextView skipButton;
    public final AppCompatImageView nextButton;

    public OnboardingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        viewPager = root.findViewById(R.id.onboardingPager);
        skipButton = root.findViewById(R.id.skipButton);
        nextButton = root.findViewById(R.id.nextButton);
    }
}
