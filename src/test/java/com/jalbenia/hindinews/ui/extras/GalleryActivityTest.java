/*
 * Tests the full-screen gallery opened on a parcelled list of three photos and a clicked position.
 * Each photo is built with Gson from JSON holding only a headline and an empty large image.
 * captionOfPage measures and lays out the pager's inner list at a fixed 1080 by 1920 so that a
 * page's view holder exists, then joins its caption and counter.
 */
package com.jalbenia.hindinews.ui.extras;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.photo.PhotoDetailItemPojo;
import com.jalbenia.hindinews.ui.imagegallery.GalleryActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The full-screen gallery opened on one photo of a list. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    private static String captionOfPage(GalleryActivity activity, int page) {
        // The pager's first child is taken as the RecyclerView that holds its pages.
        RecyclerView pages = (RecyclerView) activity.binding.viewPager.getChildAt(0);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 1920);
        // The holder is null for a position that is not bound, so the forced measure and layout
        // just above are what make the page readable.
        View view = pages.findViewHolderForAdapterPosition(page).itemView;
        return ((TextView) view.findViewById(R.id.galleryCaption)).getText() + " | "
                + ((TextView) view.findViewById(R.id.galleryCount)).getText();
    }

    @Test
    public void opensAtTheTappedPhotoAndPagesToTheNext() {
        ArrayList<PhotoDetailItemPojo> photos = new ArrayList<>();
        for (String caption : new String[]{"Clouds over Kochi", "Rain in Munnar", "Boats at Alleppey"}) {
            photos.add(new Gson().fromJson("{\"headLine\": \"" + caption + "\", \"wallpaperLarge\": \"\"}", PhotoDetailItemPojo.class));
        }
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class,
                new Intent().putParcelableArrayListExtra("photoAl", photos).putExtra("clickedPos", 1)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        // Position 1 reads "2 / 3", so the counter is one-based over the list size.
        assertEquals("Rain in Munnar | 2 / 3", captionOfPage(activity, 1));

        // Passing false skips the smooth scroll, so the page changes at once.
        activity.binding.viewPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, activity.binding.viewPager.getCurrentItem());
        assertEquals("Boats at Alleppey | 3 / 3", captionOfPage(activity, 2));
    }
}
