/*
 * Builds a ComponentHelper once at class load and exposes it as typeRegistry. Seven classes are
 * mapped to adapter singletons in one map, and each is removed from a second map. Both maps are
 * then passed along with IdentityFactory.INSTANCE and 12.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypeRegistry2 {

  public static final ComponentHelper typeRegistry;

  static {
    HashMap typeRegistryData = new HashMap<>();
    HashMap valueAdapters = new HashMap<>();

    // Each type is registered with its adapter and removed from the value adapters.
    typeRegistryData.put(TypeRegistry2.class, RootAdapter.INSTANCE);
    valueAdapters.remove(TypeRegistry2.class);
    typeRegistryData.put(ProtocolMarker.class, ProtocolMarkerAdapter.INSTANCE);
    valueAdapters.remove(ProtocolMarker.class);
    typeRegistryData.put(MutableLongHolder.class, MutableLongHolderAdapter.INSTANCE);
    valueAdapters.remove(MutableLongHolder.class);
    typeRegistryData.put(TypeKeyOne.class, TypeKeyOneAdapter.INSTANCE);
    valueAdapters.remove(TypeKeyOne.class);
    typeRegistryData.put(TypeKeyTwo.class, DroppedEventsEncoder.INSTANCE);
    valueAdapters.remove(TypeKeyTwo.class);
    typeRegistryData.put(TypeKeyThree.class, TypeKeyThreeAdapter.INSTANCE);
    valueAdapters.remove(TypeKeyThree.class);
    typeRegistryData.put(LongPair.class, LongPairAdapter.INSTANCE);
    valueAdapters.remove(LongPair.class);

    // Both maps are copied into new HashMaps, so the registry never shares the local maps built
    // above.
    ComponentHelper registry = new ComponentHelper(
            new HashMap(typeRegistryData),
            new HashMap(valueAdapters),
            IdentityFactory.INSTANCE,
            12);

    typeRegistry = registry;
  }
}
