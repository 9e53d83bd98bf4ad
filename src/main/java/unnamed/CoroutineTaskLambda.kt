/*
 * Packs many unrelated suspend blocks into one callable type: invoke switches on caseIndex and
 * runs a block that casts the three captured constructor values, and the invoke argument, to the
 * types that block needs. Cases 0 to 22 are written inline, while cases 23 to 28 and every other
 * index go to private helpers. Those helpers refresh a place list, watch a file's directory,
 * announce a tour-guide point, handle reward and claim results, and draw route-progress polylines.
 * The receiver passed to invoke is a producer scope, coroutine scope, flow collector or other
 * value depending on the case, and the helpers that don't need it ignore it. Nothing checks the
 * captured values beyond these casts, so callers must pair each caseIndex with arguments of the
 * matching types.
 */
package unnamed

import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.text.Editable
import android.util.Log
import android.view.InputEvent
import android.widget.TextView
import com.dradabex.R
import com.dradabex.data.tourguide.TourGuideDatabase_Impl
import com.dradabex.data.tourguide.TourGuidePoiEntity
import com.dradabex.dto.SharedItem
import com.dradabex.dto.SharedItemType
import com.dradabex.dto.TransferStatus
import com.dradabex.ui.activity.MainActivity
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import java.io.File
import java.util.Date
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Suspend blocks selected by [caseIndex]; the constructor arguments are the values each block captures.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class, DelicateCoroutinesApi::class)
class CoroutineTaskLambda(
    private val caseIndex: Int,
    private var firstArg: Any?,
    private var secondArg: Any?,
    private val thirdArg: Any?
) : suspend (Any?) -> Any? {

    /**
     * Leaves firstArg null, so only cases that read just secondArg and thirdArg may use this form;
     * case 12 builds case 11 through it, which puts its state in secondArg.
     */
    constructor(caseIndex: Int, secondArg: Any?, thirdArg: Any?) : this(caseIndex, null, secondArg, thirdArg)

    /**
     * Leaves both firstArg and secondArg null, so it suits only cases that read thirdArg alone.
     */
    constructor(caseIndex: Int, thirdArg: Any?) : this(caseIndex, null, null, thirdArg)

    /**
     * Case 23: fetches places for every saved id, then updates the fragment only when fragment.x()
     * is true and its binding still exists, so a result that arrives after the binding is gone
     * changes nothing.
     */
    private suspend fun refreshList(): Any? {
        val fragment = this.secondArg as PlaceListFragment
        // The fetch runs before the fragment check, so a request is made even if the UI is gone by
        // the time it returns.
        val result = (this.firstArg as PlaceDetailsClient).fetchPlaces(SavedPlaceIds.all(), false)
        if (fragment.x() && fragment.binding != null) {
            val pendingIds = this.thirdArg as List<*>
            // getOrThrow below cannot throw, because this branch is entered only when the result
            // holds no exception.
            if (result.exceptionOrNull() == null) {
                val places = result.getOrThrow()
                if (!places.isEmpty()) {
                    // A non-empty result replaces the list and clears pendingPlace, then the
                    // adapter, list state and controls are refreshed in that order from the new
                    // places.
                    fragment.places = places
                    fragment.pendingPlace = null
                    fragment.adapter?.submitItems(fragment.buildListItems())
                    fragment.updateListState()
                    fragment.updateControls()
                    return Unit
                }
                // A successful but empty fetch shows the empty state only when thirdArg has no
                // pending ids; with pending ids the current list is left as it is.
                if (pendingIds.isEmpty()) {
                    PlaceListFragment.showEmptyState(fragment)
                    return Unit
                }
            } else if (pendingIds.isEmpty()) {
                PlaceListFragment.showEmptyState(fragment)
                fragment.showLoadError()
            }
        }
        return Unit
    }

    /**
     * Case 24: runs inside a producer scope and emits Unit whenever the watched file's directory
     * reports a change, until the flow's consumer closes the channel.
     */
    private suspend fun observeFileChanges(input: Any?): Any? {
        val scope = input as ProducerScope<Any?>
        val file = this.thirdArg as File
        val listener = v71(3, file, scope)
        // Watchers are keyed by the parent directory's canonical path, so two File objects that
        // reach the same folder by different paths share one watcher.
        val canonicalPath = file.parentFile!!.canonicalFile.path
        // The shared map and listener list are changed only while holding gt4.b, so concurrent
        // subscribers cannot create two watchers for one directory or lose a listener.
        synchronized(gt4.b) {
            val watchers = gt4.c
            val fileObserver = watchers[canonicalPath] ?: gt4(canonicalPath).also {
                watchers[canonicalPath] = it
            }
            fileObserver.a.add(listener)
            // Watching starts only when this add makes the list size exactly 1, the first
            // listener; later subscribers join a watcher that is already running.
            if (fileObserver.a.size == 1) {
                fileObserver.startWatching()
            }
        }
        // Built from the same path and listener so that, when awaitClose runs it, this
        // subscription can be taken off the shared watcher.
        val unsubscribe = gz2(1, canonicalPath, listener)
        // Emit once so collectors read the current file contents.
        scope.send(Unit)
        // Suspends until the channel is closed or the collector is cancelled, then runs the
        // unsubscribe block; without awaitClose the producer would end at once.
        scope.awaitClose(vj(unsubscribe, 12))
        return Unit
    }

    /**
     * Case 25: records the tap through the tour-guide DAO when one is set, works out which side of
     * the user the point lies on, and asks the narrator to announce it.
     */
    private suspend fun dispatchTourGuideTap(): Any? {
        val fragment = this.firstArg as NavigationMapFragment
        val poi = this.secondArg as TourGuidePoiEntity

        val dao = fragment.tourGuideDao
        if (dao != null) {
            // Skipped entirely when the fragment has no DAO; the announcement below still happens.
            mmd.b(dao.database as TourGuideDatabase_Impl, lr5(dao, poi.id, 0))
        }

        var side: String? = null

        val myLoc = fragment.myLocation
        if (myLoc != null) {
            val loc = fragment.locationTracker
            // With no location tracker the bearing falls back to 0f, so the point is classified as
            // if the user faced the 0 bearing.
            val bearing = loc?.bearing() ?: 0f
            val poiBearingZone = BearingZones.classify(
                myLoc.latitude,
                myLoc.longitude,
                bearing,
                poi.lat,
                poi.lng
            )
            // The side text is the zone's enum name in lower case; it stays null when there is no
            // own location or classify returns null.
            side = poiBearingZone?.name?.lowercase()
        }

        // Both null cases above end up as "ahead", so the narrator always receives a non-null
        // side.
        side = side ?: "ahead"
        Log.d("NavigationMapFragment", "Tour Guide: tap dispatch → '${poi.title}', side='$side'")

        (this.thirdArg as TourGuideNarrator).announcePoi(poi.id, poi.title, poi.description, side)
        return Unit
    }

    /**
     * Default case for indexes not listed in invoke: the same tap handling as
     * dispatchTourGuideTap, but for the route fragment and with its own log tag.
     */
    private suspend fun dispatchRouteTourGuideTap(): Any? {
        val fragment = this.firstArg as NavigationRouteFragment
        val poi = this.secondArg as TourGuidePoiEntity

        val dao = fragment.tourGuideDao
        if (dao != null) {
            // Runs only when the route fragment holds a DAO; a missing DAO skips this step and
            // still announces.
            mmd.b(dao.database as TourGuideDatabase_Impl, lr5(dao, poi.id, 0))
        }

        var side: String? = null

        val myLoc = fragment.myLocation
        if (myLoc != null) {
            val loc = fragment.locationTracker
            val bearing = loc?.bearing() ?: 0f
            val poiBearingZone = BearingZones.classify(
                myLoc.latitude,
                myLoc.longitude,
                bearing,
                poi.lat,
                poi.lng
            )
            side = poiBearingZone?.name?.lowercase()
        }

        // Falls back to "ahead" when no own location is known or no bearing zone matched.
        side = side ?: "ahead"
        Log.d("NavigationRouteFragment", "Tour Guide: tap dispatch → '${poi.title}', side='$side'")

        (this.thirdArg as TourGuideNarrator).announcePoi(poi.id, poi.title, poi.description, side)
        return Unit
    }

    /**
     * Case 26: runs the claim and reports it through the activity; a null claim result counts as
     * failure.
     */
    private suspend fun handleClaimResult(): Any? {
        val fragment = this.secondArg as GamificationFragment
        val result = (this.firstArg as GamificationRepository).claim()
        val isSuccess = result != null

        // The claim button is re-enabled before the outcome is shown, for success and failure
        // alike, as long as the binding still exists.
        fragment.binding?.let { (it.claimButton as MaterialButton).isEnabled = true }

        val activity = this.thirdArg as MainActivity
        if (isSuccess) {
            Messages.show(activity, activity.getString(R.string.gam_claim_success))
            // Only a successful claim reloads the view model, passing true.
            fragment.viewModel.reload(true)
        } else {
            activity.showClaimError()
        }
        return Unit
    }

    /**
     * Case 27: runs the reward action from thirdArg for one item, showing that item's id as in
     * progress in the list state while the action runs.
     */
    private suspend fun handleNetworkResponse(): Any? {
        val item = this.secondArg as RewardItem
        val viewModel = this.firstArg as GamificationViewModel
        val events = viewModel.events
        val uiState = viewModel.uiState

        // Reads the profile state anew on each call, so every state pushed below reflects the
        // profile at that moment rather than when the action began.
        fun hasValidLocalProfile() = (viewModel.profileGateway.store as ProfileStore).profileState.value !is NoProfile

        // The item id in the second slot marks this item as busy; the states set after the action
        // pass null there to clear it.
        uiState.value = RewardListState(viewModel.items, item.id, hasValidLocalProfile())
        val result = (this.thirdArg as suspend (String) -> Any?).invoke(item.id) as RewardActionResult

        if (result is RewardActionSuccess) {
            val update = result.update as RewardUpdate
            // Only the entry whose id matches the updated item is replaced; order and other
            // entries are kept, and an unknown id leaves the list unchanged.
            val updatedItems = viewModel.items.map { existing ->
                if (existing.id == update.item.id) update.item else existing
            }
            viewModel.items = updatedItems
            uiState.value = RewardListState(updatedItems, null, hasValidLocalProfile())
            val notice = update.notice
            // A notice is shown when acknowledged is false or null; only an explicit true
            // suppresses it.
            if (notice != null && notice.acknowledged != true) {
                events.o(ShowNoticeEvent(notice))
            }
        } else if (result == RewardActionUnauthorized) {
            // An unauthorized result replaces the whole list state with the signed-out state and
            // raises no error event.
            uiState.value = SignedOutState
        } else {
            uiState.value = RewardListState(viewModel.items, null, hasValidLocalProfile())
            events.o(ShowErrorEvent(GamificationViewModel.errorMessage(result)))
            // Every other result restores the list and shows an error; a failure with code 409 or
            // error code driver_profile_required also forces a reload, for example a failure
            // carrying code 409 reloads even if its errorCode is null.
            if (result is RewardActionFailure) {
                if (result.code == 409 || result.errorCode == "driver_profile_required") {
                    viewModel.reload(true)
                }
            }
        }
        return Unit
    }

    /**
     * Case 28: after a 100 ms delay, draws the route-progress line as a border and an inner
     * polyline, or moves both to the new points when they already exist.
     */
    private suspend fun updatePolylines(): Any? {
        val points = this.thirdArg as ArrayList<LatLng>
        val activity = this.secondArg as MainActivity
        val clean = this.firstArg as NavigationRouteFragment

        delay(100.milliseconds)

        // If either polyline is null, both are added anew; the update path runs only when both
        // exist.
        if (clean.progressBorderPolyline == null || clean.progressPolyline == null) {
            // Colors are read from resources only when the border color is still unset, so later
            // draws reuse the cached values.
            if (clean.progressBorderColor == null) {
                clean.progressBorderColor = activity.getColor(R.color.map_polyline_progress_border)
                clean.progressColor = activity.getColor(R.color.map_polyline_progress)
            }

            val borderWidth = activity.resources.getDimension(R.dimen.map_polyline_progress_out)
            val innerWidth = activity.resources.getDimension(R.dimen.map_polyline_progress_in)

            // With no map controller both polylines end up null, so the next call takes this
            // creation branch again.
            val tileManager = clean.mapController()
            clean.progressBorderPolyline = tileManager?.addPolylineWithOptions(
                points, clean.progressBorderColor!!, borderWidth, true, 6f, false, null, null
            )
            clean.progressPolyline = tileManager?.addPolylineWithOptions(
                points, clean.progressColor!!, innerWidth, true, 7f, false, null, null
            )
        } else {
            val tileManager = clean.mapController()
            tileManager?.updatePolylinePoints(clean.progressBorderPolyline, points)
            tileManager?.updatePolylinePoints(clean.progressPolyline, points)
        }
        return Unit
    }

    /**
     * Dispatches on caseIndex; the receiver is a different type per case, and each case returns
     * Unit unless it computes a value, such as case 3's pair or case 5's channel result.
     */
    override suspend fun invoke(receiver: Any?): Any? {
        return when (caseIndex) {
            // Case 0: calls st4.a with secondArg, then disposes the tt1 in thirdArg, which may be
            // null.
            0 -> {
                (firstArg as st4).a(secondArg as nv5)
                (thirdArg as tt1?)?.dispose()
                Unit
            }
            1 -> {
                // Case 1: builds a flow from the dk7 source and collects it into an xj collector
                // made from the receiver, the source and thirdArg.
                val source = secondArg as dk7
                val flow = of1(nc(vj(source, 1), null, 14), 3)
                flow.collect(xj(receiver as ex5, source, thirdArg as uu4, 0))
                Unit
            }
            // Case 2: suspends until the bounds from boundsProvider are handled by the scroller,
            // unless those bounds are null or scroller.w0 accepts them at once.
            2 -> {
                val node = firstArg as sc0
                val scroller = node.S
                val boundsProvider = rc0(node, secondArg as g45, thirdArg as xb)
                val bounds = boundsProvider.invoke() as x46?
                if (bounds != null && !scroller.w0(bounds)) {
                    // The continuation resumes with Unit right away when the bounds have turned
                    // null by the time it suspends; otherwise it waits in the scroller's queue.
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val request = k51(boundsProvider, continuation)
                        val queue = scroller.X
                        val requests = queue.b as yu4
                        val current = boundsProvider.invoke() as x46?
                        if (current == null) {
                            continuation.resume(Unit)
                        } else {
                            // Cancelling this coroutine runs the z handler built from the queue
                            // and this request.
                            continuation.invokeOnCancellation(z(12, queue, request))
                            // Insert after the newest request that already contains this one,
                            // otherwise at the front of the queue.
                            run enqueue@{
                                // Scans from the newest request (highest index) back to the
                                // oldest; requests with null bounds are passed over.
                                for (index in (0 until requests.c).reversed()) {
                                    val other = (requests.a[index] as k51).a.invoke() as x46?
                                    if (other != null) {
                                        val intersection = current.c(other)
                                        // When intersection equals current, this request goes just
                                        // after that one, at index + 1, and the scan stops.
                                        if (intersection == current) {
                                            requests.a(index + 1, request)
                                            return@enqueue
                                        }
                                        // When intersection matches neither current nor other,
                                        // every request from index to the end is cancelled with
                                        // the interruption cause, and the scan carries on toward
                                        // older entries.
                                        if (intersection != other) {
                                            val cause = CancellationException(
                                                "bringIntoView call interrupted by a newer, non-overlapping call"
                                            )
                                            for (j in requests.c - 1 downTo index) {
                                                (requests.a[j] as k51).b.cancel(cause)
                                            }
                                        }
                                    }
                                }
                                // Reached only when no earlier entry matched current, so the
                                // request becomes the first in the queue.
                                requests.a(0, request)
                            }
                            // x0(0L) is called only while a0 is false, so an already running pass
                            // is not started twice.
                            if (!scroller.a0) {
                                scroller.x0(0L)
                            }
                        }
                    }
                }
                Unit
            }
            // Case 3: finds the cached destination for the id in thirdArg and, only when it has a
            // place id, runs a lookup on the IO dispatcher; the result pairs the destination with
            // that Long, both possibly null.
            3 -> {
                val context = secondArg as Context
                val destination = DestinationCache.find(context, thirdArg as String)
                val placeId = destination?.placeId
                val placeLookup = if (placeId != null) {
                    withContext(Dispatchers.IO, zi7(context, placeId, null)) as Long?
                } else {
                    null
                }
                sg5(destination, placeLookup)
            }
            // Case 4: re-emits a channel-backed flow, so the receiver scope becomes the parent of
            // the producer coroutine.
            4 -> {
                val scope = receiver as CoroutineScope
                val collector = secondArg as FlowCollector<Any?>
                val channelFlow = thirdArg as xn0
                // Produces the upstream values into a channel and re-emits them to the collector.
                val capacity = if (channelFlow.b == -3) -2 else channelFlow.b
                val channel = Channel<Any?>(capacity, channelFlow.c)
                val producer = fx5(scope.newCoroutineContext(channelFlow.a), channel, true, true)
                // ATOMIC start means the producer runs its body even if cancellation arrives
                // before it is scheduled, so emitAll always meets a producer that has begun.
                producer.start(CoroutineStart.ATOMIC, producer, a0(channelFlow, null, 11))
                collector.emitAll(producer)
                Unit
            }
            // Case 5: sends thirdArg and reports the outcome as a ChannelResult instead of
            // throwing; runCatching also catches cancellation, which then comes back as a closed
            // result carrying that exception.
            5 -> {
                val channel = secondArg as SendChannel<Any?>
                val sendResult = runCatching { channel.send(thirdArg) }
                if (sendResult.isSuccess) {
                    ChannelResult.success(Unit)
                } else {
                    ChannelResult.closed(sendResult.exceptionOrNull())
                }
            }
            // Case 6: submits the entered tag with the current selection and consent, then either
            // confirms the claim or shows why it failed.
            6 -> {
                val binding = thirdArg as ClaimTagDialogBinding
                val errorText = binding.errorText as TextView
                val dialog = secondArg as ClaimTagDialog
                val enteredText: Editable? = (binding.tagInput as TextInputEditText).text
                // A null text becomes "", and surrounding spaces are trimmed, so "  abc " is sent
                // as "abc".
                val tag = (enteredText?.toString() ?: "").trim()
                val selection = ClaimTagDialog.readSelection(binding)
                val consent = dialog.consentState.value as Boolean
                val result = (firstArg as GamificationRepository).claimTag(tag, selection, consent)
                if (result == ClaimSucceeded) {
                    val message = dialog.W().getText(R.string.gam_claim_success).toString()
                    Messages.show(dialog.W(), message)
                    dialog.c0(false, false)
                } else {
                    if (result == ClaimTagTaken) {
                        // Taken and invalid tags clear tagAccepted and show the reason in the
                        // error text rather than a message.
                        dialog.tagAccepted = false
                        errorText.setText(R.string.gam_claim_tag_taken)
                    } else if (result == ClaimTagInvalid) {
                        dialog.tagAccepted = false
                        errorText.setText(R.string.gam_claim_tag_invalid)
                    } else if (result is ClaimFailed) {
                        val message = dialog.W().getText(result.messageRes).toString()
                        Messages.show(dialog.W(), message)
                    } else {
                        // Any result outside the four handled kinds throws here, before submitting
                        // is reset.
                        throw NoWhenBranchMatchedException()
                    }
                    // All failure paths clear submitting and refresh the submit button state; the
                    // success path leaves both as they are.
                    dialog.submitting = false
                    ClaimTagDialog.updateSubmitState(dialog, binding)
                }
                Unit
            }
            // Case 7: scrolls the list so the selected item sits centred, and does nothing when
            // the state holds no items.
            7 -> {
                val listState = secondArg as qv3
                val state = firstArg as CenteredListState
                if (!state.items.isEmpty()) {
                    val layoutInfo = listState.j()
                    val viewportSize = layoutInfo.n - layoutInfo.m
                    val itemSize = (thirdArg as uo1).U(148.0f)
                    // Scroll so the selected item sits in the middle of the viewport.
                    val offset = if (viewportSize > 0) -((viewportSize - itemSize) / 2) else 0
                    listState.f(state.selectedIndex, offset)
                }
                Unit
            }
            // Case 8 has no body and always throws.
            8 -> {
                throw IllegalStateException("Not implemented")
            }
            // Case 9: reads the store's state on its context and emits the current value before
            // following later updates.
            9 -> {
                val store = thirdArg as ag1
                val collector = receiver as FlowCollector<Any?>
                val state = withContext(store.c.d(), lf1(store, null, 2)) as w27
                // A state of type ee1 emits its value; k36 rethrows its stored throwable; ia2 ends
                // the flow without emitting; po7 throws an internal-error exception.
                if (state is ee1) {
                    collector.emit(state.b)
                } else if (state is po7) {
                    throw IllegalStateException(
                        "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"
                    )
                } else if (state is k36) {
                    throw state.b
                } else if (state is ia2) {
                    return Unit
                }
                // After the current value, these updates come from a flow built on the store and
                // the state just read, which emitAll forwards until it ends.
                val updates = wd2(
                    of1(be2(td(3, td(2, lf1(store, null, 0), store.h.a), da0(2, null, 1)), rm(state, null, 5), 0), 0),
                    mf1(store, null),
                    0
                )
                collector.emitAll(updates)
                Unit
            }
            // Case 10: queues thirdArg as an update message for the store's actor and suspends
            // until the message's ack is completed.
            10 -> {
                val store = secondArg as ag1
                val scope = receiver as CoroutineScope
                val ack = CompletableDeferred<Any?>()
                val message = yn4(thirdArg as suspend (Any?) -> Any?, ack, store.h.e(), scope.coroutineContext)
                val actor = store.l
                val sendResult = (actor.d as Channel<Any?>).trySend(message)
                // A closed channel rethrows its close cause, or a ClosedSendChannelException when
                // it was closed without one.
                if (sendResult.isClosed) {
                    throw sendResult.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
                }
                check(sendResult.isSuccess)
                // Only the first pending message starts the consumer.
                if (((actor.e as si8).b as AtomicInteger).getAndIncrement() == 0) {
                    (actor.b as CoroutineScope).launch(block = yq6(actor, null, 2))
                }
                ack.await()
            }
            // Case 11: sets the dragging flag for exactly the time the block runs; the finally
            // clears it even when the block throws or is cancelled.
            11 -> {
                val draggingState = (secondArg as zd9).d as bi5
                draggingState.setValue(true)
                try {
                    (thirdArg as suspend (zi6) -> Any?).invoke(receiver as zi6)
                } finally {
                    draggingState.setValue(false)
                }
                Unit
            }
            // Case 12: runs case 11 under the state's mutex and priority, so the dragging flag is
            // set only while this caller holds the mutex.
            12 -> {
                val state = firstArg as zd9
                val mutex = state.c as gv4
                val priority = state.b as rl1
                val block = CoroutineTaskLambda(11, state, thirdArg)
                jmd.d(fv4(secondArg as av4, mutex, block, priority, null))
                Unit
            }
            // Case 13: waits on the channel with Long.MAX_VALUE as the limit; any failure marks
            // target before the exception is rethrown.
            13 -> {
                val target = thirdArg as i63
                try {
                    sbd.c(secondArg as bg0, (receiver as z48).a, Long.MAX_VALUE)
                } catch (e: CancellationException) {
                    jmd.c(target, e)
                    throw e
                } catch (e: Throwable) {
                    // A non-cancellation failure is wrapped in a CancellationException for target,
                    // while the original throwable still propagates to the caller.
                    jmd.c(target, CancellationException("Receive failed", e))
                    throw e
                }
                Unit
            }
            // Case 14: hands the receiver scope and the collector in thirdArg to the block in
            // secondArg.
            14 -> {
                val block = secondArg as suspend (CoroutineScope, FlowCollector<Any?>) -> Any?
                block.invoke(receiver as CoroutineScope, thirdArg as FlowCollector<Any?>)
                Unit
            }
            // Case 15: same steps as case 0, but with a qh3 argument for st4.a.
            15 -> {
                (firstArg as st4).a(secondArg as qh3)
                (thirdArg as tt1?)?.dispose()
                Unit
            }
            // Case 16: handles each channel element until the channel closes; each element resets
            // the jv2 flag before the check.
            16 -> {
                (thirdArg as ReceiveChannel<Any?>).consumeEach {
                    jv2.b.set(false)
                    // The check runs under the ky6.c lock, while ky6.a() is called after the lock
                    // is released.
                    val hasPendingChanges = synchronized(ky6.c) {
                        val modified = ky6.j.h
                        modified != null && modified.h()
                    }
                    if (hasPendingChanges) {
                        ky6.a()
                    }
                }
                Unit
            }
            // Case 17: marks an item as PENDING, adding a MEDIA placeholder when the repository
            // has no entry for that id.
            17 -> {
                val itemId = thirdArg as String
                try {
                    val repository = ContentInboxRepository.instance
                        ?: throw IllegalArgumentException("ContentInboxRepository not initialized")
                    val existing = repository.items[itemId] as SharedItem?
                    val status = TransferStatus.PENDING
                    if (existing == null) {
                        val type = SharedItemType.MEDIA
                        val placeholder = SharedItem(
                            itemId, type, "",
                            "Transferring Content...", "Media content being transferred",
                            null, Date(), status
                        )
                        repository.add(placeholder)
                        Log.d(
                            "HeadUnitHttpServer",
                            "Created placeholder for $itemId with status $status and type $type"
                        )
                    } else {
                        repository.updateStatus(itemId, status)
                        Log.d("HeadUnitHttpServer", "Updated status for $itemId -> $status")
                    }
                } catch (e: Exception) {
                    Log.e("HeadUnitHttpServer", "Failed applying status update for $itemId", e)
                }
                Unit
            }
            // Case 18: after waiting firstArg milliseconds, cancels the Job in thirdArg with a
            // timeout cause that carries the request URL and any configured timeout.
            18 -> {
                val request = secondArg as d63
                delay(firstArg as Long)
                val url = request.a
                url.a()
                val builder = StringBuilder(256)
                zhd.b(url, builder)
                val urlString = builder.toString()
                // With no timeout config, the timeout value passed to h63 is null.
                val configs = request.f.d(e53.a) as Map<*, *>?
                val timeoutConfig = configs?.get(c73.a) as d73?
                val cause: Throwable = h63(urlString, timeoutConfig?.a, null)
                f73.a.g("Request timeout: $url")
                val message = cause.message!!
                (thirdArg as Job).cancel(CancellationException(message, cause))
                Unit
            }
            // Case 19: animates the q value to 0f; k becomes true only when the animation finishes
            // without throwing, while e(false) runs on every exit.
            19 -> {
                val state = firstArg as tt3
                try {
                    state.q.animateTo(0.0f, secondArg as ka2, block = qt3(thirdArg as qx2, state, 1))
                    state.k.setValue(true)
                } finally {
                    state.e(false)
                }
                Unit
            }
            // Case 20: starts navigation to the tracker's current point only when it has a
            // non-empty place id and coordinates, then runs the handler step on the main
            // dispatcher.
            20 -> {
                val entity = (firstArg as LocationTracker).currentPoint()
                if (entity != null) {
                    val placeId = entity.getPlaceId
                    if (placeId != null && placeId.length != 0 && entity.getCoordinates != null) {
                        LocationServiceController.navigateTo(secondArg as MainActivity, entity)
                        withContext(Dispatchers.Main, dq(thirdArg as NavigationHandler, null, 11))
                    }
                }
                Unit
            }
            // Case 21: while the flow is collected, forwards location-change broadcasts through a
            // receiver registered for that action.
            21 -> {
                val context = secondArg as Context
                val scope = receiver as ProducerScope<Any?>
                val locationReceiver = LocationChangeReceiver(0, thirdArg as LocationTracker, scope)
                ReceiverRegistration.register(
                    context,
                    locationReceiver,
                    IntentFilter("com.dradabex.location.service.LOC_CHANGE")
                )
                Log.d("LocationSnapshotFlow", "LocationSnapshot receiver registered")
                // Suspends until the consumer closes the channel, then runs the block built from
                // the context and receiver.
                scope.awaitClose(cm3(4, context, locationReceiver))
                Unit
            }
            // Case 22: passes the Uri and input event to ke4's inner object.
            22 -> {
                (firstArg as ke4).a.d(secondArg as Uri, thirdArg as InputEvent)
                Unit
            }
            // Indexes 23 to 28 go to named helpers, and every index not handled above, such as 29
            // or a negative one, goes to dispatchRouteTourGuideTap.
            25 -> dispatchTourGuideTap()
            24 -> observeFileChanges(receiver)
            23 -> refreshList()
            28 -> updatePolylines()
            27 -> handleNetworkResponse()
            26 -> handleClaimResult()
            else -> dispatchRouteTourGuideTap()
        }
    }
}
