/*
 * Mutable map built from a PersistentMap by copying its root and count and starting a new
 * PathUtils ownership value. ensureCurrent returns an immutable map matching the current contents.
 * The overrides accept any Object and return false, null or the default for keys or values of the
 * wrong type instead of casting.
 */
package unnamed;

import j$.util.Map$_CC;

public final class TypeMap extends ForwardingMap<StateHolderBase, TypeValue> {
    public PersistentMap current;

    public TypeMap(PersistentMap pm) {
        this.ownership = new PathUtils(8);
        this.root = pm.root;
        this.count = pm.count;
        this.current = pm;
    }

    /**
     * If root still matches the last snapshot, that same instance is returned. Otherwise a new
     * PersistentMap is built from root and count, and the ownership value is replaced.
     */
    public final PersistentMap ensureCurrent() {
        if (this.root != this.current.root) {
            this.ownership = new PathUtils(8);
            this.current = new PersistentMap(this.root, this.count);
        }
        return this.current;
    }

    @Override public final boolean containsKey(Object obj) {
        if (!(obj instanceof StateHolderBase)) {
            return false;
        }
        return super.containsKey((StateHolderBase) obj);
    }

    @Override public final boolean containsValue(Object obj) {
        if (!(obj instanceof TypeValue)) {
            return false;
        }
        return super.containsValue((TypeValue) obj);
    }

    @Override public final Object get(Object obj) {
        if (!(obj instanceof StateHolderBase)) {
            return null;
        }
        StateHolderBase stateHolderBase = (StateHolderBase) obj;
        return (TypeValue) super.get(stateHolderBase);
    }

    @Override public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof StateHolderBase)) {
            Object obj = defaultValue;
            return obj;
        }
        Object typeDefault = defaultValue;
        // Uses the default Map behaviour: the stored value is returned when get finds one or
        // containsKey holds; otherwise the default is returned.
        return Map$_CC.$default$getOrDefault(this, (StateHolderBase) key, (TypeValue) typeDefault);
    }

    @Override public final Object remove(Object obj) {
        if (!(obj instanceof StateHolderBase)) {
            return null;
        }
        StateHolderBase stateHolderBase = (StateHolderBase) obj;
        return (TypeValue) super.remove(stateHolderBase);
    }
}
