/*
 * Static lookup table sized by the number of MessageMethod constants. The initializer fills seven
 * slots, and any slot it does not assign stays 0.
 */
package unnamed;

// Maps message method indexes to the case numbers used by switch statements.
public abstract class LiteMessageMethodSwitchMap {
   public static final int[] map = new int[MessageMethod.values().length];

   static {
      try {
         // Ordinals 3, 4, 2, 5, 6, 0 and 1 map to 1 through 7 in that order, so ordinal 0 reads
         // back as 6 and ordinal 3 as 1.
         map[3] = 1;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[4] = 2;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[2] = 3;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[5] = 4;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[6] = 5;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[0] = 6;
      } catch (NoSuchFieldError e) {
      }
      try {
         map[1] = 7;
      } catch (NoSuchFieldError e) {
      }
   }
}
