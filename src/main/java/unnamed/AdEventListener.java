/*
 * Callback interface with a single notification that spatial state changed.
 */
package unnamed;

public interface AdEventListener {
    void onSpatialChanged();
}
