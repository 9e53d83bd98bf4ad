/*
 * Logs each received broadcast and then asks SystemAlarmService to start with the action
 * ACTION_CONSTRAINTS_CHANGED. The incoming intent is not read beyond the log line.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

/**
 * Asks {@link SystemAlarmService} to re-check the constraints whenever a broadcast arrives.
 */
public abstract class ConstraintsChangedReceiver extends BroadcastReceiver {

	public static final String TAG = WorkLogger.tagWithPrefix("ConstraintProxy");

	/**
	 * onReceive is final, so subclasses inherit this forwarding unchanged.
	 */
	@Override
	public final void onReceive(Context context, Intent intent) {
		WorkLogger.get().debug(TAG, "onReceive : " + intent);

		String commandTag = AlarmCommandHandler.TAG;
		Intent intent2 = new Intent(context, SystemAlarmService.class);
		intent2.setAction("ACTION_CONSTRAINTS_CHANGED");
		context.startService(intent2);
	}
}
