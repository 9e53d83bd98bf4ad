package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.MediaFormat;

import com.dradabex.R;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.locks.LockSupport;

public abstract class CoroutineLauncher {

	public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

	public static Object runBlocking(Function2 block) {
		return runBlockingInContext(CoroutineDispatchers.INSTANCE, block);
	}

	public static StandaloneCoroutine startCoroutine(CoroutineScope receiver, ChannelSink context, Function2 block, int flags) {
		StandaloneCoroutine coroutine;
		// Flag bit 1 means no context was passed, so CoroutineDispatchers.INSTANCE is used in
		// place of the argument.
		ChannelSink newContext = NetworkUtils.withDefaultDispatcher(receiver, (flags & 1) != 0 ? CoroutineDispatchers.INSTANCE : context);
		coroutine = new StandaloneCoroutine(newContext, true, true);
		coroutine.start(CoroutineStart.DEFAULT, coroutine, block);
		return coroutine;
	}

	public static CoroutineJob createDeferredCoroutineDefaults(CoroutineScope receiver, ChannelSink context, CoroutineStart start, Function2 block, int flags) {
		// Bit 1 discards the context argument and bit 2 discards start, replacing it with DEFAULT.
		// Flags 3 ignore both.
		return createDeferredCoroutine(receiver, (flags & 1) != 0 ? CoroutineDispatchers.INSTANCE : context, (flags & 2) != 0 ? CoroutineStart.DEFAULT : start, block);
	}

	public static final CoroutineJob createDeferredCoroutine(CoroutineScope receiver, ChannelSink context, CoroutineStart start, Function2 block) {
		CoroutineJob coroutine;
		ChannelSink newContext = NetworkUtils.withDefaultDispatcher(receiver, context);
		// A lazy coroutine keeps the block and runs it only once started. All other start modes
		// use a plain job.
		if (start == CoroutineStart.LAZY) {
			coroutine = new LazyCoroutine(newContext, block);
		} else {
			coroutine = new CoroutineJob(newContext, true, true);
		}

		coroutine.start(start, coroutine, block);
		return coroutine;
	}

	public static final Object runBlockingInContext(ChannelSink context, Function2 block) {
		try {
			DateTimeFormatter interceptorKey = DateTimeFormatter.KEY;
			Object interceptor = context.get(interceptorKey);
			ChannelSink emptyContext = CoroutineDispatchers.INSTANCE;
			ThreadScope threadScope;
			ChannelSink newContext;
			// With no interceptor, the current thread's scope is added to the context so the block
			// runs on this thread. Otherwise the thread-local scope, which may be null, is used
			// without being added.
			if (interceptor == null) {
				threadScope = ThreadScopeHolder.getCurrent();
				newContext = NetworkUtils.bitrateOf(emptyContext, context.plus(threadScope), true);
				// If the merged context still lacks an interceptor, Dispatchers.DEFAULT is added
				// so the block always has a dispatcher.
				if (newContext != Dispatchers.DEFAULT && newContext.get(interceptorKey) == null) {
					newContext = newContext.plus(Dispatchers.DEFAULT);
				}
			} else {
				threadScope = (ThreadScope)ThreadScopeHolder.scopeLocal.get();
				newContext = NetworkUtils.bitrateOf(emptyContext, context, true);
				if (newContext != Dispatchers.DEFAULT && newContext.get(interceptorKey) == null) {
					newContext = newContext.plus(Dispatchers.DEFAULT);
				}
			}

			BlockingCoroutine blockingCoroutine = new BlockingCoroutine(newContext, Thread.currentThread(), threadScope);
			blockingCoroutine.start(CoroutineStart.DEFAULT, blockingCoroutine, block);
			ThreadScope eventLoop = blockingCoroutine.continuation;
			if (eventLoop != null) {
				// Registers this blocking use of the event loop. The finally below releases it on
				// every exit path.
				eventLoop.increment(false);
			}

			try {
				while (true) {
					// Without an event loop the wait is Long.MAX_VALUE, so the thread stays parked
					// until it is unparked.
					long parkNanos = eventLoop != null ? eventLoop.nextEventNanos() : Long.MAX_VALUE;
					if (blockingCoroutine.isCompleted()) {
						break;
					}

					// parkNanos may return early, so completion is checked again on each pass. An
					// interrupt clears the flag and fails the coroutine, but the loop still waits
					// for it to complete.
					LockSupport.parkNanos(blockingCoroutine, parkNanos);
					if (Thread.interrupted()) {
						blockingCoroutine.completeExceptionally(new InterruptedException());
					}
				}
			} finally {
				if (eventLoop != null) {
					eventLoop.release(false);
				}
			}

			Object unwrapState = AnimationHelpers.unwrapState(blockingCoroutine.getState());
			CompletedExceptionally failure = unwrapState instanceof CompletedExceptionally ? (CompletedExceptionally)unwrapState : null;
			// Exceptional completion rethrows the original cause, not the wrapper.
			if (failure != null) {
				throw failure.cause;
			}
			return unwrapState;
		} catch (Throwable thrown) {
			// Rethrows checked throwables unchanged without a throws clause. The throw keyword
			// only lets the method end without a return value.
			throw sneakyThrow(thrown);
		}
	}

