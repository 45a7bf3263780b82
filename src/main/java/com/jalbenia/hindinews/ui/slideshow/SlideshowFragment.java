/*
 * Shows one text view whose content follows the message LiveData of a SlideshowViewModel.
 * onCreateView gets the view model, inflates fragment_slideshow, finds the text view and then
 * observes message, so each emitted string replaces the text.
 */
package com.jalbenia.hindinews.ui.slideshow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.ui.slideshow.SlideshowViewModel;

import com.jalbenia.hindinews.R;

public class SlideshowFragment extends Fragment {

    public SlideshowViewModel slideshowViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The view model comes from this fragment's own store, so it outlives configuration
        // changes of the fragment and is not shared with the host activity.
        slideshowViewModel =new ViewModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory()).get(SlideshowViewModel.class);


        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_slideshow, container, false);
        final TextView textView = root.findViewById(R.id.text_slideshow);
        // Every new value of message replaces the text. Updates are tied to the lifecycle owner
        // returned by getViewLifecycleOwner().
        slideshowViewModel.message.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
                textView.setText(s);
            }
        });
        return root;
    }
}
