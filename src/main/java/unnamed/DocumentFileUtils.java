/*
 * Static helpers for content-provider documents, text measurement and keyset handling. The query
 * helpers read one column from the first row, log any exception and return a default rather than
 * throwing. Each query helper closes its cursor through closeQuietly. Text bounds are measured per
 * run of metric-affecting spans and merged into one Rect. createPrimitiveSet groups enabled keyset
 * entries by output prefix into a PrimitiveSet.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.util.Log;
import android.util.Pair;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class DocumentFileUtils {
    public static final Pool DEFAULT_LIMIT = new Pool(22);

    /**
     * Ignores a null cursor and swallows checked exceptions from closing, but rethrows
     * RuntimeExceptions.
     */
    public static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            try {
                ThemeAttributes.close(cursor);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception unused2) {
            }
        }
    }

    public static boolean documentExists(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            // A null cursor makes getCount throw, and the catch below turns that into false like
            // any other failure.
            cursor = contentResolver.query(uri, new String[]{"document_id"}, null, null, null);
            if (cursor.getCount() > 0) {
                return true;
            }
            return false;
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return false;
        } finally {
            // The finally block closes the cursor on every path, including the early returns.
            closeQuietly(cursor);
        }
    }

    /**
     * Returns the bounds of the chars from i up to i2; the range is measured in a single call
     * unless metric-affecting spans change inside it.
     */
    public static final Rect measureTextBounds(TextPaint textPaint, CharSequence charSequence, int i, int i2) {
        if (charSequence instanceof Spanned) {
            Spanned spanned = (Spanned) charSequence;
            // Starting the search at i - 1 means a span boundary exactly at i also counts as a
            // change; a result equal to i2 means the range can be measured in one call.
            if (spanned.nextSpanTransition(i - 1, i2, MetricAffectingSpan.class) != i2) {
                Rect rect = new Rect();
                Rect rect2 = new Rect();
                TextPaint textPaint2 = new TextPaint();
                // Each run copies the base paint, applies every span in the run that is not empty,
                // and measures only that run. Widths are added to rect.right, and top/bottom keep
                // the extremes. For example, runs 30 and 20 wide give right = 50. Because rect
                // starts at all zeros, top never exceeds 0 and bottom is never below 0.
                while (i < i2) {
                    int nextSpanTransition = spanned.nextSpanTransition(i, i2, MetricAffectingSpan.class);
                    MetricAffectingSpan[] metricAffectingSpanArr = spanned.getSpans(i, nextSpanTransition, MetricAffectingSpan.class);
                    textPaint2.set(textPaint);
                    for (MetricAffectingSpan metricAffectingSpan : metricAffectingSpanArr) {
                        if (spanned.getSpanStart(metricAffectingSpan) != spanned.getSpanEnd(metricAffectingSpan)) {
                            metricAffectingSpan.updateMeasureState(textPaint2);
                        }
                    }
                    // On API 29 and later the bounds are taken from the CharSequence itself; older
                    // levels measure its toString form.
                    if (Build.VERSION.SDK_INT >= 29) {
                        BlendModes.getTextBounds(textPaint2, charSequence, i, nextSpanTransition, rect2);
                    } else {
                        textPaint2.getTextBounds(charSequence.toString(), i, nextSpanTransition, rect2);
                    }
                    int i3 = rect.right;
                    rect.right = rect2.width() + i3;
                    rect.top = Math.min(rect.top, rect2.top);
                    rect.bottom = Math.max(rect.bottom, rect2.bottom);
                    i = nextSpanTransition;
                }
                return rect;
            }
        }
        Rect rect3 = new Rect();
        if (Build.VERSION.SDK_INT >= 29) {
            BlendModes.getTextBounds(textPaint, charSequence, i, i2, rect3);
        } else {
            textPaint.getTextBounds(charSequence.toString(), i, i2, rect3);
        }
        return rect3;
    }

    /**
     * Returns 0 when there is no row, when the value is SQL NULL, or when the query fails, so
     * callers cannot tell these cases from a stored 0.
     */
    public static long queryLong(Context context, Uri uri, String str) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, new String[]{str}, null, null, null);
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    long j = cursor.getLong(0);
                    return j;
                }
            }
            return 0L;
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return 0L;
        } finally {
            closeQuietly(cursor);
        }
    }

    /**
     * Returns null for no row, a NULL value or any failure, mirroring queryLong.
     */
    public static String queryString(Context context, Uri uri, String str) {
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, new String[]{str}, null, null, null);
            if (cursor.moveToFirst()) {
                if (!cursor.isNull(0)) {
                    String string = cursor.getString(0);
                    return string;
                }
            }
            return null;
        } catch (Exception e) {
            Log.w("DocumentFile", "Failed query: " + e);
            return null;
        } finally {
            closeQuietly(cursor);
        }
    }

    /**
     * Builds an opaque URI with scheme "fd" from the descriptor number; for example, fd 42 gives
     * "fd:42". It is paired with a DescriptorSource that wraps the same descriptor.
     */
    public static Pair pairForDescriptor(ParcelFileDescriptor parcelFileDescriptor) {
        int fd = parcelFileDescriptor.getFd();
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("fd");
        builder.opaquePart(String.valueOf(fd));
        return Pair.create(builder.build(), new DescriptorSource(parcelFileDescriptor, 3));
    }

    /**
     * Returns null if no entry passes containsFlaggedEntry or if any enabled entry has a prefix of
     * a length other than 0 or 5. It throws GeneralSecurityException when a key's class yields no
     * output prefix.
     */
    public static PrimitiveSet createPrimitiveSet(ActionEvent actionEvent, PrimitiveFactory primitiveFactory) throws GeneralSecurityException {
        ActionEvent actionEvent2 = actionEvent;
        PrimitiveFactory primitiveFactory2 = primitiveFactory;
        if (ByteUtils.containsFlaggedEntry(actionEvent2)) {
            HashMap hashMap = new HashMap();
            for (int i = 0; i < ((List) actionEvent2.entries).size(); i++) {
                KeysetEntry entry = actionEvent2.get(i);
                // Only entries whose renderPolicy equals ENABLED_STATE are turned into primitives;
                // the others are skipped.
                if (entry.renderPolicy.equals(PrefixType.ENABLED_STATE)) {
                    ByteCipher byteCipher = (ByteCipher) primitiveFactory2.create(entry);
                    Key key = entry.getSource();
                    OutputPrefix outputPrefix;
                    if (key instanceof IntegerDelegate) {
                        outputPrefix = ((KeyFormat) ((IntegerDelegate) key).getDelegate()).getPrefix();
                    } else {
                        if (!(key instanceof KeyDataFactory)) {
                            throw new GeneralSecurityException(StringUtil.concat("Cannot get output prefix for key of class ",
                                    key.getClass().getName(), " with parameters ", String.valueOf(key.getParameters())));
                        }
                        outputPrefix = ((KeyDataFactory) key).getOutputPrefix();
                    }
                    PrimitiveEntry primitiveEntry = new PrimitiveEntry(byteCipher, entry.limit);
                    byte[] bArr = outputPrefix.prefixBytes;
                    // One bad prefix length abandons the whole set, discarding entries already
                    // grouped, and finish() is then not called.
                    if (bArr.length != 0 && bArr.length != 5) {
                        HpkeErrors.logError("PrefixMap only supports 0 and 5 byte prefixes");
                        return null;
                    }
                    // Entries that share an output prefix go into one list in keyset order, so a
                    // 5-byte prefix used by two keys maps to a list of two entries.
                    if (!hashMap.containsKey(outputPrefix)) {
                        ArrayList arrayList = new ArrayList();
                        arrayList.add(primitiveEntry);
                        hashMap.put(outputPrefix, arrayList);
                    } else {
                        ((List) hashMap.get(outputPrefix)).add(primitiveEntry);
                    }
                }
            }
            // finish() is reached only when every enabled entry was grouped without error.
            actionEvent.finish();
            return new PrimitiveSet(new PrefixMap(hashMap));
        }
        HpkeErrors.logError("keyset doesn't contain a valid primary key");
        return null;
    }
}
