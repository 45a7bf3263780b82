/*
 * Holds four int identifier constants in a class that cannot be instantiated, since its only
 * constructor is private.
 */
package app.ui.resources;

public final class ResourceIds {

    private ResourceIds() {
    }

    public static final int activity_endisable_service = 2131492892;

    public static final int hms_download_progress = 2131492964;

    public static final int upsdk_ota_update_view = 2131493071;

    public static final int upsdk_app_dl_progress_dialog = 2131493070;
}
