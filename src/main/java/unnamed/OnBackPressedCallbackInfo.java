/*
 * Value holder that pairs a back-press callback with the lifecycle owner it belongs to. Equality,
 * hashing and the string form all cover both fields.
 */
package unnamed;

public final class OnBackPressedCallbackInfo {

	public final BackPressCallback callback;
	public final LifecycleOwner owner;

	public OnBackPressedCallbackInfo(BackPressCallback callback, LifecycleOwner lifecycleOwner) {
		super();
		this.callback = callback;
		this.owner = lifecycleOwner;
	}

	@Override
	public final boolean equals(Object otherObject) {
		if (this == otherObject) {
			return true;
		} else if (!(otherObject instanceof OnBackPressedCallbackInfo)) {
			return false;
		}
		OnBackPressedCallbackInfo otherInfo = (OnBackPressedCallbackInfo)otherObject;
		if (!ObjectUtils.areEqual(this.callback, otherInfo.callback)) {
			return false;
		} else {
			if (!ObjectUtils.areEqual(this.owner, otherInfo.owner)) {
				return false;
			}
			return true;
		}
	}

	@Override
	public final int hashCode() {
		// callback must be non-null here, while owner may be null; a null owner gives
		// callback.hashCode() * 31 + 0.
		int result = this.callback.hashCode() * 31;
		LifecycleOwner lifecycleOwner = this.owner;
		return result + (lifecycleOwner == null ? 0 : lifecycleOwner.hashCode());
	}

	@Override
	public final String toString() {
		return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ")";
	}
}
