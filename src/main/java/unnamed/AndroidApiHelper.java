/*
 * Static adapters over Android platform APIs: accessibility node state, predictive back events,
 * photo picker availability, media URIs and files, the OkLab color space and notification short
 * text. Each method reads or writes the object it is given and keeps no state of its own, and
 * version checks guard the calls that need newer platform releases.
 */
package unnamed;

import android.app.Notification;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.ColorSpace;
import android.net.Uri;
import android.os.Build;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.BackEvent;

import java.io.FileNotFoundException;

public abstract class AndroidApiHelper {
    public static int getCheckedState(final AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getChecked();
    }

    /**
     * Copies a BackEvent into BackEventData. The frame time is read only on SDK 36 or newer and is
     * 0 on older releases, so a 0 there also means the value was not available.
     */
    public static final BackEventData fromBackEvent(final BackEvent obj) {
        final float touchX = obj.getTouchX();
        final float touchY = obj.getTouchY();
        final float progress = obj.getProgress();
        final int swipeEdge = obj.getSwipeEdge();
        long frameTimeMillis;
        if (Build.VERSION.SDK_INT >= 36) {
            frameTimeMillis = obj.getFrameTimeMillis();
        } else {
            frameTimeMillis = 0L;
        }
        return new BackEventData(swipeEdge, progress, touchX, touchY, frameTimeMillis);
    }

    public static int getExpandedState(final AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getExpandedState();
    }

    public static CharSequence getSupplementalDescription(final AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getSupplementalDescription();
    }

    public static boolean isFieldRequired(final AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isFieldRequired();
    }

    /**
     * True only when the device runs SDK 30 or newer and the SDK 30 extension reports version 17
     * or higher. Below SDK 30 the extension query is skipped and the result stays false.
     */
    public static boolean isPhotoPickerAvailable() {
        final boolean b = false;
        boolean b2 = false;
        if (Build.VERSION.SDK_INT >= 30) {
            b2 = b;
            if (SdkExtensions.getExtensionVersion(30) >= 17) {
                b2 = true;
            }
        }
        return b2;
    }

    /**
     * A null URI gives false. Both the scheme and the authority must match exactly, and calling
     * equals on the literals keeps a null scheme or authority from throwing.
     */
    public static boolean isCloudMediaUri(final Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Returns the platform OK_LAB space only for a value equal to ColorSpaces.OkLab; every other
     * input gives null, which callers must handle.
     */
    public static final ColorSpace toOkLabColorSpace(final ColorSpace3 colorSpace3) {
        ColorSpace colorSpace;
        if (ObjectsUtil.equal(colorSpace3, ColorSpaces.OkLab)) {
            colorSpace = ColorSpace.get(ColorSpace.Named.OK_LAB);
        } else {
            colorSpace = null;
        }
        return colorSpace;
    }

    /**
     * Opens the URI read-only ("r") with no cancellation signal; a file that cannot be opened
     * surfaces as FileNotFoundException.
     */
    public static AssetFileDescriptor openMediaFile(final Uri uri, final ContentResolver contentResolver) throws FileNotFoundException {
        return MediaStore.openAssetFileDescriptor(contentResolver, uri, "r", null);
    }

    public static void clearShortCriticalText(final Notification.Builder shortCriticalText) {
        shortCriticalText.setShortCriticalText(null);
    }
}
