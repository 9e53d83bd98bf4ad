/*
 * Names four output prefix kinds as fixed instances. toString returns the name, and because there
 * is no equals override, instances compare by identity.
 */
package unnamed;

public final class OutputPrefixType2 {
	public final String name;
	public static final OutputPrefixType2 TINK = new OutputPrefixType2("TINK");
	public static final OutputPrefixType2 CRUNCHY = new OutputPrefixType2("CRUNCHY");
	public static final OutputPrefixType2 LEGACY = new OutputPrefixType2("LEGACY");
	public static final OutputPrefixType2 NO_PREFIX = new OutputPrefixType2("NO_PREFIX");

	public OutputPrefixType2(String name) {
		this.name = name;
	}

	@Override
	public final String toString() {
		return this.name;
	}
}
