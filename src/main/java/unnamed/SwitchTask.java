/*
 * Packages one of several deferred actions as a no-argument function. The kind field, fixed at
 * construction, picks the branch, and first and second are cast to whatever types that branch
 * expects. Branches call a callback, unregister a broadcast receiver, hand a station, file or
 * destination to helpers on the main activity, write gamification events through Room, or show a
 * dialog. Every branch returns Unit except the single-event insert. Kind values with no branch
 * throw NoWhenBranchMatchedException, so each kind must be paired with arguments of the matching
 * types.
 */
package unnamed;

import com.dradabex.provider.MediaProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.dradabex.application.BasicEntity;
import com.dradabex.gamification.queue.GamificationDatabase_Impl;
import com.dradabex.service.location.navigation.DestinationEntity;
import com.dradabex.service.location.navigation.PoiType;
import com.dradabex.service.location.navigation.SavedEntity;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.service.radio.RadioStationEntity;
import com.dradabex.ui.activity.MainActivity;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import com.dradabex.provider.ApplicationProvider;

public final class SwitchTask implements Function0 {
    /**
     * Branch selector; only 0, 1, 2, 5, 7, 9, 13, 14, 15, 17, 22, 23, 24 and 26 are handled.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.State toggleValue = (androidx.compose.runtime.State)this.first;
                Function1 function1 = (Function1)this.second;
                Object selection = toggleValue.getValue();
                // The callback is skipped while the state holds null, so it only ever receives a
                // non-null selection.
                if (selection != null) {
                    function1.invoke(selection);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ((Function1)this.second).invoke((PanelType)this.first);
                return Unit.INSTANCE;
            }
            case 2:
                ((Context)this.first).unregisterReceiver((android.content.BroadcastReceiver)this.second);
                return Unit.INSTANCE;
            case 5: {
                PeriodicRefresher periodicRefresher = (PeriodicRefresher)this.first;
                ((Context)periodicRefresher.context).unregisterReceiver((android.content.BroadcastReceiver)this.second);
                return Unit.INSTANCE;
            }
            case 7: {
                final RecyclerView recyclerView = (RecyclerView)this.first;
                final Navigator navigator = (Navigator)this.second;
                // Posted after the layout pass: the rows are bound again so each reads the layout
                // manager's new item height (SharedContentAdapter sizes rows from it).
                recyclerView.post(() -> {
                    // The adapter is read when the posted runnable runs, not when it is posted; a
                    // null adapter makes the runnable a no-op.
                    SharedContentAdapter adapter = navigator.adapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                });
                return Unit.INSTANCE;
            }
            case 9: {
                MainActivity mainActivity = (MainActivity)this.first;
                ApplicationProvider.INSTANCE.openBasicApp(mainActivity, ((BasicEntity)this.second).getId(), false);
                return Unit.INSTANCE;
            }
            case 13: {
                SwitchTaskTarget dispatchers2 = (SwitchTaskTarget)this.first;
                RadioStationEntity radioStationEntity = (RadioStationEntity)this.second;
                RadioStationManager.playStation((MainActivity)dispatchers2.activity, radioStationEntity);
                return Unit.INSTANCE;
            }
            case 14: {
                SwitchTaskTarget dispatchers2 = (SwitchTaskTarget)this.first;
                SavedEntity savedEntity = (SavedEntity)this.second;

                // Converts the saved place into a DestinationEntity: a null id or title becomes an
                // empty string, a null POI type becomes NONE, and a missing location leaves both
                // coordinates null.
                final LatLng getPlaceLocation = savedEntity.getGetPlaceLocation();
                final String getPlaceId = savedEntity.getGetPlaceId();
                String placeId;
                if (getPlaceId == null) {
                    placeId = "";
                }
                else {
                    placeId = getPlaceId;
                }
                final String getPlaceTitle = savedEntity.getGetPlaceTitle();
                String title;
                if (getPlaceTitle == null) {
                    title = "";
                }
                else {
                    title = getPlaceTitle;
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
                Double latitude;
                if (getPlaceLocation != null) {
                    latitude = getPlaceLocation.latitude;
                }
                else {
                    latitude = null;
                }
                Double longitude;
                if (getPlaceLocation != null) {
                    longitude = getPlaceLocation.longitude;
                }
                else {
                    longitude = null;
                }
                // For example, a saved entry with a null id, title Home and no location gives a
                // destination with an empty id, title Home, type NONE and null latitude and
                // longitude.
                final DestinationEntity destinationEntity = new DestinationEntity(placeId, title, poiType, latitude, longitude, getIsHome, getIsWork);
                LocationUtils.stopNavigation((MainActivity)dispatchers2.activity, destinationEntity);
                return Unit.INSTANCE;
            }
            case 15: {
                SwitchTaskTarget dispatchers2 = (SwitchTaskTarget)this.first;
                final File file = (File)this.second;
                // Only the file's path string is passed on, not the File object.
                MediaProvider.INSTANCE.playlistAudio((MainActivity)dispatchers2.activity, -1L, file.getPath());
                return Unit.INSTANCE;
            }
            case 17: {
                final kotlin.jvm.internal.Ref.BooleanRef booleanRef = (kotlin.jvm.internal.Ref.BooleanRef)this.first;
                ((Function1)this.second).invoke(booleanRef.element);
                return Unit.INSTANCE;
            }
            case 22: {
                ((Function1)this.second).invoke((RowModel)this.first);
                return Unit.INSTANCE;
            }
            case 23: {
                GamificationQueue contextHolder = (GamificationQueue)this.first;
                GamEventEntity gamEventEntity = (GamEventEntity)this.second;
                GamEventDao gamEventDao = contextHolder.dao;
                final androidx.room.RoomDatabase entityInsertionAdapter = gamEventDao.database;
                // Room throws here when called on the main thread, so this kind has to run on a
                // background thread.
                entityInsertionAdapter.assertNotMainThread();
                // The transaction begins before the try, so endTransaction in finally only runs
                // for a transaction that was opened; if the insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
                entityInsertionAdapter.beginTransaction();
                try {
                    // insertAndReturnId acquires the statement, binds, inserts and releases it.
                    long n5 = gamEventDao.insertAdapter.insertAndReturnId(gamEventEntity);
                    entityInsertionAdapter.setTransactionSuccessful();
                    // Callers of this kind get the new row id as a boxed Long rather than Unit.
                    return n5;
                }
                finally {
                    entityInsertionAdapter.endTransaction();
                }
            }
            case 24: {
                final Collection collection = (Collection)this.first;
                final GamificationQueue contextHolder2 = (GamificationQueue)this.second;
                final Iterable iterable = collection;
                // getClass() serves as a null check: a null collection throws NullPointerException
                // before any insert.
                iterable.getClass();
                // Splits the events into consecutive, non-overlapping chunks of at most 500 and
                // keeps the short final chunk: 1203 events give chunks of 500, 500 and 203, and an
                // empty collection gives none, so insertAll is never called.
                final List chunks = CollectionsKt.windowed(iterable, 500, 500, true);
                for (int size2 = chunks.size(), index = 0; index < size2; ++index) {
                    final Object chunk = chunks.get(index);
                    // Each chunk goes to its own insertAll call; nothing in this branch wraps the
                    // chunks in one shared transaction.
                    contextHolder2.dao.insertAll((List)chunk);
                }
                return Unit.INSTANCE;
            }
            case 26: {
                final PanelType fixtureSlot = (PanelType)this.first;
                final androidx.fragment.app.Fragment baseFragment3 = (androidx.fragment.app.Fragment)this.second;
                final String name2 = fixtureSlot.name();
                name2.getClass();
                final FixtureSheet dialog = new FixtureSheet();
                final kotlin.Pair actionSize = new kotlin.Pair("slot_name", name2);
                // The sheet receives the enum constant's name under the key slot_name.
                dialog.setArguments(androidx.core.os.BundleKt.bundleOf(actionSize));
                // The tag is add_fixture_ followed by the same name, so each slot gets its own tag
                // in the fragment's child fragment manager.
                dialog.show(baseFragment3.getChildFragmentManager(), "add_fixture_" + fixtureSlot.name());
                return Unit.INSTANCE;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /**
     * Takes the callback first and the kind last, and stores the callback as second, the slot the
     * callback branches read from.
     */
    public SwitchTask(Function1 function1, Object first, int kind) {
        this(kind, first, function1);
    }
}
