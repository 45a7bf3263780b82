/*
 * A full-screen tutorial screen with no title bar. A tap anywhere on its root layout, or on the
 * start button, records that the tutorial was seen and opens HomeActivity. Both views share one
 * onClick, which passes on any extras this activity was started with and then finishes it.
 * onResume and onPause report foreground changes to comScore Analytics.
 */
package com.jalbenia.hindinews.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import app.util.PrefsHelper;

import com.comscore.Analytics;
import com.jalbenia.hindinews.R;

public class OnScreenHelp extends Activity implements View.OnClickListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView( R.layout.init_tut_screen);
        Intent intent = getIntent();
        setupViews();
    }



    @Override
    public void onResume() {
        super.onResume();
        Analytics.notifyEnterForeground();
    }

    @Override
    public void onPause() {
        super.onPause();
        Analytics.notifyExitForeground();
    }

    public final void setupViews()
    {
        LinearLayout rootTuteLayout = (LinearLayout) findViewById( R.id.r_layout_init_tute_screen );
        Button startButton = (Button)findViewById(R.id.btnStart);

        rootTuteLayout.setOnClickListener( this );
        startButton.setOnClickListener( this );

    }

    @Override
    public void onClick(View v) {
        // Either clickable view ends up here, so the preference write, the navigation and finish
        // always happen together.
        PrefsHelper.setPreference(this, "Key_Tute", "OnScreenTut");
        Intent  intent = new Intent(OnScreenHelp.this,com.jalbenia.hindinews.ui.home.HomeActivity.class);
        // Extras are copied only when the starting intent has some.
        if(getIntent() != null
                && getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        // finish takes the tutorial off the back stack, so Back from the home screen does not
        // return here.
        finish();
    }
}
