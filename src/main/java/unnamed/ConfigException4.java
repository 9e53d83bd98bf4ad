/*
 * Passes its message unchanged to ConfigException and adds no fields or behavior.
 */
package unnamed;

public final class ConfigException4 extends ConfigException {
   public ConfigException4(String message) {
      super(message);
   }
}
