package com.dradabex.data.tourguide

/**
 * The tour guide's POI cache in tour_guide_pois: POIs fetched near the route are written with the
 * time they were fetched, read back by bounding box, marked once announced, and purged after
 * their time to live.
 */
interface TourGuidePoiDao {

    /**
     * Writes the POIs; a POI already cached under the same id is replaced.
     */
    suspend fun insertAll(pois: List<TourGuidePoiEntity>)

    /**
     * Every cached POI inside the box, announced or not.
     */
    suspend fun getPoisInBounds(latMin: Double, latMax: Double, lonMin: Double, lonMax: Double): List<TourGuidePoiEntity>

    /**
     * The cached POIs inside the box that have not been announced yet.
     */
    suspend fun getUnannouncedPoisInBounds(latMin: Double, latMax: Double, lngMin: Double, lngMax: Double): List<TourGuidePoiEntity>

    /**
     * Marks the POI as announced, so the trigger skips it from now on.
     */
    suspend fun markAnnounced(id: Int)

    /**
     * Deletes the POIs fetched before [cutoff] and returns how many went.
     */
    suspend fun deleteOlderThan(cutoff: Long): Int

    suspend fun countPois(): Int
}
