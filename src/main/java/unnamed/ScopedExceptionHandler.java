/*
 * Handles an uncaught coroutine exception on behalf of one screen object by starting two follow-up
 * coroutines. One runs in that object's own scope on the default dispatcher, and the other runs in
 * the global scope and receives the throwable. Each constructor accepts one screen type, stores it
 * as target and sets kind to a matching number from 0 to 20; handleException switches on kind to
 * cast target back to that type. Because the same constructor always sets kind and target
 * together, the cast in each case matches the object passed in. Every constructor passes the same
 * key, SuspendFlow.VARIANT_4, to the superclass.
 */
package unnamed;

import com.dradabex.ui.activity.MainActivity;
import com.dradabex.ui.shared.topbar.StatusBarFragment;

public final class ScopedExceptionHandler extends ContextElementBase implements CoroutineErrorHandler {
	/**
	 * Selects the switch case in handleException. Each value from 0 to 20 is set by exactly one of
	 * the twenty-one constructors.
	 */
	public final int kind;
	/**
	 * Typed as Object so that one field can serve all twenty-one screen types; only
	 * handleException casts it back.
	 */
	public final Object target;

	/**
	 * Each constructor fixes kind for its screen type. The kind values don't follow declaration
	 * order: this first constructor sets 8.
	 */
	public ScopedExceptionHandler(MediaRecordFragment mediaRecordFragment) {
		super(SuspendFlow.VARIANT_4);
		this.kind = 8;
		this.target = mediaRecordFragment;
	}

