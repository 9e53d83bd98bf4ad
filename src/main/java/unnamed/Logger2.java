package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.recyclerview.widget.DiffUtil;

import com.dradabex.offlinemaps.transfer.MapTransferRepository;
import com.google.common.base.Splitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Static helpers for "Ads" logging and request classification, plus a list-diff callback whose
 * item class is chosen by type.
 */
public final class Logger2 extends DiffUtil.Callback {

    public static final Splitter splitter;
    public final ArrayList oldItems;
    public final List newItems;
    public final int type;

    static {
        // Shared by every chunked logger below to cut long messages into pieces.
        splitter = Splitter.fixedLength(4000);
    }

    /**
     * type 0 compares IncomingCandidate, 1 compares TransferSession, and any other value compares
     * InstalledRegion.
     */
    public Logger2(ArrayList arraylist, List list, int i) {
        this.type = i;
        oldItems = arraylist;
        newItems = list;
    }

    /**
     * Logs only when isAdLoggingEnabled holds. Null and messages up to 0xfa0 (4000) characters go
     * out in one call. Longer ones are split, with the first piece tagged "Ads" and the rest
     * "Ads-cont".
     */
    public static void logVerboseChunked(String s) {
        if(!isAdLoggingEnabled()) {
            return;
        }
        if(s == null || s.length() <= 0xfa0) {
            Log.v("Ads", s);
            return;
        }
        Iterator chunks = splitter.split(s).iterator();
        boolean flag = true;
        while(chunks.hasNext()) {
            String chunk = (String) chunks.next();
            if(flag) {
                Log.v("Ads", chunk);
            } else {
                Log.v("Ads-cont", chunk);
            }
            flag = false;
        }
    }

    /**
     * Returns true for the same reference, including both null, and false when only obj is null.
     * Otherwise obj.equals(obj1) decides.
     */
    public static boolean equalsNullable(Object obj, Object obj1) {
        boolean flag;
        if(obj == obj1) {
            flag = true;
        } else
        if(obj != null) {
            flag = obj.equals(obj1);
        } else
        {
            flag = false;
        }
        return flag;
    }

    /**
     * Null or empty input gives "unspecified", and "requester_type_N" for N from 0 to 8 gives "N".
     * Any other string is returned unchanged.
     */
    public static String normalizeRequesterType(String s) {
        if(TextUtils.isEmpty(s)) {
            return "unspecified";
        }
        switch(s) {
            case "requester_type_0":
                s = "0";
                break;

            case "requester_type_1":
                return "1";

            case "requester_type_2":
                return "2";

            case "requester_type_3":
                return "3";

            case "requester_type_4":
                return "4";

            case "requester_type_5":
                return "5";

            case "requester_type_6":
                return "6";

            case "requester_type_7":
                return "7";

            case "requester_type_8":
                return "8";

            default:
                break;
        }
        return s;
    }

    public static void logVerboseException(String s, Throwable throwable) {
        if(!isAdLoggingEnabled()) {
            return;
        } else {
            Log.v("Ads", s, throwable);
            return;
        }
    }

    /**
     * Requires both Android VERBOSE logging for the "Ads" tag and the verboseLogging flag.
     */
    public static boolean isAdLoggingEnabled() {
        boolean flag = false;
        if(isLevelEnabled(2) && ((Boolean) AdFlags.verboseLogging.value()).booleanValue()) {
            flag = true;
        }
        return flag;
    }

    /**
     * Reads the AdMob adapter sub-bundle when present, otherwise bundle itself, which must be
     * non-null. "requester_type_0" gives 1, and "requester_type_N" for N from 1 to 8 gives N + 2
     * (type_3 gives 5). Anything else gives 2.
     */
    public static int getRequesterType(Bundle bundle) {
        Bundle adapterBundle = bundle.getBundle("com.google.ads.mediation.admob.AdMobAdapter");
        String s = (adapterBundle != null ? adapterBundle : bundle).getString("query_info_type");
        if(!TextUtils.isEmpty(s)) {
            switch(s) {
                case "requester_type_0":
                    return 1;

                case "requester_type_1":
                    return 3;

                case "requester_type_2":
                    return 4;

                case "requester_type_3":
                    return 5;

                case "requester_type_4":
                    return 6;

                case "requester_type_5":
                    return 7;

                case "requester_type_6":
                    return 8;

                case "requester_type_7":
                    return 9;

                case "requester_type_8":
                    return 10;

                default:
                    break;
            }
        }
        return 2;
    }

