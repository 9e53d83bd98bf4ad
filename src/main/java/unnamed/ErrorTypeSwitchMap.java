/*
 * Builds a lookup table sized to ErrorKinds.values() that maps seven fixed positions to case
 * numbers 1 to 7, for use in a switch.
 */
package unnamed;

public abstract class ErrorTypeSwitchMap {

   public static final int[] MAPPING = new int[ErrorKinds.values().length];

   static {
      try {
         // Positions are fixed numbers rather than ordinal() lookups, so if ErrorKinds has fewer
         // than seven values this store throws ArrayIndexOutOfBoundsException during class
         // initialization.
         MAPPING[3] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         MAPPING[4] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         MAPPING[2] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         MAPPING[5] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         MAPPING[6] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         MAPPING[0] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         MAPPING[1] = 7;
      } catch (NoSuchFieldError e) {}
   }
}
