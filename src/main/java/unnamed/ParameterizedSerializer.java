/*
 * Serializer that also exposes serializers for its child elements and type parameters.
 */
package unnamed;

public interface ParameterizedSerializer extends tn3 {
    public abstract tn3[] childSerializers();

    public abstract tn3[] typeParametersSerializers();
}
