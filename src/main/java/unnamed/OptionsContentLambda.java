package unnamed;

import android.R.layout;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.compose.ui.window.AndroidDialog_androidKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The notification speed limit picker of NotificationSettingsFragment (its
 * compose_notify_speed_limit content): while the fragment's silentState flag is set (a tap on the
 * speed limit row sets it), a dialog lists [options] with the stored one checked; a tap hands the
 * position to ComposeLambdaCapture case 21 (stores it, shows its label, closes the dialog),
 * dismissing just closes it.
 */
public final class OptionsContentLambda implements Function2<Composer, Integer, Unit> {
    public final NotificationSettingsFragment fragment;
    public final List<String> options;
    public final int kind;

    public OptionsContentLambda(NotificationSettingsFragment fragment, List<String> options, int kind) {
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
        composer.startReplaceGroup(1350660122);
        if (Boolean.TRUE.equals(fragment.silentState.getValue())) {
            final Function1 onSelect = new ComposeLambdaCapture(21, fragment, options);
            Function2<Composer, Integer, Unit> list = (c, ch) -> {
                if ((ch & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                AndroidView_androidKt.AndroidView(context -> {
                    ListView view = new ListView(context);
                    view.setAdapter(new ArrayAdapter<>(context, layout.simple_list_item_single_choice, options));
                    view.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    // The stored speed limit starts checked.
                    com.dradabex.extension.preference.NotifyPrefs prefs = fragment.prefsHelper;
                    int index = prefs != null ? prefs.loadNotificationSpeedLimit() : 0;
                    if (index >= 0 && index < options.size()) {
                        view.setItemChecked(index, true);
                    }
                    view.setOnItemClickListener((parent, item, position, id) -> onSelect.invoke(position));
                    return view;
                }, Modifier.Companion, null, c, 48, 4);
                return Unit.INSTANCE;
            };
            AndroidDialog_androidKt.Dialog(() -> {
                fragment.silentState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }, null, list, composer, 384, 2);
        }
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
