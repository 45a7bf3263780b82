/*
 * Shows a full-screen tutorial layout. Tapping either the layout or the Start button opens
 * HomeActivity, finishes this screen, and records in private preferences that the on-screen
 * tutorial was passed. Extras of the launching intent are forwarded to HomeActivity only when they
 * contain "target_uri".
 */
package com.ht.news.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ht.news.R;

public class OnScreenHelp extends Activity {

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(getWindow().FEATURE_NO_TITLE);
		setContentView(R.layout.init_tut_screen);
		initTuteScreenControl(getIntent());

	}

	/**
	 * Both listeners run identical steps. The launching intent is captured as final so the
	 * anonymous listeners can read it when tapped.
	 */
	private void initTuteScreenControl(final Intent intent) {
		LinearLayout r_layoutTute = (LinearLayout) findViewById(R.id.r_layout_init_tute_screen);
		r_layoutTute.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent targetIntent = new Intent(OnScreenHelp.this, HomeActivity.class);
				// Without "target_uri" no extras are forwarded, so HomeActivity starts with an
				// empty intent.
				if(intent.hasExtra("target_uri")){
					targetIntent.putExtras(intent.getExtras());
				}
				startActivity(targetIntent);
				finish();
				// The preference is written after finish() is requested, which still runs because
				// finish only schedules the activity's end. commit writes synchronously.
				SharedPreferences prefs = getSharedPreferences("KEY_TUTE_VERSION", MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("Key_Tute", "OnScreenTut");
				editor.commit();

			}
		});

		Button bStart = (Button) findViewById(R.id.btnStart);
		bStart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent targetIntent = new Intent(OnScreenHelp.this, HomeActivity.class);
				if(intent.hasExtra("target_uri")){
					targetIntent.putExtras(intent.getExtras());
				}
				startActivity(targetIntent);
				finish();
				SharedPreferences prefs = getSharedPreferences("KEY_TUTE_VERSION", MODE_PRIVATE);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString("Key_Tute", "OnScreenTut");
				editor.commit();

			}
		});

	}

}
