/*
 * When kind is 0, removes icon long-click handling from a layout; other kinds do nothing.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class CheckableButtonCleanup extends IconDelegate {
    public final int kind;
    
    public CheckableButtonCleanup(final IconLayout iconLayout, final int kind) {
        super(iconLayout);
        this.kind = kind;
    }
    
    @Override
    public void release() {
        switch (this.kind) {
            case 0: {
                // The listener is cleared in three places: the layout field, the button itself and
                // through IconHelper.
                final IconLayout layout = this.layout;
                layout.iconLongClickListener = null;
                final CheckableImageButton button = layout.iconButton;
                button.setOnLongClickListener(null);
                IconHelper.setIconOnLongClickListener(button, null);
                return;
            }
            default:
                return;
        }
    }
}
