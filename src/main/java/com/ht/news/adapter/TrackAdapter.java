/*
 * Backs a list view of tracks, where each row shows a track's title and loads its user's avatar
 * with Picasso. Rows are recycled through a ViewHolder kept on the view's tag. The one position
 * set through setPositionItem gets a red title and every other row a black one; since
 * setPositionItem does not refresh the list, the change shows only once rows are bound again.
 */
package com.ht.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ht.news.R;
import com.ht.news.dto.TrackModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TrackAdapter extends BaseAdapter{
    private List<TrackModel.Track> mTracks;
    private Context mContext;
    /**
     * Position of the highlighted row; -1 matches no row, since list positions start at 0.
     */
    private int positionItem = -1;

    public TrackAdapter(Context context, List<TrackModel.Track> tracksList) {
        this.mContext = context;
        this.mTracks = tracksList;

    }

    public int getPositionItem() {
        return positionItem;
    }

    public void setPositionItem(int positionItem) {
        this.positionItem = positionItem;
    }

    @Override
    public int getCount() {
        return mTracks.size();
    }

    @Override
    public TrackModel.Track getItem(int position) {
        return mTracks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so row 3 has id 3.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TrackModel.Track item = getItem(position);
        ViewHolder viewHolder;
        // A row is inflated only when there is no recycled view. Its children are looked up once
        // and kept in a ViewHolder on the view's tag, so reused rows skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.track_list_row, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.trackImageView = (ImageView) convertView.findViewById(R.id.track_image);
            viewHolder.titleTextView = (TextView) convertView.findViewById(R.id.track_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches set a colour because a recycled row may still carry the red of a
        // previously highlighted position.
        if(positionItem==position){
            viewHolder.titleTextView.setTextColor(Color.RED);
        }else{
            viewHolder.titleTextView.setTextColor(Color.BLACK);
        }
        viewHolder.titleTextView.setText(item.title);
        Picasso.with(mContext)
                .load(item.user.avatar_url)
                .into(viewHolder.trackImageView);
        return convertView;
    }

    static class ViewHolder {
        ImageView trackImageView;
        TextView titleTextView;
    }
}
