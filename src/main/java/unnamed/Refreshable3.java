/*
 * Callback interface with a single no-argument onRefresh method.
 */
package unnamed;

public interface Refreshable3 {
    void onRefresh();
}
