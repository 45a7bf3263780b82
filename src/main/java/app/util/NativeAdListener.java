/*
 * Listens for native ad load failures and reports them through NativeAdHolder.setStatus, which
 * also logs them.
 */
package app.util;

import android.app.Activity;

import com.huawei.hms.ads.AdListener;
import com.jalbenia.hindinews.R;

/**
 * Reports a failed native ad load through the holder's status; the row keeps what it shows.
 */
public class NativeAdListener extends AdListener {

    public final NativeAdHolder holder;
    public final Activity activity;

    public NativeAdListener(NativeAdHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onAdFailed(int errorCode) {
        // The numeric code is appended directly to the resource text; for example, code 3 gives
        // that text followed by "3".
        holder.setStatus(activity.getString(R.string.bind_native_ad_failed) + errorCode);
    }
}
