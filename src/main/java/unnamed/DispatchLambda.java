package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import com.dradabex.ui.activity.MainActivity;

import java.util.concurrent.atomic.AtomicInteger;


public final class DispatchLambda implements Function0 {
    public final int kind;
    public final Object arg0;
    public final Object arg1;
    public final Object arg2;

    public DispatchLambda(final ActivityScope scope,
                          final MainActivity arg0,
                          final CategoryToggle arg1,
                          final CategoryToggle arg2) {
        this.kind = 13;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public Object invoke() {
        return switch (this.kind) {
            case 0 -> {
                final ResultCallback2 controller = (ResultCallback2) this.arg0;
                final PoiCacheDao file = (PoiCacheDao) this.arg1;
                final IntRef offset = (IntRef) this.arg2;
                controller.onSuccess();
                final AtomicInteger writeState = (AtomicInteger) file.counter;
                final int expected = offset.element;
                int previous;
                // 高位 4 位元相符時才遞減計數
                do {
                    previous = writeState.get();
                } while (!writeState.compareAndSet(previous, (previous >>> 27 & 0xf) == expected ? previous - 1 : previous));
                yield Unit.INSTANCE;
            }
            case 1 -> {
                final Repository repo = (Repository) this.arg0;
                final SettingsState liquid = (SettingsState) this.arg1;
                final MainActivity mainActivity = (MainActivity) this.arg2;
                repo.setEnabled(liquid.enabled);
                final FixtureContentDialog dialog = new FixtureContentDialog(FixtureType.BASIC_APP);
                dialog.show(mainActivity.getSupportFragmentManager(), "fixture_basic");
                yield Unit.INSTANCE;
            }
            case 3 -> {
                final MainActivity activity = (MainActivity) this.arg0;
                final String featureName = (String) this.arg1;
                final CategoryToggle route = (CategoryToggle) this.arg2;
                final String pkg = (String) route.getValue();
                if (pkg != null) {
                    MediaAppLauncher.launchApp(activity, featureName, pkg);
                }
                yield Unit.INSTANCE;
            }
            case 13 -> {
                final MainActivity activity = (MainActivity) this.arg0;
                final CategoryToggle destinationState = (CategoryToggle) this.arg1;
                final CategoryToggle routeState = (CategoryToggle) this.arg2;
                final boolean preferPartialRoute =
                        (Boolean) destinationState.getValue();
                final boolean showOverview =
                        (Boolean) routeState.getValue();

                if (!showOverview) {
                    activity.showNavigationMap();
                } else {
                    if (preferPartialRoute) {
                        if (MapHelper.isDestinationSaved(activity, false)) {
                            activity.showNavigationRoute();
                        } else {
                            MapHelper.goToSavedLocation(activity, false);
                        }
                    } else {
                        if (MapHelper.isDestinationSaved(activity, true)) {
                            activity.showNavigationRoute();
                        } else {
                            MapHelper.goToSavedLocation(activity, true);
                        }
                    }
                }
                yield Unit.INSTANCE;
            }

            default -> throw new kotlin.NoWhenBranchMatchedException();
        };
    }


    public DispatchLambda(final Object arg0,
                          final Object arg1,
                          final Object arg2,
                          final int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
