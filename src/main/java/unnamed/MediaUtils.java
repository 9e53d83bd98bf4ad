/*
 * Static helpers for separate jobs: cancelling a consumed channel, lazily publishing one shared
 * ChannelInstance, sniffing the leading boxes of media input for a known brand and for
 * fragmentation, converting points of interest, blocking on a check that may suspend, and Base64
 * decoding. parseBoxes alone uses KNOWN_BOX_TYPES and reads boxes in sequence through BoxInput and
 * a 64-byte scratch buffer.
 */
package unnamed;

import kotlinx.coroutines.Job;

import com.dradabex.data.tourguide.TourGuidePoiEntity;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public abstract class MediaUtils {

    /**
     * parseBoxes scans this array with a hard-coded bound of 29, so its length must stay 29 if
     * entries change.
     */
    public static final int[] KNOWN_BOX_TYPES;

    static {
        // The 29 compatible brands (isom, iso2 to iso6, iso9, avc1, hvc1, hev1, av01, mp41, mp42, 3g2 and
        // 3gp variants, M4V, M4A, f4v, kddi, M4VP, qt, MSNV, dby1, isml, piff) parseBoxes checks.
        KNOWN_BOX_TYPES = new int[]{
                1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790,
                1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937,
                1836069938, 862401121, 862401122, 862417462, 862417718, 862414134,
                862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600,
                1903435808, 1297305174, 1684175153, 1769172332, 1885955686};
    }

    public static final void cancelConsumer(ChannelHandle channelcopy, Throwable cause) {
        CancellationException cancellation;
        // A cause that is already a CancellationException is passed on as is; anything else,
        // including null, is wrapped with a fixed message.
        if (cause instanceof CancellationException) cancellation = (CancellationException) cause;
        else cancellation = null;
        CancellationException exception;
        if (cancellation != null)
            exception = cancellation;
        else
            exception = kotlinx.coroutines.ExceptionsKt.CancellationException("Channel was consumed, " +
                    "consumer had failed", cause);
        channelcopy.cancel(exception);
    }

    public static final ChannelInstance getOrCreateChannel(ChannelOwner channelowner) {
        channelowner.getClass();
        // The shared slot is the AtomicReference inside channelState.holder; a non-null value
        // there is returned at once.
        ChannelState channelstate = channelowner.getChannelState();
        channelstate.getClass();
        PurchaseResponseListener purchaseresponselistener = channelstate.holder;
        while (true) {
            ChannelInstance channelinstance = (ChannelInstance) ((AtomicReference)
                    purchaseresponselistener.value).get();
            if (channelinstance != null) return channelinstance;
            // Each candidate instance gets a fresh Job plus the default dispatcher as its context
            // before the race to publish it.
            Job coroutinejob = CoroutineUtils.newJob();
            MainDispatcher maincoroutinedispatcher = AppDispatchers.main;
            ChannelSink channelsink = coroutinejob.plus(kotlinx.coroutines.Dispatchers.getDefault());
            ChannelInstance channelinstance1 = new ChannelInstance(channelstate, channelsink);
            AtomicReference atomicreference = (AtomicReference) purchaseresponselistener.value;
            // Retry the swap until it wins or another instance has been published.
            do {
                // Only the thread whose swap succeeds launches the CoroutineTaskRunner, so the
                // coroutine starts once per published instance; a losing candidate is dropped
                // unlaunched and the outer loop returns the winner.
                if (atomicreference.compareAndSet(null, channelinstance1)) {
                    MainDispatcher maincoroutinedispatcher1 = AppDispatchers.main;
                    kotlinx.coroutines.BuildersKt.launch(channelinstance1, kotlinx.coroutines.Dispatchers.getDefault(), kotlinx.coroutines.CoroutineStart.DEFAULT, new CoroutineTaskRunner(channelinstance1, null, 10));
                    return channelinstance1;
                }
            } while (atomicreference.get() == null);
        }
    }

    // Sniffs the leading boxes of the input for a known brand and for fragmentation.
    public static BoxParseResult parseBoxes(BoxInput positionHolder, boolean expectFragmented) {
        long inputLength = positionHolder.getLength();
        // Search window is the input length when known and at most 4096, else 4096; e.g. 1000
        // bytes gives 1000, and unknown length (-1) gives 4096.
        int bytesToSearch = (int) (inputLength != -1L && inputLength <= 4096L ? inputLength : 4096L);
        ExtractorInput byteArray = new ExtractorInput(64);
        int bytesSearched = 0;
        boolean foundGoodFileType = false;
        boolean isFragmented;
        while (true) {
            if (bytesSearched < bytesToSearch) {
                byteArray.setLimit(8);
                // A false result from this read ends the loop at the non-fragmented exit.
                if (positionHolder.readFully(byteArray.data, 0, 8, true)) {
                    long atomSize = byteArray.readLong();
                    int atomType = byteArray.readInt();
                    int headerSize;
                    // Size 1 means a 64-bit size follows in the next 8 bytes, making the header 16
                    // bytes.
                    if (atomSize == 1L) {
                        positionHolder.readFully(byteArray.data, 8, 8);
                        byteArray.setPosition(16);
                        atomSize = byteArray.readUnsignedLong();
                        headerSize = 16;
                    } else {
                        // Size 0 means the box runs to the end of input; e.g. length 5000 at
                        // position 1008 gives 5000 - 1008 + 8 = 4000. With unknown length the size
                        // stays 0.
                        if (atomSize == 0L) {
                            long length = positionHolder.getLength();
                            if (length != -1L) {
                                atomSize = length - positionHolder.getPosition() + 8L;
                            }
                        }
                        headerSize = 8;
                    }
                    long headerLength = headerSize;
                    // A size below the header size fails, except for one type with an 8-byte
                    // header, which is treated as header only.
                    if (atomSize < headerLength) {
                        if (atomType != 1718773093 || headerSize != 8) {
                            return new ParseFailure(atomType, headerSize, 0, atomSize);
                        }
                        atomSize = headerLength;
                    }
                    bytesSearched += headerSize;
                    // These two types widen the window by their size, capped at the input length;
                    // the first is then descended into, while the second goes on to the checks
                    // below and is skipped like any other box.
                    if (atomType == 1836019574 || atomType == 1970628964) {
                        bytesToSearch += (int) atomSize;
                        if (inputLength != -1L && bytesToSearch > inputLength) {
                            bytesToSearch = (int) inputLength;
                        }
                        if (atomType == 1836019574) {
                            continue;
                        }
                    }
                    // Three more container types are entered without skipping their contents.
                    if (atomType == 1953653099 || atomType == 1835297121 || atomType == 1835626086) {
                        continue;
                    }
                    // Either of these types proves fragmentation and ends the scan at once.
                    if (atomType == 1836019558 || atomType == 1836475768) {
                        isFragmented = true;
                        break;
                    }
                    if (atomType == 1835295092) {
                        foundGoodFileType = true;
                    }
                    // A box is consumed only when its contents end inside the window, and one type
                    // only when it is at most 1000000 bytes; otherwise the scan stops as not
                    // fragmented. E.g. searched 100, size 500, header 8, window 4096: 100 + 492 <
                    // 4096, so it is consumed.
                    if ((atomType != 1937007212 || atomSize <= 1000000L)
                            && bytesSearched + atomSize - headerLength < bytesToSearch) {
                        int atomDataSize = (int) (atomSize - headerLength);
                        bytesSearched += atomDataSize;
                        if (atomType == 1718909296) {
                            // The file-type box must hold at least the 4-byte major brand and the
                            // 4 bytes skipped after it.
                            if (atomDataSize < 8) {
                                return new ParseFailure(atomType, 8, 0, atomDataSize);
                            }
                            byteArray.setLimit(atomDataSize);
                            positionHolder.readFully(byteArray.data, 0, atomDataSize);
                            int majorBrand = byteArray.readInt();
                            int[] knownTypes = KNOWN_BOX_TYPES;
                            majorCheck:
                            {
                                // A brand whose top 24 bits equal this prefix counts as known
                                // without a table lookup; others need an exact match in
                                // KNOWN_BOX_TYPES.
                                if (majorBrand >>> 8 != 3368816) {
                                    int j = 0;
                                    while (true) {
                                        if (j >= 29) {
                                            break majorCheck;
                                        }
                                        if (knownTypes[j] == majorBrand) {
                                            break;
                                        }
                                        j++;
                                    }
                                }
                                foundGoodFileType = true;
                            }
                            byteArray.skip(4);
                            // The rest of the box is compatible brands of 4 bytes each; e.g. 24
                            // content bytes leave 16, so 4 brands.
                            int brandCount = byteArray.bytesLeft() / 4;
                            int[] compatibleBrands;
                            // Compatible brands are read only when nothing has matched yet, and
                            // reading stops at the first known one, leaving later array slots 0.
                            if (!foundGoodFileType && brandCount > 0) {
                                compatibleBrands = new int[brandCount];
                                int k = 0;
                                brands:
                                while (k < brandCount) {
                                    int brand = byteArray.readInt();
                                    compatibleBrands[k] = brand;
                                    if (brand >>> 8 != 3368816) {
                                        int j = 0;
                                        while (true) {
                                            if (j >= 29) {
                                                k++;
                                                continue brands;
                                            }
                                            if (knownTypes[j] == brand) {
                                                break;
                                            }
                                            j++;
                                        }
                                    }
                                    foundGoodFileType = true;
                                    break;
                                }
                            } else {
                                compatibleBrands = null;
                            }
                            if (!foundGoodFileType) {
                                // With no known brand, the result carries the major brand and the
                                // brands read, or null when there were none to read.
                                return new TimeoutQueue(majorBrand, 16, compatibleBrands);
                            }
                            continue;
                        }
                        if (atomDataSize != 0) {
                            positionHolder.skipFully(atomDataSize);
                        }
                        continue;
                    }
                }
            }
            // Reached when the window is used up, the input ends or a box does not fit the window.
            isFragmented = false;
            break;
        }

        // Without a known brand the result is MODE_8, whatever the fragmentation.
        if (!foundGoodFileType) return ModeConstant.MODE_8;

        // When fragmentation differs from the expectation, MATCH is returned for fragmented input
        // and MISMATCH otherwise; null means a known brand with the expected fragmentation.
        if (expectFragmented != isFragmented) {
            if (isFragmented) return ParseStatus.MATCH;
            else
                return ParseStatus.MISMATCH;
        }
        return null;
    }

    public static final PoiItem toNearbyPoi
            (TourGuidePoiEntity poientity, double latitude, double longitude) {
        poientity.getClass();
        // Degree differences are each scaled by 111000, and the longitude term also by the cosine
        // of the given latitude; e.g. equal latitudes at 60 degrees with longitudes 0.01 apart
        // give 0.01 * 111000 * 0.5 = 555.
        double deltaLat = (poientity.getLat() - latitude) * 111000.0D;
        double deltaLng = (poientity.getLng() - longitude) * 111000.0D;
        double scaledLng = Math.cos(Math.toRadians(latitude)) * deltaLng;
        return new PoiItem(poientity.getId(), poientity.getTitle(),
                poientity.getLat(),
                poientity.getLng(), Math.sqrt(scaledLng * scaledLng + deltaLat * deltaLat),
                poientity.getDescription());
    }

    public static final TourGuidePoiEntity toEntity(PoiItem poiitem, long timestamp) {
        poiitem.getClass();
        // Copies id, title, coordinates and description and adds the timestamp; the other
        // constructor arguments are fixed.
        return new TourGuidePoiEntity(poiitem.id, poiitem.title, poiitem.lat, poiitem.lng,
                poiitem.description, timestamp, false, 64, null);
    }

    public static final void awaitValue(Assertions2Marker assertions2marker, Object obj) {
        Object object = assertions2marker.check(obj);
        // A check result that is not a SuspendMarker returns at once without starting a coroutine.
        if (!(object instanceof SuspendMarker)) {
            return;
        }
        CoroutineTaskLambda coroutinetasklambda = new CoroutineTaskLambda(assertions2marker, obj,
                null, 5);
        // Otherwise a CoroutineTaskLambda over the same marker and value runs on the io dispatcher
        // through runBlocking, and the method continues only after that call returns.
        Object object1 = ((JoinResult) CoroutineLauncher.runBlocking
                (CoroutineDispatchers.io, coroutinetasklambda)).value;
    }

    public static byte[] decodeBase64(String str, boolean urlSafe) {
        Base64Variant base64variant = urlSafe ? Base64Variant.URL_SAFE :
                Base64Variant.STANDARD;

        // The URL-safe variant is rebuilt with the same alphabet and no padding when it has
        // padding.
        if (urlSafe && base64variant.padding != null) {
            base64variant = new Base64Codec(base64variant.alphabet, null);
        }
        byte[] bytes = base64variant.decode(str);
        // Empty output from non-empty input is reported through Preconditions3.fail and gives
        // null.
        if (bytes.length == 0 && str.length() > 0) {
            Preconditions3.fail("Unable to decode ".concat(str));
            return null;
        }
        return bytes;
    }
}
