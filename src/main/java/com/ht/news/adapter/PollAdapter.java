/*
 * Renders each poll in PollPojo.response as a list row with its question, one radio button per
 * option, a vote button, a result button and a back button. Voting posts the poll id and the index
 * of the checked option through PollManager. On a successful status it replaces the options and
 * vote button with a success panel. Results are fetched through PollManager and shown in a dialog
 * with one progress bar and percentage per option, worked out from the option scores. The back
 * button finishes the hosting Activity, so the context must be an Activity for that cast to hold.
 */
package com.ht.news.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import androidx.appcompat.widget.AppCompatRadioButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;
import com.ht.news.R;
import com.ht.news.dto.PollPojo;
import com.ht.news.dto.PollResultPojo;
import com.ht.news.manager.PollManager;

import java.text.DecimalFormat;

public class PollAdapter extends BaseAdapter {

    /**
     * This is the backing data, and getCount reads list.response, so both must be non-null.
     */
    PollPojo list;
    LayoutInflater inflater;

    private Context context;

     /**
      * Caches the row's child views in the row's tag so that recycled rows skip findViewById.
      */
     class ViewHolder {
         public LinearLayout vote_success;
         public Button vote;
         public Button result;
         public Button back;
        public TextView question;
        public RadioGroup options;
    }
    public PollAdapter(Context context, PollPojo list) {
        this.context = context;
        this.list=list;
        inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return list.response.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup parent) {

        final ViewHolder viewHolder;
         if (view == null){

            view=inflater.inflate(R.layout.poll_item, null);
            viewHolder=new ViewHolder();
             viewHolder.question = (TextView) view.findViewById(R.id.question);
             viewHolder.vote= (Button) view.findViewById(R.id.vote);
             viewHolder.vote_success = (LinearLayout) view.findViewById(R.id.vote_success);
             viewHolder.result=(Button) view.findViewById(R.id.result);
             viewHolder.back=(Button) view.findViewById(R.id.back);
             viewHolder.options=(RadioGroup) view.findViewById(R.id.options);
            view.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder) view.getTag();
        }

        // Handlers created below are rebuilt on every bind, so they capture this poll and this
        // row's holder rather than those of a previous bind.
        final PollPojo.Response item = list.response.get(pos);

        viewHolder.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity)context).finish();
            }
        });

        viewHolder.question.setText(item.poll);

        viewHolder.result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The results request fetches the poll data again and shows the entry at this
                // row's position from that fresh response, not the entry already bound.
                PollManager.getInstance().getConfig("http://feed.news.example/mobile/api/android/poll/1896276", new Response.Listener<PollPojo>() {
                    @Override
                    public void onResponse(PollPojo response) {
                        showResult(context, response.response.get(pos));
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });


        // A recycled row may still hold another poll's buttons or a finished vote state. Every
        // bind therefore clears the selection, removes the old options and restores the voting
        // layout before adding this poll's options.
        viewHolder.options.clearCheck();
        viewHolder.options.removeAllViews();
        viewHolder.options.setVisibility(View.VISIBLE);
        viewHolder.vote.setVisibility(View.VISIBLE);
        viewHolder.vote_success.setVisibility(View.GONE);
        addRadioButtons(item, context, viewHolder.options);
        viewHolder.vote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Option buttons use their row index as id, so a checked id of 0 or more is an
                // option index and -1 means nothing is checked.
                if(viewHolder.options.getCheckedRadioButtonId()>=0){

                    JsonObject object=new JsonObject();
                    object.addProperty("pollId",item.nid);
                    // The posted questionId is that zero-based option index.
                    object.addProperty("questionId",viewHolder.options.getCheckedRadioButtonId());
                    PollManager.getInstance().getConfigPost("https://feed.news.example/createpoll",
                            new com.android.volley.Response.Listener<PollResultPojo>() {
                         @Override
                            public void onResponse(PollResultPojo customResponse) {

                           // A response with a false status leaves the voting layout in place and
                           // shows nothing.
                           if(customResponse.status){
                               Toast.makeText(context, customResponse.message,
                                       Toast.LENGTH_SHORT).show();
                               viewHolder.options.setVisibility(View.INVISIBLE);
                               viewHolder.vote.setVisibility(View.GONE);
                               viewHolder.vote_success.setVisibility(View.VISIBLE);
                           }

                        }
                    },
                     new com.android.volley.Response.ErrorListener() {
                      @Override
                            public void onErrorResponse(VolleyError error) {
                            Toast.makeText(context,error.toString(),Toast.LENGTH_SHORT).show();
                                 }
                              },Request.Priority.NORMAL,object);
                }else {
                    Toast.makeText(context,"please select any option to vote",Toast.LENGTH_SHORT).show();
                }

            }
        });

        return view;
    }
    @SuppressLint("RestrictedApi")
    public void addRadioButtons(PollPojo.Response response, Context context, RadioGroup rdgp) {
        // Each option becomes an AppCompatRadioButton whose id is its index, which the vote
        // handler relies on. The tint list colours the button black when it is disabled and uses
        // the given colour when it is enabled.
        rdgp.setOrientation(RadioGroup.VERTICAL);
        for (int row = 0; row < response.options.size(); row++) {

            AppCompatRadioButton appCompatRadioButton=new AppCompatRadioButton(context);
            appCompatRadioButton.setId(row);
            appCompatRadioButton.setTextColor(Color.BLACK);

            int[][] states = new int[][] {
                    new int[] { -android.R.attr.state_enabled}, // disabled
                    new int[] { android.R.attr.state_enabled}, // enabled

            };
            int[] colors = new int[] {
                    Color.BLACK,
                    Color.parseColor("#af272d")
            };
            ColorStateList myList = new ColorStateList(states, colors);
            appCompatRadioButton.setSupportButtonTintList(myList);
            appCompatRadioButton.invalidate();

            appCompatRadioButton.setText(response.options.get(row).text);
            rdgp.addView(appCompatRadioButton);
        }
    }

    void showResult(Context context,PollPojo.Response response){

        // Scores are summed into a float so that each share below is computed with floating-point
        // division.
        float total=0;
        for (int i=0;i<response.options.size();i++) {
            total =total+response.options.get(i).score;
        }

        final Dialog dialog=new Dialog(context);
        dialog.setContentView(R.layout.progress_dialog_poll);
        LinearLayout ll=(LinearLayout)dialog.findViewById(R.id.ll);
        TextView question=(TextView) dialog.findViewById(R.id.question);
        question.setText(response.poll);

        for (int i=0;i<response.options.size();i++){
            View v = inflater.inflate(R.layout.pb, null);
            ProgressBar p=(ProgressBar)v.findViewById(R.id.p);
            TextView tv=(TextView)v.findViewById(R.id.tv_progress_circle);

            // Worked example: scores 1, 2 and 3 give a total of 6. The second option gets 200/6 =
            // 33.33, shown as 33.33%, while the int cast truncates the progress bar to 33 of 100.
            float per=((response.options.get(i).score*100)/total);
            p.setMax(100);
            p.setProgress((int)((response.options.get(i).score*100)/total));
            // The "##.##" pattern prints at most two decimals and drops trailing zeros, so a share
            // of 50 is shown as 50%.
            tv.setText(response.options.get(i).text+": "+new  DecimalFormat("##.##").format(per)+"%");

            ll.addView(v);
        }
        dialog.show();
        Button ok=(Button)dialog.findViewById(R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

}
