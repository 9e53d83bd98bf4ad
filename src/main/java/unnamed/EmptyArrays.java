/*
 * Holds one shared zero-length int array, so callers need not allocate their own.
 */
package unnamed;

public abstract class EmptyArrays
{
	public static final int[] emptyInts;
	
	static {
		emptyInts = new int[0];
	}
}
