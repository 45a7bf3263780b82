/*
 * Runs the onboarding pager, where the user picks news categories before reaching HomeActivity.
 * onCreate loads categories through CategorySource on an IO thread, maps them to CategoryItem
 * objects and delivers them to CategoryObserver on the main thread. The activity also registers
 * with the shared CategoryObservable, whose update callback stores the category list in
 * categories. Next, skip and page-change handling live in separate listener classes that receive
 * this activity. openHome ends onboarding by starting HomeActivity with the original extras.
 */
package com.jalbenia.hindinews.ui.onboarding;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager2.widget.ViewPager2;

import category.CategoryItem;

import com.comscore.Analytics;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.ui.home.HomeActivity;

import databinding.OnboardingBinding;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

import io.reactivex.functions.Function;

import logging.ErrorLogger;

import observer.CategoryObservable;

import onboard.CategoryObserver;
import onboard.CategorySource;
import onboard.NextClickListener;
import onboard.OnboardingPageCallback;
import onboard.SkipClickListener;

import utils.Analytics2;
import utils.PreferenceStore;
import utils.ScreenTracker;


public class OnboardingActivity extends AppCompatActivity implements Observer {

    public OnboardingBinding binding;
    public static final int PAGE_START = 0;
    public AppCompatImageView nextButton;
    public AppCompatTextView skipButton;
    public ViewPager2 viewPager;
    public int pageCount = 2;
    public io.reactivex.disposables.CompositeDisposable disposable;
    public ArrayList<CategoryItem> categories;
    public CategoryItem selectedCategory;
    public ArrayList<CategoryItem> selectedCategories;
    /**
     * Install label sent with the category analytics event; onCreate switches it to "Upgrade" when
     * the IS_APP_UPGRADED preference is true.
     */
    public String installType = "Newinstall";

    /**
     * Logs the chosen categories as one comma-separated string, or "All" when no item is
     * unselected. For example, A (selected), B (not) and C (selected) give "A, C", since a
     * separator is written only after an earlier item was selected. An empty list also yields
     * "All", because areAllSelected is never cleared.
     */
    public final void sendCategorySelection(ArrayList<CategoryItem> selectedCategories) {
        StringBuilder category = new StringBuilder();
        boolean hasSelection = false;
        boolean areAllSelected = true;

        ArrayList<CategoryItem> categories = selectedCategories;

        for (int i = 0; i < categories.size(); i++) {
            CategoryItem category1 = categories.get(i);
            if (category1.isSelected) {
                if (i != 0 && hasSelection) {
                    category.append(", ");
                }
                hasSelection = true;
                category.append(category1.name);
            } else {
                areAllSelected = false;
            }
        }
        String categoryStr = "";
        if (areAllSelected) {
            categoryStr = "All";
        } else {
            categoryStr = category.toString();
        }
        Analytics2.logEvent("Category_Selection_Click", "Category Selection", categoryStr, installType);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding);
        disposable = new io.reactivex.disposables.CompositeDisposable();

        viewPager = binding.viewPager;
        skipButton = binding.skipButton;
        nextButton = binding.nextButton;

        if (getIntent() != null) {
            Intent intent = getIntent();
        }

        io.reactivex.Observable cat1 = io.reactivex.Observable.fromCallable(new CategorySource(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // The callable's result is treated as a raw List and converted with
        // CategorySource.toCategoryItems before it reaches the observer on the main thread.
        Function categoryMapper = categories -> CategorySource.toCategoryItems((java.util.List) categories);
        cat1.map(categoryMapper).subscribe(new CategoryObserver(this));

        // The user cannot drag between pages, so the pager moves only when code sets its current
        // item.
        viewPager.setUserInputEnabled(false);
        viewPager.setOffscreenPageLimit(1);

        // The observable is a lazily created static instance; this activity removes itself in
        // onDestroy, or the static instance would keep a reference to the destroyed activity.
        if (CategoryObservable.instance == null) {
            CategoryObservable.instance = new CategoryObservable();
        }
        CategoryObservable.instance.addObserver(this);

        nextButton.setOnClickListener(new NextClickListener(this));

        skipButton.setOnClickListener(new SkipClickListener(this));

        viewPager.registerOnPageChangeCallback(new OnboardingPageCallback(this));

        // Onboarding is marked done as soon as this screen is created, before any category is
        // chosen, so the flag is set even if the user leaves early.
        PreferenceStore.saveValue(OnboardingActivity.this, Boolean.TRUE, "isOnboardingDone");

        if (PreferenceStore.getBoolean(getApplicationContext(), "IS_APP_UPGRADED")) {
            installType = "Upgrade";
        }

        ScreenTracker.trackScreen(this, "screen_view_others");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (CategoryObservable.instance != null) {
            CategoryObservable.instance.deleteObserver(this);
        }
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        Analytics.notifyExitForeground();
    }

    @Override
    public final void onResume() {
        super.onResume();
        Analytics.notifyEnterForeground();
    }

    @Override
    public final void update(Observable o, Object arg) {
        // Only notifications from CategoryObservable are taken, and arg is treated as the category
        // list.
        if (o instanceof CategoryObservable) {
            try {
                categories = (ArrayList<CategoryItem>) arg;
            } catch (ClassCastException ex) {
                ErrorLogger.log(ex.getLocalizedMessage());
            }
        }
    }

    public final void openHome() {
        Intent intent = new Intent(OnboardingActivity.this, HomeActivity.class);

        // Any extras the onboarding screen was launched with are forwarded unchanged to
        // HomeActivity, and finish() removes onboarding from the back stack, so back does not
        // return to it.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            intent.putExtras(extras);
        }

        startActivity(intent);
        OnboardingActivity.this.finish();
    }
}
