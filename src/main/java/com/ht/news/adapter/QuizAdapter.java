/*
 * Renders each quiz in QuizPojo.response as a list row that steps through its questions one at a
 * time on the same RadioGroup. setItem fills the group for one question and grades the first
 * choice at once: the chosen option turns green if it is correct, otherwise it turns red and the
 * correct option turns green. All options are then disabled and the choice is recorded on the
 * question. The next button advances a per-row question index kept in the view holder; after the
 * last question it posts every recorded choice as JSON through QuizManager and shows the end
 * panel.
 */
package com.ht.news.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ht.news.R;
import com.ht.news.dto.PollResultPojo;
import com.ht.news.dto.QuizPojo;
import com.ht.news.manager.QuizManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuizAdapter extends BaseAdapter {
    QuizPojo list;
    int i;
    LayoutInflater inflater;
    private Context context;

    /**
     * index is the position of the question currently shown in this row. Keeping it in the holder
     * ties it to the row's views, and each bind resets it to 0.
     */
    class ViewHolderQuiz {
        public TextView question;
        public RadioGroup options;
        public TextView score;
        public Button next;
        public LinearLayout quiz_end;
        public LinearLayout upperLayout;
        public Button back;
        public int index;
    }

    public QuizAdapter(Context context,QuizPojo list) {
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
        i=0;

        final ViewHolderQuiz viewHolder;
        if (view == null){
            view=inflater.inflate(R.layout.quiz_item, null);
            viewHolder=new ViewHolderQuiz();
            viewHolder.question = (TextView) view.findViewById(R.id.question);
            viewHolder.next = (Button) view.findViewById(R.id.next);
            viewHolder.options = (RadioGroup) view.findViewById(R.id.options);
            viewHolder.score=(TextView) view.findViewById(R.id.score_txt);
            viewHolder.quiz_end=(LinearLayout) view.findViewById(R.id.quiz_success);
            viewHolder.upperLayout=(LinearLayout) view.findViewById(R.id.upper_layout);
            viewHolder.back=(Button) view.findViewById(R.id.back);
            view.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolderQuiz) view.getTag();
        }


        final QuizPojo.Response item = list.response.get(pos);
        // Only the first question's text is set here; setItem below sets the same text again along
        // with the options.
        viewHolder.question.setText(item.question.get(0).que_name);


        viewHolder.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity)context).finish();
            }
        });

        // A recycled row may be in the middle of a quiz or showing the end panel, so each bind
        // restarts at question 0 and shows the question layout again.
        viewHolder.index=0;
        viewHolder.upperLayout.setVisibility(View.VISIBLE);
        viewHolder.quiz_end.setVisibility(View.GONE);
        // The listener is removed before clearCheck because clearing fires onCheckedChanged with
        // id -1, which would run the grading code with no button checked.
        viewHolder.options.setOnCheckedChangeListener(null);
        viewHolder.options.clearCheck();
        viewHolder.options.removeAllViews();
        setItem(item,viewHolder.question,context,viewHolder.options,0);



        viewHolder.next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // -1 means no option is checked, so an unanswered question keeps the user from
               // moving on.
               if(viewHolder.options.getCheckedRadioButtonId()!=-1){
                    viewHolder.index++;
                   // Example: with 10 questions, presses on indices 0 to 8 load the next question,
                   // and the press on question 9 raises index to 10 and ends the quiz.
                   if ((viewHolder.index)<item.question.size()){
                       viewHolder.options.setOnCheckedChangeListener(null);
                       viewHolder.options.clearCheck();
                       viewHolder.options.removeAllViews();
                       setItem(item,viewHolder.question,context,viewHolder.options,viewHolder.index);
                   }else {
                       Toast.makeText(context,"no more questions",Toast.LENGTH_SHORT).show();
                       // Posting happens each time a row reaches its end panel, using the choices
                       // that setItem's listener recorded on the questions.
                       createjsonObjecToPost(list,pos);
                       viewHolder.upperLayout.setVisibility(View.GONE);
                       viewHolder.quiz_end.setVisibility(View.VISIBLE);
                   }

               }else {
                   Toast.makeText(context,"please answer this question first",Toast.LENGTH_SHORT).show();
               }
            }
        });
        return view;
    }

    @SuppressLint("RestrictedApi")
    public void setItem(final QuizPojo.Response item, TextView textView, Context context,RadioGroup groupView,final int questionPosition) {

        textView.setText(item.question.get(questionPosition).que_name);

        groupView.setOrientation(RadioGroup.VERTICAL);
        for (int row = 0; row < item.question.get(questionPosition).options.size(); row++) {


            AppCompatRadioButton appCompatRadioButton=new AppCompatRadioButton(context);
            // Ids equal the option index. This lets the listener compare the checked id directly
            // with the index of the correct option and find any button by its index.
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

            appCompatRadioButton.setText(item.question.get(questionPosition).options.get(row).text);
            groupView.addView(appCompatRadioButton);
        }

        // Grading runs only on the first check, because every option is disabled afterwards and
        // the answer cannot be changed.
        groupView.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // pos becomes the index of the first option whose value is 1, which is treated as
                // the correct answer.
                int pos=-1;
                for(int i=0;i<item.question.get(questionPosition).options.size();i++){
                    if(item.question.get(questionPosition).options.get(i).value==1){
                        pos=i;
                        break;
                    }
                }
                RadioButton rb =(RadioButton) group.findViewById(checkedId);
                if(checkedId==pos){
                    rb.setTextColor(Color.GREEN);
                }else {
                    RadioButton rt =(RadioButton) group.findViewById(pos);
                    rb.setTextColor(Color.RED);
                    rt.setTextColor(Color.GREEN);
                }

                group.setEnabled(false);
                for(int i=0; i<item.question.get(questionPosition).options.size();i++){
                    RadioButton rd = (RadioButton) group.findViewById(i);
                    rd.setEnabled(false);
                }
                // Stores the choice as 1-based, so checking the option at index 2 records 3.
                item.question.get(questionPosition).selectedValue=checkedId+1;

            }
        });
    }


  /**
   * Builds, in question order, an object holding the quiz nid and a question array of entries that
   * each hold the question nid and a one-element options array with its selectedValue. It then
   * serialises that org.json object and parses the text with Gson, because QuizManager's post
   * takes a Gson JsonObject.
   */
  void createjsonObjecToPost(QuizPojo list, int pos){
        JSONObject msgObject = new JSONObject();
        JSONArray jsonArray;
        JSONArray jsonArray1;
        try {
            msgObject.put("nid", list.response.get(pos).nid);
            jsonArray =new JSONArray();
            for (int i=0;i<list.response.get(pos).question.size();i++){
                JSONObject msgPayloadObject = new JSONObject();
                msgPayloadObject.put("nid", list.response.get(pos).question.get(i).nid);
                jsonArray1 =new JSONArray();
                jsonArray1.put(list.response.get(pos).question.get(i).selectedValue);
                msgPayloadObject.put("options",jsonArray1);
                jsonArray.put(msgPayloadObject);
            }
            msgObject.put("question",jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

       String m= msgObject.toString();

      String message="{\"nid\": 1883992,\"question\": [{\"nid\": 1883993,\"options\": [1]},{\"nid\": 1883996,\"options\": [2]},{\"nid\": 1883997,\"options\": [0]},{\"nid\": 1884000,\"options\": [3]},{\"nid\": 1884003,\"options\": [1]},{\"nid\": 1884006,\"options\": [0]},{\"nid\": 1884011,\"options\": [1]},{\"nid\": 1884012,\"options\": [2]},{\"nid\": 1884013,\"options\": [0]},{\"nid\": 1884017,\"options\": [3]}]}";
      Gson gson = new Gson();
      JsonObject jsonObject= gson.fromJson(m, JsonElement.class).getAsJsonObject();


      System.out.println("-----message----->>>>m" + m);
      System.out.println("-----message----->>>>n" + jsonObject.toString());

        QuizManager.getInstance().getConfigPost("https://feed.news.example/site/quiz",
                new com.android.volley.Response.Listener<PollResultPojo>() {
                    @Override
                    public void onResponse(PollResultPojo customResponse) {

                        // Only a true status produces a message; a false status shows nothing.
                        if (customResponse.status) {
                            Toast.makeText(context, customResponse.message,
                                    Toast.LENGTH_SHORT).show();
                        }

                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }, Request.Priority.NORMAL, jsonObject);
    }

}
