/*
 * Single-method callback that receives a non-null WebView when a page finishes.
 */
package app.webview;

import android.webkit.WebView;

import org.jetbrains.annotations.NotNull;

public interface PageFinishedListener {
    void onPageFinished(@NotNull WebView webView);
}
