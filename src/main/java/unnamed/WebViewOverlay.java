/*
 * A SessionPublisher that hosts a JavaScript-enabled WebView with content and file access turned
 * off. setUp builds and attaches the view and records the start time when there are no options.
 * dismiss then schedules OverlayCleanup so that cleanup waits at least 2 seconds and, when
 * possible, until 4 seconds after start. handleRequest completes with an empty JSON payload when
 * the request has no parameters.
 */
package unnamed;

import android.os.Handler;
import android.webkit.WebView;

import j$.util.DesugarCollections;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public final class WebViewOverlay extends SessionPublisher {
    public final Map options;
    /**
     * Stays null unless setUp ran with an empty option map; dismiss then assumes the full 4
     * seconds have already passed.
     */
    public Long startTimeNanos;
    public WebView webView;

    public WebViewOverlay(String name, Map options) {
        super(name);
        this.startTimeNanos = null;
        this.options = options;
    }

    @Override
    public final void setUp() {
        this.webView = new WebView(ContextHolder.instance.context);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setAllowContentAccess(false);
        this.webView.getSettings().setAllowFileAccess(false);
        this.webView.setWebViewClient(new OverlayWebViewClient(this, 0));
        WebView webView = this.webView;
        this.webViewReference = new WebViewReference(webView);
        DispatcherHolder.attachWebView(this.webView, null);
        // Only an empty option map records the start time; otherwise the first entry goes to the validator.
        Iterator it = this.options.keySet().iterator();
        if (!it.hasNext()) {
            this.startTimeNanos = Long.valueOf(System.nanoTime());
            return;
        }
        this.options.get((String) it.next()).getClass();
        EntryValidator.validate();
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // Examples: started 1500 ms ago gives a delay of max(2500, 2000), which is 2500 ms.
        // Started 3000 ms ago gives max(1000, 2000), which is 2000 ms. With no start time, the
        // delay is 2000 ms. new Handler() uses the calling thread's Looper, so dismiss must run on
        // a looper thread.
        long elapsedMillis = this.startTimeNanos == null ? 4000L : (System.nanoTime() - this.startTimeNanos.longValue()) / 1000000;
        new Handler().postDelayed(new OverlayCleanup(this), Math.max(4000 - elapsedMillis, 2000L));
        // The reference is cleared only after the cleanup is scheduled; OverlayCleanup receives
        // this overlay itself.
        this.webView = null;
    }

    @Override
    public final void handleRequest(Session session, NavigationCallback navigationCallback) {
        JSONObject payload = new JSONObject();
        Map unmodifiableMap = DesugarCollections.unmodifiableMap((HashMap) navigationCallback.parameters);
        // Only an empty parameter map completes the request; otherwise the first entry goes to the validator.
        Iterator it = unmodifiableMap.keySet().iterator();
        if (!it.hasNext()) {
            completeRequest(session, navigationCallback, payload);
            return;
        }
        unmodifiableMap.get((String) it.next()).getClass();
        EntryValidator.validate();
    }
}
