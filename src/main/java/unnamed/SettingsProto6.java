/*
 * A protocol-buffer style message class whose dynamicMethod answers framework requests by number.
 * The answers are an initialization flag, the schema, a new instance, a builder, the default
 * instance or a parser. The static block registers one default instance for the class.
 */
package unnamed;

public final class SettingsProto6 extends ProtoMessage implements ProtoMessageContract {
	private static volatile MessageParser2 PARSER = null;
	private static final SettingsProto6 DEFAULT_INSTANCE;
	// Field names below are resolved reflectively by the message schema.
	private int zzf;
	private long zzg;
	private int zzh;
	private int zzi;
	private int zzj;
	private int zzk;
	private int zzl;
	private int zzm;

	static {
		SettingsProto6 gpsProto6 = new SettingsProto6();
		DEFAULT_INSTANCE = gpsProto6;
		ProtoMessage.registerDefaultInstance(SettingsProto6.class, gpsProto6);
	}

	@Override
	public final Object dynamicMethod(int i, ProtoMessage message) {
		// The switch is on i minus 1, so i = 7 reaches case 6 and returns the parser. i = 2 and
		// any value outside 1 to 7 end in throw null, which raises NullPointerException.
		switch (i - 1) {
			case 0:
				return (byte) 1;
			case 2:
				return new MessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", EnumValueVerifiers.firstEnumVerifier, "", EnumValueVerifiers.secondEnumVerifier, "", "", "", ""});
			case 3:
				return new SettingsProto6();
			case 4:
				return new MessageBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				// PARSER is volatile and is checked again inside the lock, so concurrent callers
				// create at most one parser.
				MessageParser2 defaultInstanceBasedParser = PARSER;
				if (defaultInstanceBasedParser == null) {
					synchronized (SettingsProto6.class) {
						defaultInstanceBasedParser = PARSER;
						if (defaultInstanceBasedParser == null) {
							defaultInstanceBasedParser = new LazyMessageParser2(DEFAULT_INSTANCE);
							PARSER = defaultInstanceBasedParser;
						}
					}
				}
				return defaultInstanceBasedParser;
			default:
				throw null;
		}
	}
}
