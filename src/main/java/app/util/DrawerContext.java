/*
 * Keeps a section list, an activity and a drawer layout together in final fields, and is typed as
 * a HashtagAdapter.HashtagClickListener so it can be passed where that listener is expected.
 */
package app.util;

import android.app.Activity;

import androidx.drawerlayout.widget.DrawerLayout;

import app.home.blocks.HashtagAdapter;
import com.jalbenia.hindinews.pojo.config.Section;

import java.util.ArrayList;

public class DrawerContext implements HashtagAdapter.HashtagClickListener {
    public  final ArrayList<Section> sections;
    public  final Activity activity;
    public  final DrawerLayout drawerLayout;

    public DrawerContext(ArrayList<Section> sections, Activity activity, DrawerLayout drawerLayout) {
        this.sections = sections;
        this.activity = activity;
        this.drawerLayout = drawerLayout;
    }


}
