/*
 * Listener that receives integer value changes and separate boolean toggle events.
 */
package unnamed;

public interface ValueListener {
    void onChange(int value);

    void onToggle(boolean enabled);
}
