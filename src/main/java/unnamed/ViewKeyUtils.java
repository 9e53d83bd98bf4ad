/*
 * Static helpers that share little state. Below API 28, key dispatch repeats by hand the Activity
 * and Dialog paths. A plus-style location code is decoded into the LatLng of its cell centre. Text
 * helpers strip a common indent or a leading '|' margin, and two small helpers shrink a packed
 * float pair and append values to a StringBuilder. The only shared state is the static fields; the
 * two reflection lookups used during dispatch are tried at most once each, and a checked flag
 * records the attempt even when it fails.
 */
package unnamed;

import kotlin.text.CharsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.dradabex.R;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

public abstract class ViewKeyUtils {
   /**
    * Set after the first lookup attempt, so a missing onMenuKeyEvent method is never searched for
    * again; onMenuKeyEventMethod then stays null.
    */
   public static boolean menuKeyMethodChecked;
   public static Method onMenuKeyEventMethod;
   public static boolean onKeyListenerFieldChecked;
   public static Field onKeyListenerField;
   public static long timeoutMillis;
   public static long maxTimeoutMillis;
   public static int retryCount;
   public static volatile boolean enabled;
   /**
    * Cell sizes in degrees after one to five character pairs, each 20 times smaller than the one
    * before; index 4 also seeds the grid refinement.
    */
   public static final double[] PLUS_CODE_SIZES;

   static {
      timeoutMillis = 3000L;
      maxTimeoutMillis = 30000L;
      retryCount = 3;
      enabled = true;
      PLUS_CODE_SIZES = new double[]{20.0D, 1.0D, 0.05D, 0.0025D, 0.0001250D};
   }

   /**
    * A non-null valueTransform always wins. Otherwise a null value counts as a CharSequence, so
    * the builder appends the text "null"; a Character is appended as one char, and anything else
    * goes through toString.
    */
   public static void appendValue(StringBuilder sb, Object value, Function1 valueTransform) throws IOException {
      if (valueTransform != null) {
         sb.append((CharSequence)valueTransform.invoke(value));
      } else {
         boolean isCharSequence;
         if (value != null) {
            isCharSequence = value instanceof CharSequence;
         } else {
            isCharSequence = true;
         }

         if (isCharSequence) {
            sb.append((CharSequence)value);
         } else if (value instanceof Character) {
            sb.append(((Character)value).charValue());
         } else {
            sb.append((CharSequence)value.toString());
         }
      }
   }

   public static final TransformedValue applyPadding(float padding, long durationMillis, TransformedValue value, Scheduler timer) {
      return value.transform(new BorderElement(padding, new Timer2(durationMillis), timer));
   }

   /**
    * Returns null for blank input, for input without '+', for fewer than two usable characters, or
    * for a bad character in the paired part. After upper-casing and trimming, every '+' and every
    * '0' is removed, and the characters are read as latitude/longitude pairs from the 20-symbol
    * alphabet, starting at the corner (-90, -180).
    */
   public static LatLng decodePlusCode(String code) {
      if (!StringsKt.isBlank(code)) {
         Locale locale = Locale.US;
         String upper = code.toUpperCase(locale);
         String trimmed = StringsKt.trim((CharSequence) upper).toString();
         if (trimmed.indexOf('+') >= 0) {
            trimmed = StringsKt.replace$default(StringUtils.replace(trimmed, "+", ""), "0", "", false, 4, null);
            if (trimmed.length() >= 2) {
               int len = trimmed.length();
               // At most five pairs are read; any eleventh and later characters go through the
               // grid step below.
               if (len > 10) {
                  len = 10;
               }

               int numPairs = len / 2;
               double lat = -90.0D;
               double lng = -180.0D;
               // div starts at 400 so the first division leaves 20; each pair then weighs
               // 20 times less, e.g. for 8 characters the weights are 20, 1, 0.05 and 0.0025
               // degrees.
               double div = 400.0D;

               // Each pair adds its alphabet positions times the current weight. With an odd
               // count, the last unpaired character among the first ten is skipped, because the
               // loop needs i + 1. For '22+' both indices are 0, so the corner stays at (-90,
               // -180).
               for(int i = 0; i < len - 1; i += 2) {
                  div /= 20.0D;
                  char latCh = trimmed.charAt(i);
                  char lngCh = trimmed.charAt(i + 1);
                  int latIdx = "23456789CFGHJMPQRVWX".indexOf(latCh);
                  int lngIdx = "23456789CFGHJMPQRVWX".indexOf(lngCh);
                  if (latIdx < 0 || lngIdx < 0) {
                     return null;
                  }

                  lat += (double)latIdx * div;
                  lng += (double)lngIdx * div;
               }

               // characters after the first ten refine the position on a 5x4 grid
               if (trimmed.length() > 10) {
                  double latPad = 0.0D;
                  double pdiv = PLUS_CODE_SIZES[4];
                  double lngDiv = PLUS_CODE_SIZES[4];
                  double lngPad = 0.0D;

                  // Each extra character picks a row idx / 4 (0..4) and a column idx % 4 (0..3),
                  // narrowing latitude by 5 and longitude by 4; an unknown character ends the
                  // refinement instead of rejecting the code.
                  for(int i = 10; i < trimmed.length(); ++i) {
                     int idx = "23456789CFGHJMPQRVWX".indexOf(trimmed.charAt(i));
                     if (idx < 0) {
                        break;
                     }

                     int row = idx / 4;
                     int col = idx % 4;
                     latPad += (double)row * pdiv / 5.0D;
                     lngPad += (double)col * lngDiv / 4.0D;
                     pdiv /= 5.0D;
                     lngDiv /= 4.0D;
                  }

                  // The centre of the last grid cell.
                  return new LatLng(lat + latPad + pdiv / 2.0D, lng + lngPad + lngDiv / 2.0D);
               }

               // numPairs is 1 to 5 here, so this picks the cell size for that many pairs, and
               // half of it moves the corner to the centre; for '22+' the size is 20, which gives
               // (-80, -170).
               double size = numPairs > 5 ? PLUS_CODE_SIZES[4] : PLUS_CODE_SIZES[numPairs > 0 ? numPairs - 1 : 0];
               double offset = size / 2.0D;
               lat += offset;
               lng += offset;
               return new LatLng(lat, lng);
            }
         }
      }

      return null;
   }

