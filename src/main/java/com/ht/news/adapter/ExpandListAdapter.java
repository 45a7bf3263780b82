/*
 * Adapts a list of NotificationTimeline items to an expandable list: groups are the items by index
 * and children are their sectionItems. Both kinds of view are reused from convertView when the
 * list supplies one.
 */
package com.ht.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.ht.news.R;
import com.ht.news.dto.NotificationTimeline;
import com.ht.news.utils.Utils;

import java.util.List;

/**
 * The news timeline: one group a day (its date), its entries below (time and headline).
 */
public class ExpandListAdapter extends BaseExpandableListAdapter {

    private final LayoutInflater mInflater;
    /**
     * The caller's list is kept by reference, so its changes show on the next refresh. Every item
     * and its sectionItems must be non-null.
     */
    private final List<NotificationTimeline.Item> mItems;

    public ExpandListAdapter(Context context, List<NotificationTimeline.Item> items) {
        mInflater = LayoutInflater.from(context);
        mItems = items;
    }

    @Override
    public int getGroupCount() {
        return mItems.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null sectionItems would throw here, so every item needs a list, even an empty one.
        return mItems.get(groupPosition).sectionItems.size();
    }

    @Override
    public NotificationTimeline.Item getGroup(int groupPosition) {
        return mItems.get(groupPosition);
    }

    @Override
    public NotificationTimeline.SectionItem getChild(int groupPosition, int childPosition) {
        return mItems.get(groupPosition).sectionItems.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so the list does not expect them to
        // survive data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups (each group's first child is 0), which fits with ids
        // being declared unstable.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is given; passing false for attach takes the
        // parent's layout params without adding the view to it.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.timeline_group_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.timeline_date)).setText(getGroup(groupPosition).date);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.timeline_child_item, parent, false);
        }
        // Every text is set on each bind because a recycled view may still show another entry. The
        // time shown is Utils.getFormattedDate of publishedDate.
        NotificationTimeline.SectionItem item = getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(R.id.timeline_time)).setText(Utils.getFormattedDate(item.publishedDate));
        ((TextView) convertView.findViewById(R.id.timeline_headline)).setText(item.headLine);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets a tap on an entry reach the list's child click listener.
        return true;
    }
}
