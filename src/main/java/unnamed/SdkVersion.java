package unnamed;

public abstract class SdkVersion {

	/**
	 * The sdk version of the device currently running the app.
	 */
	public static final Integer sdkInt;

	static {
		Integer sdk;
		try {
			Object o = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
			sdk = (o instanceof Integer) ? (Integer) o : null;
		} catch (Throwable e) {
			sdk = null;
		}
		// Non-positive values count as unavailable
		sdkInt = (sdk == null || sdk <= 0) ? null : sdk;
	}
}
