/*
 * Two shared ComponentHelper instances, each constructed with 14.
 */
package unnamed;

public abstract class ObjectPools {
   public static final ComponentHelper messagePool = new ComponentHelper(14);
   public static final ComponentHelper sparePool = new ComponentHelper(14);
}
