/*
 * Opens the state picker as a full screen: it passes the intent's extras, plus a forced
 * "isFullScreen" flag, to a new SelectStateFragment and adds it to the frame layout.
 */
package com.jalbenia.hindinews.ui.state;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.jalbenia.hindinews.R;

import dagger.android.support.DaggerAppCompatActivity;

import databinding.ActivityStateBinding;

public class StateActivity extends DaggerAppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStateBinding stateBinding = DataBindingUtil
                .setContentView(this, R.layout.activity_state);
        Fragment selectStateFragment = new SelectStateFragment();
        // Extras must exist; the name and feed URL are copied again under the keys the fragment
        // reads.
        Bundle bundle = getIntent().getExtras();
        bundle.putString("sectionName", getIntent().getStringExtra("sectionName"));
        bundle.putString("sectionFeedUrl", getIntent().getStringExtra("sectionFeedUrl"));
        // Any value works here because the fragment only checks that the key is present.
        bundle.putBoolean("isFullScreen", true);
        selectStateFragment.setArguments(bundle);

        // On recreation the fragment manager restores the earlier fragment, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.frameLayout, selectStateFragment, null);
            fragmentTransaction.commit();
        }

    }
}
