/*
 * Keeps a per-user history of app actions, stored as dated JSON files under the app's files
 * directory plus a few preference entries, and turns it into lists and adapters for the UI.
 * loadHistoryEntries scans the history folder and refills the shared historyEntries list, which
 * getEntriesForDate, getEntriesByDayPrefix and getWeekdaySchedule then filter, so it must run
 * before them. readAllActions parses every action file for the current user and feeds getInsight
 * and getRecentActions. recordAction stores the newest action in preferences, skips repeated
 * playback, and updates the recent-calls or latest-apps lists. performTopicAction turns a chosen
 * topic into navigation, a call, an app launch or playback.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import com.dradabex.R;
import com.dradabex.application.LatestEntity;
import com.dradabex.contact.RecentEntity;
import com.dradabex.contact.RecentType;
import com.dradabex.service.insight.InsightService;
import com.dradabex.service.insight.history.ActionEntity;
import com.dradabex.service.location.LocationService;
import com.dradabex.service.location.navigation.DestinationEntity;
import com.dradabex.service.location.navigation.PoiType;
import com.dradabex.service.player.MediaPlayerService;
import com.dradabex.service.radio.RadioStationEntity;
import com.dradabex.ui.activity.MainActivity;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Static-only helper; all state lives in the static fields below and is shared by every caller.
 */
public final class InsightHelper {
    public static InsightService insightService;
    public static boolean ready;
    /**
     * Set by getHistory and later sorted in place by getHistoryView. When loadHistoryEntries
     * returned its shared list (one entry or none), this is the same object as historyEntries, so
     * each reload also changes it.
     */
    public static ArrayList historyCache;
    /**
     * Last weekday list built by getWeekdaySchedule, also handed to the adapter it returns.
     */
    public static ArrayList weekdayCache;
    /**
     * Cleared and refilled by each loadHistoryEntries call; every reader sees whatever the most
     * recent load produced.
     */
    public static final ArrayList historyEntries = new ArrayList();
    public static final ServiceConnectionHolder lock = new ServiceConnectionHolder(2);

