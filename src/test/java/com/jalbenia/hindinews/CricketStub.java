/*
 * Copies the stub server's data tree into a directory the test provides and starts a server on
 * that copy. A cricket test can then rewrite cricket.json between polls through cricket() and
 * setCricket(). splashToHome runs the Splash activity against that server and returns the intent
 * it starts, which the test can use to build Home. The caller must call stop() when it is done.
 */
package com.jalbenia.hindinews;

import static com.jalbenia.hindinews.AppStartTest.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalbenia.hindinews.ui.splash.SplashActivity;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.robolectric.Robolectric;

/**
 * The stub server on a copy of stubs/server/data that a cricket test may change between polls (the
 * server reads its data again on each request), and the app's start up to the home intent.
 */
public final class CricketStub {
    public final Path data;
    public final StubServerProcess server;

    /**
     * Files.walk yields the root first, so each directory is created before the files in it.
     * Files.copy throws if a target already exists, so dir must not already hold any of these
     * files.
     */
    public CricketStub(Path dir) throws Exception {
        data = dir;
        Path from = Paths.get("stubs/server/data");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                // The relative path goes through a string before resolve, so the copy still works
                // if dir is on a different file system provider from the source.
                Path to = dir.resolve(from.relativize(file).toString());
                if (Files.isDirectory(file)) {
                    Files.createDirectories(to);
                } else {
                    Files.copy(file, to);
                }
            }
        }
        // The server is started on the copy, so later writes to it are served on the next request.
        server = new StubServerProcess().start(dir.toString());
    }

    /** Splash fetches and stores the config, then names HomeActivity. */
    public Intent splashToHome() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return shadowOf(splash).getNextStartedActivity();
    }

    public JsonObject cricket() throws IOException {
        // The file is read fresh on every call, so the result reflects the last setCricket.
        return JsonParser.parseString(Files.readString(data.resolve("cricket.json"))).getAsJsonObject();
    }

    public void setCricket(JsonObject feed) throws IOException {
        // The whole file is replaced, because Files.write creates or truncates by default.
        Files.write(data.resolve("cricket.json"), feed.toString().getBytes(StandardCharsets.UTF_8));
    }

    public void stop() {
        server.stop();
    }

}
