/*
 * Typed value with a shared default instance built from ValueSource.DEFAULT. getType returns the
 * inherited type field.
 */
package unnamed;

public final class DefaultMessageType extends TypedValueBase
{
	public static final DefaultMessageType defaultInstance;
	
	@Override
	public final ValueType getType() {
		return type;
	}

	public DefaultMessageType(final ValueSource source) {
		super(source);
	}
	
	static {
		defaultInstance = new DefaultMessageType(ValueSource.DEFAULT);
	}
}
