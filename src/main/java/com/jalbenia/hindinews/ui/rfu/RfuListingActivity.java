/*
 * Shows a scrolling list of related news for one story, titled by the name passed in the launching
 * intent. onCreate copies the intent extras into RfuViewModel, builds request parameters and asks
 * the view model's repository for a LiveData of results. It then attaches a ResultObserver to that
 * LiveData and gives the adapter the relatedNews list, with this activity as its share listener.
 * The adapter calls back into shareArticle, and the toolbar menu adds profile and e-paper
 * shortcuts.
 */
package com.jalbenia.hindinews.ui.rfu;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.SectionSubSectionDetailPojo;
import com.jalbenia.hindinews.pojo.relatednews.RelatedNewsPOJO;

import dagger.android.support.DaggerAppCompatActivity;

import bindings.ActivityTopicTagsBinding;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import listing.OtpTextWatcher;
import listing.ResultObserver;
import listing.ShareListener;

import utils.PreferenceStore;
import utils.StringUtils;
import utils.AdSizeUtils;
import app.util.ViewModelFactory;

import device.DeviceInfo;

import viewmodels.RfuViewModel;


import utils.Analytics2;
import utils.ScreenTracker;

public class RfuListingActivity extends DaggerAppCompatActivity implements ShareListener {

    /**
     * Index into a story's website URL list used when sharing, so the first entry is the one sent.
     */
    public static final int defaultIndex = 0;

    @Inject
    public ViewModelFactory viewModelFactory;
    public RfuViewModel viewModel;
    public ActivityTopicTagsBinding binding;
    public OtpTextWatcher adapter;


    /**
     * Handed to the adapter as its items list in onCreate, so both refer to the same list object.
     */
    public ArrayList<RelatedNewsPOJO> relatedNews = new ArrayList<>();
    public MenuItem settingsMenuItem;
    public ImageView epaperIcon;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The binding and view model must exist before the rest of onCreate, which writes into
        // both.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_topic_tags);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(RfuViewModel.class);

        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        // Tints the up arrow white; the null checks cover a toolbar that has no navigation icon.
        if (binding.toolbar != null && binding.toolbar.getNavigationIcon() != null)
            binding.toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);


        binding.progressView.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // Each string extra passes through StringUtils.orEmpty before being stored, and
        // "RfuSimilarStory" defaults to false when absent.
        viewModel.rfuName = StringUtils.orEmpty(intent.getStringExtra("RfuName"));
        viewModel.storyId = StringUtils.orEmpty(intent.getStringExtra("storyId"));
        viewModel.rfuUrl = StringUtils.orEmpty(intent.getStringExtra("RfuURL"));
        viewModel.isSimilarStory = intent.getBooleanExtra("RfuSimilarStory", false);


        // Both branches call the same repository fetch on rfuUrl with a size argument of 40. They
        // differ in which StringUtils builder makes the parameters and in how the user client is
        // read (PreferenceStore here, StringUtils.getUserString on the application context below).
        // They also send different screen names to Analytics2.
        if (viewModel.isSimilarStory) {
            String deviceId = DeviceInfo.getDeviceId(this);
            String userClient = PreferenceStore.getString(this, "userClient");
            boolean isUserLogin = PreferenceStore.getBoolean(this, "isUserLogin");
            HashMap params = StringUtils.buildRfuParams(viewModel.storyId, deviceId, StringUtils.encodeUserClient(userClient, deviceId), isUserLogin, 40);
            viewModel.newsLiveData = viewModel.repository.fetchNews(viewModel.rfuUrl, params);
            Analytics2.trackScreen(viewModel.rfuUrl, "RFU_page", viewModel.rfuName);
        } else {
            String deviceId = DeviceInfo.getDeviceId(this);
            HashMap params = StringUtils.buildSimilarStoryParams(viewModel.storyId, deviceId,
                    StringUtils.encodeUserClient(StringUtils.getUserString(getApplication().getApplicationContext(), "userClient"), deviceId),
                    PreferenceStore.getBoolean(getApplication().getApplicationContext(), "isUserLogin"), 40);
            viewModel.newsLiveData = viewModel.repository.fetchNews(viewModel.rfuUrl, params);
            Analytics2.trackScreen(viewModel.rfuUrl, "similar_stories_page", viewModel.rfuName);
        }

        ScreenTracker.track(RfuListingActivity.this, "screen_view_topicpage\n");

        binding.setTitle(viewModel.rfuName);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        adapter = new OtpTextWatcher();
        adapter.items = relatedNews;
        adapter.listener = this;

        binding.recyclerView.setAdapter(adapter);

        // Avoids attaching a second ResultObserver when the LiveData already has an active one.
        if (!viewModel.newsLiveData.hasActiveObservers()) {
            viewModel.newsLiveData.observe(this, new ResultObserver(this));
        }

        // load ad
        SectionSubSectionDetailPojo item = new SectionSubSectionDetailPojo();
        // The ad request is tagged with this fixed section name rather than one taken from a
        // config section.
        item.setSectionName("Topic RFU / SimilarStories");
        AdSizeUtils.loadAd(binding.adContainer, null, RfuListingActivity.this, item);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);

        MenuItem profileMenuItem = menu.findItem(R.id.action_profile);
        View actionView = profileMenuItem.getActionView();
        ImageView profileImage = actionView.findViewById(R.id.ivProfile);
        settingsMenuItem = menu.findItem(R.id.action_settings);
        View settingsActionView = settingsMenuItem.getActionView();
        epaperIcon = settingsActionView.findViewById(R.id.epaper);
        // The e-paper icon and its click handler are set only when a config exists and its Android
        // flag equals 1; otherwise the icon is hidden and the settings view gets no listener here.
        if (viewModel.getEpaperConfig() != null && viewModel.getEpaperConfig().getFlag_epaper_android() == 1) {
            epaperIcon.setVisibility(View.VISIBLE);
            settingsActionView.setOnClickListener(v -> app.util.CommonMethods.openEpaper(this, viewModel.getEpaperConfig()));

        } else {
            epaperIcon.setVisibility(View.GONE);
        }


        // Opens the login or register screen, passing the login state read at the moment of the
        // tap.
        actionView.setOnClickListener(v -> startActivity(new Intent(RfuListingActivity.this, com.jalbenia.hindinews.ui.sso.loginregister.LoginOrRegisterActivity.class).putExtra("isUserLogin", PreferenceStore.getBoolean(RfuListingActivity.this, "isUserLogin"))));
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void shareArticle(RelatedNewsPOJO news) {
        Analytics2.trackEvent("share", "share", news.getTitle());
        // Sends the title and the URL at defaultIndex through StringUtils.shareText.
        StringUtils.shareText(RfuListingActivity.this, news.getTitle(), news.getWebsiteUrl().get(defaultIndex).getValue());
        // The share event's screen label follows the same isSimilarStory split used in onCreate.
        if (viewModel.isSimilarStory) {
            Analytics2.trackShare(news, "RFU_page");
        } else {
            Analytics2.trackShare(news, "similar_stories_page");
        }
    }

}