    public static void logDebugChunked(String s) {
        if(!isLevelEnabled(3)) {
            return;
        }
        // s must be non-null here, because length() is called without a null check, unlike the
        // verbose, warning and error variants.
        if(s.length() <= 0xfa0) {
            Log.d("Ads", s);
            return;
        }
        Iterator chunks = splitter.split(s).iterator();
        boolean flag = true;
        while(chunks.hasNext()) {
            String chunk = (String) chunks.next();
            if(flag) {
                Log.d("Ads", chunk);
            } else {
                Log.d("Ads-cont", chunk);
            }
            flag = false;
        }
    }

    public static void logDebugException(String s, Throwable throwable) {
        if(!isLevelEnabled(3)) {
            return;
        } else {
            Log.d("Ads", s, throwable);
            return;
        }
    }

    public static void logErrorChunked(String s) {
        if(!isLevelEnabled(6)) {
            return;
        }
        if(s == null || s.length() <= 0xfa0) {
            Log.e("Ads", s);
            return;
        }
        Iterator chunks = splitter.split(s).iterator();
        boolean flag = true;
        while(chunks.hasNext()) {
            String chunk = (String) chunks.next();
            if(flag) {
                Log.e("Ads", chunk);
            } else {
                Log.e("Ads-cont", chunk);
            }
            flag = false;
        }
    }

    public static void logErrorException(String s, Throwable throwable) {
        if(!isLevelEnabled(6)) {
            return;
        } else {
            Log.e("Ads", s, throwable);
            return;
        }
    }

    public static void logInfoChunked(String s) {
        if(!isLevelEnabled(4)) {
            return;
        }
        // As in logDebugChunked, a null s throws here.
        if(s.length() <= 0xfa0) {
            Log.i("Ads", s);
            return;
        }
        Iterator chunks = splitter.split(s).iterator();
        boolean flag = true;
        while(chunks.hasNext()) {
            String chunk = (String) chunks.next();
            if(flag) {
                Log.i("Ads", chunk);
            } else {
                Log.i("Ads-cont", chunk);
            }
            flag = false;
        }
    }

    public static void logWarningChunked(String s) {
        if(!isLevelEnabled(5)) {
            return;
        }
        if(s == null || s.length() <= 0xfa0) {
            Log.w("Ads", s);
            return;
        }
        Iterator chunks = splitter.split(s).iterator();
        boolean flag = true;
        while(chunks.hasNext()) {
            String chunk = (String) chunks.next();
            if(flag) {
                Log.w("Ads", chunk);
            } else {
                Log.w("Ads-cont", chunk);
            }
            flag = false;
        }
    }

    public static void logWarningException(String s, Throwable throwable) {
        if(!isLevelEnabled(5)) {
            return;
        } else {
            Log.w("Ads", s, throwable);
            return;
        }
    }

    public static String appendCallerLine(String s) {
        StackTraceElement stackTrace[] = Thread.currentThread().getStackTrace();
        if(stackTrace.length >= 4) {
            int i = stackTrace[3].getLineNumber();
            int j = s.length();
            String s1 = String.valueOf(i);
            // The capacity is exact: the message, two characters for " @", then the digits, so 7 +
            // 2 + 2 = 11 for the example.
            StringBuilder stringbuilder = new StringBuilder(j + 2 + s1.length());
            stringbuilder.append(s);
            stringbuilder.append(" @");
            stringbuilder.append(i);
            s = stringbuilder.toString();
        }
        return s;
    }

