/*
 * Entry-set view over a kka map: membership, size and hash come from the map, while both iterators
 * walk the list from I() starting at position 0.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends bia {
	public final kka map;

	public MapEntrySet(kka map) {
		super(5);
		this.map = map;
	}

	@Override
	public final rea J() {
		return new eja(this);
	}

	@Override
	public final gp7 D() {
		return I().listIterator(0);
	}

	@Override
	public final boolean contains(Object o) {
		if (o instanceof Map.Entry) {
			Map.Entry entry = (Map.Entry) o;
			Object obj = this.map.get(entry.getKey());

			// A missing key and a null stored value both fail this test, so entries with null
			// values never match.
			if (obj != null && obj.equals(entry.getValue())) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return n8d.k(this.map.entrySet());
	}

	@Override
	public final Iterator iterator() {
		return I().listIterator(0);
	}

	@Override
	public final int size() {
		return this.map.d.size();
	}
}
