/*
 * Single-method callback interface taking a Polyline2, so a lambda can implement it.
 */
package unnamed;

public interface PolylineClickListener {
    void onPolylineClick(Polyline2 polyline);
}
