package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Static helpers for "Ads" logging and request classification, plus a list-diff callback whose
 * item class is chosen by type.
 */
public final class Logger2 {

    public static final AlphaBinder splitter;
    public final ArrayList oldItems;
    public final List newItems;
    public final int type;

    static {
        // Shared by every chunked logger below to cut long messages into pieces.
        splitter = new AlphaBinder(new SplitRule(3), 13);
    }

    /**
     * type 0 compares OptionItem, 1 compares MapSession, and any other value compares
     * InstalledRegion.
     */
    public Logger2(ArrayList arraylist, List list, int i) {
        this.type = i;
        oldItems = arraylist;
        newItems = list;
    }

    /**
     * Resolves defaults for the optional parameters and renders AdContentLayout. It then registers
     * a restart block carrying the values actually used, so a later rerun sees the same defaults.
     */
    public static final void renderAdContent(LazyIntAnimation animation, TransformedValue transformedValue, SpacingSpec spacing, ModeConstant modeConstant, int i, ArrangementSpec arrangement, RouteResumer resumer, boolean enabled, ContentSpec contentSpec, RegionPredictionHelper predictionHelper, MotionBehavior motionBehavior, ComposableLambda composableLambda, ComposeNode composer, int changedFlags) {
        ComposeNodeImpl node = (ComposeNodeImpl) composer;
        node.beginGroup(1860873769);
        int flags = changedFlags | (node.hasChanged(animation) ? 4 : 2) | (node.hasChanged(transformedValue) ? 32 : 16) | 0xd80 | (node.hasChangedInt(i) ? 16384 : 8192) | 0x365b0000;
        RegionPredictionHelper predictionHelper1;
        MotionBehavior motionBehavior1;
        ArrangementSpec arrangement1;
        ContentSpec contentSpec1;
        ModeConstant modeConstant1;
        RouteResumer resumer1;
        SpacingSpec spacing1;
        // Skips all work when nothing relevant changed; the else branch passes the caller's
        // arguments through unchanged.
        if (node.shouldRun(flags & 1, (0x12492493 & flags) != 306783378)) {
            node.beginDefaults();
            int passedFlags;
            // When defaults were already applied and are still valid, the caller's values are
            // reused instead of being rebuilt.
            if ((changedFlags & 1) != 0 && !node.defaultsInvalid()) {
                node.skipGroup();
                passedFlags = flags & 0xfe3fffff;
                spacing1 = spacing;
                modeConstant1 = modeConstant;
                arrangement1 = arrangement;
                resumer1 = resumer;
                contentSpec1 = contentSpec;
                predictionHelper1 = predictionHelper;
                motionBehavior1 = motionBehavior;
            } else {
                FixedSpacing fixedSpacing = new FixedSpacing(0.0F, 0.0F);
                modeConstant1 = ModeConstant.defaultMode;
                arrangement1 = ArrangementDefaults.standard;
                int j1 = flags & 0xe | 0x30000;
                InteractionState interactionState = new InteractionState();
                DecaySpec decaySpec = DecaySpecs.create(node);
                Map entries = SharedMaps.entries;
                SpringSpec springspec = SpringSpecs.create(0.0F, 400.0F, 1.0F, 1);
                Density3 density3 = (Density3) node.read(LocalValues.density);
                LazyStateFactory lazystatefactory = LocalValues.direction;
                Density2 density2 = (Density2) node.read(lazystatefactory);
                // The cached RouteResumer is rebuilt when the animation, decay spec, spring spec,
                // interaction state, density or layout direction changed.
                boolean flag1 = ((j1 & 0xe ^ 6) > 4 && node.hasChanged(animation) || (j1 & 6) == 4) | node.hasChanged(decaySpec) | node.hasChanged(springspec) | node.hasChanged(interactionState) | node.hasChanged(density3) | node.hasChangedInt(density2.ordinal());
                Object obj = node.cachedValue();
                ModeConstant empty = EmptyMarker.instance;
                // An EmptyMarker slot means nothing was stored yet, so the value is built on first
                // use.
                if (flag1 || obj == empty) {
                    ComposeContentFunction contentFunction = new ComposeContentFunction(4, animation, density2);
                    TrackState2 trackState = new TrackState2(animation, contentFunction, interactionState);
                    obj = new RouteResumer(trackState, decaySpec, springspec);
                    node.storeValue(obj);
                }
                resumer1 = (RouteResumer) obj;
                passedFlags = flags & 0xfe3fffff;
                int j2 = flags & 0xe | 0x1b0;
                Density2 density2_1 = (Density2) node.read(lazystatefactory);
                boolean flag2 = ((j2 & 0xe ^ 6) > 4 && node.hasChanged(animation) || (j2 & 6) == 4) | node.hasChangedInt(density2_1.ordinal());
                Object obj1 = node.cachedValue();
                // The ValueSpec is cached separately and keyed only on the animation and layout
                // direction.
                if (flag2 || obj1 == empty) {
                    obj1 = new ValueSpec(animation, density2_1);
                    node.storeValue(obj1);
                }
                ValueSpec valueSpec = (ValueSpec) obj1;
                predictionHelper1 = RegionPredictionHelper.defaultHelper;
                motionBehavior1 = MotionBehaviors.create(node);
                contentSpec1 = valueSpec;
                spacing1 = fixedSpacing;
                // In the defaults path, enabled is forced to true whatever the caller passed.
                enabled = true;
            }
            node.endDefaults();
            AdContentLayout.render(transformedValue, animation, spacing1, resumer1, enabled, motionBehavior1, i, modeConstant1, contentSpec1, arrangement1, predictionHelper1, composableLambda, node,
                    passedFlags << 12 & 0xe000000 | (passedFlags >> 3 & 0xe | 0x6000 | passedFlags << 3 & 0x70 | 0x180d80) | 0x30000000, 1797510);
        } else {
            node.skipGroup();
            spacing1 = spacing;
            modeConstant1 = modeConstant;
            arrangement1 = arrangement;
            resumer1 = resumer;
            contentSpec1 = contentSpec;
            predictionHelper1 = predictionHelper;
            motionBehavior1 = motionBehavior;
        }
        RestartScope scope = node.endGroup();
        // endGroup may return no scope, and the restart block is attached only when one exists.
        if (scope != null) {
            scope.block = new PagedContentInvoker(animation, transformedValue, spacing1, modeConstant1, i, arrangement1, resumer1, enabled, contentSpec1, predictionHelper1, motionBehavior1, composableLambda, changedFlags);
        }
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
        AlphaBinder binder = splitter;
        ChunkIterator chunks = (ChunkIterator) ((SplitFunction) binder.strategy).split(binder, s);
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
     * Returns "unspecified" only when the request or its extras are missing; a missing key yields
     * null from getString.
     */
    public static String getQueryInfoType(AdRequestInfo requestInfo) {
        if(requestInfo != null) {
            BaseBundle extras = requestInfo.extras;
            if(extras != null) {
                return extras.getString("query_info_type");
            }
        }
        return "unspecified";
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
        AlphaBinder binder = splitter;
        ChunkIterator chunks = (ChunkIterator) ((SplitFunction) binder.strategy).split(binder, s);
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

    /**
     * Does nothing unless eventLogFlag is set. The event is then logged on
     * ExecutorFactory.executor, not on the calling thread.
     */
    public static void logEventAsync(EventSink eventSink, String s, Pair... pairs) {
        FlagKey flagKey = FlagKeys.eventLogFlag;
        if(!((Boolean) FlagsRegistry.instance.flags.read(flagKey)).booleanValue()) {
            return;
        } else {
            ExecutorFactory.executor.execute(new EventLogTask(eventSink, s, pairs, 17));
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
        AlphaBinder binder = splitter;
        ChunkIterator chunks = (ChunkIterator) ((SplitFunction) binder.strategy).split(binder, s);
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

    /**
     * A cached config gives 2 before the request is read; otherwise request must be non-null. No
     * signal gives 1, config only gives 3, string only gives 4, and both give 5.
     */
    public static int getSignalType(OverlayConfig overlayconfig) {
        if(overlayconfig.cached) {
            return 2;
        }
        AdRequestInfo request = overlayconfig.request;
        SignalConfig signalConfig = request.signalConfig;
        String signalString = request.signalString;
        if(signalConfig == null && signalString == null) {
            return 1;
        }
        if(signalConfig != null && signalString != null) {
            return 5;
        }
        return signalConfig == null ? 4 : 3;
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
        AlphaBinder binder = splitter;
        ChunkIterator chunks = (ChunkIterator) ((SplitFunction) binder.strategy).split(binder, s);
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
        AlphaBinder binder = splitter;
        ChunkIterator chunks = (ChunkIterator) ((SplitFunction) binder.strategy).split(binder, s);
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
                OptionItem oldItem = (OptionItem) oldItems.get(i);
                OptionItem newItem = (OptionItem) newItems.get(j);
                return oldItem.value == newItem.value && oldItem.state == newItem.state && oldItem.flags == newItem.flags
                        && oldItem.payload.equals(newItem.payload) && oldItem.order == newItem.order;
            }

            case 1: {
                MapSession oldSession = (MapSession) oldItems.get(i);
                MapSession newSession = (MapSession) newItems.get(j);
                return kotlin.jvm.internal.Intrinsics.areEqual(oldSession.name, newSession.name) && oldSession.mode == newSession.mode
                        && oldSession.start == newSession.start && oldSession.end == newSession.end
                        && oldSession.count == newSession.count && oldSession.active == newSession.active;
            }

            default: {
                InstalledRegion oldRegion = (InstalledRegion) oldItems.get(i);
                // For types other than 0 and 1, newItems must be an ArrayList or this cast throws.
                InstalledRegion newRegion = (InstalledRegion) ((ArrayList) newItems).get(j);
                return oldRegion.size == newRegion.size && oldRegion.version == newRegion.version
                        && oldRegion.status == newRegion.status && oldRegion.name.equals(newRegion.name);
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
                return kotlin.jvm.internal.Intrinsics.areEqual(((OptionItem) arraylist.get(i)).id, ((OptionItem) list.get(j)).id);

            case 1:
                return kotlin.jvm.internal.Intrinsics.areEqual(((MapSession) arraylist.get(i)).id, ((MapSession) list.get(j)).id);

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
