/*
 * Builds one fixed-size command card for a category as a Compose composable. The card is a
 * rounded, clickable box in the theme focus colour, with a hover-coloured progress fill behind a
 * centred column of icon and title, and an accent bar along the bottom when the card is active.
 * The active flag drives a 150 ms fade between full and half opacity. A launched effect keyed on
 * active, animating and key receives the Animatable whose value sets the fill width. coerceToDigit
 * is a separate helper that clamps a nullable integer.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import com.dradabex.R;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimatableKt;
import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class CommandCardContent {
    public static final void CommandCard(BaseCategory category, boolean active, boolean animating, int key, long duration, Function0 onClick, Modifier modifier, Composer composeNode, int changed) {
        // getClass() dereferences each argument, so a null category or onClick throws
        // NullPointerException before any group is started.
        category.getClass();
        onClick.getClass();
        Composer composer = composeNode.startRestartGroup(1491955093);
        // Each parameter owns three bits: a changed value sets the higher bit (4 category, 32
        // active, 256 animating, 2048 key, 16384 duration, 8388608 onClick) and an unchanged value
        // sets the lower one. So a test such as (flags & 0x70) == 32 reads as "active changed".
        int flags = changed | (composer.changed(category) ? 4 : 2) | (composer.changed(active) ? 32 : 16) | (composer.changed(animating) ? 256 : 128) | (composer.changed(key) ? 2048 : 1024) | (composer.changed(duration) ? 16384 : 8192) | (composer.changedInstance(onClick) ? 8388608 : 4194304) | 0x6000000;
        Modifier result;
        // The card is skipped only when the masked flags equal 0x2492492 and the composer allows
        // skipping. That value means no parameter reported a change and the low force bit is
        // clear.
        if ((0x2492493 & flags) != 38347922 || !composer.getSkipping()) {
            ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
            Context context = (Context) composer.consume(localContext);
            long focusColor = AppTheme.resolveColorAttribute(composer, R.attr.color_focus);
            long hoverColor = AppTheme.resolveColorAttribute(composer, R.attr.color_hover);
            long emphasisColor = AppTheme.resolveColorAttribute(composer, R.attr.color_emphasis);
            int activeFlags = flags & 0x70;
            boolean activeChanged = activeFlags == 32;
            Object cachedColor = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The accent colour is computed on first composition and whenever active reports a
            // change; other recompositions reuse the remembered Long.
            if (activeChanged || cachedColor == empty) {
                long color = ColorKt.Color(LayoutProvider2.resolveColorAlpha(LayoutProvider2.INSTANCE, context, 2));
                cachedColor = color;
                composer.updateRememberedValue(cachedColor);
            }
            long accentColor = (Long) cachedColor;
            float alpha = active ? 1.0F : 0.5F;
            // Inactive cards target 0.5 opacity, and the value eases there over 150 ms with
            // fast-out-slow-in, so toggling active fades instead of jumping.
            State dimState = AnimateAsStateKt.animateFloatAsState(alpha, AnimationSpecKt.tween(150, 0, EasingKt.getFastOutSlowInEasing()), 0.0F, "commandCardDim", null, composer, 3120, 20);
            Object cachedAnimatable = composer.rememberedValue();
            if (cachedAnimatable == empty) {
                // The Animatable is remembered with no key, so one instance survives every
                // recomposition. It starts at 0, which hides the progress fill, and 0.01 is its
                // visibility threshold.
                cachedAnimatable = AnimatableKt.Animatable(0.0F, 0.01F);
                composer.updateRememberedValue(cachedAnimatable);
            }
            Animatable progress = (Animatable) cachedAnimatable;
            Boolean activeKey = active;
            Boolean animatingKey = animating;
            Integer keyValue = key;
            boolean effectChanged = (flags & 0xe000) == 16384 | (activeFlags == 32 | composer.changedInstance(progress) | (flags & 0x380) == 256);
            Object effect = composer.rememberedValue();
            if (effectChanged || effect == empty) {
                effect = new DimAnimationBlock(progress, active, animating, duration);
                composer.updateRememberedValue(effect);
            }
            // LaunchedEffect relaunches only when active, animating or key changes. A new duration
            // alone replaces the remembered block but does not restart the running coroutine.
            EffectsKt.LaunchedEffect(activeKey, animatingKey, keyValue, (kotlin.jvm.functions.Function2) effect, composer, 0);
            Shape cardShape = ComposeInterop.roundedShape(8.0F);
            Modifier base = Modifier.Companion;
            Modifier sized = ComposeInterop.size(base, 148.0F, 120.0F);
            float dim = ((Number) dimState.getValue()).floatValue();
            // Modifier.alpha is graphicsLayer(alpha = dim, clip = true).
            Modifier clipped = ClipKt.clip(dim != 1.0F ? AlphaKt.alpha(sized, dim) : sized, cardShape);
            Shape rectangle = RectangleShapeKt.getRectangleShape();
            Modifier cardModifier = ComposeInterop.clickable(ComposeInterop.background(clipped, focusColor, rectangle), onClick);
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            ComposeInterop.startLayout(composer, boxPolicy, cardModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // The width fraction equals the progress value, so 0.25 fills the left quarter at full
            // height, pinned CenterStart. The empty replace group keeps the slot layout the same
            // in both branches.
            if (((Number) progress.getValue()).floatValue() > 0.0F) {
                composer.startReplaceGroup(1071566207);
                BoxKt.Box(ComposeInterop.background(boxScope.align(SizeKt.fillMaxWidth(SizeKt.fillMaxHeight(Modifier.Companion, 1.0F), ((Number) progress.getValue()).floatValue()), Alignment.Companion.getCenterStart()), hoverColor, rectangle), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1071800691);
                composer.endReplaceGroup();
            }
            Modifier columnModifier = ComposeInterop.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), 8.0F, 10.0F);
            Alignment.Horizontal columnAlignment = Alignment.Companion.getCenterHorizontally();
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), columnAlignment, composer, 48);
            ComposeInterop.startLayout(composer, columnPolicy, columnModifier);
            // This weighted spacer and its twin after the title split the spare height equally,
            // which centres the icon and title vertically.
            SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(base, 1.0F, true), composer, 0);
            StatusCategory statusCategory;
            if (category instanceof StatusCategory) {
                statusCategory = (StatusCategory) category;
            } else {
                statusCategory = null;
            }
            // Non-status categories yield null here, so only a StatusCategory whose status is
            // LOADING shows the 36-unit accent spinner.
            if ((statusCategory != null ? statusCategory.status : null) == CategoryStatus.LOADING) {
                composer.startReplaceGroup(-1534128049);
                ComposeInterop.circularProgress(ComposeInterop.size(base, 36.0F), accentColor, 3.0F, composer);
                composer.endReplaceGroup();
            } else {
                ImageCategory imageCategory;
                if (category instanceof ImageCategory && (imageCategory = (ImageCategory) category).image != null) {
                    composer.startReplaceGroup(-1533868548);
                    ComposeInterop.image(imageCategory.image, ComposeInterop.size(base, 43.2F), composer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1533657996);
                    int iconAttr = category.getIconAttr();
                    Context iconContext = (Context) composer.consume(localContext);
                    Object cachedValue = composer.rememberedValue();
                    TypedValue value;
                    // One TypedValue is remembered and refilled on each pass. With resolveRefs
                    // true, resourceId names the drawable that painterResource loads.
                    if (cachedValue == empty) {
                        value = new TypedValue();
                        composer.updateRememberedValue(value);
                    } else {
                        value = (TypedValue) cachedValue;
                    }
                    iconContext.getTheme().resolveAttribute(iconAttr, value, true);
                    ImageKt.Image(PainterResources_androidKt.painterResource(value.resourceId, composer, 0), null, ComposeInterop.size(base, 43.2F), null, null, 0.0F, null, composer, 56, 120);
                    composer.endReplaceGroup();
                }
            }
            SpacerKt.Spacer(ComposeInterop.height(base, 8.0F), composer, 0);
            String title = category.getTitle();
            // A null getTitle() falls back to the string resource. The one endReplaceGroup below
            // closes whichever group was opened.
            if (title == null) {
                composer.startReplaceGroup(643274582);
                title = StringResources_androidKt.stringResource(category.getTitleRes(), composer, 0);
            } else {
                composer.startReplaceGroup(643274148);
            }
            composer.endReplaceGroup();
            long textSize = TextUnitKt.getSp(16);
            FontWeight weight = active ? FontWeight.Companion.getSemiBold() : FontWeight.Companion.getNormal();
            // A literal title may wrap to two lines, while a resource title gets one.
            int maxLines = category.getTitle() != null ? 2 : 1;
            // centred (TextAlign 3), ellipsis overflow (2)
            ComposeInterop.text(title, null, emphasisColor, textSize, weight, 3, 2, maxLines, null, composer);
            SpacerKt.Spacer(ColumnScopeInstance.INSTANCE.weight(base, 1.0F, true), composer, 0);
            // This closes the column but leaves the box open, so the accent bar is a box child
            // drawn over the column.
            composer.endNode();
            if (active) {
                composer.startReplaceGroup(1073536970);
                BoxKt.Box(ComposeInterop.background(ComposeInterop.height(SizeKt.fillMaxWidth(boxScope.align(base, Alignment.Companion.getBottomCenter()), 1.0F), 4.0F), accentColor, rectangle), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1073760883);
                composer.endReplaceGroup();
            }
            composer.endNode();
            result = base;
        } else {
            composer.skipToGroupEnd();
            result = modifier;
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            Modifier restartModifier = result;
            // OR-ing 1 into changed sets the force bit, so the skip check above cannot skip the
            // rerun.
            recomposeScope.updateScope((c, f) -> { CommandCard(category, active, animating, key, duration, onClick, restartModifier, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Returns num only when it lies in 1..15; otherwise returns 1. For example, 7 gives 7, while
     * 16, 0 and null give 1.
     */
    public static final int coerceToDigit(Integer num) {
        return (num == null || 1 > num.intValue() || num.intValue() >= 16) ? 1 : num.intValue();
    }
}
