/*
 * Runs a radius query around a center point by splitting it into geohash string ranges. Each range
 * is backed by a database query ordered on the child "g", and all of them share one child
 * listener. The first added listener calls setupQueries, which computes and merges the ranges,
 * stops queries for ranges it no longer needs and starts queries for new ones. updateLocationInfo
 * compares each key's old and new in-radius status and raises events to every listener through the
 * event bus. reset clears queries, outstandingQueries and locationInfos, so the next added
 * listener starts over.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public final class GeoQueryManager {
    public final EventBus eventBus;
    public GeoPoint2 center;
    /**
     * Stored in meters, because the constructor multiplies the kilometer argument by 1000; for
     * example 2.5 km becomes 2500.0.
     */
    public final double radius;
    /**
     * The same object is passed to every add and remove of a child registration, so the removals
     * in reset and setupQueries match what setupQueries added.
     */
    public final ListenerHolder childListener = new ListenerHolder(this, 9);
    public final HashSet eventListeners;
    public final HashMap firebaseQueries = new HashMap();
    /**
     * A cell is added when its query is created and removed when the cell is dropped. Readiness
     * notifications are raised only while this set is empty.
     */
    public final HashSet outstandingQueries = new HashSet();
    /**
     * Keyed by the snapshot key from updateLocationInfo. Each value keeps the last point, the
     * snapshot, the in-radius flag and the geohash bounds.
     */
    public final HashMap locationInfos = new HashMap();
    /**
     * Null until the first setupQueries and again after reset. While it is null,
     * addGeoQueryEventListener builds the queries instead of replaying state.
     */
    public HashSet queries;

    public GeoQueryManager(EventBus eventBus, GeoPoint2 geoPoint2, double radiusKm) {
        this.eventListeners = new HashSet();
        this.eventBus = eventBus;
        this.center = geoPoint2;
        this.radius = radiusKm * 1000.0d;
    }

    /**
     * Adding the same listener twice throws IllegalArgumentException. The first listener triggers
     * setupQueries. A later listener is caught up instead: it gets one event for each location
     * currently inside the radius and, if no cell is outstanding, its own readiness notification.
     */
    public final synchronized void addGeoQueryEventListener(GeoQueryEventListener geoQueryEventListener) {
        HashSet listeners = this.eventListeners;
        if (!listeners.contains(geoQueryEventListener)) {
            listeners.add(geoQueryEventListener);
            if (this.queries == null) {
                setupQueries();
            } else {
                for (Map.Entry entry : (Set<Map.Entry>) this.locationInfos.entrySet()) {
                    LocationInfo locationInfo = (LocationInfo) entry.getValue();
                    if (locationInfo.inQuery) {
                        this.eventBus.raiseEvent(new ErrorEvent(5, (Object) geoQueryEventListener, (Object) locationInfo));
                    }
                }
                if (this.outstandingQueries.isEmpty()) {
                    this.eventBus.raiseEvent(new ListenerNotification(geoQueryEventListener, 1));
                }
            }
        } else {
            throw new IllegalArgumentException("Added the same listener twice to a GeoQuery!");
        }
    }

    /**
     * Notifies every listener, but only when no cell query is outstanding.
     */
    public final void checkAndFireReady() {
        if (this.outstandingQueries.isEmpty()) {
            Iterator it = this.eventListeners.iterator();
            while (it.hasNext()) {
                this.eventBus.raiseEvent(new ListenerNotification((GeoQueryEventListener) it.next(), 0));
            }
        }
    }

    /**
     * Returns true when the cell's geohash lies in some query range, with the start inclusive and
     * the end exclusive by String.compareTo. For example, the range ["9q8", "9q9") holds "9q8yy"
     * but not "9q9". Returns false when queries is null or empty.
     */
    public final boolean queriesContainGeoHash(CellBounds cellBounds) {
        HashSet currentQueries = this.queries;
        boolean found = false;
        if (currentQueries != null) {
            Iterator it = currentQueries.iterator();
            while (true) {
                if (it.hasNext()) {
                    GeoQueryCell cell = (GeoQueryCell) it.next();
                    String hash = cellBounds.geoHash;
                    if (cell.startValue.compareTo(hash) <= 0 && cell.endValue.compareTo(hash) > 0) {
                        found = true;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        return found;
    }

    // Haversine distance between the point and the center, compared with the radius in meters
    public final boolean locationIsInQuery(GeoPoint2 geoPoint2) {
        GeoPoint2 queryCenter = this.center;
        Logger logger = GeoUtils.LOGGER;
        double latitude1 = geoPoint2.latitude;
        double longitude1 = geoPoint2.longitude;
        double latitude2 = queryCenter.latitude;
        double longitude2 = queryCenter.longitude;
        double latitudeDelta = Math.toRadians(latitude1 - latitude2);
        double longitudeDelta = Math.toRadians(longitude1 - longitude2);
        double halfLatitude = latitudeDelta / 2.0;
        double sin = Math.sin(halfLatitude);
        double latitudeTerm = Math.sin(halfLatitude) * sin;
        double cos = Math.cos(Math.toRadians(latitude1));
        double cosProduct = Math.cos(Math.toRadians(latitude2)) * cos;
        double halfLongitude = longitudeDelta / 2.0;
        double longitudeTerm = Math.sin(halfLongitude) * cosProduct;
        double haversine = Math.sin(halfLongitude) * longitudeTerm + latitudeTerm;
        // atan2 of the two roots gives half the central angle, and its product with the constant
        // is compared with radius in meters. Example: for center (0, 0) and point (0, 1),
        // haversine is about 7.615e-5, atan2 is about 0.0087266 and the distance is about 111,142.
        // A 100 km query therefore excludes this point and a 120 km query includes it.
        return Math.atan2(Math.sqrt(haversine), Math.sqrt(1.0 - haversine)) * 1.27359893E07 <= this.radius;
    }

    /**
     * Removes the shared child listener from every cell query and clears all query and location
     * state. eventListeners are kept.
     */
    public final void reset() {
        HashMap queriesByCell = this.firebaseQueries;
        for (Map.Entry entry : (Set<Map.Entry>) queriesByCell.entrySet()) {
            DatabaseQuery query = (DatabaseQuery) entry.getValue();
            RepoHandle repo = query.repo;
            DatabasePath path = query.path;
            QueryParameters params = query.params;
            QuerySpecification spec = new QuerySpecification(path, params);
            ListenerHolder listener = this.childListener;
            query.removeEventRegistration(new ChildListenerRegistration(repo, listener, spec));
        }
        this.outstandingQueries.clear();
        // The map is cleared only after the loop, because clearing it during iteration of its
        // entry set would break that iteration.
        queriesByCell.clear();
        this.queries = null;
        this.locationInfos.clear();
    }

    /**
     * Rebuilds the cell ranges for the current center and radius and diffs them against the
     * previous set, so only changed cells gain or lose a database query. It then re-evaluates
     * stored locations, drops those outside every range and checks readiness.
     */
    public final void setupQueries() {
        Set oldQueries = this.queries;
        if (oldQueries == null) {
            // On the first run there is no previous set, so every new cell counts as added.
            oldQueries = new HashSet();
        }
        GeoPoint2 geoPoint2 = this.center;
        Logger logger = GeoUtils.LOGGER;
        double queryRadius = this.radius;
        // Latitude span in degrees for the radius, clamped at the poles below; for example 1000 m
        // gives about 0.00904.
        double latitudeDelta = queryRadius / 110574.0d;
        double min = Math.min(90.0d, geoPoint2.latitude + latitudeDelta);
        double max = Math.max(-90.0d, geoPoint2.latitude - latitudeDelta);
        // geohash bits limited by the latitude and the longitude resolution of the radius
        int bits = Math.max(1,
                Math.min((int) Math.floor(Math.min(Math.log(2.000393E07 / queryRadius) / Math.log(2.0), 110.0)) * 2,
                Math.min((int) Math.floor(LongitudeBits.forResolution(queryRadius, min)) * 2 - 1,
                        (int) Math.floor(LongitudeBits.forResolution(queryRadius, max)) * 2 - 1)));
        // Each geohash character carries 5 bits, so precision rounds bits up to whole characters.
        // For a 1000 m radius, log2(2.000393E07 / 1000) ≈ 14.29 floors to 14 and doubles to 28
        // latitude bits at most. 28 bits need 6 characters.
        int precision = (int) Math.ceil(bits / 5.0F);
        double latitude = geoPoint2.latitude;
        double longitude = geoPoint2.longitude;
        double top = Math.min(90.0d, latitude + latitudeDelta);
        double bottom = Math.max(-90.0d, latitude - latitudeDelta);
        // Uses the wider of the longitude spans at the two clamped edge latitudes, so the box
        // covers its full height.
        double longitudeDelta = Math.max(GeoUtils.distanceToLongitudeDegrees(queryRadius, top),
                GeoUtils.distanceToLongitudeDegrees(queryRadius, bottom));
        HashSet newQueries = new HashSet();
        double west = longitude - longitudeDelta;
        double east = longitudeDelta + longitude;
        // Nine probe points start the cells: the center, the four edge midpoints and the four
        // corners, with longitudes wrapped.
        CellBounds cellBounds = new CellBounds(latitude, longitude, precision);
        CellBounds cellBounds2 = new CellBounds(latitude, GeoUtils.wrapLongitude(west), precision);
        CellBounds cellBounds3 = new CellBounds(latitude, GeoUtils.wrapLongitude(east), precision);
        CellBounds cellBounds4 = new CellBounds(top, longitude, precision);
        CellBounds cellBounds5 = new CellBounds(top, GeoUtils.wrapLongitude(west), precision);
        CellBounds cellBounds6 = new CellBounds(top, GeoUtils.wrapLongitude(east), precision);
        CellBounds cellBounds7 = new CellBounds(bottom, longitude, precision);
        CellBounds cellBounds8 = new CellBounds(bottom, GeoUtils.wrapLongitude(west), precision);
        CellBounds cellBounds9 = new CellBounds(bottom, GeoUtils.wrapLongitude(east), precision);
        newQueries.add(GeoQueryCell.forGeoHash(cellBounds, bits));
        newQueries.add(GeoQueryCell.forGeoHash(cellBounds3, bits));
        newQueries.add(GeoQueryCell.forGeoHash(cellBounds2, bits));
        newQueries.add(GeoQueryCell.forGeoHash(cellBounds4, bits));
        newQueries.add(GeoQueryCell.forGeoHash(cellBounds6, bits));
        newQueries.add(GeoQueryCell.forGeoHash(cellBounds5, bits));
        newQueries.add(GeoQueryCell.forGeoHash(cellBounds7, bits));
        newQueries.add(GeoQueryCell.forGeoHash(cellBounds9, bits));
        newQueries.add(GeoQueryCell.forGeoHash(cellBounds8, bits));
        // join overlapping or adjacent queries until none are left
        while (true) {
            // Each pass finds a pair that touches or nests, replaces it with one range and
            // repeats. The set shrinks by one per pass, so the loop ends when no pair qualifies.
            // The inner break leaves only the inner loop, so the pair merged is the last one the
            // outer scan finds.
            GeoQueryCell first = null;
            GeoQueryCell second = null;
            for (GeoQueryCell outer : (HashSet<GeoQueryCell>) newQueries) {
                for (GeoQueryCell inner : (HashSet<GeoQueryCell>) newQueries) {
                    if (outer != inner && (outer.follows(inner) || inner.follows(outer) || outer.isContainedIn(inner) || inner.isContainedIn(outer))) {
                        first = outer;
                        second = inner;
                        break;
                    }
                }
            }
            if (first == null || second == null) {
                break;
            }
            newQueries.remove(first);
            newQueries.remove(second);
            // When second follows first, the merged range takes first's start and second's end;
            // the mirrored case does the reverse. When one range contains the other, the container
            // is kept.
            if (second.follows(first)) {
                first = new GeoQueryCell(first.startValue, second.endValue);
            } else if (first.follows(second)) {
                first = new GeoQueryCell(second.startValue, first.endValue);
            } else if (first.isContainedIn(second)) {
                first = second;
            } else if (!second.isContainedIn(first)) {
                IllegalArguments.fail("Can't join these 2 queries: ", first, ", ", second);
                return;
            }
            newQueries.add(first);
        }
        // Published before the diff, so queriesContainGeoHash below sees the new ranges.
        this.queries = newQueries;
        Iterator iterator = oldQueries.iterator();
        HashSet outstanding;
        ListenerHolder listener;
        HashMap queriesByCell;
        while (true) {
            boolean hasNext = iterator.hasNext();
            outstanding = this.outstandingQueries;
            listener = this.childListener;
            queriesByCell = this.firebaseQueries;
            if (!hasNext) {
                break;
            }
            GeoQueryCell cell = (GeoQueryCell) iterator.next();
            // A cell that is no longer needed loses its registration and leaves both the query map
            // and the outstanding set.
            if (!newQueries.contains(cell)) {
                DatabaseQuery query = (DatabaseQuery) queriesByCell.get(cell);
                query.removeEventRegistration(new ChildListenerRegistration(query.repo, listener, new QuerySpecification(query.path, query.params)));
                queriesByCell.remove(cell);
                outstanding.remove(cell);
            }
        }
        for (GeoQueryCell cell : (HashSet<GeoQueryCell>) newQueries) {
            // Only cells missing from the previous set get a new query. Unchanged cells keep their
            // existing query and outstanding state.
            if (!oldQueries.contains(cell)) {
                // Marked outstanding before its query is created, so checkAndFireReady at the end
                // waits while the cell stays in the set.
                outstanding.add(cell);
                DatabaseQuery rootQuery = this.eventBus.databaseReference;
                // Each cell query starts from the event bus's root query, ordered by the child "g"
                // and bounded by the cell's start and end strings.
                PathValidation.validate("g");
                DatabasePath childPath = new DatabasePath("g");
                if (childPath.size() != 0) {
                    PathIndexSpec index = new PathIndexSpec(childPath);
                    RepoHandle repo = rootQuery.repo;
                    DatabasePath path = rootQuery.path;
                    QueryParameters orderedParams = rootQuery.params.copy();
                    orderedParams.index = index;
                    Assertions.checkWithMessage("Validation of queries failed.", orderedParams.isValid());
                    String startValue = cell.startValue;
                    DataNode startNode;
                    if (startValue != null) {
                        startNode = new StringValueNode(startValue, EmptyNodes.EMPTY);
                    } else {
                        startNode = EmptyNodes.EMPTY;
                    }
                    if (!startNode.isLeafNode() && !startNode.isEmpty()) {
                        QueryErrors.fail("Can only use simple values for startAt() and startAfter()");
                        return;
                    }
                    // If the root parameters already carry a start or an end, the method stops at
                    // that failure. It then handles no later cells, refreshes no locations and
                    // does not check readiness.
                    if (!orderedParams.hasStart()) {
                        Assertions.check(startNode.isLeafNode() || startNode.isEmpty());
                        Assertions.check(!(startNode instanceof LongValueNode));
                        QueryParameters startParams = orderedParams.copy();
                        startParams.startValue = startNode;
                        startParams.startName = null;
                        DatabaseQuery.validateEndpoints(startParams);
                        DatabaseQuery.validateIndex(startParams);
                        Assertions.check(startParams.isValid());
                        Assertions.checkWithMessage("Validation of queries failed.", startParams.isValid());
                        String endValue = cell.endValue;
                        StringValueNode endNode = new StringValueNode(endValue, EmptyNodes.EMPTY);
                        if (!startParams.hasEnd()) {
                            Assertions.check(true);
                            Assertions.check(!false);
                            QueryParameters rangeParams = startParams.copy();
                            rangeParams.endValue = endNode;
                            rangeParams.endName = null;
                            DatabaseQuery.validateEndpoints(rangeParams);
                            DatabaseQuery.validateIndex(rangeParams);
                            Assertions.check(rangeParams.isValid());
                            DatabaseQuery query = new DatabaseQuery(repo, path, rangeParams);
                            query.addEventRegistration(new ChildListenerRegistration(repo, listener, new QuerySpecification(path, rangeParams)));
                            // The single-value listener receives this manager and the cell. The
                            // query is stored under the cell so it can be removed later.
                            query.addSingleValueListener(new QueryCompletionListener(this, cell));
                            queriesByCell.put(cell, query);
                            continue;
                        }
                        QueryErrors.fail("Can't call endAt() or equalTo() multiple times");
                        return;
                    }
                    QueryErrors.fail("Can't call startAt(), startAfte(), or equalTo() multiple times");
                    return;
                }
                QueryErrors.fail("Can't use empty path, use orderByValue() instead!");
                return;
            }
        }
        HashMap infos = this.locationInfos;
        // Stored locations are re-run through updateLocationInfo, so listeners get events for
        // points whose in-radius status changed with the current center.
        for (Map.Entry entry : (Set<Map.Entry>) infos.entrySet()) {
            LocationInfo locationInfo = (LocationInfo) entry.getValue();
            if (locationInfo != null) {
                updateLocationInfo(locationInfo.snapshot, locationInfo.location);
            }
        }
        // Entries whose geohash lies outside every new range are removed through the iterator, the
        // only removal a HashMap allows during iteration.
        Iterator it = infos.entrySet().iterator();
        while (it.hasNext()) {
            if (!queriesContainGeoHash(((LocationInfo) ((Map.Entry) it.next()).getValue()).geoHash)) {
                it.remove();
            }
        }
        // Readiness is announced here only when no cell is left outstanding, for example when the
        // ranges did not change and none were outstanding before.
        checkAndFireReady();
    }

    /**
     * Records a point for a snapshot key and raises events from the old and new in-radius state. A
     * key that is new or was outside and is now inside raises one event kind. A key inside both
     * times raises a move event carrying whether the point changed. A key inside before and
     * outside now raises another kind. A key outside both times raises nothing.
     */
    public final void updateLocationInfo(ChildSnapshot dataSnapshot, GeoPoint2 geoPoint2) {
        String key = dataSnapshot.ref.getKey();
        LocationInfo locationInfo = (LocationInfo) this.locationInfos.get(key);
        boolean isNew = locationInfo == null;
        // False for a new key, so a first sighting never counts as a change.
        boolean changedLocation = (locationInfo == null || locationInfo.location.equals(geoPoint2)) ? false : true;
        boolean wasInQuery = locationInfo != null && locationInfo.inQuery;
        boolean isInQuery = locationIsInQuery(geoPoint2);
        // Example: a stored key that was inside and whose new point is outside reaches the second
        // inner branch and raises one leave event for each listener.
        if ((!isNew && wasInQuery) || !isInQuery) {
            if (!isNew && isInQuery) {
                Iterator it = this.eventListeners.iterator();
                while (it.hasNext()) {
                    this.eventBus.raiseEvent(new MovedEvent(changedLocation, (GeoQueryEventListener) it.next(), dataSnapshot, geoPoint2));
                }
            } else if (wasInQuery && !isInQuery) {
                Iterator it2 = this.eventListeners.iterator();
                while (it2.hasNext()) {
                    this.eventBus.raiseEvent(new TaskRunnable(5, (GeoQueryEventListener) it2.next(), dataSnapshot));
                }
            }
        } else {
            Iterator it3 = this.eventListeners.iterator();
            while (it3.hasNext()) {
                this.eventBus.raiseEvent(new DispatchTask4((GeoQueryEventListener) it3.next(), dataSnapshot, geoPoint2, 2));
            }
        }
        // Stored in every case, even outside the radius, so a later update can tell whether the
        // point was inside.
        this.locationInfos.put(key, new LocationInfo(geoPoint2, locationIsInQuery(geoPoint2), dataSnapshot));
    }
}
