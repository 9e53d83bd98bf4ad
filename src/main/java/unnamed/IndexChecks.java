/*
 * Builds a feed screen in Jetpack Compose by calling the Composer API directly, and animates the
 * size of Android views with ValueAnimator. ContentScreen is the entry point. It wraps its content
 * in a full-size, vertically scrolling, padded box with a pointer-input handler, then picks
 * ContentItemsSection, ForYouLoadingContent or ForYouEmptyContent from the list, card and feed
 * state. ContentItemsSection shows either a shown card or the first row through GeminiStatusIcon,
 * then the remaining rows in a LazyRow. Every composable starts a restart group, builds a
 * change-flag word, skips when nothing changed and the composer allows it, otherwise runs its
 * body, and registers a restart lambda. Both animation helpers read an animation preference first,
 * and only animateViewResize keeps its animator in sizeAnimator so a later call can cancel and
 * resume it.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.collections.IntIterator;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import kotlin.collections.CollectionsKt;
import androidx.constraintlayout.widget.ConstraintLayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Static helpers for a feed screen's composables and view resize animation.
 */
public abstract class IndexChecks {

    /**
     * Holds the animator last started by animateViewResize. The next call reads isRunning from it
     * to decide whether to resume from the view's current size, then cancels it and clears the
     * field before starting its own. animateLayoutSize never reads or writes this field.
     */
    public static ValueAnimator sizeAnimator;
    public static ValueAnimator secondAnimator;

