/*
 * Offers a first-run choice between viewing the tutorial and going straight to the home screen,
 * then hands off and finishes. Both buttons route through one launcher that picks the target
 * activity. When the incoming intent has a "target_uri" extra, the launcher forwards all incoming
 * extras so that value reaches the next screen. It then closes this screen so Back does not return
 * here.
 */
package com.ht.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dq.rocq.RocqAnalytics;
import com.ht.news.R;
import com.ht.news.manager.PreferenceManager;
import com.ht.news.utils.ActivityHelper;

public class ApplicationGuideStartActivity extends Activity implements View.OnClickListener {
	private TextView mTutorialButton;
	private TextView mThanksButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_application_guide);

		mTutorialButton = (TextView)findViewById(R.id.go_to_tutorial_button);
		mTutorialButton.setOnClickListener(this);
		
		mThanksButton = (TextView)findViewById(R.id.no_thanks_button);
		mThanksButton.setOnClickListener(this);
		// Resets the stored tutorials-shown flag to false each time this screen is created.
		PreferenceManager.getInstance(this).setTutorialsShown(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.go_to_tutorial_button :
				startApplicationTutorialsActivity();
				break;
				
			case R.id.no_thanks_button :
				startHomeActivity();
				break;
		}
	}
	
	private void startHomeActivity(){
		launchHomeOrApplicationTutorialsActivity(true);
	}
	
	private void startApplicationTutorialsActivity(){
		launchHomeOrApplicationTutorialsActivity(false);
	}
	
	private void launchHomeOrApplicationTutorialsActivity(boolean launchHomeActivity){
		Intent intent;
		if(launchHomeActivity){
			intent = new Intent(this, HomeActivity.class);
		}else{
			intent = new Intent(this, ApplicationTutorialsActivity.class);
			// With "is_launched" false, ApplicationTutorialsActivity opens HomeActivity when the
			// tutorial ends instead of only closing itself.
			intent.putExtra("is_launched", false);
		}
        // The whole extras bundle is copied, not only "target_uri".
        if(getIntent().hasExtra("target_uri") ){
            intent.putExtras(getIntent().getExtras());
        }
		ActivityHelper.startActivity(this, intent);
		finish();
	}
	
	@Override
    protected void onStart() {
        super.onStart();
        RocqAnalytics.startScreen(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        RocqAnalytics.stopScreen(this);
    }
}
