/*
 * Four constants; declaration order fixes ordinal(), from MAP at 0 to PAGE at 3.
 */
package unnamed;

public enum Section {
    MAP,
    LOG,
    ROUTE,
    PAGE
}
