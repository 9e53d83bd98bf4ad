/*
 * Adapts a ColorScheme to ActivityNavigator: getSource returns the scheme's focused view, read
 * again on each call.
 */
package unnamed;

public final class SourceScopeProvider extends ActivityNavigator {
    public final ColorScheme source;

    public SourceScopeProvider(ColorScheme media) {
        super();
        this.source = media;
    }

    @Override
    public final FocusedView getSource() {
        return source.getFocusedView();
    }
}
