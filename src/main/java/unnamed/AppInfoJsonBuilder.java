/*
 * Reuses five public fields for three separate jobs, depending on which method is called: an
 * indexed binary min-heap of long keys with stable handles, a float-attribute reader that builds
 * up configuration-change flags, and a JSON description of an installed app. For the heap, keys
 * holds the values by heap position and indices maps each position to its handle. links maps each
 * handle back to its position and also chains the unused handles into a free list that starts at
 * freeHead. Before each call the fields must hold the types that method casts them to, or it fails
 * with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.RemoteException;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public final class AppInfoJsonBuilder {
    public Object indices;
    public Object keys;
    public Object links;
    /**
     * Element count for the heap; readFloatAttribute ORs configuration flags into it, and
     * toJsonObject reads it as the icon width in pixels.
     */
    public int size;
    /**
     * Head of the free handle list in links; toJsonObject reads it as the icon height in pixels.
     */
    public int freeHead;

    /**
     * Adds value and returns its handle, which stays tied to the value while swaps move it around
     * the heap; links[handle] always gives its current position.
     */
    public final int insert(long value) {
        int nextHeapSize = size + 1;
        long[] heap = (long[]) keys;
        int capacity = heap.length;
        // When the next element would not fit, the key and handle arrays double, e.g. capacity 16
        // holding 16 elements grows to 32.
        if (nextHeapSize > capacity) {
            int newSize = capacity * 2;
            long[] newKeys = new long[newSize];
            int[] newIndices = new int[newSize];
            ListUtils.copyLongs(heap, newKeys, 0, 0, heap.length);
            ListUtils.copyInts(0, 0, 14, (int[]) indices, newIndices);
            keys = newKeys;
            indices = newIndices;
        }
        int i = size;
        size = i + 1;
        int[] childToParentPointers = (int[]) links;
        int parent = childToParentPointers.length;
        // The free list is used up once freeHead reaches the end of links; the larger array is
        // pre-filled so each slot points to the one after it, then the existing entries are copied
        // over.
        if (freeHead >= parent) {
            int length = parent * 2;
            int[] newParentPointers = new int[length];
            // every free slot points to the next one
            for (int slot = 0; slot < length; slot++) {
                newParentPointers[slot] = slot + 1;
            }
            ListUtils.copyInts(0, 0, 14, (int[]) links, newParentPointers);
            links = newParentPointers;
        }
        // Pops the head of the free list as the new element's handle and records the link both
        // ways: position to handle in indices, handle to position in links.
        int freeIndex = freeHead;
        int[] childToParentPointers2 = (int[]) links;
        freeHead = childToParentPointers2[freeIndex];
        long[] currentHeap = (long[]) keys;
        currentHeap[i] = value;
        ((int[]) indices)[i] = freeIndex;
        childToParentPointers2[freeIndex] = i;
        // move the new key up while its parent is larger
        while (i > 0) {
            // Parent of a zero-based position: position 4 gives (5 >> 1) - 1 = 1, and position 1
            // gives 0.
            int parent3 = ((i + 1) >> 1) - 1;
            long parentKey = currentHeap[parent3];
            int comparison = ObjectsUtil.compareLongs(parentKey, value);
            // Sifting stops as soon as the parent is not larger, which keeps the smallest key at
            // position 0.
            if (comparison > 0) {
                swap(parent3, i);
                i = parent3;
            } else {
                return freeIndex;
            }
        }
        return freeIndex;
    }

    /**
     * Exchanges two heap positions and keeps links consistent: after keys and handles are swapped,
     * each moved handle is pointed at its new position.
     */
    public void swap(int keyIndex, int otherIndex) {
        long[] elementData1 = (long[]) keys;
        int[] handles = (int[]) indices;
        int[] positions = (int[]) links;
        long temp = elementData1[keyIndex];
        elementData1[keyIndex] = elementData1[otherIndex];
        elementData1[otherIndex] = temp;
        int temp2 = handles[keyIndex];
        int moved = handles[keyIndex] = handles[otherIndex];
        handles[otherIndex] = temp2;
        positions[moved] = keyIndex;
        positions[temp2] = otherIndex;
    }

    public void addFlags(int flags) {
        // ORs rather than assigns, so flags from several attribute reads add up in size.
        size = flags | size;
    }

    /**
     * The float is read from array only when the parser in keys has attributeName; otherwise
     * defaultValue is returned. The array's changing-configuration flags are merged in either way.
     */
    public float readFloatAttribute(TypedArray array, String attributeName, int resourceId, float defaultValue) {
        float value;
        if (ThemeResourceUtils.hasAttribute((XmlPullParser) keys, attributeName)) {
            value = array.getFloat(resourceId, defaultValue);
        } else {
            value = defaultValue;
        }
        addFlags(array.getChangingConfigurations());
        return value;
    }

    /**
     * Describes the ApplicationInfo held in indices, using the Context held in keys.
     */
    public JSONObject toJsonObject() throws JSONException {
        int iconH = freeHead;
        int iconW = size;
        ApplicationInfo appInfo = (ApplicationInfo) indices;
        Context context = (Context) keys;
        JSONObject json = new JSONObject();
        try {
            String packageName = appInfo.packageName;
            AdMobHandler handler = ScreenStateTracker.handler;
            Context wrapped = (Context) PackageManagerWrappers.get(context).context;
            // If the package is not found, the name key is simply left out instead of the call
            // failing.
            json.put("name", wrapped.getPackageManager().getApplicationLabel(wrapped.getPackageManager().getApplicationInfo(packageName, 0)));
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
        }
        json.put("packageName", appInfo.packageName);
        ScreenStateTracker screenStateTracker = AdsGlobals.instance.tracker;
        Drawable drawable = null;
        String string = null;
        try {
            // keeps the RemoteException handler reachable for the compiler
            if (false) {
                throw (RemoteException) null;
            }
            string = ScreenStateTracker.describe(context);
        } catch (RemoteException remoteException) {
        }
        json.put("", string);
        // An empty string in links means the icon has not been rendered yet; the result is stored
        // back in links so later calls reuse it.
        if (((String) links).isEmpty()) {
            try {
                Context wrapped = (Context) PackageManagerWrappers.get(context).context;
                String packageName = appInfo.packageName;
                ApplicationInfo applicationInfo = wrapped.getPackageManager().getApplicationInfo(packageName, 0);
                wrapped.getPackageManager().getApplicationLabel(applicationInfo);
                drawable = wrapped.getPackageManager().getApplicationIcon(applicationInfo);
            } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            }
            String icon;
            if (drawable == null) {
                icon = "";
            } else {
                // The icon is drawn at exactly iconW by iconH, compressed to PNG, then
                // Base64-encoded with flag 2, Android's NO_WRAP, so the string has no line breaks.
                drawable.setBounds(0, 0, iconW, iconH);
                Bitmap bitmap = Bitmap.createBitmap(iconW, iconH, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                drawable.draw(canvas);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                icon = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2);
            }
            links = icon;
        }
        // If no icon could be loaded, links stays empty and the icon keys are omitted; the next
        // call tries the lookup again.
        if (!((String) links).isEmpty()) {
            json.put("icon", (String) links);
            json.put("iconWidthPx", iconW);
            json.put("iconHeightPx", iconH);
        }
        return json;
    }
}
