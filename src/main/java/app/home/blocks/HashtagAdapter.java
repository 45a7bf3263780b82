/*
 * Shows hashtag labels in a RecyclerView and turns a tap on one into navigation. Each row's text
 * comes from the hashtags list given to the constructor. A tap instead reads the hashtag at the
 * same position from the listener's sections list, so the listener must be a DrawerContext whose
 * sections line up with the rows. The tap logs a page view, goes to a section, a web page or a
 * story depending on the hashtag type, and then closes the drawer.
 */
package app.home.blocks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AnalyticsLogger;
import app.util.AppConstants;
import app.util.CommonMethods;
import app.util.DrawerContext;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.pojo.config.Hashtag;
import com.jalbenia.hindinews.ui.home.HomeActivity;

import java.util.ArrayList;

public class HashtagAdapter extends RecyclerView.Adapter
{
    public LayoutInflater inflater;
    public HashtagClickListener listener;
    public ArrayList<Hashtag> hashtags;

    public interface HashtagClickListener
    {
    }

    /**
     * Each holder registers itself as its root view's click listener, so a tap anywhere in the row
     * reaches onClick.
     */
    public class HashtagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        public TextView label;

        public HashtagViewHolder(View view)
        {
            super(view);
            label = view.findViewById(R.id.hashtagtext);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view)
        {
            // With no listener set, a tap does nothing at all, and the drawer is not closed
            // either.
            if (listener != null)
            {
                int position = getAdapterPosition();
                DrawerContext drawerContext = (DrawerContext) listener;
                // The position from getAdapterPosition indexes the listener's sections, not this
                // adapter's hashtags, and each element is cast to Hashtag.
                Hashtag hashtag = (Hashtag) (Object) drawerContext.sections.get(position);
                String displayName = hashtag.getDisplayName();
                String type = hashtag.getType();
                String url = hashtag.getUrl();
                String sectionID = hashtag.getSectionID();
                if (!TextUtils.isEmpty(displayName))
                    AnalyticsLogger.logPageView(drawerContext.activity, "hashtag/" + displayName);
                // "native" opens an in-app section. "fever" and any unmatched type open nothing
                // but still reach the drawer close below.
                if (type.equals("native"))
                {
                    Bundle bundle = CommonMethods.hashtagToSectionBundle(hashtag);
                    ((HomeActivity) drawerContext.activity).navigateToSection(sectionID, R.id.nav_section_item_hashtag, bundle);
                }
                else if (!type.equals("fever"))
                {
                    if (type.equals("web"))
                    {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putInt("TYPE", 4);
                        Activity activity = drawerContext.activity;
                        if (activity != null)
                            CommonMethods.openUrl(activity, bundle);
                    }
                    else if (type.equals("story"))
                    {
                        // The story id is everything after "mid=". For "...?mid=4521", indexOf
                        // finds the marker and adding 4 skips its length, giving "4521". Without
                        // the marker, indexOf returns -1 and the id starts at index 3.
                        String storyId = url.substring(url.indexOf("mid=") + 4, url.length());
                        CommonMethods.openStoryDetail(drawerContext.activity, 9002, AppConstants.sectionTypes[0], displayName, storyId, 3, false);
                    }
                    else if (type.equals("news_brief"))
                    {
                        Bundle bundle = CommonMethods.hashtagToSectionBundle(hashtag);
                        ((HomeActivity) drawerContext.activity).navigateToSection(sectionID, R.id.nav_news_brief_hashtag, bundle);
                    }
                }
                // Close the navigation drawer if it is open
                DrawerLayout drawer = drawerContext.drawerLayout;
                if (drawer.isDrawerOpen(GravityCompat.START))
                    drawerContext.drawerLayout.closeDrawer(GravityCompat.START);
            }
        }
    }

    public HashtagAdapter(Context ctx, ArrayList<Hashtag> hashtags)
    {
        inflater = LayoutInflater.from(ctx);
        this.hashtags = hashtags;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = inflater.inflate(R.layout.hashtagview, parent, false);
        return new HashtagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        ((HashtagViewHolder) holder).label.setText(hashtags.get(position).getDisplayName());
    }

    @Override
    public int getItemCount()
    {
        return hashtags.size();
    }
}
