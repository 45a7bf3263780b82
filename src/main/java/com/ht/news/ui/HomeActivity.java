/*
 * Hosts the main news screen. On first creation it puts a home NewsHomeFragment in root_container,
 * then routes notification or link intents by their "type" extra to a banner section, a web view,
 * a story detail screen or a timeline. onCreate and onNewIntent run the same routing, the second
 * for intents delivered to a running instance. Story taps from the home grid and sections open
 * detail activities with list positions in the extras. Static fields in SamacharApplication carry
 * state across screens: isHomeFragment decides whether back returns home or asks to quit, and the
 * section names are cleared on destroy.
 */
package com.ht.news.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.view.GravityCompat;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;

import com.ht.news.BaseActivity;
import com.ht.news.R;
import com.ht.news.SamacharApplication;
import com.ht.news.adapter.HomeGridAdapter;
import com.ht.news.adapter.HomeSectionAdapter;
import com.ht.news.dto.BaseItem;
import com.ht.news.dto.SectionCategoryList;
import com.ht.news.manager.ConfigManager;
import com.ht.news.manager.HomeContentManager;
import com.ht.news.manager.NewsListManager;
import com.ht.news.manager.PhotoAlbumManager;
import com.ht.news.manager.VideoListManager;
import com.ht.news.utils.ActivityHelper;
import com.ht.news.utils.AnalyticsTrackingHelper;
import com.ht.news.utils.Constants;
import com.ht.news.utils.FragmentHelper;
import com.ht.news.utils.Utils;

public class HomeActivity extends BaseActivity implements HomeGridAdapter.IStorySelectionListener, HomeSectionAdapter.IHomeStorySelectedListener, Constants.KeyConstants {
	
	
	
	/**
	 * Tag under which the home fragment is added to root_container.
	 */
	public static final String FRAGMENT_TAG = "NEWS";
	
	/**
	 * Holds the last handleIntent result; true means the timeline must be opened here.
	 */
	private boolean istimeline =false;
	
	private HomeContentManager mHomeContentManager;
	private NewsListManager mNewsListManager;
	
