/*
 * Builder that adds or removes string-keyed EntryValue entries in a wrapped EntryStore, calling
 * copyOnWrite and then writing through EntryStore.mutableEntries.
 */
package unnamed;

public final class EntryMapBuilder extends BaseRequestHandler implements ProtoMessageLike {
    public final void putEntry(String str, EntryValue entryValue) {
        // getClass throws NullPointerException for a null key or value before anything is copied
        // or written.
        str.getClass();
        entryValue.getClass();
        copyOnWrite();
        EntryStore.mutableEntries((EntryStore) this.instance).put(str, entryValue);
    }

    public final void removeEntry(String str) {
        str.getClass();
        copyOnWrite();
        EntryStore.mutableEntries((EntryStore) this.instance).remove(str);
    }

    public EntryMapBuilder(ProtoMessage protoMessage) {
        super(protoMessage);
    }
}
