/*
 * Packs one precache progress snapshot into a string map and hands it to a ProgressBridge when
 * run. All values are captured at construction, so a run that happens later still reports the
 * numbers from that moment.
 */
package unnamed;

import java.util.HashMap;

public final class PrecacheProgressTask implements Runnable {
    public final String src;
    public final String cachedSrc;
    public final int bytesLoaded;
    public final int totalBytes;
    public final ProgressBridge bridge;


    public PrecacheProgressTask(ProgressBridge progressBridge,
                                String src, String cachedSrc,
                                int bytesLoaded, int bytesTotal) {
        this.src = src;
        this.cachedSrc = cachedSrc;
        this.bytesLoaded = bytesLoaded;
        this.totalBytes = bytesTotal;
        this.bridge = progressBridge;
    }


    @Override
    public final void run() {
        var map = new HashMap<String, String>();
        map.put("event", "precacheProgress");
        map.put("src", src);
        map.put("cachedSrc", cachedSrc);
        // Byte counts are sent as decimal strings; for example, 512 becomes "512".
        map.put("bytesLoaded", Integer.toString(this.bytesLoaded));
        map.put("totalBytes", Integer.toString(this.totalBytes));
        // This task always reports cacheReady as "0", whatever the byte counts are.
        map.put("cacheReady", "0");
        this.bridge.report(map);
    }
}