   /**
    * On API 28 and later this returns false. Below that, an UnhandledKeyTag stored on the view
    * keeps a weak reference to the last event, so the same event is processed only once; a repeat
    * call returns false.
    */
   public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent event) {
      WeakHashMap viewMap = ViewKeyDispatcher.viewMap;
      boolean result = false;
      if (Build.VERSION.SDK_INT < 28) {
         ArrayList listeners = UnhandledKeyTag.listeners;
         UnhandledKeyTag uke = (UnhandledKeyTag)view.getTag(R.id.tag_unhandled_key_event_manager);
         Reference lastViewReference = null;
         if (uke == null) {
            uke = new UnhandledKeyTag();
            uke.view = null;
            uke.viewsByKeyCode = null;
            uke.lastEvent = null;
            view.setTag(R.id.tag_unhandled_key_event_manager, uke);
         }

         Reference lastEvent = uke.lastEvent;
         if (lastEvent == null || lastEvent.get() != event) {
            uke.lastEvent = new WeakReference<>(event);
            if (uke.viewsByKeyCode == null) {
               uke.viewsByKeyCode = new SparseArray<>();
            }

            SparseArray targetViewsByKeyCode = uke.viewsByKeyCode;
            // Action 1 is ACTION_UP: the target recorded for this key code is removed so it is not
            // reused after release; for other actions the mapping is only read.
            if (event.getAction() == 1) {
               int index = targetViewsByKeyCode.indexOfKey(event.getKeyCode());
               if (index >= 0) {
                  lastViewReference = (WeakReference)targetViewsByKeyCode.valueAt(index);
                  targetViewsByKeyCode.removeAt(index);
               }
            }

            if (lastViewReference == null) {
               lastViewReference = (WeakReference)targetViewsByKeyCode.get(event.getKeyCode());
            }

            if (lastViewReference == null) {
               return result;
            }

            View lastView = (View)lastViewReference.get();
            if (lastView != null && lastView.isAttachedToWindow()) {
               ArrayList targetListeners = (ArrayList)lastView.getTag(R.id.tag_unhandled_key_listeners);
               if (targetListeners != null) {
                  int lastIndex = targetListeners.size() - 1;
                  if (lastIndex >= 0) {
                     throw PreferenceWriter.indexOutOfBounds(targetListeners, lastIndex);
                  }
               }
            }

            // Reached whenever a target reference was found, even if its view has been collected
            // or is detached.
            result = true;
         }
      }

      return result;
   }

   /**
    * Returns false when handler is null, and on API 28 and later the handler alone decides. Below
    * that, an Activity offers the event to the action bar's menu handling, then its window, then
    * the unhandled-key path, then KeyEvent.dispatch. A Dialog asks its key listener first. Any
    * other callback tries the view's unhandled-key path and then the handler.
    */
   public static boolean dispatchKeyEvent(KeyEventHandler handler, View view, Window.Callback callback, KeyEvent event) {
      boolean handled = false;
      if (handler != null) {
         if (Build.VERSION.SDK_INT >= 28) {
            return handler.handleKeyEvent(event);
         }

         // Starts as true, so consumption by the window, the unhandled-key path or a dialog
         // listener counts as handled; only the final KeyEvent.dispatch can make it false.
         boolean result = true;
         if (callback instanceof Activity) {
            Activity activity = (Activity)callback;
            activity.onUserInteraction();
            Window win = activity.getWindow();
            // Feature 8 is Window.FEATURE_ACTION_BAR and key code 82 is KEYCODE_MENU; only with
            // both is the action bar offered the event.
            if (win.hasFeature(8)) {
               ActionBar actionBar = activity.getActionBar();
               if (event.getKeyCode() == 82 && actionBar != null) {
                  if (!menuKeyMethodChecked) {
                     try {
                        onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                     } catch (NoSuchMethodException ignored) {
                     }

                     menuKeyMethodChecked = true;
                  }

                  Method m = onMenuKeyEventMethod;
                  if (m != null) {
                     try {
                        Object menuResult = m.invoke(actionBar, event);
                        // A null return or a reflection failure leaves handled false, and dispatch
                        // goes on to the window.
                        if (menuResult != null) {
                           handled = (Boolean)menuResult;
                        }
                     } catch (IllegalAccessException | InvocationTargetException ignored) {
                     }
                  }

                  if (handled) {
                     return result;
                  }
               }
            }

            if (!win.superDispatchKeyEvent(event)) {
               View sourceView = win.getDecorView();
               if (!ViewKeyDispatcher.dispatchUnhandledKeyEvent(sourceView, event)) {
                  result = event.dispatch(activity, sourceView != null ? sourceView.getKeyDispatcherState() : null, activity);
               }
            }

            return result;
         }

         if (callback instanceof Dialog) {
            Dialog dialog = (Dialog)callback;
            // If the mOnKeyListener field is missing or can't be read, keyListener is null and the
            // dialog goes straight to its window.
            if (!onKeyListenerFieldChecked) {
               try {
                  (onKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener")).setAccessible(true);
               } catch (NoSuchFieldException ignored) {
               }

               onKeyListenerFieldChecked = true;
            }

            Field listenerField = onKeyListenerField;
            DialogInterface.OnKeyListener keyListener;
            if (listenerField != null) {
               try {
                  keyListener = (DialogInterface.OnKeyListener)listenerField.get(dialog);
               } catch (IllegalAccessException ignored) {
                  keyListener = null;
               }
            } else {
               keyListener = null;
            }

            if (keyListener == null || !keyListener.onKey(dialog, event.getKeyCode(), event)) {
               Window win = dialog.getWindow();
               if (!win.superDispatchKeyEvent(event)) {
                  View sourceView = win.getDecorView();
                  if (!ViewKeyDispatcher.dispatchUnhandledKeyEvent(sourceView, event)) {
                     result = event.dispatch(dialog, sourceView != null ? sourceView.getKeyDispatcherState() : null, dialog);
                  }
               }
            }

            return result;
         }

         // A non-null view gets the unhandled-key path first, and the handler is asked only when
         // that returns false.
         if (view != null && ViewKeyDispatcher.dispatchUnhandledKeyEvent(view, event) || handler.handleKeyEvent(event)) {
            return true;
         }
      }

      return handled;
   }

   /**
    * offset packs two floats, one in the high 32 bits and one in the low 32 bits. Each has amount
    * subtracted and is clamped at zero, then both are repacked in the same layout; halves of 10.0
    * and 3.0 with amount 5 become 5.0 and 0.0.
    */
   public static final long shrinkBy(float amount, long offset) {
      float x = Math.max(0.0F, Float.intBitsToFloat((int)(offset >> 32)) - amount);
      float y = Math.max(0.0F, Float.intBitsToFloat((int)(offset & 4294967295L)) - amount);
      return (long)Float.floatToRawIntBits(x) << 32 | (long)Float.floatToRawIntBits(y) & 4294967295L;
   }

   /**
    * Takes the minimum leading-whitespace count over non-blank lines (0 if there are none) and
    * passes each kept line to StringUtils2.indentLine with it. Lines are joined with '\n'. For "\n
    * a\n  b\n" the indents are 4 and 2, so 2 is used, and the blank first and last lines are
    * dropped.
    */
   public static String trimIndent(String text) {
      List lines = StringsKt.lines(text);
      ArrayList nonBlankLines = new ArrayList<>();
      Iterator lineIterator = lines.iterator();
      while (lineIterator.hasNext()) {
         Object line = lineIterator.next();
         if (!StringsKt.isBlank((String)line)) {
            nonBlankLines.add(line);
         }
      }

      ArrayList indents = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(nonBlankLines, 10));
      int lineCount = nonBlankLines.size();
      int position = 0;
      while (position < lineCount) {
         String it = (String)nonBlankLines.get(position);
         position++;
         int length = it.length();
         int nonWhitespaceCharIndex = 0;
         while (true) {
            if (nonWhitespaceCharIndex >= length) {
               nonWhitespaceCharIndex = -1;
               break;
            }

            if (!CharsKt.isWhitespace(it.charAt(nonWhitespaceCharIndex))) {
               break;
            }

            nonWhitespaceCharIndex++;
         }

         if (nonWhitespaceCharIndex == -1) {
            nonWhitespaceCharIndex = it.length();
         }

         indents.add(Integer.valueOf(nonWhitespaceCharIndex));
      }

      Iterator indentIterator = indents.iterator();
      Comparable minValue;
      if (!indentIterator.hasNext()) {
         minValue = null;
      } else {
         minValue = (Comparable)indentIterator.next();
         while (indentIterator.hasNext()) {
            Comparable candidate = (Comparable)indentIterator.next();
            if (minValue.compareTo(candidate) > 0) {
               minValue = candidate;
            }
         }
      }

      Integer minIndent = (Integer)minValue;
      int minCommonIndent = minIndent != null ? minIndent.intValue() : 0;
      int resultSizeEstimate = text.length();
      int lastIndex = lines.size() - 1;
      ArrayList result = new ArrayList<>();
      int index = 0;
      for (Object item : lines) {
         int nextIndex = index + 1;
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
         }

         String value = (String)item;
         String reindented;
         // Interior lines are always kept, even when blank; only a blank first or last line is
         // dropped.
         if (index != 0 && index != lastIndex || !StringsKt.isBlank(value)) {
            reindented = StringUtils2.indentLine(minCommonIndent, value);
         } else {
            reindented = null;
         }

         if (reindented != null) {
            result.add(reindented);
         }

         index = nextIndex;
      }

      StringBuilder builder = new StringBuilder(resultSizeEstimate);
      CollectionsKt.joinTo(result, builder, "\n", null, 124);
      return builder.toString();
   }

   /**
    * Drops a blank first or last line. For each other line whose first non-whitespace character is
    * '|', everything up to and including that '|' is cut. Lines without one, including
    * whitespace-only interior lines, stay as they are. '  |ab' becomes 'ab', while '  ab' is
    * unchanged.
    */
   public static String trimMargin(String text) {
      if (!StringsKt.isBlank("|")) {
         String marginPrefix = "|";
         List lines = StringsKt.lines(text);
         int resultSizeEstimate = text.length();
         int lastIndex = lines.size() - 1;
         ArrayList result = new ArrayList<>();
         Iterator lineIterator = lines.iterator();
         int index = 0;
         while (lineIterator.hasNext()) {
            Object item = lineIterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
               CollectionsKt.throwIndexOverflow();
               throw null;
            }

            String value = (String)item;
            if (index != 0 && index != lastIndex || !StringsKt.isBlank(value)) {
               int length = value.length();
               int firstNonWhitespace = 0;
               while (true) {
                  if (firstNonWhitespace >= length) {
                     firstNonWhitespace = -1;
                     break;
                  }

                  if (!CharsKt.isWhitespace(value.charAt(firstNonWhitespace))) {
                     break;
                  }

                  firstNonWhitespace++;
               }

               String stripped;
               if (firstNonWhitespace == -1 || !StringsKt.startsWith(value, marginPrefix, firstNonWhitespace, false)) {
                  stripped = null;
               } else {
                  stripped = value.substring(marginPrefix.length() + firstNonWhitespace);
               }

               if (stripped != null) {
                  value = stripped;
               }
            } else {
               value = null;
            }

            if (value != null) {
               result.add(value);
            }

            index = nextIndex;
         }

         StringBuilder builder = new StringBuilder(resultSizeEstimate);
         CollectionsKt.joinTo(result, builder, "\n", null, 124);
         return builder.toString();
      }

      Preconditions3.fail("marginPrefix must be non-blank string.");
      return null;
   }
}
