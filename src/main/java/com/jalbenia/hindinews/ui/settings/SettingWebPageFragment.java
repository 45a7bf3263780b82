/*
 * Shows a web page inside a WebView with JavaScript on; the page address arrives in the fragment
 * arguments under "web_url". onCreateView inflates the data-binding layout, hides the host
 * HomeActivity's home toolbar and shows its detail toolbar. onActivityCreated then reads the URL
 * and loads it, which relies on binding already being set by onCreateView. WebPageClient keeps
 * followed links inside the same WebView, showing the progress bar for each one and hiding it when
 * a page finishes.
 */
package com.jalbenia.hindinews.ui.settings;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.databinding.WebPageBinding;
import app.util.AppConstants;

import androidx.databinding.DataBindingUtil;

import com.jalbenia.hindinews.R;
import com.jalbenia.hindinews.ui.home.HomeActivity;

public class SettingWebPageFragment extends Fragment implements AppConstants {

    public WebPageBinding binding;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = this.getArguments();
        // With no arguments, or a null or empty URL, nothing is loaded and the WebView stays
        // blank.
        if (arguments != null && !TextUtils.isEmpty(arguments.getString("web_url"))) {
            String webUrl = arguments.getString("web_url");
            binding.webView.getSettings().setJavaScriptEnabled(true);
            binding.webView.setWebViewClient(new WebPageClient());
            binding.webView.loadUrl(webUrl);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = (WebPageBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_setting_web_page, container, false);
        View view = binding.getRoot();
        ((HomeActivity) getActivity()).homeToolbar.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).detailToolbar.setVisibility(View.VISIBLE);
        // Makes this fragment take part in building the activity's options menu.
        setHasOptionsMenu(true);
        return view;
    }


    public class WebPageClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the progress bar once any page, the first one included, has finished loading.
            binding.progressBar.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Shown again for every link the user follows, and hidden by onPageFinished.
            binding.progressBar.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            // Returning true tells the WebView the app has handled the URL itself, since it was
            // loaded into the same view on the line above.
            return true;
        }
    }

}
