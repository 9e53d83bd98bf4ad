/*
 * Stateless encoder, shared through instance, that writes an OptionalValue's model type and
 * downloaded flag into an ObjectEncoderContext. The model name field is always written as null.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class ModelInfoEncoder implements BiHandler
{
    public static final ModelInfoEncoder instance = new ModelInfoEncoder();
    public static final FieldDescriptor modelTypeKey;
    public static final FieldDescriptor isDownloadedKey;
    public static final FieldDescriptor modelNameKey;

    @Override
    public final void encode(final Object value, final Object context) throws IOException {
        final OptionalValue info = (OptionalValue)value;
        final ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext)context;
        objectEncoderContext.add(ModelInfoEncoder.modelTypeKey, info.modelType);
        objectEncoderContext.add(ModelInfoEncoder.isDownloadedKey, info.downloaded);
        objectEncoderContext.add(ModelInfoEncoder.modelNameKey, null);
    }

    static {
        // Each field descriptor carries an unmodifiable map from Registered to its field number, 1
        // to 3 in the order the fields are written.
        final HashMap map = ReflectUtils.mapOf(Registered.class, new IntWrapper(1));
        modelTypeKey = new FieldDescriptor("modelType", PreferenceWriter.unmodifiableCopy(map));
        final HashMap map2 = ReflectUtils.mapOf(Registered.class, new IntWrapper(2));
        isDownloadedKey = new FieldDescriptor("isDownloaded", PreferenceWriter.unmodifiableCopy(map2));
        final HashMap map3 = ReflectUtils.mapOf(Registered.class, new IntWrapper(3));
        modelNameKey = new FieldDescriptor("modelName", PreferenceWriter.unmodifiableCopy(map3));
    }
}