	@Override
	public final void handleException(ChannelSink channelSink, Throwable th) {
		int i = this.kind;
		// The global scope is read once here and used by the second launch in every case.
		GlobalCoroutineScope globalScope = GlobalCoroutineScope.INSTANCE;
		Object obj = this.target;
		// Kinds 0 to 19 have numbered cases. Only kind 20 is set beyond that, so default always
		// receives a StatusBarFragment target.
		switch (i) {
			// For every kind the screen's scope task is launched first, then the global error task
			// that carries th.
			case 0: {
				CoroutineScopeHolder scope = ((AppListFragment) obj).coroutineScope;
				MainDispatcher mainDispatcher = DispatcherRegistry.main;
				// The first argument of ScopeTaskLambda and its null second argument are the same
				// in every numbered case, as are the trailing 2 and 3 passed to the launcher; only
				// the lambdas' third argument changes.
				CoroutineLauncher.createDeferredCoroutineDefaults(scope, DefaultDispatchers.dispatcher, null, new ScopeTaskLambda(2, null, 1), 2);
				// th is passed only to the task launched in the global scope; the scope task gets
				// no reference to it.
				CoroutineLauncher.createDeferredCoroutineDefaults(globalScope, null, null, new ErrorTaskLambda(th, null, 0), 3);
				return;
			}
			// Kinds 0 to 4 keep a simple pattern: the scope task's third argument is kind plus 1
			// and the error task's equals kind, so kind 3 passes 4 and 3.
			case 1: {
				CoroutineScopeHolder scope = ((AppGridFragment) obj).coroutineScope;
				MainDispatcher mainDispatcher = DispatcherRegistry.main;
				CoroutineLauncher.createDeferredCoroutineDefaults(scope, DefaultDispatchers.dispatcher, null, new ScopeTaskLambda(2, null, 2), 2);
				CoroutineLauncher.createDeferredCoroutineDefaults(globalScope, null, null, new ErrorTaskLambda(th, null, 1), 3);
				return;
			}
			case 2: {
				CoroutineScopeHolder scope = ((AppDetailsFragment) obj).coroutineScope;
				MainDispatcher mainDispatcher = DispatcherRegistry.main;
				CoroutineLauncher.createDeferredCoroutineDefaults(scope, DefaultDispatchers.dispatcher, null, new ScopeTaskLambda(2, null, 3), 2);
				CoroutineLauncher.createDeferredCoroutineDefaults(globalScope, null, null, new ErrorTaskLambda(th, null, 2), 3);
				return;
			}
			case 3: {
				CoroutineScopeHolder scope = ((AppShortcutsFragment) obj).coroutineScope;
				MainDispatcher mainDispatcher = DispatcherRegistry.main;
				CoroutineLauncher.createDeferredCoroutineDefaults(scope, DefaultDispatchers.dispatcher, null, new ScopeTaskLambda(2, null, 4), 2);
				CoroutineLauncher.createDeferredCoroutineDefaults(globalScope, null, null, new ErrorTaskLambda(th, null, 3), 3);
				return;
			}
			case 4: {
				CoroutineScopeHolder scope = ((CarLogsFragment) obj).coroutineScope;
				MainDispatcher mainDispatcher = DispatcherRegistry.main;
				CoroutineLauncher.createDeferredCoroutineDefaults(scope, DefaultDispatchers.dispatcher, null, new ScopeTaskLambda(2, null, 5), 2);
				CoroutineLauncher.createDeferredCoroutineDefaults(globalScope, null, null, new ErrorTaskLambda(th, null, 4), 3);
				return;
			}
			// From kind 5 onward the third arguments no longer follow kind. Kind 5 passes 7 to
			// ScopeTaskLambda and 6 to ErrorTaskLambda, so each pair must be kept as written for
			// its case and not computed from kind.
			case 5: {
				CoroutineScopeHolder scope = ((HistoryDialogFragment) obj).coroutineScope;
				MainDispatcher mainDispatcher = DispatcherRegistry.main;
				CoroutineLauncher.createDeferredCoroutineDefaults(scope, DefaultDispatchers.dispatcher, null, new ScopeTaskLambda(2, null, 7), 2);
				CoroutineLauncher.createDeferredCoroutineDefaults(globalScope, null, null, new ErrorTaskLambda(th, null, 6), 3);
				return;
			}
			// Kind 6 is the only target that is not a fragment. It is set by the MainActivity
			// constructor and uses that activity's coroutineScope in the same way the fragments
			// use theirs.
			case 6: {
				CoroutineScopeHolder scope = ((MainActivity) obj).coroutineScope;
				MainDispatcher mainDispatcher = DispatcherRegistry.main;
				CoroutineLauncher.createDeferredCoroutineDefaults(scope, DefaultDispatchers.dispatcher, null, new ScopeTaskLambda(2, null, 8), 2);
				CoroutineLauncher.createDeferredCoroutineDefaults(globalScope, null, null, new ErrorTaskLambda(th, null, 7), 3);
				return;
			}
			case 7: {
				CoroutineScopeHolder scope = ((MediaAudioFragment) obj).coroutineScope;
				MainDispatcher mainDispatcher = DispatcherRegistry.main;
				CoroutineLauncher.createDeferredCoroutineDefaults(scope, DefaultDispatchers.dispatcher, null, new ScopeTaskLambda(2, null, 9), 2);
				CoroutineLauncher.createDeferredCoroutineDefaults(globalScope, null, null, new ErrorTaskLambda(th, null, 8), 3);
				return;
			}
			// Kind 8 comes from the MediaRecordFragment constructor, the first one declared. Its
			// scope task takes 15 and its error task takes 9.
			case 8: {
				CoroutineScopeHolder scope = ((MediaRecordFragment) obj).coroutineScope;
				MainDispatcher mainDispatcher = DispatcherRegistry.main;
				CoroutineLauncher.createDeferredCoroutineDefaults(scope, DefaultDispatchers.dispatcher, null, new ScopeTaskLambda(2, null, 15), 2);
				CoroutineLauncher.createDeferredCoroutineDefaults(globalScope, null, null, new ErrorTaskLambda(th, null, 9), 3);
				return;
			}
			case 9: {
				CoroutineScopeHolder scope = ((MediaNewsFragment) obj).coroutineScope;
				MainDispatcher mainDispatcher = DispatcherRegistry.main;
				CoroutineLauncher.createDeferredCoroutineDefaults(scope, DefaultDispatchers.dispatcher, null, new ScopeTaskLambda(2, null, 16), 2);
				CoroutineLauncher.createDeferredCoroutineDefaults(globalScope, null, null, new ErrorTaskLambda(th, null, 10), 3);
				return;
			}
			case 10: {
				CoroutineScopeHolder scope = ((MediaPlayerFragment) obj).coroutineScope;
				MainDispatcher mainDispatcher = DispatcherRegistry.main;
				CoroutineLauncher.createDeferredCoroutineDefaults(scope, DefaultDispatchers.dispatcher, null, new ScopeTaskLambda(2, null, 17), 2);
				CoroutineLauncher.createDeferredCoroutineDefaults(globalScope, null, null, new ErrorTaskLambda(th, null, 11), 3);
				return;
			}
			case 11: {
				CoroutineScopeHolder scope = ((MediaPlaylistFragment) obj).coroutineScope;
				MainDispatcher mainDispatcher = DispatcherRegistry.main;
				CoroutineLauncher.createDeferredCoroutineDefaults(scope, DefaultDispatchers.dispatcher, null, new ScopeTaskLambda(2, null, 18), 2);
				CoroutineLauncher.createDeferredCoroutineDefaults(globalScope, null, null, new ErrorTaskLambda(th, null, 12), 3);
				return;
			}
			// Kind 12 skips another number on the error side: it passes 14 to ErrorTaskLambda,
			// where kind 11 passed 12.
			case 12: {
				CoroutineScopeHolder scope = ((MediaSourcesFragment) obj).coroutineScope;
				MainDispatcher mainDispatcher = DispatcherRegistry.main;
				CoroutineLauncher.createDeferredCoroutineDefaults(scope, DefaultDispatchers.dispatcher, null, new ScopeTaskLambda(2, null, 19), 2);
				CoroutineLauncher.createDeferredCoroutineDefaults(globalScope, null, null, new ErrorTaskLambda(th, null, 14), 3);
				return;
			}
			case 13: {
				CoroutineScopeHolder scope = ((MediaVideoFragment) obj).coroutineScope;
				MainDispatcher mainDispatcher = DispatcherRegistry.main;
				CoroutineLauncher.createDeferredCoroutineDefaults(scope, DefaultDispatchers.dispatcher, null, new ScopeTaskLambda(2, null, 20), 2);
				CoroutineLauncher.createDeferredCoroutineDefaults(globalScope, null, null, new ErrorTaskLambda(th, null, 15), 3);
				return;
			}
			case 14: {
				CoroutineScopeHolder scope = ((NavPlacesFragment) obj).coroutineScope;
				MainDispatcher mainDispatcher = DispatcherRegistry.main;
				CoroutineLauncher.createDeferredCoroutineDefaults(scope, DefaultDispatchers.dispatcher, null, new ScopeTaskLambda(2, null, 21), 2);
				CoroutineLauncher.createDeferredCoroutineDefaults(globalScope, null, null, new ErrorTaskLambda(th, null, 16), 3);
				return;
			}
			case 15: {
				CoroutineScopeHolder scope = ((MapFragment) obj).coroutineScope;
				MainDispatcher mainDispatcher = DispatcherRegistry.main;
				CoroutineLauncher.createDeferredCoroutineDefaults(scope, DefaultDispatchers.dispatcher, null, new ScopeTaskLambda(2, null, 22), 2);
				CoroutineLauncher.createDeferredCoroutineDefaults(globalScope, null, null, new ErrorTaskLambda(th, null, 17), 3);
				return;
			}
			case 16: {
				CoroutineScopeHolder scope = ((NavigationLogFragment) obj).coroutineScope;
				MainDispatcher mainDispatcher = DispatcherRegistry.main;
				CoroutineLauncher.createDeferredCoroutineDefaults(scope, DefaultDispatchers.dispatcher, null, new ScopeTaskLambda(2, null, 23), 2);
				CoroutineLauncher.createDeferredCoroutineDefaults(globalScope, null, null, new ErrorTaskLambda(th, null, 18), 3);
				return;
			}
			case 17: {
				CoroutineScopeHolder scope = ((PhoneCallsFragment) obj).coroutineScope;
				MainDispatcher mainDispatcher = DispatcherRegistry.main;
				CoroutineLauncher.createDeferredCoroutineDefaults(scope, DefaultDispatchers.dispatcher, null, new ScopeTaskLambda(2, null, 24), 2);
				CoroutineLauncher.createDeferredCoroutineDefaults(globalScope, null, null, new ErrorTaskLambda(th, null, 19), 3);
				return;
			}
			case 18: {
				CoroutineScopeHolder scope = ((PhoneContactsFragment) obj).coroutineScope;
				MainDispatcher mainDispatcher = DispatcherRegistry.main;
				CoroutineLauncher.createDeferredCoroutineDefaults(scope, DefaultDispatchers.dispatcher, null, new ScopeTaskLambda(2, null, 25), 2);
				CoroutineLauncher.createDeferredCoroutineDefaults(globalScope, null, null, new ErrorTaskLambda(th, null, 20), 3);
				return;
			}
			case 19: {
				CoroutineScopeHolder scope = ((PhoneKeypadFragment) obj).coroutineScope;
				MainDispatcher mainDispatcher = DispatcherRegistry.main;
				CoroutineLauncher.createDeferredCoroutineDefaults(scope, DefaultDispatchers.dispatcher, null, new ScopeTaskLambda(2, null, 26), 2);
				CoroutineLauncher.createDeferredCoroutineDefaults(globalScope, null, null, new ErrorTaskLambda(th, null, 21), 3);
				return;
			}
			// Only kind 20 reaches here. It differs from the other cases by reading
			// StatusBarFragment.fragmentScope and launching StatusBarTaskLambda in place of
			// ScopeTaskLambda.
			default: {
				CoroutineScopeHolder scope = ((StatusBarFragment) obj).fragmentScope;
				MainDispatcher mainDispatcher = DispatcherRegistry.main;
				CoroutineLauncher.createDeferredCoroutineDefaults(scope, DefaultDispatchers.dispatcher, null, new StatusBarTaskLambda(2, null, 1), 2);
				CoroutineLauncher.createDeferredCoroutineDefaults(globalScope, null, null, new ErrorTaskLambda(th, null, 22), 3);
				return;
			}
		}
	}

