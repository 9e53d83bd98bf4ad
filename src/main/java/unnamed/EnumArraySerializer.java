/*
 * Stands in for an enum array when serialized, keeping only the array's element class. On
 * deserialization readResolve builds an EnumValues from that enum's constants, in declaration
 * order, instead of restoring this object.
 */
package unnamed;

import java.io.Serializable;

public final class EnumArraySerializer implements Serializable {

    private static final long serialVersionUID = 0;

    public final Class elementType;

    public EnumArraySerializer(Enum[] enumArr) {
        Class<?> componentType = enumArr.getClass().getComponentType();
        componentType.getClass();
        this.elementType = componentType;
    }

    private final Object readResolve() {
        Object[] enumConstants = this.elementType.getEnumConstants();
        enumConstants.getClass();
        return new EnumValues((Enum[]) enumConstants);
    }
}
