/*
 * Plays the tracks of one remote playlist. onCreate shows the title and featured image passed in
 * the intent, requests the playlist by its trackid extra and creates a single MediaPlayer. When
 * the playlist arrives, onResponse fills the list and wires the player listeners. Tapping a row
 * either loads and prepares that track asynchronously or, if it is already the current row,
 * toggles pause and play. The tap handler and the prepared callback share currentPos,
 * progressDialog and the player, and onDestroy releases the player and nulls it.
 */
package com.ht.news.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.ht.news.R;
import com.ht.news.adapter.TrackAdapter;
import com.ht.news.dto.TrackModel;
import com.ht.news.manager.FeverTrackManager;
import com.ht.news.utils.AnalyticsTrackingHelper;
import com.ht.news.utils.ImageCacheManager;

import java.io.IOException;

/**
 * The activity is both the success and the error listener for its own playlist request, and either
 * callback hides the full-screen progress bar.
 */
public class FeverTrackPlayActivity extends Activity implements Response.Listener<TrackModel>, Response.ErrorListener {


    private ListView listView;
    private TrackAdapter adapter;
    private MediaPlayer mMediaPlayer;
    private ImageLoader mImageLoader;
    private ImageView mPlayerControl;
    private TextView mSelectedTrackTitle,title_track;
    private NetworkImageView featured_image;
    private LinearLayout action_back, ll;

    private ProgressBar small, full;
    /**
     * Stays null until the first row tap; each tap that loads a track creates a new dialog, which
     * is cancelled in onPrepared or when setDataSource fails.
     */
    private ProgressDialog progressDialog = null;

    /**
     * Index of the row whose track was last handed to the player, or -1 for none, so the first tap
     * always loads. Example: tap row 2 loads it and sets 2; tapping row 2 again only toggles;
     * tapping row 5 stops, resets and loads row 5.
     */
    private int currentPos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.track_play);

        mImageLoader = ImageCacheManager.INSTANCE.getImageLoader();
        listView = (ListView) findViewById(R.id.track_list_view);
        mPlayerControl = (ImageView) findViewById(R.id.player_control);
        // The play/pause control stays hidden until togglePlayPause first runs.
        mPlayerControl.setVisibility(View.GONE);
        small = (ProgressBar) findViewById(R.id.pb_trac_info);
        full = (ProgressBar) findViewById(R.id.pb_full);
        ll = (LinearLayout) findViewById(R.id.ll);
        // The list container stays hidden and the full-screen bar stays visible until the playlist
        // reply arrives.
        ll.setVisibility(View.GONE);
        full.setVisibility(View.VISIBLE);

        mSelectedTrackTitle = (TextView) findViewById(R.id.selected_track_title);
        mSelectedTrackTitle.setText(getIntent().getStringExtra("title"));
        
        title_track = (TextView)findViewById(R.id.track_title);
        
        featured_image = (NetworkImageView) findViewById(R.id.selected_track_image);

        action_back = (LinearLayout) findViewById(R.id.action_back);
        action_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeverTrackPlayActivity.this.finish();
            }
        });

        // The playlist id comes from the "trackid" extra, and a client id query parameter is
        // appended.
        String url = "https://api.soundcloud.com/playlists/" + getIntent().getStringExtra("trackid") + "?client_id=YOUR_SOUNDCLOUD_CLIENT_ID";
        FeverTrackManager.getInstance().getConfig(url, this, this);

        featured_image.setDefaultImageResId(R.drawable.placeholder_home_small_tile);
        featured_image.setImageUrl(getIntent().getStringExtra("featured_img"), mImageLoader);


        // The player is only created here; its stream type and listeners are set once the playlist
        // has loaded.
        mMediaPlayer = new MediaPlayer();
    }

    private void sendAnalyticsDetails(String analyticsSectionName, String analyticsSubSectionName) {
        /** Google analytics tracking */
        AnalyticsTrackingHelper.trackPageView(this, "/" + analyticsSectionName + "/" + analyticsSubSectionName);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    	// On failure only the spinner is hidden; the list container stays GONE, so no list is
    	// shown.
    	full.setVisibility(View.GONE);
    	
    }

    @Override
    public void onResponse(final TrackModel response) {
        // onDestroy sets the player to null, so a reply that arrives after teardown returns here
        // without touching views.
        if (mMediaPlayer == null) {
            return;
        }
    	full.setVisibility(View.GONE);
        ll.setVisibility(View.VISIBLE);
        
        // The adapter and the click handler both index response.tracks, so a list position maps
        // straight to a track.
        adapter = new TrackAdapter(FeverTrackPlayActivity.this, response.tracks);
        listView.setAdapter(adapter);

        sendAnalyticsDetails("fever track play", "FEVER_TRACK_PLAY");
        
        
        // The stream type is set before any data source is given, as MediaPlayer requires it ahead
        // of preparing.
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPlayerControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlayPause();
            }
        });
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Only the icon is reset and currentPos is kept, so tapping the same row again
                // goes through togglePlayPause rather than reloading.
                mPlayerControl.setImageResource(R.drawable.ic_play);
            }
        });
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
            	// Closes the dialog that the tap which started this prepare had opened.
            	FeverTrackPlayActivity.this.progressDialog.cancel();
                mSelectedTrackTitle.setVisibility(View.VISIBLE);
                togglePlayPause();
                mp.start();
            }
        });

        mMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {

            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Buffering start and end show and hide the small bar in the player header; other
                // info codes are ignored.
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        small.setVisibility(View.VISIBLE);
                        break;

                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        small.setVisibility(View.GONE);
                        break;
                }
                return false;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A different row reloads the player; the current row only toggles pause and play.
            if(currentPos!=position){                
            	if(title_track.getVisibility()==View.GONE)
                	  title_track.setVisibility(View.VISIBLE);
                title_track.setText(response.tracks.get(position).title);
                // stop then reset returns the player to its idle state, which setDataSource needs;
                // without reset a second track could not be set.
                mMediaPlayer.stop();
                mMediaPlayer.reset();
                FeverTrackPlayActivity.this.progressDialog = ProgressDialog.show(FeverTrackPlayActivity.this, "", "Loading...");
                try {
                	mMediaPlayer.setDataSource(response.tracks.get(position).stream_url+"?client_id=YOUR_SOUNDCLOUD_CLIENT_ID");
                    // prepareAsync returns at once, and playback starts in the prepared listener.
                    mMediaPlayer.prepareAsync();
				} catch (IOException e) {
					e.printStackTrace();
					FeverTrackPlayActivity.this.progressDialog.cancel();
					// Clearing currentPos makes the next tap on any row, this one included, retry
					// loading; the return also skips the row highlight.
					currentPos = -1;
					return;
				}
                // Recorded only after the prepare request has been accepted.
                currentPos = position;
                }
                else{
                	togglePlayPause();
                }
                // Marks the tapped row in the adapter and redraws the visible rows so the
                // highlight moves.
                adapter.setPositionItem(position);
                listView.invalidateViews();
            }
        });

    }
    /**
     * Shows the control, then flips between playing and paused; the icon shows the action the next
     * tap will take.
     */
    private void togglePlayPause() {
        mPlayerControl.setVisibility(View.VISIBLE);
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
            mPlayerControl.setImageResource(R.drawable.ic_play);
        } else {
            mMediaPlayer.start();
            mPlayerControl.setImageResource(R.drawable.ic_pause);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // release frees the player's native resources, and nulling the field makes a late
        // onResponse return early.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }
}
