/*
 * Holds the dependencies passed to the constructor. On each createView call it writes the overlay
 * config, saved state and a fresh role helper into the shared StateHolder. It then wires those
 * dependencies into a ProfileStoreConfig, whose services factory yields a ScreenController. That
 * controller builds the returned ScreenView from its own params.
 */
package unnamed;

import android.os.Bundle;
import android.view.ViewGroup;

public final class PlayerScreenBinder extends BaseScreenBinder {
    public final Repository repository;
    public final StateHolder state;
    public final FlagInitializer navigator;
    public final Presenter presenter;
    public final VideoFolderCache viewModel;
    public final Payload eventSource;
    public final ViewGroup container;
    public final EventSource adapterFactory;
    public final CacheSource controller;
    public final AdapterFactory listener;

    public PlayerScreenBinder(
            Repository repository,
            StateHolder state,
            FlagInitializer navigator,
            Presenter presenter,
            VideoFolderCache viewModel,
            Payload eventSource,
            ViewGroup container,
            EventSource adapterFactory,
            CacheSource controller,
            AdapterFactory listener) {
        this.repository = repository;
        this.state = state;
        this.navigator = navigator;
        this.presenter = presenter;
        this.viewModel = viewModel;
        this.eventSource = eventSource;
        this.container = container;
        this.adapterFactory = adapterFactory;
        this.controller = controller;
        this.listener = listener;
    }

    // Fills in the shared state, then builds the component graph and creates the screen from it.
    @Override
    public final ScreenView createView(
            OverlayConfig overlayConfig, Bundle savedInstanceState, AdSettings adSettings, ResourcePair resourcePair) {
        state.overlayConfig = overlayConfig;
        state.savedInstanceState = savedInstanceState;
        // The role helper is rebuilt on every call from the given resources and ad settings plus
        // the stored controller.
        state.roleHelper = new MultiRoleHelper(resourcePair, adSettings, controller, 22);

        // When the flag is off, state.listener keeps whatever it held before. The cast throws if
        // the flag value is not a Boolean, and unboxing throws if it is null.
        if ((Boolean) FlagsRegistry.instance.flags.get(FlagKeys.attachListener)) {
            state.listener = listener;
        }

        Repository repositoryRef = repository.parent;
        // Built after the writes above, so it is created from the already filled-in state.
        StateHolder stateRef = new StateHolder(state);
        SourceHolder3 eventHandlersRef = new SourceHolder3(8, eventSource, adapterFactory);
        AdContainer containerRef = new AdContainer(container, 4);
        Dependencies.checkNotNullDependency(Presenter.class, presenter);
        Dependencies.checkNotNullDependency(FlagInitializer.class, navigator);
        OffsetBinder playerErrorHandlerFactoryRef = new OffsetBinder(12);
        Dependencies.checkNotNullDependency(VideoFolderCache.class, viewModel);

        ProfileStoreConfig context = new ProfileStoreConfig(
                repositoryRef,
                containerRef,
                viewModel,
                new EventTypeA(20),
                presenter,
                stateRef,
                playerErrorHandlerFactoryRef,
                navigator,
                eventHandlersRef,
                null,
                null);
        // services.create() returns Object; a result that is not a ScreenController throws
        // ClassCastException here.
        ScreenController controllerRef = (ScreenController) context.services.create();
        // The same controller supplies its params and creates the screen from them.
        return controllerRef.createScreen(controllerRef.getParams());
    }
}
