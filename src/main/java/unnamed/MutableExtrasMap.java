/*
 * Mutable ExtrasMap that starts as a copy of another map's entries. The int constructor ignores
 * its argument and copies EmptyExtrasMap.INSTANCE.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MutableExtrasMap extends ExtrasMap {

  public MutableExtrasMap(ExtrasMap source) {
    super();
    LinkedHashMap entries = source.entries;
    this.entries.putAll(entries);
  }

  public MutableExtrasMap(int marker) {
    this(EmptyExtrasMap.INSTANCE);
  }
}
