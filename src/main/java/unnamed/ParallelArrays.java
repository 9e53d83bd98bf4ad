/*
 * Stores int, float, String and boolean entries as key arrays with matching value arrays, one pair
 * and one count per type. Each add appends at index size, and when the arrays are full it first
 * doubles both arrays of that pair, so capacities grow 1, 2, 4, 8. For example, the fifth addInt
 * grows the int arrays from 4 to 8. Duplicate keys are kept as separate entries, and nothing here
 * looks entries up or removes them.
 */
package unnamed;

import java.util.Arrays;

public final class ParallelArrays {
    public int[] intKeys = new int[1];  public int[] intValues = new int[1];
    public int intSize;
    public int[] floatKeys = new int[1];  public float[] floatValues = new float[1];
    public int floatSize;
    public int[] stringKeys = new int[1];  public String[] stringValues = new String[1];
    public int stringSize;
    public int[] boolKeys = new int[1];  public boolean[] boolValues = new boolean[1];
    public int boolSize;

    public final void addFloat(int key, float value) {
        if (floatSize >= floatKeys.length) {
            floatKeys = Arrays.copyOf(floatKeys, floatKeys.length * 2);
            floatValues = Arrays.copyOf(floatValues, floatValues.length * 2);
        }
        floatKeys[floatSize] = key;
        floatValues[floatSize++] = value;
    }

    public final void addInt(int key, int value) {
        if (intSize >= intKeys.length) {
            intKeys = Arrays.copyOf(intKeys, intKeys.length * 2);
            intValues = Arrays.copyOf(intValues, intValues.length * 2);
        }
        intKeys[intSize] = key;
        intValues[intSize++] = value;
    }

    public final void addString(int key, String value) {
        if (stringSize >= stringKeys.length) {
            stringKeys = Arrays.copyOf(stringKeys, stringKeys.length * 2);
            stringValues = Arrays.copyOf(stringValues, stringValues.length * 2);
        }
        stringKeys[stringSize] = key;
        stringValues[stringSize++] = value;
    }

    public final void addBoolean(int key, boolean value) {
        if (boolSize >= boolKeys.length) {
            boolKeys = Arrays.copyOf(boolKeys, boolKeys.length * 2);
            boolValues = Arrays.copyOf(boolValues, boolValues.length * 2);
        }
        boolKeys[boolSize] = key;
        boolValues[boolSize++] = value;
    }
}
