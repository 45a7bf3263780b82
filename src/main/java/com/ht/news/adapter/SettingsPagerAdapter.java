/*
 * Creates one settings page per title position and tracks the live fragments by position in a
 * SparseArray as the state adapter instantiates and destroys them, so the screen can fetch the
 * page it shows. Page content travels in arguments, and SettingsPage picks a web view or a text
 * view by which key it finds.
 */
package com.ht.news.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.ht.news.R;
import com.ht.news.dto.SectionCategoryList;
import com.ht.news.manager.ConfigManager;
import com.ht.news.ui.NightModeFragment;
import com.ht.news.ui.NotificationFragment;
import com.ht.news.utils.Utils;

/**
 * The settings pages, one per entry of R.array.setting_list: notifications, night mode, the version, and
 * the config's privacy policy and about-us pages. Share, rate, feedback and contact leave the app when
 * selected (SettingsFragment), so their pages are empty.
 */
public class SettingsPagerAdapter extends FragmentStatePagerAdapter {

    private final Activity mActivity;
    private final String[] mTitles;
    private final SparseArray<Fragment> mFragments = new SparseArray<>();

    public SettingsPagerAdapter(Activity activity, FragmentManager fm, int currentItem) {
        // Only the page on screen is resumed; no page is told of its visibility before it is added.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        mActivity = activity;
        // The array's length sets the page count, so it needs at least 8 entries for positions 6
        // and 7 to appear. Positions 2 to 4 and any past 7 get an empty text page.
        mTitles = activity.getResources().getStringArray(R.array.setting_list);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new NotificationFragment();
            case 1:
                return new NightModeFragment();
            case 5:
                // The version name is prefixed with v; for example, 3.2 shows as v3.2.
                return SettingsPage.text("v" + Utils.getAppVersionName(mActivity));
            case 6:
            case 7:
                // Requires ConfigManager to already hold the section list and its config when this
                // page is built.
                SectionCategoryList.Configuration config = ConfigManager.getInstance().mSectionCategoryList.config;
                // Position 6 gets the privacy policy address and position 7 the about-us address.
                return SettingsPage.web(position == 6 ? config.privatePolicy : config.aboutUs);
            default:
                return SettingsPage.text("");
        }
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Records whichever fragment the super call returns, restored or new, so getFragment sees
        // the one actually in the pager.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        mFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removed when the pager tears a page down, so getFragment returns null for that position
        // afterwards.
        mFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    /** The page shown at position now, or null when the pager holds none there. */
    public Fragment getFragment(int position) {
        return mFragments.get(position);
    }

    public void clear() {
        // Empties only this lookup; the pages in the FragmentManager are left as they are.
        mFragments.clear();
    }

    /** A page of text, or a web page when it has an address. */
    public static class SettingsPage extends Fragment {

        static SettingsPage text(String text) {
            return page("text", text);
        }

        static SettingsPage web(String url) {
            return page("url", url);
        }

        private static SettingsPage page(String key, String value) {
            SettingsPage page = new SettingsPage();
            Bundle args = new Bundle();
            args.putString(key, value);
            page.setArguments(args);
            return page;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Relies on arguments set by text or web; no other path here gives a page its
            // arguments.
            String url = getArguments().getString("url");
            // A null url, such as one from a config field that is not set, falls through to the
            // text view. That view then shows no text, because the "text" key is absent.
            if (url != null) {
                WebView web = new WebView(getActivity());
                web.loadUrl(url);
                return web;
            }
            TextView text = new TextView(getActivity());
            text.setText(getArguments().getString("text"));
            // The single-argument setTextSize takes the value in sp.
            text.setTextSize(18);
            // Converts 16 dp to pixels; on a screen of density 2, 16 * 2 gives 32 px of padding on
            // each side.
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            text.setPadding(padding, padding, padding, padding);
            return text;
        }
    }
}
