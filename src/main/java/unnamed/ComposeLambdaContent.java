/*
 * Each invoke call takes a Dp, a composer and change flags, and lets the composer decide whether
 * the body runs or skips to the group end. When the body runs, the current expanded and collapsed
 * values go to ToggleRowContent.render with the stored mode, count, limit, style and activity.
 * offset, visible, dark and light are used only by the remembered SettingToggleAction, and every
 * call returns Unit.INSTANCE.
 */
package unnamed;

import com.dradabex.ui.activity.MainActivity;

/**
 * Composable content that reads the expanded and collapsed states and renders the toggle row,
 * remembering the state-change action on first composition.
 */
public final class ComposeLambdaContent implements Function3 {

	public final int mode;
	public final int count;
	public final int limit;
	public final int style;
	public final MainActivity activity;
	public final MapStateFlow expanded;
	public final MapStateFlow collapsed;
	public final MapStateFlow offset;
	public final MapStateFlow visible;
	public final MapStateFlow dark;
	public final MapStateFlow light;

	public ComposeLambdaContent(
			int mode,
			int count,
			int limit,
			int style,
			MainActivity activity,
			MapStateFlow expanded,
			MapStateFlow collapsed,
			MapStateFlow offset,
			MapStateFlow visible,
			MapStateFlow dark,
			MapStateFlow light) {
		this.mode = mode;
		this.count = count;
		this.limit = limit;
		this.style = style;
		this.activity = activity;
		this.expanded = expanded;
		this.collapsed = collapsed;
		this.offset = offset;
		this.visible = visible;
		this.dark = dark;
		this.light = light;
	}

	@Override
	public Object invoke(Object dpObj, Object composerObj, Object flagsObj) {
		Dp dp = (Dp) dpObj;
		ComposeNode composer = (ComposeNode) composerObj;
		int flags = (Integer) flagsObj;

		// Bits 2 and 4 are both empty only when the caller sent no change state for dp. The
		// composer is then asked, which sets 4 when dp.value changed and 2 when it did not.
		if ((flags & 6) == 0) {
			flags |= ((Composer) composer).changed(dp.value) ? 4 : 2;
		}

		// The mask 19 keeps bits 1, 2 and 16, so the test is false only when bits 2 and 16 are set
		// and bit 1 is clear; for example, flags 2 gives 2, which is true.
		boolean skippable = (flags & 19) != 18;
		if (((Composer) composer).shouldExecute(flags & 1, skippable)) {
			float h = dp.value;
			boolean isExpanded = (Boolean) expanded.getValue();
			boolean isCollapsed = (Boolean) collapsed.getValue();

			// The action is built only on the pass where rememberedValue still returns
			// EmptyMarker.INSTANCE, and later passes reuse the stored instance.
			Object remembered = ((Composer) composer).rememberedValue();
			EmptyMarker marker = EmptyMarker.INSTANCE;
			if (remembered == marker) {
				SettingToggleAction onStateChange =
						new SettingToggleAction(
								offset, visible, dark, light, collapsed, expanded, 1);
				((Composer) composer).updateRememberedValue(onStateChange);
				remembered = onStateChange;
			}
			UnaryFunction onStateChange = (UnaryFunction) remembered;

			// Only bits 2, 4 and 8 of flags pass through; for example, flags 4 gives 4 |
			// 0x61B6C00.
			int changedFlags = (flags & 14) | 0x61B6C00;
			ToggleRowContent.render(
					h,
					isExpanded,
					isCollapsed,
					mode,
					count,
					limit,
					style,
					activity,
					onStateChange,
					(Composer) composer,
					changedFlags);
		} else {
			((Composer) composer).skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
