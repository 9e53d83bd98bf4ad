/*
 * A marker interface that extends ListenerBase without adding any members.
 */
package unnamed;

public interface PhoneListenerContract extends ListenerBase {}
