/*
 * Shows news timeline entries as groups whose children are each entry's section items, using data
 * binding for both kinds of row. Group and child views are recycled by keeping their binding in
 * the view's tag, so a reused view is rebound rather than re-inflated.
 */
package app.timeline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import androidx.databinding.DataBindingUtil;

import app.databinding.BlockThumbBinding;
import app.databinding.NewsTimelineItemBinding;
import app.util.AppConstants;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.home.BlockItem;
import com.jalbenia.hindinews.pojo.newstimeline.Item;

import java.util.ArrayList;

import javax.inject.Inject;

public class TimelineAdapter extends BaseExpandableListAdapter {

	/**
	 * Filled by the caller; after changing it, the adapter's data change notification is needed
	 * for the list to redraw.
	 */
	public ArrayList<Item> items = new ArrayList<Item>();

	@Override
	public int getGroupCount() {
		return items.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return items.get(groupPosition).getSectionItems().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return items.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return items.get(groupPosition).getSectionItems().get(childPosition);
	}

	/**
	 * Ids are plain positions, and stable ids are reported, so an id follows its position rather
	 * than a particular entry.
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		final Item item = (Item) getGroup(groupPosition);
		final NewsTimelineItemBinding binding;
		if (convertView == null) {
			binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
					R.layout.list_item_news_timeline_header, parent, false);
			convertView = binding.getRoot();
		} else {
			// A recycled view carries the binding stored in its tag just below, so this cast holds
			// as long as group views only come from this method.
			binding = (NewsTimelineItemBinding) convertView.getTag();
		}
		binding.setItem(item);
		convertView.setTag(binding);
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		BlockItem blockItem = (BlockItem) getChild(groupPosition, childPosition);
		// Each child is cast to BlockItem, so section items must be BlockItems; its placeholder is
		// overwritten with a fixed text size label on every bind.
		blockItem.setPlace_holder(AppConstants.textSizeLabels[2]);
		final BlockThumbBinding binding;
		if (convertView == null) {
			binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
					R.layout.list_item_news_timeline, parent, false);
			convertView = binding.getRoot();
		} else {
			binding = (BlockThumbBinding) convertView.getTag();
		}
		binding.setBlockItem(blockItem);
		convertView.setTag(binding);
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Inject
	public TimelineAdapter() {
	}

}
