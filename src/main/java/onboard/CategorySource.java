/*
 * Supplies the onboarding categories by parsing the JSON config saved in preferences under
 * "config" and returning its notification categories. call() does the preference read and the
 * parsing, so it runs on whichever scheduler the subscriber chooses. toCategoryItems then turns
 * the result into selectable items.
 */
package onboard;

import category.CategoryItem;

import com.jalbenia.hindinews.pojo.config.Config;
import com.jalbenia.hindinews.pojo.config.NativePushnotificationCategory;
import com.jalbenia.hindinews.ui.onboarding.OnboardingActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import json.GsonParser;

import utils.PreferenceStore;

/**
 * Reads the categories offered at onboarding (the config's notification categories) from the
 * config stored at start; off the main thread, as the screen subscribes it on the IO scheduler.
 */
public class CategorySource implements Callable<List<NativePushnotificationCategory>> {
    public final OnboardingActivity activity;

    public CategorySource(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<NativePushnotificationCategory> call() {
        // GsonParser.fromJson returns Object here, hence the cast; the next check treats a null
        // result as having no categories.
        Config config = (Config) GsonParser.fromJson(Config.class, PreferenceStore.getString(activity, "config"));
        // A missing config and a config without the list both give an empty list, never null, so
        // callers can always loop over the result.
        if (config == null || config.getNativePushnotificationCategories() == null) {
            return new ArrayList<>();
        }
        return config.getNativePushnotificationCategories();
    }

    /**
     * The screen's items for the categories: each named by its display name, and kept (selected)
     * until the user drops it.
     */
    public static ArrayList<CategoryItem> toCategoryItems(List<NativePushnotificationCategory> categories) {
        // Items keep the input order, and an empty input gives an empty list. Every item starts
        // selected, so three categories give three ticked items.
        ArrayList<CategoryItem> items = new ArrayList<>();
        for (NativePushnotificationCategory category : categories) {
            items.add(new CategoryItem(category.getDisplayname(), true));
        }
        return items;
    }
}