    /**
     * Returns the loaded history entries whose timestamp falls on the same calendar day as cal,
     * sorted and de-duplicated when there is more than one match.
     */
    public static ArrayList getEntriesForDate(Calendar cal) {
        ArrayList results = new ArrayList();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based) and DAY_OF_MONTH. Both sides add
        // 1 to the month, so the comparison is unaffected.
        int targetYear = cal.get(1);
        int targetMonth = cal.get(2) + 1;
        int targetDay = cal.get(5);
        // One Calendar in the default time zone is reused for every entry. An entry at 23:59 on
        // the target day matches; one at 00:00 the next day does not.
        Calendar entryCal = Calendar.getInstance();
        Iterator it = historyEntries.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            entryCal.setTimeInMillis(((HistoryEntry) next).timestamp);
            int y2 = entryCal.get(1);
            int m2 = entryCal.get(2) + 1;
            int d2 = entryCal.get(5);
            if (targetYear == y2 && targetMonth == m2 && targetDay == d2) {
                results.add(next);
            }
        }
        // A single match or an empty result is returned as built. Only lists of two or more go
        // through SortComparator(10) and then distinct.
        return results.size() > 1 ? (ArrayList) CollectionUtils.distinct(new ArrayList(CollectionUtils.sorted(results, new SortComparator(10)))) : results;
    }

    /**
     * Selects entries by the first three characters of their dayName. Each non-null entry needs a
     * dayName of at least three characters, since substring(0, 3) throws on anything shorter and
     * nothing here catches it.
     */
    public static ArrayList getEntriesByDayPrefix(String prefix) {
        ArrayList results = new ArrayList();
        Iterator it = historyEntries.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            HistoryEntry e = (HistoryEntry) next;
            String d = e != null ? e.dayName : null;
            // A null entry or null dayName passes null as the first argument, so the outcome for
            // those depends on StringUtils.startsWith.
            if (StringUtils.startsWith(d != null ? d.substring(0, 3) : null, prefix, true)) {
                results.add(next);
            }
        }
        // Same post-processing as getEntriesForDate, but ordered by SortComparator(11).
        return results.size() > 1 ? (ArrayList) CollectionUtils.distinct(new ArrayList(CollectionUtils.sorted(results, new SortComparator(11)))) : results;
    }

    /**
     * Turns an ActionType into the integer stored in ActionEntity: ordinal n becomes n + 1, so
     * ordinal 0 gives 1 and ordinal 14 gives 15. The code depends on declaration order, so
     * reordering ActionType changes the code each constant is saved under.
     */
    public static int toActionCode(ActionType action) {
        switch (action.ordinal()) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            case 14:
                return 15;
            // Any ordinal past 14 reaches Assertions2.fail; if that returns normally, 0 is
            // produced, which fromActionCode reads back as LOG_IN.
            default:
                Assertions2.fail();
                return 0;
        }
    }

    /**
     * Reverse of toActionCode for codes 1 to 15. The pair round-trips only while ActionType
     * declares its constants in the order listed here.
     */
    public static ActionType fromActionCode(int code) {
        switch (code) {
            case 1:
                return ActionType.LOG_IN;
            case 2:
                return ActionType.NAVIGATE_SEARCH;
            case 3:
                return ActionType.NAVIGATE_POI;
            case 4:
                return ActionType.NAVIGATE_TO;
            case 5:
                return ActionType.NAVIGATE_ARRIVED;
            case 6:
                return ActionType.PLAY_SPOTIFY;
            case 7:
                return ActionType.PLAY_AUDIO;
            case 8:
                return ActionType.PLAY_VIDEO;
            case 9:
                return ActionType.PLAY_RECORD;
            case 10:
                return ActionType.CALL_CONTACT;
            case 11:
                return ActionType.CALL_DIAL;
            case 12:
                return ActionType.OPEN_APP;
            case 13:
                return ActionType.MEDIA_RECORD;
            case 14:
                return ActionType.PLAY_NEWS;
            case 15:
                return ActionType.PLAY_RADIO;
            // Unknown codes, 0 included, fall back to LOG_IN. getRecentActions filters out LOG_IN,
            // so such records never appear there.
            default:
                return ActionType.LOG_IN;
        }
    }

    /**
     * Reads one user's history file and returns its entries as a fresh list. A missing file gives
     * an empty list; read or parse errors are not caught here and reach the caller.
     */
    public static ArrayList loadHistoryFile(int userId, Context context, String fileName) {
        File dir = null;
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            dir = applicationContext.getFilesDir();
        }
        // When getApplicationContext returns null, dir stays null and the File resolves against
        // the process working directory instead of the files directory.
        File file = new File(dir, LogHelper.buildPath("/", "/", userId, fileName));
        ArrayList result = new ArrayList();
        // The same path is built again for the read, so both calls must stay in step with
        // LogHelper.buildPath.
        if (file.exists()) {
            String f2 = FileUtil.readText(new File(dir, LogHelper.buildPath("/", "/", userId, fileName)));
            // The generic list type is passed explicitly so the JSON parser knows the element
            // type, which a plain List class would not carry.
            java.lang.reflect.Type type = new HistoryEntryListType().getType();
            java.util.List parsed = (java.util.List) JsonHelper.fromJson(f2, type);
            result.addAll(JsonHelper.copyList(parsed));
        }
        return result;
    }

    /**
     * Reloads history from disk, caches the first load in historyCache and returns an adapter over
     * a second, sorted load.
     */
    public static NavLogAdapter getHistory(MainActivity mainActivity) {
        // This load and the one two lines down each clear and refill historyEntries. With one file
        // or none, both return that same list object, so historyCache and entries are then one
        // list.
        historyCache = loadHistoryEntries(mainActivity);
        SharedPreferences prefs;
        try {
            prefs = PreferencesProvider.getPreferences(mainActivity);
        } catch (Exception unused) {
            prefs = DefaultPreferences.INSTANCE;
        }
        boolean sortDesc = prefs.getBoolean("pref_user_car_history_desc", false);
        // Collections.sort reorders this list in place, which also reorders historyCache whenever
        // the two are the same object.
        ArrayList entries = loadHistoryEntries(mainActivity);
        Collections.sort(entries, new MultiComparator(19));
        // The descending pref (default false) adds a second sort with SortComparator(13) on top of
        // the MultiComparator(19) order, and only for two or more entries.
        if (sortDesc && entries.size() > 1) {
            ListSorter.sort(new SortComparator(13), entries);
        }
        return new NavLogAdapter(mainActivity, entries, 0);
    }

    /**
     * Scans the selected history user's folder and builds one HistoryEntry per file whose name
     * parses as a date.
     */
    public static ArrayList loadHistoryEntries(MainActivity mainActivity) {
        ArrayList loaded = historyEntries;
        // Clearing first makes each call a full reload rather than an append.
        if (!loaded.isEmpty()) {
            loaded.clear();
        }
        Context applicationContext = mainActivity.getApplicationContext();
        File dir = null;
        if (applicationContext != null) {
            dir = applicationContext.getFilesDir();
        }
        SharedPreferences prefs;
        try {
            prefs = PreferencesProvider.getPreferences(mainActivity);
        } catch (Exception unused) {
            prefs = DefaultPreferences.INSTANCE;
        }
        // The folder comes from pref_user_account_history_user (default 1). readAllActions uses
        // pref_user_account_current_user instead, so the two can point at different users.
        String userPath = Hashing.formatPath(prefs.getInt("pref_user_account_history_user", 1), "/");
        FileWalk walk = FileUtil.iterateFiles(new File(dir, userPath));
        // Only files accepted by FileNameComparator(12) are visited, in the order the walk yields
        // them.
        TransformingIterator it = new TransformingIterator(new FileFilter(walk, true, new FileNameComparator(12)));
        while (it.hasNext()) {
            File file = (File) it.next();
            try {
                String f2 = file.getName();
                // The ".json.txt" suffix is removed and the rest must match yyyy-MM-dd. Files that
                // fail to parse throw and are skipped silently by the catch below.
                String name = StringUtils.replace(f2, ".json.txt", "");
                Locale ENGLISH = Locale.ENGLISH;
                // Locale.ENGLISH keeps parsing independent of the device locale.
                Date date = new SimpleDateFormat("yyyy-MM-dd", ENGLISH).parse(name);
                Calendar aCal = Calendar.getInstance();
                if (date != null) {
                    aCal.setTime(date);
                    // The timestamp is local midnight of the parsed date, because the file name
                    // carries no time of day.
                    long ts = aCal.getTimeInMillis();
                    String f1 = file.getName();
                    String dateStr = DateTimeFormatter.formatDate(mainActivity, ts, false);
                    String timeStr = DateTimeFormatter.formatTime(ts, mainActivity);
                    LocationService locationService = LocationUtils.locationService;
                    String dowStr = LocationUtils.getDayName(mainActivity, DateTimeFormatter.formatDayKey(ts));
                    String sizeStr = LocationUtils.formatFileSize(file.length());
                    String key = DateTimeFormatter.formatDayKey(ts);
                    int dowIdx = LocationUtils.dayOfWeekIndex(key);
                    // Display strings such as date, day name and size are computed once here, so
                    // later filters compare these stored texts rather than re-deriving them.
                    HistoryEntry entry = new HistoryEntry();
                    entry.fileName = f1;
                    entry.timestamp = ts;
                    entry.dateText = dateStr;
                    entry.dayName = dowStr;
                    entry.sizeText = sizeStr;
                    entry.dayIndex = dowIdx;
                    loaded.add(entry);
                }
            } catch (Exception unused2) {
            }
        }
        // With two or more files the method returns a new sorted, de-duplicated list, not
        // historyEntries. With one file or none it returns historyEntries itself.
        return loaded.size() > 1 ? (ArrayList) CollectionUtils.distinct(new ArrayList(CollectionUtils.sorted(loaded, new SortComparator(12)))) : loaded;
    }

    /**
     * Concatenates the action records from every matching file in the current user's folder, with
     * no sorting. A file that fails to read or parse adds nothing, and the rest still load.
     */
    public static ArrayList readAllActions(Context context) {
        ArrayList all = new ArrayList();
        Context app = context.getApplicationContext();
        File dir = null;
        if (app != null) {
            dir = app.getFilesDir();
        }
        SharedPreferences prefs;
        try {
            prefs = PreferencesProvider.getPreferences(context);
        } catch (Exception unused) {
            prefs = DefaultPreferences.INSTANCE;
        }
        // Default user 1 when the pref is absent.
        int userId = prefs.getInt("pref_user_account_current_user", 1);
        String userPath = Hashing.formatPath(userId, "/");
        FileWalk walk = FileUtil.iterateFiles(new File(dir, userPath));
        TransformingIterator it = new TransformingIterator(new FileFilter(walk, true, new FileNameComparator(13)));
        while (it.hasNext()) {
            File file = (File) it.next();
            try {
                // The file is re-opened by name directly under "/<userId>/", not through the
                // walked File's own path.
                String f2 = FileUtil.readText(new File(dir, "/" + userId + "/" + file.getName()));
                java.lang.reflect.Type type = new ActionEntityListType().getType();
                java.util.List list = (java.util.List) JsonHelper.fromJson(f2, type);
                all.addAll(JsonHelper.copyList(list));
            } catch (Exception unused) {
            }
        }
        return all;
    }

    /**
     * Builds the list of distinct weekdays present in the loaded history, ordered through a
     * numeric day code, and wraps it in a ContactIndex adapter.
     */
    public static ContactIndex getWeekdaySchedule(MainActivity mainActivity) {
        ArrayList result = new ArrayList();
        HashSet dayKeys = new HashSet();
        Iterator it = historyEntries.iterator();
        while (it.hasNext()) {
            HistoryEntry e = (HistoryEntry) it.next();
            String str = e != null ? e.dayName : null;
            // requireNonNull throws NullPointerException for a null dayName, and a null entry
            // throws before that. Nothing here catches either. The HashSet keeps one copy of each
            // day name, so many Monday files give one Monday row.
            dayKeys.add(Objects.requireNonNull(str));
        }
        Iterator it2 = dayKeys.iterator();
        while (it2.hasNext()) {
            String str2 = (String) it2.next();
            String lower = str2.toLowerCase(Locale.ROOT);
            // Day codes run Sunday = 1 to Saturday = 7 from the lowercase two-letter prefix:
            // "Wednesday" becomes "wednesday", matches "we" and gets 4. Names matching none of the
            // prefixes get 0.
            int code = LogHelper.startsWith(lower, "su", false) ? 1 : LogHelper.startsWith(lower, "mo", false) ? 2 : LogHelper.startsWith(lower, "tu", false) ? 3 : LogHelper.startsWith(lower, "we", false) ? 4 : LogHelper.startsWith(lower, "th", false) ? 5 : LogHelper.startsWith(lower, "fr", false) ? 6 : LogHelper.startsWith(lower, "sa", false) ? 7 : 0;
            WeekdayEntry entry = new WeekdayEntry();
            entry.dayName = str2;
            entry.dayOrder = code;
            result.add(entry);
        }
        // HashSet iteration order is unspecified, so this sort with SortComparator(16) gives the
        // list its order.
        List sorted = CollectionUtils.sorted(result, new SortComparator(16));
        weekdayCache = new ArrayList(sorted);
        ArrayList arrayList = weekdayCache;
        ContactIndex adapter = new ContactIndex(1);
        adapter.owner = mainActivity;
        adapter.entries = arrayList;
        return adapter;
    }

    /**
     * Reads all recorded actions once and runs four SubjectSearch passes over them, modes 2, 1, 3
     * and 0, tagging results NAV, MEDIA, PHONE and APP. Each pass has its own try, so one failing
     * pass is logged and the others still contribute.
     */
    public static ArrayList getInsight(Context context) {
        try {
            ArrayList subjects = readAllActions(context);
            ArrayList results = new ArrayList();
            try {
                // search() is called once for the emptiness check and again for iteration; the
                // items tagged come from the second call.
                SubjectSearch navSearch = new SubjectSearch(2);
                navSearch.context = context;
                navSearch.history = subjects;
                // Only subjects with a non-null, non-empty matches collection are kept.
                if (!navSearch.search().isEmpty()) {
                    Iterator it = navSearch.search().iterator();
                    while (it.hasNext()) {
                        InsightSubject item = (InsightSubject) it.next();
                        Collection collection = item.matches;
                        if (collection != null && !collection.isEmpty()) {
                            item.type = InsightSubjectType.NAV;
                            results.add(item);
                        }
                    }
                }
            } catch (Exception e) {
                Log.w("InsightProvider", "Failed to process navigation search", e);
            }
            try {
                SubjectSearch mediaSearch = new SubjectSearch(1);
                mediaSearch.context = context;
                mediaSearch.history = subjects;
                if (!mediaSearch.search().isEmpty()) {
                    Iterator it = mediaSearch.search().iterator();
                    while (it.hasNext()) {
                        InsightSubject item = (InsightSubject) it.next();
                        Collection collection = item.matches;
                        if (collection != null && !collection.isEmpty()) {
                            item.type = InsightSubjectType.MEDIA;
                            results.add(item);
                        }
                    }
                }
            } catch (Exception e) {
                Log.w("InsightProvider", "Failed to process media search", e);
            }
            try {
                SubjectSearch phoneSearch = new SubjectSearch(3);
                phoneSearch.context = context;
                phoneSearch.history = subjects;
                if (!phoneSearch.search().isEmpty()) {
                    Iterator it = phoneSearch.search().iterator();
                    while (it.hasNext()) {
                        InsightSubject item = (InsightSubject) it.next();
                        Collection collection = item.matches;
                        if (collection != null && !collection.isEmpty()) {
                            item.type = InsightSubjectType.PHONE;
                            results.add(item);
                        }
                    }
                }
            } catch (Exception e) {
                Log.w("InsightProvider", "Failed to process phone search", e);
            }
            try {
                SubjectSearch appSearch = new SubjectSearch(0);
                appSearch.context = context;
                appSearch.history = subjects;
                if (!appSearch.search().isEmpty()) {
                    Iterator it = appSearch.search().iterator();
                    while (it.hasNext()) {
                        InsightSubject item = (InsightSubject) it.next();
                        Collection collection = item.matches;
                        if (collection != null && !collection.isEmpty()) {
                            item.type = InsightSubjectType.APP;
                            results.add(item);
                        }
                    }
                }
            } catch (Exception e) {
                Log.w("InsightProvider", "Failed to process app search", e);
            }
            try {
                // Two or more subjects are sorted by SortComparator(14) into a new list. If
                // sorting throws, the unsorted results are returned after the warning.
                if (results.size() > 1) {
                    java.util.List sorted = CollectionUtils.sorted(results, new SortComparator(14));
                    return new ArrayList(sorted);
                }
            } catch (Exception e) {
                Log.w("InsightProvider", "Failed to sort subjects", e);
            }
            return results;
        } catch (Exception e) {
            // Any failure outside the per-category blocks, such as a thrown readAllActions, gives
            // an empty list instead of an exception.
            Log.e("InsightProvider", "Critical failure in getInsight", e);
            return new ArrayList();
        }
    }

    /**
     * Returns how many recap items to show, based on pref_user_fewer_recap_recommendations, which
     * defaults to true.
     */
    public static int getRecapLimit(Context context) {
        SharedPreferences prefs;
        try {
            prefs = PreferencesProvider.getPreferences(context);
        } catch (Exception unused) {
            prefs = DefaultPreferences.INSTANCE;
        }
        // When preferences cannot be obtained, DefaultPreferences.INSTANCE supplies the value.
        boolean mode = prefs.getBoolean("pref_user_fewer_recap_recommendations", true);
        if (mode) {
            NumberRange range = new NumberRange(2, 4, 1);
            RandomSource random = RandomSources.DEFAULT;
            try {
                // In the fewer-recommendations mode the count is drawn at random from
                // NumberRange(2, 4, 1), so it can differ between calls. An
                // IllegalArgumentException from the draw is logged and gives 0.
                return FontResultBuilder.pickRandom(range);
            } catch (IllegalArgumentException e) {
                Checks.log(e.getMessage());
                return 0;
            }
        }
        if (!mode) {
            // Without the fewer-recommendations mode the limit is a fixed 15.
            return 15;
        }
        Assertions2.fail();
        return 0;
    }

    /**
     * Returns up to limit recorded actions, excluding LOG_IN, after sorting with
     * SortComparator(15).
     */
    public static List getRecentActions(Context context, int limit) {
        try {
            ArrayList all = readAllActions(context);
            ArrayList filtered = new ArrayList();
            Iterator it = all.iterator();
            while (it.hasNext()) {
                Object rec = it.next();
                // Records with unknown codes also map to LOG_IN through fromActionCode and are
                // dropped here.
                if (fromActionCode(((ActionEntity) rec).getActionType()) != ActionType.LOG_IN) {
                    filtered.add(rec);
                }
            }
            // A negative limit is clamped to 0, giving an empty result; for example, limit -3
            // becomes 0.
            List recent = CollectionUtils.takeFirst(CollectionUtils.sorted(filtered, new SortComparator(15)), limit >= 0 ? limit : 0);
            return recent;
        } catch (Exception e) {
            Log.w("InsightProvider", "Failed to read recent actions", e);
            // Any read or sort failure is logged and gives the shared empty list.
            return EmptyLists.INSTANCE;
        }
    }

    /**
     * Resolves the display title for a subject type from string resources.
     */
    public static String getSubjectTitle(Context context, InsightSubjectType type) {
        int resId = R.string.insight_tag_all;
        // Ordinals 1 to 6 each pick their own string. Ordinal 0 and any ordinal above 6 keep the
        // insight_tag_all default.
        switch (type.ordinal()) {
            case 1:
                resId = R.string.insight_tag_nav;
                break;
            case 2:
                resId = R.string.insight_tag_media;
                break;
            case 3:
                resId = R.string.insight_tag_phone;
                break;
            case 4:
                resId = R.string.insight_tag_app;
                break;
            case 5:
                resId = R.string.home_bar_for_you;
                break;
            case 6:
                resId = R.string.home_bar_recap;
                break;
        }
        String string = context.getResources().getString(resId);
        return string;
    }

    /**
     * Carries out a topic and returns UnitValue.INSTANCE on success or an ErrorWrapper describing
     * the failure. Nothing is thrown to the caller: NullPointerException from requireNonNull,
     * NumberFormatException from parseInt and ClassCastException when context is not a
     * MainActivity all end in the outer catch.
     */
    public static Object performTopicAction(Context context, TopicAction topicAction) {
        try {
            ActionType actionType = topicAction.type;
            // InsightSwitchMaps.TOPIC_TYPE translates the ActionType ordinal into the case number
            // used below. A null type gives -1 and lands in the default error branch.
            int topicCase = actionType == null ? -1 : InsightSwitchMaps.TOPIC_TYPE[actionType.ordinal()];
            SharedPreferences prefs = DefaultPreferences.INSTANCE;
            // prefs starts as DefaultPreferences.INSTANCE and is replaced only in cases 6 and 7,
            // so a failed lookup there silently keeps the default.
            switch (topicCase) {
                case 1: {
                    // Both param1 and param2 must be non-null to build the destination.
                    DestinationEntity destination = new DestinationEntity(Objects.requireNonNull(topicAction.param1),
                            Objects.requireNonNull(topicAction.param2));
                    LocationService locationService = LocationUtils.locationService;
                    LocationUtils.stopNavigation(context, destination);
                    break;
                }
                case 2: {
                    String str3 = Objects.requireNonNull(topicAction.param1);
                    PoiType poiType;
                    // param1 must be a decimal integer. "3" selects RESTAURANTS, values outside 0
                    // to 15 fall back to NONE, and non-numeric text throws NumberFormatException
                    // into the outer catch.
                    switch (Integer.parseInt(str3)) {
                        case 0:
                            poiType = PoiType.NONE;
                            break;
                        case 1:
                            poiType = PoiType.PARKING;
                            break;
                        case 2:
                            poiType = PoiType.GAS;
                            break;
                        case 3:
                            poiType = PoiType.RESTAURANTS;
                            break;
                        case 4:
                            poiType = PoiType.COFFEE;
                            break;
                        case 5:
                            poiType = PoiType.HOTELS;
                            break;
                        case 6:
                            poiType = PoiType.GROCERIES;
                            break;
                        case 7:
                            poiType = PoiType.CAR_WASH;
                            break;
                        case 8:
                            poiType = PoiType.ATM;
                            break;
                        case 9:
                            poiType = PoiType.MALLS;
                            break;
                        case 10:
                            poiType = PoiType.AIRPORTS;
                            break;
                        case 11:
                            poiType = PoiType.HOSPITALS;
                            break;
                        case 12:
                            poiType = PoiType.PHARMACIES;
                            break;
                        case 13:
                            poiType = PoiType.LIBRARIES;
                            break;
                        case 14:
                            poiType = PoiType.MOVIES;
                            break;
                        case 15:
                            poiType = PoiType.MUSEUMS;
                            break;
                        default:
                            poiType = PoiType.NONE;
                            break;
                    }
                    ((MainActivity) context).showNavigationMap();
                    LocationService locationService = LocationUtils.locationService;
                    // The map is shown first, then the search for the chosen category is started.
                    LocationUtils.startPoiSearch(context, poiType);
                    break;
                }
                case 3: {
                    String str4 = topicAction.param2;
                    String str5 = topicAction.param1;
                    // A missing field yields an ErrorWrapper without calling anything.
                    if (str4 == null || str5 == null) {
                        IllegalStateException e = new IllegalStateException("Missing contact name/number for topic");
                        return new ErrorWrapper(e);
                    }
                    // A new ActionEntity with the CALL_CONTACT code, the current time, and param1
                    // then param2 is passed on, in the same field order recordAction uses.
                    AppNotifyHelper.handleAction(context, new ActionEntity(toActionCode(ActionType.CALL_CONTACT), System.currentTimeMillis(), str5, str4));
                    break;
                }
                case 4:
                    // param2 is passed before param1 here, the reverse of their field order.
                    ApplicationProvider.launchApp(context, topicAction.param2, topicAction.param1);
                    break;
                case 5:
                    // Cases 5 to 9 start playback only when the topic is not already current. The
                    // player screen is shown in every case.
                    if (!topicAction.isCurrent) {
                        String playbackTag = PlaybackHelper.tag;
                        String str8 = Objects.requireNonNull(topicAction.param1);
                        PlaybackHelper.clearPlayback(context, str8);
                    }
                    ((MainActivity) context).showMediaPlayer();
                    break;
                case 6:
                    if (!topicAction.isCurrent) {
                        String str9 = Objects.requireNonNull(topicAction.param1);
                        MediaPlayerService playerService = MediaProvider.playerService;
                        MediaProvider.playVideosByQuery(context, str9);
                        try {
                            // If this lookup throws, the write below goes to
                            // DefaultPreferences.INSTANCE.
                            prefs = PreferencesProvider.getPreferences(context);
                        } catch (Exception unused) {
                        }
                        // pref_user_media_related_expand is set to false after the videos are
                        // queued.
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("pref_user_media_related_expand", false);
                        editor.apply();
                    }
                    ((MainActivity) context).showMediaPlayer();
                    break;
                case 7:
                    if (!topicAction.isCurrent) {
                        try {
                            prefs = PreferencesProvider.getPreferences(context);
                        } catch (Exception unused) {
                        }
                        int listFilterDefault = prefs.getInt("pref_app_media_current_list_filter", 0);
                        ListFilter desiredFilter;
                        // Saved filter codes map 0 to ALBUM, 1 to ARTIST, 2 to GENRE, 3 to TRACK
                        // and 4 to FOLDER; any other value also becomes ALBUM. The value restored
                        // afterwards therefore comes from this mapping, not the raw int.
                        if (listFilterDefault != 0) {
                            desiredFilter = listFilterDefault != 1 ? listFilterDefault != 2 ? listFilterDefault != 3 ? listFilterDefault != 4 ? ListFilter.ALBUM : ListFilter.FOLDER : ListFilter.TRACK : ListFilter.GENRE : ListFilter.ARTIST;
                        } else {
                            desiredFilter = ListFilter.ALBUM;
                        }
                        // Play by track list, then restore the user's saved list filter
                        new MediaPreferences(context).setMediaCurrentListFilter(ListFilter.TRACK);
                        // param1 is required; null throws before the filter is used for playback.
                        String str10 = Objects.requireNonNull(topicAction.param1);
                        MediaPlayerService playerService = MediaProvider.playerService;
                        // Runs while the TRACK filter set just above is in effect, and before the
                        // saved one is restored.
                        MediaProvider.playFilteredList(context, 0L, str10, 2);
                        new MediaPreferences(context).setMediaCurrentListFilter(desiredFilter);
                    }
                    ((MainActivity) context).showMediaPlayer();
                    break;
                case 8:
                    if (!topicAction.isCurrent) {
                        MediaPlayerService playerService = MediaProvider.playerService;
                        MediaProvider.playRecordingByFile(context, topicAction.param2);
                    }
                    ((MainActivity) context).showMediaPlayer();
                    break;
                case 9: {
                    String str11 = topicAction.param1;
                    String str12 = topicAction.param2;
                    // Both station fields must be non-empty; otherwise only the player screen is
                    // shown.
                    if (!topicAction.isCurrent && str11 != null && str11.length() != 0 && str12 != null && str12.length() != 0) {
                        RadioStationManager manager = RadioStationManager.INSTANCE;
                        // param1 is passed in both the first and third positions of the station
                        // entity.
                        RadioStationManager.playStation(context, new RadioStationEntity(str11, str12, str11, topicAction.extra));
                    }
                    ((MainActivity) context).showMediaPlayer();
                    break;
                }
                // Shows the player without starting anything.
                case 10:
                    ((MainActivity) context).showMediaPlayer();
                    break;
                // Action types whose mapped case is not listed above come back as an ErrorWrapper
                // naming the type.
                default: {
                    IllegalArgumentException e = new IllegalArgumentException("Unsupported topic action type: " + topicAction.type);
                    return new ErrorWrapper(e);
                }
            }
            // Reached only when the chosen case finishes without throwing.
            return UnitValue.INSTANCE;
        } catch (Exception e) {
            Log.e("InsightProvider", "performTopicAction failed for topic type=" + topicAction.type, e);
            // The topic type is logged along with the exception, and the exception is returned
            // wrapped.
            return new ErrorWrapper(e);
        }
    }

    /**
     * Returns an adapter over the cached history, re-sorted in place by direction. With no cache
     * it falls back to a full reload through getHistory.
     */
    public static NavLogAdapter getHistoryView(MainActivity mainActivity, boolean reverseOrder) {
        Collection collection = historyCache;
        // A null or empty cache, for instance before getHistory ever ran, forces the reload
        // branch.
        if (collection != null && !collection.isEmpty()) {
            if (!reverseOrder) {
                List list = historyCache;
                if (list != null && list.size() > 1) {
                    // Sorting happens in place, so every later reader of historyCache sees this
                    // order; when the cache is historyEntries itself, that list is reordered too.
                    ListSorter.sort(new SortComparator(17), list);
                }
            } else {
                List list2 = historyCache;
                if (list2 != null && list2.size() > 1) {
                    ListSorter.sort(new SortComparator(18), list2);
                }
            }
            return new NavLogAdapter(mainActivity, historyCache, 0);
        }
        // getHistory sets historyCache, so the next call here can take the cached path.
        return getHistory(mainActivity);
    }

    /**
     * Records one action: stores it as the single latest action in preferences, skips consecutive
     * repeats of playback actions, updates call or app-launch lists, and broadcasts a change.
     * Nothing is stored or broadcast when pref_user_car_history_enable is false.
     */
    public static void recordAction(Context context, ActionType type, long ts, String param1, String param2) {
        ActionEntity entry = new ActionEntity(toActionCode(type), ts, param1, param2);
        SharedPreferences safePrefs = DefaultPreferences.INSTANCE;
        SharedPreferences userPrefs;
        try {
            userPrefs = PreferencesProvider.getPreferences(context);
        } catch (Exception unused) {
            userPrefs = safePrefs;
        }
        // Holds only the last recorded action. Each successful write overwrites it, and it is the
        // sole basis for the repeat check.
        String prevRaw = userPrefs.getString("pref_app_account_insight", null);
        Type t2 = new ActionEntityType().getType();
        ActionEntity previous = (ActionEntity) JsonHelper.fromJson(prevRaw, t2);
        SharedPreferences allPrefs;
        try {
            allPrefs = PreferencesProvider.getPreferences(context);
        } catch (Exception unused) {
            allPrefs = safePrefs;
        }
        // History recording defaults to enabled when the pref is absent.
        if (allPrefs.getBoolean("pref_user_car_history_enable", true)) {
            int ordinal = fromActionCode(entry.getActionType()).ordinal();
            // Playback actions repeating the last recorded one are not stored again
            int isPlayback;
            // When ActionType order matches the code table, ordinals 5 to 8, 13 and 14 are
            // PLAY_SPOTIFY, PLAY_AUDIO, PLAY_VIDEO, PLAY_RECORD, PLAY_NEWS and PLAY_RADIO.
            if (ordinal != 5 && ordinal != 6 && ordinal != 7 && ordinal != 8 && ordinal != 13 && ordinal != 14) {
                isPlayback = 0;
            } else {
                isPlayback = 1;
            }
            if (isPlayback == 1) {
                boolean sameAsPrevious;
                // PLAY_NEWS repeats are judged by param2; every other playback type is judged by
                // param1. Playing the same audio param1 twice in a row returns on the second call
                // with no write and no broadcast.
                if (fromActionCode(entry.getActionType()) == ActionType.PLAY_NEWS) {
                    String str = entry.getActionParam2();
                    String str2 = previous != null ? previous.getActionParam2() : null;
                    sameAsPrevious = ObjectsUtil.equals(str, str2);
                } else {
                    String str3 = entry.getActionParam1();
                    String str4 = previous != null ? previous.getActionParam1() : null;
                    sameAsPrevious = ObjectsUtil.equals(str3, str4);
                }
                // With no stored previous action, the comparison is against null.
                if (sameAsPrevious) {
                    return;
                }
            } else if (isPlayback != 0) {
                Assertions2.fail();
                return;
            }
            SharedPreferences appPrefs;
            try {
                appPrefs = PreferencesProvider.getPreferences(context);
            } catch (Exception unused) {
                appPrefs = safePrefs;
            }
            String jsonStr;
            try {
                // A serialization failure or StackOverflowError only skips the preference write.
                // The list updates and the broadcast still run.
                jsonStr = JsonHelper.gson.toJson(entry);
            } catch (Exception e) {
                LogHelper.logMessage("Skipping preference write, serialization failed: ", e.getMessage(), "PreferenceHelper");
                jsonStr = null;
            } catch (StackOverflowError e2) {
                Log.w("PreferenceHelper", "Skipping preference write, cyclic object graph");
                jsonStr = null;
            }
            // A write happens only when JSON was produced.
            if (jsonStr != null) {
                PreferenceWriter.write(appPrefs, "pref_app_account_insight", jsonStr);
            }
            // Ordinals 9 and 10 (CALL_CONTACT and CALL_DIAL) go to the recent-calls list, and
            // ordinal 11 (OPEN_APP) to the latest-apps list.
            switch (fromActionCode(entry.getActionType()).ordinal()) {
                case 9:
                case 10:
                    // The recent-call entry records the current time, not the ts given here.
                    recordRecentCall(context, entry);
                    break;
                case 11:
                    SharedPreferences prefsLaunch;
                    try {
                        prefsLaunch = PreferencesProvider.getPreferences(context);
                    } catch (Exception unused) {
                        prefsLaunch = safePrefs;
                    }
                    int userId = prefsLaunch.getInt("pref_user_account_current_user", 1);
                    long launchTs = System.currentTimeMillis();
                    SharedPreferences launchPrefs;
                    try {
                        launchPrefs = PreferencesProvider.getPreferences(context);
                    } catch (Exception unused) {
                        launchPrefs = safePrefs;
                    }
                    // The stored launch list is read, copied, extended with one new LatestEntity
                    // and saved back. Missing or empty stored data starts a one-element list.
                    String launchRaw = launchPrefs.getString("pref_app_latest_applications", null);
                    Type launchType = new LatestAppsTypeToken().getType();
                    ArrayList launchList = (ArrayList) JsonHelper.fromJson(launchRaw, launchType);
                    String pkg = entry.getActionParam1();
                    String label = entry.getActionParam2();
                    LatestEntity newLaunchEntry = new LatestEntity(launchTs, userId, label, pkg);
                    ArrayList launchResult = new ArrayList();
                    // There is no de-duplication or size cap: each launch adds one entry to the
                    // end.
                    boolean noLaunches = launchList == null || launchList.isEmpty();
                    if (noLaunches == true) {
                        launchResult.add(newLaunchEntry);
                    } else if (noLaunches == false) {
                        Iterator launchIter = launchList.iterator();
                        while (launchIter.hasNext()) {
                            Object e = launchIter.next();
                            launchResult.add((LatestEntity) e);
                        }
                        launchResult.add(newLaunchEntry);
                    } else {
                        Assertions2.fail();
                        return;
                    }
                    // The whole extended list replaces the stored one.
                    new LauncherPreferences(context).setLatestApplications(launchResult);
                    break;
                default:
                    break;
            }
            // Sent after every action that passed the repeat check, whatever its type.
            LogHelper.sendAction(context, "com.dradabex.insight.service.INSIGHT_ACTION");
        }
    }

    /**
     * Appends one entry to the stored recent-calls list: CONTACT for ordinal 9, DIAL for anything
     * else, timestamped with the current time and tagged with the current user.
     */
    public static void recordRecentCall(Context context, ActionEntity entry) {
        SharedPreferences safePrefs = DefaultPreferences.INSTANCE;
        SharedPreferences userPrefs;
        // A null context falls back to default preferences for the user id. The CONTACT branch
        // still needs a non-null context for its content resolver.
        if (context != null) {
            try {
                userPrefs = PreferencesProvider.getPreferences(context);
            } catch (Exception unused) {
                userPrefs = safePrefs;
            }
        } else {
            userPrefs = safePrefs;
        }
        int userId = userPrefs.getInt("pref_user_account_current_user", 1);
        long ts = System.currentTimeMillis();
        // Only ordinal 9 becomes CONTACT; every other ordinal, including non-call types, is
        // recorded as DIAL.
        int ordinal = fromActionCode(entry.getActionType()).ordinal();
        RecentType recentType;
        switch (ordinal) {
            case 9:
                recentType = RecentType.CONTACT;
                break;
            case 10:
                recentType = RecentType.DIAL;
                break;
            default:
                recentType = RecentType.DIAL;
                break;
        }
        String param1 = entry.getActionParam1();
        String label = null;
        switch (recentType) {
            case CONTACT:
                // Look up the contact's display name by phone number
                Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(param1));
                String[] projection = {"display_name", "_id"};
                android.content.ContentResolver resolver = context.getContentResolver();
                // The contacts query needs READ_CONTACTS; without it the SecurityException is not
                // caught here.
                Cursor cursor = resolver.query(uri, projection, null, null, null);
                if (cursor != null) {
                    // Each row overwrites label, so with several matches the last row's display
                    // name is kept. With no match, label stays null.
                    while (cursor.moveToNext()) {
                        label = cursor.getString(cursor.getColumnIndexOrThrow("display_name"));
                    }
                    cursor.close();
                }
                break;
            case DIAL:
                // For DIAL, param2 is the label and param1 stays the number field.
                label = entry.getActionParam2();
                break;
            default:
                Assertions2.fail();
                return;
        }
        RecentEntity recent = new RecentEntity(ts, userId, label, param1, recentType);
        ArrayList result = new ArrayList();
        SharedPreferences prefs;
        if (context != null) {
            try {
                prefs = PreferencesProvider.getPreferences(context);
            } catch (Exception unused) {
                prefs = safePrefs;
            }
        } else {
            prefs = safePrefs;
        }
        // Missing or empty stored data starts a new one-element list. Otherwise the old entries
        // are copied and the new one is appended at the end, with no limit.
        String raw = prefs.getString("pref_app_recent_calls", null);
        Type type = new RecentEntityListType().getType();
        ArrayList list = (ArrayList) JsonHelper.fromJson(raw, type);
        boolean noRecent = list == null || list.isEmpty();
        if (noRecent == true) {
            result.add(recent);
        } else if (noRecent == false) {
            Iterator iter = list.iterator();
            while (iter.hasNext()) {
                Object e = iter.next();
                result.add((RecentEntity) e);
            }
            result.add(recent);
        } else {
            Assertions2.fail();
            return;
        }
        // The full list replaces the stored recent calls.
        new AppPreferences(context, 2).setRecentCalls(result);
    }
}
