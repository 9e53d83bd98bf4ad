package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.Selection
import android.util.Log

import com.dradabex.R
import com.dradabex.service.location.navigation.DestinationEntity
import com.dradabex.ui.activity.ExpiredLockoutActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Objects

class SuspendFlow(val kind: Int) : ValueMapper2<Long, Long>, ResultListener<String>, Measurer, LayoutProvider,
    Closeable3<Float>, RawLookup, NoLive, ItemMapper, ElementButtonScope, TextClosing,
    EdgeProvider {
    override fun build(factory: MultiRoleHolder): ResourceLoader = when (kind) {
        // Kind 13 is the only kind that gets the empty loader. All other kinds get a DataLoader.
        13 -> EmptyLoaderFactory.INSTANCE
        else -> DataLoader(NavLogUtils(21), 0)
    }

    override fun map(value: Long): Long = value

    /**
     * Returns a new array of exactly length bytes. For example, offset 2 and length 3 on
     * [a,b,c,d,e,f] gives [c,d,e].
     */
    override fun copyFrom(bytes: ByteArray, offset: Int, length: Int): ByteArray {
        val copy = ByteArray(length)
        System.arraycopy(bytes, offset, copy, 0, length)
        return copy
    }

    fun wrap(value: TransformedValue, holder: ContextHolder2): TransformedValue = value.then(WrappedElement(holder))

    override fun onClose(row: RowModel, allClosing: Boolean) {}

    /**
     * Throws NullPointerException on null input.
     */
    override fun convert(o: Any?): Any            = o!!.toString()
    override fun spacing(): Float                 = 0f

    override fun openDownloadsFolder(context: Context, launchFlag: Boolean) {
        val intent = Intent("android.intent.action.GET_CONTENT")
        val externalFilesDir = context.getExternalFilesDir(null)
        val path = externalFilesDir?.absolutePath
        val separator = File.separator
        intent.setDataAndType(Uri.parse(path + separator + "Download" + separator), "text/csv")
        Intent.createChooser(intent, "Open folder")
        ExternalAppLauncher.launch(
            context,
            intent,
            "com.alphainventor.filemanager",
            context.getText(R.string.apps_files).toString(),
            launchFlag
        )
    }

    override fun onOpen(row: RowModel): Boolean = false

    override fun install(scope: PipelineScope, config: PluginConfig) {
        when (kind) {
            // Kind 1 hooks requests, and every other kind hooks responses. The config must match,
            // or the cast throws.
            1 -> { val requestConfig = config as RequestHookConfig; scope.requestPipeline.intercept(EventType.REQUEST, RequestHandler(requestConfig, null, 0)) }
            else -> { val responseConfig = config as ResponseHookConfig; scope.responsePipeline.intercept(EventType.RESPONSE, ResponseHandler(responseConfig, null, 1)) }
        }
    }

    override fun arrange(totalSize: Int, scope: MeasureScope, sizes: IntArray, outPositions: IntArray) {
        Utilities2.place(totalSize, sizes, outPositions, false)
    }
    /**
     * Right-to-left places the items with the flag set, so they are laid out from the opposite
     * edge.
     */
    override fun arrange(density: Density3, totalSize: Int, sizes: IntArray, direction: Direction, outPositions: IntArray) {
        if (direction == Direction.Ltr) {
            Utilities2.place(totalSize, sizes, outPositions, false)
            return
        }
        Utilities2.place(totalSize, sizes, outPositions, true)
    }
    override fun toString(): String = when (kind) {
        19 -> "Arrangement#Center"
        else -> super.toString()
    }
    /**
     * Expired sends the user to the lockout screen and finishes this activity. Any other state
     * runs onAllowed, after possibly showing the prompt to non-premium users.
     */
    suspend fun enforceEntitlement(activity: BaseActivity, onAllowed: () -> Unit) {
        val result = EntitlementClient(activity).fetchState()
        Log.i("EntitlementGateProvider", "Resolved entitlement state: $result")

        if (result != EntitlementState.EXPIRED && !EntitlementStore.isPremium(EntitlementStore(activity)))
            EntitlementPrompt.show(activity, null)

        if (result == EntitlementState.EXPIRED) {
            val intent = Intent(activity, ExpiredLockoutActivity::class.java)
            // CLEAR_TASK with NEW_TASK removes the existing back stack, so back cannot return past
            // the lockout screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
            activity.finish()
        } else {
            onAllowed()
        }
    }

    /**
     * The prompt check at the end runs on every call, even when the server sync is skipped.
     */
    suspend fun syncEntitlement(context: Context) {
        val appContext = context.applicationContext
        val store = EntitlementStore(Objects.requireNonNull(appContext))
        val now = System.currentTimeMillis()
        val inMemoryLast = lastSessionSyncMs
        val preferenceLast = store.prefs.getLong("last_session_sync_ms", 0L)
        // The later of the in-memory and stored timestamps is used, so a recent sync from this
        // process or a persisted one both count.
        val lastMs = maxOf(inMemoryLast, preferenceLast)
        // Skip the server check when a sync happened less than a minute ago
        val recentlySynced = lastMs > 0L && now >= lastMs && now - lastMs < 60_000L
        if (!recentlySynced) {
            // The timestamp is set before the network call, so calls made while a fetch is in
            // flight skip their own fetch.
            lastSessionSyncMs = now

            val result = EntitlementClient(appContext).fetchState()
            val isEntitled = EntitlementStore.isPremium(store)
            Log.i("EntitlementGateProvider", "Server entitlement check: state=$result, premium=$isEntitled")
        }

        if (store.currentState() != EntitlementState.EXPIRED && !EntitlementStore.isPremium(store))
            EntitlementPrompt.show(appContext, null)
    }

    /**
     * Example: events at 10, 45 and 90 minutes. If the 10-minute event resolves, it becomes the
     * hero at index 0, and the first resolvable event in 31..120 becomes the travel card at index
     * 1. The list is then cut to maxActions.
     */
    suspend fun elevateCalendarHero(context: Context, events: List<CalendarEvent>, actions: List<SuggestedAction>, maxActions: Int): List<SuggestedAction> {
        // Events that have already started (negative minutes) also pass this filter. Sorting makes
        // the soonest event the first hero candidate.
        val near = events.filter { it.minutesUntilStart <= 120L }.sortedBy { it.minutesUntilStart }
        if (near.isEmpty()) return actions

        val hero = findHeroCandidate(context, near)
        val heroTarget = hero?.event
        val upcoming = near.filter {
            // Identity comparison keeps the hero's own event out of the travel hint, even when
            // another event is equal to it.
            it !== heroTarget && it.minutesUntilStart in 31L..120L
        }

        val travelHint = upcoming.asSequence().mapNotNull { event ->
            try {
                val action = CalendarActionResolver.resolve(context, event, null) ?: return@mapNotNull null
                Pair(event, action)
            } catch (e: Exception) {
                Log.e("CalendarHeroElevator", "Failed to resolve calendar action", e)
                null
            }
        }.firstOrNull()

        if (hero == null && travelHint == null) return actions

        var filtered = actions
        if (hero != null) {
            val pinned = listOf(hero.action)
            val removed = hero.action
            // The hero action moves to the front, and any copy with the same id is removed from
            // its old place.
            filtered = pinned + actions.filter { it.id != removed.id }
        }

        if (travelHint != null) {
            val targetEvent = travelHint.first
            val travelAction = travelHint.second
            val hintText = context.getString(
                R.string.for_you_calendar_upcoming_subtext,
                targetEvent.minutesUntilStart
            )
            val travelCard = travelAction.copy(subtext = hintText)
            // Any existing card with the travel card's id is removed first, so it appears once,
            // carrying the new subtext.
            val withHint = filtered.filter { it.id != travelCard.id }.toMutableList()
            // Place the travel card right after the hero card, if there is one
            val insertAt = (if (hero != null) 1 else 0).coerceAtMost(withHint.size)
            withHint.add(insertAt, travelCard)
            filtered = withHint
        }

        return filtered.take(maxActions)
    }

    /**
     * Returns the first event, soonest first, that starts within 30 minutes or whose travel time
     * is at least the time left before it starts, and whose action resolves.
     */
    suspend fun findHeroCandidate(context: Context, events: List<CalendarEvent>): HeroCandidate? {
        events.forEach { event ->
            val (destination, travelMinutes) = lookupTravelTime(context, event)
            val withinArriveBy = event.minutesUntilStart in 0L..30L
                    || (travelMinutes != null && travelMinutes >= event.minutesUntilStart)
            if (!withinArriveBy) return@forEach

            val action = try {
                CalendarActionResolver.resolve(context, event, destination)
            } catch (e: Exception) {
                Log.e("CalendarHeroElevator", "Failed to resolve calendar action", e)
                null
            }

            if (action != null) return HeroCandidate(event, action)
        }

        return null
    }

    /**
     * Only physical addresses with a non-blank location are looked up. Every other case, and any
     * failure, gives (null, null).
     */
    suspend fun lookupTravelTime(context: Context, event: CalendarEvent): Pair<DestinationEntity?, Long?> {
        if (event.locationKind != PhysicalKind.PHYSICAL_ADDRESS) return Pair(null, null)

        val location = event.location
            ?.takeUnless(String::isBlank)
            ?: return Pair(null, null)

        return try {
            withContext(Dispatchers.IO) {
                TravelTimeLookup(context, location).fetch()
            }
        } catch (e: Exception) {
            Log.e("CalendarHeroElevator", "Travel-time lookup failed for calendar event", e)
            Pair(null, null)
        }
    }

    companion object {
        @JvmField val VARIANT_0 = SuspendFlow(0)
        @JvmField val VARIANT_1 = SuspendFlow(1)
        @JvmField val VARIANT_2 = SuspendFlow(2)
        @JvmField val VARIANT_3 = SuspendFlow(3)
        @JvmField val VARIANT_4 = SuspendFlow(4)
        @JvmField val VARIANT_5 = SuspendFlow(5)
        @JvmField val VARIANT_6 = SuspendFlow(6)
        @JvmField val VARIANT_7 = SuspendFlow(7)
        @JvmField val VARIANT_8 = SuspendFlow(8)
        @JvmField val VARIANT_9 = SuspendFlow(9)
        @JvmField val VARIANT_10 = SuspendFlow(10)
        @JvmField val VARIANT_11 = SuspendFlow(11)
        @JvmField val VARIANT_12 = SuspendFlow(12)
        @JvmField val VARIANT_13 = SuspendFlow(13)
        @JvmField val VARIANT_14 = SuspendFlow(14)


        @JvmField var lastSessionSyncMs = 0L
        @JvmField var playerSession: PlayerSession? = null

        @JvmStatic
        fun handleDeleteSurroundingText(
            inputConnection: BatchEditor,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            // Negative lengths or a missing editable mean nothing is handled here, and false
            // leaves the deletion to the caller.
            if (editable == null || beforeLength < 0 || afterLength < 0) {
                return false
            }
            var selectionStart = Selection.getSelectionStart(editable)
            var selectionEnd = Selection.getSelectionEnd(editable)
            // Only a collapsed cursor is handled. A real selection or a missing cursor returns
            // false.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            var rangeEnd: Int
            if (inCodePoints) {
                // Walk back beforeLength code points; -1 when that would split a surrogate pair
                var remaining = Math.max(beforeLength, 0)
                val length = editable.length
                // Moving back over a low surrogate requires the char before it to be a high
                // surrogate. Starting on a lone high surrogate gives -1. For example, with an
                // emoji (2 chars) just before the cursor and beforeLength 1, selectionStart moves
                // back by 2.
                if (selectionStart >= 0 && length >= selectionStart && remaining >= 0) {
                    var waitingForHigh = false
                    while (true) {
                        if (remaining == 0) {
                            break
                        }
                        selectionStart--
                        if (selectionStart < 0) {
                            // Running out of text while a pair is half read is an error. Otherwise
                            // it clamps to 0, so fewer than beforeLength code points may be taken.
                            selectionStart = if (waitingForHigh) -1 else 0
                            break
                        }
                        val ch = editable[selectionStart]
                        if (waitingForHigh) {
                            if (!Character.isHighSurrogate(ch)) {
                                selectionStart = -1
                                break
                            }
                            waitingForHigh = false
                            remaining--
                        } else if (!Character.isSurrogate(ch)) {
                            remaining--
                        } else if (Character.isHighSurrogate(ch)) {
                            selectionStart = -1
                            break
                        } else {
                            waitingForHigh = true
                        }
                    }
                } else {
                    selectionStart = -1
                }

                // Walk forward afterLength code points with the same surrogate rule
                var remainingAfter = Math.max(afterLength, 0)
                val size = editable.length
                rangeEnd = -1
                if (selectionEnd >= 0 && size >= selectionEnd && remainingAfter >= 0) {
                    var waitingForLow = false
                    while (true) {
                        if (remainingAfter == 0) {
                            rangeEnd = selectionEnd
                            break
                        }
                        // Running past the end clamps to the text length, unless a high surrogate
                        // is still waiting for its low half.
                        if (selectionEnd >= size) {
                            rangeEnd = if (waitingForLow) -1 else size
                            break
                        }
                        val ch = editable[selectionEnd]
                        if (waitingForLow) {
                            if (!Character.isLowSurrogate(ch)) {
                                // A high surrogate not followed by a low one, or a stray low
                                // surrogate, stops the walk with rangeEnd still -1, which fails
                                // the whole call.
                                break
                            }
                            waitingForLow = false
                            remainingAfter--
                            selectionEnd++
                        } else if (!Character.isSurrogate(ch)) {
                            remainingAfter--
                            selectionEnd++
                        } else if (Character.isLowSurrogate(ch)) {
                            break
                        } else {
                            selectionEnd++
                            waitingForLow = true
                        }
                    }
                }
                if (selectionStart == -1 || rangeEnd == -1) {
                    return false
                }
            } else {
                // In char units the range is simply clamped to [0, length].
                selectionStart = Math.max(selectionStart - beforeLength, 0)
                rangeEnd = Math.min(selectionEnd + afterLength, editable.length)
            }
            val spans = editable.getSpans(selectionStart, rangeEnd, ExpandableSpan::class.java)
            // Only deletions that touch an ExpandableSpan are taken over. Plain text returns
            // false.
            if (spans == null || spans.isEmpty()) {
                return false
            }
            // Widen the range so that every touched span is deleted as a whole
            for (span in spans) {
                selectionStart = Math.min(editable.getSpanStart(span), selectionStart)
                rangeEnd = Math.max(editable.getSpanEnd(span), rangeEnd)
            }
            // Span bounds can be -1 for a detached span, so the range is clamped again before
            // deleting.
            val deleteStart: Int = Math.max(selectionStart, 0)
            val deleteEnd = Math.min(rangeEnd, editable.length)
            // The delete is wrapped in a batch edit so the input method sees it as one change.
            inputConnection.beginBatchEdit()
            editable.delete(deleteStart, deleteEnd)
            inputConnection.endBatchEdit()
            return true
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(str: String): ConnectionHandle {
            val url = URL(str)
            val openConnection = url.openConnection() as HttpURLConnection
            openConnection.requestMethod = "GET"
            openConnection.connect()
            return ConnectionHandle(openConnection, 1)
        }

        /**
         * Protobuf wire format: the low 3 bits of the tag are the wire type and the rest is the
         * field number. For example, tag 26 (0b11010) is field 3 with wire type 2. Each stored
         * value is re-keyed as (number shl 3) or type, so the original tag is rebuilt.
         */
        @JvmStatic
        fun unknownFieldsOf(message: Any): LiteUnknownFields {
            val liteMessage = message as LiteProtoMessage
            if (liteMessage.unknownFields === LiteUnknownFields.DEFAULT_INSTANCE) {
                liteMessage.unknownFields = LiteUnknownFields.newInstance()
            }
            return liteMessage.unknownFields
        }

        @JvmStatic
        fun unknownFieldSetOf(message: Any): UnknownFieldSet2 {
            val generated = message as GeneratedMessage2
            if (generated.unknownFields === UnknownFieldSet2.DEFAULT_INSTANCE) {
                generated.unknownFields = UnknownFieldSet2.newInstance()
            }
            return generated.unknownFields
        }

        @JvmStatic
        fun parseUnknownField(depth: Int, input: CoreContext, fields: Any): Boolean {
            val reader = input.codedInput as CodedReader
            val wireTag = input.tag
            val number = wireTag ushr 3
            // Wire types: 0 varint, 1 fixed64, 2 length-delimited, 3 start-group, 4 end-group, 5
            // fixed32. Any other value is rejected.
            return when (wireTag and 7) {
                0 -> {
                    input.checkWireType(0)
                    val varint = reader.readRawVarint64()
                    (fields as LiteUnknownFields).storeField(number shl 3, varint)
                    true
                }

                1 -> {
                    input.checkWireType(1)
                    val fixed64 = reader.readRawFixed64()
                    (fields as LiteUnknownFields).storeField((number shl 3) or 1, fixed64)
                    true
                }

                2 -> {
                    val bytes = input.readBytes()
                    (fields as LiteUnknownFields).storeField((number shl 3) or 2, bytes)
                    true
                }

                3 -> {
                    val group = LiteUnknownFields.newInstance()
                    val groupTag = number shl 3
                    val nextDepth = depth + 1
                    // Nesting is capped at 100 levels, so a deeply nested group cannot exhaust the
                    // stack through recursion.
                    if (nextDepth >= 100) {
                        Utilities.throwInvalidProtocol("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                        false
                    } else {
                        // Nested fields are read until end of input or until a nested call returns
                        // false. A false return is how an end-group tag (type 4) ends this loop.
                        while (input.nextFieldNumber() != Int.MAX_VALUE && parseUnknownField(nextDepth, input, group)) {
                        }
                        // The tag that ended the loop must be this group's own end tag, the same
                        // field number with type 4.
                        if ((groupTag or 4) != input.tag) {
                            Utilities.throwInvalidProtocol("Protocol message end-group tag did not match expected tag.")
                            false
                        } else {
                            // The finished group is frozen before it is stored, so it is no longer
                            // mutable.
                            if (group.isMutable) {
                                group.isMutable = false
                            }
                            (fields as LiteUnknownFields).storeField(groupTag or 3, group)
                            true
                        }
                    }
                }

                4 -> {
                    // An end-group tag at depth 0 has no open group to close, so it is a protocol
                    // error. At depth 1 or more it ends the caller's group loop.
                    if (depth == 0) {
                        Utilities.throwInvalidProtocol("Protocol message end-group tag did not match expected tag.")
                    }
                    false
                }

                5 -> {
                    input.checkWireType(5)
                    val fixed32 = reader.readRawFixed32()
                    (fields as LiteUnknownFields).storeField((number shl 3) or 5, fixed32)
                    true
                }

                else -> {
                    Utilities.throwInvalidWireType()
                    false
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun parseUnknownFieldLite(depth: Int, input: CoreContext, fields: Any): Boolean {
            val coded = input.codedInput as CodedReader
            val wire = input.tag
            val number = wire ushr 3
            when (wire and 7) {
                0 -> {
                    input.requireWireType(0)
                    val varint = coded.readVarint64()
                    (fields as UnknownFieldSet2).storeField((number shl 3) or 0, varint)
                    return true
                }

                1 -> {
                    input.requireWireType(1)
                    val fixed64 = coded.readFixed64()
                    (fields as UnknownFieldSet2).storeField((number shl 3) or 1, fixed64)
                    return true
                }

                2 -> {
                    val bytes = input.readByteString()
                    (fields as UnknownFieldSet2).storeField((number shl 3) or 2, bytes)
                    return true
                }

                3 -> {
                    val child = UnknownFieldSet2.newInstance()
                    // The expected end tag is built up front; for field 5 it is (5 shl 3) or 4 =
                    // 44.
                    val endTag = (number shl 3) or 4
                    val nextDepth = depth + 1
                    if (nextDepth >= 100) {
                        ProtoErrors.throwInvalidProtocol("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
                        return false
                    }
                    // Stops on end of input or when a nested end-group returns false. The tag
                    // check below then decides whether the group closed correctly.
                    while (input.readFieldNumber() != Int.MAX_VALUE && parseUnknownFieldLite(nextDepth, input, child)) {
                    }
                    if (endTag != input.tag) {
                        ProtoErrors.throwInvalidProtocol("Protocol message end-group tag did not match expected tag.")
                        return false
                    }
                    val frozen = child
                    if (frozen.isMutable) frozen.isMutable = false
                    (fields as UnknownFieldSet2).storeField((number shl 3) or 3, frozen)
                    return true
                }

                4 -> {
                    // A stray end-group at top level is an error. Inside a group, false tells the
                    // caller's loop to stop.
                    if (depth == 0) {
                        ProtoErrors.throwInvalidProtocol("Protocol message end-group tag did not match expected tag.")
                    }
                    return false
                }

                5 -> {
                    input.requireWireType(5)
                    val fixed32 = coded.readFixed32()
                    (fields as UnknownFieldSet2).storeField((number shl 3) or 5, fixed32)
                    return true
                }

                else -> {
                    ProtoErrors.throwInvalidWireType()
                    return false
                }
            }
        }
    }
}
