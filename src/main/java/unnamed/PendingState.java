/*
 * Mutable holder that groups mediation data, an ad request, its response and a millisecond
 * timestamp.
 */
package unnamed;

public final class PendingState {
    public MediationData mediation;
    public ResourcePair adRequest;
    public AdResponseData response;
    public long timestampMs;
}
