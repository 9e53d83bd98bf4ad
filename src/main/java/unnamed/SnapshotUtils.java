/*
 * Helpers for three areas: remembering animation requests and holders during composition, looking
 * up element indices by name in JSON serial descriptors, and managing state snapshots. The name
 * lookup can fall back to an alternative-name cache. The snapshot helpers read the current
 * snapshot from SnapshotManager.currentHolder. They either reuse a transparent snapshot owned by
 * this thread by swapping its observer fields, or create, enter, restore and dispose a new one.
 * reuseSnapshot and setSnapshotObserver work as a pair: the first returns the same snapshot with
 * its observer cleared or a freshly entered one, and the second undoes whichever happened. Changes
 * to global snapshot state go through SnapshotManager.lock.
 */
package unnamed;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Map;

public abstract class SnapshotUtils {
    /**
     * This single object is the inner key under every descriptor in the JSON schema cache, so a
     * descriptor's alternative-name map is stored and found under it.
     */
    public static final AppNotifyHelper cacheKey = new AppNotifyHelper(27);
    public static CachedValue observer;

    /**
     * Remembers one ConnectRequest built from the first initial and target values it sees. It
     * rebuilds the ActionRunner effect when the target or spec changes and the disposer when
     * animatableState changes, then registers the request as a disposable effect.
     */
    public static final ConnectRequest rememberAnimatable(ConnectController animatableState, float initialValue, float targetValue, AnimationSpecValue animationSpec, ComposeNode composeNode, int i, int i2) {
        Float initial = initialValue;
        Float target = targetValue;
        int i3 = i << 3 & 0x70000 | (i & 0x3fe | 0x8000);
        NodeComposer composer = (NodeComposer) composeNode;
        Object remembered = composer.rememberedValue();
        ModeConstant empty = EmptyMarker.instance;
        if (remembered == empty) {
            remembered = new ConnectRequest(animatableState, initial, target, animationSpec);
            composer.updateRememberedValue(remembered);
        }
        ConnectRequest request = (ConnectRequest) remembered;
        // Bits of i decide whether the target counts as changed outright ((i3 & 0x180) == 256) or
        // is checked through composer.changed. The non-short-circuit | makes
        // composer.changed(animationSpec) run on every call, whatever the left side gives.
        boolean changed = ((i3 & 0x380 ^ 0x180) > 256 && composer.changed(target) || (i3 & 0x180) == 256) | composer.changed(animationSpec);
        Object effect = composer.rememberedValue();
        if (changed || effect == empty) {
            effect = new ActionRunner(initial, request, target, animationSpec, 1);
            composer.updateRememberedValue(effect);
        }
        Thunk function0 = (Thunk) effect;
        // The effect thunk is pushed as a side-effect operation onto the composer's change list,
        // with the thunk as its first object argument.
        OpBuffer buffer = composer.changeRecorder.changeList.operations;
        buffer.push(Operations.sideEffect);
        OpArguments.setObject(buffer, 0, function0);
        boolean stateChanged = composer.changed(animatableState);
        Object disposer = composer.rememberedValue();
        if (stateChanged || disposer == empty) {
            disposer = new DispatchLambda3(22, animatableState, request);
            composer.updateRememberedValue(disposer);
        }
        Effects.disposableEffect(request, (UnaryFunction) disposer, composer);
        return request;
    }

    public static StateSnapshot currentSnapshot() {
        return (StateSnapshot) SnapshotManager.currentHolder.get();
    }

