/*
 * Callback that receives a position together with its ProgressData.
 */
package unnamed;

public interface ProgressCallback {
    void onProgress(long position, ProgressData progressData);
}
