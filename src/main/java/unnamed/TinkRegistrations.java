/*
 * Groups the Tink HMAC registrations: two factories that turn key material into primitives, the
 * key type with its type URL, and default serializers. Static initializers run in textual order,
 * so the registry setup runs after the two factories are built and before the later fields.
 */
package unnamed;

public abstract class TinkRegistrations {

  public static final KeyManagerInfo primitiveSetFactory = new KeyManagerInfo(
      ResultHolder2.class, MacSetWrapper.class, PrimitiveConverters.wrapSet);

  public static final KeyManagerInfo hmacPrimitiveFactory = new KeyManagerInfo(
      ResultHolder2.class, HmacKeyData.class, KeyConverters.toHmacKey);

  static {
    CryptoRegistry.ensureRegistered();
  }

  public static final KeyTypeInfo hmacKeyTypeInfo = new KeyTypeInfo(
      2, HmacKeyData.class, "type.googleapis.com/google.crypto.tink.HmacKey");

  public static final ParametersSerializerHolder hmacKeyFormatInfo = ParametersSerializerHolder.DEFAULT;

  public static final KeySerializerHolder hmacKeyParams = KeySerializerHolder.DEFAULT;

  public static final int hmacVersion = 2;
}
