package unnamed;

import android.view.WindowManager;

public final class CutoutModeApplier {
   public static final CutoutModeApplier INSTANCE = new CutoutModeApplier();
   
   /**
    * Sets the cutout mode directly with no API-level check.
    */
   public final void applyCutoutAlways(WindowManager.LayoutParams params) {
      // 3: always lay out into the display cutout area
      params.layoutInDisplayCutoutMode = 3;
   }
}
