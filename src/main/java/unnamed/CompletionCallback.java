/*
 * Single-method callback with no arguments and no result, run through onComplete.
 */
package unnamed;

public interface CompletionCallback {

    void onComplete();
}
