/*
 * Two text width choices: standard and wide.
 */
package unnamed;

public enum TextWidthMode
{
	STANDARD,
	WIDE;
}
