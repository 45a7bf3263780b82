/*
 * Runs as the app under Robolectric: every content provider in the app's manifest is built and
 * created from its own ProviderInfo before the app's onCreate runs, in the order a real process
 * start uses.
 */
package com.jalbenia.hindinews;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.ContentProvider;

import org.robolectric.Robolectric;

/**
 * The app as Android starts its process: the manifest's content providers (Firebase's init provider, the
 * androidx startup provider that starts WorkManager) are created before Application.onCreate, a step that
 * Robolectric leaves out (robolectric/robolectric#8461). robolectric.properties names this class.
 */
public class HostAppController extends AppController {
    @Override
    @SuppressWarnings("unchecked")
    public void onCreate() {
        try {
            for (ProviderInfo provider : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            // A provider class that can't be loaded, or a missing package, stops the start instead
            // of running onCreate without that provider.
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
