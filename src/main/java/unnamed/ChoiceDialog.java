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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The single-choice dialog that the option pickers share (showChoices). */
final class ChoiceDialog {
    private ChoiceDialog() {
    }

    /**
     * The single-choice dialog that the option pickers share: [options] in a list with [checked]
     * checked; a tap hands the position to [onSelect], dismissing clears [open].
     */
    static void showChoices(Composer composer, MutableState open, List<String> options, int checked, Function1 onSelect) {
        Function2<Composer, Integer, Unit> list = (c, ch) -> {
            if ((ch & 3) == 2 && c.getSkipping()) {
                c.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            AndroidView_androidKt.AndroidView(context -> {
                ListView view = new ListView(context);
                view.setAdapter(new ArrayAdapter<>(context, layout.simple_list_item_single_choice, options));
                view.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                if (checked >= 0 && checked < options.size()) {
                    view.setItemChecked(checked, true);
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
}
