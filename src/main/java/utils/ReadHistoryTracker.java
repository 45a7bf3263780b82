/*
 * Keeps one Store, bound to the application context, in a singleton. The static helpers take that
 * store and append a story id or a section path to a JSON list in preferences. Each append reads
 * the whole list, skips a value already present and writes the list back, so the order is the
 * order of first visit.
 */
package utils;

import android.content.Context;

import com.jalbenia.hindinews.pojo.home.BlockItem;

import java.util.ArrayList;

/**
 * The reader's history, kept in the app's preferences: the ids of the stories read
 * ("READ_HISTORY") and the section paths visited ("SECTION_HISTORY"), each once, oldest first.
 */
public class ReadHistoryTracker {

    private static ReadHistoryTracker instance;

    /**
     * One store, under the names its callers read it by.
     */
    public final Store historyStore;
    public final Store storage;
    public final Store history;

    private ReadHistoryTracker(Context context) {
        // The application context is kept rather than the caller's, so the singleton does not hold
        // on to a screen.
        historyStore = new Store(context.getApplicationContext());
        storage = historyStore;
        history = historyStore;
    }

    public static synchronized ReadHistoryTracker getInstance(Context context) {
        if (instance == null) {
            instance = new ReadHistoryTracker(context);
        }
        return instance;
    }

    public static ReadHistoryTracker get(Context context) {
        return getInstance(context);
    }

    public static void addToHistory(Store store, BlockItem item) {
        // Items without an id are skipped, so a null or "" id never enters the history.
        if (item != null && StringUtils.isNotEmpty(item.getItemId())) {
            store.add("READ_HISTORY", item.getItemId());
        }
    }

    public static void markAsRead(Store store, BlockItem item) {
        addToHistory(store, item);
    }

    public static void record(Store store, String path, Context context) {
        if (StringUtils.isNotEmpty(path)) {
            store.add("SECTION_HISTORY", path);
        }
    }

    public static class Store {
        private final Context context;

        Store(Context context) {
            this.context = context;
        }

        public ArrayList<String> read(String key) {
            return PreferenceStore.getList(context, String.class, key);
        }

        void add(String key, String value) {
            ArrayList<String> values = read(key);
            // A value seen before leaves the list and its order unchanged; e.g. reading a, b, a
            // keeps [a, b].
            if (!values.contains(value)) {
                values.add(value);
                PreferenceStore.putList(context, key, values);
            }
        }
    }
}
