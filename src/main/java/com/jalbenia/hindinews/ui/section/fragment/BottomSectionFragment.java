/*
 * Hosts one bottom-navigation section as a ViewPager2 of its subsections with matching tabs, and
 * drives the drawer header, analytics, interstitial ads and deep-link landing. onCreateView
 * inflates the layout and wires the drawer header, and onViewCreated loads the ad thresholds from
 * preferences. onActivityCreated then calls setupSections, which picks the section from the app
 * config, builds the adapter and tabs, and registers pageChangeListener. Each page selection logs
 * analytics, updates a two-entry position list in preferences and may pass through
 * handleInterstitialAd, whose counters are static AppController fields shared across fragment
 * instances. For one special section ID, onResume reruns setupSections so the saved city list is
 * reloaded.
 */
package com.jalbenia.hindinews.ui.section.fragment;

import helpers.PathHelper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jalbenia.hindinews.AppController;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.AppConfig;
import com.jalbenia.hindinews.pojo.config.BottomNavigationSection;
import com.jalbenia.hindinews.pojo.config.Section;
import com.jalbenia.hindinews.pojo.config.SubSection;
import com.jalbenia.hindinews.ui.home.HomeActivity;
import com.jalbenia.hindinews.ui.sso.loginregister.LoginOrRegisterActivity;

import bindings.FragmentSectionBinding;

import base.BaseFragment;

import java.util.ArrayList;

import utils.Analytics2;
import utils.AdHelper;
import helpers.AnalyticsLogger;
import helpers.FirebaseEventLogger;
import utils.PreferenceStore;
import utils.ReadHistoryTracker;
import utils.ScreenTracker;
import utils.StringUtils;

import navigation.NavigationState;

import adapters.ChosenSubSectionAdapter;

import strategies.TabConfigStrategy;

import listeners.CityClickListener;

import logging.ErrorLogger;

import tabs.TabSelectionListener;

public class BottomSectionFragment extends BaseFragment implements AdapterView.OnItemSelectedListener {
    public static final int DEFAULT_COUNT = 0;
    /**
     * Lets onPageScrolled treat the first settled position as a selection; nothing in this class
     * sets it back to true.
     */
    public boolean initialScroll = true;
    /**
     * Pager index of the city named in the saved notification URL, or -1 when no subsection
     * matched.
     */
    public int cityIndex = -1;
    public ArrayList<SubSection> subSections;
    public ImageView downArrow;
    public TextView userNameView;
    public FragmentSectionBinding binding;
    public ArrayList<BottomNavigationSection> bottomNavSections;
    /**
     * Swipe thresholds and per-session ad limit used by handleInterstitialAd; onViewCreated
     * replaces these defaults with values from preferences.
     */
    public int firstAdSwipeCount = 2, otherAdSwipeCount = 6, secondAdSwipeCount = 8, adShownPerSession = 2;
    public boolean adEnabled = false;
    public Section section;
    public AppConfig appConfig;

