/*
 * Combines List with ListMarker into one type and declares nothing of its own.
 */
package unnamed;

import java.util.List;

public interface ObservableList extends List, ListMarker {
}
