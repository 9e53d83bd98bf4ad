package unnamed;

import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The speed pickers of the media player menu (MediaPlayerMenu): kind 2 the speed that raises
 * the volume (pref_user_media_raise_start, shown in text_media_raise_speed_start), kind 3 the
 * interval (pref_user_media_raise_each, text_media_raise_speed_each). While its flag is set (a tap
 * on its row sets it) a dialog lists [options] with the stored one checked; a tap stores the
 * position, shows its label and closes the dialog.
 */
public final class SpeedOptionsContent implements Function2<Composer, Integer, Unit> {
    public final MediaPlayerMenu fragment;
    public final List<String> options;
    public final int kind;

    public SpeedOptionsContent(MediaPlayerMenu fragment, List<String> options, int kind) {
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
        MutableState visible = kind == 2 ? fragment.tipsVisible : fragment.disableWarningVisible;
        String key = kind == 2 ? "pref_user_media_raise_start" : "pref_user_media_raise_each";
        composer.startReplaceGroup(-850270661 + kind);
        if (Boolean.TRUE.equals(visible.getValue())) {
            SharedPreferences prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(fragment.requireContext());
            ChoiceDialog.showChoices(composer, visible, options, prefs.getInt(key, kind == 2 ? 2 : 1), (Function1<Integer, Unit>) position -> {
                prefs.edit().putInt(key, position).apply();
                LayoutBinding binding = fragment.binding;
                if (binding != null) {
                    ((TextView) (kind == 2 ? binding.footerText : binding.subtitleText)).setText(options.get(position));
                }
                visible.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            });
        }
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
