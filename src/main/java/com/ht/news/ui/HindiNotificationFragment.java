/*
 * Shows notification categories as a multi-choice list and keeps them in step with the saved
 * settings. onActivityCreated asks GetNotificationSettings for the categories, and the reply
 * arrives in isNotificationActiveWithCategory, which marks a title row, snapshots the list and
 * sets the adapter. Each change in the adapter goes out through onMethodCallback. The save result
 * in setNotificationStatusWithCategory either copies the edited flags into the snapshot or rolls
 * the edited list back to it.
 */
package com.ht.news.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.ht.news.R;
import com.ht.news.adapter.NotificationAdapter;
import com.ht.news.notification.CategoryPojo;
import com.ht.news.notification.GetNotificationSettings;
import com.ht.news.notification.OnSettingsCategoryListener;

import java.util.ArrayList;
import java.util.Comparator;

public class HindiNotificationFragment extends Fragment implements OnSettingsCategoryListener,NotificationAdapter.AdapterCallback{
	 GetNotificationSettings  getNotificationSettings;
	 ListView lv;
	  
  	 /**
  	  * List the adapter edits; catergoryListOri holds the last saved flags, with the same size and
  	  * order, matched by index.
  	  */
  	 ArrayList<CategoryPojo> categoryList;
	 ArrayList<CategoryPojo> catergoryListOri;
	
	
	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		 View view = inflater.inflate(R.layout.hindi_notification_screen_layout, container, false);
		 lv=(ListView)view.findViewById(R.id.lv_categories);
        return view;
	}
	
	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// This fragment is passed as the listener, so the category list comes back through
		// isNotificationActiveWithCategory.
		getNotificationSettings=new GetNotificationSettings(getActivity(),this);
	
		getNotificationSettings.isNotificationActiveWithCategory(getActivity(),true);
		
	 }


	@Override
	public void isNotificationActive(boolean isActive) {
		 
		
	}


	@Override
	public void setNotificationStatus(boolean isActive) {
		 
		
	}
	
	@Override
	public void isNotificationActiveWithCategory(
			ArrayList<CategoryPojo> categoryList) {
		  this.categoryList=categoryList;
		  int count=categoryList.size();
		  // mark the first city category as a title row
		  for (int i = 0; i < count; i++) {
			  CategoryPojo catPojo=categoryList.get(i);
			  if(catPojo.getCategoryName().trim().contains("\u0936\u0939\u0930")){
				  catPojo.setTittle(true);
				  categoryList.set(i, catPojo);
				  // The break stops after the first match, so at most one row is marked as a
				  // title.
				  break;
			  }
		  }
		  // The snapshot is taken after the title is marked, so both lists carry the same flag and
		  // order.
		  catergoryListOri=(ArrayList<CategoryPojo>)this.categoryList.clone();
		  NotificationAdapter adapter=new NotificationAdapter(getActivity(),categoryList,this);
        	lv.setAdapter(adapter);
	 	lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		
	}


	@Override
	public void setNotificationStatusWithCategory(int pos,boolean value) {
		// true means the save succeeded, so each isCategory flag is copied into the snapshot by
		// index.
		if(value){
			
			int count=catergoryListOri.size();
			for (int i = 0; i < count; i++) {
				catergoryListOri.get(i).setIsCategory(categoryList.get(i).isCategory());
			}

		}else{
			
			
			// On failure the user is told, and each edited flag is restored from the snapshot by
			// index.
			Toast.makeText(getActivity(), "Error: Category not saved, Please try again later", Toast.LENGTH_LONG).show();
			int count=catergoryListOri.size();
			for (int i = 0; i < count; i++) {
				categoryList.get(i).setIsCategory(catergoryListOri.get(i).isCategory());
			}

			// A new adapter is built so every row re-reads its restored checked state.
			NotificationAdapter adapter=new NotificationAdapter(getActivity(),categoryList,this);
        	lv.setAdapter(adapter);
	 	lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
			
			
		}
		
	}



	/**
	 * Orders categories by name using String.compareTo, which is case-sensitive.
	 */
	class MyCategoryComp implements Comparator<CategoryPojo>{

		@Override
		public int compare(CategoryPojo lhs, CategoryPojo rhs) {
		 		return lhs.getCategoryName().compareTo(rhs.getCategoryName());
		}

 	}
	@Override
	public void onMethodCallback(
			ArrayList<CategoryPojo> categoryList, int checkListPos) {
		// Sends the whole list and the changed position; the outcome comes back in
		// setNotificationStatusWithCategory.
		getNotificationSettings.setNotificationStatusWithCategory(getActivity(), categoryList, checkListPos, true);
	}
	
	
}
