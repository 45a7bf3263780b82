/*
 * Shows a list of setting titles in a RecyclerView and reports the tapped row's position to the
 * hosting context, which must implement SettingItemSeletedListener. The adapter itself is each
 * row's click listener. The position comes from a tag that each bind stores on the row's title
 * view.
 */
package com.ht.news.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ht.news.R;

import java.util.List;

public class SettingListAdapter extends RecyclerView.Adapter<SettingListAdapter.ViewHolder> implements View.OnClickListener {

    private List<String> mSettingList;
    private LayoutInflater mInLayoutInflater;
    private SettingItemSeletedListener mSettingCallBack;

    public SettingListAdapter(Context context, List<String> settingList) {
        mInLayoutInflater = LayoutInflater.from(context);
        mSettingList = settingList;
        // The cast throws ClassCastException if the context does not implement the listener.
        mSettingCallBack = (SettingItemSeletedListener) context;
    }

    @Override
    public SettingListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInLayoutInflater.inflate(R.layout.setting_list_item, parent, false);
        // The listener is set once for each created view. The position is read from the tag at
        // click time, so it stays correct after the view is rebound to another row.
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SettingListAdapter.ViewHolder holder, int position) {
        holder.mTitle.setText(mSettingList.get(position));
        holder.mTitle.setTag(position);
        // The divider shows only under rows 1 and 5, fixed positions tied to the order of the
        // settings list.
        if (position == 1 || position == 5) {
            holder.mSeperatorView.setVisibility(View.VISIBLE);
        } else {
            holder.mSeperatorView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mSettingList.size();
    }

    @Override
    public void onClick(View v) {
        int position = (int) (v.findViewById(R.id.txt_setting_item).getTag());
        mSettingCallBack.onSettingItemSelected(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitle;
        private View mSeperatorView;

        public ViewHolder(View itemView) {
            super(itemView);
            mTitle = (TextView) itemView.findViewById(R.id.txt_setting_item);
            mSeperatorView = itemView.findViewById(R.id.view_divider);
        }
    }

    public interface SettingItemSeletedListener {

        public void onSettingItemSelected(int position);
    }
}
