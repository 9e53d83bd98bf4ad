/*
 * Abstract base view taking only a Context; loading the class constructs a ViewAction with 6.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class BaseCustomView extends View implements CustomViewContract {
    public static final int DEFAULT_MODE = 0;

    public BaseCustomView(Context context) {
        super(context);
    }

    static {
        new ViewAction(6);
    }
}
