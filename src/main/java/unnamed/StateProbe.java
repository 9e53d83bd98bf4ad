/*
 * Reports whether the host's target is active, reading the flag on each call. host must be a
 * ProbeHost, or the cast fails.
 */
package unnamed;

public final class StateProbe implements StateQuery {
	public static final KeyedFactory KEY = new KeyedFactory(21);
	public final ProbeSource host;

	public StateProbe(ProbeSource host) {
		this.host = host;
	}

	@Override
	public final boolean isActive() {
		return ((ProbeHost) host).target.active;
	}
}
