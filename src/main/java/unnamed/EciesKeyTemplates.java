/*
 * Builds ECIES key templates with HKDF and an AEAD for Tink keysets. createEciesTemplate nests KEM
 * parameters, DEM parameters and a point encoding into a config message, wraps that in a
 * key-format message, and serializes it as the value of a template that names the
 * EciesAeadHkdfPrivateKey type. The static initializer builds templates when the class loads and
 * stores the first in HKDF_TEMPLATE.
 */
package unnamed;

public abstract class EciesKeyTemplates {
    public static ProtoMessage12 createEciesTemplate(PointEncoding pointFormat, ProtoMessage12 protoMessage12, int i, byte[] bArr) {
        MessageBuilder formatBuilder = EciesFormatMessage.newBuilder();
        MessageBuilder kemBuilder = KemParams.newBuilder();
        // Each setter is preceded by copyOnWrite, so the builder's instance is made writable
        // before it is changed.
        kemBuilder.copyOnWrite();
        KemParams.setCurve((KemParams) kemBuilder.instance, CurveKind.NIST_P256);
        kemBuilder.copyOnWrite();
        KemParams.setHash((KemParams) kemBuilder.instance, DigestType.SHA256);
        // The full length of bArr is taken as the HKDF salt.
        ByteArrayChunk salt = ByteChunk.copyOf(bArr, 0, bArr.length);
        kemBuilder.copyOnWrite();
        KemParams.setSalt((KemParams) kemBuilder.instance, salt);
        KemParams kemParams = (KemParams) kemBuilder.build();
        MessageBuilder demBuilder = DemParams.newBuilder();
        demBuilder.copyOnWrite();
        DemParams.setTemplate((DemParams) demBuilder.instance, protoMessage12);
        DemParams demParams = (DemParams) demBuilder.build();
        MessageBuilder paramsBuilder = ProtoConfigMessage.newBuilder();
        paramsBuilder.copyOnWrite();
        ProtoConfigMessage.setConfig((ProtoConfigMessage) paramsBuilder.instance, kemParams);
        paramsBuilder.copyOnWrite();
        ProtoConfigMessage.setMetadata((ProtoConfigMessage) paramsBuilder.instance, demParams);
        paramsBuilder.copyOnWrite();
        // pointFormat decides how the public point is encoded; the static block passes both
        // UNCOMPRESSED and COMPRESSED.
        ProtoConfigMessage.setFormat((ProtoConfigMessage) paramsBuilder.instance, pointFormat);
        ProtoConfigMessage protoConfigMessage = (ProtoConfigMessage) paramsBuilder.build();
        formatBuilder.copyOnWrite();
        EciesFormatMessage.setParams((EciesFormatMessage) formatBuilder.instance, protoConfigMessage);
        SerializableMessage keyFormat = (EciesFormatMessage) formatBuilder.build();
        Builder templateBuilder = ProtoMessage12.newBuilder();
        RegistryEntry type = RegistryDefaults.entry;
        templateBuilder.setTypeUrl("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey");
        templateBuilder.setOutputPrefix(i);
        templateBuilder.setValue(keyFormat.toBytes());
        return (ProtoMessage12) templateBuilder.build();
    }

    static {
        byte[] bArr = new byte[0];
        ProtoMessage12 demTemplate = DemTemplates.defaultTemplate;
        PointEncoding pointEncoding = PointEncoding.UNCOMPRESSED;
        // HKDF_TEMPLATE uses uncompressed points, the default DEM template and an empty salt.
        HKDF_TEMPLATE = createEciesTemplate(pointEncoding, demTemplate, 2, bArr);
        createEciesTemplate(PointEncoding.COMPRESSED, demTemplate, 4, bArr);
        createEciesTemplate(pointEncoding, DemTemplates.alternateTemplate, 2, bArr);
    }

    public static final ProtoMessage12 HKDF_TEMPLATE;
}
