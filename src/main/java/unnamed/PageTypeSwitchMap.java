/*
 * Builds a table that maps the ordinal of each listed navigation PageType to a case number from 1
 * to 8, for switches over PageType. Ordinals that are not listed stay 0.
 */
package unnamed;

import com.dradabex.ui.activity.content.PageType;

public abstract class PageTypeSwitchMap {

   public static final int[] $SwitchMap$com$dradabex$ui$activity$content$PageType;

   static {
      int[] var0 = new int[PageType.values().length];
      // Each store is guarded on its own. A constant missing at runtime throws NoSuchFieldError,
      // which is caught, so only that slot stays 0 while the others still fill.
      try {
         var0[PageType.NAVIGATION_PREVIEW.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         var0[PageType.NAVIGATION_MAP.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         var0[PageType.NAVIGATION_ROUTE.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         var0[PageType.NAVIGATION_PLACES.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         var0[PageType.NAVIGATION_QUESTS.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         var0[PageType.NAVIGATION_LEAGUE.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         var0[PageType.NAVIGATION_STATS.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         var0[PageType.NAVIGATION_TRIPS.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      // The array is published only after every slot has been set.
      $SwitchMap$com$dradabex$ui$activity$content$PageType = var0;
   }
}
