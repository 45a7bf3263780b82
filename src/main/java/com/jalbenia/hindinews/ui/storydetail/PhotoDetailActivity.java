/*
 * A full-screen photo gallery. A ViewPager shows the photos from the list extra, with left and
 * right arrow buttons, a description handled by ExpandableTextListener, and share, favourite and
 * close actions. onCreate reads list, item and position from the intent and opens the pager at
 * that position. When an item is present, it loads the matching stored story from the database for
 * PhotoDetailObserver. onPageSelected keeps the arrows and the description in step with the
 * current page. The favourite button inserts or deletes the item's story on a background thread
 * and updates the star icon afterwards.
 */
package com.jalbenia.hindinews.ui.storydetail;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.story.model.Story;
import app.ui.photodetail.ExpandableTextListener;
import app.ui.photodetail.PhotoDetailObserver;
import app.news.detail.PhotoPagerAdapter;
import app.util.AnalyticsLogger;
import app.util.CommonMethods;

import com.comscore.Analytics;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.db.AppDb;
import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.pojo.photo.PhotoDetailItemPojo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;

public class PhotoDetailActivity extends AppCompatActivity implements  View.OnClickListener, ViewPager.OnPageChangeListener{


    public ViewPager pager;
    public ImageButton leftButton, rightButton;
    public Button closeButton;
    public ImageView favoriteButton, commentButton, shareButton;
    public TextView descriptionView;
    /**
     * Disposed in onDestroy.
     */
    public CompositeDisposable disposables;
    public Story favoriteEntity;
    public BlockItem item;
    /**
     * Read from the photo_more_lines integer resource in onCreate.
     */
    public int moreLinesCount;
    /**
     * Replaced each time a page is selected.
     */
    public ViewTreeObserver layoutObserver;
    public ArrayList<PhotoDetailItemPojo> photoItems = null;

    /**
     * Wraps aux in a bold font tag coloured #40A3D3. aux goes in as it is, so any HTML inside it
     * stays markup.
     */
    public static  String formatBoldHtml (PhotoDetailActivity photoDetailActivity, String aux) {
        return "<font color=\"#40A3D3\"><b>" + aux + "</b></font>";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_detail_dark);
        disposables = new CompositeDisposable();
        // photoItems has to be non-null and hold an entry at the selected position, because later
        // code indexes it directly.
        photoItems = getIntent().<PhotoDetailItemPojo>getParcelableArrayListExtra("list");
        item = getIntent().getParcelableExtra("item");
        moreLinesCount = getResources().getInteger(R.integer.photo_more_lines);
        AnalyticsLogger.logPageView(this,
                "PhotoFullScreenView");
        PhotoPagerAdapter adapter = new PhotoPagerAdapter(this, photoItems, false, null);
        pager = (ViewPager) findViewById(R.id.photo_pager);
        leftButton = (ImageButton) findViewById(R.id.image_button_swipe_left);
        rightButton = (ImageButton) findViewById(R.id.image_button_swipe_right);
        closeButton = (Button) findViewById(R.id.btn_close);
        favoriteButton = (ImageView) findViewById(R.id.img_favorite);
        commentButton = (ImageView) findViewById(R.id.img_comment);
        shareButton = (ImageView) findViewById(R.id.img_share);
        descriptionView = (TextView) findViewById(R.id.photo_desc);

        pager.setAdapter(adapter);
        // The position defaults to 0 when the extra is missing.
        int selectedPosition = getIntent().getIntExtra("position", 0);
        // The page-change listener is registered later, so this initial jump does not reach
        // onPageSelected. That is why onCreate sets the arrows and the description itself.
        pager.setCurrentItem(selectedPosition);
        if (selectedPosition == 0) {
            leftButton.setVisibility(View.INVISIBLE);
        } else {
            leftButton.setVisibility(View.VISIBLE);
        }

        String aux = photoItems.get(selectedPosition).getShortDescription();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(aux);
        descriptionView.setText(stringBuilder);
        // ExpandableTextListener runs on global layouts of the view tree, after the description
        // has been measured.
        layoutObserver = descriptionView.getViewTreeObserver();
        layoutObserver.addOnGlobalLayoutListener(new ExpandableTextListener(this, descriptionView, stringBuilder));
        // With a single photo both arrows are hidden, because position 0 is also the last one.
        if (selectedPosition == photoItems.size() - 1) {
            rightButton.setVisibility(View.INVISIBLE);
        } else {
            rightButton.setVisibility(View.VISIBLE);
        }

        pager.setOnPageChangeListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        // The comment button keeps its click listener but is hidden.
        commentButton.setVisibility(View.GONE);
        shareButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Without an item, no story lookup happens and the favourite button does nothing.
        if (item != null) {
            String itemId = item.getItemId();

            // The story with this id is read on an IO thread and handed to PhotoDetailObserver on
            // the main thread.
            AppDb.getInstance(this)
                    .storyDao()
                    .getStoryById(itemId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new PhotoDetailObserver(this));

        }
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK with an empty intent is set before finish, so the caller receives it.
        setResult(Activity.RESULT_OK, new Intent());
        this.finish();
        ExitAnimationHelper.animateExit();
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                onBackPressed();
                break;
            case R.id.image_button_swipe_left:
                // The bounds checks stop the arrows at the first and last page. The page change
                // itself goes through onPageSelected.
                if (pager.getCurrentItem() > 0) {
                    pager.setCurrentItem(pager.getCurrentItem() - 1);
                }
                break;
            case R.id.image_button_swipe_right:
                if (pager.getCurrentItem() < photoItems.size() - 1) {
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                }
                break;
            case R.id.img_share:

                // The share text comes from the title and websiteUrl extras of the starting
                // intent.
                CommonMethods.shareText(this, getIntent().getStringExtra("title"),getIntent().getStringExtra("websiteUrl"));
                break;
            case R.id.img_favorite:
                if (item == null) {
                    break;
                }

                // The database change runs in doInBackground, off the main thread. onPostExecute
                // applies the returned state on the main thread.
                new AsyncTask<Void, Void, Boolean>() {

                    @Override
                    public void onPreExecute() {
                        super.onPreExecute();
                    }
                    @Override
                    public Boolean doInBackground(Void... params) {
                        BlockItem item_ = item;
                        String detailUrl = item_.getDetailFeedURL();
                        // The current favourite flag decides the direction: true deletes the story
                        // and false inserts it. The value returned is the new state.
                        boolean isAlreadyFav = item.isAddedInFav();
                        // The story copies the item's fields, and addedOn is set to the current
                        // time.
                        Story story = new Story();
                        story.storyId = item_.getItemId();
                        story.contentType = item_.getContentType();
                        story.publishedDate = item_.getPublishedDate();
                        story.headLine = item_.getHeadLine();
                        story.shortDescription = item_.getShortDescription();
                        story.thumbImage = item_.getThumbImage();
                        story.wallpaperLarge = item_.getWallpaperLarge();
                        story.detailFeedURL = detailUrl;
                        story.webSiteUrl = item_.getWebsiteURL();
                        story.videoScript = item_.getVideoScript();
                        story.addedOn = Calendar.getInstance().getTime();

                        if (isAlreadyFav) {

                            AppDb.getInstance(PhotoDetailActivity.this)
                                    .storyDao()
                                    .deleteStory(story);

                            AnalyticsLogger.logItemEvent(PhotoDetailActivity.this,
                                    "ArticlePage/फेवरिट",
                                    "ArticlePage/फेवरिट",
                                    "फेवरेट हटाया गया");
                            return false;
                        } else {

                            AppDb.getInstance(PhotoDetailActivity.this)
                                    .storyDao()
                                    .insertStory(story);

                            AnalyticsLogger.logItemEvent(PhotoDetailActivity.this,
                                    "ArticlePage/फेवरिट",
                                    "ArticlePage/फेवरिट",
                                    "\u092b\u0947\u0935\u0930\u0947\u091f \u091c\u094b\u0921\u093c\u093e \u0917\u092f\u093e");
                            return true;
                        }

                    }

                    @Override
                    public void onPostExecute(Boolean isAddedInFav) {
                        super.onPostExecute(isAddedInFav);
                        // Storing the new state on item lets the next tap toggle back. The star
                        // turns yellow when the story is added and grey when it is removed.
                        if (favoriteButton != null) {
                            item.setAddedInFav(isAddedInFav);
                            favoriteButton.setImageDrawable(getDrawable(isAddedInFav ? R.drawable.icn_star_yellow : R.drawable.icn_star_grey));
                        }
                    }
                }.execute();
                break;
            case R.id.img_comment:
                // The extras come from the intent's id and websiteUrl, with an empty imageUrl.
                Bundle extras = new Bundle();
                extras.putString("newsItemId",getIntent().getStringExtra("id"));
                extras.putString ("web_url",getIntent().getStringExtra("websiteUrl"));
                extras.putString("imageUrl" , "");
                extras.putInt("TYPE", 2);
                CommonMethods.openUrl(
                        this ,extras
                );
                break;
            default:
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onCreate assigned the field.
        if(disposables != null) {
            disposables.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.notifyEnterForeground();
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.notifyExitForeground();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Runs for swipes and for arrow clicks alike. Unlike onCreate, it hides the arrows with GONE.
     */
    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            leftButton.setVisibility(View.GONE);
        } else {
            leftButton.setVisibility(View.VISIBLE);
        }
        // The right arrow is hidden on the last index, for example position 4 when there are 5
        // photos.
        if (position == photoItems.size() - 1) {
            rightButton.setVisibility(View.GONE);
        } else {
            rightButton.setVisibility(View.VISIBLE);
        }
        String aux = photoItems.get(position).getShortDescription();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(aux);
        descriptionView.setText(stringBuilder);
        // Each selection adds a new ExpandableTextListener for the new description.
        layoutObserver = descriptionView.getViewTreeObserver();
        layoutObserver.addOnGlobalLayoutListener(new ExpandableTextListener(this, descriptionView, stringBuilder));

        // One swipe event is logged per selected page.
        AnalyticsLogger.logItemEvent(PhotoDetailActivity.this,
                "PhotoFullScreenView/swipe",
                "PhotoFullScreenView/swipe",
                "viewed");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
