/*
 * Composable helpers that build a node from a StateBox, a placement and a content callback, plus
 * index-range checks and small array utilities. StatefulContent keeps a StateBox in the composer's
 * slot, creating one on the first run, and hands it to RenderContent. RenderContent works out
 * per-argument change bits, passes box, tracker, content, locals, placement and key hash through
 * MapCapacity.set, and pushes a callback built from the box. Both store a lambda that captures
 * their arguments on the recompose scope. observeAsState caches a StateOwner and an effect for
 * each source.
 */
package unnamed;

public abstract class CompositionUtilsKt {

    public static final z42 FALLBACK_TOKEN = new z42(15);
    /**
     * A bare Object, equal only to itself, so it can mark a missing value separately from null.
     */
    public static final Object NO_VALUE_MARKER = new Object();

    public static final void RenderContent(StateBox box, TransformedValue placement, TwoArgCallback content, ComposeScope scope, int changed) {
        int flags;
        sr2 composer = (sr2) scope;
        composer.Z(-511989831);
        // Each argument has a 3-bit group in changed: box uses bits 0-2 (mask 6 tests bits 1-2),
        // placement bits 3-5 (mask 48), content bits 6-8 (mask 384). A zero group means the caller
        // did not supply the state, so it is filled here with 4 or 2, shifted into place,
        // depending on the composer.h or composer.f result.
        if ((changed & 6) == 0) {
            flags = changed | (composer.h(box) ? 4 : 2);
        } else {
            flags = changed;
        }
        if ((changed & 48) == 0) {
            flags |= composer.f(placement) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            flags |= composer.h(content) ? 256 : 128;
        }
        // Mask 147 is bit 0 plus bits 1, 4 and 7; the result equals 146 only when bit 0 is clear
        // and all three groups carry 2, 16 and 128. That test, together with bit 0, goes to
        // composer.N to choose between doing the work and calling composer.Q.
        if (composer.N(flags & 1, (flags & 147) != 146)) {
            long compositeKeyHashCode = composer.T;
            // Folds the 64-bit key hash into an int by XOR of its halves, as CodecUtils.hashLong
            // does.
            int keyHash = (int) ((compositeKeyHashCode >>> 32) ^ compositeKeyHashCode);
            ComposeState tracker = AuthCredentialsFeatures.obtainCompositionNode(composer);
            TransformedValue resolved = MathUtils2.resolve(composer, placement);
            ul5 effects = composer.l();
            composer.b0();
            if (composer.S) {
                composer.k(ValueCallbackHolder.nodeFactory);
            } else {
                composer.l0();
            }
            MapCapacity.set(composer, box.selfUpdater, box);
            MapCapacity.set(composer, box.contextUpdater, tracker);
            MapCapacity.set(composer, box.contentUpdater, content);
            MapCapacity.set(composer, DispatcherHolder.localsSetter, effects);
            MapCapacity.flush(composer);
            MapCapacity.set(composer, DispatcherHolder.placementSetter, resolved);
            MapCapacity.set(composer, DispatcherHolder.keyHashSetter, Integer.valueOf(keyHash));
            composer.p(true);
            if (!composer.z()) {
                composer.X(-1259245908);
                boolean changedBox = composer.h(box);
                Object marker = EmptyMarker.SENTINEL;
                Object cached = composer.K();
                // The callback is rebuilt when box changes or when the slot still holds the
                // sentinel on the first run, so the cached one never captures an older box.
                if (changedBox || cached == marker) {
                    cached = new ServiceFactory7(box, 9);
                    composer.i0(cached);
                }
                wm2 attach = (wm2) cached;
                OpBuffer ops = composer.M.b.a;
                ops.push(OperationCodes.CALLBACK);
                OperationArgs.set(ops, 0, attach);
                composer.p(false);
            } else {
                composer.X(-1259187287);
                composer.p(false);
            }
        } else {
            composer.Q();
        }
        m46 recomposeScope = composer.r();
        if (recomposeScope != null) {
            // The lambda captures the same arguments and the original changed bits.
            recomposeScope.d = new RenderLambda(box, placement, content, changed, 7);
        }
    }

