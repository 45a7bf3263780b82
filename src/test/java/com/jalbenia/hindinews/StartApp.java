/*
 * Runs the app from SplashActivity against the stub server and follows the chain of screens it
 * opens, writing one text file per screen. For each activity it idles the main looper until that
 * activity starts another one or the wait runs out. It then dumps the view tree and builds the
 * next activity from the intent that was started. The walk ends after five screens or at the first
 * screen that starts nothing.
 */
package com.jalbenia.hindinews;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalbenia.hindinews.ui.splash.SplashActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): runs the app under Robolectric from the launcher activity against the stub
 * server, follows each activity it starts and writes what each screen shows to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server is created first because its constructor sets the server address property the
        // app reads at launch.
        StubServerProcess server = new StubServerProcess().start();
        File out = new File("target/screens");
        out.mkdirs();
        try {
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Stops after at most five screens, or as soon as a screen started nothing during its
            // wait.
            for (int screen = 1; activity != null && screen <= 5; screen++) {
                Intent next = null;
                // Up to 100 rounds, each sleeping 50 ms of real time so background threads can
                // answer and then advancing the main looper by 100 ms, which is about 5 s of real
                // waiting per screen.
                for (int i = 0; i < 100 && (next = shadowOf(activity).getNextStartedActivity()) == null; i++) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
                StringBuilder tree = new StringBuilder();
                dump(activity.getWindow().getDecorView(), "", tree);
                // Numbers the files in visit order, for example "01-SplashActivity.txt" for the
                // first screen.
                String name = String.format("%02d-%s.txt", screen, activity.getClass().getSimpleName());
                Files.writeString(new File(out, name).toPath(), tree.toString());
                System.out.println("screen " + name + (next == null ? "" : " -> starts " + next.getComponent().getShortClassName()));
                // Builds the next activity from the started intent itself, so it receives the same
                // extras the app passed.
                activity = next == null ? null : (Activity) Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Writes one line per visible view, indenting each level by two spaces. A GONE view is skipped
     * together with its whole subtree, while an INVISIBLE view is listed and marked.
     */
    private static void dump(View view, String indent, StringBuilder out) {
        if (view.getVisibility() == View.GONE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getVisibility() == View.INVISIBLE) {
            out.append(" (invisible)");
        }
        if (view.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for an id with no resource entry; that view is then
                // written without a name.
                String id = view.getResources().getResourceEntryName(view.getId());
                out.append(" #").append(id);
            } catch (RuntimeException ignored) {
                // an id made at run time has no name
            }
        }
        // Only a TextView with non-empty text gets its text quoted after its class name.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
