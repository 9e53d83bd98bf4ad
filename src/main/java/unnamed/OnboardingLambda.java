/*
 * Compose function object whose index selects what it renders. Index 0 wraps a nested instance
 * with index 1 in ContentWrapper.COMPAT.Content. Index 1 renders the item list through
 * TaskRunner3.render with a remembered selection callback. Both paths first ask the composer
 * whether they may skip.
 */
package unnamed;

import com.dradabex.ui.activity.OnboardingActivity;

import java.util.List;

public final class OnboardingLambda implements TwoArgCallback {
    public final int index;
    public final List items;
    public final List selectedItems;
    public final UnitPreferences onDone;
    public final OnboardingActivity activity;

    /**
     * index picks the branch in invoke; any value other than 0 behaves like 1.
     */
    public OnboardingLambda(List items, List list, UnitPreferences unitPreferences, OnboardingActivity onboardingActivity, int n) {
        this.index = n;
        this.items = items;
        this.selectedItems = list;
        this.onDone = unitPreferences;
        this.activity = onboardingActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int n = this.index;
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) p0;
        int intValue = (Integer) p1;
        switch (n) {
            case 0: {
                int initialStep = OnboardingActivity.INITIAL_STEP;
                // p1 carries change bits. The body runs unless the low two bits equal 2, and bit 0
                // is passed on as the force flag; otherwise the whole group is skipped.
                boolean shouldRun = (intValue & 3) != 2;
                int force = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(force, shouldRun)) {
                    // The nested lambda gets the same items, selection, preferences and activity,
                    // so both branches work from one set of inputs.
                    OnboardingLambda content = new OnboardingLambda(this.items, this.selectedItems, this.onDone, this.activity, 1);
                    ContentWrapper.COMPAT.Content(ComposableLambdaCreator.create(1685957972, content, composerImpl), composerImpl, 54);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                int initialStep = OnboardingActivity.INITIAL_STEP;
                boolean shouldRun = (intValue & 3) != 2;
                int force = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute(force, shouldRun)) {
                    UnitPreferences preferences = this.onDone;
                    // The current index is read from the preferences each time this branch runs,
                    // not remembered across recompositions.
                    int currentIndex = preferences.currentIndex();
                    boolean changed = composerImpl.changed(preferences);
                    OnboardingActivity onboardingActivity = this.activity;
                    boolean anyChanged = changed | composerImpl.changed(onboardingActivity);
                    Object remembered = composerImpl.rememberedValue();
                    // The SelectionLambda is rebuilt only when preferences or activity changed, or
                    // when nothing is remembered yet; otherwise recompositions reuse the same
                    // callback.
                    if (anyChanged || remembered == ComposerSentinel.EMPTY) {
                        remembered = new SelectionLambda(9, preferences, onboardingActivity);
                        composerImpl.updateRememberedValue(remembered);
                    }
                    UnaryFunction onSelect = (UnaryFunction) remembered;
                    TaskRunner3.render(this.items, this.selectedItems, currentIndex, null, onSelect, composerImpl, 0);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
