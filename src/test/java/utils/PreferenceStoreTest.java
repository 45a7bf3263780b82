package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalbenia.hindinews.pojo.config.SubSection;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Stored lists go through the app's own preferences file and come back with their item type. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {

    @Test
    public void listsRoundTripThroughTheAppPreferences() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(PreferenceStore.getList(context, Integer.class, "RASHI_LIST").isEmpty());

        PreferenceStore.putList(context, "RASHI_LIST", new ArrayList<>(Arrays.asList(3, 2)));
        ArrayList<Integer> positions = PreferenceStore.getList(context, Integer.class, "RASHI_LIST");
        assertEquals(Integer.valueOf(3), positions.get(0));
        assertEquals(2, positions.size());

        SubSection city = new SubSection();
        city.setDisplayName("Lucknow");
        PreferenceStore.save(context, "CITY_LIST", new ArrayList<>(Arrays.asList(city)));
        assertEquals("Lucknow", PreferenceStore.getList(context, SubSection.class, "CITY_LIST").get(0).getDisplayName());
        String stored = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString("CITY_LIST", "");
        assertTrue(stored.contains("Lucknow"));
    }
}
