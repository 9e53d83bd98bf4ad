/*
 * Implements MessageParser without adding or overriding any members.
 */
package unnamed;

public final class LazyMessageParser implements MessageParser {}
