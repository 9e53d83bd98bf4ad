package unnamed;

import android.view.View;

/**
 * Abstract View base for views implementing CustomViewContract.
 */
public abstract class BaseCustomView extends View implements CustomViewContract {
    public static final int DEFAULT_MODE = 0;

    static {
        new ViewAction(6);
    }
}
