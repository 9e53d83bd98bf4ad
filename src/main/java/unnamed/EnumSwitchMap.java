/*
 * Maps StatusKind ordinals to case numbers 1 to 7, for example ordinal 3 to case 1 and ordinal 0
 * to case 6. The array has one slot per StatusKind value, and any slot left unset reads 0.
 */
package unnamed;

public abstract class EnumSwitchMap {
	public static final int[] ordinalToCase = new int[StatusKind.all().length];

	static {
		try {
			ordinalToCase[3] = 1;
		} catch (NoSuchFieldError ignored) { }
		try {
			ordinalToCase[4] = 2;
		} catch (NoSuchFieldError ignored) { }
		try {
			ordinalToCase[2] = 3;
		} catch (NoSuchFieldError ignored) { }
		try {
			ordinalToCase[5] = 4;
		} catch (NoSuchFieldError ignored) { }
		try {
			ordinalToCase[6] = 5;
		} catch (NoSuchFieldError ignored) { }
		try {
			ordinalToCase[0] = 6;
		} catch (NoSuchFieldError ignored) { }
		try {
			ordinalToCase[1] = 7;
		} catch (NoSuchFieldError ignored) { }
	}
}
