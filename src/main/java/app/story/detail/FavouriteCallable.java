package app.story.detail;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.story.dao.StoryDaoImpl;
import app.data.model.Story;
import app.util.AnalyticsLogger;
import app.util.AppConstants;
import app.util.CommonMethods;

import c.c.a.b.n0.o;
import c.c.a.b.n0.p;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.db.AppDb;
import com.jalbenia.hindinews.pojo.home.BlockItem;

import java.util.Calendar;
import java.util.concurrent.Callable;

/**
 * Toggles the saved state of the fragment's item and returns the new state: true after an insert,
 * false after a delete. It runs off the main thread, and FavouriteConsumer writes the result back.
 */
public final class FavouriteCallable implements Callable {
    public final StoryDetailFragment fragment;
    public final BlockItem item;

    public FavouriteCallable(StoryDetailFragment fragment, BlockItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final Object call() {
        StoryDetailFragment fragment = this.fragment;
        BlockItem item = this.item;
        final String feedUrl = fragment.feedUrl;
        // The state is read once, so the branch follows the value the fragment held when the task
        // started.
        boolean isFavourite = fragment.isFavourite;
        Story story = new Story();
        story.id = item.getItemId();
        story.contentType = item.getContentType();
        story.publishedDate = item.getPublishedDate();
        story.headLine = item.getHeadLine();
        // Items of content type sectionTypes[0] with non-blank story text are saved with the full
        // text. All others are saved with the short description.
        story.description = AppConstants.sectionTypes[0].equalsIgnoreCase(item.getContentType()) && CommonMethods.isNotBlank(item.getStoryText()) ? item.getStoryText() : item.getShortDescription();
        story.thumbImage = item.getThumbImage();
        story.wallpaperLarge = item.getWallpaperLarge();
        story.feedUrl = feedUrl;
        story.websiteUrl = item.getWebsiteURL();
        story.videoScript = item.getVideoScript();
        story.savedDate = Calendar.getInstance().getTime();
        boolean result = false;
        if (!isFavourite) {
            ((StoryDaoImpl) AppDb.getInstance(fragment.n()).storyDao()).insertStory(story);
            String message = fragment.E(R.string.snackbar_message_generic);
            if (AppConstants.sectionTypes[0].equalsIgnoreCase(item.getContentType())) {
                message = fragment.E(R.string.snackbar_message_news_content);
            }
            // Parent for the snackbar: a CoordinatorLayout, else the content view, else the topmost FrameLayout found
            View rooView = fragment.binding.recyclerView;
            ViewGroup viewGroup = null;
            do {
                if (rooView instanceof CoordinatorLayout) {
                    viewGroup = (ViewGroup) rooView;
                    break;
                } else if (rooView instanceof FrameLayout) {
                    if (rooView.getId() == android.R.id.content) {
                        viewGroup = (ViewGroup) rooView;
                        break;
                    } else {
                        // Kept as a fallback while the search goes on
                        viewGroup = (ViewGroup) rooView;
                    }
                }

                // The walk ends when a parent is not a View, such as the view root.
                if (rooView != null) {
                    final ViewParent parent = rooView.getParent();
                    rooView = parent instanceof View ? (View) parent : null;
                }
            } while (rooView != null);
            // The story has already been inserted when this throws, so it stays saved even though
            // no message, analytics event or true result follows.
            if (viewGroup == null) {
                throw new IllegalArgumentException(
                        "No suitable parent found from the given view. Please provide a valid view.");
            }

            final ViewGroup targetParent = viewGroup;
            final Context context = targetParent.getContext();
            final LayoutInflater inflater = LayoutInflater.from(context);
            // A missing theme attribute comes back as -1, which is what the check below tests for.
            TypedArray array = context.obtainStyledAttributes(Snackbar.r);
            int firstStyleId = array.getResourceId(0, -1);
            int secondStyleId = array.getResourceId(1, -1);
            // The two ids are plain ints, so the array can be released before they are used.
            array.recycle();
            // The Material layout is used only when the theme defines both styles
            boolean hasStyles = firstStyleId != -1 && secondStyleId != -1;
            final SnackbarContentLayout content =
                    (SnackbarContentLayout)
                            inflater.inflate(
                                    hasStyles ? c.c.a.b.h_2.mtrl_layout_snackbar_include : c.c.a.b.h_2.design_layout_snackbar_include,
                                    targetParent,
                                    false);
            final Snackbar snackbar = new Snackbar(context,
                    targetParent, content, content);
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbar.f.getChildAt(0);
            contentLayout.getMessageView().setText(message);
            snackbar.h = -1;
            UndoClickListener callback = new UndoClickListener(fragment, snackbar);
            CharSequence text = context.getText(R.string.favourite_snackbar_dismiss_text);
            final TextView tv = ((SnackbarContentLayout) snackbar.f.getChildAt(0)).getActionView();
            // With an empty dismiss text, the action view is hidden and its listener cleared, so
            // no undo is offered.
            if (!TextUtils.isEmpty(text)) {
                snackbar.t = true;
                tv.setVisibility(View.VISIBLE);
                tv.setText(text);
                tv.setOnClickListener(new o(snackbar, callback));
            } else {
                tv.setVisibility(View.GONE);
                tv.setOnClickListener(null);
                snackbar.t = false;
            }
            int duration = snackbar.i();
            final p accessibilityManager = p.b();
            p.b_2 mManagerCallback = snackbar.q;
            // Hands the snackbar to the shared snackbar manager
            synchronized (accessibilityManager.b) {
                if (accessibilityManager.c(mManagerCallback)) {
                    p.c_2 mRecord = accessibilityManager.d;
                    mRecord.b = duration;

                    accessibilityManager.c.removeCallbacksAndMessages(mRecord);
                    accessibilityManager.g(accessibilityManager.d);

                } else {
                    if (accessibilityManager.d(mManagerCallback)) {
                        accessibilityManager.e.b = duration;

                    } else {
                        accessibilityManager.e = new p.c_2(duration, mManagerCallback);
                    }
                    if (accessibilityManager.d == null
                            || !accessibilityManager.a(accessibilityManager.d,
                            4)) {
                        accessibilityManager.d = null;
                        accessibilityManager.h();
                    }
                }
            }
            // Adding and removing log under the same names and differ only in the last argument.
            AnalyticsLogger.logItemEvent(fragment.n(), "ArticlePage/\u092b\u0947\u0935\u0930\u093f\u091f",
                    "ArticlePage/\u092b\u0947\u0935\u0930\u093f\u091f",
                    "\u092b\u0947\u0935\u0930\u0947\u091f \u091c\u094b\u0921\u093c\u093e \u0917\u092f\u093e");
            result = true;
        } else {
            ((StoryDaoImpl) AppDb.getInstance(fragment.n()).storyDao()).deleteStory(story);
            AnalyticsLogger.logItemEvent(fragment.n(), "ArticlePage/\u092b\u0947\u0935\u0930\u093f\u091f",
                    "ArticlePage/\u092b\u0947\u0935\u0930\u093f\u091f",
                    "\u092b\u0947\u0935\u0930\u0947\u091f \u0939\u091f\u093e\u092f\u093e \u0917\u092f\u093e");
        }
        // False is returned only on the remove path.
        return result;
    }
}
