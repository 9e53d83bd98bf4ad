/*
 * Mutable holder with one public field for a media source event dispatcher.
 */
package unnamed;

public final class ResultHolder5 {
	public MediaSourceEventDispatcherBase dispatcher;
}
