package unnamed;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The preferences that reads and writes fall back to when the app's default preferences can't be
 * had (no context yet, or the provider failed). They are kept in memory for the life of the process.
 */
public final class DefaultPreferences implements SharedPreferences {
    public static final SharedPreferences fallback = new DefaultPreferences();

    private final Map<String, Object> values = new HashMap<>();
    private final Set<OnSharedPreferenceChangeListener> listeners = new HashSet<>();

    private DefaultPreferences() {}

    @Override public synchronized Map<String, ?> getAll() { return new HashMap<>(values); }
    @Override public String getString(String key, String defValue) { return (String) get(key, defValue); }
    @SuppressWarnings("unchecked")
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return (Set<String>) get(key, defValues); }
    @Override public int getInt(String key, int defValue) { return (Integer) get(key, defValue); }
    @Override public long getLong(String key, long defValue) { return (Long) get(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return (Float) get(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return (Boolean) get(key, defValue); }
    @Override public synchronized boolean contains(String key) { return values.containsKey(key); }
    @Override public Editor edit() { return new MemoryEditor(); }
    @Override public synchronized void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { listeners.add(l); }
    @Override public synchronized void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { listeners.remove(l); }

    private synchronized Object get(String key, Object defValue) {
        return values.containsKey(key) ? values.get(key) : defValue;
    }

    /** Collects the changes and applies them together; a null value removes its key. */
    private final class MemoryEditor implements Editor {
        private final Map<String, Object> changes = new HashMap<>();
        private boolean clear;

        @Override public Editor putString(String key, String value) { changes.put(key, value); return this; }
        @Override public Editor putStringSet(String key, Set<String> values) { changes.put(key, values == null ? null : new HashSet<>(values)); return this; }
        @Override public Editor putInt(String key, int value) { changes.put(key, value); return this; }
        @Override public Editor putLong(String key, long value) { changes.put(key, value); return this; }
        @Override public Editor putFloat(String key, float value) { changes.put(key, value); return this; }
        @Override public Editor putBoolean(String key, boolean value) { changes.put(key, value); return this; }
        @Override public Editor remove(String key) { changes.put(key, null); return this; }
        @Override public Editor clear() { clear = true; return this; }
        @Override public boolean commit() { apply(); return true; }

        @Override public void apply() {
            Set<OnSharedPreferenceChangeListener> notify;
            synchronized (DefaultPreferences.this) {
                if (clear) values.clear();
                for (Map.Entry<String, Object> change : changes.entrySet()) {
                    if (change.getValue() == null) values.remove(change.getKey());
                    else values.put(change.getKey(), change.getValue());
                }
                notify = new HashSet<>(listeners);
            }
            for (String key : changes.keySet()) {
                for (OnSharedPreferenceChangeListener listener : notify) {
                    listener.onSharedPreferenceChanged(DefaultPreferences.this, key);
                }
            }
        }
    }
}
