/*
 * Concrete constant that passes name, ordinal and value to TypedConstantBase.
 */
package unnamed;

public final class TypedConstant extends TypedConstantBase {
    public TypedConstant(String name, int ordinal, int value) {
        super(name, ordinal, value);
    }
}
