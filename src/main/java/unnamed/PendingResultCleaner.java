package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Releases the pending result's resources when this object is garbage collected.
 */
public final class PendingResultCleaner
{
	public final BasePendingResult pendingResult;

	public PendingResultCleaner (final BasePendingResult pendingResult) {
		this.pendingResult = pendingResult;
	}

	@Override
	public final void finalize () throws Throwable {
		BasePendingResult.g(pendingResult.e);
		super.finalize();
	}
}
