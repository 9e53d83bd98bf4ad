/*
 * Component that supplies an Orientation value as its settings.
 */
package unnamed;

public interface SettingsProvider
extends BaseComponent {
    public Orientation getSettings();
}
