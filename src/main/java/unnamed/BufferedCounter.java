/*
 * A BaseCounter sized by expectedSize; delegate stays null until something assigns it.
 */
package unnamed;

public final class BufferedCounter extends BaseCounter {
	
	public Evictor delegate;
	
	public BufferedCounter(int expectedSize) {
		super(expectedSize);
	}
}
