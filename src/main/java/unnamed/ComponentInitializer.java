/*
 * Contract for objects built from a Context, each declaring its dependencies as a list.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ComponentInitializer
{
    Object create(final Context context);
    
    List dependencies();
}