	public ScopedExceptionHandler(AppGridFragment appGridFragment) {
		super(SuspendFlow.VARIANT_4);
		this.kind = 1;
		this.target = appGridFragment;
	}

	public ScopedExceptionHandler(AppDetailsFragment appDetailsFragment) {
		super(SuspendFlow.VARIANT_4);
		this.kind = 2;
		this.target = appDetailsFragment;
	}

	public ScopedExceptionHandler(AppShortcutsFragment appShortcutsFragment) {
		super(SuspendFlow.VARIANT_4);
		this.kind = 3;
		this.target = appShortcutsFragment;
	}

	public ScopedExceptionHandler(CarLogsFragment carLogsFragment) {
		super(SuspendFlow.VARIANT_4);
		this.kind = 4;
		this.target = carLogsFragment;
	}

	public ScopedExceptionHandler(HistoryDialogFragment historyDialogFragment) {
		super(SuspendFlow.VARIANT_4);
		this.kind = 5;
		this.target = historyDialogFragment;
	}

	public ScopedExceptionHandler(MediaAudioFragment mediaAudioFragment) {
		super(SuspendFlow.VARIANT_4);
		this.kind = 7;
		this.target = mediaAudioFragment;
	}

	/**
	 * Kind 0, the first switch case, is set here even though this constructor is declared after
	 * several others.
	 */
	public ScopedExceptionHandler(AppListFragment appListFragment) {
		super(SuspendFlow.VARIANT_4);
		this.kind = 0;
		this.target = appListFragment;
	}

