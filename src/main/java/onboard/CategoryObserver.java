/*
 * RxJava observer for the onboarding category list. It adds its subscription to the activity's
 * disposable container and stores the list on the activity, then puts a new pager adapter in place
 * so the pages are built with that list. An error is only logged and leaves the pager unchanged.
 */
package onboard;

import category.CategoryItem;

import com.jalbenia.hindinews.ui.onboarding.OnboardingActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import logging.ErrorLogger;

/**
 * Receives the categories on the main thread and shows the onboarding pages with them. The
 * subscription joins the screen's disposables, so it ends with the screen.
 */
public class CategoryObserver implements Observer<ArrayList<CategoryItem>> {
    public final OnboardingActivity activity;

    public CategoryObserver(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.disposable.add(d);
    }

    @Override
    public void onNext(ArrayList<CategoryItem> categories) {
        activity.categories = categories;
        // Both fields now refer to the same list object, so a change to an item's isSelected
        // through one is visible through the other.
        activity.selectedCategories = categories;
        // A new adapter is set instead of notifying the old one, so every page is created afresh
        // from the list just stored.
        activity.viewPager.setAdapter(new OnboardingPagerAdapter(activity));
    }

    @Override
    public void onError(Throwable e) {
        ErrorLogger.log(e);
    }

    @Override
    public void onComplete() {
    }
}
