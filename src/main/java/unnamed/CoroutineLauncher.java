package unnamed;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.dradabex.R;


public abstract class CoroutineLauncher {

	public static final void AccentThemedSurface(boolean enabled, Function1 onClick, Modifier modifier, ComposeNode composer, int changed) {
		Composer composer2 = (Composer)composer;
		composer2.startRestartGroup(1446966190);

		// Each parameter takes bits in turn: enabled gives 4 if changed and 2 if not, onClick
		// gives 32 or 16. The 384 is set unconditionally.
		int dirty = (composer2.changed(enabled) ? 4 : 2) | changed | (composer2.changed(onClick) ? 32 : 16) | 384;
		Modifier modifier1;
		// With enabled unchanged (2), onClick unchanged (16) and the 128 from 384, the masked
		// value is 146. That run may be skipped unless bit 0 is set.
		if (composer2.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
			Context context = (Context)composer2.consume(LocalContext.current);
			SharedPreferences prefs = DefaultPreferences.fallback;

			SharedPreferences preferences;
			// getClass forces a null check, so a null result also falls back to the default
			// preferences through the catch.
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
				preferences.getClass();
			} catch (Exception e) {
				preferences = prefs;
			}

			String accentColor = preferences.getString("pref_user_config_accent_color", null);
			int alpha;
			if (accentColor != null) {
				try {
					// An unparsable stored color is treated like no color, at full alpha 255.
					alpha = Color.alpha(Color.parseColor(accentColor));
				} catch (Exception e) {
					alpha = 255;
				}
			} else {
				alpha = 255;
			}

			long contentColor;
			long lowEmphasisContentColor;
			long hoverColor;
			long accentContainerColor;
			colors: {
				// Alpha 0, or a stored color reported as default, falls through to the neutral
				// black or white colors below.
				if (alpha != 0) {
					try {
						SharedPreferences loaded = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
						loaded.getClass();
						prefs = loaded;
					} catch (Exception e) {
						// keeps the default preferences
					}

					String storedColor = prefs.getString("pref_user_config_accent_color", null);
					if (storedColor == null || !LayoutProvider2.isDefaultColor(storedColor)) {
						composer2.startReplaceableGroup(-2015747628);
						LayoutProvider2 provider = LayoutProvider2.INSTANCE;
						int accent = LayoutProvider2.resolveColorAlpha(provider, context, 6);
						boolean darkMode = DarkModeChecker.darkMode;
						// Container alpha 128 is about half opacity; it becomes 64 when dark mode
						// is enabled for this context.
						int containerAlpha = 128;
						if (darkMode) {
							if (DarkModeChecker.isEnabled(context)) {
								containerAlpha = 64;
							}
						} else if (darkMode) {
							throw new kotlin.NoWhenBranchMatchedException();
						}

						contentColor = ColorConverter.toLong(LayoutProvider2.resolveColorAlpha(provider, context, 4));
						lowEmphasisContentColor = WindowMetricsCalculator.resolveColorAttribute(composer2, R.attr.color_low_emphasis);
						accentContainerColor = ColorConverter.toLong(ColorUtils.withAlpha(accent, containerAlpha));
						hoverColor = WindowMetricsCalculator.resolveColorAttribute(composer2, R.attr.color_hover);
						// Ends the group before leaving the block so group starts and ends stay
						// balanced.
						composer2.endReplaceableGroup(false);
						break colors;
					}
				}

				composer2.startReplaceableGroup(-2016527774);
				if (DarkModeChecker.darkMode) {
					composer2.startReplaceableGroup(-2016501083);
					contentColor = ColorConverter.toLong(context.getColor(R.color.global_black));
					lowEmphasisContentColor = WindowMetricsCalculator.resolveColorAttribute(composer2, R.attr.color_low_emphasis);
					// 0.5019608 is 128/255, the same half opacity as the accent container.
					accentContainerColor = ColorUtils2.withAlpha(0.5019608F, ColorUtils2.BLACK);
					hoverColor = WindowMetricsCalculator.resolveColorAttribute(composer2, R.attr.color_hover);
					composer2.endReplaceableGroup(false);
				} else {
					composer2.startReplaceableGroup(-2016131067);
					contentColor = ColorConverter.toLong(context.getColor(R.color.global_white));
					lowEmphasisContentColor = WindowMetricsCalculator.resolveColorAttribute(composer2, R.attr.color_low_emphasis);
					accentContainerColor = ColorUtils2.withAlpha(0.5019608F, ColorUtils2.WHITE);
					hoverColor = WindowMetricsCalculator.resolveColorAttribute(composer2, R.attr.color_hover);
					composer2.endReplaceableGroup(false);
				}
				composer2.endReplaceableGroup(false);
			}

			ContainedButtonDefaults defaultModifier = ContainedButtonDefaults.DEFAULT;
			// Scales the surface to 85% on both axes.
			Modifier scaledModifier = LayerModifiers.withLayer(defaultModifier, 0.85F, 0.85F, 0.0F, 0.0F, 0L, null, false, 0L, 0L, 1048572);
			// On this path the caller's modifier is ignored, and the default is what the restart
			// scope receives.
			modifier1 = defaultModifier;
			long transparent = ColorUtils2.TRANSPARENT;
			long primaryContainerColor = TokenResolver.resolve(DesignTokens.primaryContainerRole, composer2);
			long defaultContainerColor = TokenResolver.resolve(DesignTokens.defaultContainerRoleAlias, composer2);
			long surfaceColor = TokenResolver.resolve(DesignTokens.surfaceRole, composer2);
			long fadedSurfaceColor = ColorUtils2.withAlpha(DesignTokens.fullOpacity, surfaceColor);
			LazyStateFactory localColors = TokenResolver.localColors;
			long surfaceComposite = ColorConverter.composite(fadedSurfaceColor, ((ThemeColors)composer2.consume(localColors)).colors);
			long disabledContentColor = TokenResolver.resolve(DesignTokens.disabledContentRole, composer2);
			float disabledContainerOpacity = DesignTokens.disabledContainerOpacity;
			long disabledContentComposite = ColorConverter.composite(ColorUtils2.withAlpha(disabledContainerOpacity, disabledContentColor), ((ThemeColors)composer2.consume(localColors)).colors);
			long onSurfaceColor = TokenResolver.resolve(DesignTokens.onSurfaceRole, composer2);
			long onSurfaceComposite = ColorConverter.composite(ColorUtils2.withAlpha(DesignTokens.disabledOpacity, onSurfaceColor), ((ThemeColors)composer2.consume(localColors)).colors);
			long pressedColor = TokenResolver.resolve(DesignTokens.pressedStateLayerRole, composer2);
			long pressedComposite = ColorConverter.composite(ColorUtils2.withAlpha(DesignTokens.pressedStateLayerOpacity, pressedColor), ((ThemeColors)composer2.consume(localColors)).colors);
			long disabledLeadingIconColor = ColorConverter.composite(ColorUtils2.withAlpha(disabledContainerOpacity, TokenResolver.resolve(DesignTokens.disabledLeadingIconRole, composer2)), ((ThemeColors)composer2.consume(localColors)).colors);
			long disabledTrailingIconColor = ColorConverter.composite(ColorUtils2.withAlpha(disabledContainerOpacity, TokenResolver.resolve(DesignTokens.disabledTrailingIconRole, composer2)), ((ThemeColors)composer2.consume(localColors)).colors);
			long draggedColor = TokenResolver.resolve(DesignTokens.draggedStateLayerRole, composer2);
			long draggedComposite = ColorConverter.composite(ColorUtils2.withAlpha(DesignTokens.draggedStateLayerOpacity, draggedColor), ((ThemeColors)composer2.consume(localColors)).colors);
			// The mask 126 passes on only bits 1 to 6, the enabled and onClick slots.
			ThemedSurfaces.Surface(enabled, onClick, scaledModifier, false, new SurfaceColors(contentColor, accentContainerColor, transparent, primaryContainerColor, lowEmphasisContentColor, hoverColor, hoverColor, defaultContainerColor, surfaceComposite, disabledContentComposite, transparent, onSurfaceComposite, pressedComposite, disabledLeadingIconColor, disabledTrailingIconColor, draggedComposite), composer2, dirty & 126);
		} else {
			composer2.skipToGroupEnd();
			// When skipping, the caller's modifier is kept so a restart reuses it.
			modifier1 = modifier;
		}

		RecomposeScope scope = composer2.endRestartGroup();
		if (scope != null) {
			// On recomposition the function is called again with the same enabled, onClick,
			// modifier and changed values.
			scope.updateScope = new AccentSurfaceRestart(enabled, onClick, modifier1, changed);
		}
	}
}
