/*
 * Keeps the home WebView on its own page and hands every other link to CommonMethods.openUrl, in a
 * bundle holding TYPE 4 and the URL.
 */
package app.home.blocks;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.CommonMethods;

public class HomeWebViewClient extends WebViewClient {
    public final HomeBlockAdapter adapter;

    public HomeWebViewClient(HomeBlockAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // A navigation stays in place only when it equals webUrl, or webUrl with each www replaced
        // by m; returning true means the WebView never loads a link on its own.
        if (!url.equals(adapter.webUrl) && !url.equals(adapter.webUrl.replace("www", "m"))) {
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE", 4);
            bundle.putString("url", url);


            CommonMethods.openUrl(adapter.context, bundle);
        } else {
            view.loadUrl(url);
        }

        return true;
    }

}
