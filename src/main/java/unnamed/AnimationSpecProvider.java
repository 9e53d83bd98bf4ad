/*
 * A Scheduler that ignores its width, direction and density arguments and always wraps the stored
 * color scheme in a new SourceScopeProvider.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class AnimationSpecProvider implements Scheduler {
    public final ColorScheme colorScheme;

    public AnimationSpecProvider(ColorScheme colorScheme) {
        this.colorScheme = colorScheme;
    }

    @Override
    public final ActivityNavigator createAnimationSpec(long width, LayoutDirection from, Density3 to) {
        return new SourceScopeProvider(this.colorScheme);
    }
}
