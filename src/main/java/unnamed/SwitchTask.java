package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.application.BasicEntity;
import com.dradabex.gamification.queue.GamificationDatabase_Impl;
import com.dradabex.service.location.LocationService;
import com.dradabex.service.location.navigation.DestinationEntity;
import com.dradabex.service.location.navigation.PoiType;
import com.dradabex.service.location.navigation.SavedEntity;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.service.radio.RadioStationEntity;
import com.dradabex.ui.activity.MainActivity;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.http2.Settings;
import okhttp3.internal.platform.Platform;
import kotlin.collections.CollectionsKt;
import com.dradabex.provider.ApplicationProvider;

/**
 * Single Function0 that dispatches on kind; each kind fixes the runtime types of first and second,
 * so a mismatched pair fails with ClassCastException only when invoked.
 */
public final class SwitchTask implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchTask(int i, Object o, Object o1) {
        this.kind = i;
        this.first = o;
        this.second = o1;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ToggleValue toggleValue = (ToggleValue)this.first;
                Function1 function1 = (Function1)this.second;
                // A null selection means nothing is chosen, so the callback is skipped but Unit is
                // still returned.
                ToggleSelection selection = (ToggleSelection)toggleValue.getValue();
                if (selection != null) {
                    function1.invoke(selection);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ((Function1)this.second).invoke((FixtureSlot)this.first);
                return Unit.INSTANCE;
            }
            case 2:
                ((Context)this.first).unregisterReceiver((RegisteredReceiver)this.second);
                return Unit.INSTANCE;
            case 3:
                return ComposeViewOwner.handleKeyEvent((ComposeViewOwner)this.first, (KeyEvent)this.second);
            case 4: {
                final SegmentItem segmentItem = (SegmentItem)this.first;
                ListLayout listLayout = (ListLayout)this.second;
                ValueProvider valueProvider = segmentItem.previous;
                final ValueProvider valueProvider2 = segmentItem.next;
                final Float startValue = segmentItem.startValue;
                final Float endValue = segmentItem.endValue;
                float delta = 0.0f;
                float delta2 = 0.0f;
                // A missing provider or an unrecorded start value counts as no change (delta stays
                // 0).
                if (valueProvider != null && startValue != null) {
                    delta = ((Number)valueProvider.provider.invoke()).floatValue() - startValue.floatValue();
                }
                if (valueProvider2 != null && endValue != null) {
                    delta2 = ((Number)valueProvider2.provider.invoke()).floatValue() - endValue.floatValue();
                }
                // Layout work only runs when a tracked value moved; for example start 10.0 read as
                // 12.5 gives delta 2.5 and triggers a relayout.
                if (delta != 0.0f || delta2 != 0.0f) {
                    final int findAdapterIndex = listLayout.findAdapterIndex(segmentItem.index);
                    final PaneState paneState = (PaneState)listLayout.currentState().get(listLayout.leftKey);
                    if (paneState != null) {
                        // Setting window bounds may throw IllegalStateException, which is
                        // swallowed so the remaining panes still update.
                        try {
                            final PaneWindow paneWindow = listLayout.leftWindow;
                            if (paneWindow != null) {
                                paneWindow.window.setBoundsInScreen(listLayout.boundsOf(paneState));
                            }
                        }
                        catch (final IllegalStateException ex) {}
                    }
                    final PaneState paneState2 = (PaneState)listLayout.currentState().get(listLayout.rightKey);
                    if (paneState2 != null) {
                        try {
                            final PaneWindow paneWindow2 = listLayout.rightWindow;
                            if (paneWindow2 != null) {
                                paneWindow2.window.setBoundsInScreen(listLayout.boundsOf(paneState2));
                            }
                        }
                        catch (final IllegalStateException ex2) {}
                    }
                    listLayout.view.invalidate();
                    // The state is re-read after invalidate, using the adapter index resolved
                    // before the bounds updates.
                    final PaneState paneState3 = (PaneState)listLayout.currentState().get(findAdapterIndex);
                    if (paneState3 != null) {
                        final PaneContent content = paneState3.content;
                        if (content != null) {
                            final ValueCallbackHolder holder = content.holder;
                            if (holder != null) {
                                if (valueProvider != null) {
                                    listLayout.startTracker.set(findAdapterIndex, valueProvider);
                                }
                                if (valueProvider2 != null) {
                                    listLayout.endTracker.set(findAdapterIndex, valueProvider2);
                                }
                                listLayout.applyValues(holder);
                            }
                        }
                    }
                }
                // Recorded values are refreshed even when nothing changed, so the next call
                // compares against the latest reading.
                if (valueProvider != null) {
                    segmentItem.startValue = (Float)valueProvider.provider.invoke();
                }
                if (valueProvider2 != null) {
                    segmentItem.endValue = (Float)valueProvider2.provider.invoke();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                PeriodicRefresher periodicRefresher = (PeriodicRefresher)this.first;
                ((Context)periodicRefresher.context).unregisterReceiver((RegisteredReceiver)this.second);
                return Unit.INSTANCE;
            }
            case 6: {
                ((AppConstants)this.first).offer(this.second);
                return Unit.INSTANCE;
            }
            case 7: {
                final RecyclerView recyclerView = (RecyclerView)this.first;
                final Navigator navigator = (Navigator)this.second;
                recyclerView.post(new Task3(navigator, 6));
                return Unit.INSTANCE;
            }
            case 8: {
                PainterNode painterNode = (PainterNode)this.first;
                DrawingScope drawingScope = (DrawingScope)this.second;
                // The outline is rebuilt from the current canvas size and layout direction, so it
                // follows resizes and RTL changes.
                painterNode.outline = painterNode.shape.createOutline(drawingScope.canvasScope.drawContext.getSize(), drawingScope.getLayoutDirection(), drawingScope);
                return Unit.INSTANCE;
            }
            case 9: {
                MainActivity mainActivity = (MainActivity)this.first;
                ApplicationProvider.INSTANCE.openBasicApp(mainActivity, ((BasicEntity)this.second).getId(), false);
                return Unit.INSTANCE;
            }
            case 10: {
                ChainState chainState = (ChainState)this.first;
                final AnnotatedString annotatedString = (AnnotatedString)this.second;
                AnnotatedString b14;
                if (chainState != null) {
                    final TransformList transforms = chainState.transforms;
                    AnnotatedString b12;
                    // With no transforms the current string is reused without building a new one.
                    if (transforms.isEmpty()) {
                        b12 = chainState.current;
                    }
                    else {
                        final StyleBuilder styleBuilder = new StyleBuilder(chainState.current);
                        for (int size = transforms.size(), i = 0; i < size; ++i) {
                            ((Function1)transforms.get(i)).invoke(styleBuilder);
                        }
                        b12 = styleBuilder.result;
                    }
                    // The result is cached in chainState.current; a null result falls back to the
                    // passed annotatedString.
                    chainState.current = b12;
                    AnnotatedString b13 = annotatedString;
                    if (b12 != null) {
                        b13 = b12;
                    }
                    b14 = b13;
                }
                else {
                    b14 = annotatedString;
                }
                return b14;
            }
            case 11: {
                final Function0 function0 = (Function0)this.first;
                Measurable measurable = (Measurable)this.second;
                // A focused view from the supplier takes precedence over the measured bounds.
                if (function0 != null) {
                    final FocusedView focusedView = (FocusedView)function0.invoke();
                    if (focusedView != null) {
                        return focusedView;
                    }
                }
                // A detached node yields null instead of bounds, since its size is not valid.
                if (!measurable.getNode().isAttached) {
                    measurable = null;
                }
                Object bounds = null;
                if (measurable != null) {
                    // The rectangle starts at offset 0 and takes the measured size.
                    bounds = HexUtils.rectOf(0L, AudioHolder.toSize(measurable.size));
                }
                return bounds;
            }
            case 12: {
                LayoutHolder layoutHolder = (LayoutHolder)this.first;
                NodeDensity nodeDensity = (NodeDensity)this.second;
                layoutHolder.callback.invoke(nodeDensity);
                return Unit.INSTANCE;
            }
            case 13: {
                Dispatchers2 dispatchers2 = (Dispatchers2)this.first;
                RadioStationEntity radioStationEntity = (RadioStationEntity)this.second;
                RadioStationManager radioStationManager = RadioStationManager.INSTANCE;
                RadioStationManager.playStation((MainActivity)dispatchers2.activity, radioStationEntity);
                return Unit.INSTANCE;
            }
            case 14: {
                Dispatchers2 dispatchers2 = (Dispatchers2)this.first;
                SavedEntity savedEntity = (SavedEntity)this.second;

                final LatLng getPlaceLocation = savedEntity.getGetPlaceLocation();
                final String getPlaceId = savedEntity.getGetPlaceId();
                String s;
                // Null id, title and POI type become "" and PoiType.NONE so DestinationEntity
                // always gets non-null values; a missing location gives null latitude and
                // longitude.
                if (getPlaceId == null) {
                    s = "";
                }
                else {
                    s = getPlaceId;
                }
                final String getPlaceTitle = savedEntity.getGetPlaceTitle();
                String str2;
                if (getPlaceTitle == null) {
                    str2 = "";
                }
                else {
                    str2 = getPlaceTitle;
                }
                final boolean getIsHome = savedEntity.getGetIsHome();
                final boolean getIsWork = savedEntity.getGetIsWork();
                final PoiType getPoiType = savedEntity.getGetPoiType();
                PoiType poiType;
                if (getPoiType == null) {
                    poiType = PoiType.NONE;
                }
                else {
                    poiType = getPoiType;
                }
                Double value;
                if (getPlaceLocation != null) {
                    value = getPlaceLocation.latitude;
                }
                else {
                    value = null;
                }
                Double value2;
                if (getPlaceLocation != null) {
                    value2 = getPlaceLocation.longitude;
                }
                else {
                    value2 = null;
                }
                final DestinationEntity destinationEntity = new DestinationEntity(s, str2, poiType, value, value2, getIsHome, getIsWork);
                LocationService locationService = LocationUtils.locationService;
                LocationUtils.startNavigation((MainActivity)dispatchers2.activity, destinationEntity);
                return Unit.INSTANCE;
            }
            case 15: {
                Dispatchers2 dispatchers2 = (Dispatchers2)this.first;
                final File file = (File)this.second;
                MediaPlayerService mediaPlayerService = MediaProvider.service;
                MediaProvider.playFilteredList((MainActivity)dispatchers2.activity, 0L, file.getPath(), 2);
                return Unit.INSTANCE;
            }
            case 16: {
                ComposerHolder composerHolder = (ComposerHolder)this.first;
                Object target = this.second;
                final Composer composer = composerHolder.composer;
                final Resolver resolver = composer.table;
                final SlotTable reader = resolver.openReader();
                SlotLocation location = null;
                // Find the first group node or slot that holds the target, directly or wrapped in a ScopeRef
                try {
                    // The labeled break ends both loops once a slot match is found; a node match
                    // breaks only the outer loop.
                    search:
                    for (int group = 0; group < resolver.groupsSize; group++) {
                        if (reader.isNode(group)) {
                            final Object node = reader.node(group);
                            ScopeRef scopeRef = node instanceof ScopeRef ? (ScopeRef)node : null;
                            if (node == target || (scopeRef != null ? scopeRef.value : null) == target) {
                                location = new SlotLocation(group, null);
                                break;
                            }
                        }
                        final int[] groups = reader.groups;
                        final int start = GroupUtils.group(groups, group);
                        final int next = group + 1;
                        // Each group records its slot start at word 4 of its 5-int entry, so slot
                        // count = next group's start minus this start, or slotsSize minus start
                        // for the last group. For example, starts 12 and 17 give 5 slots.
                        final int count = ((next < reader.groupsSize) ? groups[next * 5 + 4] : reader.slotsSize) - start;
                        for (int index = 0; index < count; index++) {
                            final Object slot = reader.slot(group, index);
                            ScopeRef scopeRef = slot instanceof ScopeRef ? (ScopeRef)slot : null;
                            if (slot == target || (scopeRef != null ? scopeRef.value : null) == target) {
                                location = new SlotLocation(group, index);
                                break search;
                            }
                        }
                    }
                }
                finally {
                    // The reader is closed even if the search throws; a separate reader is opened
                    // for the path lookup.
                    reader.close();
                }
                List list;
                if (location != null) {
                    final SlotTable pathReader = resolver.openReader();
                    ArrayList path;
                    try {
                        path = SlotPaths.pathTo(pathReader, location.group, location.index);
                    }
                    finally {
                        pathReader.close();
                    }
                    list = CollectionsKt.plus(path, composer.parentPath());
                }
                else {
                    // No match gives an empty path but still returns a Snapshot carrying
                    // composer.data.
                    list = EmptyItems.INSTANCE;
                }
                return new Snapshot(list, composer.data);
            }
            case 17: {
                final BooleanRef booleanRef = (BooleanRef)this.first;
                ((Function1)this.second).invoke(booleanRef.value);
                return Unit.INSTANCE;
            }
            case 18: {
                EnumHolder enumHolder = (EnumHolder)this.first;
                final String name = (String)this.second;
                // A cached descriptor is returned as is; otherwise one is built from the enum
                // constant names in declaration order. The new one is not stored back.
                EnumIndex enumIndex = (EnumIndexImpl)enumHolder.descriptor;
                if (enumIndex == null) {
                    final Enum[] values = (Enum[])enumHolder.values;
                    final EnumIndexImpl enumIndexImpl = new EnumIndexImpl(name, values.length);
                    for (final Enum enum_ : values) {
                        enumIndexImpl.addElement(enum_.name(), false);
                    }
                    enumIndex = enumIndexImpl;
                }
                return enumIndex;
            }
            case 19:
                ((BooleanRef)this.first).value = DispatcherSet.resolve((Deferred2)this.second, DispatcherDefaults.DEFAULT);
                return Unit.INSTANCE;
            case 20:
                ((BooleanRef)this.first).value = ((FocusNode)this.second).resolveValue();
                return Unit.INSTANCE;
            case 21:
                ((BooleanRef)this.first).value = DispatcherSet.resolve((FocusRequest)this.second, DispatcherDefaults.DEFAULT);
                return Unit.INSTANCE;
            case 22: {
                ((Function1)this.second).invoke((RowModel)this.first);
                return Unit.INSTANCE;
            }
            case 23: {
                ContextHolder contextHolder = (ContextHolder)this.first;
                GamEventEntity gamEventEntity = (GamEventEntity)this.second;
                GamEventDao gamEventDao = (GamEventDao)contextHolder.dao;
                final EntityInsertionAdapter entityInsertionAdapter = (GamificationDatabase_Impl)gamEventDao.database;
                // Room-style insert: it must not run on the main thread, and the statement is
                // released before the transaction ends.
                entityInsertionAdapter.assertNotMainThread();
                entityInsertionAdapter.beginTransaction();
                try {
                    final SharedSQLiteStatement sharedSQLiteStatement = (SharedSQLiteStatement)gamEventDao.insertAdapter;
                    final SqliteStatementWrapper sqliteStatementWrapper = sharedSQLiteStatement.acquire();
                    long n5;
                    try {
                        sharedSQLiteStatement.bind(sqliteStatementWrapper, gamEventEntity);
                        n5 = sqliteStatementWrapper.insertRow();
                    }
                    finally {
                        sharedSQLiteStatement.release(sqliteStatementWrapper);
                    }
                    // The transaction is marked successful only after the insert returns; on
                    // exception endTransaction rolls it back.
                    entityInsertionAdapter.setTransactionSuccessful();
                    return n5;
                }
                finally {
                    entityInsertionAdapter.endTransaction();
                }
            }
            case 24: {
                final Collection collection = (Collection)this.first;
                final ContextHolder contextHolder2 = (ContextHolder)this.second;
                final Iterable iterable = collection;
                iterable.getClass();
                // Inserts in windows of 500 with step 500, so they are disjoint chunks, and the
                // last chunk may be shorter. For example, 1200 events go in as 500, 500 and 200.
                // An empty collection inserts nothing.
                final ArrayList chunks = CollectionsKt.windowed(iterable, 500, 500);
                for (int size2 = chunks.size(), index = 0; index < size2; ++index) {
                    final Object chunk = chunks.get(index);
                    ((GamEventDao)contextHolder2.dao).insertAll((List)chunk);
                }
                return Unit.INSTANCE;
            }
            case 25:
                ((ModifierRegistry)this.first).register((BaseModifierNode)this.second);
                return Unit.INSTANCE;
            case 26: {
                final FixtureSlot fixtureSlot = (FixtureSlot)this.first;
                final BaseFragment3 baseFragment3 = (BaseFragment3)this.second;
                final String name2 = fixtureSlot.name();
                name2.getClass();
                final FixtureSheet dialog = new FixtureSheet();
                final ActionSize actionSize = new ActionSize("slot_name", name2);
                dialog.setArgs(BundleUtils.bundleOf(actionSize));
                // The tag includes the slot name, so sheets for different slots get distinct tags.
                dialog.showSheet(baseFragment3.childManager(), "add_fixture_" + fixtureSlot.name());
                return Unit.INSTANCE;
            }
            case 27: {
                final Http2Connection http2Connection = (Http2Connection)this.first;
                final Http2Stream http2Stream = (Http2Stream)this.second;
                try {
                    if (false) {
                        throw (IOException)null;
                    }
                    http2Connection.a.c(http2Stream);
                }
                catch (final IOException ex3) {
                    final Platform platform = Platform.a;
                    platform.k(4, "Http2Connection.Listener failure for " + http2Connection.c, ex3);
                    try {
                        if (false) {
                            throw (IOException)null;
                        }
                        http2Stream.e(ErrorCode.PROTOCOL_ERROR, ex3);
                    }
                    catch (final IOException ex4) {}
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Http2Connection.ReaderRunnable readerRunnable = (Http2Connection.ReaderRunnable)this.first;
                final Settings settings = (Settings)this.second;
                final BooleanRef booleanRef2 = new BooleanRef();
                final Http2Connection outer = readerRunnable.this$0;
                Http2Stream[] streams = null;
                long n9;
                // Lock order is the writer (a0) first, then the connection. Taking them in another
                // order elsewhere risks deadlock.
                synchronized (outer.a0) {
                    synchronized (outer) {
                        final Settings v = outer.V;
                        final Settings settings2 = new Settings();
                        v.getClass();
                        // Merges settings: old values first, then every id set in the incoming
                        // frame overrides. Ids 0 to 9 are covered by the bitmask.
                        for (int k = 0; k < 10; ++k) {
                            if ((1 << k & v.a) != 0x0) {
                                settings2.b(k, v.b[k]);
                            }
                        }
                        for (int l = 0; l < 10; ++l) {
                            if ((1 << l & settings.a) != 0x0) {
                                settings2.b(l, settings.b[l]);
                            }
                        }
                        booleanRef2.value = settings2;
                        // Window delta = new initial window minus old, for example 65535 to 131070
                        // gives +65535, which is applied to every open stream below.
                        n9 = (long)settings2.a() - v.a();
                        if (n9 != 0L && !outer.b.isEmpty()) {
                            streams = (Http2Stream[])outer.b.values().toArray(new Http2Stream[0]);
                        }
                        final Settings settings3 = (Settings)booleanRef2.value;
                        settings3.getClass();
                        outer.V = settings3;
                        // The listener is notified on the connection's task queue with the merged
                        // settings (kind 29, the default branch).
                        TaskQueue.c(outer.D, outer.c + " onSettings", 0L, new SwitchTask(29, outer, booleanRef2), 6);
                    }
                    try {
                        // The settings ack is written while still holding the writer lock; a write
                        // failure closes the connection with PROTOCOL_ERROR.
                        outer.a0.d((Settings)booleanRef2.value);
                    }
                    catch (final IOException ex5) {
                        final ErrorCode protocol_ERROR = ErrorCode.PROTOCOL_ERROR;
                        outer.d(protocol_ERROR, protocol_ERROR, ex5);
                    }
                }
                // Stream windows are adjusted outside the connection locks, each under its own
                // stream monitor. Waiters are woken only when the window grows.
                if (streams != null) {
                    for (int length = streams.length, n10 = 0; n10 < length; ++n10) {
                        final Http2Stream http2Stream = streams[n10];
                        synchronized (http2Stream) {
                            http2Stream.e += n9;
                            if (n9 > 0L) {
                                http2Stream.notifyAll();
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                final Http2Connection http2Connection = (Http2Connection)this.first;
                final BooleanRef booleanRef3 = (BooleanRef)this.second;
                http2Connection.a.a(http2Connection, (Settings)booleanRef3.value);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Argument order is swapped relative to the main constructor: the function goes into second
     * and the object into first.
     */
    public SwitchTask(Function1 function1, Object o, int i) {
        this(i, o, function1);
    }
}
