/*
 * Full-screen photo gallery that reads the photo list and tapped index from the launching intent.
 * It hands the list to GalleryPagerAdapter and opens the pager on the tapped photo without a
 * scroll animation.
 */
package com.jalbenia.hindinews.ui.imagegallery;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.photo.PhotoDetailItemPojo;

import databinding.GalleryBinding;

import gallery.GalleryPagerAdapter;

import java.util.ArrayList;

public class GalleryActivity extends AppCompatActivity {

    public GalleryBinding binding;
    /**
     * clickedPosition starts at -1 and changes only when the intent carries "photoAl", defaulting
     * to 0 then; startPosition stays 0 and is passed to the adapter.
     */
    public Integer clickedPosition = -1, startPosition = 0;
    public ArrayList<PhotoDetailItemPojo> photos;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gallery);

        if (getIntent().hasExtra("photoAl")) {
            clickedPosition = getIntent().getIntExtra("clickedPos", 0);
            photos = getIntent().getParcelableArrayListExtra("photoAl");
        }

        try {
            final GalleryPagerAdapter mAdapter = new GalleryPagerAdapter(GalleryActivity.this, photos, startPosition);
            binding.viewPager.setAdapter(mAdapter);
            // Any exception while building or attaching the adapter is printed, and the activity
            // stays open.
            binding.viewPager.setCurrentItem(clickedPosition, false);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
