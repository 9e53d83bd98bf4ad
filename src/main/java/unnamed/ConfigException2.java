/*
 * Checked exception with only the default constructor inherited from Exception.
 */
package unnamed;

public final class ConfigException2 extends Exception {
}
