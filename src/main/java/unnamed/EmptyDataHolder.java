/*
 * Single shared instance of an empty BaseEmptyData subclass.
 */
package unnamed;

public final class EmptyDataHolder extends BaseEmptyData {
    public static final EmptyDataHolder INSTANCE = new EmptyDataHolder();
}
