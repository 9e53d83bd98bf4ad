/*
 * Callback told which renderer mode the Maps SDK initialized with.
 */
package unnamed;

public interface MapsSdkInitializedListener {

  void onMapsSdkInitialized(VersionMode renderer);
}
