package unnamed;

import com.dradabex.ui.activity.content.FixtureType;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a home dashboard panel's saved fixtures (HomeDashboardFragment, "pref_slot_fixtures_" +
 * panel): comma-separated "id:TYPE:variant" entries, as saveSlotFixtures writes them. An entry
 * that does not parse (unknown type, bad variant, missing part) is skipped.
 */
public final class FixtureListParser {
    private FixtureListParser() {
    }

    public static List parse(String saved) {
        ArrayList fixtures = new ArrayList();
        for (String entry : saved.split(",")) {
            String[] parts = entry.trim().split(":");
            if (parts.length != 3) {
                continue;
            }
            try {
                fixtures.add(new CacheKeyParts(parts[0], FixtureType.valueOf(parts[1]), Integer.parseInt(parts[2])));
            } catch (IllegalArgumentException e) {
                // an unknown type name or a variant that is not a number
            }
        }
        return fixtures;
    }
}
