/*
 * Shows a push-message alert as a title-less dialog whose text comes from the message that
 * Utils.getGCMMessage reads out of the fragment arguments. Views are inflated and wired in
 * onCreateView, and the text is filled in later in onActivityCreated, once both the views and the
 * arguments are available. OK dismisses the dialog and opens HomeActivity with the same arguments;
 * Share only dismisses it.
 */
package com.ht.news.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ht.news.R;
import com.ht.news.dto.GCMMessage;
import com.ht.news.utils.Utils;

public class NotificationDialogFragment extends DialogFragment implements View.OnClickListener {

    private TextView mMessageTV;
    private Button mOkBtn, mShareBtn;
    private GCMMessage mGCGcmMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the dialog's title bar, and a theme of 0 keeps the default dialog
        // theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_dialog, container,
                false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        mMessageTV = (TextView) view.findViewById(R.id.pn_message);
        mOkBtn = (Button) view.findViewById(R.id.btn_ok);
        mOkBtn.setOnClickListener(this);
        mShareBtn = (Button) view.findViewById(R.id.btn_share);
        mShareBtn.setOnClickListener(this);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mGCGcmMessage = Utils.getGCMMessage(getArguments());
        // A null message leaves the text view with whatever text the layout gives it.
        if(mGCGcmMessage!=null) {
            mMessageTV.setText(mGCGcmMessage.alert);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_ok:
                dismissDialogue();
                // The arguments bundle is copied into the intent, so HomeActivity receives the
                // same keys the caller put in when showing this dialog.
                Intent targetIntent = new Intent(getActivity(), HomeActivity.class);
                targetIntent.putExtras(getArguments());
                startActivity(targetIntent);
                break;

            case R.id.btn_share:
                dismissDialogue();
                break;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // FragmentManager throws IllegalStateException when a fragment is shown after its host has
        // saved its state. Here the exception is only logged, and the dialog is simply not shown.
        try{
            super.show(manager, tag);
        }catch (IllegalStateException exception){
            exception.printStackTrace();
        }
    }

    private void dismissDialogue(){
        // Dismissal is allowed even after state has been saved, so neither button throws for that
        // reason. The dismissal may be lost if the activity is later restored.
        dismissAllowingStateLoss();
    }
}
