/*
 * Registration runs once, from the static initializer, when the class is initialized. It builds a
 * one-entry map keyed by primitive class and then calls registerAll, which adds key managers, a
 * type manager, standard serializers and parsers, and a primitive constructor to global
 * registries. Unless FipsPolicy.onlyFips is true, it also registers a second type manager for
 * KeyProto, the extended serializers and parsers, and a legacy primitive constructor.
 */
package unnamed;

import j$.util.DesugarCollections;

import java.security.GeneralSecurityException;
import java.util.HashMap;

/**
 * Registers key managers, serializers and primitive constructors.
 */
public abstract class KeyManagerRegistry {
    static {
        KeyEntry[] entries = {new KeyEntry(8, CipherPrimitive.class)};
        HashMap map = new HashMap<>();
        KeyEntry entry = entries[0];
        boolean containsKey = map.containsKey(entry.primitiveClass);
        Class primitiveClass = entry.primitiveClass;
        if (!containsKey) {
            map.put(primitiveClass, entry);
            Class firstClass = entries[0].primitiveClass;
            DesugarCollections.unmodifiableMap(map);
            int fieldNumber = ConfigProto.CONFIG_NAME_FIELD_NUMBER;
            try {
                // registerAll may throw GeneralSecurityException without declaring it
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                registerAll();
            } catch (GeneralSecurityException e) {
                // Wrapping the failure in ExceptionInInitializerError makes class initialization
                // fail, and later uses of the class in the same class loader then get
                // NoClassDefFoundError.
                throw new ExceptionInInitializerError(e);
            }
        } else {
            ErrorHelpers.throwArgument(primitiveClass.getCanonicalName(),
                    "KeyTypeManager constructed with duplicate factories for primitive ");
        }
    }

    /**
     * The standard registrations always run first. The FIPS check placed after them only decides
     * whether the extended set is added as well.
     */
    public static void registerAll() {
        KeyRegistry.registerKeyManager(LegacyKeyManager.INSTANCE);
        KeyRegistry.registerKeyManager(PrimitiveSetKeyManager.INSTANCE);
        KeyRegistry.registerTypeManager(new TypeManager(), true);
        ParametersSerializer serializer = StandardKeySerialization.parametersSerializer;
        SerializationRegistry registry = SerializationRegistry.GLOBAL;
        registry.registerParametersSerializer(StandardKeySerialization.parametersSerializer);
        registry.registerParametersParser(StandardKeySerialization.parametersParser);
        registry.registerKeySerializer(StandardKeySerialization.keySerializer);
        registry.registerKeyParser(StandardKeySerialization.keyParser);
        PrimitiveRegistry primitiveRegistry = PrimitiveRegistry.GLOBAL;
        primitiveRegistry.registerPrimitiveConstructor(TypeManager.PRIMITIVE_CONSTRUCTOR);
        if (FipsPolicy.onlyFips()) {
            return;
        }
        Class<KeyProto> keyClass = KeyProto.class;
        // The second type manager is built for KeyProto from its own one-entry array for
        // CipherPrimitive.
        KeyEntry[] entries = {new KeyEntry(0, CipherPrimitive.class)};
        KeyRegistry.registerTypeManager(new TypeManager(keyClass, entries, 0), true);
        registry.registerParametersSerializer(ExtendedKeySerialization.parametersSerializer);
        registry.registerParametersParser(ExtendedKeySerialization.parametersParser);
        registry.registerKeySerializer(ExtendedKeySerialization.keySerializer);
        registry.registerKeyParser(ExtendedKeySerialization.keyParser);
        // The legacy primitive constructor is registered last, and only on the non-FIPS path.
        primitiveRegistry.registerPrimitiveConstructor(TypeManager.LEGACY_PRIMITIVE_CONSTRUCTOR);
    }
}
