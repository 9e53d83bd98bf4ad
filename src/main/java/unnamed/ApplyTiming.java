/*
 * Two timing options: apply immediately, or once an iteration finishes.
 */
package unnamed;

public enum ApplyTiming {
    Immediately, OnIterationFinish;
}
