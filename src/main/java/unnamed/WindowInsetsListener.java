/*
 * Callback that receives a view and its insets and returns an InsetsSnapshot in their place.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsListener {
    InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets);
}
