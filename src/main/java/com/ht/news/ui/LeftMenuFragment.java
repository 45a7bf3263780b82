/*
 * Builds the side navigation menu from the section-category config. When no config is cached, it
 * is fetched through ConfigManager with this fragment as the Volley listener; otherwise the cached
 * copy is bound at once. Sections arrive as groups, and bindAdapter flattens them into one list
 * and records each group's size for LeftMenuAdapter before adding a favourites footer. Taps are
 * routed to the host activity through ILeftMenuItemClickListener, with one callback each for
 * sections with subcategories, "fever" feeds, "newstimeline" feeds and plain sections. The
 * listener reference is held from onAttach until onDetach.
 */
package com.ht.news.ui;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ht.news.R;
import com.ht.news.adapter.LeftMenuAdapter;
import com.ht.news.dto.SectionCategoryList;
import com.ht.news.manager.ConfigManager;
import com.ht.news.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LeftMenuFragment extends Fragment implements Response.Listener<SectionCategoryList>, Response.ErrorListener, View.OnClickListener
{

    private ILeftMenuItemClickListener mLeftMenuClickListener;

    /**
     * The footer is inflated without a parent. It is only attached to the list in bindAdapter, and
     * it holds the favourites row whose clicks go to onClick.
     */
    private View mFotterView;

    private ListView mMenuList;

    private ProgressBar mProgressBar;

    private LinearLayout mLinearFavorite;

    /**
     * Holds the size of each section group in order: groups of 3 and 5 sections give [3, 5].
     */
    private ArrayList<Integer> mDividerPosition = new ArrayList<Integer>();

    /**
     * Holds the flattened sections, so a list click position indexes straight into this list.
     */
    private List<SectionCategoryList.Section> mListSection = new ArrayList<SectionCategoryList.Section>();


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mFotterView = inflater.inflate(R.layout.left_menu_fotter_layout, null);
        View view = inflater.inflate(R.layout.left_menu_layout, container, false);
        mMenuList = (ListView)view.findViewById(R.id.list_menu);
        mProgressBar = (ProgressBar)view.findViewById(R.id.progress_bar);
        mLinearFavorite = (LinearLayout)mFotterView.findViewById(R.id.linear_favorite);
        mLinearFavorite.setOnClickListener(this);
        return view;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ILeftMenuItemClickListener, or this cast throws
        // ClassCastException.
        mLeftMenuClickListener = (ILeftMenuItemClickListener)activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // A null list means the config is not loaded yet. The request answers asynchronously
        // through onResponse or onErrorResponse.
        if(ConfigManager.getInstance().mSectionCategoryList == null){
            String url = getResources().getString(R.string.news_category_api);
            ConfigManager.getInstance().getConfig(url,this,this);
        }else {
            bindAdapter(ConfigManager.getInstance().mSectionCategoryList);
        }

        mMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The subcategory lookup is checked first, so a section with subcategories goes to
                // onMenuSubSectionSelected whatever its feedType is.
                if(ConfigManager.getInstance().getSectionSubCategoryList(mListSection.get(position).displayName)!=null){
                    Utils.Log("category size is",ConfigManager.getInstance().getSectionSubCategoryList(mListSection.get(position).displayName).size()+" url");
                    mLeftMenuClickListener.onMenuSubSectionSelected(mListSection.get(position).displayName, position);
                } else if (mListSection.get(position).feedType.equals("fever")) {
                    mLeftMenuClickListener.onMenuFeverFeedSelected(mListSection.get(position).displayName, mListSection.get(position).feedURL);

                }else if (mListSection.get(position).feedType.equals("newstimeline")) {
                    mLeftMenuClickListener.onMenuNewsTimelineSelected(mListSection.get(position).displayName, mListSection.get(position).feedURL);

                }else{
                    mLeftMenuClickListener.onMenuSectionSelected(mListSection.get(position).displayName, mListSection.get(position).feedURL, position);
                }
            }
        });
    }

    @Override
    public void onResponse(SectionCategoryList response) {

        // Drops responses that arrive after the fragment has left its activity, since binding
        // would then touch views and resources that are no longer valid.
        if (!isAdded()) {
            return;
        }

        if(response!=null && response.sections != null && response.sections.size()>0){

            bindAdapter(response);
        }

    }

    /**
     * Appends to the member lists. For example, groups [[A, B], [C]] give mListSection [A, B, C]
     * and mDividerPosition [2, 1]. The footer is added even when there are no sections, but the
     * adapter is only set when at least one section exists.
     */
    private void bindAdapter(SectionCategoryList response){
        if(mProgressBar!=null){
            mProgressBar.setVisibility(View.GONE);
        }
        if (response != null && response.sections != null && response.sections.size() > 0) {
            for (int i = 0; i < response.sections .size(); i++) {
                mDividerPosition.add(response.sections.get(i).size());
                for (int j = 0; j < response.sections.get(i).size(); j++) {
                    mListSection.add(response.sections.get(i).get(j));
                }
            }

        }
        // Passing false as the selectable flag keeps the footer from acting as a menu entry, so it
        // is handled only by its own click listener.
        mMenuList.addFooterView(mFotterView, null, false);
        if(mListSection.size() > 0){
            LeftMenuAdapter adapter = new LeftMenuAdapter(getActivity(), mListSection, mDividerPosition);
            mMenuList.setAdapter(adapter);
        }


    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (!isAdded()) {
            return;
        }

        // On failure only the spinner is hidden, and the menu stays empty.
        if(mProgressBar!=null)
            mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.linear_favorite){
            mLeftMenuClickListener.onFavoriteClick();
        }
    }

    public interface ILeftMenuItemClickListener
    {
        public void onMenuSubSectionSelected(String sectionName, int position);

        public void onMenuSectionSelected(String sectionName, String feedUrl, int position);


        public void onMenuFeverFeedSelected(String sectionName, String feedUrl);

        public void onSearchClick();

        public void onFavoriteClick();

        public void onMenuNewsTimelineSelected(String sectionName, String feedUrl);

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference means the fragment no longer points at the detached activity.
        mLeftMenuClickListener = null;
    }
}
