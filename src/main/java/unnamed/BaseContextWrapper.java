/*
 * Abstract ContextWrapper built with a null base context, so it has no base context until a
 * subclass attaches one.
 */
package unnamed;

import android.content.ContextWrapper;

public abstract class BaseContextWrapper extends ContextWrapper
{
    public static final int FLAGS_NONE = 0;
    
    protected BaseContextWrapper() {
        super(null);
    }
}
