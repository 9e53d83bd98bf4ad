/*
 * Marker type: it extends BaseExtension and declares no members of its own.
 */
package unnamed;

public interface Extended extends BaseExtension
{
}
