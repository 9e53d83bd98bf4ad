package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * One column of a document of a storage-access tree (DocumentsContract.Document columns such as
 * mime_type, _display_name, _size), read straight from its provider.
 */
public final class DocumentHelper {

    private DocumentHelper() {
    }

    /** The column's text, or null when the document or the column is missing. */
    public static String queryString(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            // a revoked grant or a missing provider reads as no value
        }
        return null;
    }

    /** The column's number, or 0 when the document or the column is missing. */
    public static long queryLong(Context context, Uri uri, String column) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            // a revoked grant or a missing provider reads as no value
        }
        return 0L;
    }

    /** True when the provider still knows the document. */
    public static boolean exists(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"document_id"}, null, null, null)) {
            return cursor != null && cursor.getCount() > 0;
        } catch (Exception e) {
            return false;
        }
    }
}
