/*
 * WebViewClient that sends each navigation the WebView reports through shouldOverrideUrlLoading
 * into a new CustomWebFragment instead of loading it in place.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlOpenWebViewClient extends WebViewClient {
    public final ProductDetailsFragment owner;

    public UrlOpenWebViewClient(ProductDetailsFragment productDetailsFragment) {
        this.owner = productDetailsFragment;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Uri url;
        // A null request or URL opens nothing.
        if (webResourceRequest != null && (url = webResourceRequest.getUrl()) != null) {
            CustomWebFragment customWebFragment = new CustomWebFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", url.toString());
            customWebFragment.setArguments(bundle);
            this.owner.openFragment(customWebFragment);
        }
        // Returning true tells the WebView the load was handled, so the current page stays,
        // including when nothing was opened.
        return true;
    }
}
