/*
 * Compose content callback with two roles selected by index. Index 0 wraps an index-1 instance in
 * the app theme. Any other index collects the view model's dock-bar visibility, dock-bar state and
 * current slide, remembers an ActivityAction callback, and passes all of them to
 * UiUtils.showDockBar. When the composer says not to execute, the group is skipped and Unit is
 * returned.
 */
package unnamed;

import com.dradabex.ui.activity.MainActivity;

public final class MainScreenContent implements TwoArgCallback {
    public final int index;
    public final MainActivity activity;

    public MainScreenContent(int index, MainActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.INSTANCE;
        MainActivity activity = this.activity;
        ComposerEngine composer = (ComposerEngine) p0;
        int flags = MainActivity.defaultFlags;
        Integer changedBox = (Integer) p1;
        changedBox.getClass();
        int changed = changedBox.intValue();
        // Low bits equal to 2 yield false here. shouldExecute receives that value together with
        // bit 0 of changed.
        boolean shouldCompose = (changed & 3) != 2;
        if (composer.shouldExecute(changed & 1, shouldCompose)) {
            switch (this.index) {
                case 0:
                    // Nests a MainScreenContent with index 1 under the theme, remembered under a
                    // fixed key, so the body below runs inside AppTheme.COMPAT.
                    AppTheme.COMPAT.Content(ComposableLambdaCreator.remember(899077119, new MainScreenContent(1, activity), composer), composer, 54);
                    return Unit.INSTANCE;
                default:
                    // Each state is collected through the composer, so a change in the view model
                    // value triggers recomposition of this body.
                    ReadOnlyState isDockBarShown$delegate = StateCollector.collect(activity.getViewModel().dockBarShown, composer);
                    ReadOnlyState dockBarState$delegate = StateCollector.collect(activity.getViewModel().dockBarState, composer);
                    ReadOnlyState currentSlide$delegate = StateCollector.collect(activity.getViewModel().currentSlide, composer);
                    boolean dockBarIsShow = ((Boolean) isDockBarShown$delegate.getValue()).booleanValue();
                    DockBarState dockState = (DockBarState) dockBarState$delegate.getValue();
                    String regionAdapter = (String) currentSlide$delegate.getValue();
                    boolean activityChanged = composer.changed(activity);
                    Object editor = composer.rememberedValue();
                    // The action is rebuilt only when the activity changed or nothing was
                    // remembered yet, so recompositions otherwise reuse the same callback
                    // instance.
                    if (activityChanged || editor == EmptyMarker.EMPTY) {
                        editor = new ActivityAction(11, activity);
                        composer.updateRememberedValue(editor);
                    }

                    UiUtils.showDockBar(dockBarIsShow, dockState, regionAdapter, (Function0) editor, composer, 0);
                    return Unit.INSTANCE;
            }
        } else {
            // Skips to the group end so previously emitted content is kept unchanged.
            composer.skipToGroupEnd();
            return unit;
        }
    }
}
