/*
 * Composable content for the results tab row, written as one two-argument callback split by kind.
 * Kind 0 wraps a remembered kind-1 copy of itself in the theme wrapper. Any other kind reads the
 * toggle state and selected index from ResultsState and renders ResultsTabRow with two remembered
 * actions. Both branches skip to the group end when the composer reports that no work is needed.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public final class ResultsContentLambda implements Function2 {
    public final int kind;
    public final ResultsState state;
    public final List items;
    public final TextView titleView;
    public final LinearLayout container;
    public final TextView subtitleView;

    public ResultsContentLambda(ResultsState resultsState, List list, TextView textView, LinearLayout linearLayout, TextView textView2, int i) {
        this.kind = i;
        this.state = resultsState;
        this.items = list;
        this.titleView = textView;
        this.container = linearLayout;
        this.subtitleView = textView2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        return switch (this.kind) {
            case 0 -> {
                Composer composeScope = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) composeScope;
                // 參數未變動時略過此次重組
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ThemeWrapper.INSTANCE.wrap(ComposableLambdas.rememberLambda(811871963, new ResultsContentLambda(this.state, this.items, this.titleView, this.container, this.subtitleView, 1), composer), composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                yield unit;
            }
            // Any kind other than 0 lands here, including the 1 created above.
            default -> {
                Composer composeScope = (Composer) obj;
                int flags = (Integer) obj2;
                ComposerImpl composer = (ComposerImpl) composeScope;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ResultsState resultsState = this.state;
                    boolean enabled = (Boolean) resultsState.toggleState.getValue();
                    int selectedIndex = resultsState.selectedIndex;
                    // The toggle action is rebuilt only when resultsState changed or nothing was
                    // remembered yet; otherwise the stored instance is reused.
                    boolean stateChanged = composer.changed(resultsState);
                    Object action = composer.rememberedValue();
                    if (stateChanged || action == ComposerDefaults.EMPTY) {
                        action = new StateAction(resultsState, 0);
                        composer.updateRememberedValue(action);
                    }
                    // Uses | rather than || so every changed call runs on each pass, no matter
                    // which input differs first.
                    boolean inputsChanged = composer.changed(resultsState)
                            | composer.changed(this.titleView)
                            | composer.changed(this.items)
                            | composer.changed(this.container)
                            | composer.changed(this.subtitleView);
                    Object onSelect = composer.rememberedValue();
                    if (inputsChanged || onSelect == ComposerDefaults.EMPTY) {
                        onSelect = new TabSelectAction(resultsState, this.titleView, this.items, this.container, this.subtitleView, 1);
                        composer.updateRememberedValue(onSelect);
                    }
                    ComposeFunctions.ResultsTabRow(enabled, this.items, null, selectedIndex, (Function0) action, (Function1) onSelect, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                yield unit;
            }
        };
    }
}
