/*
 * WebView download listener whose shared INSTANCE ignores every download request, so starting a
 * download does nothing.
 */
package unnamed;

import android.webkit.DownloadListener;

public final class NoOpDownloadListener implements DownloadListener {

    public static final NoOpDownloadListener INSTANCE = new NoOpDownloadListener();

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition,
                                      String mimetype, long contentLength) {
    }
}
