/*
 * Holds two untyped slots, primary and secondary, whose meaning depends on which constructor built
 * the instance and which method is then called. Each method casts the slots to the types it
 * expects, so calling a method on an instance built for another role fails with a
 * ClassCastException. The int constructor prepares one of several layouts: a node queue, a locked
 * insertion-ordered map, a hash map, two sorted callback maps, or a listener registry with its
 * index. The other roles cover position dispatch over a node tree, cipher choice by input length,
 * renderer assembly, completion of an auth task, opening a sign-in link, fetching query info, and
 * several thin callbacks that forward the two stored values.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.internal.GenericIdpActivity;

import j$.util.DesugarCollections;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ScheduledExecutorService;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;

public final class AdapterHolder implements StringPairConsumer, ByteTransformer, OnCompleteListener, MediationFailureListener, LifecycleListener, RemoteTask {
    /**
     * First slot. When built with kind 9 it is a bare Object that the map methods lock on; in
     * other roles it holds the handler, context, writer, cipher or owner that the calling method
     * expects.
     */
    public Object primary;
    /**
     * Second slot. In the node-queue role it caches the sort buffer between dispatchPending calls,
     * and in the read-only map role it lazily holds the copy that getUnmodifiableMap returns.
     */
    public Object secondary;

    /**
     * The kind selects the starting contents: 7 gives a 16-slot node list, 9 a lock plus an
     * insertion-ordered map, 19 a hash map, and 22 two sorted maps. Every other value builds a
     * listener registry and index and registers the shared global listener at once.
     */
    public AdapterHolder(int kind) {
        switch (kind) {
            case 7:
                primary = new ObjectArrayList2(new ValueCallbackHolder[16]);
                return;
            case 9:
                primary = new Object();
                secondary = new LinkedHashMap<>();
                return;
            case 19:
                primary = new HashMap<>();
                return;
            case 22:
                primary = new TreeMap<>();
                secondary = new TreeMap<>();
                return;
            default:
                primary = new ListenerRegistry();
                secondary = new ListenerIndex();
                // Because this runs in the constructor, every default-kind holder starts with
                // globalListener already in its registry.
                registerListener(globalListener);
                return;
        }
    }

    /**
     * An input of exactly 64 bytes still takes the short path, and 65 bytes or more go to
     * secondary. Both slots must already hold the two cipher types, which the two-object
     * constructors supply.
     */
    @Override
    public byte[] transform(int mode, byte[] variation) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, ShortBufferException {
        // Short inputs go to the first cipher, longer ones to the second
        if (variation.length <= 64) {
            ShortInputCipher cipher = (ShortInputCipher) this.primary;
            return cipher.transform(mode, variation);
        } else {
            LongInputCipher v4 = (LongInputCipher) this.secondary;
            return v4.transform(mode, variation);
        }
    }

    /**
     * Recursively delivers onPositioned to the position-aware modifier nodes of an attached node
     * and of all its attached descendants. The callbacks fire only when the node's layout state is
     * Idle, no measure or layout is pending, the node is not deactivated and it is placed.
     * Children are still visited when the node itself is skipped, and needsPositionDispatch is
     * cleared either way; a node with attachDepth 0 is left untouched, along with its subtree.
     */
    public static void invalidateNode(ValueCallbackHolder node) {
        if (node.attachDepth > 0) {
            ActionType invalidationCause = node.layoutDelegate.layoutState;
            if (invalidationCause == ActionType.Idle && !node.isMeasurePending() && !node.isLayoutPending() && !node.deactivated && node.isPlaced()) {
                BaseModifierNode head = (BaseModifierNode) node.nodeChain.head;
                // aggregateKindSet summarises bit 0x100 for this node and every node after it in
                // the chain, so a clear bit means nothing further needs the callback and the whole
                // scan is skipped.
                if ((head.aggregateKindSet & 0x100) != 0) {
                    for (BaseModifierNode current = head; current != null; current = current.next) {
                        if ((current.kindSet & 0x100) != 0) {
                            BaseModifierNode bfs = current;
                            ObjectArrayList2 pending = null;
                            // Walks this node and its nested delegates depth first, using pending
                            // as an explicit stack instead of recursion; the stack is allocated
                            // only once a second branch actually appears.
                            while (bfs != null) {
                                if (bfs instanceof PositionAwareNode) {
                                    PositionAwareNode drawNode = (PositionAwareNode) bfs;
                                    drawNode.onPositioned(NodeUtils.requireCoordinator(drawNode, 256));
                                } else if ((bfs.kindSet & 0x100) != 0 && (bfs instanceof DelegatingNode)) {
                                    // A delegating node is expanded here. Its first matching
                                    // delegate becomes the next node to visit. Once a second match
                                    // turns up, the held node and every later match are pushed
                                    // onto pending instead. For example, with delegates A, B and C
                                    // all carrying the bit, A is held, then A and B are pushed
                                    // when B arrives, and C is pushed after them.
                                    BaseModifierNode child = ((DelegatingNode) bfs).firstDelegate;
                                    int branches = 0;
                                    while (child != null) {
                                        if ((child.kindSet & 0x100) != 0) {
                                            if (++branches == 1) {
                                                bfs = child;
                                            } else {
                                                if (pending == null) {
                                                    pending = new ObjectArrayList2(new BaseModifierNode[16]);
                                                }
                                                if (bfs != null) {
                                                    pending.add(bfs);
                                                    bfs = null;
                                                }
                                                pending.add(child);
                                            }
                                        }
                                        child = child.next;
                                    }
                                    // With exactly one matching delegate, the walk continues
                                    // straight into it without touching the stack. Zero or several
                                    // matches fall through, so the next node is taken from
                                    // pending.
                                    if (branches == 1) {
                                        continue;
                                    }
                                }
                                bfs = NodeUtils.popOrNull(pending);
                            }
                        }
                        // Stops the chain scan once no node from here onward carries the bit.
                        if ((current.aggregateKindSet & 0x100) == 0) {
                            break;
                        }
                    }
                }
            }

            // Cleared for every attached node visited, whether or not callbacks ran, so a queued
            // descendant reached through this recursion is skipped later in the same
            // dispatchPending pass.
            node.needsPositionDispatch = false;
            ObjectArrayList2 children = node.getChildren();
            Object[] childrenElements = children.elements;
            int count = children.size;

            // Recurses into each child; the attachDepth check on entry makes detached children
            // no-ops.
            for (int index = 0; index < count; ++index) {
                invalidateNode((ValueCallbackHolder) childrenElements[index]);
            }
        }
    }

    /**
     * Drains the queued nodes. It sorts them with DepthComparator, copies them into a reusable
     * buffer, clears the queue, then walks the buffer from last to first, dispatching only for
     * nodes that are still flagged. Because the loop reads the buffer, entries added to the queue
     * during dispatch are left for a later call.
     */
    public void dispatchPending() {
        ObjectArrayList2 pending = (ObjectArrayList2) this.primary;
        DepthComparator comparator = DepthComparator.INSTANCE;
        Object[] elements = pending.elements;
        int count = pending.size;
        int index = 0;
        Arrays.sort(elements, 0, count, comparator);
        int size = pending.size;
        // Reuses the buffer left in secondary if it is big enough; otherwise it allocates at least
        // 16 slots. For example, 40 queued nodes get a 40-slot array and 3 get a 16-slot one.
        ValueCallbackHolder[] cache = (ValueCallbackHolder[]) this.secondary;
        if (cache == null || cache.length < size) {
            cache = new ValueCallbackHolder[Math.max(16, size)];
        }
        // secondary is nulled while the buffer is in use, so a nested dispatchPending call
        // allocates its own buffer instead of overwriting this one.
        this.secondary = null;
        for (; index < size; index++) {
            ((Object[]) cache)[index] = pending.elements[index];
        }
        pending.clear();
        // size now indexes the last element.
        size--;
        // Walk from the last sorted entry back to the first
        for (; -1 < size; size--) {
            ValueCallbackHolder node = cache[size];
            // A node already cleared earlier in this pass, such as a descendant of another queued
            // node, is skipped here.
            if (node.needsPositionDispatch) {
                invalidateNode(node);
            }
            // Each slot is nulled so the cached buffer keeps no references to nodes between calls.
            cache[size] = null;
        }
        // The emptied buffer is handed back for the next call to reuse.
        this.secondary = cache;
    }

    /**
     * Wraps the two strings as a pair, or passes null whenever the first string is null, whatever
     * the second one is. It hands the result to the helper in primary and forwards the helper's
     * list to the handler reached through the target of secondary.
     */
    @Override
    public void onStringPair(String bundle, String s) {
        KeyValuePair internalPair;
        if (bundle != null) {
            internalPair = KeyValuePair.of(bundle, s);
        } else {
            internalPair = null;
        }

        MultiRoleHelper helper = (MultiRoleHelper) this.primary;
        List eventData = helper.listen(internalPair);
        ((PairListHandler) ((ColorInitializer) this.secondary).target).handle(eventData);
    }

    /**
     * The map methods here lock on primary, a bare Object for kind 9, and use the
     * insertion-ordered map in secondary; keys match by ItemState equals and hashCode.
     */
    public boolean hasEntry(ItemState o) {
        synchronized (this.primary) {
            LinkedHashMap map = (LinkedHashMap) this.secondary;
            return map.containsKey(o);
        }
    }

    /**
     * Shared by all instances; fetchQueryInfo creates it lazily under the class lock, and it is
     * then reused until it is set.
     */
    public static QueryInfoGenerator queryInfoGenerator;

    /**
     * Builds ten renderers in a fixed order: video, audio, text, four metadata, motion and image.
     * primary must be a Context and secondary the codec selector. eventHandler must be non-null,
     * because its looper is read for the text and metadata renderers.
     */
    public MediaRenderer[] createRenderers(Handler eventHandler,
                                           PlayerComponentListener videoListener,
                                           PlayerComponentListener audioListener,
                                           PlayerComponentListener textOutput,
                                           PlayerComponentListener metadataOutput) {
        ArrayList renderers = new ArrayList<>();
        Context context = (Context) this.primary;
        VideoRendererBuilder videoBuilder = new VideoRendererBuilder(context);
        NewsSettingsStore codecSelector = (NewsSettingsStore) this.secondary;
        videoBuilder.codecSelector = codecSelector;
        // A joining time of 5000 ms and a limit of 50 dropped frames are the fixed video settings;
        // the checks that follow then mark the builder as used.
        videoBuilder.joiningTimeMs = 5000L;
        videoBuilder.eventHandler = eventHandler;
        videoBuilder.eventListener = videoListener;
        videoBuilder.maxDroppedFrames = 50;
        // A builder can be consumed only once; a second build fails this check.
        StateChecks.checkState(!videoBuilder.built);
        Handler builderHandler = videoBuilder.eventHandler;
        // Handler and listener must be set together or not at all
        StateChecks.checkState(builderHandler == null && videoBuilder.eventListener == null || builderHandler != null && videoBuilder.eventListener != null);
        // With a non-null eventHandler, the pairing check above passes only if videoListener is
        // also non-null.
        videoBuilder.built = true;
        renderers.add(new VideoRenderer(videoBuilder));

        AudioSinkBuilder sinkBuilder = new AudioSinkBuilder(context, 0);
        StateChecks.checkState(!sinkBuilder.built);
        sinkBuilder.built = true;
        // An empty processor chain is supplied when none was set.
        if ((AudioProcessorChainImpl) sinkBuilder.processorChain == null) {
            sinkBuilder.processorChain = new AudioProcessorChainImpl(new AudioProcessor[0]);
        }
        OutputCapabilitiesTracker tracker = (OutputCapabilitiesTracker) sinkBuilder.capabilitiesTracker;
        OffloadSupportProvider offloadSupport = (OffloadSupportProvider) sinkBuilder.offloadSupport;
        // Without a preset tracker, offload support and a track provider are defaulted and a
        // tracker is built from them. With a preset tracker, neither of those may have been set,
        // or the checks fail.
        if (tracker == null) {
            if (offloadSupport == null) {
                sinkBuilder.offloadSupport = new OffloadSupportProvider(context);
            }
            if ((AudioTrackProvider) sinkBuilder.trackProvider == null) {
                sinkBuilder.trackProvider = AudioTrackProvider.DEFAULT;
            }
            OutputCapabilitiesTrackerBuilder trackerBuilder = new OutputCapabilitiesTrackerBuilder(context);
            // The sink builder's caps are passed on only when context is null, and they reach the
            // tracker builder only if that builder's own context is also null.
            AudioCaps fallbackCaps = context != null ? null : (AudioCaps) sinkBuilder.audioCaps;
            Context builderContext = trackerBuilder.context;
            if (builderContext == null) {
                trackerBuilder.audioCaps = fallbackCaps;
            }
            trackerBuilder.offloadSupport = (OffloadSupportProvider) sinkBuilder.offloadSupport;
            OffloadSupportProvider builderOffload = (OffloadSupportProvider) trackerBuilder.offloadSupport;
            trackerBuilder.trackProvider = (AudioTrackProvider) sinkBuilder.trackProvider;
            if (builderOffload == null) {
                trackerBuilder.offloadSupport = new OffloadSupportProvider(builderContext);
            }
            sinkBuilder.capabilitiesTracker = new OutputCapabilitiesTracker(trackerBuilder);
        } else {
            StateChecks.checkState(offloadSupport == null);
            StateChecks.checkState((AudioTrackProvider) sinkBuilder.trackProvider == null);
        }
        DefaultAudioOutput audioOutput = new DefaultAudioOutput(sinkBuilder);
        Context rendererContext = (Context) this.primary;
        renderers.add(new AudioCodecRenderer(rendererContext, codecSelector, eventHandler, audioListener, audioOutput));
        Looper textLooper = eventHandler.getLooper();
        renderers.add(new TextRenderer(textOutput, textLooper));
        Looper metadataLooper = eventHandler.getLooper();
        // The four metadata renderers share the same output and looper.
        for (int index = 0; index < 4; index++) {
            renderers.add(new MetadataRenderer(metadataOutput, metadataLooper));
        }
        renderers.add(new MotionRenderer());
        renderers.add(new ImageRenderer(new ContextDecoderFactory(context, 0)));
        return (MediaRenderer[]) renderers.toArray(new MediaRenderer[0]);
    }

    /**
     * Returns the record for the key and creates and stores a new one on the first request. The
     * lock makes the check and the insert one step, so two threads never create two records for
     * the same key.
     */
    public ItemRecord getOrCreateEntry(ItemState o) {
        synchronized (this.primary) {
            LinkedHashMap map = (LinkedHashMap) this.secondary;
            Object retrieved = map.get(o);
            if (retrieved == null) {
                retrieved = new ItemRecord(o);
                map.put(o, retrieved);
            }

            return (ItemRecord) retrieved;
        }
    }

    /**
     * Returns null when the key is absent.
     */
    public ItemRecord removeEntry(ItemState o) {
        synchronized (this.primary) {
            LinkedHashMap map = (LinkedHashMap) this.secondary;
            return ((ItemRecord) map.remove(o));
        }
    }

    /**
     * Compares each key's id with the argument by equality, not as a pattern. Matching entries are
     * removed, and their records are returned in the map's insertion order.
     */
    public List removeMatching(String regex) {
        synchronized (this.primary) {
            LinkedHashMap batch = (LinkedHashMap) this.secondary;
            // Matches are gathered first and removed in a second pass, because removing from the
            // map while iterating its entry set would throw ConcurrentModificationException.
            LinkedHashMap subset = new LinkedHashMap();
            for (Map.Entry event : (Set<Map.Entry>) batch.entrySet()) {
                if (ObjectsUtil.areEqual(((ItemState) event.getKey()).id, regex)) {
                    subset.put(event.getKey(), event.getValue());
                }
            }

            for (ItemState k : (Set<ItemState>) subset.keySet()) {
                ((LinkedHashMap) this.secondary).remove(k);
            }

            return CollectionUtils.toList((Iterable) subset.values());
        }
    }

    /**
     * Encodes the text with the writer's charset and sends it as a frame of type 1. Holding the
     * writer's lock keeps frames written from different threads from interleaving.
     */
    public void sendText(String text) {
        FrameWriter writer = (FrameWriter) this.primary;
        synchronized (writer) {
            writer.writeFrame((byte) 1, text.getBytes(FrameWriter.CHARSET));
        }
    }

    @Override
    public void onFailure(Throwable input) {
    }

    /**
     * Runs the task right away, with no delay, on the scheduler's executor, wrapped in a runnable
     * that also carries this holder.
     */
    public void scheduleTask(PendingTask task) {
        TaskScheduler taskScheduler = (TaskScheduler) this.secondary;
        ScheduledExecutorService executor = (ScheduledExecutorService) taskScheduler.executor;

        executor.execute(new TaskRunnable(10, this, task, false));
    }

    /**
     * Synchronized on this holder, so concurrent lookups read the instance holder one at a time.
     */
    public synchronized ArrayList getInstances(Class o) {
        MultiRoleHolder instanceHolder = (MultiRoleHolder) this.primary;
        return instanceHolder.getRegisteredTypes(o);
    }

    /**
     * Every listener goes into the registry. Default listeners are also indexed directly, and
     * delegating ones are indexed by their delegate; any other type lands only in the registry.
     */
    public void registerListener(ModuleListener x) {
        ListenerIndex index = (ListenerIndex) this.secondary;
        ListenerRegistry listenerRegistry = (ListenerRegistry) this.primary;
        listenerRegistry.add(x);
        if (x instanceof DefaultModuleListener) {
            ListenerIndex object = index;
            object.addDefault((DefaultModuleListener) x);
        } else if (x instanceof DelegatingModuleListener) {
            DelegatingModuleListener object2 = (DelegatingModuleListener) x;
            index.addDelegate(object2.delegate);
        }
    }

    /**
     * Logs the adapter class and the error details, then reports the failure to the callback
     * binder three ways: as a parcel, as a code with a message, and as a code alone. A
     * RemoteException from any of these is logged, and the remaining calls are skipped.
     */
    @Override
    public void onMediationFailed(AdErrorInfo adError) {
        try {
            String canonicalName =
                    ((MediationAdapterWrapper) secondary).adapter.getClass().getCanonicalName();
            int code = adError.code;
            String message = (String) adError.message;
            String domain = (String) adError.domain;
            // Pre-sizes the builder. 41, 17 and 16 are the lengths of the three literal fragments,
            // and String.valueOf turns a null part into the four characters of "null".
            int length = String.valueOf(canonicalName).length() + 41 + String.valueOf(code).length() + 17 + String.valueOf(message).length() + 16 + String.valueOf(domain).length();
            StringBuilder sb = new StringBuilder(length);
            sb.append(canonicalName);
            sb.append("failed to load mediation ad: ErrorCode = ");
            sb.append(code);
            sb.append(". ErrorMessage = ");
            sb.append(message);
            sb.append(". ErrorDomain = ");
            sb.append(domain);
            Logger2.info(sb.toString());
            MediationCallbackBinder callback = (MediationCallbackBinder) this.primary;
            callback.onAdFailedWithError(adError.toParcel());
            callback.onAdFailedWithMessage(code, message);
            callback.onAdFailedWithCode(code);
        } catch (RemoteException remoteException) {
            Logger2.error("", remoteException);
        }
    }

    /**
     * Builds the read-only copy on the first call and caches it in secondary. Because the copy is
     * taken once, later changes to the hash map in primary do not show up in it.
     */
    public synchronized Map getUnmodifiableMap() {
        if ((Map) this.secondary == null) {
            HashMap map = (HashMap) this.primary;
            this.secondary = DesugarCollections.unmodifiableMap(new HashMap(map));
        }

        return (Map) this.secondary;
    }

    /**
     * Completes the task source. A null status means success with x. Otherwise the failure becomes
     * an exception through one of three paths: multi-factor, pending credential, or the general
     * status mapping.
     */
    public void completeWithStatus(Object x, Status status) {
        AuthOperationBase opBase = (AuthOperationBase) this.primary;
        TaskCompletionSource<Object> taskCompletionSource = (TaskCompletionSource<Object>) this.secondary;
        Preconditions4.checkNotNull(taskCompletionSource, "completion source cannot be null");

        if (status == null) {
            taskCompletionSource.setResult(x);
            return;
        }

        // With a multi-factor context, the session id must be non-empty, and each factor must be a
        // phone or TOTP entry; any other kind goes to invalidArgument before the task source is
        // touched. Otherwise the task fails with the message pair stored under code 17078.
        if (opBase.multiFactorContext != null) {
            FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(opBase.app);
            ComponentFactory multiFactorInfo = opBase.multiFactorContext;
            if (!"reauthenticateWithCredential".equals(opBase.getOperationName())) {
                "reauthenticateWithCredentialWithData".equals(opBase.getOperationName());
            }
            SparseArray messages = AuthErrorMapper.MESSAGES;
            // The table must hold an entry for 17078; its first and second strings become the
            // exception's code and message.
            Pair pair = (Pair) AuthErrorMapper.MESSAGES.get(17078);
            String first = (String) pair.first;
            String second = (String) pair.second;
            List factors = (List) multiFactorInfo.factors;
            ArrayList allFactors = ListUtils.copyOf(factors);
            ArrayList phoneFactors = new ArrayList();
            Iterator phoneIterator = allFactors.iterator();
            while (phoneIterator.hasNext()) {
                MultiFactorEntry entry = (MultiFactorEntry) phoneIterator.next();
                if (entry instanceof PhoneFactorEntry) {
                    PhoneFactorEntry phoneEntry = (PhoneFactorEntry) entry;
                    phoneFactors.add(phoneEntry);
                }
            }
            ArrayList allFactors2 = ListUtils.copyOf(factors);
            ArrayList totpFactors = new ArrayList();
            Iterator totpIterator = allFactors2.iterator();
            while (totpIterator.hasNext()) {
                MultiFactorEntry entry = (MultiFactorEntry) totpIterator.next();
                if (entry instanceof TotpFactorEntry) {
                    TotpFactorEntry totpEntry = (TotpFactorEntry) entry;
                    totpFactors.add(totpEntry);
                }
            }
            ArrayList allFactors3 = ListUtils.copyOf(factors);
            Preconditions4.checkNotEmpty((String) multiFactorInfo.sessionId);
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            Iterator factorIterator = allFactors3.iterator();
            while (factorIterator.hasNext()) {
                MultiFactorEntry entry = (MultiFactorEntry) factorIterator.next();
                if (entry instanceof PhoneFactorEntry) {
                    arrayList.add((PhoneFactorEntry) entry);
                } else {
                    if (!(entry instanceof TotpFactorEntry)) {
                        Preconditions3.invalidArgument("MultiFactorInfo must be either PhoneMultiFactorInfo or TotpMultiFactorInfo. The factorId of this MultiFactorInfo: ".concat(entry.getFactorId()));
                        return;
                    }
                    arrayList2.add((TotpFactorEntry) entry);
                }
            }

            FirebaseAppOptions app = firebaseAuth.a;
            app.checkNotDeleted();
            Preconditions4.checkNotEmpty(app.name);
            taskCompletionSource.setException(new AuthCodeException(first, second));
            return;
        }
        // With a pending credential, only codes 17012, 17007 and 17025 get an exception built
        // here, named by codeName and falling back to a generic internal-error text if the table
        // lacks the code. For example, 17007 gives codeName(17007) with its table message, while
        // any other code uses the general mapping.
        if (opBase.pendingCredential != null) {
            SparseArray messages = AuthErrorMapper.MESSAGES;
            int statusCode = status.a;
            if (statusCode != 17012 && statusCode != 17007 && statusCode != 17025) {
                taskCompletionSource.setException(AuthErrorMapper.toException(status));
                return;
            }
            Pair pair = (Pair) AuthErrorMapper.MESSAGES.get(statusCode);
            String statusMessage = AuthErrorMapper.formatMessage(pair != null ? (String) pair.second : "An internal error has occurred.", status);
            taskCompletionSource.setException(new AuthCodeException(AuthErrorMapper.codeName(statusCode), statusMessage));
            return;
        }
        taskCompletionSource.setException(AuthErrorMapper.toException(status));
    }

    /**
     * Runs the first map's callbacks in ascending key order, all on the same wrapped helper. A
     * callback that returns 2, or anything that is not a number (treated as -1), has its changes
     * to helper.state rolled back; any other number keeps them. The second map's callbacks then
     * run without rollback, and their results are not used.
     */
    public void applyCallbacks(ScriptScope scope, MultiRoleHelper helper) {
        HelperValue wrappedHelper = new HelperValue(helper);
        TreeMap firstCallbacks = (TreeMap) this.primary;
        for (Integer key : (Set<Integer>) firstCallbacks.keySet()) {
            // A snapshot is taken for each callback, so a rollback undoes only that callback's
            // changes. For example, if key 1 returns 0 and key 2 returns 2, the state ends as key
            // 1 left it.
            EventState snapshot = ((EventState) helper.state).clone();
            ScriptValue result = ((ScriptCallback) firstCallbacks.get(key)).invoke(scope, Collections.singletonList(wrappedHelper));
            int outcome;
            if (result instanceof NumberValue) {
                outcome = Conversions.toInt(((NumberValue) result).value);
            } else {
                outcome = -1;
            }
            if (outcome != 2 && outcome != -1) {
                continue;
            }
            // Restore the state saved before this callback ran
            helper.state = snapshot;
        }
        TreeMap secondCallbacks = (TreeMap) this.secondary;
        for (Integer key : (Set<Integer>) secondCallbacks.keySet()) {
            ScriptValue result = ((ScriptCallback) secondCallbacks.get(key)).invoke(scope, Collections.singletonList(wrappedHelper));
            if (result instanceof NumberValue) {
                Conversions.toInt(((NumberValue) result).value);
            }
        }
    }

    /**
     * Writes the payload into a fresh parcel from the client's service proxy and sends it as
     * transaction code 1.
     */
    @Override
    public void flushParcel() {
        RemoteClient remoteClient = (RemoteClient) this.primary;
        ParcelablePayload payload = (ParcelablePayload) this.secondary;
        BaseProxy proxy = (ServiceProxy) remoteClient.service;
        Parcel parcel = proxy.obtainData();
        ParcelUtils.writeParcelable(parcel, payload);
        proxy.transact(parcel, 1);
    }

    /**
     * Forwards the stored event name and data to the receiver passed in.
     */
    @Override
    public void notifyAppEvent(Object inputGroup) {
        ((AppEventReceiver) inputGroup).onAppEvent((String) this.primary, (AppEventData) this.secondary);
    }

    /**
     * Opens the URI from the finished task. If the device resolves a VIEW intent and some service
     * answers the custom tabs action, the URI opens in a custom tab. Otherwise a plain VIEW intent
     * carries the application id with the no-history and new-task flags. If no VIEW handler
     * exists, an error is logged and the activity's u() is called.
     */
    @Override
    public void onComplete(Task task) {
        GenericIdpActivity activity = (GenericIdpActivity) this.primary;
        final String applicationId = (String) this.secondary;
        int activityState = GenericIdpActivity.g0;
        Intent viewIntent = new Intent("android.intent.action.VIEW");
        if (activity.getPackageManager().resolveActivity(viewIntent, 0) != null) {
            List<ResolveInfo> list = activity.getPackageManager().queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
            if (list != null && !list.isEmpty()) {
                TrackState2 customTabsIntent = new SharedStateHolder(1, false).buildCustomTabsIntent();
                Log.i("GenericIdpActivity", "Opening IDP Sign In link in a custom chrome tab.");
                ((Intent) customTabsIntent.intent).setData(((Uri) task.getResult()));
                activity.startActivity(((Intent) customTabsIntent.intent), ((Bundle) customTabsIntent.options));
            } else {
                viewIntent = new Intent("android.intent.action.VIEW", ((Uri) task.getResult()));
                viewIntent.putExtra("com.android.browser.application_id", applicationId);
                Log.i("GenericIdpActivity", "Opening IDP Sign In link in a browser window.");
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(viewIntent);
            }

            return;
        }

        String tag = "GenericIdpActivity";
        Log.e(tag, "Device cannot resolve intent for: android.intent.action.VIEW");
        activity.u();
    }

    /**
     * Posts an update runnable for the listener when a handler is stored; with a null handler
     * nothing is posted.
     */
    public void postToHandler(PendingUpdate listener) {
        synchronized (listener) {
        }

        Handler handler = (Handler) this.primary;
        if (handler != null) {
            handler.post(new UpdateRunnable(17, this, listener));
        }
    }

    public boolean isSet(int n) {
        return ((FlagSet) this.primary).flags.get(n);
    }

    /**
     * Shared listener instances; globalListener is registered by every holder built through the
     * default kind branch.
     */
    public static final DefaultModuleListener defaultListener = new DefaultModuleListener();
    public static final GlobalModuleListener globalListener = new GlobalModuleListener();

    /**
     * Status 0 delivers the typeface, and any other status is passed on as a failure code. Both go
     * through the executor, so the font callback runs wherever that executor runs its tasks, not
     * on the calling thread.
     */
    public void onFontLoaded(final TypefaceResult typefaceResult) {
        final FontCallback db = (FontCallback) this.primary;
        CallbackExecutor callbackExecutor2 = (CallbackExecutor) this.secondary;
        int result = typefaceResult.status;
        if (result == 0) {
            Typeface typeface = typefaceResult.typeface;
            callbackExecutor2.execute(new TypefaceRunnable(2, db, typeface));
            return;
        }
        callbackExecutor2.execute(new FailureRunnable(db, result, 0));
    }

    /**
     * Creates the shared generator on first use under the class lock, so concurrent callers build
     * it only once, then requests BANNER query info. Without a stored config a default request is
     * built. With a config, its lastUpdated is stamped with the start time before the request is
     * built. Errors reach the callback as messages rather than being thrown.
     */
    public void fetchQueryInfo(final QueryInfoCallback callback) {
        // Read before the generator is loaded, so the request records when the fetch began.
        long n = System.currentTimeMillis();
        Context applicationContext = (Context) this.primary;
        QueryInfoGenerator generator;
        synchronized (AdapterHolder.class) {
            if (AdapterHolder.queryInfoGenerator == null) {
                ClientFactory component = ExecutorHolder4.instance.clientFactory;
                AdapterCreator adapterCreator = new AdapterCreator();
                AdapterHolder.queryInfoGenerator = (QueryInfoGenerator) new QueryInfoGeneratorLoader(component, applicationContext, adapterCreator).load(applicationContext, false);
            }
            generator = AdapterHolder.queryInfoGenerator;
        }

        // Loading can leave the generator null. The callback then gets an error, no request is
        // sent, and the next call tries to load it again.
        if (generator == null) {
            callback.onError("Internal Error, query info generator is null.");
            return;
        }
        ObjectWrapper wrappedContext = new ObjectWrapper(applicationContext);

        MediaSessionConfig mediaSessionConfig = (MediaSessionConfig) this.secondary;
        AdRequestParcel adRequest;
        if (mediaSessionConfig == null) {
            Bundle bundle = new Bundle();
            ArrayList list = new ArrayList();
            Bundle bundle2 = new Bundle();
            Bundle bundle3 = new Bundle();
            ArrayList list2 = new ArrayList();
            ArrayList list3 = new ArrayList();

            adRequest = new AdRequestParcel(8, -1L, bundle, -1, list, false, -1, false, null, null, null, null, bundle2, bundle3, list2, null, null, false, null, -1, null, list3, 60000, null, 0, n, 0L);
        } else {
            mediaSessionConfig.lastUpdated = n;
            adRequest = ModeConstant.buildAdRequest(applicationContext, mediaSessionConfig);
        }
        QueryInfoRequest request = new QueryInfoRequest(null, "BANNER", null, adRequest, 0, null);

        try {
            generator.generateQueryInfo(wrappedContext, request, new QueryInfoListener(this, callback));
        } catch (RemoteException ex) {
            callback.onError("Internal Error.");
        }
    }

    /**
     * Stores the arguments in reverse, with first going to secondary and second to primary; the
     * boolean only selects this overload and is never read.
     */
    public AdapterHolder(Object first, Object second, boolean swapped) {
        secondary = first;
        primary = second;
    }

    /**
     * Keeps an immutable form of the definition, with the index array stored as given.
     */
    public AdapterHolder(SchemaDefinition definition, int[] indices) {
        primary = SchemaUtils.toImmutable(definition);
        this.secondary = indices;
    }

    public AdapterHolder(Object first, Object second) {
        primary = first;
        secondary = second;
    }

    /**
     * Leaves both slots null for the caller to fill.
     */
    public AdapterHolder() {
    }
}
