/*
 * Shows the settings menu as a vertical RecyclerView list whose entries come from the setting_list
 * string array. onCreateView only inflates the layout and finds the list; onActivityCreated then
 * attaches a LinearLayoutManager and a SettingListAdapter over those strings.
 */
package com.ht.news.ui;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ht.news.R;
import com.ht.news.adapter.SettingListAdapter;

import java.util.Arrays;
import java.util.List;

public class SettingMenuFragment extends Fragment {

    private RecyclerView mSettingList;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View settingView = inflater.inflate(R.layout.setting_layout, container, false);
        mSettingList = (RecyclerView) settingView.findViewById(R.id.setting_list);

        return settingView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Binding waits for onActivityCreated because the layout manager and adapter are built
        // with getActivity().
        bindAdapter();
    }

    /**
     * This binds the adapter to the Recycler view to set the list of the menu
     * elements.
     */
    private void bindAdapter() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mSettingList.setLayoutManager(mLinearLayoutManager);
        mSettingList.setAdapter(new SettingListAdapter(getActivity(), getRightMenuList()));
    }

    /**
     * Creates the list from the string array of the setting menu.
     */
    private List<String> getRightMenuList() {
        // Arrays.asList returns a fixed-size list backed by the array, so adding or removing
        // entries through it throws.
        String[] mSettingMenuList = getResources().getStringArray(R.array.setting_list);
        return Arrays.asList(mSettingMenuList);
    }
}
