/*
 * Closes the navigation drawer and opens the favourites screen from the home activity, passing
 * along the loaded config when there is one.
 */
package app.home.listeners;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.jalbenia.hindinews.pojo.config.AppConfig;
import com.jalbenia.hindinews.ui.favorite.FavouriteActivity;
import com.jalbenia.hindinews.ui.home.HomeActivity;

public class DrawerFavouriteClickListener implements View.OnClickListener
{
    public final HomeActivity activity;

    @Override
    public void onClick(View v)
    {
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        Intent intent = new Intent(activity, FavouriteActivity.class);
        AppConfig config = activity.config;
        // Both the AppConfig and its inner config must be non-null; otherwise the favourites
        // screen starts without a "config" extra.
        if (config != null && config.getConfig() != null)
            intent.putExtra("config", activity.config.getConfig());
        activity.startActivity(intent);
    }


    public DrawerFavouriteClickListener(HomeActivity activity)
    {
        this.activity = activity;
    }
}
