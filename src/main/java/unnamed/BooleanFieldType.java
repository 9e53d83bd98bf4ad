/*
 * CBOR boolean item. Equality and hashing use the boolean value, and ordering compares wire types
 * first, then places false before true.
 */
package unnamed;

import java.util.Arrays;

public final class BooleanFieldType extends CborItem {

    //methods
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (obj == null ||  BooleanFieldType.class != obj.getClass())
            return  false;

        BooleanFieldType booleanFieldType = (BooleanFieldType)obj;

        return  value == booleanFieldType.value;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{CborItem.wireTypeFor((byte)-32) , value});
    }


    @Override
    public String toString() {
        return  Boolean.toString(this.value);
    }

    @Override
    public  int compareTo(Object other) {
        // Throws ClassCastException if other is not a CborItem.
        CborItem cborItem = (CborItem)other ;

        int otherType = cborItem.getWireType();

        int ownType = CborItem.wireTypeFor((byte)-32);

        // Items of different wire types are ordered by the difference of their type codes.
        if (ownType != otherType)
            return ownType - cborItem.getWireType();

        BooleanFieldType booleanFieldType = (BooleanFieldType)other;

        // Maps false to 20 and true to 21, so false compared with true gives 20 - 21 = -1, and
        // equal values give 0.
        return (true != value ? 20 : 21) - (true != booleanFieldType.value ? 20 : 21);
    }

    @Override
    public  int getWireType() {
        return CborItem.wireTypeFor((byte)-32);
    }

    //fields
    public final boolean value;

    //constructors
    public BooleanFieldType(boolean value) {
        this.value = value;
    }
}
