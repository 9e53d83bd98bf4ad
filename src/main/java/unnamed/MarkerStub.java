/*
 * Declares an empty final subclass of BaseOverlay that adds no members.
 */
package unnamed;

public final class MarkerStub extends BaseOverlay { }
