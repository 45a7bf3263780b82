/*
 * Static holder for the story that a push or widget opened. It also holds small helpers for the
 * device's push token and the id the push server gave this device. GCMManager's listener saves
 * that id on register and clears it on unregister.
 */
package com.ht.news.gcm;

import android.content.Context;

import com.ht.news.dto.SectionStory;
import com.ht.news.notification.GCMIntegration;
import com.ht.news.notification.ReadWriteFromSP;

/**
 * Holds the story a push (or the widget) opened, for the story screen that shows it.
 */
public class GCMHelper {

    /**
     * Shared by the whole process; it is null until setmSectionStory is called and is replaced on
     * each call.
     */
    private static SectionStory sSectionStory;

    private GCMHelper() {
    }

    public static SectionStory getmSectionStory() {
        return sSectionStory;
    }

    public static void setmSectionStory(SectionStory sectionStory) {
        sSectionStory = sectionStory;
    }

    /** This device's push token, or "" when it has none. */
    public static String getRegistrationId(Context context) {
        return new GCMIntegration(context).gcmIntegration();
    }

    /** The push server's id for this device while it is registered there, else "". */
    public static String getServerRegistrationId(Context context) {
        // Uses the same key as setServerRegistrationId below; GCMMgrListener writes an empty
        // string here after a successful unregister.
        return ReadWriteFromSP.readFromSP(context, "server_registration_id");
    }

    public static void setServerRegistrationId(Context context, String serverRegId) {
        ReadWriteFromSP.writeToSP(context, "server_registration_id", serverRegId);
    }
}
