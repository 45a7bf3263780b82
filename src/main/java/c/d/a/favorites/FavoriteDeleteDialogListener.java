/*
 * Runs when the user confirms deleting a favorite: it builds and shows a small progress dialog in
 * code (spinner plus loading text), then deletes the story from the app database off the main
 * thread. The dialog goes into a one-element array so FavoriteDeleteConsumer, which receives the
 * result on the main thread, can dismiss it and remove the row. The subscription is added to the
 * fragment's CompositeDisposable, which is created here if missing.
 */
package c.d.a.favorites;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.story.dao.FavoriteDao;
import app.story.dao.StoryDaoImpl;

import app.story.model.Story;

import com.jalbenia.hindinews.db.AppDb;
import com.jalbenia.hindinews.ui.favorite.FavoriteFragment;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;
import java.util.concurrent.Callable;

public class FavoriteDeleteDialogListener implements DialogInterface.OnClickListener {
    public final Story story;
    public final int position;
    public final FavoriteFragment fragment;

    public FavoriteDeleteDialogListener( FavoriteFragment fragment, Story story, int position) {
        this.fragment = fragment;
        this.story = story;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // One-slot array lets the consumer reach the dialog built below; it is filled before the
        // delete is subscribed, so the consumer always finds it set.
        AlertDialog[] dialogs = new AlertDialog[1];
        LinearLayout mainLayout = new LinearLayout(fragment.getActivity());
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        mainLayout.setPadding(30, 30, 30, 30);
        mainLayout.setGravity(Gravity.CENTER);
        // This params object is shared by the layout and the ProgressBar; the text gets its own
        // params2 instance.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT
            , LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        mainLayout.setLayoutParams(params);
        ProgressBar progressBar = new ProgressBar(fragment.getActivity());
        progressBar.setIndeterminate(true);
        // Right padding of 30 px separates the spinner from the text.
        progressBar.setPadding(0, 0, 30, 0);
        progressBar.setLayoutParams(params);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT
            , LinearLayout.LayoutParams.WRAP_CONTENT);
        params2.gravity = Gravity.CENTER;
        TextView tvText = new TextView(fragment.getActivity());
        tvText.setText("लोड हो रहा है…");
        tvText.setTextColor(Color.parseColor("#000000"));
        tvText.setTextSize(20);
        tvText.setLayoutParams(params2);
        mainLayout.addView(progressBar);
        mainLayout.addView(tvText);
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        // Cancelable, so back or an outside tap can close the dialog; the delete keeps running and
        // the consumer's dismiss then acts on an already closed dialog.
        builder.setCancelable(true);
        builder.setView(mainLayout);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        // Window attributes are changed after show(), once the window exists, so the dialog wraps
        // its content instead of taking the default dialog width.
        if (alertDialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            alertDialog.getWindow().setAttributes(layoutParams);
        }
        dialogs[0] = alertDialog;
        // Created lazily so the add() at the end never meets a null container.
        if (fragment.disposables == null) fragment.disposables = new CompositeDisposable();
        Callable deleteTask = new Callable() {
            @Override
            public Object call() throws Exception {
                // Runs on an io() thread, and fragment.getActivity() is read there at call time.
                FavoriteDao favoriteDao = AppDb.getInstance(fragment.getActivity()).storyDao();
                // The cast requires the DAO to be a StoryDaoImpl; deleteStory's return value is
                // what FavoriteDeleteConsumer receives.
                return ((StoryDaoImpl) favoriteDao).deleteStory(story);
            }};
        // Delete on the background scheduler, then handle the result on the main thread
        Observable source = Observable.fromCallable(deleteTask);
        Scheduler scheduler = Schedulers.io();
        Objects.requireNonNull(scheduler, "scheduler is null");
        Observable single = source.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        // Keeping the Disposable in fragment.disposables leaves the subscription where the
        // fragment can dispose of it.
        fragment.disposables.add(single.subscribe(new FavoriteDeleteConsumer(this, dialogs, position)));

    }
}
