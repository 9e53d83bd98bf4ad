/*
 * Composable entry points that put a color, a default config, a spring spec, a function-calling
 * config, a remembered AnimatedColor and typography tokens into scope before running the given
 * content. DrawContentWithDefaults reads the function-calling config and the default style from
 * ambient values, remaps its change flags and delegates to DrawContent. Both record a restart
 * block holding their arguments.
 */
package unnamed;

public abstract class ContentBlocks {
    /**
     * Key that DrawContent uses to provide defaultConfig and that DrawContentWithDefaults uses to
     * read it back; its default value comes from DefaultValueFactory(23).
     */
    public static final LazyStateFactory DEFAULT_STYLE;

    static {
        DefaultValueFactory providerFactory3 = new DefaultValueFactory(22);
        new LazyValue(providerFactory3);
        DefaultValueFactory providerFactory32 = new DefaultValueFactory(23);
        LazyStateFactory lazyStateFactory = new LazyStateFactory(providerFactory32);
        DEFAULT_STYLE = lazyStateFactory;
    }

    public static final void DrawContent(ColorSpec colorSpec, DefaultConfig defaultConfig, FunctionCallingConfig functionCallingConfig, TypographyTokens typographyTokens, ContentLambda contentLambda, ComposeNode composeNode, int i) {
        GroupComposer composer = (GroupComposer) composeNode;
        composer.startRestartGroup(904511636);
        // changed flags: a group of bits per parameter
        int iUpdateChangedFlags;
        // Each parameter owns three bits, starting at bit 1. When the caller leaves a parameter's
        // two low bits zero, its state is computed here: 4 in the group means changed and 2 means
        // unchanged. So colorSpec gives 4 or 2, defaultConfig 32 or 16, and so on.
        if ((i & 6) == 0) {
            iUpdateChangedFlags = (composer.changed(colorSpec) ? 4 : 2) | i;
        } else {
            iUpdateChangedFlags = i;
        }
        if ((i & 48) == 0) {
            iUpdateChangedFlags |= composer.changed(defaultConfig) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            iUpdateChangedFlags |= composer.changed(functionCallingConfig) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            iUpdateChangedFlags |= composer.changed(typographyTokens) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            iUpdateChangedFlags |= composer.changedInstance(contentLambda) ? 16384 : 8192;
        }
        // 9363 masks bit 0 plus the unchanged bit of all five groups. The second argument is false
        // only when every parameter reads unchanged and bit 0 is clear: 2|16|128|1024|8192 = 9362.
        if (composer.shouldExecute(iUpdateChangedFlags & 1, (iUpdateChangedFlags & 9363) != 9362)) {
            composer.startDefaults();
            if ((i & 1) != 0 && !composer.getSkipping()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            SpringConfig springConfig = SpringSpecs.spring(7, 0.0f);
            long j = colorSpec.value;
            boolean zChanged = composer.changed(j);
            Object objRememberedValue = composer.rememberedValue();
            // The AnimatedColor is rebuilt when the color value changes or when nothing has been
            // remembered yet; it pairs the color with ColorUtils2.withAlpha(0.4f) of the same
            // value.
            if (zChanged || objRememberedValue == ComposerKeys.EMPTY) {
                objRememberedValue = new AnimatedColor(j, ColorUtils2.withAlpha(0.4f, j));
                composer.updateRememberedValue(objRememberedValue);
            }
            AnimatedColor animatedColor = (AnimatedColor) objRememberedValue;
            AdHelper.provideValues(new ProvidedEntry[]{LocalColorHolder.LOCAL.provides(colorSpec), DEFAULT_STYLE.provides(defaultConfig), LocalSpringHolder.LOCAL.provides(springConfig), LocalFunctionCallingHolder.LOCAL.provides(functionCallingConfig), LocalAnimatedHolder.LOCAL.provides(animatedColor), LocalTypographyHolder.LOCAL.provides(typographyTokens)}, ComposableLambdaCreator.create(-1750539308, new ContentBlocksContent(typographyTokens, contentLambda), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope restartScope = composer.endRestartGroup();
        // A non-null scope gets a block that holds the same arguments and flags.
        if (restartScope != null) {
            restartScope.block = new DrawContentRestart(colorSpec, defaultConfig, functionCallingConfig, typographyTokens, contentLambda, i);
        }
    }

    public static final void DrawContentWithDefaults(ColorSpec colorSpec, FunctionCallingConfig functionCallingConfig, TypographyTokens typographyTokens, ContentLambda contentLambda, ComposeNode composeNode, int i) {
        GroupComposer composer = (GroupComposer) composeNode;
        composer.startRestartGroup(-449719819);
        int i3;
        if ((i & 6) == 0) {
            i3 = (composer.changed(colorSpec) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        // The functionCallingConfig group is always set to 16, the unchanged bit, without
        // comparing the argument.
        if ((i & 48) == 0) {
            i3 |= 16;
        }
        if ((i & 384) == 0) {
            i3 |= composer.changed(typographyTokens) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i3 |= composer.changedInstance(contentLambda) ? 2048 : 1024;
        }
        FunctionCallingConfig functionCallingConfig2;
        // 1171 covers bit 0 and the unchanged bits of the four remaining groups (2, 16, 128 and
        // 1024).
        if (composer.shouldExecute(i3 & 1, (i3 & 1171) != 1170)) {
            composer.startDefaults();
            if ((i & 1) != 0 && !composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // On the normal path, the passed functionCallingConfig is discarded and replaced
                // by the ambient value.
                functionCallingConfig = (FunctionCallingConfig) composer.consume(LocalFunctionCallingHolder.LOCAL);
            }
            // -113 clears bits 4 to 6, the functionCallingConfig group.
            int i2 = i3 & (-113);
            functionCallingConfig2 = functionCallingConfig;
            composer.endDefaults();
            DefaultConfig defaultConfig = (DefaultConfig) composer.consume(DEFAULT_STYLE);
            int shifted = i2 << 3;
            // Flags are remapped to DrawContent's layout. colorSpec stays in bits 1 to 3, while
            // typography and the lambda shift left by three into DrawContent's fourth and fifth
            // groups. The defaultConfig and functionCallingConfig groups stay zero, so DrawContent
            // checks them itself. For example, a changed typography, 256, becomes 2048.
            DrawContent(colorSpec, defaultConfig, functionCallingConfig2, typographyTokens, contentLambda, composer, (i2 & 14) | (shifted & 7168) | (shifted & 57344));
        } else {
            composer.skipToGroupEnd();
            functionCallingConfig2 = functionCallingConfig;
        }
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ComposableRestartLambda(colorSpec, functionCallingConfig2, typographyTokens, contentLambda, i, 5);
        }
    }
}
