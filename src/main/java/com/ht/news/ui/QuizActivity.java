/*
 * Loads one quiz from a fixed feed URL through QuizManager and shows it in a list. onCreate sets
 * the title, wires the title text and back icon to close the screen, shows the progress bar and
 * starts the request with this activity as both success and error listener. onResponse hides the
 * progress bar and binds a QuizAdapter built from the reply; onErrorResponse only hides the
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
import com.ht.news.adapter.QuizAdapter;
import com.ht.news.dto.QuizPojo;
import com.ht.news.manager.QuizManager;

public class QuizActivity extends Activity implements Response.Listener<QuizPojo>, Response.ErrorListener {

    ListView poll_list;
    ProgressBar progressBar;
    QuizAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the poll screen's layout, which is why the list view id and the field are named
        // poll_list.
        setContentView(R.layout.poll_activity);

        poll_list = (ListView) findViewById(R.id.poll_list);
        TextView tv = (TextView) findViewById(R.id.top_txt);
        tv.setText("क्विज");
        // The title and the back icon both finish with the same right-slide transition used by
        // onBackPressed.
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
        progressBar.setVisibility(View.VISIBLE);

        QuizManager.getInstance().getConfig("http://feed.newsportal.example/mobile/api/android/quiz/1884018", this, this);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onResponse(QuizPojo response) {
        progressBar.setVisibility(View.GONE);
        adapter = new QuizAdapter(this, response);
        poll_list.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }
}
