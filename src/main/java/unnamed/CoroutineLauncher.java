/*
 * Draws a Material 3 switch, scaled to 85%, whose colours follow the user's stored accent colour
 * and the day or night theme. The composable reads the default preferences through the local
 * context and falls back to DefaultPreferences.fallback when that lookup throws. It then picks one
 * of three colour sets: accent-derived, black for the day theme, or white for the night theme.
 * Those colours go through AccentSwitchColors.colors into SwitchKt.Switch, and a restart lambda
 * calls the same function again when Compose recomposes the scope.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ScaleKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.dradabex.R;


public abstract class CoroutineLauncher {

	public static final void AccentThemedSurface(boolean enabled, Function1 onClick, Modifier modifier, Composer composer, int changed) {
		Composer composer2 = composer.startRestartGroup(1446966190);

		// Each argument adds 4 or 32 when the composer reports it changed, else 2 or 16, and 384
		// is or-ed in for the modifier slot; for example, a changed enabled, an unchanged onClick
		// and changed 0 give 4|16|384 = 404.
		int dirty = (composer2.changed(enabled) ? 4 : 2) | changed | (composer2.changed(onClick) ? 32 : 16) | 384;
		Modifier modifier1;
		// Under mask 147 the value equals 146 only when neither argument changed and the force bit
		// is clear, so only then may the body be skipped, and only if the composer allows it.
		if ((dirty & 147) != 146 || !composer2.getSkipping()) {
			Context context = (Context)composer2.consume(AndroidCompositionLocals_androidKt.getLocalContext());
			SharedPreferences prefs = DefaultPreferences.fallback;

			SharedPreferences preferences;
			try {
				preferences = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
				preferences.getClass();
			} catch (Exception e) {
				preferences = prefs;
			}

			String accentColor = preferences.getString("pref_user_config_accent_color", null);
			int alpha;
			// A colour that is missing or that Color.parseColor rejects counts as fully opaque
			// (255), so only an explicitly transparent value such as "#00FF0000" (alpha 0) goes
			// straight to the black or white set.
			if (accentColor != null) {
				try {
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
				if (alpha != 0) {
					try {
						// Preferences are read a second time; if this throws, prefs stays
						// DefaultPreferences.fallback.
						SharedPreferences loaded = com.dradabex.extension.preference.PreferenceHelper.INSTANCE.defaultPrefs(context);
						loaded.getClass();
						prefs = loaded;
					} catch (Exception e) {
						// keeps the default preferences
					}

					String storedColor = prefs.getString("pref_user_config_accent_color", null);
					// A missing colour, or one that isDefaultColor does not accept, takes the
					// accent path; a default colour falls through to the black or white set.
					if (storedColor == null || !LayoutProvider2.isDefaultColor(storedColor)) {
						composer2.startReplaceGroup(-2015747628);
						LayoutProvider2 provider = LayoutProvider2.INSTANCE;
						int accent = LayoutProvider2.resolveColorAlpha(provider, context, 6);
						boolean dayTheme = com.dradabex.extension.theme.ThemeHelper.INSTANCE.isDayTheme();
						// Container alpha 128 is about half opacity; it becomes 64 for a dark accent
						// in the day theme, as the View switches' track (LayoutProvider).
						int containerAlpha = 128;
						if (dayTheme) {
							if (com.dradabex.extension.theme.ThemeHelper.INSTANCE.isDarkColor(context)) {
								containerAlpha = 64;
							}
						} else if (dayTheme) {
							throw new kotlin.NoWhenBranchMatchedException();
						}

						contentColor = ColorKt.Color(LayoutProvider2.resolveColorAlpha(provider, context, 4));
						lowEmphasisContentColor = AppTheme.resolveColorAttribute(composer2, R.attr.color_low_emphasis);
						// setAlphaComponent replaces only the alpha byte, so an accent of
						// 0xFF2196F3 with containerAlpha 64 becomes 0x402196F3.
						accentContainerColor = ColorKt.Color(androidx.core.graphics.ColorUtils.setAlphaComponent(accent, containerAlpha));
						hoverColor = AppTheme.resolveColorAttribute(composer2, R.attr.color_hover);
						composer2.endReplaceGroup();
						break colors;
					}
				}

				// Reached when the stored accent is transparent or is a default colour.
				composer2.startReplaceGroup(-2016527774);
				if (com.dradabex.extension.theme.ThemeHelper.INSTANCE.isDayTheme()) {
					composer2.startReplaceGroup(-2016501083);
					contentColor = ColorKt.Color(context.getColor(R.color.global_black));
					lowEmphasisContentColor = AppTheme.resolveColorAttribute(composer2, R.attr.color_low_emphasis);
					// 0.5019608 is 128/255, the same half opacity as the container alpha in the
					// accent branch.
					accentContainerColor = AccentSwitchColors.withAlpha(0.5019608F, ColorKt.Color(0xFF000000));
					hoverColor = AppTheme.resolveColorAttribute(composer2, R.attr.color_hover);
					composer2.endReplaceGroup();
				} else {
					composer2.startReplaceGroup(-2016131067);
					contentColor = ColorKt.Color(context.getColor(R.color.global_white));
					lowEmphasisContentColor = AppTheme.resolveColorAttribute(composer2, R.attr.color_low_emphasis);
					accentContainerColor = AccentSwitchColors.withAlpha(0.5019608F, ColorKt.Color(0xFFFFFFFF));
					hoverColor = AppTheme.resolveColorAttribute(composer2, R.attr.color_hover);
					composer2.endReplaceGroup();
				}
				composer2.endReplaceGroup();
			}

			Modifier defaultModifier = Modifier.Companion;
			// Scales the switch to 85% on both axes.
			Modifier scaledModifier = ScaleKt.scale(defaultModifier, 0.85F, 0.85F);
			modifier1 = defaultModifier;
			long transparent = ColorKt.Color(0);
			// The icon and disabled colours are Material 3's switch defaults (the compiled code had
			// them inlined from the switch tokens, composited over the surface).
			SwitchColors colors = AccentSwitchColors.colors(contentColor, accentContainerColor, transparent, lowEmphasisContentColor, hoverColor, hoverColor, composer2);
			// The mask 126 passes on only bits 1 to 6, the checked and onCheckedChange slots; thumb
			// content, enabled and interaction source take their defaults (mask 88).
			SwitchKt.Switch(enabled, onClick, scaledModifier, null, true, colors, null, composer2, dirty & 126, 88);
		} else {
			// On a skip, nothing is drawn and the caller's modifier is kept for the restart
			// lambda.
			composer2.skipToGroupEnd();
			modifier1 = modifier;
		}

		ScopeUpdateScope scope = composer2.endRestartGroup();
		if (scope != null) {
			final Modifier restartModifier = modifier1;
			scope.updateScope((c, f) -> {
				// Restarts with the same arguments; or-ing 1 into changed sets the force bit, so
				// the next pass recomposes instead of skipping.
				AccentThemedSurface(enabled, onClick, restartModifier, c, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
				return kotlin.Unit.INSTANCE;
			});
		}
	}
}
