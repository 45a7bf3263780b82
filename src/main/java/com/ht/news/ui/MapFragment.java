/*
 * Loads the url from its arguments into a JavaScript-enabled WebView, but loads only that first
 * page itself. Each link tapped afterwards is offered to the host activity through
 * webViewUrlListener. When the host does not implement that interface, the WebView follows the
 * link in place.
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
 * A web-based section (for example a map) shown inside the old screens. A link tapped in it is
 * handed to the host activity, which opens it on a page of its own.
 */
public class MapFragment extends Fragment {

    /**
     * The host activity implements this; it is looked up through getActivity at each link rather
     * than stored.
     */
    public interface webViewUrlListener {
        void openWebViewUrl(String url);
    }

    public static MapFragment getInstance(String url) {
        MapFragment fragment = new MapFragment();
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
        webView.setWebViewClient(new WebViewClient() {
            // Only the String overload is overridden; WebViewClient's request-based overload calls
            // this one by default, so it also runs on newer platforms.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // getActivity is null after detach, and instanceof on null is false, so a late
                // link falls through to normal loading.
                if (getActivity() instanceof webViewUrlListener) {
                    ((webViewUrlListener) getActivity()).openWebViewUrl(url);
                    // Returning true stops this WebView from loading the url, so the section's
                    // page stays as it was.
                    return true;
                }
                return false;
            }
        });
        // With no arguments or no url nothing is loaded.
        String url = getArguments() != null ? getArguments().getString("url") : null;
        if (url != null) {
            webView.loadUrl(url);
        }
        return view;
    }
}
