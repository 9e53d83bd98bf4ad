/*
 * Decides from a request's status, target and source whether the request's target is still valid,
 * and holds one shared RequestDefaults instance.
 */
package unnamed;

import android.widget.ImageView;

public abstract class ImageRequestUtils {

   public static final RequestDefaults DEFAULTS = new RequestDefaults();


   public static final boolean isTargetValid(FeatureSettingsRequest request) {
      LoadStatus status = request.status;
      ImageViewTarget target = request.target;
      ImageSource2 source = request.source;
      // Status ordinal 0 is never valid and 1 always is. Under 2 a bitmap source passes at once,
      // and a view source passes only when the target is an ImageViewTarget whose non-null view is
      // the very same object as the source's view.
      switch(status.ordinal()) {
      case 0:
         return false;
      case 1:
         return true;
      case 2:
         if(source instanceof BitmapSource) {
            return true;
         } else if(!(target instanceof ImageViewTarget) || !(source instanceof ViewSource)) {
            return false;
         } else {
            ImageView view = target.view;
            if(view == null) {
               return false;
            } else {
               Object matched = view;
               if(view != ((ViewSource)source).view) {
                  matched = null;
               }

               return matched != null?true:false;
            }
         }
      default:
         // Any other ordinal calls Assertions2.fail and, if that returns, gives false.
         Assertions2.fail();
         return false;
      }
   }
}
