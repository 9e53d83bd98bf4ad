/*
 * Static helpers that wrap Android platform calls, several of which pick a code path by
 * Build.VERSION.SDK_INT. They read package version data, find this app's processes, register
 * back-navigation callbacks, set and read app locales, and gather direct audio playback
 * capabilities. They also parse a sign-in credential from a Bundle and forward text layout and
 * accessibility queries. The methods share no state; each one works only on the objects passed in.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.LocaleManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.text.LineBreakConfig;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioProfile;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.BoringLayout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public abstract class CompatUtils {

    /**
     * Returns the long version code on API 28 and up and the int versionCode below that. A package
     * that is not installed yields 0 instead of an exception.
     */
    public static long getVersionCode(PackageManager pm, String packageName) {
        try {
            PackageInfo info;
            if (Build.VERSION.SDK_INT >= 33) {
                info = pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L));
            } else {
                info = pm.getPackageInfo(packageName, 0);
            }
            return Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    public static String getVersionLabel(PackageManager pm, String packageName) {
        try {
            PackageInfo info;
            if (Build.VERSION.SDK_INT >= 33) {
                info = pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L));
            } else {
                info = pm.getPackageInfo(packageName, 0);
            }
            String name = info.versionName;
            // Example: versionName "1.2" with code 45 gives "1.2 (45)". A null versionName gives
            // "Unknown (45)", and a missing package gives plain "Unknown".
            String versionName = name == null ? "Unknown" : name;
            long version = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
            return versionName + " (" + version + ")";
        } catch (PackageManager.NameNotFoundException e) {
            return "Unknown";
        }
    }

    /**
     * Reports false both for a package that is not found and for one whose applicationInfo is
     * null.
     */
    public static boolean isDebuggable(PackageManager pm, String packageName) {
        try {
            PackageInfo info;
            if (Build.VERSION.SDK_INT >= 33) {
                info = pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L));
            } else {
                info = pm.getPackageInfo(packageName, 0);
            }
            ApplicationInfo app = info.applicationInfo;
            // flag 2 marks a debuggable application
            return app != null && (app.flags & 2) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Uses the PackageInfoFlags overload unconditionally; that overload exists only from API 33,
     * and a lookup failure is thrown to the caller.
     */
    public static PackageInfo getOwnPackageInfo(PackageManager pm, Context context) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    /**
     * First looks for this pid among the app's running processes. If it is not listed, it builds
     * an entry from the process name alone, with importance 0 and the last flag false.
     */
    public static ProcessEntry getCurrentProcess(Context context) {
        Object obj;
        context.getClass();
        int pid = android.os.Process.myPid();
        Iterable of = getAppProcesses(context);
        Iterator it = of.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Object next = it.next();
            ProcessEntry entry = (ProcessEntry) next;
            if (entry.pid == pid) {
                obj = next;
                break;
            }
        }
        ProcessEntry match = (ProcessEntry) obj;
        if (match != null) {
            return match;
        }
        String name;
        // Above API 33 the name comes from Process; on 28 to 33 from Application.getProcessName.
        // Below 28, or when that returns null, ProcessNameReader supplies it, with "" if it also
        // finds nothing.
        if (Build.VERSION.SDK_INT > 33) {
            name = android.os.Process.myProcessName();
        } else if (Build.VERSION.SDK_INT < 28 || (name = Application.getProcessName()) == null) {
            name = ProcessNameReader.currentProcessName();
            if (name == null) name = "";
        }
        return new ProcessEntry(pid, 0, name, false);
    }

    /**
     * Lists the running processes that share this app's uid. A missing ActivityManager or a null
     * process list gives an empty list.
     */
    public static ArrayList getAppProcesses(Context context) {
        context.getClass();
        int myUid = context.getApplicationInfo().uid;
        String myProcessName = context.getApplicationInfo().processName;
        Object systemService = context.getSystemService("activity");
        ActivityManager manager = systemService instanceof ActivityManager ? (ActivityManager)systemService : null;
        List runningAppProcesses = manager != null ? manager.getRunningAppProcesses() : null;
        if (runningAppProcesses == null) {
            runningAppProcesses = EmptyListHolder.INSTANCE;
        }
        Iterable of = CollectionUtils.filterNotNull(runningAppProcesses);
        ArrayList collection = new ArrayList();
        for (Object element : of) {
            Object it = element;
            if (((ActivityManager.RunningAppProcessInfo)it).uid == myUid) {
                collection.add(it);
            }
        }

        ArrayList list = new ArrayList(ListFactory.collectionSizeOrDefault(collection, 10));

        for (Object item : collection) {
            ActivityManager.RunningAppProcessInfo it = (ActivityManager.RunningAppProcessInfo) item;
            String processName = it.processName;
            // The last flag is true only for the process whose name equals the application's
            // default process name.
            list.add(new ProcessEntry(it.pid, it.importance, processName, Equality.areEqual(it.processName, myProcessName)));
        }

        return list;
    }

    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedDispatcher findBackDispatcher(Toolbar toolbar) {
        return toolbar.findOnBackInvokedDispatcher();
    }

    /**
     * Wraps the callback, registers it at the priority below and returns the wrapper, which the
     * caller keeps so it can unregister it later.
     */
    public static BackCallbackWrapper createBackCallback(Object dispatcher, BackCallback callback) {
        BackCallbackWrapper wrapper = new BackCallbackWrapper(callback, 0);
        // 1000000 is the overlay priority
        ((OnBackInvokedDispatcher)dispatcher).registerOnBackInvokedCallback(1000000, wrapper);
        return wrapper;
    }

    /**
     * Registers an existing wrapper at the same overlay priority that createBackCallback uses.
     */
    public static void addBackCallback(Object dispatcher, BackCallbackWrapper callback) {
        ((OnBackInvokedDispatcher)dispatcher).registerOnBackInvokedCallback(1000000, callback);
    }

    /**
     * This method and unregisterBackCallback make the same platform call.
     */
    public static void removeBackCallback(Object dispatcher, BackCallbackWrapper callback) {
        ((OnBackInvokedDispatcher)dispatcher).unregisterOnBackInvokedCallback(callback);
    }

    public static void unregisterBackCallback(Object dispatcher, BackCallbackWrapper callback) {
        ((OnBackInvokedDispatcher)dispatcher).unregisterOnBackInvokedCallback(callback);
    }

    public static void setApplicationLocales2(Object localeManager, LocaleList localeList) {
        ((LocaleManager)localeManager).setApplicationLocales(localeList);
    }

    public static LocaleList getApplicationLocales2(Object localeManager) {
        return ((LocaleManager)localeManager).getApplicationLocales();
    }

    /**
     * Builds the device's direct playback capabilities from the audio profiles the platform
     * reports for the request's attributes. Channel masks are merged per encoding format.
     */
    public static DirectAudioCapabilities buildAudioCapabilities(AudioManager manager, AudioRequest request, AudioCapsFactory capsParser, List codecClasses) {
        List<AudioProfile> profiles = manager.getDirectProfilesForAttributes(request.toPlatformAttributes());
        Object defaultCapabilities = DirectAudioCapabilities.DEFAULT_CAPABILITIES;
        HashMap all = new HashMap();
        // Format 2 starts out mapped to channel mask 12, so that entry is always present even when
        // no profile reports it.
        all.put(2, new HashSet(CollectionUtils2.asList(12)));

        for (AudioProfile profile : profiles) {
            // Profiles with encapsulation type 1 are skipped.
            if (profile.getEncapsulationType() == 1) {
                continue;
            }
            int format = profile.getFormat();
            // Only linear PCM formats and formats listed in SURROUND_ENCODINGS are kept. A format
            // seen twice gets the union of its channel masks.
            if (AudioUtil.isLinearPcm(format) || DirectAudioCapabilities.SURROUND_ENCODINGS.containsKey(format)) {
                if (all.containsKey(format)) {
                    Set channels = (Set)all.get(format);
                    ((Set)channels).addAll(CollectionUtils2.asList(profile.getChannelMasks()));
                } else {
                    all.put(format, new HashSet(CollectionUtils2.asList(profile.getChannelMasks())));
                }
            }
        }

        AudioCapsBuilder builder = AudioCapsFactory.builder();

        // Each format becomes one AudioFormatCapability holding its full set of channel masks.
        for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
            Object defaultFormat = AudioFormatCapability.DEFAULT_FORMAT;
            AudioFormatCapability audioFormatCapabilityBuild = new AudioFormatCapability((Integer)entry.getKey(), (Set)entry.getValue());
            builder.add(audioFormatCapabilityBuild);
        }

        CapabilityList build = builder.build();
        return new DirectAudioCapabilities(build, capsParser, codecClasses);
    }

    /**
     * Returns the first device the platform lists for the request's attributes, or null when it
     * lists none.
     */
    public static AudioDeviceInfo findAudioDevice(AudioManager manager, AudioRequest request) {
        manager.getClass();
        List<AudioDeviceInfo> devices = manager.getAudioDevicesForAttributes(request.toPlatformAttributes());
        return devices.isEmpty() ? null : devices.get(0);
    }

    /**
     * Reads the credential fields from fixed bundle keys. The profile picture is read with the
     * typed getParcelable on API 33 and up and with a cast below that.
     */
    public static GoogleIdCredential fromBundle(Bundle bundle) {
        try {
            Object profilePictureUri;
            bundle.getClass();
            try {
                String id = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID");
                String idToken = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN");
                String displayName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME");
                String familyName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME");
                String givenName = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME");
                if (Build.VERSION.SDK_INT >= 33) {
                    profilePictureUri = bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
                } else {
                    profilePictureUri = (Uri)bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI");
                }
                String phoneNumber = bundle.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER");
                // id and idToken are required: if either is missing, requireNonNull throws, and
                // that becomes a GoogleIdParseException. The other fields may be null.
                return new GoogleIdCredential(Objects.requireNonNull(id), Objects.requireNonNull(idToken), displayName, familyName, givenName, (Uri) profilePictureUri, phoneNumber);
            } catch (Exception exception) {
                // Any exception while reading the bundle is wrapped in this exception, which holds
                // the original as its cause.
                throw new GoogleIdParseException(exception);
            }
        } catch (Throwable thrown) {
            // Rethrows the wrapped exception or any Error unchanged, without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    public static final void setLineBreakConfig(StaticLayout.Builder builder, int lineBreakStyle, int lineBreakWordStyle) {
        // Both styles go into one LineBreakConfig, so they are applied together.
        LineBreakConfig config = new LineBreakConfig.Builder().setLineBreakStyle(lineBreakStyle).setLineBreakWordStyle(lineBreakWordStyle).build();
        builder.setLineBreakConfig(config);
    }

    public static boolean isSelectedChildViewEnabled(ChildSelectionHost host) {
        return host.isSelectedChildViewEnabled();
    }

    public static void setSelectedChildViewEnabled(ChildSelectionHost host, boolean enabled) {
        host.setSelectedChildViewEnabled(enabled);
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo nodeInfo) {
        return nodeInfo.isTextSelectable();
    }

    public static final BoringLayout.Metrics createBoringMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic textDir) {
        // Passing null for the metrics lets BoringLayout allocate new ones. The result is null
        // when the text cannot be laid out as boring; the true argument turns on fallback line
        // spacing.
        return BoringLayout.isBoring(text, paint, textDir, true, null);
    }

    public static final boolean isBoringFallbackLineSpacing(BoringLayout layout) {
        return layout.isFallbackLineSpacingEnabled();
    }

    public static final boolean isStaticFallbackLineSpacing(StaticLayout layout) {
        return layout.isFallbackLineSpacingEnabled();
    }

    public static String getUniqueId(AccessibilityNodeInfo stringId) {
        return stringId.getUniqueId();
    }

    /**
     * Uses the typed getParcelable overload, which needs API 33 or later.
     */
    public static Object getParcelableCompat(Bundle bundle, String stringId, Class objectDisplay) {
        return bundle.getParcelable(stringId, objectDisplay);
    }

    public static ArrayList getParcelableList(Bundle bundle, String arg) {
        // Elements are read with Bundle as their class.
        return bundle.getParcelableArrayList(arg, Bundle.class);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
