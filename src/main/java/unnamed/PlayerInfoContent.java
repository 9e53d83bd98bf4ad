package unnamed;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.dradabex.ui.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The player bar's track info (PlayerUiHelper kind 1, PlayerUiHelpers.MediaControls kind 2): the
 * artwork when there is one, then the title over a second line (see invoke); a tap opens the media
 * player page.
 */
public final class PlayerInfoContent implements Function2 {
    public final MutableState sessionState;
    public final MainActivity activity;
    public final MutableState playerTypeState;
    public final MutableState artworkState;
    public final MutableState titleState;
    public final int kind;

    public PlayerInfoContent(MutableState sessionState, MainActivity activity, MutableState playerTypeState,
            MutableState artworkState, MutableState titleState, int kind) {
        this.sessionState = sessionState;
        this.activity = activity;
        this.playerTypeState = playerTypeState;
        this.artworkState = artworkState;
        this.titleState = titleState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Integer) changedArg) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Modifier open = ComposeInterop.clickable(Modifier.Companion, () -> {
            activity.navigateToMediaPlayer();
            return Unit.INSTANCE;
        });
        ComposeInterop.startLayout(composer, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(),
                Alignment.Companion.getCenterVertically(), composer, 0), open);
        Bitmap artwork = (Bitmap) artworkState.getValue();
        composer.startReplaceGroup(artwork != null ? 1 : 0);
        if (artwork != null) {
            ComposeInterop.image(androidx.compose.ui.graphics.AndroidImageBitmap_androidKt.asImageBitmap(artwork),
                    ComposeInterop.size(Modifier.Companion, 48.0F), composer);
        }
        composer.endReplaceGroup();
        ComposeInterop.startLayout(composer, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(),
                Alignment.Companion.getStart(), composer, 0), ComposeInterop.padding(Modifier.Companion, 8.0F, 0.0F));
        androidx.compose.material3.Typography typography = (androidx.compose.material3.Typography) composer.consume(
                androidx.compose.material3.TypographyKt.getLocalTypography());
        ComposeInterop.text(String.valueOf(titleState.getValue()), 0, typography.getTitleMedium(), composer);
        Object typeValue = playerTypeState.getValue();
        String type = typeValue != null ? String.valueOf(typeValue) : "";
        Object session = sessionState.getValue();
        String sessionText = session != null ? String.valueOf(session) : "";
        // Kind 1: the type label, or the session's app when there is none. Kind 2 (the media
        // controls): a pending event (seek) while shown, else the artist.
        String second = kind == 2 ? (!sessionText.isEmpty() ? sessionText : type) : (type.isEmpty() ? sessionText : type);
        ComposeInterop.text(second, 0, typography.getLabelMedium(), composer);
        composer.endNode();
        composer.endNode();
        return Unit.INSTANCE;
    }
}
