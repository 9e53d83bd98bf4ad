/*
 * Holds shared static panel state, a helper that attaches a resize touch listener to a view, and
 * argument checks that build a readable message and fail when an index, range or map entry is
 * invalid. The check methods share badPositionMessage, so a bad start or end reads the same way as
 * a bad single position. A negative size is reported ahead of any index-versus-size comparison.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

public abstract class ArgumentChecks
{
    public static final ObjectPool pool = new ObjectPool(4);
    public static boolean expanded;
    public static boolean hidden;
    public static boolean visible;
    public static int minWidth;
    public static float density;

    /**
     * Reads the screen width and dimension resources once and passes the resulting width limits to
     * a ResizeTouchListener on target, which resizes panel. The listener also gets the preferences
     * and whether the stored mode is 1.
     */
    public static void attachDragListener(final MainActivity mainActivity, final View target, final FrameLayout panel) {
        final UnitPreferences unitPreferences = new UnitPreferences(mainActivity);
        final boolean affectedByTrailingEnergyTransfer = unitPreferences.getMode()==1;
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager)mainActivity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        final int fat  = displayMetrics.widthPixels;
        final float thin=mainActivity.getResources().getDimension(R.dimen.action_width_min);
        final int gap =(int) mainActivity.getResources().getDimension(R.dimen.dock_nav_bar_width)+ DisplayUtils.getNestedBarWidth(mainActivity)+ (int) mainActivity.getResources().getDimension(R.dimen.standard_width_height_thick);
        final int padding= (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,320f,displayMetrics);
        final int thinInt  = (int) thin;
        // The upper limit leaves room for the dock bars and a fixed 320dp. For example, a
        // 2000px-wide screen at density 2 gives padding 640, so with a gap of 300 maxWidth is 2000
        // - 300 - 640 = 1060.
        final int maxWidth =   fat - gap - padding;
        target.setOnTouchListener(new ResizeTouchListener(panel,affectedByTrailingEnergyTransfer,thinInt,maxWidth,unitPreferences,mainActivity));
    }

    /**
     * Accepts only 0 <= index < size, so an empty size of 0 rejects every index. For index 5 and
     * size 3 the message is "index (5) must be less than size (3)".
     */
    public static void checkIndex(final int index, final int size) {
        if (!((index >= 0) && (index < size))) {
            String message;
            if (index < 0) {
                message = Messages.format("%s (%s) must not be negative",
                        "index", index
                );
            } else if (size < 0) {
                // A negative size is handed to the illegal-argument helper instead of producing an
                // index message.
                Errors.throwIllegalArgument(StringConcat.concatIntAndString(
                        size,
                        "negative size: "
                ));
                return;
            } else {
                message = Messages.format("%s (%s) must be less than size (%s)",
                        "index", index, size
                );
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static void checkNonNegative(final int value, final String label) {
        if (value < 0) Errors.throwNegative(value, label);
    }

    /**
     * Unlike checkIndex, index == size is accepted, because a position may sit just after the last
     * element.
     */
    public static void checkPositionIndex(final int index, final int size) {
        if (!((index >= 0) && (index <= size))) {
            Errors.throwIndexOutOfBounds(
                    badPositionMessage(index, size, "index")
            );
        }
    }

    /**
     * The key is tested first, so an entry with both key and value null is reported as a null key.
     */
    public static void checkEntry(final Object key, final Object value) {
        if (key == null) {
            NullChecks.throwNullPointer("null key in entry: null=".concat(String.valueOf(value)));
        } else if (value == null) {
            NullChecks.throwNullPointer(
                    TextConcat.join("null value in entry: ", key.toString(), "=null")
            );
        }
    }

    /**
     * Accepts 0 <= start <= end <= size. For start 4, end 2 and size 10, both bounds lie inside
     * the size, so the message is "end index (2) must not be less than start index (4)".
     */
    public static void checkPositionIndexes(final int start, final int end, final int size) {
        if (!((start >= 0) && (end >= start) && (end <= size))) {
            String msg;
            if (start < 0 || start > size) msg = badPositionMessage(start, size, "start index");
            else if (end < 0 || end > size) msg = badPositionMessage(end, size, "end index");
            else
                msg = Messages.format("end index (%s) must not be less than start index (%s)",
                        end, start
                );
            throw new IndexOutOfBoundsException(msg);
        }
    }

    /**
     * desc names the offending bound in the message. A negative index is reported before the size
     * is looked at.
     */
    public static String badPositionMessage(final int index, final int size, final String desc) {
        if (index < 0) {
            return Messages.format("%s (%s) must not be negative", desc, index);
        }
        if (size < 0) {
            Errors.throwIllegalArgument(StringConcat.concatIntAndString(
                    size,
                    "negative size: "
            ));
            return null;
        }
        return Messages.format("%s (%s) must not be greater than size (%s)", desc, index, size);
    }
}
