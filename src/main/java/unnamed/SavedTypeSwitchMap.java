/*
 * Maps each SavedType ordinal to a switch case number: VISITED 1, PERSONAL 2, FAVOURITE 3, LATER
 * 4; other ordinals stay 0.
 */
package unnamed;

import com.dradabex.service.location.navigation.SavedType;

public abstract class SavedTypeSwitchMap {
   public static final int[] $SwitchMap$com$dradabex$service$location$navigation$SavedType;

   static {
      int[] mapping = new int[SavedType.values().length];
      try {
         // Catching NoSuchFieldError lets the table build even when a constant is absent at
         // runtime; that slot stays 0.
         mapping[SavedType.VISITED.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[SavedType.PERSONAL.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[SavedType.FAVOURITE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[SavedType.LATER.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$dradabex$service$location$navigation$SavedType = mapping;
   }
}
