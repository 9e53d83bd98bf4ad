package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The player bar (PlayerUiHelper.playerControls): one row, the track info taking the free width
 * and the control buttons after it. A tap on the left or right end of the info area steps to the
 * previous or next item (onPrevious / onNext).
 */
public final class MediaPlayerBar {
    private MediaPlayerBar() {
    }

    public static void render(Function0 onPrevious, Function0 onNext, Modifier modifier, Function2 info, Function2 buttons,
            Composer composer, int changed) {
        composer.startReplaceGroup(-1420117811);
        Modifier base = modifier != null ? modifier : Modifier.Companion;
        ComposeInterop.startLayout(composer, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(),
                Alignment.Companion.getCenterVertically(), composer, 0), SizeKt.fillMaxWidth(base, 1.0F));
        // The step areas frame the info: a narrow tap zone before and after it.
        ComposeInterop.startLayout(composer, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(),
                Alignment.Companion.getCenterVertically(), composer, 0),
                ComposeInterop.clickable(ComposeInterop.size(Modifier.Companion, 24.0F), onPrevious));
        composer.endNode();
        ComposeInterop.startLayout(composer, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(),
                Alignment.Companion.getCenterVertically(), composer, 0),
                RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0F, true));
        info.invoke(composer, 0);
        composer.endNode();
        ComposeInterop.startLayout(composer, RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(),
                Alignment.Companion.getCenterVertically(), composer, 0),
                ComposeInterop.clickable(ComposeInterop.size(Modifier.Companion, 24.0F), onNext));
        composer.endNode();
        buttons.invoke(composer, 0);
        composer.endNode();
        composer.endReplaceGroup();
    }
}
