/*
 * Adds an insertion-ordered map to the behaviour of ScheduledTaskBase.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MapHolder extends ScheduledTaskBase {

    public final LinkedHashMap map = new LinkedHashMap<>();

}
