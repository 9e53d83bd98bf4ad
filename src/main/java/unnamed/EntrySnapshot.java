/*
 * Builds a one-time list of status records from a StatusSource and an EntryStore, then serves that
 * list as a JSON array. If the source has loaded, toJson fills the list on first use. If it has
 * not, toJson registers a callback on the source's load task and returns an empty array. Every
 * access to entries and populated in these methods happens under lock, and fillEntries does
 * nothing once populated is set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Lazily collects status entries from the source and serializes them as JSON ({@link #toJson()}).
 */
public final class EntrySnapshot {
    public final StatusSource host;
    public final EntryStore entryStore;
    public final ArrayList<StatusRecord> entries = new ArrayList();
    public boolean populated;
    public final Object lock = new Object();

    public EntrySnapshot(StatusSource host, EntryStore entryStore) {
        this.host = host;
        this.entryStore = entryStore;
    }

    /**
     * Turns each StatusItem into a StatusRecord, adding raw text, a compact flag and formatted
     * text looked up by name in the store. Setting populated at the end, under the same lock,
     * makes this run at most once.
     */
    public final void fillEntries(List<StatusItem> items) {
        synchronized (lock) {
            if (populated) {
                return;
            }
            for (StatusItem c : items) {
                // Raw text stays empty when its flag is off, when the store has no entry for the
                // name, or when the entry has no raw value.
                String rawText = "";
                if ((Boolean) FlagsRegistry.instance.reader.read(FlagKeys.RAW_VALUE_ENABLED)) {
                    StoreEntry entry = entryStore.find(c.name);
                    if (entry != null) {
                        TextValue value = entry.rawValue;
                        if (value != null) {
                            rawText = value.toString();
                        }
                    }
                }
                // compact is true only when its flag is on and the matching store entry is marked
                // compact.
                boolean compact = false;
                if ((Boolean) FlagsRegistry.instance.reader.read(FlagKeys.COMPACT_ENABLED)) {
                    StoreEntry entry = entryStore.find(c.name);
                    if (entry != null && entry.compact) {
                        compact = true;
                    }
                }
                String formattedText = "";
                // Formatted text is looked up whatever the flags say, and the item's ready flag is
                // stored as 1 or 0.
                StoreEntry entry = entryStore.find(c.name);
                if (entry != null) {
                    TextValue value = entry.formattedValue;
                    if (value != null) {
                        formattedText = value.toString();
                    }
                }
                entries.add(new StatusRecord(
                        c.name,
                        rawText,
                        formattedText,
                        c.ready ? 1 : 0,
                        c.description,
                        c.latency,
                        compact));
            }
            populated = true;
        }
    }

    public final JSONArray toJson() throws JSONException {
        JSONArray o = new JSONArray();
        synchronized (lock) {
            if (!populated) {
                if (!host.loaded) {
                    // Not loaded yet: schedule the callback for when loading finishes and return an empty array.
                    SnapshotCallback callback = new SnapshotCallback(this, 0);
                    host.getClass();
                    TaskRunnable pending = new TaskRunnable(29, host, callback);
                    Executor executor = host.executor;
                    // The callback runs on the host's executor once loading finishes. This call
                    // still returns an empty array, so the caller sees no entries from it.
                    host.loadTask.future.addListener(pending, executor);
                    return o;
                }
                // The lock is reentrant, so calling fillEntries while already holding it does not
                // deadlock.
                fillEntries(host.statuses());
            }
            for (StatusRecord e : entries) {
                o.put(e.toJson());
            }
        }
        return o;
    }

}
