/*
 * Exposes a set of entries through a single getter.
 */
package unnamed;

import java.util.Set;

public interface EntrySource {
   Set getEntries();
}
