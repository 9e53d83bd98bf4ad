/*
 * Holds a fixed set of color roles, opacities, corner shapes and sizes, plus static helpers that
 * decode a JSON string and wrap lists. The constants are set once when the class loads, and
 * several are aliases of others assigned before them. The list helpers choose a wrapper by the
 * list's runtime type. A list that is already wrapped is unwrapped or given its read-only view
 * rather than wrapped again, and RandomAccess lists get a random-access wrapper.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.dradabex.account.AccountEntity;

import java.text.Normalizer;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.RandomAccess;

public abstract class DesignTokens {
   /**
    * Assigned inline, unlike the rest, which get their values in the static block below.
    */
   public static final ColorRole surfaceRole = ColorRole.Surface;
   public static final float fullOpacity;
   public static final ColorRole onSurfaceRole;
   public static final float disabledOpacity;
   public static final ColorRole disabledContentRole;
   public static final float disabledContainerOpacity;
   public static final ColorRole disabledIconRole;
   public static final float disabledIconOpacity;
   public static final ColorRole containerRole;
   public static final float disabledSurfaceOpacity;
   public static final ColorRole defaultContainerRole;
   public static final ColorRole disabledRole;
   public static final CornerShape cornerShape;
   public static final float cornerRadiusLarge;
   public static final float cornerRadiusMedium;
   public static final ColorRole onPrimaryContainerRole;
   public static final float heightLarge;
   public static final float heightMedium;
   public static final float strokeWidth;
   public static final CornerShape defaultCornerShape;
   public static final float heightXLarge;
   public static final float paddingSmall;
   public static final ColorRole defaultContainerRoleAlias;

   static {
      // Aliases read fields assigned earlier in this block, so the assignment order must be kept.
      // For example, disabledRole resolves through disabledIconRole and disabledContentRole to
      // ColorRole.OnSurface, and defaultContainerRoleAlias resolves through defaultContainerRole
      // and containerRole to SurfaceContainerHighest.
      fullOpacity = 1.0F;
      onSurfaceRole = ColorRole.OnSurface;
      disabledOpacity = 0.38F;
      disabledContentRole = onSurfaceRole;
      disabledContainerOpacity = 0.12F;
      disabledIconRole = disabledContentRole;
      disabledIconOpacity = 0.38F;
      containerRole = ColorRole.SurfaceContainerHighest;
      disabledSurfaceOpacity = 0.38F;
      defaultContainerRole = containerRole;
      disabledRole = disabledIconRole;
      cornerShape = CornerShape.CornerFull;
      cornerRadiusLarge = 28.0F;
      cornerRadiusMedium = 24.0F;
      onPrimaryContainerRole = ColorRole.OnPrimaryContainer;
      heightLarge = 40.0F;
      heightMedium = 32.0F;
      strokeWidth = 2.0F;
      defaultCornerShape = cornerShape;
      heightXLarge = 52.0F;
      paddingSmall = 16.0F;
      defaultContainerRoleAlias = defaultContainerRole;
   }

   public DesignTokens() {
   }


   /**
    * The getClass calls throw NullPointerException for a null codec or input before any decoder is
    * built. The decoder is built with the strategy's descriptor and then decodes with that same
    * strategy.
    */
   public static final Object decodeMessage(JsonCodec codec, String input, JsonConfig config, DeserializationStrategy strategy) {
      codec.getClass();
      input.getClass();
      return new JsonDecoder(codec, config, input, strategy.getDescriptor()).decode(strategy);
   }

   /**
    * Checks run in order: an ImmutableList3 gives its own read-only view, and an
    * UnmodifiableListWrapper is unwrapped to its delegate instead of being nested. Only other
    * lists get a new wrapper, whose kind follows RandomAccess.
    */
   public static List asReadOnlyList(List list) {
      if (list instanceof ImmutableList3) {
         return ((ImmutableList3) list).readOnlyView();
      }
      if (list instanceof UnmodifiableListWrapper) {
         return ((UnmodifiableListWrapper) list).delegate;
      }
      if (list instanceof RandomAccess) {
         return new RandomAccessListWrapper(list);
      }
      return new UnmodifiableListWrapper(list);
   }

   /**
    * The source list's RandomAccess marker decides the wrapper class, so a random-access source
    * gives a random-access result.
    */
   public static AbstractList transformList(List list, TransformFunction function) {
      if (list instanceof RandomAccess) {
         return new TransformingRandomAccessList(list, function);
      }
      return new TransformingList(list, function);
   }

   public DesignTokens(int ignored) {
   }
}