	/**
	 * Read from the "type" extra only on a fresh start, so a recreated activity does not route the
	 * same notification again; onNewIntent replaces it when a new intent carries one.
	 */
	private String type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mHomeContentManager = HomeContentManager.getInstance();
		mNewsListManager = NewsListManager.getInstance();		
		if (savedInstanceState == null && getIntent().hasExtra("type")) {
			type = getIntent().getExtras().getString("type");
		}
		configActionBar(1000);
		if (Utils.isHindiAppFlavour()) {
			SectionCategoryList menuConfig = ConfigManager.getInstance().mSectionCategoryList;
			// Checks for a null config, an empty section list, an empty first section and a null
			// first item, so get(0).get(0) below cannot fail.
			if (menuConfig != null && !menuConfig.sections.isEmpty() && menuConfig.sections.get(0) != null && !menuConfig.sections.get(0).isEmpty()
					&& menuConfig.sections.get(0).get(0) != null) {
				// If the first menu item has no subcategory, the home fragment is shown; otherwise
				// that item is opened through onMenuSubSectionSelected with -1.
				if (menuConfig.sections.get(0).get(0).subcategory == null) {
					Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.root_container);
					// After recreation the FragmentManager restores the existing fragment, so this
					// check keeps the home fragment from being added twice.
					if (fragment == null) {
						SamacharApplication.isHomeFragment = true;
						FragmentHelper.addContentFragment(this, R.id.root_container, NewsHomeFragment.getInstance(ConfigManager.getInstance().getSectionUrlBySectionName(getResources().getString(R.string.section_home)), 104, getResources().getString(R.string.section_home)), FRAGMENT_TAG);
						SamacharApplication.sSectionName = getResources().getString(R.string.landing_page) + "/" + menuConfig.sections.get(0).get(0).displayName;
						// Page view path is "/" plus the landing page string, a slash and the
						// first item's display name.
						AnalyticsTrackingHelper.trackPageView(this, "/" + SamacharApplication.sSectionName);
					}
				} else {
					onMenuSubSectionSelected(menuConfig.sections.get(0).get(0).displayName, -1);
				}
			}
			// The banner is handled apart from "type" and is stacked on top with a back-stack
			// entry, with the settings drawer locked and the home header hidden.
			if (getIntent().hasExtra("banner")) {
				SamacharApplication.isHomeFragment = false;
				lockSettingMenuDrawer();
				hideHomeHeader();
				showPageTitle();
				setTitle(" ");
				FragmentHelper.addFragmentAndKeepInStack(this, R.id.root_container, NewsHomeFragment.getInstance(getIntent().getExtras().getString("banner"), Utils.getSectionTypeBySectionName("Banner"), "Banner"), " ");
			}
			// The story, News Timeline and Score Card branches act the same: handleIntent either
			// starts NewsDetailActivity itself or returns true, and then the timeline opens with
			// story_id appended to the feed query.
			if (type != null && type.equalsIgnoreCase("story")) {
				istimeline = handleIntent(getIntent());
				if(istimeline==true){
					onMenuNewsTimelineSelected("\u0928\u094d\u092f\u0942\u091c\u093c \u091f\u093e\u0907\u092e\u0932\u093e\u0907\u0928", "https://feed.news.example/mobi-feed/mobileStory.php?mid="+getIntent().getStringExtra("story_id"));
				}
			} else if (type != null && type.equalsIgnoreCase("Web View")) {
				SamacharApplication.isHomeFragment = false;
				lockSettingMenuDrawer();
				hideHomeHeader();
				showPageTitle();
				setTitle(" ");
				FragmentHelper.addFragmentAndKeepInStack(this, R.id.root_container, EpaperWebViewFragment.getInstance(getIntent().getStringExtra("url")), " ");
			} else if (type != null && type.equalsIgnoreCase("flash")) {
				// flash notifications open nothing here
			} else if (type != null && type.equalsIgnoreCase("News Timeline")) {
				istimeline = handleIntent(getIntent());
				if(istimeline==true){
					onMenuNewsTimelineSelected("\u0928\u094d\u092f\u0942\u091c\u093c \u091f\u093e\u0907\u092e\u0932\u093e\u0907\u0928", "https://feed.news.example/mobi-feed/mobileStory.php?mid="+getIntent().getStringExtra("story_id"));
				}
			} else if (type != null && type.equalsIgnoreCase("Score Card")) {
				istimeline = handleIntent(getIntent());
				if(istimeline==true){
					onMenuNewsTimelineSelected("\u0928\u094d\u092f\u0942\u091c\u093c \u091f\u093e\u0907\u092e\u0932\u093e\u0907\u0928", "https://feed.news.example/mobi-feed/mobileStory.php?mid="+getIntent().getStringExtra("story_id"));
				}
			}
		} else
			if (getSupportFragmentManager().findFragmentById(R.id.root_container) == null) {
				SamacharApplication.isHomeFragment = true;
				FragmentHelper.addContentFragment(this, R.id.root_container, NewsHomeFragment.getInstance(ConfigManager.getInstance().getSectionUrlBySectionName("home"), 104, "home"), FRAGMENT_TAG);
				SamacharApplication.sSectionName = getResources().getString(R.string.landing_page) + "/" + "home";
				AnalyticsTrackingHelper.trackPageView(this, "/" + SamacharApplication.sSectionName);
			}
	}
	
	/**
	 * Shows a dialog with a fixed title and the given text; OK only dismisses it.
	 */
	private void showFlashNotificationDialog(Context context,String flashDes) {
		 new AlertDialog.Builder(context)
		 .setTitle("\u0924\u093e\u095b\u093e \u0916\u092c\u0930")
		    .setMessage(flashDes)
		    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
		        public void onClick(DialogInterface dialog, int which) { 
		        	 dialog.dismiss();
		        }
		     })
		     .show();
	}

	/**
	 * Returns true only when the intent has story_id or target_uri, the parsed message has a
	 * non-empty target_uri, and istimeline is true. If istimeline is false or absent (getBoolean
	 * defaults to false), it starts NewsDetailActivity with all extras plus from_screen 9002 and
	 * returns false. Example: story_id set, target_uri set, no istimeline gives detail opened and
	 * false.
	 */
	private boolean handleIntent(Intent intent) {
		boolean shouldReturn = false;
		if (intent != null && (intent.hasExtra("story_id") || intent.hasExtra("target_uri")) && !TextUtils.isEmpty(Utils.getGCMMessage(intent.getExtras()).target_uri)) {
			if (intent.getExtras().getBoolean("istimeline") == false) {
				Intent detailIntent = new Intent(this, NewsDetailActivity.class);
				detailIntent.putExtras(intent.getExtras());
				detailIntent.putExtra("from_screen", 9002);
				startActivity(detailIntent);
			}else if (intent.getExtras().getBoolean("istimeline") == true){
				shouldReturn = true;
			}
		}
		return shouldReturn;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// If the new intent has no "type", the previous type stays, so the routing below runs
		// again with it.
		if (intent.hasExtra("type")) {
			type = intent.getExtras().getString("type");
		}
		if (intent.hasExtra("banner")) {
			SamacharApplication.isHomeFragment = false;
			lockSettingMenuDrawer();
			hideHomeHeader();
			showPageTitle();
			setTitle(" ");
			// Same as the banner handling in onCreate, except the section name passed is "banner"
			// in lower case.
			FragmentHelper.addFragmentAndKeepInStack(this, R.id.root_container, NewsHomeFragment.getInstance(intent.getExtras().getString("banner"), Utils.getSectionTypeBySectionName("Banner"), "banner"), " ");
		}
		if (type != null && type.equalsIgnoreCase("story")) {
			istimeline = handleIntent(intent);
			if(istimeline==true){
				onMenuNewsTimelineSelected("\u0928\u094d\u092f\u0942\u091c\u093c \u091f\u093e\u0907\u092e\u0932\u093e\u0907\u0928",
				"https://feed.news.example/mobi-feed/mobileStory.php?mid="+intent.getStringExtra("story_id"));
			}
		} else if (type != null && type.equalsIgnoreCase("Web View")) {
			SamacharApplication.isHomeFragment = false;
			lockSettingMenuDrawer();
			hideHomeHeader();
			showPageTitle();
			setTitle(" ");
			FragmentHelper.addFragmentAndKeepInStack(this, R.id.root_container, EpaperWebViewFragment.getInstance(intent.getStringExtra("url")), " ");
		} else if (type != null && type.equalsIgnoreCase("flash")) {
			// flash notifications open nothing here
		} else if (type != null && type.equalsIgnoreCase("News Timeline")) {
			istimeline = handleIntent(intent);
			if(istimeline==true){
				onMenuNewsTimelineSelected("\u0928\u094d\u092f\u0942\u091c\u093c \u091f\u093e\u0907\u092e\u0932\u093e\u0907\u0928",
				"https://feed.news.example/mobi-feed/mobileStory.php?mid="+intent.getStringExtra("story_id"));
			}
		} else if (type != null && type.equalsIgnoreCase("Score Card")) {
			istimeline = handleIntent(intent);
			if(istimeline==true){
				onMenuNewsTimelineSelected("\u0928\u094d\u092f\u0942\u091c\u093c \u091f\u093e\u0907\u092e\u0932\u093e\u0907\u0928",
				"https://feed.news.example/mobi-feed/mobileStory.php?mid="+intent.getStringExtra("story_id"));
			}
		}
	}

	@Override
	public void onStorySelected(BaseItem baseItem, int position, String itemTag) {

		Bundle bundle = new Bundle();
		bundle.putInt("Position", position);
		bundle.putString("itemTag", itemTag);

		Intent detailIntent = null;
		if ("PhotoGallery".equalsIgnoreCase(baseItem.getContentType())) {
			detailIntent = new Intent(this, PhotoLandingActivity.class);
		} else if ("News".equalsIgnoreCase(baseItem.getContentType())) {
			detailIntent = new Intent(this, NewsDetailActivity.class);
		 } else if ("AudioVideo".equalsIgnoreCase(baseItem.getContentType())) {
			detailIntent = new Intent(this, VideoDetailsActivity.class);
		}
		if (detailIntent != null) {
			detailIntent.putExtras(bundle);
			ActivityHelper.startActivity(this, detailIntent);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Manager caches are cleared only when the activity is finishing, not when it just goes to
		// the background.
		if (isFinishing()) {
			PhotoAlbumManager.getInstance().cleanUp();
			NewsListManager.getInstance().cleanUp();
			VideoListManager.getInstance().cleanUp();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Resets the shared section-name fields so the next launch does not inherit them.
		clearStaticVariables();

	}

	@Override
	public void onHomeStorySelected(String sectionTag, int sectionPosition, int storyPosition) {
		Bundle bundle = new Bundle();
        bundle.putInt("Position", storyPosition);
        bundle.putInt("sectionPosition", sectionPosition);

        Intent detailIntent = new Intent(this, NewsDetailActivity.class);
        if (detailIntent != null) {
            detailIntent.putExtra("from_screen", 9004);
            detailIntent.putExtras(bundle);
            ActivityHelper.startActivity(this, detailIntent);
        }
	}

	@Override
	public void onBackPressed() {

		// Back first closes an open drawer and does nothing else.
		if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
			mDrawerLayout.closeDrawers();
		} else {
			showHomeHeader();
			// On the home fragment, back asks to quit; elsewhere it puts home back in
			// root_container and marks that home was reached from the menu.
			if (SamacharApplication.isHomeFragment) {
				setApplicationQuitDialog();
			} else {
				SamacharApplication.sIsHomeFromMenu = true;
				SamacharApplication.isHomeFragment = true;
				showHomeHeader();
				FragmentHelper.addContentFragment(this, R.id.root_container, NewsHomeFragment.getInstance(ConfigManager.getInstance().getSectionUrlBySectionName(getResources().getString(R.string.section_home)), 104,
						getResources().getString(R.string.section_home)), FRAGMENT_TAG);
			}
			// The news list cache is cleared on every back that does not just close the drawer.
			mNewsListManager.cleanUp();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (getSupportFragmentManager().getBackStackEntryCount() == 0) {

			// now the new backstack count is zero, we will update the story
			// item positions
			Fragment fragment = null;
			// Takes the third fragment when there are more than two, else the last one. Example:
			// [a, b, c, d] gives c, [a] gives a.
			if (getSupportFragmentManager().getFragments().size() > 2)
				fragment = getSupportFragmentManager().getFragments().get(2);
			else
				fragment = getSupportFragmentManager().getFragments().get(getSupportFragmentManager().getFragments().size() - 1);

			if (fragment instanceof NewsHomeFragment) {
				((NewsHomeFragment) fragment).notifyData();
			}

		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * Logs the back-button event, then shows the quit dialog under the "appQuitFragment" tag.
	 */
	private void setApplicationQuitDialog() {
		AnalyticsTrackingHelper.trackEvent(this, "BackButton", getResources().getString(R.string.backbutton_clicked), getResources().getString(R.string.backbutton_clicked_string), null);
		AppQuitDialogFragment dialogFragment = new AppQuitDialogFragment();
		FragmentHelper.showDialogFragment(getSupportFragmentManager(), dialogFragment, "appQuitFragment");
	}

	/**
	 * Empties both section names and clears the from-menu flag.
	 */
	private void clearStaticVariables() {
		SamacharApplication.sSectionName = "";
		SamacharApplication.sSubSectionName = "";
		SamacharApplication.sIsHomeFromMenu = false;
	}
}