	public ScopedExceptionHandler(MediaNewsFragment mediaNewsFragment) {
		super(SuspendFlow.VARIANT_4);
		this.kind = 9;
		this.target = mediaNewsFragment;
	}

	public ScopedExceptionHandler(MediaPlayerFragment mediaPlayerFragment) {
		super(SuspendFlow.VARIANT_4);
		this.kind = 10;
		this.target = mediaPlayerFragment;
	}

	public ScopedExceptionHandler(MediaPlaylistFragment mediaPlaylistFragment) {
		super(SuspendFlow.VARIANT_4);
		this.kind = 11;
		this.target = mediaPlaylistFragment;
	}

	public ScopedExceptionHandler(MediaSourcesFragment mediaSourcesFragment) {
		super(SuspendFlow.VARIANT_4);
		this.kind = 12;
		this.target = mediaSourcesFragment;
	}

	public ScopedExceptionHandler(MediaVideoFragment mediaVideoFragment) {
		super(SuspendFlow.VARIANT_4);
		this.kind = 13;
		this.target = mediaVideoFragment;
	}

	public ScopedExceptionHandler(NavPlacesFragment navPlacesFragment) {
		super(SuspendFlow.VARIANT_4);
		this.kind = 14;
		this.target = navPlacesFragment;
	}

	public ScopedExceptionHandler(MapFragment mapFragment) {
		super(SuspendFlow.VARIANT_4);
		this.kind = 15;
		this.target = mapFragment;
	}

	public ScopedExceptionHandler(NavigationLogFragment navigationLogFragment) {
		super(SuspendFlow.VARIANT_4);
		this.kind = 16;
		this.target = navigationLogFragment;
	}

	public ScopedExceptionHandler(PhoneCallsFragment phoneCallsFragment) {
		super(SuspendFlow.VARIANT_4);
		this.kind = 17;
		this.target = phoneCallsFragment;
	}

	public ScopedExceptionHandler(PhoneContactsFragment phoneContactsFragment) {
		super(SuspendFlow.VARIANT_4);
		this.kind = 18;
		this.target = phoneContactsFragment;
	}

	public ScopedExceptionHandler(PhoneKeypadFragment phoneKeypadFragment) {
		super(SuspendFlow.VARIANT_4);
		this.kind = 19;
		this.target = phoneKeypadFragment;
	}

	/**
	 * MainActivity gets kind 6, which falls between HistoryDialogFragment at 5 and
	 * MediaAudioFragment at 7 in the switch.
	 */
	public ScopedExceptionHandler(MainActivity mainActivity) {
		super(SuspendFlow.VARIANT_4);
		this.kind = 6;
		this.target = mainActivity;
	}

	/**
	 * Kind 20 has no numbered case, so handleException sends it to the default branch, which casts
	 * target to StatusBarFragment.
	 */
	public ScopedExceptionHandler(StatusBarFragment statusBarFragment) {
		super(SuspendFlow.VARIANT_4);
		this.kind = 20;
		this.target = statusBarFragment;
	}
}
