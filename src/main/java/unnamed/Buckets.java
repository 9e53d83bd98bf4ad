/*
 * Holds two shared static instances, each created once when this class loads.
 */
package unnamed;

public abstract class Buckets {
    public static final NumberHolder numbers = new NumberHolder(9);
    public static final GamificationRemoteSource tagged = new GamificationRemoteSource(3);
}
