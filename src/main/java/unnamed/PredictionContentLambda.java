package unnamed;

import android.util.Log;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.dradabex.R;
import com.dradabex.provider.InsightProvider;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The For You screen's content (ForYouFragment's ComposeView, kind 0). It reads the fragment's
 * states that WelcomeStateLoader fills: firstLazy the welcome (a ShownState when one is shown),
 * secondLazy the action rows (RowModel, ranked), fourthLazy the prediction state. It shows the
 * welcome card (greeting, subtitle, a play/stop button for its speech), then one row per action
 * (title, subtitle, button label); tapping a row performs its topic. With neither, it shows the
 * loading line while the predictions are pending, else the empty message.
 */
public final class PredictionContentLambda implements Function2 {
    public final ForYouFragment fragment;
    public final int kind;

    public PredictionContentLambda(ForYouFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Integer) changedArg) & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Object card = ((MutableState) fragment.firstLazy.getValue()).getValue();
        Object rowsValue = ((MutableState) fragment.secondLazy.getValue()).getValue();
        Object prediction = ((MutableState) fragment.fourthLazy.getValue()).getValue();
        ShownState shown = card instanceof ShownState ? (ShownState) card : null;
        List rows = rowsValue instanceof List ? (List) rowsValue : Collections.emptyList();
        Typography typography = (Typography) composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography());

        ScrollState scroll = ScrollKt.rememberScrollState(0, composer, 0, 1);
        Modifier screen = ComposeInterop.padding(ScrollKt.verticalScroll(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), scroll, true, null, false), 16.0F);
        ComposeInterop.startLayout(composer, ColumnKt.columnMeasurePolicy(ComposeInterop.spacedBy(12.0F),
                Alignment.Companion.getStart(), composer, 0), screen);
        if (shown != null) {
            composer.startReplaceGroup(1);
            welcomeCard(shown, typography, composer);
            composer.endReplaceGroup();
        } else if (rows.isEmpty()) {
            composer.startReplaceGroup(2);
            // Nothing to show yet: the loading line while the predictions are pending, else the
            // empty message.
            if (prediction == null || prediction instanceof PredictionPending) {
                ComposeInterop.text(StringResources_androidKt.stringResource(R.string.for_you_loading, composer, 0), null,
                        AppTheme.resolveColorAttribute(composer, R.attr.color_emphasis), 3, typography.getBodyMedium(), composer);
            } else {
                ComposeInterop.text(StringResources_androidKt.stringResource(R.string.for_you_empty_title, composer, 0), null,
                        AppTheme.resolveColorAttribute(composer, R.attr.color_emphasis), 3, typography.getTitleMedium(), composer);
                ComposeInterop.text(StringResources_androidKt.stringResource(R.string.for_you_empty_subtitle, composer, 0), null,
                        AppTheme.resolveColorAttribute(composer, R.attr.color_low_emphasis), 3, typography.getBodySmall(), composer);
            }
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(3);
            composer.endReplaceGroup();
        }
        for (Object item : rows) {
            RowModel row = (RowModel) item;
            // Keyed by the row's target (its list key), so a re-ranked list moves rows.
            composer.startMovableGroup(4, row.value);
            actionRow(row, typography, composer);
            composer.endMovableGroup();
        }
        composer.endNode();
        return Unit.INSTANCE;
    }

    private void welcomeCard(ShownState shown, Typography typography, Composer composer) {
        TourGuideViewModel viewModel = fragment.getViewModel();
        // Plays the greeting, or stops it while it is spoken (the view model's speech toggle).
        Function0 toggle = new LambdaDispatcher(0, viewModel, TourGuideViewModel.class, "toggleSpeech", "toggleSpeech()V", 0, 12);
        ComposeInterop.startLayout(composer, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                Alignment.Companion.getStart(), composer, 0), SizeKt.fillMaxWidth(Modifier.Companion, 1.0F));
        ComposeInterop.text(shown.data.greeting, null, AppTheme.resolveColorAttribute(composer, R.attr.color_emphasis), 0, typography.getTitleLarge(), composer);
        ComposeInterop.text(shown.data.subtitle, null, AppTheme.resolveColorAttribute(composer, R.attr.color_emphasis), 0, typography.getBodyMedium(), composer);
        String label = StringResources_androidKt.stringResource(shown.isPlaying ? R.string.for_you_welcome_stop : R.string.common_play, composer, 0);
        ComposeInterop.text(label, ComposeInterop.clickable(ComposeInterop.padding(Modifier.Companion, 0.0F, 8.0F), toggle),
                AppTheme.resolveColorAttribute(composer, R.attr.color_emphasis), 0, typography.getLabelLarge(), composer);
        composer.endNode();
    }

    private void actionRow(final RowModel row, Typography typography, Composer composer) {
        Modifier tap = ComposeInterop.clickable(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), () -> {
            Throwable error = InsightProvider.INSTANCE.performTopicAction(fragment.requireActivity(), row.topic);
            if (error != null) {
                Log.e("ForYouFragment", "Failed to perform the action " + row.value, error);
            }
            return Unit.INSTANCE;
        });
        ComposeInterop.startLayout(composer, ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(),
                Alignment.Companion.getStart(), composer, 0), tap);
        ComposeInterop.text(row.title, null, AppTheme.resolveColorAttribute(composer, R.attr.color_emphasis), 0, typography.getTitleMedium(), composer);
        ComposeInterop.text(row.subtitle, null, AppTheme.resolveColorAttribute(composer, R.attr.color_low_emphasis), 0, typography.getBodySmall(), composer);
        ComposeInterop.text(row.buttonText, null, AppTheme.resolveColorAttribute(composer, R.attr.color_emphasis), 0, typography.getLabelLarge(), composer);
        composer.endNode();
    }
}
