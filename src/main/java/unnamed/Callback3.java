/*
 * Single-method callback interface whose onEvent takes no arguments and returns nothing.
 */
package unnamed;

public interface Callback3 {
    void onEvent();
}
