/*
 * Keeps callbacks and entries per AttributeKey in insertion-ordered maps. register chains a new
 * callback onto any callback already stored under the item's key by wrapping both in a
 * CallbackWrapper, and it adds an entry for a key only the first time that key is registered.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SubscriptionRegistry {

    public final LinkedHashMap entries = new LinkedHashMap<>();

    public final LinkedHashMap callbacks = new LinkedHashMap<>();

    public final LinkedHashMap pending = new LinkedHashMap<>();

    public boolean enabled = true;

    public boolean active = true;

    public SubscriptionRegistry() {
        int i = Defaults3.DEFAULT;
    }

    public final void register(KeyedItem item, UnaryFunction callback) {
        AttributeKey attrKey = item.getKey();
        LinkedHashMap map = callbacks;
        // previous is null the first time a key is registered, and the wrapper is built with it
        // regardless.
        UnaryFunction previous = (UnaryFunction) map.get(attrKey);
        map.put(item.getKey(), new CallbackWrapper(previous, callback, 0));
        AttributeKey entryKey = item.getKey();
        Map table = entries;
        // A key that is already present keeps its first entry, so registering it again only
        // extends the callback chain.
        if (table.containsKey(entryKey)) {
            return;
        }
        table.put(item.getKey(), new FontFallback(item, 15));
    }
}
