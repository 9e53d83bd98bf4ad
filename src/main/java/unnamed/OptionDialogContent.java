package unnamed;

import android.R.layout;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;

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
            final NewsPrefListener onSelect = new NewsPrefListener(fragment, options, kind);
            Function2<Composer, Integer, Unit> list = (c, ch) -> {
                if ((ch & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                AndroidView_androidKt.AndroidView(context -> {
                    ListView view = new ListView(context);
                    view.setAdapter(new ArrayAdapter<>(context, layout.simple_list_item_single_choice, options));
                    view.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    NewsSettingsStore store = fragment.preferences;
                    int index = store == null ? 0 : kind == 0 ? store.getLocalRegion() : store.getSpeechRate();
                    if (index >= 0 && index < options.size()) {
                        view.setItemChecked(index, true);
                    }
                    view.setOnItemClickListener((parent, item, position, id) -> onSelect.invoke(position));
                    return view;
                }, Modifier.Companion, null, c, 48, 4);
                return Unit.INSTANCE;
            };
            AndroidDialog_androidKt.Dialog(() -> {
                open.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }, null, list, composer, 384, 2);
        }
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
