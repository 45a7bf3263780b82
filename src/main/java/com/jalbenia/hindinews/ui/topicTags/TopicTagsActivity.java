/*
 * Shows the articles for one topic tag in a vertical list, with a banner ad and a toolbar menu.
 * onCreate first resolves the tag name and feed URL from the launching intent into the view model.
 * It then starts the request through the view model's repository and attaches an observer to the
 * LiveData that the view model shares with that repository. The adapter is given this activity's
 * blockItems list and the activity itself as listener, so item taps come back to openItem and
 * share taps to shareItem. The options menu reads the view model's app config to decide whether
 * the epaper entry is shown.
 */
package com.jalbenia.hindinews.ui.topicTags;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.SectionSubSectionDetailPojo;
import com.jalbenia.hindinews.pojo.home.BlockItem;

import dagger.android.support.DaggerAppCompatActivity;

import bindings.ActivityTopicTagsBinding;

import java.util.ArrayList;

import javax.inject.Inject;

import topictags.OtpTextWatcher;
import topictags.TopicTagsAdapter;
import topictags.TopicTagsView;

import utils.Analytics2;
import utils.AnalyticsConstants;
import utils.ScreenTracker;
import utils.StringUtils;
import helpers.StoryParams;
import utils.AdSizeUtils;
import app.util.ViewModelFactory;

import repository.TopicTagsRepository;


import viewmodels.TopicTagsViewModel;

public class TopicTagsActivity extends DaggerAppCompatActivity implements TopicTagsView {
    public static final int DEFAULT_FLAG = 0;
    public TopicTagsViewModel viewModel;
    public ActivityTopicTagsBinding binding;
    public ArrayList<BlockItem> blockItems = new ArrayList<>();
    public TopicTagsAdapter adapter;
    public ImageView epaperIcon;
    public MenuItem settingsMenuItem;

