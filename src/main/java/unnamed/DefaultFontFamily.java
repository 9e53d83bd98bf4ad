/*
 * Marker font family whose only behaviour is printing "FontFamily.Default".
 */
package unnamed;

public final class DefaultFontFamily extends AbstractBaseHolder {
   @Override
   public final String toString() {
      return "FontFamily.Default";
   }
}
