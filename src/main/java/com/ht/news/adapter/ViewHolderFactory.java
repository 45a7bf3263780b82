/*
 * Builds RecyclerView view holders for a news list: getViewHolder maps an integer view type to a
 * layout, inflates it against the parent, and wraps it in one of four holder classes that cache
 * child views by id. Types 2, 4, 5 and 6 share SectionViewHolder with different card layouts, type
 * 0 gives a section header, type 1 a six-card block and type 3 a two-story row. The holders are
 * inner, non-static classes, so they can only be created through a factory instance; binding code
 * then fills their public fields.
 */
package com.ht.news.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.ht.news.R;

public class ViewHolderFactory {


    /**
     * Called with the adapter's view type. Inflating with attachToRoot false lets the parent
     * supply layout params while RecyclerView attaches the view itself later. Any type outside 0
     * to 6 throws instead of returning null.
     */
    public RecyclerView.ViewHolder getViewHolder(final ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        View view = null;



        switch (viewType) {
            case 0: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.section_header, parent, false);
                viewHolder = new SectionHeaderHolder(view);
                break;
            }


            case 1: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_header_item, parent, false);
                viewHolder = new NewsFirstItemHolder(view);
                break;
            }

            case 2: {
                // Types 2 and 5 inflate the same layout into the same holder, so their rows look
                // identical.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_medium_card_layout, parent, false);
                viewHolder = new SectionViewHolder(view);
                break;
            }

            case 3: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_small, parent, false);
                viewHolder = new TwoNewsHolder(view);
                break;
            }
            case 4: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item_card_layout, parent, false);
                viewHolder = new SectionViewHolder(view);
                break;
            }
            case 5: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_medium_card_layout, parent, false);
                viewHolder = new SectionViewHolder(view);
                break;
            }
            case 6: {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_item_card_layout, parent, false);
                viewHolder = new SectionViewHolder(view);
                break;
            }



            default:
                throw new IllegalStateException("No views with type - " + viewType);
        }
        return viewHolder;

    }


    /**
     * Holds the views of a single story card and serves four view types, so each of their layouts
     * must have a CardView root.
     */
    public class SectionViewHolder extends RecyclerView.ViewHolder {


        public CardView newsCardView;
        public TextView title;
        public TextView time;
        public ImageButton moreButton;
        public NetworkImageView newsThumbnail;
        public ImageView mImgLogoType;

        public ImageButton mMoreBtn;


        public SectionViewHolder(View itemView) {
            super(itemView);

            // The root is cast directly, so a layout whose root is not a CardView fails here with
            // ClassCastException. The child lookups instead leave a field null when a layout lacks
            // that id.
            newsCardView = (CardView) itemView;
            title = (TextView) itemView.findViewById(R.id.txt_title);
            time = (TextView) itemView.findViewById(R.id.txt_time);
            moreButton = (ImageButton) itemView.findViewById(R.id.more);
            newsThumbnail = (NetworkImageView) itemView.findViewById(R.id.image);
            mImgLogoType = (ImageView) itemView.findViewById(R.id.type_logo);
            // Looks up the same id as moreButton, so both fields refer to one button.
            mMoreBtn = (ImageButton) itemView.findViewById(R.id.more);

        }
    }


    /**
     * Caches the six cards of a header block; binding code decides what each card shows.
     */
    public class NewsFirstItemHolder extends RecyclerView.ViewHolder {


        public CardView firstItem, secondItem, thirdItem, fourthItem,fifthItem,sixthItem;

        public NewsFirstItemHolder(View itemView) {
            super(itemView);
            firstItem = (CardView) itemView.findViewById(R.id.first_item);
            secondItem = (CardView) itemView.findViewById(R.id.second_item);
            thirdItem = (CardView) itemView.findViewById(R.id.third_item);
            fourthItem = (CardView) itemView.findViewById(R.id.fourth_item);
            fifthItem = (CardView) itemView.findViewById(R.id.fifth_item);
            sixthItem = (CardView) itemView.findViewById(R.id.sixth_item);

        }
    }

    /**
     * Two stories share one row: fields ending in 1 belong to the first card and fields ending in
     * 2 to the second, each found by its own id.
     */
    public class TwoNewsHolder extends RecyclerView.ViewHolder {


        public CardView newsCardView1,newsCardView2;
        public TextView titleTextView1,titleTextView2;
        public TextView pdateTextView1,pdateTextView2;
        public ImageButton mMoreBtn1,mMoreBtn2;


        public TwoNewsHolder(View itemView) {
            super(itemView);

            titleTextView1 = (TextView) itemView.findViewById(R.id.txt_title);
            titleTextView2 = (TextView) itemView.findViewById(R.id.txt_title2);
            pdateTextView1 = (TextView) itemView.findViewById(R.id.txt_publish_date);
            pdateTextView2 = (TextView) itemView.findViewById(R.id.txt_publish_date2);
            newsCardView1 = (CardView) itemView.findViewById(R.id.news_card1);
            newsCardView2 = (CardView) itemView.findViewById(R.id.news_card2);
            mMoreBtn1 = (ImageButton) itemView.findViewById(R.id.more);
            mMoreBtn2 = (ImageButton) itemView.findViewById(R.id.more2);


        }
    }


    /**
     * Header row whose only content is a section name.
     */
    public class SectionHeaderHolder extends RecyclerView.ViewHolder {


        public TextView sectionNameTV;

        public SectionHeaderHolder(View itemView) {
            super(itemView);
            sectionNameTV = (TextView) itemView.findViewById(R.id.section_title_tv);
        }
    }


}