    /**
     * isLevelEnabled(5) is always true, so the caller line is always computed.
     */
    public static void logWarningWithCaller(String s, Exception exception) {
        if(!isLevelEnabled(5)) {
            return;
        }
        if(exception != null) {
            logWarningException(appendCallerLine(s), exception);
            return;
        } else {
            logWarningChunked(appendCallerLine(s));
            return;
        }
    }

    /**
     * Levels 5 (WARN) and above always pass; lower levels depend on Log.isLoggable for the "Ads"
     * tag.
     */
    public static boolean isLevelEnabled(int i) {
        boolean flag;
        if(i >= 5 || Log.isLoggable("Ads", i)) {
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

    /**
     * i indexes oldItems and j indexes newItems, and each type compares its own fields.
     */
    public final boolean areContentsTheSame(int i, int j) {
        List newItems = this.newItems;
        ArrayList oldItems = this.oldItems;
        switch(type) {
            case 0: {
                MapTransferRepository.IncomingCandidate oldItem = (MapTransferRepository.IncomingCandidate) oldItems.get(i);
                MapTransferRepository.IncomingCandidate newItem = (MapTransferRepository.IncomingCandidate) newItems.get(j);
                return oldItem.getVersion() == newItem.getVersion() && oldItem.getSizeBytes() == newItem.getSizeBytes() && oldItem.getLastModified() == newItem.getLastModified()
                        && oldItem.getMessage().equals(newItem.getMessage()) && oldItem.getStatus() == newItem.getStatus();
            }

            case 1: {
                MapTransferRepository.TransferSession oldSession = (MapTransferRepository.TransferSession) oldItems.get(i);
                MapTransferRepository.TransferSession newSession = (MapTransferRepository.TransferSession) newItems.get(j);
                return kotlin.jvm.internal.Intrinsics.areEqual(oldSession.getRegionId(), newSession.getRegionId()) && oldSession.getVersion() == newSession.getVersion()
                        && oldSession.getSizeBytes() == newSession.getSizeBytes() && oldSession.getBytesTransferred() == newSession.getBytesTransferred()
                        && oldSession.getState() == newSession.getState() && oldSession.getProgressPercent() == newSession.getProgressPercent();
            }

            default: {
                InstalledRegion oldRegion = (InstalledRegion) oldItems.get(i);
                // For types other than 0 and 1, newItems must be an ArrayList or this cast throws.
                InstalledRegion newRegion = (InstalledRegion) ((ArrayList) newItems).get(j);
                return oldRegion.size == newRegion.size && oldRegion.version == newRegion.version
                        && oldRegion.installedAt == newRegion.installedAt && oldRegion.name.equals(newRegion.name);
            }
        }
    }

    /**
     * Identity is the id. InstalledRegion also needs an equal version, so a new version counts as
     * a different item.
     */
    public final boolean areItemsTheSame(int i, int j) {
        List list = newItems;
        ArrayList arraylist = oldItems;
        switch(type) {
            case 0:
                return kotlin.jvm.internal.Intrinsics.areEqual(((MapTransferRepository.IncomingCandidate) arraylist.get(i)).getRegionId(), ((MapTransferRepository.IncomingCandidate) list.get(j)).getRegionId());

            case 1:
                return kotlin.jvm.internal.Intrinsics.areEqual(((MapTransferRepository.TransferSession) arraylist.get(i)).getSessionId(), ((MapTransferRepository.TransferSession) list.get(j)).getSessionId());

            default: {
                InstalledRegion oldRegion = (InstalledRegion) arraylist.get(i);
                InstalledRegion newRegion = (InstalledRegion) ((ArrayList) list).get(j);
                return oldRegion.id.equals(newRegion.id) && oldRegion.version == newRegion.version;
            }
        }
    }

    public final int getOldListSize() {
        switch (type) {
            default :
                return newItems.size();

            case 0:
                return newItems.size();

            case 2:
                return ((ArrayList) (newItems)).size();

            case 1:
                return newItems.size();
        }
    }

    public final int getNewListSize() {
        switch (type) {
            default:
                return oldItems.size();

            case 0:
                return oldItems.size();

            case 2:
                return oldItems.size();

            case 1:
                return oldItems.size();
        }
    }
}
