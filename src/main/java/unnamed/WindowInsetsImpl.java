/*
 * Insets implementation that converts the platform's gesture insets and tappable-element insets to
 * EdgeInsets on their first request and caches them. inset builds a new WindowInsetsCompat from
 * the platform's inset result.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsImpl extends DisplayCutoutInsets
	{
		/**
		 * A null cache means the value has not been converted yet. The caches start null even in
		 * the copying constructor, so each instance converts its own values.
		 */
		public EdgeInsets systemGestureInsets = null;
		public EdgeInsets mandatorySystemGestureInsets = null;
		public EdgeInsets tappableElementInsets = null;
		
		public WindowInsetsImpl(final WindowInsetsCompat host, final WindowInsets windowInsets) {
			super(host, windowInsets);
		}
		
		public WindowInsetsImpl(final WindowInsetsCompat windowInsetsCompat, final WindowInsetsImpl other) {
			super(windowInsetsCompat, other);
		}
		
		@Override
		public EdgeInsets getMandatorySystemGestureInsets() {
			if (this.mandatorySystemGestureInsets == null) {
				this.mandatorySystemGestureInsets = EdgeInsets.toCompatInsets(this.platformInsets.getMandatorySystemGestureInsets());
			}
			return this.mandatorySystemGestureInsets;
		}
		
		@Override
		public EdgeInsets getSystemGestureInsets() {
			if (this.systemGestureInsets == null) {
				this.systemGestureInsets = EdgeInsets.toCompatInsets(this.platformInsets.getSystemGestureInsets());
			}
			return this.systemGestureInsets;
		}
		
		@Override
		public EdgeInsets getTappableElementInsets() {
			if (this.tappableElementInsets == null) {
				this.tappableElementInsets = EdgeInsets.toCompatInsets(this.platformInsets.getTappableElementInsets());
			}
			return this.tappableElementInsets;
		}
		
		@Override
		public WindowInsetsCompat inset(final int left, final int top, final int right, final int bottom) {
			return WindowInsetsCompat.toWindowInsetsCompat(this.platformInsets.inset(left, top, right, bottom), null);
		}
		
		/**
		 * Stable insets are not recorded by this class, so this call has no effect.
		 */
		@Override
		public void setStableInsets(final EdgeInsets insets) {
		}
	}
