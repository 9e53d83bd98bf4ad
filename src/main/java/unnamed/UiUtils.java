/*
 * Groups unrelated static helpers. Two are composable UI functions for a voice assistant: a
 * waveform-plus-label row and an animated dock bar. The others convert a Drawable to a Bitmap of a
 * requested size and config, check for an HTTP 2xx code, and double a 16-byte block in GF(2^128).
 * The composables follow the runtime's restart-group protocol. They record which arguments changed
 * as bit flags and skip their body when nothing changed. Otherwise they emit a layout node with
 * measure policy, locals, key hash and modifier, and set a restart block at the end.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.dradabex.R;

public abstract class UiUtils
{
    public static final SharedBuffer sharedBuffer = new SharedBuffer(9);

    /**
     * Shows the assistant's state: an animated waveform next to the live transcript
     * while listening, otherwise next to a label for the current state.
     */
    public static final void showVoiceState(final VoiceAssistantState voiceState, final String input, ComposeNode composeNode, final int n) {
        // label starts as the transcript and is replaced by the state's string resource unless the
        // assistant is listening with non-blank input.
        String label = input;
        final ComposerRuntime composer = (ComposerRuntime)composeNode;
        composer.startRestartGroup(1322165633);
        // Per-argument change bits: the state gives 4 if changed else 2, the input 32 if changed
        // else 16, OR-ed with the caller's flags n.
        final int n2 = (composer.changedInt(voiceState.ordinal()) ? 4 : 2) | n | (composer.changedObject(input) ? 32 : 16);
        // The second argument is false only when both arguments report unchanged and bit 0 is
        // clear; e.g. n = 0 with nothing changed gives 2 | 16 = 0x12.
        if (composer.shouldExecute(n2 & 0x1, (n2 & 0x13) != 0x12)) {
            final Context context = (Context)composer.consume(AndroidLocals.localContext);
            final Object remembered = composer.rememberedValue();
            final TypedValue typedValue = (TypedValue)(remembered == RememberDefaults.empty ? TypedValues.create(composer) : remembered);
            // Text colour comes from the theme's color_emphasis attribute, or the unspecified
            // colour when the theme cannot resolve it.
            final long textColor = context.getTheme().resolveAttribute(R.attr.color_emphasis, typedValue, true)
                    ? ColorConverter.fromArgb(typedValue.data)
                    : ColorUtils2.unspecified;
            final long waveColor = NotificationMediaState.colorResource(composer, R.color.shared_transparent);
            final ValuePair labelAndSpeed;
            // Ordinals 0, 1 and 2 pick the listening, thinking and speaking labels with waveform
            // speeds 1.0, 1.8 and 1.2; any other ordinal ends in Assertions2.unreachable.
            switch (voiceState.ordinal()) {
                case 0: {
                    labelAndSpeed = new ValuePair(R.string.penny_state_listening, 1.0f);
                    break;
                }
                case 1: {
                    labelAndSpeed = new ValuePair(R.string.penny_state_thinking, 1.8f);
                    break;
                }
                case 2: {
                    labelAndSpeed = new ValuePair(R.string.penny_state_speaking, 1.2f);
                    break;
                }
                default: {
                    Assertions2.unreachable();
                    return;
                }
            }
            final int labelRes = ((Number)labelAndSpeed.first).intValue();
            final float speed = ((Number)labelAndSpeed.second).floatValue();
            // Separate replace groups with distinct keys keep the two branches' slots apart, since
            // only the else branch reads a resource inside its group.
            if (voiceState == VoiceAssistantState.LISTENING && !StringChecks.isBlank(input)) {
                composer.startReplaceGroup(-508107865);
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(-508075532);
                label = ResourceStrings.get(composer, labelRes);
                composer.end(false);
            }
            final VerticalAlignment alignment = MapHelper.rowAlignment;
            final SpacedArrangement arrangement = new SpacedArrangement(12.0f, true, new Preconditions3(3));
            final BaseModifier base = BaseModifier.instance;
            final UiModifier padded = ErrorLogger.padding(base, 5.0f, 0.0f, 2);
            final RowMeasurePolicy rowPolicy = RowPolicyFactory.create(arrangement, alignment, composer, 54);
            final long keyHash = composer.compoundKeyHash;
            // Folds the 64-bit compound key into an int by XOR-ing its high and low halves.
            final int hash = (int)(keyHash ^ keyHash >>> 32);
            final LocalValuesMap locals = composer.currentLocalMap();
            final UiModifier modifier = MathUtils2.materialize(composer, padded);
            LayoutNodeSupport.instance.getClass();
            composer.startReusableNode();
            // A node is created while inserting; otherwise the existing node is reused and the
            // updaters below apply the current values.
            if (composer.inserting) {
                composer.createNode(ValueCallbackHolder.nodeFactory);
            }
            else {
                composer.useNode();
            }
            MapCapacity.update(composer, DispatcherHolder.measurePolicyUpdater, rowPolicy);
            MapCapacity.update(composer, DispatcherHolder.localMapUpdater, locals);
            Integer hashValue = hash;
            MapCapacity.update(composer, DispatcherHolder.keyHashUpdater, hashValue);
            MapCapacity.applyKeyHash(composer);
            MapCapacity.update(composer, DispatcherHolder.modifierUpdater, modifier);
            // The waveform is emitted before the text, so the row places them in that order with
            // 12 spacing between.
            VoiceWaveform.draw(waveColor, speed,
                    SizeModifiers.adjust(SizeModifiers.size(base, DimensionResources.get(composer, R.dimen.standard_width_height_small)),
                    DimensionResources.get(composer, R.dimen.fab_button_extra)), composer, 0);
            TextLabel.show(label, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, ((TextStyles)composer.consume(TypographyLocals.localTypography)).body, composer, 0, 0, 131066);
            composer.end(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        // When a restart scope exists, its block is set to a ComposableRestarter holding this
        // call's state, input and flags.
        final RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposableRestarter(voiceState, input, n, 16);
        }
    }

    public static final void showDockBar(final boolean visible, final VoiceAssistantState voiceState, final String input, final Callback action, ComposeNode composeNode, final int n) {
        final ComposerRuntime composer = (ComposerRuntime)composeNode;
        composer.startRestartGroup(-63905288);
        // Change bits, changed/unchanged: visible 4/2, state 32/16, input 256/128, action
        // 2048/1024.
        final int n2 = n | (composer.changedBoolean(visible) ? 4 : 2) | (composer.changedInt(voiceState.ordinal()) ? 32 : 16) | (composer.changedObject(input) ? 256 : 128) | (composer.changedInstance(action) ? 2048 : 1024);
        // 0x492 is exactly the four unchanged bits, so the second argument is false only when
        // every argument is unchanged and bit 0 of the flags is clear.
        if (composer.shouldExecute(n2 & 0x1, (n2 & 0x493) != 0x492)) {
            // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE; it picks dock height,
            // alignment and slide offsets.
            final boolean landscape = ((Configuration)composer.consume(AndroidLocals.localConfiguration)).orientation == 2;
            final Context context = (Context)composer.consume(AndroidLocals.localContext);
            final Object remembered = composer.rememberedValue();
            final EmptyMarker empty = RememberDefaults.empty;
            final TypedValue typedValue = (TypedValue)(remembered == empty ? TypedValues.create(composer) : remembered);
            final long background = context.getTheme().resolveAttribute(R.attr.color_surface, typedValue, true)
                    ? ColorConverter.fromArgb(typedValue.data)
                    : ColorUtils2.unspecified;
            // Landscape reads dock_top_height and portrait reads dock_nav_bar_height, each inside
            // its own replace group.
            float dockHeight;
            if (landscape) {
                composer.startReplaceGroup(-1131551701);
                dockHeight = DimensionResources.get(composer, R.dimen.dock_top_height);
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(-1131483129);
                dockHeight = DimensionResources.get(composer, R.dimen.dock_nav_bar_height);
                composer.end(false);
            }
            final UiModifier fill = SizeModifiers.fillFraction(BaseModifier.instance, 1.0f);
            final LayoutPolicy measurePolicy = BoxPolicies.create(landscape ? MapHelper.landscapeAlignment : MapHelper.portraitAlignment, false);
            final long keyHash = composer.compoundKeyHash;
            final int hash = (int)(keyHash ^ keyHash >>> 32);
            final LocalValuesMap locals = composer.currentLocalMap();
            final UiModifier modifier = MathUtils2.materialize(composer, fill);
            LayoutNodeSupport.instance.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(ValueCallbackHolder.nodeFactory);
            }
            else {
                composer.useNode();
            }
            MapCapacity.update(composer, DispatcherHolder.measurePolicyUpdater, measurePolicy);
            MapCapacity.update(composer, DispatcherHolder.localMapUpdater, locals);
            Integer hashValue = hash;
            MapCapacity.update(composer, DispatcherHolder.keyHashUpdater, hashValue);
            MapCapacity.applyKeyHash(composer);
            MapCapacity.update(composer, DispatcherHolder.modifierUpdater, modifier);
            // The entry tween uses 250 and the exit tween 200, so the dock takes longer to slide
            // in than out.
            final TweenConfig enterSpec = SettingsFactory.tween(250, null, 6);
            final boolean enterChanged = composer.changedBoolean(landscape);
            Object enterOffset = composer.rememberedValue();
            // The offset functions are rebuilt only when orientation changed or none is
            // remembered; DockSlideOffset gets 0 for entry and 1 for exit.
            if (enterChanged || enterOffset == empty) {
                enterOffset = new DockSlideOffset(landscape, 0);
                composer.updateRememberedValue(enterOffset);
            }
            final EnterEffect enter = SlideTransitions.slideIn(enterSpec, (UnaryFunction)enterOffset);
            final TweenConfig exitSpec = SettingsFactory.tween(200, null, 6);
            final boolean exitChanged = composer.changedBoolean(landscape);
            Object exitOffset = composer.rememberedValue();
            if (exitChanged || exitOffset == empty) {
                exitOffset = new DockSlideOffset(landscape, 1);
                composer.updateRememberedValue(exitOffset);
            }
            // The flags pass visible's change bits (n2 & 0xE) plus constant bits; DockContent
            // carries height, background, action, state and input into the animated content.
            PreferencesProvider.showAnimated(visible, null, enter, SlideTransitions.slideOut(exitSpec, (UnaryFunction)exitOffset), null,
                    ComposableLambdaCreator.create(1377092954, new DockContent(dockHeight, background, action, voiceState, input), composer), composer,
                    n2 & 0xE | 0x30000, 18);
            composer.end(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionLambda(visible, voiceState, input, action, n);
        }
    }

    /**
     * Returns the drawable's own bitmap when it already fits, otherwise draws the drawable into a
     * new bitmap scaled by computeMultiplier.
     */
    public static Bitmap drawableToBitmap(final Drawable drawable, final Bitmap.Config config, final TargetSize size, final ScaleMode scale, final boolean allowInexact) {
        if (drawable instanceof BitmapDrawable) {
            final Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            // The wanted config is the given one, or ARGB_8888 when it is null or isHardware
            // reports true; a bitmap in any other config is redrawn.
            if (bitmap.getConfig() == ((config != null && !BitmapConfigs.isHardware(config)) ? config : Bitmap.Config.ARGB_8888)) {
                // With allowInexact the existing bitmap instance is returned regardless of size.
                if (allowInexact) {
                    return bitmap;
                }
                final int width = bitmap.getWidth();
                final int height = bitmap.getHeight();
                final TargetSize original = TargetSize.ORIGINAL;
                // Otherwise it is reused only when computeMultiplier reports exactly 1.0 for the
                // target; ORIGINAL stands for the bitmap's own width and height.
                if (OkioSources.computeMultiplier(width, height,
                        ObjectsUtil.areEqual(size, original) ? bitmap.getWidth() : BitmapSizes.toPixels(size.width, scale),
                        ObjectsUtil.areEqual(size, original) ? bitmap.getHeight() : BitmapSizes.toPixels(size.height, scale), scale) == 1.0) {
                    return bitmap;
                }
            }
        }
        final Drawable mutated = drawable.mutate();
        final Bitmap.Config[] configs = BitmapSizes.configs;
        final boolean isBitmapDrawable = mutated instanceof BitmapDrawable;
        final BitmapDrawable widthSource = isBitmapDrawable ? (BitmapDrawable)mutated : null;
        int width;
        Bitmap widthBitmap;
        // Bitmap size is preferred over intrinsic size; a BitmapDrawable without a bitmap falls
        // back to its intrinsic size.
        if (widthSource != null && (widthBitmap = widthSource.getBitmap()) != null) {
            width = widthBitmap.getWidth();
        }
        else {
            width = mutated.getIntrinsicWidth();
        }
        // Drawables without an intrinsic size report -1, so non-positive sizes default to 512
        // pixels.
        if (width <= 0) {
            width = 512;
        }
        final BitmapDrawable heightSource = isBitmapDrawable ? (BitmapDrawable)mutated : null;
        int height;
        Bitmap heightBitmap;
        if (heightSource != null && (heightBitmap = heightSource.getBitmap()) != null) {
            height = heightBitmap.getHeight();
        }
        else {
            height = mutated.getIntrinsicHeight();
        }
        if (height <= 0) {
            height = 512;
        }
        final TargetSize original = TargetSize.ORIGINAL;
        final double multiplier = OkioSources.computeMultiplier(width, height,
                ObjectsUtil.areEqual(size, original) ? width : BitmapSizes.toPixels(size.width, scale),
                ObjectsUtil.areEqual(size, original) ? height : BitmapSizes.toPixels(size.height, scale), scale);
        // E.g. a 100 × 50 drawable with multiplier 2.0 gives a 200 × 100 bitmap, and fractional
        // products round to the nearest pixel.
        final int scaledWidth = MathUtils.roundToInt(width * multiplier);
        final int scaledHeight = MathUtils.roundToInt(multiplier * height);
        final Bitmap bitmap2 = Bitmap.createBitmap(scaledWidth, scaledHeight,
                config == null || BitmapConfigs.isHardware(config) ? Bitmap.Config.ARGB_8888 : config);
        final Rect bounds = mutated.getBounds();
        final int left = bounds.left;
        final int top = bounds.top;
        final int right = bounds.right;
        final int bottom = bounds.bottom;
        // Bounds are saved, set to the new bitmap's size for drawing, then restored so the
        // caller's drawable keeps its original bounds.
        mutated.setBounds(0, 0, scaledWidth, scaledHeight);
        mutated.draw(new Canvas(bitmap2));
        mutated.setBounds(left, top, right, bottom);
        return bitmap2;
    }

    /**
     * True for 200 through 299; e.g. 204 passes and 300 does not.
     */
    public static boolean isSuccessCode(final int n) {
        return n >= 200 && n < 300;
    }

    public static byte[] doubleGfBlock(byte[] block) {
        // Only 16-byte blocks are accepted; other lengths go to Preconditions3.fail, and null is
        // returned if that call returns.
        if (block.length == 16) {
            final byte[] result = new byte[16];
            for (int i = 0; i < 16; ++i) {
                // Each byte shifts left one bit, and the mask drops the sign-extension bits.
                final byte shifted = result[i] = (byte)(block[i] << 1 & 0xFE);
                if (i < 15) {
                    // carry in the top bit of the next byte
                    result[i] = (byte)((byte)(block[i + 1] >> 7 & 0x1) | shifted);
                }
            }
            // block[0] >> 7 sign-extends to all ones when its top bit is set, so & 0x87 yields
            // 0x87 or 0; e.g. block[0] = 0x80 with other bytes zero gives fifteen zero bytes and
            // then 0x87.
            final byte last = result[15];
            // reduce with 0x87 when the top bit of the block was set
            result[15] = (byte)((byte)(block[0] >> 7 & 0x87) ^ last);
            return result;
        }
        Preconditions3.fail("value must be a block.");
        return null;
    }
}
