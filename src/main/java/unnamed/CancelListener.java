/*
 * Single-method callback that a cancellable operation can invoke.
 */
package unnamed;

public interface CancelListener {
  void onCancel();
}
