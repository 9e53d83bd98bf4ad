package unnamed;

/**
 * Handler that rejects every call by throwing the exception built from its first argument.
 */
public final class ThrowingBiHandler implements BiHandler
{

    public static final ThrowingBiHandler INSTANCE = new ThrowingBiHandler();

    static
    {
        // When the class loads, registers a field descriptor for ProtoField that carries tag value
        // 1 and tag 2.
        Class<ProtoField> fieldType = ProtoField.class;
        FieldDescriptors.register(ReflectUtils.describe(ProtoField.class, FieldDescriptors.withTag(ReflectUtils.describe(fieldType, new TagValue(1)), 2)));
    }

    @Override
    public final void handle(Object a, Object b)
    {
        throw ReflectUtils.unsupportedValue(a);
    }

}
