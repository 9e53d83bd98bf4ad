/*
 * A coroutine element that also reports its progress as a float.
 */
package unnamed;

public interface ProgressSource extends CoroutineElement {
    float getProgress();
}
