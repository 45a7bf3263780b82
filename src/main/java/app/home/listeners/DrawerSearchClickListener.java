/*
 * Closes the home activity's navigation drawer, then navigates to the search destination through
 * its NavController with no arguments and no navigation options.
 */
package app.home.listeners;

import android.view.View;

import androidx.core.view.GravityCompat;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.ui.home.HomeActivity;

public class DrawerSearchClickListener implements View.OnClickListener
{
    public final HomeActivity activity;

    public DrawerSearchClickListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        activity.navController.navigate(R.id.nav_search, null, null);
    }
}
