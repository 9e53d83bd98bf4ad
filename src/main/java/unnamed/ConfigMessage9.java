/*
 * Message class whose p method switches on methodToInvoke minus one: 0 returns the byte 1, 2 the
 * field layout info, 3 a new instance, 4 a tj9 over the default instance, 5 the default instance
 * and 6 a lazily built parser, while any other value throws.
 */
package unnamed;

public final class ConfigMessage9 extends f8a implements baa {
	private static final ConfigMessage9 DEFAULT_INSTANCE = new ConfigMessage9();
	private long timestampMicros;
	private int count_;
	private int status_;
	private int tier_;
	private int mode_;
	private static volatile naa PARSER;

	static {
		f8a.l(ConfigMessage9.class, DEFAULT_INSTANCE);
	}

	@Override
	public final Object p(int methodToInvoke, f8a message2) {
		switch (methodToInvoke - 1) {
			case 0: {
				return Byte.valueOf((byte) 1);
			}
			case 2: {
				return new raa(DEFAULT_INSTANCE, "", new Object[]{"", "", e79.n, "", "", "", im9.b});
			}
			case 3: {
				return new ConfigMessage9();
			}
			case 4: {
				return new tj9(DEFAULT_INSTANCE);
			}
			case 5: {
				return DEFAULT_INSTANCE;
			}
			case 6: {
				// Double-checked locking on the volatile PARSER makes one y7a parser that all
				// callers share.
				naa parser = PARSER;

				if (parser == null) {
					synchronized (ConfigMessage9.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new y7a(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}

				return parser;
			}
			default: {
				throw null;
			}
		}
	}
}
