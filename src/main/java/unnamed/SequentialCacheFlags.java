/*
 * Declares one KeyGenParams built from -1 and a sequential-cache delay key.
 */
package unnamed;

public abstract class SequentialCacheFlags {

    public static final KeyGenParams SEQUENTIAL_CACHE_DELAY_TO_LOAD_SECONDS = KeyGenParams.create(-1L, "gads:sequential_cache_delay_to_load_seconds");
}