    public static final void StatefulContent(TransformedValue placement, TwoArgCallback content, ComposeScope scope, int changed) {
        int changed2;
        sr2 composer = (sr2) scope;
        composer.Z(-1298353104);
        if ((changed & 6) == 0) {
            changed2 = changed | (composer.f(placement) ? 4 : 2);
        } else {
            changed2 = changed;
        }
        if ((changed & 48) == 0) {
            changed2 |= composer.h(content) ? 32 : 16;
        }
        if (composer.N(changed2 & 1, (changed2 & 19) != 18)) {
            Object transform = composer.K();
            if (transform == EmptyMarker.SENTINEL) {
                transform = new StateBox(DispatcherHolder.defaultPolicy);
                composer.i0(transform);
            }
            // Shifting by 3 and masking with 1008 moves changed2 bits 1-6 into bits 4-9,
            // RenderContent's placement and content groups; bit 0 and box's group come out zero,
            // so box is checked there. E.g. changed2 = 18 becomes 144.
            RenderContent((StateBox) transform, placement, content, composer, (changed2 << 3) & 1008);
        } else {
            composer.Q();
        }
        m46 recomposeScope = composer.r();
        if (recomposeScope != null) {
            recomposeScope.d = new ComposeWrapperLambda(placement, content, changed, 12);
        }
    }

    /**
     * The valid range is 0 to size - 1; e.g. index 3 with size 3 fails.
     */
    public static final void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        Preconditions3.indexOutOfBounds(ThemeAttributes.format("index: ", index, size, ", size: "));
    }

    /**
     * Unlike checkElementIndex, index == size is allowed, the slot just past the end.
     */
    public static final void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            Preconditions3.indexOutOfBounds(ThemeAttributes.format("index: ", index, size, ", size: "));
        }
    }

    /**
     * Bounds are checked first: start < 0 or end > size reports an index error even if start >
     * end. Only an in-bounds range with start > end reports an illegal argument.
     */
    public static final void checkFromToIndexes(int start, int end, int size) {
        if (start >= 0 && end <= size) {
            if (start <= end) {
                return;
            }
            Preconditions3.illegalArgument(ThemeAttributes.format("fromIndex: ", start, end, " > toIndex: "));
            return;
        }
        Utilities.throwIndexOutOfBounds(size, StringConcat.join(start, end, "fromIndex: ", ", toIndex: ", ", size: "));
    }

    /**
     * The StateOwner is rebuilt when source changes; the effect built from source and owner is
     * rebuilt when either one changes or its slot is empty.
     */
    public static final StateOwner observeAsState(SnapshotState source, KeySelector keySelector, String name, ComposeScope scope) {
        sr2 composer = (sr2) scope;
        boolean changed = composer.f(source);
        Object state = composer.K();
        Object emptyKey = EmptyMarker.SENTINEL;
        if (changed || state == emptyKey) {
            state = new StateOwner(source, keySelector, name);
            composer.i0(state);
        }
        StateOwner stateOwner = (StateOwner) state;
        boolean changed2 = composer.f(source) | composer.h(stateOwner);
        Object state2 = composer.K();
        if (changed2 || state2 == emptyKey) {
            state2 = new ContinuationDispatcher(28, source, stateOwner);
            composer.i0(state2);
        }
        UnaryFunction effect = (UnaryFunction) state2;
        EffectHelper.register(stateOwner, effect, composer);
        // While source is running, pushes the current segment's start and end keys and its value
        // action into the active binding, if one exists.
        if (source.isRunning()) {
            TransitionBinding previous = (TransitionBinding) stateOwner.activeBinding.getValue();
            if (previous != null) {
                SnapshotState stateValue = stateOwner.source;
                previous.state.update(previous.keySource.invoke(stateValue.segment().start), previous.keySource.invoke(stateValue.segment().end), (SuspendAction) previous.valueSource.invoke(stateValue.segment()));
            }
        }
        return stateOwner;
    }

    public static final char[] toCharArray(String str) {
        int length = str.length();
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = str.charAt(i);
        }
        return result;
    }

    /**
     * Works in two passes: the first sums the lengths to size the result exactly, the second
     * copies each part at a running offset. E.g. parts of lengths 2 and 3 give 5 bytes, with the
     * second part at offset 2. A null part throws NullPointerException.
     */
    public static byte[] concatBytes(byte[]... parts) {
        int i = 0;
        int totalLength = 0;
        int count = parts.length;
        int i2 = 0;
        while (i2 < count) {
            totalLength += parts[i2].length;
            i2++;
        }
        byte[] result = new byte[totalLength];
        int offset = 0;
        while (i < count) {
            byte[] part = parts[i];
            int size = part.length;
            System.arraycopy(part, 0, result, offset, size);
            offset += size;
            i++;
        }
        return result;
    }
}