    /**
     * Returns the element index for name str, or -3. When useAlternativeNames is on, an unknown
     * name is retried in a name-to-index map that DispatchTask builds per descriptor and
     * jsonCodec.schemaCache keeps.
     */
    public static final int findElementIndex(ElementDescriptor serialDescriptor, JsonCodec jsonCodec, String str) {
        serialDescriptor.getClass();
        jsonCodec.getClass();
        str.getClass();
        validateDescriptor(jsonCodec, serialDescriptor);
        int index = serialDescriptor.getElementIndex(str);
        // -3 marks a name the descriptor does not know.
        if (index != -3 || !jsonCodec.configuration.useAlternativeNames) {
            return index;
        }
        FlagInitializer cache = jsonCodec.schemaCache;
        DispatchTask factory = new DispatchTask(0, serialDescriptor, jsonCodec);
        cache.getClass();
        // The cache has two levels: each descriptor maps to a small ConcurrentHashMap, and that
        // map holds the name map under cacheKey.
        ConcurrentHashMap map = (ConcurrentHashMap) cache.map;
        Map descriptorEntries = (Map) map.get(serialDescriptor);
        AppNotifyHelper key = cacheKey;
        Object destCatalog = null;
        Object cached;
        if (descriptorEntries != null) {
            cached = descriptorEntries.get(key);
        } else {
            cached = null;
        }
        if (cached != null) {
            destCatalog = cached;
        }
        // On a miss the name map is built, the descriptor's inner map is created if absent, and
        // the result is stored under cacheKey so later lookups reuse it.
        if (destCatalog == null) {
            destCatalog = factory.invoke();
            Object streamableClients = map.get(serialDescriptor);
            if (streamableClients == null) {
                streamableClients = new ConcurrentHashMap<>(2);
                map.put(serialDescriptor, streamableClients);
            }
            ((Map) streamableClients).put(key, destCatalog);
        }
        Integer num = (Integer) ((Map) destCatalog).get(str);
        // A name missing from the alternative map still yields -3.
        return num != null ? num : -3;
    }

    /**
     * Does the same lookup as findElementIndex but turns -3 into an InvalidArgumentException. The
     * message names the descriptor and the element and ends with str2 as given.
     */
    public static final int requireElementIndex(ElementDescriptor serialDescriptor, JsonCodec jsonCodec, String str, String str2) {
        serialDescriptor.getClass();
        jsonCodec.getClass();
        str.getClass();
        int index = findElementIndex(serialDescriptor, jsonCodec, str);
        if (index != -3) {
            return index;
        }
        throw new InvalidArgumentException(serialDescriptor.getSerialName() + " does not contain element with name '" + str + "'" + str2);
    }

    /**
     * Prepares a snapshot for a scoped read. A transparent snapshot owned by the current thread is
     * returned with its observer field cleared. Anything else is wrapped in a new transparent
     * snapshot, which is entered before it is returned. setSnapshotObserver undoes either case.
     */
    public static StateSnapshot reuseSnapshot(StateSnapshot snapshot) {
        if (!(snapshot instanceof TransparentMutableSnapshot) || ((TransparentMutableSnapshot) snapshot).threadId != ThreadIds.current()) {
            // For TransparentSnapshot, ownership is tested by comparing startTime with the current
            // thread id.
            if (!(snapshot instanceof TransparentSnapshot) || ((TransparentSnapshot) snapshot).startTime != ThreadIds.current()) {
                StateSnapshot created = SnapshotManager.createTransparent(snapshot, null, false);
                created.enter();
                return created;
            }
            ((TransparentSnapshot) snapshot).coroutineContext = null;
            return snapshot;
        }
        ((TransparentMutableSnapshot) snapshot).readObserver = null;
        return snapshot;
    }

    public static final void validateDescriptor(JsonCodec jsonCodec, ElementDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        jsonCodec.getClass();
        ObjectsUtil.areEqual(serialDescriptor.getKind(), StructureKinds.classKind);
    }

