/*
 * Pairs an owner with an initially empty concurrent map that threads can share without extra
 * locking.
 */
package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

public final class EntryCache
{
    public final EntryOwner owner;
    public final ConcurrentHashMap entries;
    
    public EntryCache(final EntryOwner owner) {
        this.entries = new ConcurrentHashMap();
        this.owner = owner;
    }
}
