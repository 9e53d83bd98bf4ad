/*
 * Abstract FontSource subtype that adds no members of its own.
 */
package unnamed;

public abstract class BaseSettingsSource extends FontSource {
}
