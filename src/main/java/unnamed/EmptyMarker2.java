/*
 * A MarkerBase subtype that declares no fields or methods of its own.
 */
package unnamed;

public final class EmptyMarker2 extends MarkerBase {
}
