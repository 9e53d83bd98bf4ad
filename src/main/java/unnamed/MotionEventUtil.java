package unnamed;

import android.view.MotionEvent;

public final class MotionEventUtil {
   public static final MotionEventUtil INSTANCE = new MotionEventUtil();

   // true when both raw coordinates of the pointer are finite
   public final boolean isValidPointer(MotionEvent event, int index) {
      return (Float.floatToRawIntBits(event.getRawX(index)) & Integer.MAX_VALUE) < 2139095040
         && (Float.floatToRawIntBits(event.getRawY(index)) & Integer.MAX_VALUE) < 2139095040;
   }
}
