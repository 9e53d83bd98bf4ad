/*
 * Holds a string value; the static ZERO_ID is zero written in base 36, that is "0".
 */
package unnamed;

public final class Tag
{
	public static final String ZERO_ID;
	public final String value;
	
	public Tag( String value )
	{
		this.value = value;
	}
	
	static
	{
		String baseValue = SharedConstants.BASE_VALUE;
		ZERO_ID = Integer.toString( 0, 36 );
	}
}
