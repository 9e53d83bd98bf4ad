package unnamed;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The option pickers of MediaNewsSettingsFragment: kind 0 the local news region
 * (compose_news_local_region), kind 1 the speech rate (compose_news_speech_rate). While its flag
 * is set (a tap on its row sets it) a dialog lists [options] with the stored one checked; a tap
 * hands the position to NewsPrefListener (stores it, shows its label, closes the dialog),
 * dismissing just closes it.
 */
public final class OptionDialogContent implements Function2<Composer, Integer, Unit> {
    public final MediaNewsSettingsFragment fragment;
    public final List<String> options;
    public final int kind;

    public OptionDialogContent(MediaNewsSettingsFragment fragment, List<String> options, int kind) {
        this.fragment = fragment;
        this.options = options;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        MutableState open = kind == 0 ? fragment.regionDialogOpen : fragment.speedDialogOpen;
        composer.startReplaceGroup(-262845609 + kind);
        if (Boolean.TRUE.equals(open.getValue())) {
            NewsSettingsStore store = fragment.preferences;
            int index = store == null ? 0 : kind == 0 ? store.getLocalRegion() : store.getSpeechRate();
            ChoiceDialog.showChoices(composer, open, options, index, new NewsPrefListener(fragment, options, kind));
        }
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
