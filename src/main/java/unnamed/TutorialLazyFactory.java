package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * TutorialFragment's lazy values: 0 the tutorial repository, 1 the preference store, both over
 * the fragment's context.
 */
public final class TutorialLazyFactory implements Function0<Object> {
    public final TutorialFragment fragment;
    public final int kind;

    public TutorialLazyFactory(TutorialFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return new TutorialRepository(fragment.requireContext());
        }
        return new PreferencesStore(fragment.requireContext());
    }
}
