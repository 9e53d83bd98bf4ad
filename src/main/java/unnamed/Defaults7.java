/*
 * Creates the shared settings factory once, during class initialization, from a
 * LocalDefaultFactory.
 */
package unnamed;

public abstract class Defaults7 {
   public static final LazyStateFactory settings;

   static {
      LocalDefaultFactory factory = new LocalDefaultFactory(23);
      settings = new LazyStateFactory(factory);
   }
}