    /**
     * Runs block with observerCallback added to read tracking. On a transparent snapshot owned by
     * this thread, the observer is merged in place and both observers are restored in finally,
     * even if block throws. Otherwise a nested or new transparent snapshot is entered, the
     * previous one is restored after block, and the snapshot is disposed last.
     */
    public static Object withSnapshot(SnapshotObserver observerCallback, Thunk block) {
        StateSnapshot snapshot;
        StateSnapshot currentSnapshot = currentSnapshot();
        if ((currentSnapshot instanceof TransparentMutableSnapshot) && ((TransparentMutableSnapshot) currentSnapshot).threadId == ThreadIds.current()) {
            TransparentMutableSnapshot transparent = (TransparentMutableSnapshot) currentSnapshot;
            UnaryFunction previousRead = transparent.readObserver;
            UnaryFunction previousWrite = transparent.writeObserver;
            try {
                transparent.readObserver = SnapshotManager.mergeObservers(observerCallback, previousRead, true);
                transparent.writeObserver = previousWrite;
                return block.invoke();
            } finally {
                transparent.readObserver = previousRead;
                transparent.writeObserver = previousWrite;
            }
        }
        // A current snapshot that is not mutable can take a nested one directly. A mutable current
        // snapshot, or no snapshot at all, becomes the parent of a new TransparentMutableSnapshot.
        if (currentSnapshot != null && !(currentSnapshot instanceof MutableSnapshotState)) {
            snapshot = currentSnapshot.takeNested(observerCallback);
        } else {
            snapshot = new TransparentMutableSnapshot(currentSnapshot instanceof MutableSnapshotState ? (MutableSnapshotState) currentSnapshot : null, observerCallback, null, true, false);
        }
        try {
            StateSnapshot previous = snapshot.enter();
            try {
                return block.invoke();
            } finally {
                StateSnapshot.restore(previous);
            }
        } finally {
            // The outer finally disposes the snapshot even when enter or block throws.
            snapshot.dispose();
        }
    }

    /**
     * Advances the global snapshot with an empty action before listCallback joins the observer
     * list under the lock. The returned MultiListener wraps the same callback.
     */
    public static MultiListener addGlobalObserver(ListCallback listCallback) {
        SnapshotManager.advance(SnapshotManager.emptyAction);
        synchronized (SnapshotManager.lock) {
            SnapshotManager.globalObservers = CollectionUtils.plus(SnapshotManager.globalObservers, listCallback);
        }
        return new MultiListener(listCallback, 2);
    }

    /**
     * The ConnectController is created once and then taken from the remembered slot, while compose
     * runs on it on every call.
     */
    public static final ConnectController rememberHolder(ComposeNode composeNode, int i) {
        NodeComposer composer = (NodeComposer) composeNode;
        Object remembered = composer.rememberedValue();
        ModeConstant empty = EmptyMarker.instance;
        if (remembered == empty) {
            remembered = new ConnectController();
            composer.updateRememberedValue(remembered);
        }
        ConnectController controller = (ConnectController) remembered;
        controller.compose(composer, 0);
        return controller;
    }

    /**
     * Undoes reuseSnapshot. If the same snapshot came back, the given observer is written into the
     * field that was cleared. If a new one was created, previous is restored as current and the
     * created snapshot is disposed.
     */
    public static void setSnapshotObserver(StateSnapshot previous, StateSnapshot snapshot, UnaryFunction observer) {
        if (previous == snapshot) {
            if (previous instanceof TransparentMutableSnapshot) {
                ((TransparentMutableSnapshot) previous).readObserver = observer;
                return;
            } else if (previous instanceof TransparentSnapshot) {
                ((TransparentSnapshot) previous).coroutineContext = observer;
                return;
            } else {
                // Any other snapshot type that reaches this branch is reported through
                // ErrorReporter2.fail.
                ErrorReporter2.fail(previous, "Non-transparent snapshot was reused: ");
                return;
            }
        }
        StateSnapshot.restore(previous);
        snapshot.dispose();
    }

    /**
     * Reads the global snapshot's modified set under the lock but calls advanceGlobal outside it,
     * and only when the set is non-empty. A null or empty set makes this a no-op.
     */
    public static void applyPendingChanges() {
        boolean hasChanges;
        synchronized (SnapshotManager.lock) {
            ModifiedSet modified = SnapshotManager.globalSnapshot.modified;
            hasChanges = false;
            if (modified != null && modified.isNotEmpty()) {
                hasChanges = true;
            }
        }
        if (hasChanges) {
            SnapshotManager.advanceGlobal();
        }
    }

    // MurmurHash3 32-bit key mixing step.
    public static int mixHash(int i) {
        // The multiplications wrap modulo 2^32 in int arithmetic, and an input of 0 returns 0.
        return Integer.rotateLeft(i * (-862048943), 15) * 461845907;
    }
}