    /**
     * Registered on the pager in setupSections and removed again in onDestroyView.
     */
    public final ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
        @Override
        public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // treat the first settled scroll as a page selection
            if (initialScroll && positionOffset == 0 && positionOffsetPixels == 0) {
                onPageSelected(position);
                initialScroll = false;
            }
        }

        @Override
        public final void onPageSelected(int position) {
            // Only the first page counts as the home screen; this static flag lives on
            // HomeActivity.
            if (position == 0)
                HomeActivity.isHomeScreen = true;
            else
                HomeActivity.isHomeScreen = false;


            String secName = StringUtils.orEmpty(section.getDisplayNameEnglish());
            AnalyticsLogger.log(getContext(), "App_Article Read", "", "", secName);
            FirebaseEventLogger.log("App_Article Read", "", "", secName);
            ScreenTracker.track(getContext(), "home".equalsIgnoreCase(secName) ? "screen_view_homepage" : "screen_view_topicpage\n");
            // With more than one subcategory, events are also logged for the subcategory at index
            // 0. Otherwise, if an activity is attached, the section name joined with "/" by
            // PathHelper is recorded in the read history.
            if (section.getSubcategory() != null && section.getSubcategory().size() > 1) {
                ErrorLogger.log("--------------------------------DMP>>>>>>>>>> sec :" + secName + "---sub: " + section.getSubcategory().get(DEFAULT_COUNT).getDisplayNameEnglish());
                if (!section.getDisplayNameEnglish().equalsIgnoreCase("news-brief")
                        && section.getDisplayNameEnglish().equalsIgnoreCase("web stories")) {
                    Analytics2.trackSection("screen_view_manual", "", "", "web_stories_listing");
                }
                String subName = section.getSubcategory().get(DEFAULT_COUNT).getDisplayNameEnglish();
                AnalyticsLogger.log(getContext(), "App_Article Read", "", "", subName);
                FirebaseEventLogger.log("App_Article Read", "", "", section.getSubcategory().get(DEFAULT_COUNT).getDisplayNameEnglish());
            } else if (getActivity() != null) {
                ReadHistoryTracker.record(ReadHistoryTracker.get(getActivity()).history, PathHelper.join("/", secName), getActivity());
            }
            // Interstitial handling is skipped entirely when the config marks interstitials as
            // story-only.
            if (!appConfig.getConfig().getInterstitialAdTimer().isInterstialStoryOnly()) {
                // "RASHI_LIST" keeps the last two selected positions. While it has fewer than two,
                // each selection is appended and passes through ad handling. Once it is full, a
                // selection equal to the oldest entry is ignored and any other slides the window.
                // Example: with [1, 2], selecting 1 changes nothing, while selecting 3 runs ad
                // handling and stores [2, 3].
                if (StringUtils.sizeOf(getRashiList()) < 2) {
                    ArrayList<Integer> list = getRashiList();
                    list.add(position);
                    PreferenceStore.putList(getContext(), "RASHI_LIST", list);
                    handleInterstitialAd(BottomSectionFragment.this, secName);
                } else {
                    ArrayList<Integer> list = getRashiList();
                    if (getRashiList().get(0) != position) {
                        handleInterstitialAd(BottomSectionFragment.this, secName);
                        list.remove(0);
                        list.add(position);
                        PreferenceStore.putList(getContext(), "RASHI_LIST", list);
                    }

                }
            }

        }
    };

    /**
     * Closes the drawer, sets the current navigation section name to "Explore" and logs a sign-in
     * event labelled by login state. It then opens the login screen with FLAG_ACTIVITY_CLEAR_TOP
     * and a slide transition.
     */
    public static void openLoginScreen(final BottomSectionFragment fragment) {
        ((DrawerLayout) fragment.getActivity().findViewById(R.id.drawer_layout)).closeDrawers();
        NavigationState.State.current.sectionName = "Explore";
        fragment.getActivity();
        Analytics2.trackEvent("Sign in", "Hamburger", "Sign in");
        if (PreferenceStore.getBoolean(fragment.getActivity(), "isUserLogin")) {
            fragment.getContext();
            Analytics2.trackLogin("Loggedin", "", "", "");
        } else {
            fragment.getContext();
            Analytics2.trackLogin("SignIn", "", "", "");
        }
        fragment.startActivity(new Intent(fragment.getActivity(), LoginOrRegisterActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("isUserLogin", PreferenceStore.getBoolean(fragment.getActivity(), "isUserLogin")));
        fragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * A per-session limit of 0 disables all ad handling. The first call only starts the flow;
     * later calls increment the shared AppController swipe counter. Until the limit flag is set,
     * reaching firstAdSwipeCount loads the first ad, and reaching secondAdSwipeCount loads the
     * second, sets the limit flag and resets the counter. The third branch is tried only after
     * those two, needs a limit above 2, and resets the counter when it reaches otherAdSwipeCount.
     */
    public static void handleInterstitialAd(BottomSectionFragment fragment, String secName) {
        if (fragment.adShownPerSession != DEFAULT_COUNT) {
            if (AppController.isAdFlowStarted) {
                AppController.swipeCounter++;
                if (!AppController.limitReached && AppController.swipeCounter == fragment.firstAdSwipeCount) {
                    AdHelper.loadInterstitial(fragment.getActivity(), secName, "", fragment.adShownPerSession, fragment.adEnabled, AppController.firstAdShown);
                    AppController.firstAdShown = true;
                } else if (!AppController.limitReached && AppController.swipeCounter == fragment.secondAdSwipeCount) {
                    AdHelper.loadInterstitial(fragment.getActivity(), secName, "", fragment.adShownPerSession, fragment.adEnabled, AppController.secondAdShown);
                    AppController.secondAdShown = true;
                    AppController.limitReached = true;
                    AppController.swipeCounter = 0;
                } else if (fragment.adShownPerSession > 2 && AppController.swipeCounter == fragment.otherAdSwipeCount) {
                    AppController.otherAdShown = false;
                    AdHelper.loadInterstitial(fragment.getActivity(), secName, "", fragment.adShownPerSession, fragment.adEnabled, AppController.otherAdShown);
                    AppController.otherAdShown = true;
                    AppController.swipeCounter = 0;
                }
            } else {
                AppController.isAdFlowStarted = true;
            }

            // showInterstitial runs whenever the counter sits one below any threshold. Example,
            // from a fresh flow with the counter at 0 and firstAdSwipeCount 2: the first call only
            // starts the flow, the second leaves the counter at 1 and triggers this call, and the
            // third reaches 2 and loads the first ad.
            if (AppController.swipeCounter == fragment.firstAdSwipeCount - 1
                    || AppController.swipeCounter == fragment.secondAdSwipeCount - 1
                    || AppController.swipeCounter == fragment.otherAdSwipeCount - 1) {
                AdHelper.showInterstitial(fragment.getContext(), secName, "", fragment.adShownPerSession, fragment.adEnabled);
            }
        }
    }

    /**
     * Reads the stored position list fresh from preferences on each call.
     */
    public final ArrayList<Integer> getRashiList() {
        return PreferenceStore.getList(getContext(), Integer.class, "RASHI_LIST");
    }

    public final ArrayList<BottomNavigationSection> getBottomNavSections() {
        // Builds the list lazily from appConfig, which must already be loaded, keeping only
        // entries whose isShowSection is true, and caches it. An empty result is rebuilt on the
        // next call.
        if (bottomNavSections == null || StringUtils.sizeOf(bottomNavSections) <= 0) {
            bottomNavSections = new ArrayList<>();

            if (appConfig.getBottomNavSection() != null && StringUtils.sizeOf(appConfig.getBottomNavSection()) > 0) {
                for (int i = 0; i < appConfig.getBottomNavSection().size(); i++) {
                    if (appConfig.getBottomNavSection().get(i).isShowSection()) {
                        bottomNavSections.add(appConfig.getBottomNavSection().get(i));
                    }
                }
            }
        }
        return bottomNavSections;
    }

    /**
     * Called from onActivityCreated and, for the city section, again on each onResume. The
     * bottom_section_index argument, default 0, indexes the filtered list from
     * getBottomNavSections, not the raw config list.
     */
    public final void setupSections() {
        Intent intent = getActivity().getIntent();
        Bundle extras = intent.getExtras();


        int bottomSectionIndex = 0;
        appConfig = StringUtils.getAppConfig(requireContext());
        if (getArguments() != null) {
            bottomSectionIndex = getArguments().getInt("bottom_section_index");
        }

        Section app_section = null;
        if (getBottomNavSections() != null && StringUtils.sizeOf(getBottomNavSections()) > 0) {
            BottomNavigationSection bottomSection = getBottomNavSections().get(bottomSectionIndex);
            app_section = bottomSection.getSectionData();
        }

        // If no section is found, section keeps its earlier value, so a rerun reuses the previous
        // one.
        if (app_section != null) {
            if (app_section.getSectionID() != null) {
                app_section.getSectionID();
            }
            app_section.getDisplayName();

            section = app_section;
        }
        // For section ID "89001" the subcategories are replaced by the saved CITY_LIST and the
        // city selector is shown.
        if (section != null && section.getSectionID().equalsIgnoreCase("89001")) {
            section.setSubcategory(PreferenceStore.getList(getContext(), SubSection.class, "CITY_LIST"));

            if (!TextUtils.isEmpty(PreferenceStore.getString(getContext(), "city_notification_url"))) {

                String url = PreferenceStore.getString(getContext(), "city_notification_url");
                // The city is the text after the last "=" of the saved URL. Example: for
                // "x=5&city=abc" the city is "abc", which is matched against subsection IDs,
                // ignoring case, to set cityIndex.
                String city = url.substring(url.lastIndexOf("=") + 1).trim();
                url = url.replace("&city=" + city, "");
                url = url.substring(url.lastIndexOf("=") + 1);
                for (int i = 0; i < section.getSubcategory().size(); i++) {
                    if (section.getSubcategory().get(i).getSectionID().equalsIgnoreCase(city)) {
                        cityIndex = i;
                        break;
                    }
                }
            }
            binding.citySelector.setVisibility(View.VISIBLE);
            binding.citySelector.setOnClickListener(new CityClickListener(3, BottomSectionFragment.this));
        } else {
            binding.citySelector.setVisibility(View.GONE);
        }
        // subSections is replaced only when the chosen section has subcategories; otherwise the
        // adapter receives whatever value the field already held.
        if (app_section != null && StringUtils.sizeOf(app_section.getSubcategory()) > 0) {
            subSections = (ArrayList<SubSection>) app_section.getSubcategory();
        } else {
            binding.citySelector.setVisibility(View.GONE);
        }
        ChosenSubSectionAdapter chosenSubSectionAdapter = new ChosenSubSectionAdapter(BottomSectionFragment.this, subSections, BottomSectionFragment.this, binding.viewPager, section, getContext());
        binding.viewPager.setAdapter(chosenSubSectionAdapter);
        if (section != null && section.getSectionID().equalsIgnoreCase("89001")) {
            // For the city section the pager jumps without animation to the notified city, or else
            // to page 0.
            if (cityIndex != -1) {
                binding.viewPager.setCurrentItem(cityIndex, false);
            } else
                binding.viewPager.setCurrentItem(0, false);
        }

        // Unregistering first stops repeated calls from registering the same callback twice.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        binding.viewPager.registerOnPageChangeCallback(pageChangeListener);
        NavigationView navigationView = getActivity().findViewById(R.id.nav_view);

        //setup the menu
        for (int i = 0; i < appConfig.getSectionList().size(); i++) {
            if (section != null && appConfig.getSectionList().get(i).getSectionID().equalsIgnoreCase(section.getSectionID())) {
                navigationView.getMenu().getItem(i).setChecked(true);
                break;
            }
        }

        binding.adContainer.setVisibility(View.GONE);

        // Tabs are attached through TabLayoutMediator only when there are subcategories to label.
        if (app_section != null && StringUtils.sizeOf(app_section.getSubcategory()) > 0) {
            binding.tabLayout.setVisibility(View.VISIBLE);
            new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabConfigStrategy(BottomSectionFragment.this)).attach();
        } else {
            binding.tabLayout.setVisibility(View.GONE);
        }

        ((HomeActivity) getActivity()).setupNavigation();

        binding.tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));
        // Deep-link landing runs only while the DeeplinkActive preference is set and a non-empty
        // deeplinksection extra exists. Without a subsection extra the preference is cleared here,
        // so later setups skip this block.
        if (PreferenceStore.getBoolean(getActivity(), "DeeplinkActive") && getActivity().getIntent().getStringExtra("deeplinksection") != null && !TextUtils.isEmpty(getActivity().getIntent().getStringExtra("deeplinksection"))) {
            if (getActivity().getIntent().getStringExtra("deeplinksubSection") == null || TextUtils.isEmpty(getActivity().getIntent().getStringExtra("deeplinksubSection"))) {
                PreferenceStore.putBoolean(getActivity(), Boolean.FALSE, "DeeplinkActive");
            }

            String deeplinksec = getActivity().getIntent().getStringExtra("deeplinksection");
            boolean isFound = false;
            // Picks the first subsection whose English name appears inside the deep-link section,
            // ignoring case; for example, a section of "sports-cricket" matches a subsection named
            // "Cricket".
            for (int i = 0; subSections != null && i < subSections.size(); i++) {
                if (!TextUtils.isEmpty(subSections.get(i).getDisplayNameEnglish()) && deeplinksec.toLowerCase().contains(subSections.get(i).getDisplayNameEnglish().toLowerCase())) {
                    binding.viewPager.setCurrentItem(i, false);
                    isFound = true;
                    break;
                }
            }
            // With no matching tab, a non-empty deeplinkUrl is opened through
            // StringUtils.openDeepLink with TYPE 4.
            if (!isFound) {
                String deeplinkUrl = getActivity().getIntent().getStringExtra("deeplinkUrl");
                if (!TextUtils.isEmpty(deeplinkUrl)) {
                    Bundle mbundle = new Bundle();
                    mbundle.putString("url", deeplinkUrl);
                    mbundle.putInt("TYPE", 4);
                    StringUtils.openDeepLink(getActivity(), mbundle);
                    return;
                }
            } else {
                return;
            }
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // setupSections needs the binding from onCreateView and the ad settings from
        // onViewCreated, and both have already run at this point.
        setupSections();
    }

    @Override
    public final View onCreateView(android.view.LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Besides inflating the layout, this shows the host's search icon and hides its toolbar
        // title, which assumes the host is a HomeActivity.
        binding = (FragmentSectionBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_section, container, false, null);
        ((HomeActivity) (getActivity())).searchIcon.setVisibility(View.VISIBLE);
        ((HomeActivity) (getActivity())).toolbarTitle.setVisibility(View.GONE);
        NavigationView navigationView = getActivity().findViewById(R.id.nav_view);
        // The drawer header is the first header view of the activity's NavigationView.
        View headerView = navigationView.getHeaderView(0);

        ImageView appLogo = (ImageView) headerView.findViewById(R.id.appLogo);
        // The logo follows the theme; tapping it closes the drawer and returns the pager to page
        // 0.
        if (StringUtils.isLightTheme(getActivity())) {
            appLogo.setImageResource(R.drawable._logo_splash);
        } else {
            appLogo.setImageResource(R.drawable._logo_splash_red);
        }
        appLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DrawerLayout) getActivity().findViewById(R.id.drawer_layout)).closeDrawers();
                binding.viewPager.setCurrentItem(0, false);
            }
        });

        userNameView = (TextView) headerView.findViewById(R.id.tvLoginOrUsername);
        downArrow = (ImageView) headerView.findViewById(R.id.ivDownArrow);
        // Both the arrow and the name label open the login screen.
        downArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLoginScreen(BottomSectionFragment.this);
            }
        });
        userNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openLoginScreen(BottomSectionFragment.this);
            }
        });
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        // The callback is removed before the view, and the pager with it, is torn down.
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeListener);
        super.onDestroyView();
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (getActivity() != null) {
            // A selection in an AdapterView moves the pager to the same position without
            // animation, but only while the fragment is attached to an activity.
            binding.viewPager.setCurrentItem(position, false);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        // When logged in, the drawer header shows the stored user name, or "User" if none is
        // stored, along with the down arrow. Otherwise it shows the sign-in text and hides the
        // arrow.
        String userName = StringUtils.getUserString(getActivity(), "userName");
        if (PreferenceStore.getBoolean(getActivity(), "isUserLogin")) {
            downArrow.setVisibility(View.VISIBLE);
            if (userName != null && !TextUtils.isEmpty(userName))
                userNameView.setText(userName);
            else
                userNameView.setText("User");
        } else {
            downArrow.setVisibility(View.GONE);
            userNameView.setText(getString(R.string.sign_in_text_hamburger));
        }

        // The city section is rebuilt on every resume, which reloads the saved city list into the
        // pager.
        if (section != null && section.getSectionID().equalsIgnoreCase("89001")) {
            setupSections();
        }
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // These preference values overwrite the field defaults before onActivityCreated triggers
        // any page selection.
        firstAdSwipeCount = PreferenceStore.getInt(getContext(), "KEY_INTERSTITIAL_FIRST_AD_SWIPE_COUNT");
        otherAdSwipeCount = PreferenceStore.getInt(getContext(), "KEY_INTERSTITIAL_OTHER_AD_SWIPE_COUNT");
        secondAdSwipeCount = PreferenceStore.getInt(getContext(), "KEY_INTERSTITIAL_SECOND_AD_SWIPE_COUNT");
        adShownPerSession = PreferenceStore.getInt(getContext(), "KEY_INTERSTITIAL_AD_SHOWN_PER_SESSION");
        adEnabled = PreferenceStore.getBoolean(getContext(), "KEY_INTERSTITIAL_AD_ENABLED");
    }
}
