/*
 * Fragment with a single WebView that loads the url passed in its arguments, with JavaScript on
 * and tapped links kept inside the view.
 */
package com.ht.news.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.ht.news.R;

/**
 * Shows a web page (the e-paper, or the page of a "Web View" push) inside the old home screen.
 */
public class EpaperWebViewFragment extends Fragment {

    /**
     * The url travels in the arguments bundle rather than a field, so it survives the system
     * recreating the fragment.
     */
    public static EpaperWebViewFragment getInstance(String url) {
        EpaperWebViewFragment fragment = new EpaperWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_view_layout, container, false);
        WebView webView = (WebView) view.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps tapped links loading in this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        // With no arguments or no url the page stays empty instead of failing.
        String url = getArguments() != null ? getArguments().getString("url") : null;
        if (url != null) {
            webView.loadUrl(url);
        }
        return view;
    }
}
