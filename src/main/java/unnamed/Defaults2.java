/*
 * Exposes the shared DefaultValue.INSTANCE as the DEFAULT constant.
 */
package unnamed;

public abstract class Defaults2 {

  public static final DefaultValue DEFAULT = DefaultValue.INSTANCE;
}
