/*
 * WebViewClient that loads every followed link in the same WebView, and returns true so the system
 * does not hand the link to another app.
 */
package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the match page's links inside the WebView instead of handing them to a browser.
 */
public final class MatchWebViewClient extends WebViewClient {
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        view.loadUrl(request.getUrl().toString());
        return true;
    }
}
