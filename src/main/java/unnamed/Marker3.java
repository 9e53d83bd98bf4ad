/*
 * Two stateless sentinel instances, told apart only by reference identity.
 */
package unnamed;

public final class Marker3 {
    public static final Marker3 FIRST = new Marker3();
    public static final Marker3 SECOND = new Marker3();
}
