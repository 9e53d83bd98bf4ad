package unnamed;

/**
 * Interface definition for a callback to be invoked when a ground overlay is clicked.
 */
public interface GroundOverlayClickListener {
    /**
     * Called when a ground overlay is clicked.
     *
     * @param groundOverlay The clicked ground overlay.
     */
    void onGroundOverlayClick(MapGroundOverlay groundOverlay);
}
