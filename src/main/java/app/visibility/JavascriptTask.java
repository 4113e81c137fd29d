/*
 * Runnable that, once posted to a handler, hands a script to a WebView either through
 * OmidBridge.evaluateScript or by loading it as a URL.
 */
package app.visibility;

import android.webkit.WebView;

public final class JavascriptTask implements Runnable {
    // 0: evaluate through OmidBridge, 1: load as URL
    public final int mode;
    public final WebView webView;
    public final String script;

    public JavascriptTask(Object caller, WebView webView, String script, int mode) {
        this.mode = mode;
        this.webView = webView;
        this.script = script;
    }

    /**
     * Defaults to mode 1, so the script string goes straight to loadUrl.
     */
    public JavascriptTask(WebView webView, String script) {
        this.mode = 1;
        this.webView = webView;
        this.script = script;
    }

    @Override
    public final void run() {
        // Any mode other than 0 and 1 does nothing.
        switch (this.mode) {
            case 0:
                OmidBridge.evaluateScript(this.webView, this.script);
                return;
            case 1:
                this.webView.loadUrl(this.script);
                return;
        }
    }
}
