/*
 * Adds no members to AdapterBase; it only supplies a final concrete subclass.
 */
package unnamed;

public final class PlainAdapter
extends AdapterBase {
}
