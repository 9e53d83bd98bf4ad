/*
 * Abstract RouteCallback subtype that adds no members of its own.
 */
package unnamed;

public abstract class BaseMenuItem extends RouteCallback {}
