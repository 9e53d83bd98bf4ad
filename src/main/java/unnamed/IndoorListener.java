/*
 * Callback contract for indoor building focus and indoor level activation.
 */
package unnamed;

public interface IndoorListener {
    void onIndoorBuildingFocused();

    void onIndoorLevelActivated(IndoorLevel level);
}
