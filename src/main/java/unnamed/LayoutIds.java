/*
 * Single-element table holding one layout resource constant.
 */
package unnamed;

public abstract class LayoutIds {

    public static final int[] layoutIds = {2130968652};
}
