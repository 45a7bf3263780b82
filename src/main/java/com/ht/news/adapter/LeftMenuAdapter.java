/*
 * Backs the left slider menu list with one row per configured section, showing its display name
 * and a thumbnail loaded through the shared Volley image loader. The constructor turns per-group
 * sizes into cumulative end positions, and getView shows a divider under each row that closes a
 * group.
 */
package com.ht.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.ht.news.R;
import com.ht.news.dto.SectionCategoryList;
import com.ht.news.utils.ImageCacheManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter to show Left slider menu list
 */
public class LeftMenuAdapter extends BaseAdapter {
	/**
	 * Cumulative group ends, counted from 1: input sizes 3, 2, 4 become 3, 5, 9.
	 */
	private ArrayList<Integer> mDividePosition = new ArrayList<Integer>();
	/**
	 * previous and temp only carry the running sum while the constructor runs.
	 */
	private int previous = 0;
	private int temp = 0;

	private List<SectionCategoryList.Section> mMenuItemList;
	private LayoutInflater mLayoutInflater;
	private ImageLoader mImageLoader;

	public LeftMenuAdapter(Context context,
			List<SectionCategoryList.Section> menuItemList,
			ArrayList<Integer> dividePosition) {
		mMenuItemList = menuItemList;
		mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mImageLoader = ImageCacheManager.INSTANCE.getImageLoader();

		// Each size is added to the running total temp, so the list holds the last row number of
		// each group.
		for(int i=0; i< dividePosition.size(); i++){
			if(i==0){
				temp = dividePosition.get(i);
				mDividePosition.add(dividePosition.get(i));
			}else{
				previous = temp+dividePosition.get(i);
				mDividePosition.add(previous);
				temp = previous;
				previous = 0;
			}
		}

	}

	@Override
	public int getCount() {
		return mMenuItemList.size();
	}

	/**
	 * getView reads rows straight from mMenuItemList, so getItem and getItemId return fixed
	 * placeholders.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	static class ViewHolder {
		NetworkImageView imageMenu;
		TextView txtMenuName;
		View dividerView;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// New rows are inflated and their view lookups kept in a ViewHolder tag; recycled rows
		// reuse that tag.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.left_menu_item_layout, parent, false);
			holder = new ViewHolder();
			holder.imageMenu = (NetworkImageView)(convertView.findViewById(R.id.img_menu));
			holder.txtMenuName = (TextView) convertView.findViewById(R.id.txt_menu_item);
			holder.dividerView = (convertView.findViewById(R.id.view_divider));

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Positions start at 0, so with ends 3, 5, 9 the divider shows under positions 2, 4 and 8
		// and is hidden everywhere else, which also resets recycled rows.
		if(mDividePosition.contains(position+1)){
			holder.dividerView.setVisibility(View.VISIBLE);
		}else{
			holder.dividerView.setVisibility(View.GONE);
		}

		holder.txtMenuName.setText(mMenuItemList.get(position).displayName);
		// The placeholder shows until the thumbnail has loaded.
		holder.imageMenu.setDefaultImageResId(R.drawable.placeholder_menu);
		holder.imageMenu.setImageUrl(mMenuItemList.get(position).thumbnailURL, mImageLoader);
		return convertView;
	}
}
