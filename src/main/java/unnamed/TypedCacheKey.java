/*
 * Immutable pairing of a CacheEntry with an int index, plus a shared SizedPool created with 4.
 */
package unnamed;

public final class TypedCacheKey {
  public static final SizedPool SIZED_POOL = new SizedPool(4);

  public final CacheEntry key;
  public final int index;

  public TypedCacheKey(CacheEntry key, int index) {
    this.key = key;
    this.index = index;
  }
}
