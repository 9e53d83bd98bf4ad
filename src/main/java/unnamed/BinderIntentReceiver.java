/*
 * Adds nothing to PlaybackActionHelper; the constructor passes both arguments straight up.
 */
package unnamed;

public final class BinderIntentReceiver extends PlaybackActionHelper {

	public BinderIntentReceiver(ResponseHandler service, AppSettings3 settings) {
		super(service, settings);
	}
}
