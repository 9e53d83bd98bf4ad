/*
 * Advances goal progress from a stream of app events: applyEvents replays sorted events against
 * each active goal, filters each event by the goal's metric and rule, and adds to or sets progress
 * until the target is reached. The two maps are per-instance state: primaryMap keeps the landmark
 * ids seen per goal id and secondaryMap the local day numbers seen per goal id, so distinct counts
 * carry over between applyEvents calls on the same evaluator. bindEnum writes into the same two
 * maps as a two-way enum link. evaluate separately flips a quest to completed once its progress
 * meets its target.
 */
package unnamed;

import java.util.TimeZone;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ProgressEvaluator {

    /**
     * Maps goal id to a set of landmark ids in applyEvents, and enum to value in bindEnum; stays
     * null when the no-argument constructor is used.
     */
    public HashMap primaryMap;

    /**
     * Maps goal id to a set of local day indexes in applyEvents, and value back to enum in
     * bindEnum.
     */
    public HashMap secondaryMap;

    /**
     * Every variant builds the same two empty maps; the variant number changes nothing.
     */
    public ProgressEvaluator(int variant) {
        switch (variant) {
            case 1:
                primaryMap = new HashMap<>();
                secondaryMap = new HashMap<>();
                return;
            default:
                primaryMap = new HashMap<>();
                secondaryMap = new HashMap<>();
                return;
        }
    }

    /**
     * Leaves both maps null, so applyEvents on a distinct-count metric and bindEnum would throw
     * until the maps are assigned.
     */
    public ProgressEvaluator() {
    }

    /**
     * Returns the value of any Number as a double and null for anything else, null included, so a
     * missing or non-numeric event field becomes null.
     */
    public static Double toDouble(Object obj) {
        Number number = (obj instanceof Number ? (Number) obj : null);
        if (number != null) {
            return number.doubleValue();
        }
        return null;
    }

    /**
     * Works on a copy of goals and replaces an entry in place after each update, so later events
     * see the new progress and a goal that completes stops being active. The LinkedHashMap keeps
     * only the latest GoalUpdate per goal id, in the order goals were first updated. Returns the
     * updated goal list paired with those updates.
     */
    public final kotlin.Pair applyEvents(List goals, List events) {
        ArrayList arrayList = new ArrayList(goals);
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // Events are applied in the order EntityComparator(22) sorts them; each event is checked
        // against every goal in list order.
        for (GamEvent event : (List<GamEvent>) kotlin.collections.CollectionsKt.sortedWith(events, new EntityComparator(22))) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ProfileEntry goal = (ProfileEntry) arrayList.get(i);
                // Only goals with status "active" take progress; any other status, completed
                // included, is skipped.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(goal.getStatus(), "active")) {
                    continue;
                }
                Map data = event.getData();
                GoalRule rule = goal.getRule();
                String metric = goal.getMetric();
                if (metric == null) {
                    continue;
                }
                // Every path that yields no progress skips straight to the next goal.
                double valueOf = 1.0;
                // valueOf starts at 1, the step for count metrics (voice commands, hazard reports,
                // trips); other branches overwrite it with a measured amount or a distinct count.
                switch (metric) {
                    case "voice_commands": {
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(event.getType(), "voice_command")) {
                            continue;
                        }
                        List intents = rule != null ? rule.getIntents() : null;
                        // A rule without an intent list accepts any intent; with one, the event's
                        // "intent" must be in it.
                        if (intents != null && !kotlin.collections.CollectionsKt.contains(intents, data.get("intent"))) {
                            continue;
                        }
                        break;
                    }
                    case "radio_minutes": {
                        // Rejects events that are not radio_session, and, when the rule asks for
                        // navigating or novel, events whose matching data flag is not
                        // Boolean.TRUE; a missing rule sets no such demand.
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(event.getType(), "radio_session")
                                || (rule != null ? kotlin.jvm.internal.Intrinsics.areEqual(rule.getNavigating(), Boolean.TRUE) : false)
                                && !kotlin.jvm.internal.Intrinsics.areEqual(data.get("navigating"), Boolean.TRUE)
                                || (rule != null ? kotlin.jvm.internal.Intrinsics.areEqual(rule.getNovel(), Boolean.TRUE) : false)
                                && !kotlin.jvm.internal.Intrinsics.areEqual(data.get("novel"), Boolean.TRUE)) {
                            continue;
                        }
                        // Progress is the session's minutes; an event without a numeric "minutes"
                        // adds nothing.
                        Double minutes = toDouble(data.get("minutes"));
                        if (minutes == null) {
                            continue;
                        }
                        valueOf = minutes;
                        break;
                    }
                    case "hazard_reports":
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(event.getType(), "hazard_report")) {
                            continue;
                        }
                        break;
                    case "distinct_landmarks": {
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(event.getType(), "landmark_visit")) {
                            continue;
                        }
                        Object landmarkValue = data.get("landmark_id");
                        String landmarkId = (landmarkValue instanceof String ? (String) landmarkValue : null);
                        if (landmarkId == null) {
                            continue;
                        }
                        String goalId = goal.getId();
                        // The set lives in primaryMap across calls, so a landmark already seen for
                        // this goal leaves the size unchanged: visits A, B, A give 1, 2, 2.
                        Object landmarkStore = primaryMap.get(goalId);
                        if (landmarkStore == null) {
                            landmarkStore = new LinkedHashSet();
                            primaryMap.put(goalId, landmarkStore);
                        }
                        Set landmarkSet = (Set) landmarkStore;
                        landmarkSet.add(landmarkId);
                        valueOf = landmarkSet.size();
                        break;
                    }
                    case "new_route_km":
                    case "distance_km":
                    case "commute_streak_days":
                    case "trip_count": {
                        // All four trip metrics pass the same trip filters below before the metric
                        // decides what the trip is worth.
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(event.getType(), "trip_summary")) {
                            continue;
                        }
                        Double distanceKm = toDouble(data.get("distance_km"));
                        if (distanceKm == null) {
                            continue;
                        }
                        Double durationS = toDouble(data.get("duration_s"));
                        if (durationS == null) {
                            continue;
                        }
                        // Duration arrives in seconds; 1500 s is 25 minutes, which a rule minimum
                        // of 30 minutes rejects.
                        double durationMin = durationS / 60.0;
                        if ((rule != null ? rule.getMinDurationMin() : null) != null
                                && durationMin < rule.getMinDurationMin()
                                || (rule != null ? rule.getMinDistanceKm() : null) != null
                                && distanceKm < rule.getMinDistanceKm()) {
                            continue;
                        }
                        if ((rule != null ? rule.getMaxHarshEvents() : null) != null) {
                            Double harshBrakes = toDouble(data.get("harsh_brake_count"));
                            if (harshBrakes == null) {
                                continue;
                            }
                            Double harshAccels = toDouble(data.get("harsh_accel_count"));
                            // Both harsh counts must be present, and their sum is checked against
                            // the rule's maximum, so 2 brakes plus 2 accelerations fail a maximum
                            // of 3.
                            if (harshAccels == null
                                    || harshAccels + harshBrakes > rule.getMaxHarshEvents().intValue()) {
                                continue;
                            }
                        }
                        if ((rule != null ? rule.getMaxSpeedingEvents() : null) != null) {
                            Double speedingEvents = toDouble(data.get("speeding_events"));
                            if (speedingEvents == null || speedingEvents > rule.getMaxSpeedingEvents().intValue()) {
                                continue;
                            }
                        }
                        if ((rule != null ? rule.getMinEcoScore() : null) != null) {
                            Double ecoScore = toDouble(data.get("eco_score"));
                            if (ecoScore == null || ecoScore < rule.getMinEcoScore()) {
                                continue;
                            }
                        }
                        // When the rule requires round_trip or commute_match, the event's flag
                        // must be Boolean.TRUE; rule flags that are unset pass.
                        if (!(((rule != null ? !kotlin.jvm.internal.Intrinsics.areEqual(rule.getRoundTrip(), Boolean.TRUE) : true)
                                || kotlin.jvm.internal.Intrinsics.areEqual(data.get("round_trip"), Boolean.TRUE))
                                && ((rule != null ? !kotlin.jvm.internal.Intrinsics.areEqual(rule.getCommuteMatch(), Boolean.TRUE) : true)
                                || kotlin.jvm.internal.Intrinsics.areEqual(data.get("commute_match"), Boolean.TRUE)))) {
                            continue;
                        }
                        Object startedAtValue = data.get("started_at");
                        String startedAt = (startedAtValue instanceof String ? (String) startedAtValue : null);
                        Integer utcOffsetMinutes = event.getUtcOffsetMinutes();
                        // UTC calendar holding the trip's local wall-clock start time
                        Calendar calendar = null;
                        if (startedAt != null) {
                            // Only start times with a seconds field and either Z or a ±HH:MM
                            // offset are read; other strings leave calendar null.
                            Pattern startedAtPattern = Pattern.compile("^(\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2})(Z|[+-]\\d{2}:\\d{2})$");
                            Matcher matcher = startedAtPattern.matcher(startedAt);
                            if (matcher.matches()) {
                                Object parsedResult;
                                try {
                                    DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                                    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    // The local part is parsed as if it were UTC; a parse
                                    // exception becomes a Result failure and is turned into null
                                    // below.
                                    Date date = simpleDateFormat.parse(matcher.group(1));
                                    if (date != null) {
                                        parsedResult = date.getTime();
                                    } else {
                                        parsedResult = null;
                                    }
                                } catch (Throwable e) {
                                    parsedResult = kotlin.ResultKt.createFailure(e);
                                }
                                if (parsedResult instanceof kotlin.Result.Failure) {
                                    parsedResult = null;
                                }
                                Long parsedMillis = (Long) parsedResult;
                                if (parsedMillis != null) {
                                    long millis = parsedMillis;
                                    String zone = matcher.group(2);
                                    kotlin.Pair second;
                                    // With Z the time is already UTC, and the event's own offset,
                                    // or 0, shifts it to local time: 03:00Z with offset -300 reads
                                    // 22:00.
                                    if (kotlin.jvm.internal.Intrinsics.areEqual(zone, "Z")) {
                                        Integer offsetMinutes = utcOffsetMinutes != null ? utcOffsetMinutes.intValue() : 0;
                                        second = new kotlin.Pair(parsedMillis, offsetMinutes);
                                    } else {
                                        int sign = zone.charAt(0) == '-' ? -1 : 1;
                                        int hoursInMinutes = Integer.parseInt(zone.substring(1, 3)) * 60;
                                        int offsetMinutes = (Integer.parseInt(zone.substring(4, 6)) + hoursInMinutes) * sign;
                                        // An explicit offset is first removed to get UTC and added
                                        // back below, so 22:30+02:00 becomes 20:30 UTC and the
                                        // calendar reads 22:30 again.
                                        Long utcMillis = millis - offsetMinutes * 60000L;
                                        Integer offset = offsetMinutes;
                                        second = new kotlin.Pair(utcMillis, offset);
                                    }
                                    long longValue = ((Number) second.getFirst()).longValue();
                                    int intValue = ((Number) second.getSecond()).intValue();
                                    calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                                    // Adding the offset to the UTC millis and reading fields from
                                    // a UTC calendar yields the local wall-clock hour and weekday.
                                    calendar.setTimeInMillis(intValue * 60000L + longValue);
                                }
                            }
                        }
                        // Night and weekend rules need a parsed start time; without one the trip
                        // is skipped.
                        if (rule != null ? kotlin.jvm.internal.Intrinsics.areEqual(rule.getNightOnly(), Boolean.TRUE) : false) {
                            if (calendar == null) {
                                continue;
                            }
                            // Only trips starting from 21:00 through 04:59 local count.
                            int hour = calendar.get(Calendar.HOUR_OF_DAY);
                            if (hour < 21 && hour >= 5) {
                                continue;
                            }
                        }
                        if (rule != null ? kotlin.jvm.internal.Intrinsics.areEqual(rule.getWeekendOnly(), Boolean.TRUE) : false) {
                            if (calendar == null) {
                                continue;
                            }
                            // Friday from 18:00 onward also counts as weekend.
                            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                            if (dayOfWeek != Calendar.SATURDAY && dayOfWeek != Calendar.SUNDAY
                                    && (dayOfWeek != Calendar.FRIDAY || calendar.get(Calendar.HOUR_OF_DAY) < 18)) {
                                continue;
                            }
                        }
                        // trip_count keeps the step of 1, distance_km takes the trip's kilometres,
                        // and new_route_km takes its own field, skipping the trip when that field
                        // is missing.
                        String metric2 = goal.getMetric();
                        if (metric2.equals("trip_count")) {
                            break;
                        }
                        if (metric2.equals("distance_km")) {
                            valueOf = distanceKm;
                            break;
                        }
                        if (metric2.equals("new_route_km")) {
                            Double newRouteKm = toDouble(data.get("new_route_km"));
                            if (newRouteKm == null) {
                                continue;
                            }
                            valueOf = newRouteKm;
                            break;
                        }
                        // Anything reaching here is commute_streak_days, which needs the start
                        // time to name a day.
                        if (calendar == null) {
                            continue;
                        }
                        // Local millis divided by a day's milliseconds give a day number, so two
                        // trips on the same local day add one entry, and the goal's value is the
                        // count of distinct days held in secondaryMap.
                        int dayIndex = (int) (calendar.getTimeInMillis() / 86400000L);
                        String goalId = goal.getId();
                        Object dayStore = secondaryMap.get(goalId);
                        if (dayStore == null) {
                            dayStore = new LinkedHashSet();
                            secondaryMap.put(goalId, dayStore);
                        }
                        Set streakDaySet = (Set) dayStore;
                        streakDaySet.add(dayIndex);
                        valueOf = streakDaySet.size();
                        break;
                    }
                    default:
                        continue;
                }
                // Zero or negative amounts, such as a 0-minute session, leave the goal untouched
                // and produce no update.
                if (valueOf <= 0.0) {
                    continue;
                }
                // Distinct landmarks and commute days already hold a total, so they replace
                // progress; other metrics add to it: progress 8 plus a 3 km trip gives 11.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(goal.getMetric(), "distinct_landmarks")
                        && !kotlin.jvm.internal.Intrinsics.areEqual(goal.getMetric(), "commute_streak_days")) {
                    valueOf = goal.getProgress() + valueOf;
                }
                // Reaching the target clamps progress to it: 8 plus 5 against a target of 10
                // stores 10 and marks the goal completed with the event's occurredAt time;
                // otherwise status and lastUpdated stay as they were.
                boolean completed = valueOf >= goal.getTarget();
                if (completed) {
                    valueOf = goal.getTarget();
                }
                String status = completed ? "completed" : goal.getStatus();
                String lastUpdated = completed ? event.getOccurredAt() : goal.getLastUpdated();
                ProfileEntry updatedGoal = ProfileEntry.withUpdate(goal,
                        status, valueOf, 0, null, lastUpdated, 1998847);
                arrayList.set(i, updatedGoal);
                // Keyed by goal id, so a goal updated by several events reports only its last
                // state.
                linkedHashMap.put(goal.getId(), new GoalUpdate(goal.getId(), updatedGoal.getStatus(),
                        updatedGoal.getProgress(), updatedGoal.getTarget()));
            }
        }
        Collection values = linkedHashMap.values();
        values.getClass();
        // The update list is copied out of the map values.
        List list2 = kotlin.collections.CollectionsKt.toList((Iterable) values);
        return new kotlin.Pair(arrayList, list2);
    }

    /**
     * The quest as its progress stands: completed once its progress reaches its target, or when
     * it already was; otherwise it comes back as it is.
     */
    public final QuestRow evaluate(QuestRow quest) {
        boolean done = quest.getCompleted() || quest.getProgressValue().doubleValue() >= quest.getTarget();
        // When completion does not change, the same instance comes back; a new row keeps id,
        // completedAt, progress and target, changing only the flag.
        if (done == quest.getCompleted()) {
            return quest;
        }
        return new QuestRow(quest.getId(), done, quest.getCompletedAt(), quest.getProgressValue(), quest.getTarget());
    }

    /**
     * Links in both directions; binding the same enum again overwrites its forward entry, but the
     * old value's reverse entry stays in secondaryMap.
     */
    public final void bindEnum(Enum enumValue, Object obj) {
        primaryMap.put(enumValue, obj);
        secondaryMap.put(obj, enumValue);
    }
}
