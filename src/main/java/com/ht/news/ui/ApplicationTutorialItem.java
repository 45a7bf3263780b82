/*
 * Fragment for one tutorial page. It reads its "position" argument to choose an image and, on the
 * last page, hides Skip and relabels Next. Button taps are classified by their text through
 * Utils.getAppTutButtonType and forwarded to the host activity through the listener interface, so
 * the hosting activity must implement it.
 */
package com.ht.news.ui;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ht.news.R;
import com.ht.news.utils.Utils;

public class ApplicationTutorialItem extends Fragment implements View.OnClickListener{
	private ImageView mAppTutorialItemImage;
	private TextView mSkipButton;
	private TextView mNextButton;
	private AppTutorialsSkipNextButtonsListener mButtonsListener;
	private int mTutorialItemPosition;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View  mainView = inflater.inflate(R.layout.application_guide_item_layout, container, false);
		initViews(mainView);
		return mainView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);  
		// Throws ClassCastException if the host activity does not implement
		// AppTutorialsSkipNextButtonsListener.
		mButtonsListener = (AppTutorialsSkipNextButtonsListener)getActivity();
		setSkipNextButtonViews();
	}
	
	private void initViews(View v){
		mAppTutorialItemImage = (ImageView) v.findViewById(R.id.guide_item_image);
		mSkipButton = (TextView)v.findViewById(R.id.skip_button);
		mNextButton = (TextView)v.findViewById(R.id.next_button);
		mSkipButton.setOnClickListener(this);
		mNextButton.setOnClickListener(this);
	}
	
	private void setSkipNextButtonViews(){
		// Arguments must be set. A missing "position" key reads as 0, and any position other than
		// 0, 1 or 2 leaves the layout's image and buttons unchanged.
		mTutorialItemPosition = getArguments().getInt("position");
		switch (mTutorialItemPosition) {
		case 0:
			mAppTutorialItemImage.setBackgroundResource(R.drawable.img_apptutorial_homepage);
			break;
		case 1:
			mAppTutorialItemImage.setBackgroundResource(R.drawable.img_apptutorial_sectionpage);
			break;
		case 2:
			mAppTutorialItemImage.setBackgroundResource(R.drawable.img_apptutorial_storypage);
			// On the final page (2) Skip disappears and Next shows the get_started string, which
			// onClick then treats as a finish rather than an advance.
			mSkipButton.setVisibility(View.GONE);
			mNextButton.setText(getResources().getString(R.string.get_started));
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
        if(v instanceof TextView){
            // button type: 0 = skip, 1 = next, 2 = get started
            switch (Utils.getAppTutButtonType(((TextView) v).getText().toString())) {
                case 0 :
                case 2 :
                    mButtonsListener.onSkipOrGetStartedButtonListener();
                    break;

                case 1 :
                    mButtonsListener.onNextButtonListener(mTutorialItemPosition);
                    break;

                default:
                    break;
            }
        }
	}
	
	public interface AppTutorialsSkipNextButtonsListener{
		public void onSkipOrGetStartedButtonListener();
		public void onNextButtonListener(int tutorialItemPosition);
	}
}
