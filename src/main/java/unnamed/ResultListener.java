/*
 * Callback that receives a ContextHolder2 and a PendingJob through onResult.
 */
package unnamed;

public interface ResultListener {
    void onResult(ContextHolder2 holder, PendingJob newJob);
}