    /**
     * Emits a full-width column, centred on both axes, holding a title, a spacer and a subtitle
     * from string resources, coloured through theme attributes. ContentScreen calls it when there
     * are no items, no shown card and the feed is not a LoadingFeed.
     */
    public static final void ForYouEmptyContent(Modifier modifier, Composer composer, int updateChangedFlags) {
        Modifier resultModifier;
        Composer composerWrapper = (Composer) composer;
        composerWrapper.startRestartGroup(-1364838366);
        // OR-ing 6 fills both change bits of the modifier slot, so (i2 & 3) equals 2 exactly when
        // bit 0 is clear. Bit 0 is set by the restart path, which forces the body to run. With
        // flags 0, i2 is 6 and 6 & 3 is 2, so the body is skipped only if the composer is
        // skipping.
        int i2 = updateChangedFlags | 6;
        if ((i2 & 3) != 2 || !composerWrapper.getSkipping()) {
            Modifier empty = Modifier.Companion;
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(empty, 1.0F);
            Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy rememberBoxMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), alignment, composerWrapper, 54);
            int compoundKeyHash = composerWrapper.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap = composerWrapper.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composerWrapper, fillMaxWidth);
            // On the first composition, getInserting is true and a new layout node is created. On
            // later passes, the node already in the slot table is reused. startReusableNode must
            // be paired with endNode, and the children are emitted between them.
            composerWrapper.startReusableNode();
            if (composerWrapper.getInserting()) {
                composerWrapper.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerWrapper.useNode();
            }
            // The measure policy, resolved locals, compound key hash and materialized modifier are
            // handed to the node after it exists. They must come before the children, which attach
            // to this node until endNode.
            ComposeInterop.set(composerWrapper, ComposeUiNode.Companion.getSetMeasurePolicy(), rememberBoxMeasurePolicy);
            ComposeInterop.set(composerWrapper, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap);

            Integer valueOf = Integer.valueOf(compoundKeyHash);
            ComposeInterop.set(composerWrapper, ComposeUiNode.Companion.getSetCompositeKeyHash(), valueOf);
            ComposeInterop.set(composerWrapper, ComposeUiNode.Companion.getSetModifier(), materializeModifier);
            String string = StringResources_androidKt.stringResource(R.string.for_you_empty_title, composerWrapper, 0);
            CompositionLocal typography = TypographyKt.getLocalTypography();
            TextStyle titleMedium = ((Typography) composerWrapper.consume(typography)).getTitleMedium();
            int textAlign = 3;
            // resultModifier is the value the restart lambda passes back in. On this path it is
            // Modifier.Companion.
            resultModifier = empty;
            ComposeInterop.text(string, null, AppTheme.resolveColorAttribute(composerWrapper, R.attr.color_emphasis), textAlign, titleMedium, composerWrapper);
            // The spacer's height comes from vertical padding of common_8dp, which separates the
            // title from the subtitle.
            SpacerKt.Spacer(ComposeInterop.paddingVertical(resultModifier, PrimitiveResources_androidKt.dimensionResource(R.dimen.common_8dp, composerWrapper, 0)), composerWrapper, 0);
            String string2 = StringResources_androidKt.stringResource(R.string.for_you_empty_subtitle, composerWrapper, 0);
            TextStyle bodySmall = ((Typography) composerWrapper.consume(typography)).getBodySmall();
            ComposeInterop.text(string2, null, AppTheme.resolveColorAttribute(composerWrapper, R.attr.color_low_emphasis), 3, bodySmall, composerWrapper);
            composerWrapper.endNode();
        } else {
            composerWrapper.skipToGroupEnd();
            resultModifier = modifier;
        }
        // endRestartGroup returns null when the body read nothing that can invalidate it.
        // Otherwise, the lambda registered here re-invokes this method with bit 0 of the flags
        // set, so the skip test at the top fails and the body runs again.
        ScopeUpdateScope scopeWrapper = composerWrapper.endRestartGroup();
        if (scopeWrapper != null) {
            final Modifier restartModifier = resultModifier;
            scopeWrapper.updateScope((c, f) -> { ForYouEmptyContent(restartModifier, c, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Uses the same centred, full-width column as the empty state, holding a common_12dp spacer
     * above one loading message in bodyMedium. ContentScreen shows it only when the list is empty,
     * there is no shown card and feedState is a LoadingFeed.
     */
    public static final void ForYouLoadingContent(Modifier transformedValue, Composer composeNode, final int updateChangedFlags) {
        Modifier resultModifier;
        Composer composerWrapper = (Composer) composeNode;
        composerWrapper.startRestartGroup(852815699);
        // As in the empty state, the forced 6 leaves bit 0 as the only input to the skip test
        // besides the composer's skipping flag.
        int i2 = updateChangedFlags | 6;
        if ((i2 & 3) != 2 || !composerWrapper.getSkipping()) {
            Modifier empty = Modifier.Companion;
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(empty, 1.0F);
            Alignment.Horizontal alignment = Alignment.Companion.getCenterHorizontally();
            MeasurePolicy rememberBoxMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), alignment, composerWrapper, 54);
            int compoundKeyHash = composerWrapper.getCompoundKeyHash();
            CompositionLocalMap currentCompositionLocalMap = composerWrapper.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composerWrapper, fillMaxWidth);
            composerWrapper.startReusableNode();
            if (composerWrapper.getInserting()) {
                composerWrapper.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerWrapper.useNode();
            }
            ComposeInterop.set(composerWrapper, ComposeUiNode.Companion.getSetMeasurePolicy(), rememberBoxMeasurePolicy);
            ComposeInterop.set(composerWrapper, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap);

            Integer valueOf = Integer.valueOf(compoundKeyHash);
            ComposeInterop.set(composerWrapper, ComposeUiNode.Companion.getSetCompositeKeyHash(), valueOf);
            ComposeInterop.set(composerWrapper, ComposeUiNode.Companion.getSetModifier(), materializeModifier);
            SpacerKt.Spacer(ComposeInterop.paddingVertical(empty, PrimitiveResources_androidKt.dimensionResource(R.dimen.common_12dp, composerWrapper, 0)), composerWrapper, 0);
            String string = StringResources_androidKt.stringResource(R.string.for_you_loading, composerWrapper, 0);
            Typography typography = (Typography) composerWrapper.consume(TypographyKt.getLocalTypography());
            ComposeInterop.text(string, null, AppTheme.resolveColorAttribute(composerWrapper, R.attr.color_emphasis), 3, typography.getBodyMedium(), composerWrapper);
            composerWrapper.endNode();
            resultModifier = empty;
        } else {
            composerWrapper.skipToGroupEnd();
            resultModifier = transformedValue;
        }
        // The restart lambda captures updateChangedFlags rather than i2, so each restart
        // recomputes the flags from the caller's value plus bit 0.
        ScopeUpdateScope scopeWrapper = composerWrapper.endRestartGroup();
        if (scopeWrapper != null) {
            final Modifier restartModifier = resultModifier;
            scopeWrapper.updateScope((c, f) -> { ForYouLoadingContent(restartModifier, c, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Lays out a full-width, top-start column: first a leading element, then a spaced LazyRow if
     * anything remains. With a shown card, the card leads and every list item goes to the row.
     * Without one, the first item leads through GeminiStatusIcon and the rest go to the row.
     * Example: items [a, b, c] and no card give a status row for a, then a LazyRow of [b, c]. With
     * a card, the row holds [a, b, c].
     */
    public static final void ContentItemsSection(final List list, final HeroSourceState geminiSource, final Function1 onItemClick, final ShownState shownState, final Function0 onFirstAction, final Function0 onSecondAction, final Function0 onDismiss, final Modifier modifier, Composer composeNode, final int updateChangedFlags) {
        RowModel rowModel;
        Collection list2;
        Modifier resultModifier;
        Composer composerWrapper = (Composer) composeNode;
        composerWrapper.startRestartGroup(1734469460);
        int i2 = updateChangedFlags;
        // Each argument owns a three-bit slot starting at bit 1 (masks 6, 48, 384 and so on). A
        // slot that is still zero is filled by asking the composer: 4, 32, 256 and so on mean
        // changed, while 2, 16, 128 and so on mean unchanged. A slot the caller already filled is
        // kept. changedInstance compares by identity, and changed compares by equality.
        if ((i2 & 6) == 0) {
            i2 |= composerWrapper.changedInstance(list) ? 4 : 2;
        }
        if ((i2 & 48) == 0) {
            i2 |= composerWrapper.changed(geminiSource) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            i2 |= composerWrapper.changedInstance(onItemClick) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            i2 |= composerWrapper.changed(shownState) ? 2048 : 1024;
        }
        if ((i2 & 24576) == 0) {
            i2 |= composerWrapper.changedInstance(onFirstAction) ? 16384 : 8192;
        }
        if ((196608 & i2) == 0) {
            i2 |= composerWrapper.changedInstance(onSecondAction) ? 131072 : 65536;
        }
        if ((1572864 & i2) == 0) {
            i2 |= composerWrapper.changedInstance(onDismiss) ? 1048576 : 524288;
        }
        // 12582912 fills the modifier slot as a constant. The skip test then requires the masked
        // word to match the pattern in which bit 0 is clear and every argument slot carries its
        // unchanged bit.
        int i3 = i2 | 12582912;
        if ((4793491 & i3) != 4793490 || !composerWrapper.getSkipping()) {
            // A non-null card takes the leading position, so no row model is taken from the list,
            // and the whole list is kept for the row.
            boolean z = shownState != null;
            if (z) {
                rowModel = null;
            } else {
                // firstOrNull yields null for an empty list, which leads to the empty replace
                // group below. drop(list, 1) then yields an empty list, so the LazyRow branch is
                // not taken either.
                rowModel = (RowModel) CollectionsKt.firstOrNull(list);
            }
            if (z) {
                list2 = list;
            } else {
                list2 = CollectionsKt.drop(list, 1);
            }
            Modifier empty = Modifier.Companion;
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(empty, 1.0F);
            MeasurePolicy theme = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composerWrapper, 0);
            int rememberCompositeKeyHashCode = composerWrapper.getCompoundKeyHash();
            CompositionLocalMap current = composerWrapper.getCurrentCompositionLocalMap();
            Modifier mergedModifier = ComposedModifierKt.materializeModifier(composerWrapper, fillMaxWidth);
            composerWrapper.startReusableNode();
            if (composerWrapper.getInserting()) {
                composerWrapper.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerWrapper.useNode();
            }
            ComposeInterop.set(composerWrapper, ComposeUiNode.Companion.getSetMeasurePolicy(), theme);
            ComposeInterop.set(composerWrapper, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), current);

            Integer valueOf = Integer.valueOf(rememberCompositeKeyHashCode);
            ComposeInterop.set(composerWrapper, ComposeUiNode.Companion.getSetCompositeKeyHash(), valueOf);
            ComposeInterop.set(composerWrapper, ComposeUiNode.Companion.getSetModifier(), mergedModifier);
            Object currentValue = Composer.Companion.getEmpty();
            // Each branch opens a replace group with its own key, including the empty third
            // branch. Switching between card, status row and nothing therefore replaces that part
            // of the slot table instead of reusing state from another branch.
            if (z && shownState != null) {
                composerWrapper.startReplaceGroup(-1104976035);
                // (i3 >> 3) & 523264 moves the callbacks' change bits down one slot. Here the
                // callbacks are arguments 4 to 6 (bits 13 to 21), while in ShownCard.content they
                // are arguments 3 to 5 (bits 10 to 18). The card's data, isPlaying and
                // autoPlayCountdown arguments get zero slots.
                ShownCard.content(shownState.data, shownState.isPlaying, shownState.autoPlayCountdown, onFirstAction, onSecondAction, onDismiss, null, composerWrapper, (i3 >> 3) & 523264);
                composerWrapper.endReplaceGroup();
            } else if (rowModel != null) {
                composerWrapper.startReplaceGroup(-1104582397);
                // The click lambda for the leading row is rebuilt when the row model changes, when
                // onItemClick's slot says changed ((i3 & 896) == 256), or when the slot still
                // holds the empty marker on first composition. Otherwise the remembered instance
                // is reused, so GeminiStatusIcon's identity check on onClick sees the same object.
                boolean changed = composerWrapper.changed(rowModel) | ((i3 & 896) == 256);
                Object rememberedValue = composerWrapper.rememberedValue();
                if (changed || rememberedValue == currentValue) {
                    rememberedValue = new SwitchTask(onItemClick, rowModel, 22);
                    composerWrapper.updateRememberedValue(rememberedValue);
                }
                // i3 & 112 forwards only geminiSource's change bits, which sit in slot 1 in both
                // methods. The row model and the lambda arrive with zero slots, so
                // GeminiStatusIcon checks them itself.
                GeminiStatusIcon(rowModel, geminiSource, (Function0) rememberedValue, null, composerWrapper, i3 & 112);
                composerWrapper.endReplaceGroup();
            } else {
                composerWrapper.startReplaceGroup(-1104408456);
                composerWrapper.endReplaceGroup();
            }
            // The spacer and LazyRow appear only when list2 has items. The item lambda built from
            // list2 and onItemClick is remembered and rebuilt when list2 is a different instance
            // or onItemClick changed.
            if (!list2.isEmpty()) {
                composerWrapper.startReplaceGroup(-1104358887);
                SpacerKt.Spacer(ComposeInterop.paddingVertical(empty, PrimitiveResources_androidKt.dimensionResource(R.dimen.common_16dp, composerWrapper, 0)), composerWrapper, 0);
                float dpToFloat = PrimitiveResources_androidKt.dimensionResource(R.dimen.common_12dp, composerWrapper, 0);
                Arrangement.Horizontal aligned = ComposeInterop.spacedBy(dpToFloat);
                boolean changed = composerWrapper.changedInstance(list2) | ((i3 & 896) == 256);
                Object rememberedValue = composerWrapper.rememberedValue();
                if (changed || rememberedValue == currentValue) {
                    rememberedValue = new DispatchLambda3(19, list2, onItemClick);
                    composerWrapper.updateRememberedValue(rememberedValue);
                }
                // 239 is LazyRow's default mask, with bits 0 to 3 and 5 to 7 set. Every parameter
                // except horizontalArrangement (bit 4) and the content lambda (bit 8) takes its
                // default.
                LazyDslKt.LazyRow(null, null, null, false, aligned, null, null, false, (Function1) rememberedValue, composerWrapper, 0, 239);
                composerWrapper.endReplaceGroup();
            } else {
                composerWrapper.startReplaceGroup(-1103990824);
                composerWrapper.endReplaceGroup();
            }
            composerWrapper.endNode();
            resultModifier = empty;
        } else {
            composerWrapper.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateScope scopeWrapper = composerWrapper.endRestartGroup();
        if (scopeWrapper != null) {
            final Modifier restartModifier = resultModifier;
            scopeWrapper.updateScope((c, f) -> { ContentItemsSection(list, geminiSource, onItemClick, shownState, onFirstAction, onSecondAction, onDismiss, restartModifier, c, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * The top of the feed screen. Inside a scrolling, padded box it shows one of three things: the
     * items section when there are items or a shown card, the loading message when feedState is a
     * LoadingFeed, or the empty message otherwise. A pointer-input handler built from the autoplay
     * flag and onDismiss is attached to the box.
     */
    public static final void ContentScreen(final FeedState feedState, final List list, final HeroSourceState geminiSource, final Function1 onItemClick, final Modifier modifier, final CardState cardState, final Function0 onFirstAction, final Function0 onSecondAction, final Function0 onDismiss, Composer composer, final int updateChangedFlags) {
        Modifier resultModifier;
        // getClass() on each required argument throws NullPointerException when that argument is
        // null. This happens before startRestartGroup, so a null argument leaves no open group
        // behind.
        feedState.getClass();
        list.getClass();
        geminiSource.getClass();
        onItemClick.getClass();
        Composer composerWrapper = (Composer) composer;
        composerWrapper.startRestartGroup(-617062834);
        // Every argument slot is filled from the composer regardless of what updateChangedFlags
        // already holds, and the modifier slot takes the constant 24576. The skip test compares
        // the masked word with the all-unchanged pattern, with bit 0 clear.
        int i2 = updateChangedFlags | (composerWrapper.changed(feedState) ? 4 : 2) | (composerWrapper.changedInstance(list) ? 32 : 16) | (composerWrapper.changed(geminiSource) ? 256 : 128) | (composerWrapper.changedInstance(onItemClick) ? 2048 : 1024) | 24576 | (composerWrapper.changed(cardState) ? 131072 : 65536) | (composerWrapper.changedInstance(onFirstAction) ? 1048576 : 524288) | (composerWrapper.changedInstance(onSecondAction) ? 8388608 : 4194304) | (composerWrapper.changedInstance(onDismiss) ? 67108864 : 33554432);
        if ((38347923 & i2) != 38347922 || !composerWrapper.getSkipping()) {
            // Only a ShownState counts as a shown card. Any other CardState, or null, makes
            // shownState null, so the card cannot lead the section.
            ShownState shownState = cardState instanceof ShownState ? (ShownState) cardState : null;
            // rememberUpdatedState keeps the autoplay flag and the latest onDismiss in State
            // holders. The handler has to read them through these holders because pointerInput
            // keyed on Unit keeps its coroutine running across recompositions instead of
            // restarting with fresh captures.
            State isAutoPlayActive$delegate = SnapshotStateKt.rememberUpdatedState(shownState != null && shownState.autoPlayCountdown, composerWrapper, 0);
            State onDismissRef$delegate = SnapshotStateKt.rememberUpdatedState(onDismiss, composerWrapper, 0);
            Modifier fillMaxSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
            // rememberUpdatedState returns the same holder across recompositions while updating
            // its value. The handler is therefore normally built once, and pointerInput receives
            // the same Function2 each time.
            boolean changed = composerWrapper.changed(isAutoPlayActive$delegate) | composerWrapper.changed(onDismissRef$delegate);
            Object rememberedValue = composerWrapper.rememberedValue();
            Object currentValue = Composer.Companion.getEmpty();
            if (changed || rememberedValue == currentValue) {
                rememberedValue = new DismissGestureHandler(isAutoPlayActive$delegate, onDismissRef$delegate);
                composerWrapper.updateRememberedValue(rememberedValue);
            }
            Function2 pointerInputEventHandler = (Function2) rememberedValue;
            Modifier then = SuspendingPointerInputFilterKt.pointerInput(fillMaxSize, Unit.INSTANCE, pointerInputEventHandler);
            // rememberScrollState() and Modifier.verticalScroll(state) (which clips to its bounds), then padding.
            ScrollState gestureSettings = ScrollKt.rememberScrollState(0, composerWrapper, 0, 1);
            // Order matters here. pointerInput sits outside verticalScroll, so it sees gestures
            // over the whole box. The common_16dp padding comes after verticalScroll, so it pads
            // the scrolled content.
            Modifier materializedControlHeight = ComposeInterop.padding(ScrollKt.verticalScroll(then, gestureSettings, true, null, false), PrimitiveResources_androidKt.dimensionResource(R.dimen.common_16dp, composerWrapper, 0));
            // Children stack at top-start. false means the box does not pass its minimum
            // constraints down to them.
            MeasurePolicy topStart = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            int rememberCompositeKeyHashCode = composerWrapper.getCompoundKeyHash();
            CompositionLocalMap parentState$iv = composerWrapper.getCurrentCompositionLocalMap();
            Modifier modifierPadding$iv = ComposedModifierKt.materializeModifier(composerWrapper, materializedControlHeight);
            composerWrapper.startReusableNode();
            if (composerWrapper.getInserting()) {
                composerWrapper.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composerWrapper.useNode();
            }
            ComposeInterop.set(composerWrapper, ComposeUiNode.Companion.getSetMeasurePolicy(), topStart);
            ComposeInterop.set(composerWrapper, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), parentState$iv);
            Integer valueOf = Integer.valueOf(rememberCompositeKeyHashCode);
            ComposeInterop.set(composerWrapper, ComposeUiNode.Companion.getSetCompositeKeyHash(), valueOf);
            ComposeInterop.set(composerWrapper, ComposeUiNode.Companion.getSetModifier(), modifierPadding$iv);
            // A non-empty list or a shown card takes priority over feedState, so items stay
            // visible even while a LoadingFeed is reported.
            if (!list.isEmpty() || shownState != null) {
                composerWrapper.startReplaceGroup(-1934167480);
                int i4 = i2 >> 6;
                // This remaps change bits from this method's argument order to
                // ContentItemsSection's. i2 >> 3 & 0x3fe shifts list, geminiSource and onItemClick
                // down one slot. i4 (i2 >> 6) shifts onFirstAction, onSecondAction and onDismiss
                // down two slots, past cardState and modifier, into slots 4 to 6. The shownState
                // slot stays zero.
                ContentItemsSection(list, geminiSource, onItemClick, shownState, onFirstAction, onSecondAction, onDismiss, null, composerWrapper, i4 & 0x380000 | (i2 >> 3 & 0x3fe | 0xe000 & i4 | 0x70000 & i4));
                composerWrapper.endReplaceGroup();
            } else if (feedState instanceof LoadingFeed) {
                composerWrapper.startReplaceGroup(-1934159940);
                ForYouLoadingContent(null, composerWrapper, 0);
                composerWrapper.endReplaceGroup();
            } else {
                composerWrapper.startReplaceGroup(-1934158630);
                ForYouEmptyContent(null, composerWrapper, 0);
                composerWrapper.endReplaceGroup();
            }
            composerWrapper.endNode();
            resultModifier = Modifier.Companion;
        } else {
            composerWrapper.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateScope scopeWrapper = composerWrapper.endRestartGroup();
        if (scopeWrapper != null) {
            final Modifier restartModifier = resultModifier;
            scopeWrapper.updateScope((c, f) -> { ContentScreen(feedState, list, geminiSource, onItemClick, restartModifier, cardState, onFirstAction, onSecondAction, onDismiss, c, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Builds the leading status row for one RowModel. It picks an icon from the HeroSourceState
     * subtype and passes the icon, the theme's low-emphasis colour, the row model and onClick to
     * StatusIconContent, which becomes the content of IconHelper.statusRow.
     */
    public static final void GeminiStatusIcon(final RowModel rowModel, final HeroSourceState geminiSource, final Function0 onClick, final Modifier modifier, Composer composer, final int updateChangedFlags) {
        Modifier resultModifier;
        geminiSource.getClass();
        onClick.getClass();
        final Composer composerWrapper = (Composer) composer;
        composerWrapper.startRestartGroup(1190358307);
        // The slot tests read updateChangedFlags, the caller's word, so a slot the caller filled
        // is kept as given. Example: ContentItemsSection fills only bits 112, so rowModel (slot 0)
        // and onClick (slot 2) are checked here.
        int i2 = (updateChangedFlags & 6) == 0 ? updateChangedFlags | (composerWrapper.changed(rowModel) ? 4 : 2) : updateChangedFlags;
        if ((updateChangedFlags & 48) == 0) {
            i2 |= composerWrapper.changed(geminiSource) ? 32 : 16;
        }
        if ((updateChangedFlags & 384) == 0) {
            i2 |= composerWrapper.changedInstance(onClick) ? 256 : 128;
        }
        int i3 = i2 | 3072;
        // The skip pattern 1170 is 2 + 16 + 128 (all three arguments unchanged) plus 1024 from the
        // constant modifier slot. Bit 0 is in the mask, so a restart always runs the body.
        if ((i3 & 1171) != 1170 || !composerWrapper.getSkipping()) {
            // The colour is resolved from the current Context's theme and remembered, keyed on
            // that Context. outValue.data is stored boxed in the slot table and read back through
            // Number.
            Context context = (Context) composerWrapper.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean changed$iv = composerWrapper.changed(context);
            Object rememberedValue = composerWrapper.rememberedValue();
            Object currentValue = Composer.Companion.getEmpty();
            if (changed$iv || rememberedValue == currentValue) {
                TypedValue outValue = new TypedValue();
                context.getTheme().resolveAttribute(R.attr.color_low_emphasis, outValue, true);
                rememberedValue = outValue.data;
                composerWrapper.updateRememberedValue(rememberedValue);
            }
            int lowEmphasisColor = ((Number) rememberedValue).intValue();
            int iconRes;
            // HeroSourceState is matched against three subtypes. Any other subtype throws
            // NoWhenBranchMatchedException during composition.
            if (geminiSource instanceof HeroSourceFresh) {
                iconRes = R.drawable.ic_gemini_fresh;
            } else if (geminiSource instanceof HeroSourceCached) {
                iconRes = R.drawable.ic_gemini_cache;
            } else if (geminiSource instanceof HeroSourceOffline) {
                iconRes = R.drawable.ic_gemini_offline;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            // The slot lambda is created once, with no keys, and never rebuilt. Its constructor
            // takes only a constant, so it depends on none of the arguments.
            Object rememberedValue2 = composerWrapper.rememberedValue();
            if (rememberedValue2 == currentValue) {
                rememberedValue2 = new ComposableSlot(4);
                composerWrapper.updateRememberedValue(rememberedValue2);
            }
            Function3 composableLambda$iv = (Function3) rememberedValue2;
            Modifier empty = Modifier.Companion;
            Modifier fillMaxWidth = SizeKt.fillMaxWidth(empty, 1.0F);
            // StatusIconContent is rebuilt when the icon resource or colour changes, when the row
            // model's slot says changed ((i3 & 14) == 4), or when onClick's slot says changed ((i3
            // & 896) == 256).
            boolean changed$iv2 = composerWrapper.changed(iconRes) | composerWrapper.changed(lowEmphasisColor) | ((i3 & 14) == 4) | ((i3 & 896) == 256);
            Object rememberedValue3 = composerWrapper.rememberedValue();
            if (changed$iv2 || rememberedValue3 == currentValue) {
                rememberedValue3 = new StatusIconContent(iconRes, lowEmphasisColor, rowModel, onClick);
                composerWrapper.updateRememberedValue(rememberedValue3);
            }
            IconHelper.statusRow(composableLambda$iv, fillMaxWidth, (Function1) rememberedValue3, composerWrapper, 6);
            resultModifier = empty;
        } else {
            composerWrapper.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateScope scopeWrapper = composerWrapper.endRestartGroup();
        if (scopeWrapper != null) {
            final Modifier restartModifier = resultModifier;
            scopeWrapper.updateScope((c, f) -> { GeminiStatusIcon(rowModel, geminiSource, onClick, restartModifier, c, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Shows a status row for a RowModel with a retry callback. It passes a once-created slot
     * lambda and content built by DispatchLambda3 from rowModel and onRetry to
     * IconHelper.statusRow.
     */
    public static final void GeminiStatusEffect(final RowModel rowModel, final Function0 onRetry, Modifier modifier, Composer composer, final int updateChangedFlags) {
        Modifier resultModifier;
        rowModel.getClass();
        onRetry.getClass();
        final Composer composerWrapper = (Composer) composer;
        composerWrapper.startRestartGroup(1322721578);
        // Worked skip check: rowModel and onRetry unchanged give 2 | 16, and 384 fills the
        // modifier slot. Masked with 147, that is 2 + 16 + 128 = 146, so the body is skipped when
        // bit 0 is clear and the composer is skipping.
        int i2 = (composerWrapper.changed(rowModel) ? 4 : 2) | updateChangedFlags | (composerWrapper.changedInstance(onRetry) ? 32 : 16) | 384;
        if ((i2 & 147) != 146 || !composerWrapper.getSkipping()) {
            Object rememberedValue = composerWrapper.rememberedValue();
            Object currentValue = Composer.Companion.getEmpty();
            if (rememberedValue == currentValue) {
                rememberedValue = new ComposableSlot(3);
                composerWrapper.updateRememberedValue(rememberedValue);
            }
            Function3 composableLambda$iv = (Function3) rememberedValue;
            // changed is 1 when either argument's slot says changed (4 in slot 0, 32 in slot 1).
            // The content lambda is then rebuilt, and otherwise the remembered instance is reused.
            int changed = ((i2 & 14) == 4 ? 1 : 0) | ((i2 & 112) == 32 ? 1 : 0);
            Object rememberedValue2 = composerWrapper.rememberedValue();
            if (changed != 0 || rememberedValue2 == currentValue) {
                rememberedValue2 = new DispatchLambda3(18, rowModel, onRetry);
                composerWrapper.updateRememberedValue(rememberedValue2);
            }
            Function1 content = (Function1) rememberedValue2;
            Modifier empty = Modifier.Companion;
            IconHelper.statusRow(composableLambda$iv, empty, content, composerWrapper, 54);
            resultModifier = empty;
        } else {
            composerWrapper.skipToGroupEnd();
            resultModifier = modifier;
        }
        ScopeUpdateScope scopeWrapper = composerWrapper.endRestartGroup();
        if (scopeWrapper != null) {
            final Modifier restartModifier = resultModifier;
            scopeWrapper.updateScope((c, f) -> { GeminiStatusEffect(rowModel, onRetry, restartModifier, c, RecomposeScopeImplKt.updateChangedFlags(updateChangedFlags | 1)); return Unit.INSTANCE; });
        }
    }

    /**
     * Animates an integer from `from` to `to` with accelerate-decelerate easing, feeding each
     * value to FrameSizeAnimator for targetView. The animator is local and never stored in
     * sizeAnimator, so later calls to either helper do not cancel it.
     */
    public static void animateLayoutSize(MainActivity activity, final FrameLayout targetView, final int from, final int to, final boolean skipAnimation, final boolean isRecyclerViewParent) {
        SharedPreferences prefs;
        // Preferences come from the activity. Any exception falls back to
        // DefaultPreferences.fallback, including the NullPointerException that getClass() throws
        // on a null result.
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            prefs.getClass();
        } catch (Exception e) {
            prefs = DefaultPreferences.fallback;
        }
        // A missing key counts as enabled. Duration is 0 when animations are off or skipAnimation
        // is set. ValueAnimator then reaches the end value on its first frame, so the final size
        // still goes through the same listener.
        boolean enableAnimations = prefs.getBoolean("pref_user_config_animation", true);
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration((enableAnimations && !skipAnimation) ? 400L : 0L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new FrameSizeAnimator(targetView, isRecyclerViewParent, animator));
        animator.start();
    }

    public static void animateViewResize(MainActivity activity, View view, boolean isHorizontal, boolean animate, boolean skipAnimation) {
        SharedPreferences prefs;
        try {
            prefs = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(activity);
            prefs.getClass();
        } catch (Exception e) {
            prefs = DefaultPreferences.fallback;
        }
        boolean enableAnimations = prefs.getBoolean("pref_user_config_animation", true);
        // The first value of ActionSize is used for the horizontal axis and the second for the
        // vertical axis.
        ActionSize customActionSize = LayoutProvider2.computeCustomActionSize(activity, isHorizontal);
        int targetSize = ((Number) (isHorizontal ? customActionSize.first : customActionSize.second)).intValue();
        ValueAnimator valueAnimator$iv = sizeAnimator;
        // Whether the previous resize was still running must be read before cancel(), which stops
        // it.
        int wasRunning = (valueAnimator$iv == null || !valueAnimator$iv.isRunning()) ? 0 : 1;
        ValueAnimator valueAnimator$iv2 = sizeAnimator;
        if (valueAnimator$iv2 != null) {
            valueAnimator$iv2.cancel();
        }
        sizeAnimator = null;
        // The view must have ConstraintLayout.LayoutParams. A null value throws
        // NullPointerException and another type throws ClassCastException, both before any size is
        // changed.
        ViewGroup.LayoutParams tmp2_safe_receiver = view.getLayoutParams();
        tmp2_safe_receiver.getClass();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tmp2_safe_receiver;
        int startSize = isHorizontal ? layoutParams.width : layoutParams.height;
        // an interrupted animation resumes from the current size when it is still in range
        if (wasRunning == 0 || startSize < 0 || startSize > targetSize) {
            // Example with targetSize 200: if the previous run was active and the width is 120,
            // startSize stays 120. Otherwise startSize is 0 when animate is true (grow 0 to 200)
            // and 200 when it is false (shrink 200 to 0). Negative sizes such as MATCH_PARENT (-1)
            // or WRAP_CONTENT (-2) fail the range test.
            startSize = animate ? 0 : targetSize;
        }
        int endSize = animate ? targetSize : 0;
        // Only direct children are collected, and only when the view is a ViewGroup. Any other
        // view yields an empty list, so the loops below do nothing.
        ViewGroup groupView = view instanceof ViewGroup ? (ViewGroup) view : null;
        List childViews;
        if (groupView != null) {
            IntRange range$iv = RangesKt.until(0, groupView.getChildCount());
            ArrayList children = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range$iv, 10));
            childViews = children;
            Iterator iterator$iv = range$iv.iterator();
            while (true) {
                IntIterator rangeIterator = (IntIterator) iterator$iv;
                if (!rangeIterator.hasNext()) {
                    break;
                }
                children.add(groupView.getChildAt(rangeIterator.nextInt()));
            }
        } else {
            childViews = CollectionsKt.emptyList();
        }
        // originalChildSizes lines up index for index with childViews. It holds each child's width
        // or height before it is changed, or null for a child without layout params.
        ArrayList originalChildSizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(childViews, 10));
        Iterator childIterator = childViews.iterator();
        while (childIterator.hasNext()) {
            ViewGroup.LayoutParams childParams = ((View) childIterator.next()).getLayoutParams();
            originalChildSizes.add(childParams != null ? Integer.valueOf(isHorizontal ? childParams.width : childParams.height) : null);
        }
        // Each child with layout params is set to the full targetSize up front, independent of the
        // animated value.
        for (View child2 : (List<View>) childViews) {
            ViewGroup.LayoutParams tmp5_safe_receiver = child2.getLayoutParams();
            if (tmp5_safe_receiver != null) {
                if (isHorizontal) {
                    tmp5_safe_receiver.width = targetSize;
                } else {
                    tmp5_safe_receiver.height = targetSize;
                }
                child2.setLayoutParams(tmp5_safe_receiver);
            }
        }
        // 1 is View.LAYOUT_DIRECTION_RTL. The flag goes to SizeApplier together with the view,
        // axis, target and children.
        boolean isRTL = view.getLayoutDirection() == 1;
        SizeApplier applyWidth = new SizeApplier(view, isHorizontal, targetSize, childViews, isRTL);
        DeferredAction restoreOriginalSizes = new DeferredAction(childViews, originalChildSizes, isHorizontal);
        // startSize is applied before the animator starts, so the view holds the start value even
        // before the first update callback.
        applyWidth.invoke(startSize);
        ValueAnimator animator = ValueAnimator.ofInt(startSize, endSize);
        animator.setDuration((enableAnimations && !skipAnimation) ? 400L : 0L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Update values go to applyWidth, and the end listener receives restoreOriginalSizes,
        // which carries the saved child sizes.
        animator.addUpdateListener(new AnimatorUpdateDispatcher(applyWidth, 0));
        animator.addListener(new AnimatorEndListener(restoreOriginalSizes, 2));
        // The animator is stored before start() so the next call sees it, checks isRunning and
        // cancels it.
        IndexChecks.sizeAnimator = animator;
        animator.start();
    }
}
