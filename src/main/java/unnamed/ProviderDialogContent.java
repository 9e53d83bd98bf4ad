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
 * The weather provider picker of WeatherProviderFragment (its compose_setting_weather_provider
 * content): while the fragment's isBusy flag is set (a tap on the provider row sets it), a dialog
 * lists [providers] with the stored one checked; a tap hands the position to
 * ComposeLambdaCapture case 20 (stores it, shows its label, closes the dialog), dismissing just
 * closes it.
 */
public final class ProviderDialogContent implements Function2<Composer, Integer, Unit> {
    public final WeatherProviderFragment fragment;
    public final List<String> providers;
    public final int kind;

    public ProviderDialogContent(WeatherProviderFragment fragment, List<String> providers, int kind) {
        this.fragment = fragment;
        this.providers = providers;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        composer.startReplaceGroup(-1870419902);
        if (Boolean.TRUE.equals(fragment.isBusy.getValue())) {
            final Function1 onSelect = new ComposeLambdaCapture(20, fragment, providers);
            Function2<Composer, Integer, Unit> list = (c, ch) -> {
                if ((ch & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                AndroidView_androidKt.AndroidView(context -> {
                    ListView view = new ListView(context);
                    view.setAdapter(new ArrayAdapter<>(context, layout.simple_list_item_single_choice, providers));
                    view.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    // The stored provider starts checked.
                    com.dradabex.extension.preference.WeatherPrefs prefs = fragment.helper;
                    int index = prefs != null ? prefs.loadWeatherProvider() : 0;
                    if (index >= 0 && index < providers.size()) {
                        view.setItemChecked(index, true);
                    }
                    view.setOnItemClickListener((parent, item, position, id) -> onSelect.invoke(position));
                    return view;
                }, Modifier.Companion, null, c, 48, 4);
                return Unit.INSTANCE;
            };
            AndroidDialog_androidKt.Dialog(() -> {
                fragment.isBusy.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }, null, list, composer, 384, 2);
        }
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }

}
