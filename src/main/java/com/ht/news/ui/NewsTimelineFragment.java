/*
 * Shows a notification timeline: it fetches a NotificationTimeline from the URL in its arguments,
 * lists it in an ExpandableListView with every group expanded, and opens stories or web pages when
 * a child row is tapped. A progress bar is visible from view creation until either the response or
 * the error callback hides it. The fragment serves as both Volley listeners for the request.
 */
package com.ht.news.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ht.news.R;
import com.ht.news.adapter.ExpandListAdapter;
import com.ht.news.dto.GCMMessage;
import com.ht.news.dto.NotificationTimeline;
import com.ht.news.manager.NotifiactionTimelineManager;
import com.ht.news.utils.AnalyticsTrackingHelper;
import com.ht.news.utils.FragmentHelper;
import com.ht.news.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class NewsTimelineFragment extends Fragment implements Response.Listener<NotificationTimeline>, Response.ErrorListener {

    private Context context;
    private ExpandableListAdapter adapter;
    private ExpandableListView expandableListView;
    private TextView currentDate;
    private ProgressBar mProgress;

    /**
     * The only way shown to set the "url" argument that onActivityCreated reads; without
     * arguments, getArguments() would be null there.
     */
    public static NewsTimelineFragment getInstance(String title, String sectionUrl) {
        NewsTimelineFragment timelineFragment = new NewsTimelineFragment();

        Bundle bundle = new Bundle();
        bundle.putString("sectionName", title);
        bundle.putString("url", sectionUrl);

        timelineFragment.setArguments(bundle);
        return timelineFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notification_timeline_layout, container, false);
        expandableListView = (ExpandableListView) view.findViewById(R.id.timeline_list);
        mProgress = (ProgressBar) view.findViewById(R.id.progressBar);
        mProgress.setVisibility(View.VISIBLE);
        currentDate = (TextView) view.findViewById(R.id.currentDate);
        // Stamps the header with the current local time, for example "05-03-2024 14:07" for
        // pattern dd-MM-yyyy HH:mm.
        SimpleDateFormat dt = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        currentDate.setText(dt.format(Calendar.getInstance().getTime()));
        // Kept for onErrorResponse, which skips the toast when this is null.
        context = getActivity();
        return view;
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Starts the request only once the activity exists; the reply arrives in onResponse or
        // onErrorResponse.
        NotifiactionTimelineManager.getInstance().getConfig(bundle.getString("url"), this, this);
    }

    private void sendAnalyticsDetails(String action, String label) {
        String screen = "/" + action + "/" + label;
        AnalyticsTrackingHelper.trackPageView(getActivity(), screen);
    }

    @Override
    public void onResponse(final NotificationTimeline response) {
        mProgress.setVisibility(View.GONE);
        // Builds the list from the response's groups; each group's sectionItems become its
        // children.
        adapter = new ExpandListAdapter(getActivity(), response.content.item);
        expandableListView.setAdapter(adapter);
        sendAnalyticsDetails("opened timeline screen", "Timeline");

        // Expands every group so all entries are visible without tapping.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }

        ExpandableListView.OnGroupClickListener listener = new ExpandableListView.OnGroupClickListener() {


            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes group clicks, so groups can never be collapsed.
                return true;
            }
        };
        expandableListView.setOnGroupClickListener(listener);

        ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // "story" rows are wrapped in a bundle with the same keys as a push message, so
                // Utils.getGCMMessage can parse them. The detail screen opens only if that parse
                // yields a non-empty target_uri.
                if (response.content.item.get(groupPosition).sectionItems.get(childPosition).type != null && response.content.item.get(groupPosition).sectionItems.get(childPosition).type.equalsIgnoreCase("story")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", response.content.item.get(groupPosition).sectionItems.get(childPosition).headLine);
                    bundle.putString("alert", "");
                    bundle.putString("nodes", "");
                    bundle.putString("sound", "");
                    bundle.putString("story_id", response.content.item.get(groupPosition).sectionItems.get(childPosition).itemId);
                    GCMMessage gcmMessage = Utils.getGCMMessage(bundle);
                    if (!TextUtils.isEmpty(gcmMessage.target_uri)) {
                        Intent intent = new Intent(getActivity(), NewsDetailActivity.class);
                        intent.putExtras(bundle);
                        // 9002 is the from_screen value NewsLandingFragment handles by building a
                        // single story from message extras.
                        intent.putExtra("from_screen", 9002);
                        startActivity(intent);
                    }

                } else if (response.content.item.get(groupPosition).sectionItems.get(childPosition).type != null && response.content.item.get(groupPosition).sectionItems.get(childPosition).type.equalsIgnoreCase("webview")) {
                    Intent intent = new Intent(getActivity(), NewsTimelineWebViewDetail.class);
                    intent.putExtra("URL", response.content.item.get(groupPosition).sectionItems.get(childPosition).detailFeedURL);
                    startActivity(intent);
                }

                // Returning false leaves the click unconsumed, so the list's default child
                // handling still runs.
                return false;
            }
        };
        expandableListView.setOnChildClickListener(childClickListener);
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        if (mProgress != null) {
            mProgress.setVisibility(View.GONE);
        }
        if (context != null) {
            // Shows the Volley error text in a long toast.
            Toast.makeText(context, "Error:" + error.toString(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the shared FragmentHelper.fragmentMain reference when this fragment detaches.
        FragmentHelper.fragmentMain = null;
    }
}
