/*
 * Builds the runtime dependency graph and runs one-time, process-wide setup from a held Context.
 * createComponent wires cached providers around one ColorInitializer, feeds them into a single
 * ComponentHelper and finally into an ExecutionNode provider. get2 runs a guarded activation: it
 * stores the application context and system services in static holders and registers lifecycle
 * callbacks and broadcast receivers. Once the shared activation flag is set, later calls return
 * TRUE without repeating any of it. provide and accept pass the same held context on to layout
 * handles and ContextTarget envelopes.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.WindowManager;

import java.lang.ref.WeakReference;

public final class AppInitializer3
        implements LayoutProvider, TargetConsumer, ValueSupplier {

    public Context context;

    /**
     * The boolean argument is not read; only the context is stored.
     */
    public AppInitializer3(final Context context, final boolean flag) {
        this.context = context;
    }

    // Wires the component's providers; one helper instance is shared by all three node inputs.
    public final RuntimeComponent createComponent() {
        // Fails fast with IllegalStateException, so the no-argument constructor below yields an
        // instance that cannot build a component until context is assigned.
        if (this.context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        final RuntimeComponent component = new RuntimeComponent();

        component.rootProvider = Providers.cached(DefaultFactory.INSTANCE);

        // This one ColorInitializer instance is reused by the folder cache, the view initializer,
        // both FlagInitializers, the helper and ConnectionSource, so they all share its state.
        final ColorInitializer initializerB = new ColorInitializer(this.context, 10);
        component.colorInitializer = initializerB;

        // A separate FlagInitializer is built here and another at the linkedProvider step; the two
        // are distinct objects over the same ColorInitializer.
        final FlagInitializer initializer2 = new FlagInitializer(initializerB, 7);
        component.folderCacheProvider = Providers.cached(new VideoFolderCache(
                14,
                initializerB,
                initializer2
        ));

        final ViewInitializer initializerD = new ViewInitializer(component.colorInitializer);
        component.viewInitializer = initializerD;

        final FlagInitializer initializerRef =
                new FlagInitializer(component.colorInitializer, 11);
        // linkedProvider must be set before the helper and node inputs below read it; assigning it
        // later would pass them null.
        component.linkedProvider = Providers.cached(new LinkedProvider(
                component.viewInitializer,
                Providers.cached(initializerRef)
        ));

        final ComponentHelper helper = new ComponentHelper(
                component.colorInitializer,
                component.linkedProvider,
                new AppServices(13),
                13
        );

        // The node is built once inside the cached provider, and the three inputs receive the same
        // rootProvider, folderCacheProvider and linkedProvider instances.
        component.nodeProvider = Providers.cached(new ExecutionNode(
                new ContextHolder2(
                        component.rootProvider,
                        component.folderCacheProvider,
                        helper,
                        component.linkedProvider,
                        component.linkedProvider,
                        5
                ),
                new ConnectionSource(
                        component.colorInitializer,
                        component.folderCacheProvider,
                        component.linkedProvider,
                        helper,
                        component.rootProvider,
                        component.linkedProvider,
                        component.linkedProvider
                ),
                new MultiRoleHolder(
                        component.rootProvider,
                        component.linkedProvider,
                        helper,
                        component.linkedProvider,
                        13
                ),
                14
        ));

        return component;
    }

    @Override
    public final LayoutHandle provide(final MultiRoleHolder holder) {
        // The holder argument is ignored; each call returns a new handle over the held context.
        return new ContextLayoutHandle(this.context, 1);
    }

    @Override
    public final Object get2() {
        final ActivationState versionChecker;
        Object result;

        // The activation state is a static shared object, so the check covers every instance of
        // this class, not just this one.
        versionChecker = ActivationHolder.state;
        if (versionChecker.activated) {
            Boolean trueValue = Boolean.TRUE;
            return trueValue;
        }

        final String errorMessage = "Application Context cannot be null";
        // A null held context throws NullPointerException here unless activation already happened.
        final Context applicationContext = this.context.getApplicationContext();

        // A missing application context is reported and the method returns null instead of a
        // Boolean.
        if (applicationContext == null) {
            Preconditions3.reportError(errorMessage);
            result = null;
            return result;
        }

        if (!versionChecker.activated) {
            // The flag is set before any registration, so if a later step throws, a retry returns
            // TRUE and skips the remaining setup.
            versionChecker.activated = true;

            HandlerManager nativeManager = HandlerManager.getInstance();
            nativeManager.handlerBinding = new ContextHandlerBinding(new Handler(), applicationContext, nativeManager);

            if (applicationContext instanceof Application) {
                Application app = (Application) applicationContext;
                app.registerActivityLifecycleCallbacks(LifecycleTracker.INSTANCE);
            }

            // "uimode" is the UI mode system service name, equal to Context.UI_MODE_SERVICE.
            UiModeManager uiModeManager = (UiModeManager)
                    applicationContext.getSystemService("uimode");
            UiModeHolder.uiModeManager = uiModeManager;

            WindowManager windowManager = DisplayInfo.windowManager;
            // Density is cached statically from the application's display metrics at activation
            // time.
            DisplayInfo.density = applicationContext.getResources()
                    .getDisplayMetrics().density;

            WindowManager windowService = (WindowManager)
                    applicationContext.getSystemService(Context.WINDOW_SERVICE);
            DisplayInfo.windowManager = windowService;

            IntentFilter hdmiFilter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
            IndexedReceiver hdmiReceiver = new IndexedReceiver(5);
            applicationContext.registerReceiver(hdmiReceiver, hdmiFilter);

            AutoConnectStore store = AutoConnectStore.instance;
            store.context = applicationContext.getApplicationContext();

            AppStateTracker tracker = AppStateTracker.INSTANCE;

            // The tracker's own started flag keeps its observer from being registered twice even
            // if activation logic ran again.
            if (!tracker.started) {
                ForegroundObserver shell = (ForegroundObserver) tracker.observer;
                if (applicationContext instanceof Application) {
                    Application app = (Application) applicationContext;
                    app.registerActivityLifecycleCallbacks(shell);
                }
                shell.tracker = tracker;
                shell.registered = true;

                ActivityManager.RunningAppProcessInfo appProcessInfo =
                        new ActivityManager.RunningAppProcessInfo();
                ActivityManager.getMyMemoryState(appProcessInfo);

                // Foreground is derived from this process's memory state: it is true only when
                // importance equals IMPORTANCE_FOREGROUND.
                boolean foreground = (appProcessInfo.importance ==
                        ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
                shell.foreground = foreground;

                tracker.foreground = foreground;
                tracker.started = true;
            }

            ScreenStateReceiverTarget screenTarget = ScreenStateReceiverTarget.INSTANCE;
            // A weak reference lets the screen target hold the context without keeping it
            // reachable.
            screenTarget.contextRef = new WeakReference<>(applicationContext);

            IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
            screenFilter.addAction(Intent.ACTION_SCREEN_ON);

            ReceiverBinder screenReceiver = new ReceiverBinder();
            applicationContext.registerReceiver(screenReceiver, screenFilter);
        }

        // Always true at this point; it is autoboxed to Boolean.TRUE.
        return versionChecker.activated;
    }

    @Override
    public final void accept(final Object envelope) {
        ((ContextTarget) envelope).attach(this.context);
    }

    public AppInitializer3() {
    }
}
