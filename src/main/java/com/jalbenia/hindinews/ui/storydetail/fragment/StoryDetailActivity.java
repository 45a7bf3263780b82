/*
 * Shows a swipeable list of stories passed in the intent as a parcelable "storyList", opening at
 * "itemPosition". Each page selection restores the fragment's text size and may show a preloaded
 * interstitial ad. It also refreshes the bookmark icon from a database lookup run on an I/O
 * thread, and logs page-view and item analytics. Menu actions are forwarded to the current page's
 * fragment through handleAction with a numeric code. The bookmark icon changes only after
 * onCreateOptionsMenu has stored optionsMenu, and the RxJava subscriptions collected in
 * disposables are disposed in onDestroy.
 */
package com.jalbenia.hindinews.ui.storydetail.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.news.detail.SectionPagerAdapter;
import app.story.detail.StoryAdListener;
import app.story.detail.StoryDetailFragment;
import app.util.AnalyticsLogger;
import app.util.AppConstants;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.db.AppDb;
import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.util.CustomViewPager;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.InterstitialAd;

import dagger.android.support.DaggerAppCompatActivity;

import io.reactivex.SingleObserver;

import java.util.ArrayList;

public class StoryDetailActivity
        extends DaggerAppCompatActivity
        implements ViewPager.OnPageChangeListener {
    public static final int DEFAULT_TYPE = 0;
    public ArrayList<BlockItem> storyList;
    public int itemPosition;

    public SectionPagerAdapter pagerAdapter;

    public CustomViewPager viewPager;

    /**
     * Starting at 1, selections raise it to 2, 3 and 4. At 4 the ad is shown if loaded and the
     * counter drops to 0, so the first ad comes on the third selection and later ones on every
     * fourth.
     */
    public int adCounter = 1; // show an interstitial every 4 story detail pages
    public InterstitialAd interstitialAd;

    public Menu optionsMenu;
    public io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Stays true until onPageScrolled has sent the starting page through onPageSelected once.
     */
    public boolean initialSelectPending = true;
    /**
     * Story at the starting position, set only in onCreate; it decides mediaPage and the font menu
     * item, so those stay fixed while swiping.
     */
    public BlockItem currentBlock;

    /**
     * Uses the filled bookmark for a saved story and the outline otherwise; does nothing before
     * the menu has been created.
     */
    public void updateFavoriteIcon(boolean isFavorite) {
        if (optionsMenu != null) {
            if (isFavorite)
                optionsMenu.findItem(R.id.img_favorite).setIcon(getDrawable(R.drawable.ic_bookmark_grey));
            else
                optionsMenu.findItem(R.id.img_favorite).setIcon(getDrawable(R.drawable.ic_bookmark_unfilled));
        }
    }

    /**
     * Looks the story up by id off the main thread and applies the result on the main thread. A
     * non-null row marks it as a favorite, and any error falls back to the outline icon. The
     * subscription goes into disposables so onDestroy can cancel it.
     */
    public final void checkFavorite(String id) {
        AppDb.getInstance(this).storyDao().getStoryById(id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        if (disposables != null)
                            disposables.add(d);
                    }

                    @Override
                    public void onSuccess(Object story) {
                        updateFavoriteIcon(story != null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("StoryDetailActivity", e.getLocalizedMessage());
                        updateFavoriteIcon(false);
                    }
                });
    }

    /**
     * instantiateItem fetches the fragment for position i so its text size can be restored before
     * the ad counter, bookmark and analytics steps run.
     */
    @Override
    public void onPageSelected(int i) {
        ((StoryDetailFragment) pagerAdapter.instantiateItem(viewPager, i)).restoreTextSize();

        adCounter++;
        if (adCounter % 4 == 0) {
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

            }

            adCounter = 0;
        }
        // Bookmark state is refreshed per page because each story has its own id; a story without
        // an id leaves the previous icon in place.
        String id = storyList.get(i).getItemId();
        if (id != null)
            checkFavorite(id);
        // The page path is "/section/subsection/read detailed article", without the subsection
        // part when that extra is absent; with no section extra nothing is logged here.
        if (getIntent().getStringExtra("section_name_extra") != null) {
            if (getIntent().getStringExtra("subsection_name_extra") != null) {
                AnalyticsLogger.logPageView(this, "/" + getIntent().getStringExtra("section_name_extra") + "/" + getIntent().getStringExtra("subsection_name_extra") + "/" + "read detailed article");
            } else {
                AnalyticsLogger.logPageView(this, "/" + getIntent().getStringExtra("section_name_extra") + "/" + "read detailed article");
            }
        }
        String screenName;
        String contentType ;
        // The screen name follows the content type: sectionTypes[1] maps to the video page,
        // sectionTypes[2] to the photo page and anything else to the story page. Items without a
        // type are not logged.
        if(storyList.get(i) != null && storyList.get(i).getContentType() != null) {
            contentType = storyList.get(i).getContentType();
            if (contentType.equals(AppConstants.sectionTypes[1])) {
                screenName = "VideoLandingPage";
            } else if (storyList.get(i).getContentType().equals(AppConstants.sectionTypes[2])) {
                screenName = "PhotoLandingPage";
            } else {
                screenName = "StoryDetailPage";
            }
            AnalyticsLogger.logItemEvent(this, screenName, screenName, "read detailed article");
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_story_detail);
        disposables = new io.reactivex.disposables.CompositeDisposable();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(getDrawable(R.drawable.ic_arrow_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        viewPager = findViewById(R.id.pager_detail);
        viewPager.addOnPageChangeListener(this);
        // Without a "storyList" extra no adapter is set, and pagerAdapter and storyList stay null.
        if (getIntent() != null && getIntent().hasExtra("storyList")) {
            itemPosition = getIntent().getIntExtra("itemPosition", 0);
            storyList = getIntent().getParcelableArrayListExtra("storyList");
            int type = getIntent().getIntExtra("TYPE", DEFAULT_TYPE);
            int subscreenType = getIntent().getIntExtra("SUBSCREENTYPE", 0);

            if (storyList != null) {
                // A missing isSectionPhotoVideo or isHome extra reads as false.
                pagerAdapter = new SectionPagerAdapter(getSupportFragmentManager(), storyList, type, subscreenType, getIntent().getExtras().getBoolean("isSectionPhotoVideo"), getIntent().getExtras().getBoolean("isHome"));
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(itemPosition);
                viewPager.setOffscreenPageLimit(0);
                currentBlock = storyList.get(itemPosition);

                if (currentBlock != null && currentBlock.getContentType()!= null) {
                    // Flags the pager when the starting story is video or photo content; it is
                    // left unchanged when that story has no type.
                    viewPager.mediaPage = currentBlock.getContentType() != null && currentBlock.getContentType().equals(AppConstants.sectionTypes[1]) || currentBlock.getContentType() != null && currentBlock.getContentType().equals(AppConstants.sectionTypes[2]);
                }
            }
        }


        // The interstitial is requested once here, and onPageSelected shows it only if loading has
        // finished by then.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdId(getResources().getString(R.string.interstitial_id));
        AdParam adParam = new AdParam.Builder().build();
        interstitialAd.loadAd(adParam);
        StoryAdListener adListener = new StoryAdListener(this);
        interstitialAd.setAdListener(adListener);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
        // The first callback with zero offset and zero pixels marks the settled starting page; the
        // flag makes this run only once.
        if (initialSelectPending && v == 0 && i1 == 0) {
            onPageSelected(i); // it doesnt fire for default position on start up
            initialSelectPending = false;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK reply to request 101 re-reads the visible story's bookmark state, so the
        // icon matches the database after that screen returns.
        if (resultCode == RESULT_OK && requestCode == 101) {
            String id = storyList.get(viewPager.getCurrentItem()).getItemId();
            if (id != null)
                checkFavorite(id);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.story_detail_menu, menu);
        // The font item is shown only for sectionTypes[0] stories, judged from the starting story;
        // with no currentBlock the menu resource's own setting stands.
        if (currentBlock != null) {
            if (currentBlock.getContentType() != null && currentBlock.getContentType().equals(AppConstants.sectionTypes[0])) {
                menu.findItem(R.id.img_font).setVisible(true);
            } else {
                menu.findItem(R.id.img_font).setVisible(false);
            }
        }
        // Stored so updateFavoriteIcon can reach the bookmark item.
        optionsMenu = menu;
        Log.d("pageSelected", viewPager.getCurrentItem() + " ");
        return true;
    }

    @Override
    public void onDestroy() {
        // Disposing cancels any pending favorite lookup, so its callbacks do not touch the menu
        // after destruction.
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // Codes passed to handleAction are 1 share, 2 comment, 3 favorite and 0 font size; the
        // story is taken from the pager's current position.
        StoryDetailFragment page = (StoryDetailFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
        switch (item.getItemId()) {
            case R.id.img_share:
                page.handleAction(storyList.get(viewPager.getCurrentItem()), 1);
                break;
            case R.id.img_comment:
                page.handleAction(storyList.get(viewPager.getCurrentItem()), 2);
                break;
            case R.id.img_favorite:
                page.handleAction(storyList.get(viewPager.getCurrentItem()), 3);
                break;
            case R.id.img_font:
                page.handleAction(storyList.get(viewPager.getCurrentItem()), 0);
                break;
        }

        return false;
    }


}
