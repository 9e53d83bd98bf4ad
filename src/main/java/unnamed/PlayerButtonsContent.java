package unnamed;

import com.dradabex.provider.MediaProvider;

import android.content.Context;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The player bar's buttons (PlayerUiHelper): previous, play or pause (pause while playing), next;
 * each drives whichever source plays through MediaProvider.handleKeyPress, the other
 * controls masked off (bits 2 play, 4 next, 8 previous, 16 pause).
 */
public final class PlayerButtonsContent implements Function2 {
    public final int previousIcon;
    public final MutableState playingState;
    public final MutableState pausedState;
    public final int pauseIcon;
    public final int playIcon;
    public final int nextIcon;

    public PlayerButtonsContent(int previousIcon, MutableState playingState, MutableState pausedState, int pauseIcon,
            int playIcon, int nextIcon) {
        this.previousIcon = previousIcon;
        this.playingState = playingState;
        this.pausedState = pausedState;
        this.pauseIcon = pauseIcon;
        this.playIcon = playIcon;
        this.nextIcon = nextIcon;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Integer) changedArg) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        boolean playing = (Boolean) playingState.getValue();
        ComposeInterop.startLayout(composer, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(),
                Alignment.Companion.getCenterVertically(), composer, 0), Modifier.Companion);
        button(previousIcon, context, 2 | 4 | 16, composer);
        button(playing ? pauseIcon : playIcon, context, playing ? 2 | 4 | 8 : 4 | 8 | 16, composer);
        button(nextIcon, context, 2 | 8 | 16, composer);
        composer.endNode();
        return Unit.INSTANCE;
    }

    private static void button(int icon, Context context, int mask, Composer composer) {
        Modifier tap = ComposeInterop.clickable(ComposeInterop.size(Modifier.Companion, 48.0F), () -> {
            MediaProvider.INSTANCE.handleKeyPress(context, (mask & 2) == 0, (mask & 4) == 0, (mask & 8) == 0, (mask & 16) == 0);
            return Unit.INSTANCE;
        });
        ComposeInterop.icon(PainterResources_androidKt.painterResource(icon, composer, 0), null,
                ComposeInterop.padding(tap, 12.0F), ComposeInterop.unspecifiedColor(), composer);
    }
}
