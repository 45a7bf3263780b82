/*
 * Shows one text view that follows the message value held in SendViewModel: onCreateView gets the
 * view model, inflates the layout and subscribes the text view to message changes.
 */
package com.jalbenia.hindinews.ui.send;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.ui.send.SendViewModel;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.jalbenia.hindinews.R;

public class SendFragment extends Fragment {

    public SendViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // obtains the view model for this screen
        viewModel =
                new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(SendViewModel.class);
        View root = inflater.inflate(R.layout.fragment_send, container, false);
        // Declared final so the anonymous observer below can capture it.
        final TextView textView = root.findViewById(R.id.text_send);
        // shows every new message text in the view
        viewModel.message.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                // The cast assumes message only ever emits Strings; any other value type throws
                // ClassCastException here.
                String s = (String) value;
                textView.setText(s);
            }
        });
        return root;
    }
}
