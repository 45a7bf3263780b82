/*
 * Shows notification category switches as a list: row 0 is a master "Send Notification" switch and
 * every other row is a category from the shared list. Each toggle writes the isCategory flag into
 * the list entries, then hands the whole list and the row position to the callback. When entry 0
 * is off, all rows show unchecked and rows past 0 are disabled. The list shows the master state
 * this way without changing the other entries.
 */
package com.ht.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.ht.news.R;
import com.ht.news.notification.CategoryPojo;

import java.util.ArrayList;

public class NotificationAdapter extends BaseAdapter {
    Context context;
    ArrayList<CategoryPojo> categoryList;
    boolean isCity;
    private AdapterCallback mAdapterCallback;

    public interface AdapterCallback {
        void onMethodCallback(ArrayList<CategoryPojo> categoryList,int position);
    }


    public NotificationAdapter(Context context, ArrayList<CategoryPojo> categoryList, AdapterCallback callback) {
        this.context = context;
        this.categoryList = categoryList;
        try {
            this.mAdapterCallback = callback;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }

    }

    @Override
    public int getCount() {
        return categoryList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the CategoryPojo at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is not used, so the listener below
        // is always attached to a fresh view.
        View v = inflater.inflate(R.layout.notification_item, null);
        TextView tv = (TextView) v.findViewById(R.id.tv);
        final LinearLayout layoutTitle = (LinearLayout) v.findViewById(R.id.layoutTitle);
        final Switch toggletbn = (Switch) v.findViewById(R.id.tgl_status);

        toggletbn.setBackgroundResource(R.drawable.switch_thumb);
        if (categoryList.get(position).isCategory())
            toggletbn.setChecked(true);
        else
            toggletbn.setChecked(false);

        // Example: with entry 0 off and entry 3 on, row 3 still shows unchecked and disabled,
        // while entry 3 keeps its true flag.
        if (!categoryList.get(0).isCategory()) {
            toggletbn.setChecked(false);
            if (position > 0)
                toggletbn.setEnabled(false);
        }


        // Attached after the checked state is set, so the setChecked calls above do not fire it.
        toggletbn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    // The master row copies its state to every entry and redraws the list, so the
                    // check and enable rules above are applied again to all rows.
                    if (position == 0) {
                        for (int i = 0; i < categoryList.size(); i++) {
                            categoryList.get(i).setIsCategory(true);
                        }
                        notifyDataSetChanged();
                    } else
                        categoryList.get(position).setIsCategory(true);

                } else {
                    if (position == 0) {
                        for (int i = 0; i < categoryList.size(); i++) {
                            categoryList.get(i).setIsCategory(false);
                        }
                        notifyDataSetChanged();
                    } else
                        categoryList.get(position).setIsCategory(false);
                }

                // Called after every toggle, master or single row, with the already updated list.
                if (mAdapterCallback != null && mAdapterCallback instanceof AdapterCallback)
                    mAdapterCallback.onMethodCallback(categoryList,position);

            }
        });

        switch (position) {
            case 0:
                tv.setText("Send Notification");
                break;

            default:
                String cNname = categoryList.get(position).getCategoryName().trim();
                // Removes every occurrence of this fixed character sequence from the trimmed name
                // before showing it.
                cNname = cNname.replaceAll("\u0936\u0939\u0930", "");
                tv.setText(cNname);
                break;
        }

        // Entries flagged as titles show the section header above their row; all others hide it.
        if (categoryList.get(position).isTittle())
            layoutTitle.setVisibility(View.VISIBLE);
        else
            layoutTitle.setVisibility(View.GONE);

        return v;

    }

}
