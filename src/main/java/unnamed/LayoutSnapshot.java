/*
 * Interface exposing a width, a height, an extras map, three callbacks and an invalidate method.
 */
package unnamed;

import java.util.Map;

public interface LayoutSnapshot {
    Map getExtras();

    int getHeight();

    Function1 getLayoutCallback();

    Function2 getBiCallback();

    Function1 getMeasureCallback();

    int getWidth();

    void invalidate();
}
