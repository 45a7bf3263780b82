/*
 * Hosts NativeCricketFragment in a toolbar screen whose back arrow calls onBackPressed, the same
 * as the system back button. The activity's intent extras become the fragment's arguments. The
 * fragment is added to frameLayout only on a fresh start.
 */
package com.jalbenia.hindinews.ui.nativecricket;

import cricket.NativeCricketFragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalbenia.hindinews.R;

import dagger.android.support.DaggerAppCompatActivity;

import databinding.ActivityStateBinding;

public class NativeCricketActivity extends DaggerAppCompatActivity {
    public ActivityStateBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_state);
        binding.contentLayout.setVisibility(View.VISIBLE);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationIcon(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
        binding.toolbarTitle.setVisibility(View.GONE);
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        Fragment groupChangeFrag = new NativeCricketFragment();
        groupChangeFrag.setArguments(getIntent().getExtras());

        // After recreation the FragmentManager restores the previously added fragment by itself,
        // so adding again here would stack a second copy; in that case the new instance created
        // above is simply dropped.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(R.id.frameLayout, groupChangeFrag, null);
            ft.commit();
        }
    }
}