    @Inject
    public ViewModelFactory viewModelFactory;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_topic_tags);
        // The injected factory is ready here because DaggerAppCompatActivity injects during
        // onCreate; the binding above must exist before the toolbar, list and ad container are
        // touched.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(TopicTagsViewModel.class);
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Tints the back arrow white, but only when the toolbar actually has a navigation icon to
        // tint.
        if (binding.toolbar != null && binding.toolbar.getNavigationIcon() != null) {
            binding.toolbar.getNavigationIcon()
                    .setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        }
        // Shown while the tag's feed is being requested.
        binding.progressBar.setVisibility(View.VISIBLE);

        //Getting the topic tags name and URL value passed from intent
        Intent intent = getIntent();
        viewModel.topicTagName = StringUtils.nullToEmpty(intent.getStringExtra("topicTagName"));
        // A non-empty URL extra wins. A missing or empty one falls back to a URL built from the
        // tag name with every space turned into a hyphen, so a name of "world cup" fills the
        // {tag-name} slot as "world-cup".
        if (!"".equals(StringUtils.nullToEmpty(intent.getStringExtra("topicTagURL")))) {
            viewModel.topicTagUrl = StringUtils.nullToEmpty(intent.getStringExtra("topicTagURL"));
        } else {
            viewModel.topicTagUrl = "https://feed.news.example/mobile/api/android/tags/{tag-name}/v16"
                    .replace("{tag-name}",
                            StringUtils.nullToEmpty(intent.getStringExtra("topicTagName")).replaceAll(" ", "-"));
        }
        TopicTagsRepository repository = viewModel.repository;
        // The LiveData is created only if the repository has none yet, so an existing instance is
        // kept. The repository object itself is handed to enqueue as the request's callback, and
        // the view model then points at that same LiveData.
        if (repository.topicTagsLiveData == null) {
            repository.topicTagsLiveData = new MutableLiveData<>();
        }
        repository.apiService.getTopicTags(viewModel.topicTagUrl).enqueue(repository);
        viewModel.topicTagsLiveData = repository.topicTagsLiveData;

        // The page view reports the resolved URL, so a built fallback URL is what gets logged.
        Analytics2.trackPageView(viewModel.topicTagUrl, "tags_page", viewModel.topicTagName);

        ScreenTracker.logScreen(this, "screen_view_topicpage\n");

        binding.setTopicTagName(viewModel.topicTagName);

        // DEFAULT_FLAG + 1 is 1, the value LinearLayoutManager uses for vertical, and the next
        // line sets that same orientation again; false keeps top-to-bottom order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, DEFAULT_FLAG + 1, false);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new TopicTagsAdapter();

        // The adapter holds a reference to blockItems, not a copy, and the activity becomes its
        // TopicTagsView listener.
        adapter.items = blockItems;
        adapter.listener = this;
        binding.recyclerView.setAdapter(adapter);

        //Getting the data
        if (!viewModel.topicTagsLiveData.hasActiveObservers()) {
            viewModel.topicTagsLiveData.observe(this,
                    new OtpTextWatcher(this));
        }
        // The ad request is labelled with the fixed section "Topic tag" and the tag name as
        // sub-section.
        SectionSubSectionDetailPojo sectionSubSectionDetailPojo = new SectionSubSectionDetailPojo();
        sectionSubSectionDetailPojo.setSectionName("Topic tag");
        sectionSubSectionDetailPojo.setSubSectionName(viewModel.topicTagName);
        AdSizeUtils.loadAd(
                binding.adContainer,
                null,
                this,
                sectionSubSectionDetailPojo
        );
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The main menu must supply action_profile and action_settings items with action views,
        // since their views are used without checks.
        View profile = menu.findItem(R.id.action_profile).getActionView();
        ImageView profileImg = profile.findViewById(R.id.ivProfile);
        settingsMenuItem = menu.findItem(R.id.action_settings);
        View epaper = settingsMenuItem.getActionView();
        epaperIcon = epaper.findViewById(R.id.epaper);
        // The epaper entry is visible and clickable only when an app config exists and its epaper
        // flag equals 1. Any other value, or no config, hides it with GONE so it takes no space.
        if (viewModel.getAppConfig() != null && viewModel.getAppConfig().getFlag_epaper_android() == 1) {
            epaperIcon.setVisibility(View.VISIBLE);
            epaper.setOnClickListener(v -> app.util.CommonMethods.openEpaper(this, viewModel.getAppConfig()));
        } else {
            epaperIcon.setVisibility(View.GONE);
        }
        // Opens the login or register screen, passing the stored isUserLogin flag along.
        profile.setOnClickListener(v -> startActivity(new Intent(this, com.jalbenia.hindinews.ui.sso.loginregister.LoginOrRegisterActivity.class).putExtra("isUserLogin", utils.PreferenceStore.getBoolean(this, "isUserLogin"))));
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow is routed to the normal back behaviour.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Open the item of adapter.
     *
     * @param position         index.
     * @param sectionName      sectionName.
     * @param items            items.
     * @param blockType        blockType.
     * @param subSectionLength subSectionLength
     */
    @Override
    public final void openItem(
            int position,
            String sectionName,
            ArrayList items,
            int blockType,
            int subSectionLength
    ) {
        // The list is cast item by item to BlockItem, and position indexes into it. Gallery mode
        // needs both a non-zero parent index and a content type equal, ignoring case, to entry 1
        // or 2 of CONTENT_TYPES.
        BlockItem blockItem = (BlockItem) items.get(position);
        boolean isPhotoGallery =
                (blockItem.getParentIndex() != DEFAULT_FLAG)
                        && (AnalyticsConstants.CONTENT_TYPES[1]
                        .equalsIgnoreCase(blockItem.getContentType())
                        || AnalyticsConstants.CONTENT_TYPES[2]
                        .equalsIgnoreCase(blockItem.getContentType()));
        // Only the tapped item is passed on, in a one-element list, not the whole feed.
        ArrayList<BlockItem> singleItemList = new ArrayList<>();
        singleItemList.add(blockItem);
        // Items flagged for web view open their website URL in the in-app web view, unless the
        // content type contains entry 12 of CONTENT_TYPES. Those, like every other item, go to the
        // story screen.
        if (blockItem.isOpenWebView() && !blockItem.getContentType().contains(AnalyticsConstants.CONTENT_TYPES[12])) {
            Bundle args = new Bundle();
            args.putString("url", blockItem.getWebsiteURL());
            args.putInt("TYPE", 4);
            StringUtils.openWebView(this, args);
        } else {
            StoryParams.Builder storyParamsBuilder =
                    new StoryParams.Builder(singleItemList);
            storyParamsBuilder.requestCode = 9002;
            storyParamsBuilder.photoGallery = isPhotoGallery;
            storyParamsBuilder.contentType = blockItem.getContentType();
            // The tag name is attached only when it is non-empty.
            if (viewModel != null && StringUtils.isNotEmpty(viewModel.topicTagName)) {
                storyParamsBuilder.topicTagName = viewModel.topicTagName;
            }
            StoryParams params = new StoryParams(storyParamsBuilder);
            StringUtils.openStory(
                    TopicTagsActivity.this,
                    params
            );
        }
    }

    /**
     * @param blockItem pass data model.
     */
    @Override
    public final void shareItem(BlockItem blockItem) {
        // Two analytics events surround the share call: a generic share event carrying the
        // headline, then an item event marked with the tag_page screen.
        Analytics2.trackEvent("share", "share", blockItem.getHeadLine());
        StringUtils.shareArticle(
                this,
                blockItem.getHeadLine(),
                blockItem.getWebsiteURL());
        Analytics2.trackItemEvent(blockItem,
                "share", "tag_page", "", "");
    }
}
