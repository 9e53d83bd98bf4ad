/*
 * A composable content lambda that draws one of two layouts, chosen by state. State 0 lays out a
 * row with an optional leading icon button, a weighted toggle button and an optional trailing icon
 * button. The side buttons are omitted in compact mode, and the toggle's click action depends on
 * enabledState and on the flow stored in activity. State 1 hands the size, the enabled flag, the
 * four resource ids and the activity to PlayerUiHelpers.d. Both layouts record in the dirty flags
 * whether the size changed, and emit content only when ComposerImpl.N accepts.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import com.dradabex.R;
import com.dradabex.ui.activity.MainActivity;

public final class ItemCardContent implements Function3 {
    public final int state;
    public final int titleRes;
    public final int subtitleRes;
    public final int iconRes;
    public final int tintRes;
    /**
     * Holds the constructor's autoPlayDelayed flow in state 0 and the MainActivity in state 1.
     */
    public final Object activity;
    public final MapStateFlow enabledState;


    /**
     * State 0 constructor. titleRes feeds the leading button, subtitleRes and iconId feed the
     * toggle, and tint feeds the trailing button.
     */
    public ItemCardContent(int titleRes, MapStateFlow enabled, MapStateFlow autoPlayDelayed, int subtitleRes, int iconId, int tint) {
        this.state = 0;
        this.titleRes = titleRes;
        this.enabledState = enabled;
        this.activity = autoPlayDelayed;
        this.subtitleRes = subtitleRes;
        this.iconRes = iconId;
        this.tintRes = tint;
    }

    public ItemCardContent(int titleRes, int subtitleRes, int iconId, int tint, MainActivity activity, MapStateFlow enabled) {
        this.state = 1;
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.iconRes = iconId;
        this.tintRes = tint;
        this.activity = activity;
        this.enabledState = enabled;
    }

    @Override
    public final Object invoke(Object one, Object two, Object three) {

        switch (this.state) {
            case 0: {
                MapStateFlow delayedState = (MapStateFlow) this.activity;
                DpValue size = (DpValue) one;
                ComposeScope $this$Card = (ComposeScope) two;
                int $dirty = (Integer) three;

                // When bit group 6 is still unset for the size, the composer's c reports whether
                // it changed, recorded as 4 if so and 2 if not.
                if (($dirty & 6) == 0) {
                    float v = size.a;
                    $dirty |= ((ComposerImpl) $this$Card).c(v) ? 4 : 2;
                }
                // Masking with 19 keeps bits 1, 2 and 16, and 18 means an unchanged size with bit
                // 1 clear. Example: dirty 18 gives false, while 20 (size changed) gives true.
                boolean shouldCompose = ($dirty & 19) != 18;
                ComposerImpl $composer = (ComposerImpl) $this$Card;
                if ($composer.N($dirty & 1, shouldCompose)) {
                    boolean compact = DpValue.a(size.a, 32.0F) <= 0;
                    float v = size.a;
                    // Side buttons are the size plus 8 dp with a floor of 48: a 24 dp size gives
                    // 48, and a 50 dp size gives 58.
                    float minButtonSize = v + 8.0f;
                    if (minButtonSize < 48.0f) {
                        minButtonSize = 48.0f;
                    }

                    float iconSizeDp;
                    // In compact mode the toggle matches the side-button size. Otherwise it is 1.5
                    // times the size with a floor of 56 dp, so a 40 dp size gives 60.
                    if (compact) {
                        iconSizeDp = minButtonSize;
                    } else {
                        iconSizeDp = v * 1.5f;
                        if (iconSizeDp < 56.0f) {
                            iconSizeDp = 56.0f;
                        }
                    }

                    ModifierRoot modifier = ModifierRoot.a;
                    TransformedValue paddedModifier = ErrorLogger.i(SizeModifiers.a(modifier, 1.0F), 8.0F, 0.0F, 2);
                    RowMeasurePolicy rowPolicy = RowPolicies.a(FlowCollector5.d, MapHelper.P, $composer, 54);
                    long keyHash = $composer.T;
                    // Folds the 64-bit composite key into an int by XORing its two halves; for
                    // example, 0x0000000100000002 gives 1 ^ 2 = 3.
                    int compoundKey = (int) (keyHash ^ (keyHash >>> 32));
                    PersistentMap localMap = $composer.l();
                    TransformedValue materializedModifier = MathUtils2.e($composer, paddedModifier);
                    NodeFactory.l.getClass();
                    $composer.b0();
                    if ($composer.S) {
                        $composer.k(ValueCallbackHolder.w0);
                    } else {
                        $composer.l0();
                    }

                    // The row policy, locals map, key and materialized modifier are written
                    // through MapCapacity before any child button is emitted.
                    MapCapacity.i($composer, DispatcherHolder.x, rowPolicy);
                    MapCapacity.i($composer, DispatcherHolder.i, localMap);
                    Integer compoundKeyValue = compoundKey;
                    MapCapacity.i($composer, DispatcherHolder.y, compoundKeyValue);

                    MapCapacity.h($composer);
                    MapCapacity.i($composer, DispatcherHolder.f, materializedModifier);
                    ModeConstant emptyMarker = EmptyMarker.a;
                    // The leading button appears only outside compact mode. The compact branch
                    // still calls X with its own key and then p(false), so the calls stay paired
                    // in both branches.
                    if (!compact) {

                        $composer.X(300027544);
                        // The click action is remembered: a cached value from K is reused, and
                        // only the empty marker leads to creating ServiceFactory3(5) and storing
                        // it with i0.
                        Object it$iv$iv = $composer.K();
                        if (it$iv$iv == emptyMarker) {
                            it$iv$iv = new ServiceFactory3(5);
                            $composer.i0(it$iv$iv);
                        }
                        Function0 onClick = (Function0) it$iv$iv;
                        TransformedValue buttonModifier = SizeModifiers.c(modifier, minButtonSize);
                        Context context = (Context) $composer.j(LocalProviders.b);
                        Object value$iv = $composer.K();

                        // A cached TypedValue from K is used, or a new one from ThemeAttributes.m.
                        // The color_filter theme attribute is resolved into it, and ColorUtils2.g
                        // is used when that attribute cannot be resolved.
                        TypedValue it2$iv = (TypedValue) (value$iv == emptyMarker ? ThemeAttributes.m($composer) : value$iv);
                        RecaptchaCallback.b(
                                onClick,
                                buttonModifier,
                                false,
                                SerializationUtil.e(
                                        context.getTheme().resolveAttribute(R.attr.color_filter, it2$iv, true)
                                                ? ColorConverter.b(it2$iv.data)
                                                : ColorUtils2.g,
                                        $composer
                                ),
                                null,
                                ComposableLambdaCreator.g(
                                        -1021817632,
                                        new IconButtonContent(this.titleRes, size, 1),
                                        $composer
                                ),
                                $composer,
                                1572870,
                                52
                        );

                        $composer.p(false);
                    } else {
                        $composer.X(300522459);
                        $composer.p(false);
                    }

                    Function0 toggleAction;
                    // The toggle action is chosen by priority: when enabled, ServiceFactory3(1);
                    // else when the delayed flow is true, (2); otherwise (3). Each branch has its
                    // own group key, so each action is remembered separately.
                    if ((Boolean) this.enabledState.getValue()) {
                        $composer.X(300634648);
                        Object remembered = $composer.K();
                        if (remembered == emptyMarker) {
                            remembered = new ServiceFactory3(1);
                            $composer.i0(remembered);
                        }

                        toggleAction = (Function0) remembered;
                        $composer.p(false);
                    } else if ((Boolean) delayedState.getValue()) {
                        $composer.X(300708025);
                        Object remembered = $composer.K();
                        if (remembered == emptyMarker) {
                            remembered = new ServiceFactory3(2);
                            $composer.i0(remembered);
                        }

                        toggleAction = (Function0) remembered;
                        $composer.p(false);
                    } else {
                        $composer.X(300780441);
                        Object remembered = $composer.K();
                        if (remembered == emptyMarker) {
                            remembered = new ServiceFactory3(3);
                            $composer.i0(remembered);
                        }

                        toggleAction = (Function0) remembered;
                        $composer.p(false);
                    }

                    // The toggle gets a WeightElement of 1 in the row and is sized iconSizeDp in
                    // both dimensions.
                    TransformedValue icon$iv$iv = ShapeModifiers.a(SizeModifiers.e(new WeightElement(1.0F, false), iconSizeDp, iconSizeDp));
                    // The toggle's colors come from the color_filter and color_on_filter theme
                    // attributes.
                    ButtonColorSet toggleColors = SerializationUtil.b(
                            JbWindow.c($composer, R.attr.color_filter),
                            JbWindow.c($composer, R.attr.color_on_filter),
                            $composer
                    );
                    RecaptchaCallback.a(
                            1572864,
                            ComposableLambdaCreator.g(
                                    -1472139961,
                                    new ToggleButtonContent(this.subtitleRes, this.iconRes, size, this.enabledState),
                                    $composer),
                            $composer,
                            toggleAction,
                            toggleColors,
                            icon$iv$iv, null,
                            false
                    );

                    // The trailing button mirrors the leading one, using ServiceFactory3(4) for
                    // its click and tintRes for its icon.
                    if (!compact) {

                        $composer.X(301771356);
                        Object it$iv$iv = $composer.K();
                        if (it$iv$iv == emptyMarker) {
                            it$iv$iv = new ServiceFactory3(4);
                            $composer.i0(it$iv$iv);
                        }

                        RecaptchaCallback.b(
                                (Function0) it$iv$iv,
                                SizeModifiers.c(modifier, minButtonSize),
                                false,
                                SerializationUtil.e(
                                        JbWindow.c($composer, R.attr.color_filter),
                                        $composer
                                ),
                                null,
                                ComposableLambdaCreator.g(
                                        364747287,
                                        new IconButtonContent(this.tintRes, size, 0),
                                        $composer
                                ),
                                $composer,
                                1572870,
                                52
                        );

                        $composer.p(false);
                    } else {
                        $composer.X(302262427);
                        $composer.p(false);
                    }

                    $composer.p(true);
                } else {
                    // When N declines, Q is called and no content is emitted in this pass.
                    $composer.Q();
                }
                return Unit.a;
            }

            default: {
                MainActivity mainActivity = (MainActivity) this.activity;
                DpValue it = (DpValue) one;
                ComposeScope scope = (ComposeScope) two;
                int it2 = (Integer) three;
                // Same size-change check as state 0, using the size's a value.
                if ((it2 & 6) == 0) {
                    float tonalElevation = it.a;
                    it2 |= ((ComposerImpl) scope).c(tonalElevation) ? 4 : 2;
                }
                boolean shouldCompose = (it2 & 19) != 18;
                ComposerImpl composer = (ComposerImpl) scope;
                if (composer.N(it2 & 1, shouldCompose)) {
                    // Bits 1 to 3 of the dirty flags (mask 0xe) are forwarded and merged with the
                    // fixed mask 0x36d80.
                    PlayerUiHelpers.d(it.a, (Boolean) enabledState.getValue(), this.titleRes, this.subtitleRes, this.iconRes, this.tintRes, mainActivity, composer, it2 & 0xe | 0x36d80);
                } else {
                    composer.Q();
                }

                return Unit.a;
            }
        }
    }
}
