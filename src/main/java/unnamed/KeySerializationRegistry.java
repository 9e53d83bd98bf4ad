/*
 * Looks up key serializers by the key's runtime class and key parsers by the key type string, and
 * throws GeneralSecurityException when no entry matches. The four maps are copied from the builder
 * at construction, so later builder changes do not affect this registry.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class KeySerializationRegistry implements KeyCodec {
    public final HashMap keySerializers;
    public final HashMap keyParsers;
    public final HashMap primitiveSerializers;
    public final HashMap primitiveParsers;

    public KeySerializationRegistry(RegistryBuilder builder) {
        this.keySerializers = new HashMap<>((HashMap) builder.keySerializers);
        this.keyParsers = new HashMap<>((HashMap) builder.keyParsers);
        this.primitiveSerializers = new HashMap<>((HashMap) builder.primitiveSerializers);
        this.primitiveParsers = new HashMap<>((HashMap) builder.primitiveParsers);
    }

    @Override // unnamed.KeyCodec
    public final ContextHolder serializeKey(KeyObject keyObject) throws GeneralSecurityException {
        Class<?> cls = keyObject.getClass();
        HashMap map = this.keySerializers;
        // Matching is on the exact class, so a subclass of a registered key class finds no
        // serializer.
        if (map.containsKey(cls)) {
            return ((SerializerEntry) map.get(keyObject.getClass())).serializer.serialize(keyObject);
        }
        throw new GeneralSecurityException(StringFormatter.concat("No Key serializer for ", String.valueOf(keyObject.getClass()), " available"));
    }

    @Override // unnamed.KeyCodec
    public final KeyObject parseKey(ContextHolder contextHolder) throws GeneralSecurityException {
        String keyType = (String) contextHolder.keyType;
        HashMap map = this.keyParsers;
        // A null keyType is looked up like any other key, since HashMap permits a null key.
        if (!map.containsKey(keyType)) {
            throw new GeneralSecurityException(StringFormatter.concat("No Key Parser for requested key type ", keyType, " available"));
        }
        return ((KeyParserEntry) map.get(keyType)).parser.parse(contextHolder);
    }
}
