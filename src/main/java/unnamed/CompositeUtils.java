/*
 * Holds static helpers of four kinds: composables that emit one layout node, protobuf wire-format
 * decoders, location and distance helpers, and mappings between AES-GCM-SIV variants and output
 * prefix types. applyComposable fills in default arguments and calls applyComposableWithSlots.
 * That method gets its node factory from rememberMapState and pushes ambient values onto the node
 * through setCompositionLocals. Each decoder returns the next read position and leaves its decoded
 * int, long or message in the shared ParseContext, which also counts nesting depth. A caller must
 * read that value before the next decode overwrites it.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class CompositeUtils {
    /**
     * Passed as the dispatcher by applyComposable, and as the inner content there when bit 4 of
     * its parameter argument is set.
     */
    public static final FunctionDispatcher defaultInit;
    public static final ParamsSerializerEntry paramsKeyManager;
    public static final ParamsParserEntry aesGcmSivKeyManager;
    public static final KeySerializerEntry secretKeyManager;
    public static final KeyParserEntry aesGcmSivKeyTemplate;

    static {
        defaultInit = new FunctionDispatcher(15);

        // serialization entries for AES-GCM-SIV parameters and keys
        paramsKeyManager = new ParamsSerializerEntry(
            AesGcmSivParamsKey.class,
            new OverlayLauncher(13)
        );
        // Found by the type URL string, not by class; aesGcmSivKeyTemplate below uses the same URL
        // for keys.
        aesGcmSivKeyManager = new ParamsParserEntry(
            "type.googleapis.com/google.crypto.tink.AesGcmSivKey",
            new OverlayLauncher(15)
        );
        secretKeyManager = new KeySerializerEntry(
            AesGcmSivSecretKey.class,
            new KeyFactoryFunction(14, (byte) 0)
        );
        aesGcmSivKeyTemplate = new KeyParserEntry(
            "type.googleapis.com/google.crypto.tink.AesGcmSivKey",
            new KeyFactoryFunction(15, (byte) 0)
        );
    }

    /**
     * Bit 4 of parameter means layoutContent was not given, so defaultInit stands in for it. The
     * call below always passes a null layout and defaults 4, so applyComposableWithSlots always
     * takes its startNode branch from here.
     */
    public static final void applyComposable(
        final UnaryFunction content, TransformedValue modifier, UnaryFunction layoutContent,
        ComposeNode composer, final int changed, int parameter
    ) {
        ActiveComposer sr = (ActiveComposer) composer;
        sr.startRestartGroup(-1783766393);
        int _changed = changed;
        // Each argument has a three-bit slot in changed: content at bits 1-3, modifier at 4-6 and
        // layoutContent at 7-9. If the caller left a slot at 0, the composer is asked and the slot
        // gets 4 for changed or 2 for same.
        if ((changed & 6) == 0) {
            _changed |= sr.changed(content) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            _changed |= sr.changedValue(modifier) ? 32 : 16;
        }
        int ly = parameter & 4;
        if (ly != 0) {
            // 384 sets both upper bits of the layoutContent slot. Bit 7 is in the skip mask below,
            // so a defaulted argument counts as unchanged.
            _changed |= 384;
        } else if ((changed & 384) == 0) {
            _changed |= sr.changed(layoutContent) ? 256 : 128;
        }
        UnaryFunction updatedLayoutContent;
        // 0x93 keeps bit 0 and the low bit of each of the three slots, and 146 means all three
        // read as unchanged. Example: if only content changed, the masked value is 16 + 128 = 144,
        // so the body runs.
        if (sr.shouldExecute(_changed & 1, (_changed & 0x93) != 146)) {
            FunctionDispatcher defaultContent = CompositeUtils.defaultInit;
            if (ly != 0) {
                updatedLayoutContent = defaultContent;
            } else {
                updatedLayoutContent = layoutContent;
            }
            // Flags are repacked for the callee's five slots. Content and modifier keep bits 1-6,
            // and 3072 fills the dispatcher slot because the constant defaultInit is passed there.
            // The layoutContent bits move left by 6 into the innerContent slot at 13-15, and the
            // null layout's slot stays 0.
            applyComposableWithSlots(
                content, modifier, null, defaultContent,
                updatedLayoutContent, sr, (_changed & 14) | 3072 | (_changed & 112) | (_changed << 6 & 57344),
                4
            );
        } else {
            // The skip path keeps the caller's layoutContent for the restart lambda; when bit 4 of
            // parameter is set, the re-run applies the default again.
            sr.skipToGroupEnd();
            updatedLayoutContent = layoutContent;
        }
        // When a restart scope exists, its lambda keeps the original arguments and the caller's
        // own changed flags, so recomposition calls this function again as it was first called.
        final RestartScope endRestartGroup = sr.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.updateScope = new ComposableRestartLambda(content, modifier, updatedLayoutContent, changed, parameter);
    }

    /**
     * Emits one layout node built by the factory from rememberMapState(content). The node gets the
     * focus-wrapped modifier, the ambient values and the slot functions. Slots are as in
     * applyComposable, plus dispatcher at bits 10-12 and innerContent at 13-15. Bit 4 of defaults
     * marks layoutContent as not given.
     */
    public static final void applyComposableWithSlots(final UnaryFunction content, TransformedValue modifier, final UnaryFunction layoutContent, final UnaryFunction dispatcher, final UnaryFunction innerContent, ComposeNode composer, final int changed, final int defaults) {
        ActiveComposer sr = (ActiveComposer) composer;
        sr.startRestartGroup(-180024211);
        NodeApplier applier = sr.applier;
        int changed2;
        if ((changed & 0x6) == 0x0) {
            changed2 = (sr.changed(content) ? 4 : 2) | changed;
        } else {
            changed2 = changed;
        }
        if ((changed & 0x30) == 0x0) {
            changed2 |= sr.changedValue(modifier) ? 32 : 16;
        }
        int layoutDefault = defaults & 0x4;
        UnaryFunction layout;
        if (layoutDefault != 0) {
            changed2 |= 384;
            layout = layoutContent;
        } else if ((changed & 0x180) == 0x0) {
            layout = layoutContent;
            changed2 |= sr.changed(layoutContent) ? 256 : 128;
        } else {
            layout = layoutContent;
        }
        if ((changed & 0xC00) == 0x0) {
            changed2 |= sr.changed(dispatcher) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0x0) {
            changed2 |= sr.changed(innerContent) ? 16384 : 8192;
        }
        // 0x2493 adds the low bits of the dispatcher and innerContent slots to the check; 0x2492
        // means all five read as unchanged.
        if (sr.shouldExecute(changed2 & 0x1, (changed2 & 0x2493) != 0x2492)) {
            if (layoutDefault != 0) {
                // A defaulted layout becomes null, which selects the second branch: a plain node
                // with no layout property set.
                layout = null;
            }
            long keyHash = sr.compoundKeyHash;
            // Folds the 64-bit compound key into an int by xoring its two halves; for example,
            // 0x0000000100000002 gives 3. rememberMapState folds it the same way.
            int compositeKey = (int) (keyHash ^ keyHash >>> 32);
            // Four focus elements are appended, in this order, after the caller's modifier, and
            // the chain is materialized with this composer before being set on the node.
            TransformedValue materialized = ModifierMaterializer.materialize(sr, modifier
                    .then(InteropFocusElement.INSTANCE)
                    .then(FocusGroupElement.INSTANCE)
                    .then(FocusTargetElement.INSTANCE)
                    .then(FocusPropertiesElement.INSTANCE));
            // Ambient values are read before the node group starts and are later written onto the
            // node by setCompositionLocals.
            Density3 density = (Density3) sr.consume(CompositionLocalKeys.DENSITY);
            LayoutDirection layoutDirection = (LayoutDirection) sr.consume(CompositionLocalKeys.LAYOUT_DIRECTION);
            LocalValueMap localMap = sr.currentCompositionLocalMap();
            LifecycleHolder lifecycleOwner = (LifecycleHolder) sr.consume(LifecycleOwnerLocal.LOCAL);
            FocusManagerLike savedStateOwner = (FocusManagerLike) sr.consume(SavedStateOwnerLocal.LOCAL);
            if (layout != null) {
                // The two branches use different replace-group keys. Switching between a null and
                // a non-null layout therefore replaces the group rather than reusing the other
                // branch's slots.
                sr.startReplaceGroup(1313917368);
                NodeFactory factory = rememberMapState(content, sr, changed2 & 0xE);
                // Nodes can be created only through a LayoutNodeApplier; with any other applier,
                // composition stops here with an exception.
                if (!(applier instanceof LayoutNodeApplier)) {
                    ComposeSupport.invalidApplier();
                    throw null;
                }
                // startReusableNode marks this node as reusable by later compositions; the other
                // branch uses startNode instead.
                sr.startReusableNode();
                // While inserting, a new node is built from the remembered factory. Otherwise the
                // node already at this position is kept and only its properties are set below.
                if (sr.inserting) {
                    sr.createNode(factory);
                } else {
                    sr.useNode();
                }
                setCompositionLocals(sr, materialized, compositeKey, density, lifecycleOwner, savedStateOwner, layoutDirection, localMap);
                // Setters 4, 5 and 6 take the layout, the inner content and the dispatcher.
                NodeUpdater.set(sr, new PropertySetter(4), layout);
                NodeUpdater.set(sr, new PropertySetter(5), innerContent);
                NodeUpdater.set(sr, new PropertySetter(6), dispatcher);
                // end(true) closes the node and end(false) then closes the replace group, in the
                // reverse order of how they were opened.
                sr.end(true);
                sr.end(false);
            } else {
                sr.startReplaceGroup(1314774735);
                NodeFactory factory = rememberMapState(content, sr, changed2 & 0xE);
                if (!(applier instanceof LayoutNodeApplier)) {
                    ComposeSupport.invalidApplier();
                    throw null;
                }
                sr.startNode();
                if (sr.inserting) {
                    sr.createNode(factory);
                } else {
                    sr.useNode();
                }
                setCompositionLocals(sr, materialized, compositeKey, density, lifecycleOwner, savedStateOwner, layoutDirection, localMap);
                // Without a layout, only setters 7 and 8 run, for the inner content and the
                // dispatcher.
                NodeUpdater.set(sr, new PropertySetter(7), innerContent);
                NodeUpdater.set(sr, new PropertySetter(8), dispatcher);
                sr.end(true);
                sr.end(false);
            }
        } else {
            sr.skipToGroupEnd();
        }
        final RestartScope endRestartGroup = sr.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new SlotsRestartLambda(content, modifier, layout, dispatcher, innerContent, changed, defaults);
        }
    }

    /**
     * Returns a remembered factory built from content, the Android Context and View, the parent
     * composition context, the saveable registry and the folded compound key. It is rebuilt only
     * when one of these changes or the slot is still empty.
     */
    public static final NodeFactory rememberMapState(final UnaryFunction content, ComposeNode composer, int changed) {
        ActiveComposer sr = (ActiveComposer) composer;
        long keyHash = sr.compoundKeyHash;
        int compositeKey = (int) (keyHash ^ keyHash >>> 32);
        Context context = (Context) sr.consume(AndroidLocals.CONTEXT);
        CompositionParent parent = ComposeSupport.rememberCompositionContext(sr);
        StateRegistry registry = (StateRegistry) sr.consume(SaveableRegistryLocal.LOCAL);
        View v = (View) sr.consume(AndroidLocals.VIEW);
        boolean contextChanged = sr.changed(context);
        // changed & 0xE is content's slot. A value of 0, or any value with bit 3 set, xors to more
        // than 4 and asks the composer; 4 means changed; 2 or 6 count as unchanged with no check.
        // The non-short-circuit | makes every changed call run on each composition, so the
        // remembered slots stay in order.
        boolean invalid = (((changed & 0xE) ^ 0x6) > 0x4 && sr.changedValue(content) || (changed & 0x6) == 0x4)
                | contextChanged | sr.changed(parent) | sr.changed(registry) | sr.changedInt(compositeKey) | sr.changed(v);
        Object remembered = sr.rememberedValue();
        // SlotMarker.EMPTY means nothing has been remembered in this slot yet, as on the first
        // composition.
        if (invalid || remembered == SlotMarker.EMPTY) {
            final RememberedStateFactory obj = new RememberedStateFactory(context, content, parent, registry, compositeKey, v);
            sr.updateRememberedValue(obj);
            remembered = obj;
        }
        return (NodeFactory) remembered;
    }

    /**
     * Reads latitude from first and longitude from second, both in degrees as any Number, and
     * returns the great-circle distance in metres. Example: (0, 0) to (0, 1) gives n4 ≈ 7.615e-5,
     * a central angle of ≈ 0.0087266 rad, and about 111195 m.
     */
    public static double distanceMeters(final ActionSize start, final ActionSize end) {
        final Number startLatitude = (Number) start.first;
        final double radians = Math.toRadians(startLatitude.doubleValue());
        final Number endLatitude = (Number) end.first;
        final double radians2 = Math.toRadians(endLatitude.doubleValue());
        final double n = Math.toRadians(endLatitude.doubleValue() - startLatitude.doubleValue());
        final double n2 = Math.toRadians(((Number) end.second).doubleValue() - ((Number) start.second).doubleValue());
        final double halfLatitude = n / 2.0;
        final double sin = Math.sin(halfLatitude);
        final double latitudeTerm = Math.sin(halfLatitude) * sin;
        final double cos = Math.cos(radians);
        final double cosProduct = Math.cos(radians2) * cos;
        final double halfLongitude = n2 / 2.0;
        final double longitudePart = Math.sin(halfLongitude) * cosProduct;
        // n4 is sin²(Δlat/2) plus cos(lat1)·cos(lat2)·sin²(Δlon/2), the haversine of the central
        // angle, which lies between 0 and 1 up to rounding.
        final double n4 = Math.sin(halfLongitude) * longitudePart + latitudeTerm;
        // haversine formula on a sphere of 6371 km
        return Math.atan2(Math.sqrt(n4), Math.sqrt(1.0 - n4)) * 2.0 * 6.371E06;
    }

    /**
     * Returns the newest last-known fix over all providers as boxed (latitude, longitude) Doubles,
     * the form distanceMeters reads. It returns null when no location permission is granted, there
     * is no LocationManager, no provider has a fix, or any exception is thrown.
     */
    public static ActionSize lastKnownLocation(Context context) {
        final boolean b = PlatformCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
        final boolean b2 = PlatformCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0;
        // Either the fine or the coarse permission is enough to go on.
        if (!(b || b2)) {
            return null;
        }
        try {
            Object systemService = context.getSystemService("location");
            LocationManager locationManager;
            if (systemService instanceof LocationManager) {
                locationManager = (LocationManager) systemService;
            } else {
                locationManager = null;
            }
            if (locationManager == null) {
                return null;
            }
            // getAllProviders lists every provider, enabled or not, and providers with no cached
            // fix are skipped below.
            Iterable<String> providers = locationManager.getAllProviders();
            ArrayList<Location> list = new ArrayList<>();
            for (String provider : providers) {
                Location lastKnown = locationManager.getLastKnownLocation(provider);
                if (lastKnown != null) {
                    list.add(lastKnown);
                }
            }
            // pick the most recent fix; on equal times the first one wins
            Iterator<Location> iterator = list.iterator();
            Location next;
            if (!iterator.hasNext()) {
                next = null;
            } else {
                next = iterator.next();
                if (iterator.hasNext()) {
                    long time = next.getTime();
                    do {
                        final Location next2 = iterator.next();
                        final long time2 = next2.getTime();
                        if (time < time2) {
                            next = next2;
                            time = time2;
                        }
                    } while (iterator.hasNext());
                }
            }
            final Location location = next;
            if (location == null) {
                return null;
            }
            final Double latitude = location.getLatitude();
            final Double longitude = location.getLongitude();
            return new ActionSize(latitude, longitude);

        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Returns the holder's fieldRef; when it is null, throws whatever
     * PreferenceWriter.failRequired returns.
     */
    public static final FieldRef requireField(ValueCallbackHolder holder) {
        FieldRef fieldRef = holder.fieldRef;
        if (fieldRef == null) {
            throw PreferenceWriter.failRequired("Required value was null.");
        }
        return fieldRef;
    }

    /**
     * Writes the ambient values and the materialized modifier onto the current node through
     * setters. Both node branches of applyComposableWithSlots call this right after the node is
     * created or reused.
     */
    public static final void setCompositionLocals(ComposeNode composer, TransformedValue modifier, int compositeKey, Density3 density, LifecycleHolder lifecycleOwner, FocusManagerLike savedStateOwner, LayoutDirection layoutDirection, LocalValueMap localMap) {
        NodeUpdater.set(composer, NodeSetters.SET_LOCAL_MAP, localMap);
        NodeUpdater.set(composer, new PropertySetter(9), modifier);
        NodeUpdater.set(composer, new PropertySetter(0), density);
        NodeUpdater.set(composer, new PropertySetter(1), lifecycleOwner);
        NodeUpdater.set(composer, new PropertySetter(2), savedStateOwner);
        NodeUpdater.set(composer, new PropertySetter(3), layoutDirection);
        // The folded key is boxed because the setter takes an object value.
        Integer compositeKeyValue = compositeKey;
        NodeUpdater.set(composer, NodeSetters.SET_COMPOSITE_KEY, compositeKeyValue);
    }

    /**
     * Reads one unknown protobuf field into unknownFieldBuilder and returns the position just past
     * it. The low 3 bits of tag are the wire type and the rest are the field number. Accepted wire
     * types are 0 varint, 1 fixed 64-bit, 2 length-delimited, 3 start-group and 5 fixed 32-bit;
     * end-group (4), 6 and 7 fail. Example: tag 0x0A is field 1, wire type 2.
     */
    public static int parseField(int tag, final byte[] example, int position, final int limit, final UnknownFieldBuilder unknownFieldBuilder, final ParseContext parseContext) throws InvalidProtocolException {
        // Field number 0 is not allowed in the wire format.
        if (tag >>> 3 == 0) {
            throw InvalidProtocolException.invalidTag();
        }
        final int wireType = tag & 0x7;
        if (wireType != 0) {
            if (wireType != 1) {
                if (wireType != 2) {
                    if (wireType != 3) {
                        if (wireType != 5) {
                            throw InvalidProtocolException.invalidTag();
                        }
                        unknownFieldBuilder.addField(tag, readFixed32(position, example));
                        position += 4;
                        return position;
                    }
                    // start group: read fields until the matching end-group tag
                    final UnknownFieldBuilder instance = UnknownFieldBuilder.newInstance();
                    // The end tag has the same field number with wire type 4; for example, start
                    // tag 0x0B (field 1) expects end tag 0x0C.
                    final int endTag = tag & ~7 | 4;
                    // The depth counter in parseContext is shared with the message parsers below.
                    // Because it is incremented before the check, the 100th nested level already
                    // fails.
                    if (++parseContext.recursionDepth >= 100) {
                        throw new InvalidProtocolException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
                    }
                    int lastTag = 0;
                    // Each pass reads the next tag and, unless it is the end tag, recurses to read
                    // that field into the group's own builder.
                    for (; position < limit; position = parseField(lastTag, example, position, limit, instance, parseContext)) {
                        position = readVarint(example, position, parseContext);
                        lastTag = parseContext.intValue;
                        if (lastTag == endTag) {
                            break;
                        }
                    }
                    --parseContext.recursionDepth;
                    // Running out of input before the end tag, or passing limit, is an error; the
                    // group is added only once it is closed.
                    if (position > limit || lastTag != endTag) {
                        throw InvalidProtocolException.invalidEndTag();
                    }
                    unknownFieldBuilder.addField(tag, instance);
                    return position;
                }
                final int start = readVarint(example, position, parseContext);
                final int intValue = parseContext.intValue;
                if (intValue < 0) {
                    throw InvalidProtocolException.negativeSize();
                }
                // The length must fit in the bytes remaining after the prefix, otherwise the
                // message counts as truncated.
                if (intValue > example.length - start) {
                    throw InvalidProtocolException.truncatedMessage();
                }
                // A zero length uses the shared empty value instead of copying.
                if (intValue == 0) {
                    unknownFieldBuilder.addField(tag, ImmutableBytes.EMPTY);
                }
                else {
                    unknownFieldBuilder.addField(tag, ImmutableBytes.copyFrom(example, start, intValue));
                }
                return start + intValue;
            }
            // Wire type 1 is eight little-endian bytes.
            unknownFieldBuilder.addField(tag, readFixed64(position, example));
            position += 8;
            return position;
        }
        // Varint fields keep the full 64-bit value; the 32-bit reader would drop the high bits.
        final int end = readVarint64(example, position, parseContext);
        unknownFieldBuilder.addField(tag, parseContext.longValue);
        return end;
    }

    // continues a varint whose first byte had the high bit set
    public static int decodeVarint32(int firstByte, final byte[] array, int position, final ParseContext parseContext) {
        // Varints store 7 bits per byte, low group first, with the high bit set on every byte
        // except the last. A byte that is non-negative as a Java byte ends the value. Example:
        // 0xAC 0x02 gives 0x2C, then 2 << 7 is added, so the value is 300.
        int value = firstByte & 0x7F;
        final int next = position + 1;
        final byte b = array[position];
        if (b >= 0) {
            parseContext.intValue = value | b << 7;
            return next;
        }
        value |= (b & 0x7F) << 7;
        final int n4 = position + 2;
        final byte b2 = array[next];
        if (b2 >= 0) {
            parseContext.intValue = value | b2 << 14;
            return n4;
        }
        value |= (b2 & 0x7F) << 14;
        final int n5 = position + 3;
        final byte b3 = array[n4];
        if (b3 >= 0) {
            parseContext.intValue = value | b3 << 21;
            return n5;
        }
        value |= (b3 & 0x7F) << 21;
        int n6 = position + 4;
        final byte b4 = array[n5];
        if (b4 >= 0) {
            // The fifth byte can add only its low 4 bits to an int; its higher bits are shifted
            // out.
            parseContext.intValue = value | b4 << 28;
            return n6;
        }
        value |= (b4 & 0x7F) << 28;
        // skip the remaining bytes of an over-long varint
        while (true) {
            final int after = n6 + 1;
            if (array[n6] >= 0) {
                // Bits from bytes past the fifth are dropped, so a negative int written as ten
                // bytes decodes to its low 32 bits.
                parseContext.intValue = value;
                return after;
            }
            n6 = after;
        }
    }

    /**
     * Parses a group-encoded message in place through MessageParser, which reads up to the
     * endGroup tag. It shares the nesting limit of 100 with the other parsers and leaves the
     * message in parseContext.lastMessage.
     */
    public static int parseNestedMessage(final Object message, final ParsingSchema schema, final byte[] array, int offset, final int limit, final int endGroup, final ParseContext parseContext) throws InvalidProtocolException {
        final MessageParser parser = (MessageParser) schema;
        if (++parseContext.recursionDepth >= 100) {
            throw new InvalidProtocolException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }
        offset = parser.parseMessage(message, array, offset, limit, endGroup, parseContext);
        --parseContext.recursionDepth;
        parseContext.lastMessage = message;
        return offset;
    }

    /**
     * Reads a varint length prefix at offset, merges exactly that many bytes into message, and
     * returns the index just past them. A first byte from 0 to 127 is the whole length. Example:
     * at offset 10, a prefix 0x03 gives position 11 and end 14.
     */
    public static int parseLengthDelimited(final Object message, final ParsingSchema schema, final byte[] array, int offset, final int limit, final ParseContext parseContext) throws InvalidProtocolException {
        int position = offset + 1;
        int length = array[offset];
        if (length < 0) {
            position = decodeVarint32(length, array, position, parseContext);
            length = parseContext.intValue;
        }
        // The length must end before limit, the end of the enclosing message, not merely before
        // the end of the array.
        if (length < 0 || length > limit - position) {
            throw InvalidProtocolException.truncatedMessage();
        }
        if (++parseContext.recursionDepth >= 100) {
            throw new InvalidProtocolException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
        }
        final int end = position + length;
        schema.mergeFrom(message, array, position, end, parseContext);
        --parseContext.recursionDepth;
        parseContext.lastMessage = message;
        return end;
    }

    /**
     * Reads a varint length, then copies that many bytes into parseContext.lastMessage as
     * ImmutableBytes, and returns the index after them.
     */
    public static int readBytes(final byte[] array, int n, final ParseContext parseContext) throws InvalidProtocolException {
        n = readVarint(array, n, parseContext);
        final int intValue = parseContext.intValue;
        if (intValue < 0) {
            throw InvalidProtocolException.negativeSize();
        }
        if (intValue > array.length - n) {
            throw InvalidProtocolException.truncatedMessage();
        }
        if (intValue == 0) {
            parseContext.lastMessage = ImmutableBytes.EMPTY;
            return n;
        }
        parseContext.lastMessage = ImmutableBytes.copyFrom(array, n, intValue);
        return n + intValue;
    }

    /**
     * TINK, CRUNCHY and RAW map to the output prefix types of the same name; any other variant
     * throws.
     */
    public static PrefixType serializeOutputPrefix(final SivVariant obj) throws GeneralSecurityException {
        if (obj.equals(SivVariant.TINK)) {
            return PrefixType.TINK;
        }
        if (obj != SivVariant.CRUNCHY) {
            if (obj != SivVariant.RAW) {
                final StringBuilder sb = new StringBuilder("Unable to serialize variant: ");
                sb.append(obj);
                throw new GeneralSecurityException(sb.toString());
            }
            return PrefixType.RAW;
        }
        return PrefixType.CRUNCHY;
    }

    /**
     * Reverses serializeOutputPrefix, except that LEGACY also yields CRUNCHY. A LEGACY prefix
     * therefore comes back as CRUNCHY after a round trip.
     */
    public static SivVariant parseOutputPrefix(final PrefixType prefixType) throws GeneralSecurityException {
        if (prefixType == PrefixType.TINK) {
            return SivVariant.TINK;
        }
        if (prefixType == PrefixType.CRUNCHY) {
            return SivVariant.CRUNCHY;
        }
        if (prefixType == PrefixType.LEGACY) {
            return SivVariant.CRUNCHY;
        }
        if (prefixType != PrefixType.RAW) {
            final StringBuilder sb = new StringBuilder("Unable to parse OutputPrefixType: ");
            sb.append((Object) prefixType);
            throw new GeneralSecurityException(sb.toString());
        }
        return SivVariant.RAW;
    }

    /**
     * Appends file.line:column (for example Main.12:4) only when n is 1 and a real location is
     * given, and returns whether anything was appended.
     */
    public static boolean appendSourceLocation(final int n, final SourceLocation sourceLocation, final StringBuilder sb) {
        if (n - 1 != 0) {
            return false;
        }
        if (sourceLocation == SourceLocation.NONE) {
            return false;
        }
        sb.append(sourceLocation.getFile());
        sb.append('.');
        sb.append(sourceLocation.getLine());
        sb.append(':');
        sb.append(sourceLocation.getColumn());
        return true;
    }

    // parses consecutive length-delimited messages that share the same tag
    public static int parseRepeatedMessage(final ParsingSchema schema, final int tag, final byte[] array, final int offset, final int limit, final RepeatedField repeatedField, final ParseContext parseContext) throws InvalidProtocolException {
        // The caller has already read the first tag, so offset points at that element's length
        // prefix.
        LiteMessage message = schema.newInstance();
        int position = parseLengthDelimited(message, schema, array, offset, limit, parseContext);
        // Each element is made immutable before it is added to the list.
        schema.makeImmutable(message);
        parseContext.lastMessage = message;
        MessageList messages = (MessageList) repeatedField;
        messages.add(message);
        while (position < limit) {
            int next = readVarint(array, position, parseContext);
            // A different tag ends the run. position stays at that tag, not after it, so the
            // caller reads it again, and parseContext.intValue still holds it.
            if (tag != parseContext.intValue) {
                break;
            }
            LiteMessage nextMessage = schema.newInstance();
            position = parseLengthDelimited(nextMessage, schema, array, next, limit, parseContext);
            schema.makeImmutable(nextMessage);
            parseContext.lastMessage = nextMessage;
            messages.add(nextMessage);
        }
        return position;
    }

    /**
     * Little-endian 32-bit read; for example, bytes 01 02 00 00 give 0x0201 = 513.
     */
    public static int readFixed32(final int n, final byte[] array) {
        return array[n] & 0xFF | (array[n + 1] & 0xFF) << 8 | (array[n + 2] & 0xFF) << 16 | (array[n + 3] & 0xFF) << 24;
    }

    /**
     * A byte from 0 to 127 is a complete varint. Otherwise the sign-extended first byte is handed
     * to decodeVarint32, which keeps only its low 7 bits.
     */
    public static int readVarint(final byte[] array, int n, final ParseContext parseContext) {
        final int n2 = n + 1;
        final byte b = array[n];
        if (b >= 0) {
            parseContext.intValue = b;
            return n2;
        }
        return decodeVarint32(b, array, n2, parseContext);
    }

    /**
     * Adds 7-bit groups for as long as the byte just read has its high bit set. Example: 0x96 0x01
     * gives 0x16 | 1 << 7 = 150 and returns n + 2.
     */
    public static int readVarint64(final byte[] array, int n, final ParseContext parseContext) {
        final int n2 = n + 1;
        long longValue = array[n];
        if (longValue >= 0L) {
            parseContext.longValue = longValue;
            return n2;
        }
        int n3 = n + 2;
        byte b = array[n2];
        // The first byte was sign-extended into longValue, so it is masked down to its low 7 bits.
        long result = longValue & 0x7FL | (long) (b & 0x7F) << 7;
        int i = 7;
        while (b < 0) {
            b = array[n3];
            i += 7;
            result |= (long) (b & 0x7F) << i;
            n3++;
        }
        parseContext.longValue = result;
        return n3;
    }

    /**
     * Little-endian 64-bit read; each 0xFFL mask keeps a byte unsigned before it is shifted.
     */
    public static long readFixed64(final int n, final byte[] array) {
        return (array[n] & 0xFFL) | (array[n + 1] & 0xFFL) << 8 | (array[n + 2] & 0xFFL) << 16 | (array[n + 3] & 0xFFL) << 24 | (array[n + 4] & 0xFFL) << 32 | (array[n + 5] & 0xFFL) << 40 | (array[n + 6] & 0xFFL) << 48 | (array[n + 7] & 0xFFL) << 56;
    }
}
