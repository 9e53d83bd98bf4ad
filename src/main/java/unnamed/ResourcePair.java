/*
 * Pairs an OffsetBinder with an AdServerResponse in two final fields, with no other behaviour.
 */
package unnamed;

public final class ResourcePair {
    public final OffsetBinder first;
    public final AdServerResponse second;

    public ResourcePair(OffsetBinder offsetBinder, AdServerResponse response) {
        this.first = offsetBinder;
        this.second = response;
    }
}
