/*
 * Immutable hash-trie map exposed through the desugared java.util.Map interface. Lookups recognise
 * only MapKey keys and MapValue values. Default Map operations are delegated to the j$ Map
 * companion. putEntry never changes this map: it returns either this same instance or a new map
 * built from the updated root node.
 */
package unnamed;

import j$.util.Map;
import j$.util.Map$_CC;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class PersistentMap extends HashTrieMap implements MapMarker, CollectionMarker, Map {

    /**
     * Shared empty instance, built from the empty root node with size 0.
     */
    public static final PersistentMap EMPTY = new PersistentMap(MapNode.EMPTY, 0);

    public PersistentMap(MapNode node, int size) {
        super(node, size);
    }

    @Override
    public Object compute(Object key, BiFunction function) {
        return Map$_CC.$default$compute(this, key, function);
    }

    @Override
    public Object computeIfAbsent(Object key, Function function) {
        return Map$_CC.$default$computeIfAbsent(this, key, function);
    }

    @Override
    public Object computeIfPresent(Object key, BiFunction function) {
        return Map$_CC.$default$computeIfPresent(this, key, function);
    }

    @Override
    public final boolean containsKey(Object key) {
        // A key of any other type cannot be present, so the method answers false without walking
        // the trie.
        if (!(key instanceof MapKey)) return false;
        return super.containsKey((MapKey) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        // A value of any other type answers false in the same way.
        if (!(value instanceof MapValue)) return false;
        return super.containsValue((MapValue) value);
    }

    @Override
    public void forEach(BiConsumer consumer) {
        Map$_CC.$default$forEach(this, consumer);
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof MapKey)) return null;
        // A non-MapKey key returns null, just as an absent key would.
        return (MapValue) super.get((MapKey) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        // A non-MapKey key returns defaultValue unchanged; on the other path the default is cast
        // to MapValue, so any other type raises ClassCastException.
        if (!(key instanceof MapKey)) return defaultValue;
        return (MapValue) Map$_CC.$default$getOrDefault(this, (MapKey) key, (MapValue) defaultValue);
    }

    @Override
    public Object merge(Object key, Object value, BiFunction function) {
        return Map$_CC.$default$merge(this, key, value, function);
    }

    @Override
    public Object putIfAbsent(Object key, Object value) {
        return Map$_CC.$default$putIfAbsent(this, key, value);
    }

    @Override
    public boolean remove(Object key, Object value) {
        return Map$_CC.$default$remove(this, key, value);
    }

    @Override
    public Object replace(Object key, Object value) {
        return Map$_CC.$default$replace(this, key, value);
    }

    @Override
    public void replaceAll(BiFunction function) {
        Map$_CC.$default$replaceAll(this, function);
    }

    @Override
    public boolean replace(Object key, Object oldValue, Object newValue) {
        return Map$_CC.$default$replace(this, key, oldValue, newValue);
    }

    public final PersistentMap putEntry(MapKey key, MapValue value) {
        int keyHash = key.hashCode();
        // Insertion starts at depth 0 using the key's own hashCode.
        NodeUpdate update = root.put(key, keyHash, 0, value);
        if (update == null) {
            // A null update is treated as no change, and the same instance is returned.
            return this;
        }
        // The size is adjusted by update.sizeDelta; for example, a map of size 3 with a delta of 1
        // yields size 4.
        return new PersistentMap((MapNode) update.node, size + update.sizeDelta);
    }
}