	public static final Object withContextSuspend(ChannelSink context, Function2 block, Continuation continuation) {
		try {
			ChannelSink oldContext = continuation.getContext();
			ChannelSink newContext;
			if (!(Boolean) context.fold(Boolean.FALSE, new FoldPredicate(4))) {
				newContext = oldContext.plus(context);
			} else {
				newContext = NetworkUtils.bitrateOf(oldContext, context, false);
			}

			ChannelUtils.validate(newContext);

			Object result;
			// When the context is unchanged, the block runs in place with no dispatch and no
			// thread-context switch.
			if (newContext == oldContext) {
				ContinuationBase scopedCoroutine = new ContinuationBase(continuation, newContext);
				result = CoroutineIntrinsics.runUndispatched(scopedCoroutine, true, scopedCoroutine, block);
			} else {
				DateTimeFormatter interceptorKey = DateTimeFormatter.KEY;
				// A different interceptor means the block must be dispatched, so its result is
				// available now only if it has already resumed.
				if (!ObjectUtils.areEqual(newContext.get(interceptorKey), oldContext.get(interceptorKey))) {
					SuspendCoroutine2 coroutine = new SuspendCoroutine2(continuation, newContext);
					try {
						ContinuationResumer.resumeCancellable(BackupArchive.intercepted(BackupArchive.createCoroutine(coroutine, coroutine, block)), Unit.INSTANCE);
					} catch (Throwable e) {
						ResumeFailures.handle(coroutine, e);
						throw null;
					}

					// 0 = undecided, 1 = suspended, 2 = resumed
					AtomicIntegerFieldUpdater decision = SuspendCoroutine2.DECISION;
					// The first state change wins. State 2 means the block already finished, so
					// its result returns at once. Moving 0 to 1 marks this call suspended so a
					// later resume goes to the continuation. Finding 1 here means a second
					// suspension.
					do {
						int state = decision.get(coroutine);
						if (state != 0) {
							if (state == 2) {
								result = AnimationHelpers.unwrapState(coroutine.getState());
								if (result instanceof CompletedExceptionally) {
									throw ((CompletedExceptionally)result).cause;
								}
								return result;
							}
							throw new IllegalStateException("Already suspended");
						}
					} while (!decision.compareAndSet(coroutine, 0, 1));
					// The caller must suspend; the result arrives later through the continuation.
					return CoroutineSingletons.COROUTINE_SUSPENDED;
				}

				// The interceptor is the same but other elements differ. The block runs
				// undispatched with the new thread-context elements installed, and they are
				// restored in finally even if it throws.
				ScopedContinuation scopedCoroutine = new ScopedContinuation(continuation, newContext);
				ChannelSink context1 = scopedCoroutine.context;
				Object oldCompletion = StreamCloser.updateThreadContext(context1, null);

				try {
					result = CoroutineIntrinsics.runUndispatched(scopedCoroutine, true, scopedCoroutine, block);
				} finally {
					StreamCloser.restoreThreadContext(context1, oldCompletion);
				}
			}

			return result;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public static final TreeNode firstChildOf(TreeNode node) {
		MenuEntry entry = node.entry;
		// At least one child is required; only the first is used.
		ChildScope child = (ChildScope)entry.getChildren().get(0);
		MenuEntry childEntry = child.entry;
		ScopeC scope = childEntry.getScope();
		return new TreeNode((CombinedScope)scope, childEntry);
	}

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

	public static void setCsdBuffers(MediaFormat format, List list) {
		for (int i = 0; i < list.size(); i++) {
			// Keys run csd-0, csd-1 and so on. The builder is sized for the 4-character prefix
			// plus the digits of i, and each entry must be a byte[].
			int length = String.valueOf(i).length();
			format.setByteBuffer(StringBuilderUtils.buildIndexed(i, "csd-", new StringBuilder(length + 4)), ByteBuffer.wrap((byte[]) list.get(i)));
		}
	}

	public static void maybeSetInteger(MediaFormat format, String key, int value) {
		// -1 means unset, so the key is left absent from the format.
		if (value != -1) {
			format.setInteger(key, value);
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
