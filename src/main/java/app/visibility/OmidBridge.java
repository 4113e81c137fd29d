/*
 * Builds calls into a page-side omidBridge JavaScript object and runs them on the thread that owns
 * the WebView. internalCallBridge formats a guarded call expression and either evaluates it at
 * once or posts a JavascriptTask, which later calls evaluateScript. evaluateScript tries
 * evaluateJavascript first and falls back to a javascript: URL.
 */
package app.visibility;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

public final class OmidBridge {

    public static final OmidBridge instance = new OmidBridge();

    /**
     * Example: methodName "setState" with args "foregrounded" and "abc" yields
     * if(window.omidBridge!==undefined){omidBridge.setState("foregrounded","abc")}, so pages
     * without the bridge skip the call. A null webView does nothing.
     */
    public final void internalCallBridge(WebView webView, String methodName, Object... args) {
        if (webView != null) {
            StringBuilder builder = new StringBuilder(128);
            builder.append("if(window.omidBridge!==undefined){omidBridge.");
            builder.append(methodName);
            builder.append("(");
            if (args.length > 0) {
                for (Object adapter : args) {
                    if (adapter == null) {
                        builder.append("null");
                    } else if (adapter instanceof String) {
                        String adSessionId = adapter.toString();
                        // Strings starting with { are inserted unquoted as object literals and
                        // other strings are quoted. Null becomes the literal null, and any other
                        // object is appended in its toString form.
                        if (!adSessionId.startsWith("{")) {
                            builder.append('\"');
                            builder.append(adSessionId);
                            builder.append('\"');
                        } else {
                            builder.append(adSessionId);
                        }
                    } else {
                        builder.append(adapter);
                    }
                    builder.append(",");
                }
                // Removes the comma left after the last argument. This is skipped when there are
                // no args, so an empty () call stays intact.
                builder.setLength(builder.length() - 1);
            }
            builder.append(")}");
            String scriptAddOn = builder.toString();
            Handler handler = webView.getHandler();
            // A WebView with no handler falls back to the main looper. The script runs inline only
            // when the caller is already on that looper's thread; otherwise it is posted.
            Handler handler2 = handler == null ? new Handler(Looper.getMainLooper()) : handler;
            if (Looper.myLooper() == handler2.getLooper()) {
                evaluateScript(webView, scriptAddOn);
            } else {
                handler2.post(new JavascriptTask(this, webView, scriptAddOn, 0));
            }
        }
    }

    public static void evaluateScript(WebView webView, String script) {
        // Null or empty scripts are ignored. An IllegalStateException from evaluateJavascript
        // triggers the javascript: URL fallback, and any exception from either path is caught and
        // dropped, so callers never see a failure.
        if (webView != null && !TextUtils.isEmpty(script)) {
            try {
                try {
                    webView.evaluateJavascript(script, null);
                } catch (IllegalStateException e) {
                    webView.loadUrl("javascript: " + script);
                }
            } catch (Exception e2) {
                e2.getMessage();
            }
        }
    }
}
