/*
 * Shows one image loaded by URL through the shared Volley image loader, with an HTML description
 * under it that is cut to a configured number of lines and toggled open and closed on tap.
 * getInstance packs the image URL, description and headline into the arguments. onCreateView binds
 * the views and reads the line limit, and onActivityCreated then loads the image, logs an
 * analytics event and hands the parsed description to setClickableText. The collapse logic waits
 * for a layout pass, because line counts are only known once the TextView has been laid out.
 * comScore foreground state follows onResume and onPause.
 */
package com.ht.news.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.comscore.analytics.comScore;
import com.ht.news.R;
import com.ht.news.utils.AnalyticsTrackingHelper;
import com.ht.news.utils.ImageCacheManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment for showing full screen image
 */
public class PhotoFullScreenItemFragment extends Fragment {
    private NetworkImageView mFullScreenImage;
    private TextView mTxtDescription;
    /**
     * Observer of the description view's tree, kept from the last setClickableText call; the
     * listener itself fetches the observer again before removing itself.
     */
    ViewTreeObserver vto;
    private ImageLoader mImageLoader;
    /**
     * Line limit from the photo_more_lines integer resource, read in onCreateView;
     * setClickableText uses it both as the line count to compare against and, minus one, as the
     * index of the last line kept.
     */
    private int MAX_LINE_COUNT;


    /**
     * Stores the three values under the keys onActivityCreated reads back; the description goes
     * under "sectionType".
     */
    public static PhotoFullScreenItemFragment getInstance(String feedUrl, String description, String headLine) {
        Bundle bundle = new Bundle();
        bundle.putString("feedUrl", feedUrl);
        bundle.putString("sectionType", description);
        bundle.putString("head_line", headLine);
        PhotoFullScreenItemFragment photoFullScreenItemFragment = new PhotoFullScreenItemFragment();
        photoFullScreenItemFragment.setArguments(bundle);
        return photoFullScreenItemFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.photo_full_screen_item_layout, container, false);
        mFullScreenImage = (NetworkImageView) rootView.findViewById(R.id.img_photo);
        mTxtDescription = (TextView) rootView.findViewById(R.id.txt_image_description);
        mImageLoader = ImageCacheManager.INSTANCE.getImageLoader();
        MAX_LINE_COUNT = getResources().getInteger(R.integer.photo_more_lines);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Arguments are absent only when the fragment was built without getInstance; the image and
        // text then stay empty.
        if (bundle != null) {

            // The image is loaded and the analytics event sent only when a URL is present, each
            // time the activity is created for this fragment.
            if (bundle.getString("feedUrl") != null) {
                mFullScreenImage.setImageUrl(bundle.getString("feedUrl"), mImageLoader);
                sendAnalyticsImageFullScreenData(bundle.getString("feedUrl"),
                        bundle.getString("sectionType"),
                        bundle.getString("head_line"));


            }
            if (bundle.getString("sectionType") != null) {
                // Html.fromHtml turns the description markup into styled text before it is
                // measured and possibly shortened.
                final Spanned spanned = Html.fromHtml(bundle.getString("sectionType"));
                setClickableText(mTxtDescription, spanned);

            }
        }
    }

    /**
     * Sets the full text, then on the next layout checks its line count; if it exceeds
     * MAX_LINE_COUNT, it shows a shortened copy plus a highlighted "more" label and installs a
     * click handler that switches between the full text with a "less" label and the short copy.
     */
    private void setClickableText(final TextView textView, final Spanned spanned) {
        textView.setText(spanned);
        vto = textView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @SuppressLint("NewApi") @Override
            public void onGlobalLayout() {
                // The listener removes itself first so the check runs once, not on every later
                // layout pass. Below SDK 16 only the older removal method exists.
                if (Build.VERSION.SDK_INT < 16) {
                    textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }

                int i = textView.getLayout().getLineStart(0);
                int mCount = textView.getLayout().getLineCount();

                if (mCount > MAX_LINE_COUNT) {
                    int k = textView.getLayout().getLineEnd(MAX_LINE_COUNT - 1) - 15;
                    if (k > 0) {
                        // The cut copy is plain text, so styling from the original HTML is dropped
                        // in the collapsed view.
                        String k2 = textView.getText().subSequence(i, k).toString();
                        k2 += getHiglightedText(getResources().getString(R.string.more_description));
                        final Spanned SS = Html.fromHtml(k2);
                        textView.setText(SS);

                        textView.setOnClickListener(new View.OnClickListener() {
                            private int mScrollPosition;

                            @Override
                            public void onClick(View v) {
                                // The current state is read from whether the visible text contains
                                // the "more" label. Expanding re-renders the original text with a
                                // "less" label and lifts the line cap; collapsing restores the
                                // short copy and the cap.
                                if (textView.getText().toString().contains(getResources().getString(R.string.more_description))) {
                                    String newString = String.valueOf(spanned);
                                    newString += getHiglightedText(" " + getResources().getString(R.string.less_description));

                                    Spanned newSpanned = Html.fromHtml(newString);

                                    textView.setText(newSpanned);
                                    textView.setMaxLines(Integer.MAX_VALUE);
                                } else {
                                    textView.setText(SS);
                                    textView.setMaxLines(MAX_LINE_COUNT);
                                }
                            }
                        });


                    }
                }
            }
        });
    }


    private String getHiglightedText(String s) {
        // Wraps a label in bold font markup with a fixed color, for Html.fromHtml to render.
        return "<font color=\"#40A3D3\"><b>" + s + "</b></font>";
    }

    private void sendAnalyticsImageFullScreenData(String feedUrl, String description, String headline) {
        final Map<String, String> eventDetails = new HashMap<>();
        // A null or empty URL or headline is left out of the event details; the event category and
        // action are fixed strings.
        if (!TextUtils.isEmpty(feedUrl))
            eventDetails.put("Details", feedUrl);
        if (!TextUtils.isEmpty(headline))
            eventDetails.put("Title", headline);
        AnalyticsTrackingHelper.trackEvent(getActivity(), "PhotoFullScreenView/" +  "swipe", "viewed", eventDetails);
    }
    @Override
    public void onResume() {
        super.onResume();
        comScore.onEnterForeground();
    }

    @Override
    public void onPause() {
        super.onPause();
        comScore.onExitForeground();
    }
}
