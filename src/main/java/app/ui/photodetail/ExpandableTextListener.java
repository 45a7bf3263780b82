/*
 * Collapses a long TextView to a set number of lines and appends a bold "more" label. Tapping the
 * text toggles between the full text with a "less" label and the collapsed text. It runs once, on
 * the first global layout after it is attached, because line positions only exist once the
 * TextView has been laid out. The line limit comes from the activity's moreLinesCount.
 */
package app.ui.photodetail;

import android.annotation.SuppressLint;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.ui.storydetail.PhotoDetailActivity;

public class ExpandableTextListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TextView textView;
    public final PhotoDetailActivity activity;
    public final Spanned fullText;

    public ExpandableTextListener(final PhotoDetailActivity activity, final TextView textView, final Spanned fullText) {
        this.activity = activity;
        this.textView = textView;
        this.fullText = fullText;
    }

    @Override
    @SuppressLint("NewApi")
    public void onGlobalLayout() {
        // Removed first so it runs only once; the setText calls below trigger new layouts that
        // would otherwise call it again.
        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        final int lineEndIndex1 = textView.getLayout().getLineStart(0);
        // Text that fits within the limit is left as is, with no click handler.
        if (textView.getLayout().getLineCount() > activity.moreLinesCount) {
            // Character offset just past the last line that stays visible.
            final int start = textView.getLayout().getLineEnd(activity.moreLinesCount - 1);
            final int lineEndIndex = start - 15;
            // If the trim leaves nothing, the text stays unchanged and no toggle is installed.
            if(lineEndIndex > 0) {
                // The kept part is turned into a plain string and parsed again as HTML, so any
                // span styling in the trimmed part is lost. The string is also captured for the
                // collapse branch.
                final String text =
                        textView.getText().subSequence(lineEndIndex1, lineEndIndex) + PhotoDetailActivity.formatBoldHtml(activity,
                                this.activity.getResources().getString(R.string.more_description));
                textView.setText(Html.fromHtml(text),
                        TextView.BufferType.SPANNABLE);

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // The state is read from the displayed text: if it contains the "more"
                        // label it is collapsed, so it expands; otherwise it collapses.
                        if (textView.getText().toString().contains(activity.getResources().getString(R.string.more_description))) {
                            final String moreText = fullText +
                                    PhotoDetailActivity.formatBoldHtml(activity,
                                            " " +
                                            activity.getResources().getString(R.string.less_description));
                            textView.setText(Html.fromHtml(moreText));
                            textView.setMaxLines(Integer.MAX_VALUE);
                        } else {
                            textView.setText(Html.fromHtml(text));
                            textView.setMaxLines(activity.moreLinesCount);
                        }

                    }
                });
            }
        }
    }
}
