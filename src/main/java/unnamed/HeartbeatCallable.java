/*
 * Runs one of two heartbeat jobs chosen by type. Type 0 drains the recorded entries into a gzipped
 * Base64 JSON payload; any other value records a heartbeat for the current time. Both jobs hold
 * the store's lock, so a recording cannot slip in between collecting and clearing the entries.
 */
package unnamed;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatCallable implements Callable {
    public final int type;
    public final HeartbeatStore store;

    public HeartbeatCallable(HeartbeatStore heartbeatStore, int i) {
        this.type = i;
        this.store = heartbeatStore;
    }

    // Encodes the collected heartbeats as gzipped, URL-safe Base64 JSON.
    private final Object buildHeartbeatPayload() throws IOException, JSONException {
        synchronized (this.store) {
            HeartbeatController controller = (HeartbeatController) this.store.controllerRef.get();
            // Entries are cleared right after they are collected, so each heartbeat goes into only
            // one payload.
            ArrayList list = controller.collectEntries();
            controller.clearEntries();
            JSONArray array = new JSONArray();
            for (int i = 0; i < list.size(); i++) {
                HeartbeatEntry entry = (HeartbeatEntry) list.get(i);
                JSONObject object = new JSONObject();
                object.put("agent", entry.agent);
                object.put("dates", new JSONArray(entry.dates));
                array.put(object);
            }
            JSONObject object = new JSONObject();
            object.put("heartbeats", array);
            object.put("version", "2");
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // The streams nest as gzip into Base64 into the byte buffer. Closing runs in reverse
            // order, so gzip writes its trailer before Base64 flushes its last bytes, and only
            // after that is the buffer read.
            try (Base64OutputStream base64Stream = new Base64OutputStream(stream, 11);
                 OutputStream gzipStream = new GZIPOutputStream(base64Stream)) {
                gzipStream.write(object.toString().getBytes("UTF-8"));
            }
            return stream.toString("UTF-8");
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException, JSONException {
        switch (this.type) {
            case 0:
                return buildHeartbeatPayload();
            default:
                synchronized (this.store) {
                    HeartbeatController controller = (HeartbeatController) this.store.controllerRef.get();
                    long currentTimeMillis = System.currentTimeMillis();
                    HeartbeatContext context = (HeartbeatContext) this.store.contextRef.get();
                    VersionRegistry registry = context.registry;
                    boolean empty = registry.getVersions().isEmpty();
                    String agent = context.baseAgent;
                    // When the registry lists any versions, the agent string gets a space and the
                    // formatted versions appended. Otherwise only the base agent is recorded.
                    controller.record(currentTimeMillis, !empty ? agent + " " + HeartbeatContext.formatVersions(registry.getVersions()) : agent);
                    return null;
                }
        }
    }
}
