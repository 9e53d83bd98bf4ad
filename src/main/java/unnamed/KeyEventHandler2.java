/*
 * Node behavior that handles an Android KeyEvent and returns a boolean result.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventHandler2 extends NodeBehavior {
  boolean onKeyEvent(KeyEvent event);
}
