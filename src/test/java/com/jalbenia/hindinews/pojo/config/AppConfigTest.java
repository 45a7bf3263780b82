/*
 * Parses an app config from JSON with Gson, checks its fields, and checks what survives a round
 * trip through a Parcel. A second test round-trips a Kotlin model with a null field and with
 * fields missing from its JSON. A Parcel is read from the start only after setDataPosition(0)
 * rewinds it.
 */
package com.jalbenia.hindinews.pojo.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The app config as Splash parses it and hands it to Home through a Parcel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppConfigTest {

    /**
     * Sections are a list of groups, each a list of sections; hashtags are a flat list.
     */
    private static final String JSON = "{\"config\":{\"search\":\"http://127.0.0.1/search?q=\",\"SponserLogo\":\"logo.png\"},"
            + "\"sections\":[[{\"displayName\":\"Home\",\"feedURL\":\"http://127.0.0.1/home\",\"isHomeFeedURL\":true,\"sectionID\":\"1\"},"
            + "{\"displayName\":\"Sports\",\"feedURL\":\"http://127.0.0.1/sports\",\"sectionID\":\"2\"}]],"
            + "\"hashtags\":[{\"displayName\":\"#Cricket\",\"sectionID\":\"9\",\"type\":\"tag\"}]}";

    @Test
    public void configJsonKeepsSectionsAndKeysThroughTheParcel() {
        AppConfig config = new Gson().fromJson(JSON, AppConfig.class);
        assertEquals("http://127.0.0.1/search?q=", config.getConfig().getSearch());
        assertEquals("logo.png", config.getConfig().getSponserLogo());
        Section home = config.getSections().get(0).get(0);
        assertEquals("Home", home.getDisplayName());
        assertTrue(home.isHomeFeedURL());
        assertEquals("Sports", config.getSections().get(0).get(1).getDisplayName());
        assertEquals("#Cricket", config.getHashtags().get(0).getDisplayName());

        // Copies the first group into the section list before parcelling, because only that list
        // reaches the copy.
        config.setSectionList(config.getSections().get(0));
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(config, 0);
        parcel.setDataPosition(0);
        // readParcelable uses the class loader to create the AppConfig type that writeParcelable
        // recorded.
        AppConfig copy = parcel.readParcelable(AppConfig.class.getClassLoader());
        parcel.recycle();
        assertEquals("logo.png", copy.getConfig().getSponserLogo());
        assertEquals(2, copy.getSectionList().size());
        assertEquals("http://127.0.0.1/sports", copy.getSectionList().get(1).getFeedURL());
        assertEquals("9", copy.getHashtags().get(0).getSectionID());
        // The nested sections are not carried through the parcel, so the copy has none.
        assertNull(copy.getSections());
    }

    @Test
    public void kotlinModelParcelKeepsItsNullMarkers() {
        // The JSON key baseUrl is read back through getUrl; position and allViewItemCount are not
        // in the JSON.
        FeaturedArticlesDto dto = new Gson().fromJson("{\"baseUrl\":\"http://127.0.0.1/f\",\"itemCount\":3}",
                FeaturedArticlesDto.class);
        dto.setShowWidget(null);
        Parcel parcel = Parcel.obtain();
        dto.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        FeaturedArticlesDto copy = FeaturedArticlesDto.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("http://127.0.0.1/f", copy.getUrl());
        // A null Boolean comes back as null, not false.
        assertNull(copy.isShowWidget());
        // Fields that were missing from the JSON come back as -1, while itemCount keeps its parsed
        // value of 3.
        assertEquals(Integer.valueOf(-1), copy.getPosition());
        assertEquals(Integer.valueOf(3), copy.getItemCount());
        assertEquals(Integer.valueOf(-1), copy.getAllViewItemCount());
    }
}
