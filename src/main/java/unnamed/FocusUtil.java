/*
 * Helpers for moving keyboard focus between Android views. One turns a view's focused rectangle
 * into another view's coordinates, one asks a view or its descendants to take focus in a
 * direction, and two translate between the codes 1 to 6 and the framework's focus-direction
 * values. The two translators undo each other over those six values, and any other input gives
 * null.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

public abstract class FocusUtil {
   /**
    * Scratch objects reused by getRelativeRect to avoid allocation; each call overwrites them, so
    * calls must not overlap.
    */
   public static final Rect tempRect;
   public static final int[] locationBuffer;

   /**
    * Returns view's focused rectangle relative to relativeTo's window position. Example: view at
    * (50, 80), relativeTo at (10, 20), focused rect left 5, top 6, 30 wide and 40 tall gives left
    * 45, top 66, right 75, bottom 106.
    */
   public static final FocusedView getRelativeRect(View view, View relativeTo) {
      int[] thisLoc = locationBuffer;
      view.getLocationInWindow(thisLoc);
      int thisOffX = thisLoc[0];
      int thisOffY = thisLoc[1];
      relativeTo.getLocationInWindow(thisLoc);
      int relToOffX = thisLoc[0];
      int relToOffY = thisLoc[1];
      float relX = (float)(thisOffX - relToOffX);
      float relY = (float)(thisOffY - relToOffY);
      Rect focusedRect = tempRect;
      view.getFocusedRect(focusedRect);
      float l = relX + (float)focusedRect.left;
      float t = relY + (float)focusedRect.top;
      float r = l + (float)focusedRect.width();
      float b = relY + (float)focusedRect.top + (float)focusedRect.height();
      return new FocusedView(l, t, r, b);
   }

   /**
    * A null direction falls back to plain requestFocus. For a group the order is: a group that is
    * already focused returns true; a focusable group with no focused descendant takes focus
    * itself; a ComposeViewOwner handles the request; otherwise FocusFinder picks the next child,
    * searching from focusRect or from the current focus. When FocusFinder finds no child, the
    * group or the view itself is asked instead.
    */
   public static final boolean requestFocusInDirection(View view, Integer direction, Rect focusRect) {
      if (direction == null) {
         return view.requestFocus();
      } else if (!(view instanceof ViewGroup)) {
         return view.requestFocus(direction, focusRect);
      } else {
         ViewGroup viewGroup = (ViewGroup)view;
         if (viewGroup.isFocused()) {
            return true;
         } else if (viewGroup.isFocusable() && !viewGroup.hasFocus()) {
            return viewGroup.requestFocus(direction, focusRect);
         } else if (view instanceof ComposeViewOwner) {
            return ((ComposeViewOwner)view).requestFocus(direction, focusRect);
         } else if (focusRect != null) {
            View next = FocusFinder.getInstance().findNextFocusFromRect(viewGroup, focusRect, direction);
            if (next != null) {
               return next.requestFocus(direction, focusRect);
            }

            return viewGroup.requestFocus(direction, focusRect);
         } else {
            View focused = viewGroup.hasFocus() ? viewGroup.findFocus() : null;
            View next = FocusFinder.getInstance().findNextFocus(viewGroup, focused, direction);
            if (next != null) {
               return next.requestFocus(direction);
            }

            return view.requestFocus(direction);
         }
      }
   }

   public static final Integer keyCodeToFocusDirection(int keyCode) {
      Integer result;
      switch(keyCode) {
      case 1:
         result = 2;
         break;
      case 2:
         result = 1;
         break;
      case 3:
         result = 17;
         break;
      case 4:
         result = 66;
         break;
      case 5:
         result = 33;
         break;
      case 6:
         result = 130;
         break;
      default:
         result = null;
      }

      return result;
   }

   public static final KeyEvent2 directionToFocusDirection(int direction) {
      KeyEvent2 result;
      switch(direction) {
      case 1:
         result = new KeyEvent2(2);
         break;
      case 2:
         result = new KeyEvent2(1);
         break;
      case 17:
         result = new KeyEvent2(3);
         break;
      case 33:
         result = new KeyEvent2(5);
         break;
      case 66:
         result = new KeyEvent2(4);
         break;
      case 130:
         result = new KeyEvent2(6);
         break;
      default:
         result = null;
      }

      return result;
   }

   static {
      tempRect = new Rect();
      locationBuffer = new int[2];
   }
}
