/*
 * Loads one poll from a fixed feed URL through PollManager and shows it in a list. onCreate sets
 * the title, wires the title text and back icon to close the screen, shows the progress bar and
 * starts the request with this activity as both success and error listener. onResponse hides the
 * progress bar and binds a PollAdapter built from the reply; onErrorResponse only hides the
 * progress bar.
 */
package com.ht.news.ui;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.ht.news.R;
import com.ht.news.adapter.PollAdapter;
import com.ht.news.dto.PollPojo;
import com.ht.news.manager.PollManager;

public class PollActivity extends Activity implements Response.Listener<PollPojo>, Response.ErrorListener {

    ListView poll_list;
    ProgressBar progressBar;
    PollAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poll_activity);

        poll_list = (ListView) findViewById(R.id.poll_list);
        TextView tv = (TextView) findViewById(R.id.top_txt);
        tv.setText("पोल");
        // Tapping the title closes the screen exactly like the back icon and the system back
        // button, each followed by the same right-slide transition.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            }
        });
        ((ImageView)findViewById(R.id.action_back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
            }
        });

        progressBar = (ProgressBar) findViewById(R.id.progress);
        // The spinner stays visible until one of the two Volley callbacks hides it.
        progressBar.setVisibility(View.VISIBLE);

        PollManager.getInstance().getConfig("http://feed.newsportal.example/mobile/api/android/poll/1896276", this, this);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(PollPojo response) {
        progressBar.setVisibility(View.GONE);
        adapter = new PollAdapter(this, response);
        poll_list.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
