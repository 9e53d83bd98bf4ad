/*
 * Subtracts each incoming float from a shared MutableFloat and passes the new value to a callback;
 * both kinds act the same.
 */
package unnamed;

public final class SubtractFloatFunction implements UnaryFunction
{
	public final UnaryFunction callback;
	public final MutableFloat target;
	public final int kind;
	
	@Override
	public final Object invoke( final Object o )
	{
		int kind = this.kind;
		final VoidResult instance = VoidResult.INSTANCE;
		final UnaryFunction callback = this.callback;
		final MutableFloat target = this.target;
		final float floatValue = ( float ) o;
		switch ( kind )
		{
			case 0:
			{
				// The compound assignment yields the updated value: target 5 and input 2 store 3
				// and call the callback with 3.
				callback.invoke( target.value -= floatValue );
				return instance;
			}
			default:
			{
				callback.invoke( target.value -= floatValue );
				return instance;
			}
		}
	}
	
	public SubtractFloatFunction( final MutableFloat target, final UnaryFunction callback, final int kind )
	{
		this.kind = kind;
		this.target = target;
		this.callback = callback;
	}
}
