/*
 * Decodes values from a gi5 input by type tag: 0 is a double built from long bits, 1 a boolean, 2
 * a string, 3 an object whose entries end at tag 9, 8 a counted map, 10 a counted list and 11 a
 * Date. readValue recurses for nested values, and readMap and readString serve the map, object and
 * key cases.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public final class SerialValueReader extends Task4 {
    public long[] offsets;
    public long[] values;
    public long sequence;

    public SerialValueReader(Object data, int type) {
        super(data, type);
    }

    // Reads one value of the given type tag; unknown tags yield null
    public static Serializable readValue(int type, gi5 input) {
        switch (type) {
            case 0:
                return Double.longBitsToDouble(input.t());
            case 1:
                return input.z() == 1;
            case 2:
                return readString(input);
            case 8:
                return readMap(input);
            case 10:
                int count = input.D();
                // A negative count makes the ArrayList constructor throw IllegalArgumentException,
                // as it does the HashMap constructor in readMap.
                ArrayList list = new ArrayList<>(count);

                for (int i = 0; i < count; ++i) {
                    int nextType = input.z();
                    Serializable value = readValue(nextType, input);
                    // Null results, such as from unknown tags, are left out, so the list can hold
                    // fewer than count elements.
                    if (value != null) {
                        list.add(value);
                    }
                }

                return list;
            case 11:
                // The double is truncated to whole milliseconds since the epoch; input.N(2) then
                // runs before the Date is returned.
                Date date = new Date((long) Double.longBitsToDouble(input.t()));
                input.N(2);
                return date;
            case 3:
                HashMap map = new HashMap();

                // Entries run until a type tag of 9 marks the end of the object
                while (true) {
                    // The key is read before the type tag, so the terminating tag 9 also follows a
                    // key.
                    String key = readString(input);
                    int nextType = input.z();
                    if (nextType == 9) {
                        return map;
                    }

                    Serializable value = readValue(nextType, input);
                    if (value != null) {
                        map.put(key, value);
                    }
                }
            default:
                return null;
        }
    }

    public static HashMap readMap(gi5 input) {
        int count = input.D();
        HashMap map = new HashMap(count);

        for (int i = 0; i < count; ++i) {
            String key = readString(input);
            int type = input.z();
            Serializable value = readValue(type, input);
            if (value != null) {
                map.put(key, value);
            }
        }

        return map;
    }

    public static String readString(gi5 input) {
        int length = input.G();
        // The offset is taken before input.N(length) is called, and the string is then built from
        // input.a starting at that offset.
        int offset = input.b;
        input.N(length);
        return new String(input.a, offset, length);
    }
}
