package unnamed;

/**
 * Holds one BaseOverlay reference, fixed at construction.
 */
public final class OverlayHolder {
   public final BaseOverlay overlay;

   public OverlayHolder(BaseOverlay overlay) {
      this.overlay = overlay;
   }
}
