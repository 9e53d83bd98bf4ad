/*
 * Resolves a pa3 signal with a FeatureSettingsResult into a bk7; DEFAULT is a shared u45 instance.
 */
package unnamed;

public interface Resolver4 {

    public static u45 DEFAULT = new u45();

	bk7 resolve(pa3 signal, FeatureSettingsResult recommendationEntityWrapper);
}
