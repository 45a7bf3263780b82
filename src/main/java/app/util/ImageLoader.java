/*
 * Image and badge helpers for story rows, plus toast shortcuts. loadImage checks the view's
 * context, builds a request through GlideRequestManagers and picks a placeholder from the key.
 * loadTypeIcon maps an item's content type to a badge background and its visibility. The three
 * toast methods all end in showToast and behave the same way.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.request.RequestOptions;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.home.BlockItem;

/**
 * Loads images through the app's Glide request manager, sets the content-type badge of a story
 * row, and shows short messages.
 */
public class ImageLoader {

    /**
     * @param placeholderKey AppConstants.textSizeLabels[0] ("big") shows the big-tile placeholder
     *                       while loading and on failure, [1] ("small") the small tile; any other
     *                       value, null included, shows none.
     */
    public static void loadImage(ImageView imageView, String url, String placeholderKey) {
        // The image view must not be null. Its context also selects the request manager.
        Context context = imageView.getContext();
        // Glide refuses loads for an activity that is already destroyed.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            return;
        }
        // The cast assumes the request manager's load returns a GlideRequestBuilder.
        GlideRequestBuilder builder = (GlideRequestBuilder) GlideRequestManagers.getRequestManager(context).load(url);
        int placeholder = AppConstants.textSizeLabels[0].equals(placeholderKey) ? R.drawable.placeholder_home_big_tile
                : AppConstants.textSizeLabels[1].equals(placeholderKey) ? R.drawable.placeholder_home_small_tile : 0;
        // Zero marks no match. In that case no RequestOptions are applied, and the request keeps
        // its default placeholder and error behaviour.
        if (placeholder != 0) {
            builder = builder.apply(new RequestOptions().placeholder(placeholder).error(placeholder));
        }
        builder.into(imageView);
    }

    /**
     * Shows the play badge for video and podcast items and the slideshow badge for photo
     * galleries; other items hide the badge.
     */
    public static void loadTypeIcon(BlockItem blockItem, View iconView) {
        String contentType = blockItem.getContentType();
        // Matching ignores case. A null content type matches none of the types, so the badge is
        // hidden. The gallery type is tested first.
        if (AppConstants.sectionTypes[2].equalsIgnoreCase(contentType)) {
            iconView.setBackgroundResource(R.drawable.icn_photo_slideshow);
            iconView.setVisibility(View.VISIBLE);
        } else if (AppConstants.sectionTypes[1].equalsIgnoreCase(contentType)
                || AppConstants.sectionTypes[3].equalsIgnoreCase(contentType)) {
            iconView.setBackgroundResource(R.drawable.icn_video_play);
            iconView.setVisibility(View.VISIBLE);
        } else {
            // Clearing the background as well as hiding the view means the view keeps no earlier
            // badge drawable.
            iconView.setBackgroundResource(0);
            iconView.setVisibility(View.GONE);
        }
    }

    public static void load(BlockItem blockItem, View iconView) {
        loadTypeIcon(blockItem, iconView);
    }

    /**
     * A null context (a fragment already detached) or an empty message shows nothing.
     */
    public static void showToast(Context context, String message) {
        // TextUtils.isEmpty treats null and "" alike, so both are skipped.
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void showError(Context context, String message) {
        showToast(context, message);
    }
}
