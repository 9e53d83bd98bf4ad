/*
 * Holds static helpers of two kinds. collectItems, collectParents and findIndex walk a tree stored
 * as a flat int array with five ints per node; they step through sibling spans, parent links, or
 * recursion into child ranges, and add or match node records. The rest are small number and byte
 * tools: int lists and arrays, checked and saturated long-to-int casts, a float cube root,
 * big-endian byte packing, and decimal parsing that rejects values outside the int range.
 * mainThread is cached lazily by isMainThread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public abstract class PrimitiveUtils {
    public static volatile Handler handler;

    /**
     * Null until the first isMainThread call fills it from the main Looper.
     */
    public static Thread mainThread;
    public static final Object LOCK = new Object();



    /**
     * Returns one placeholder entry per visited node, starting at nodeId or at its span end, keyed
     * by target or by a computed slot; an ActionSink that is done or empty gives EmptyList.
     */
    public static final List collectItems(final ActionSink psiPsiRef, Integer target, int nodeId, final Integer limit) {
        Object key = target;
        if (psiPsiRef.done || psiPsiRef.size() == 0) {
            return EmptyList.INSTANCE;
        }

        TypedPlaceholderSlot placeholders = new TypedPlaceholderSlot(psiPsiRef);
        // spanEnd is the next node to visit: the given limit, else the sink's own limit, else the
        // next index after nodeId; a negative value means none.
        int spanEnd;
        if (limit != null) {
            spanEnd = limit;
        } else {
            spanEnd = psiPsiRef.limit;
            if (spanEnd < 0) {
                spanEnd = psiPsiRef.findNextIndex(psiPsiRef.nodes, nodeId);
            }
        }
        // Without a target the key is derived. For example, currentSlot 10 with 3 children and a
        // registry offset of 2 gives 10 - 3 + 2 = 9.
        if (target == null) {
            int startPtr = psiPsiRef.currentSlot - psiPsiRef.countChildren(psiPsiRef.nodes, psiPsiRef.nodeIndex(nodeId));
            IntRegistry registry = psiPsiRef.registry;
            RegistryEntry entry;
            int offset;
            if (registry != null && (entry = (RegistryEntry) registry.get(nodeId)) != null) {
                offset = entry.offset;
            } else {
                offset = 0;
            }
            target = startPtr + offset;
            key = target;
        }
        int slot;
        int cPos = nodeId;
        // A node whose record starts inside the array is visited first; otherwise the walk starts
        // at spanEnd and moves spanEnd one step ahead.
        if (psiPsiRef.nodeIndex(nodeId) * 5 < psiPsiRef.nodes.length) {
            slot = psiPsiRef.slotOf(nodeId);
        } else {
            int nnd = spanEnd >= 0 ? psiPsiRef.findNextIndex(psiPsiRef.nodes, spanEnd) : spanEnd;
            slot = psiPsiRef.slotOf(spanEnd);
            cPos = spanEnd;
            spanEnd = nnd;
        }

        while (cPos >= 0) {
            // A node has a value only when bit 29 (value 536870912) of the second int of its
            // record is set; otherwise EmptyMarker is added.
            Object val = (psiPsiRef.nodes[psiPsiRef.nodeIndex(cPos)*5+1] & 536870912) != 0? psiPsiRef.valueAt(cPos) : EmptyMarker.INSTANCE;
            placeholders.add(slot, val, psiPsiRef.ownerOf(cPos), key);
            // Each later entry is keyed by the parent of the node visited before it; the walk
            // stops once the next index is negative.
            key = psiPsiRef.parentOf(cPos);
            if (spanEnd >= 0) {
                int nnd = psiPsiRef.findNextIndex(psiPsiRef.nodes, spanEnd);
                slot = psiPsiRef.slotOf(spanEnd);
                cPos = spanEnd;
                spanEnd = nnd;
                continue;
            }
            cPos = spanEnd;
        }

        return (ArrayList) placeholders.result;
    }


    /**
     * Climbs from marker to the root. The first entry is keyed by limit, and each ancestor entry
     * is keyed by the key of the node below it.
     */
    public static final ArrayList collectParents(TreeSource psiFileRef, int marker, Integer limit) {
        Object key = limit;
        TypedPlaceholderSlot placeholders = new TypedPlaceholderSlot(psiFileRef);
        int nnd = psiFileRef.parentIndex(marker);
        Key2 target = psiFileRef.keyOf(marker);

        while (marker >= 0) {
            Object val = psiFileRef.hasValue(marker)? psiFileRef.keyAt(psiFileRef.nodes, marker) : EmptyMarker.INSTANCE;
            placeholders.add(psiFileRef.kindOf(marker), val, psiFileRef.source.ownerOf(marker), key);
            // With a parent left, the current node's key becomes the next entry's key and the walk
            // moves up one level; otherwise marker turns negative and the loop ends.
            if (nnd >= 0) {
                Key2 parentKey = psiFileRef.keyOf(nnd);
                int grandParent = psiFileRef.parentIndex(nnd);
                Key2 previous = target;
                target = parentKey;
                marker = nnd;
                nnd = grandParent;
                key = previous;
                continue;
            }
            marker = nnd;
            key = target;
        }

        return (ArrayList) placeholders.result;
    }

    /**
     * Compares by identity against the cached main-looper thread.
     */
    public static boolean isMainThread(Thread t0) {
        if (mainThread == null) {
            mainThread = Looper.getMainLooper().getThread();
        }

        return t0 == mainThread;
    }


    /**
     * IntArraySlice inputs are copied from start to end; any other collection must hold only
     * non-null Numbers, which are narrowed with intValue.
     */
    public static int[] toIntArray(AbstractCollection c0) {
        if (c0 instanceof IntArraySlice) {
            IntArraySlice ia0 = (IntArraySlice)c0;
            return Arrays.copyOfRange(ia0.array, ia0.start, ia0.end);
        } else {
            Object[] os = c0.toArray();
            int size = os.length;
            int[] r0 = new int[size];
            for(int i=0; i < size; ++i) {
                r0[i] = ((Number)os[i]).intValue();
            }
            return r0;
        }
    }

    /**
     * An empty varargs call returns Collections.emptyList() instead of a slice.
     */
    public static List asList(int... ia) {
        int size = ia.length;

        return size == 0 ? Collections.emptyList() : new IntArraySlice(0, size, ia);
    }


    /**
     * Builds a first estimate from the float's raw bits, then refines it with two Newton steps.
     */
    public static final float cubeRoot(float a) {
        int i = Float.floatToRawIntBits(a);
        long l = (long) i & 8589934591L;

        float f = Float.intBitsToFloat((int) (l / 3) + 709952852);
        // Each Newton step moves f by (f - a/f^2)/3; at f = 2 with a = 8, a/(f*f) = 2, so the
        // correction is 0 and f stays 2.
        f = f - (f - a / (f * f)) * 0.33333334F;
        f = f - (f - a / (f * f)) * 0.33333334F;

        return f;
    }

    /**
     * The round trip is compared with the input. For example, 3000000000L narrows to -1294967296,
     * so the condition passed to StreamCloser.checkArgument is false.
     */
    public static int checkedCast(long i) {
        int outcast = (int) i;
        StreamCloser.checkArgument(i, "Out of range: %s", outcast == i);
        return outcast;
    }

    /**
     * Clamps instead of wrapping: 3000000000L gives Integer.MAX_VALUE, and -3000000000L gives
     * Integer.MIN_VALUE.
     */
    public static int saturatedCast(long i) {
        int s;
        if (i > 2147483647L) {
            s = Integer.MAX_VALUE;
        } else {
            s = i < -2147483648L ? Integer.MIN_VALUE : (int) i;
        }

        return s;
    }

    /**
     * Pre-order search over the nodes from nnd up to but excluding nodeId, returning the first
     * matching index or null.
     */
    public static final Integer findIndex(TreeSource bvBinaryVector, NodeKey objRef, int nnd, int nodeId) {
        int[] nodes = bvBinaryVector.nodes;
        int helIndex = nnd;
        while (helIndex < nodeId) {
            // The fourth int of a record is the node's span, so adding it skips the whole subtree
            // to reach the next sibling.
            int spanEnd = helIndex + nodes[helIndex*5+3];
            // A match is a leaf of kind 206, keyed by TypeMarkers.REFERENCE, whose first value is
            // a ValueHolder wrapping RetryCallbacks owned by objRef, compared by identity.
            if (bvBinaryVector.isLeaf(helIndex) && bvBinaryVector.kindOf(helIndex) == 206 && kotlin.jvm.internal.Intrinsics.areEqual(bvBinaryVector.keyAt(nodes, helIndex), TypeMarkers.REFERENCE)) {
                Object key0 = bvBinaryVector.valueAt(helIndex, 0);
                ValueHolder sxThr = key0 instanceof ValueHolder ? (ValueHolder)key0 : null;
                Object match = sxThr != null ? sxThr.value : null;
                RetryCallbacks prRef = match instanceof RetryCallbacks ? (RetryCallbacks)match : null;
                if (prRef != null && prRef.owner == objRef) {
                    return helIndex;
                }
            }

            // The search recurses into the child range from helIndex + 1 up to spanEnd before
            // moving to the next sibling.
            if (bvBinaryVector.hasChildren(helIndex)) {
                Integer subMarker = findIndex(bvBinaryVector, objRef, helIndex + 1, spanEnd);
                if (subMarker != null) {
                    return subMarker;
                }
            }

            helIndex = spanEnd;
        }

        return null;
    }


    /**
     * Big-endian packing: b0 needs no mask because shifting by 24 drops its sign bits, while a
     * byte of -1 must be masked to 255. For example, 1, 2, 3, 4 gives 0x01020304.
     */
    public static int bytesToInt(byte b0, byte b1, byte b2, byte b3) {
        return b0 << 24 | (b1 & 255) << 16 | (b2 & 255) << 8 | b3 & 255;
    }

    /**
     * True for signed byte values from -64 to 127, and false for -128 to -65.
     */
    public static boolean isNotTrailingByte(byte b0) {
        return b0 > -65;
    }

    /**
     * Returns null for an empty string, a lone "-", any character the table does not map to 0-9, a
     * '+' sign, or a value outside the int range.
     */
    public static Integer tryParseInteger(String s0) {
        Long rl;
        parse: {
            if (!s0.isEmpty()) {
                char c = s0.charAt(0);
                int cPos = c == '-' ? 1 : 0;
                if (s0.length() != cPos) {
                    char first = s0.charAt(cPos++);
                    byte digitItem = first < 128 ? DigitTable.digits[first] : -1;
                    // Only table values from 0 to 9 count as digits; characters at or above 128
                    // count as -1 and are rejected.
                    if (digitItem >= 0 && digitItem < 10) {
                        // Digits are accumulated as a negative number, so Long.MIN_VALUE, whose
                        // magnitude has no positive long, can still be represented.
                        long val = -digitItem;
                        while (true) {
                            if (cPos >= s0.length()) {
                                if (c == '-') {
                                    rl = val;
                                    break parse;
                                }
                                if (val == Long.MIN_VALUE) {
                                    break;
                                }
                                rl = -val;
                                break parse;
                            }
                            char ch = s0.charAt(cPos++);
                            byte digitItem2 = ch < 128 ? DigitTable.digits[ch] : -1;
                            // -922337203685477580 is Long.MIN_VALUE / 10; below it, multiplying by
                            // 10 would overflow.
                            if (digitItem2 < 0 || digitItem2 >= 10 || val < -922337203685477580L) {
                                break;
                            }
                            long scaled = val * 10L;
                            // For example, "-12" gives -1, then -10 - 2 = -12, which is kept
                            // because of the sign; "12" gives the same -12, which is negated to
                            // 12.
                            if (scaled < Long.MIN_VALUE + digitItem2) {
                                break;
                            }
                            val = scaled - digitItem2;
                        }
                    }
                }
            }
            rl = null;
        }

        // The long result is returned only if narrowing it to an int leaves it unchanged, so
        // "2147483648" gives null.
        if (rl != null && rl == rl.intValue()) {
            return rl.intValue();
        }
        return null;
    }


}
