package com.dradabex.service.location.navigation

import com.google.android.gms.maps.model.LatLng

/**
 * A navigation segment between two points.
 *
 * @property start Start point of the segment, [LatLng].
 * @property end End point of the segment, [LatLng].
 * @property distance Distance of the segment.
 * @property step Step number of the segment.
 * @property index Index of the segment.
 * @property completed Whether the segment is completed.
 */
data class SegmentEntity(
    var start: LatLng,
    var end: LatLng,
    var distance: Double,
    var step: Int,
    var index: Int,
    var completed: Boolean = false
)
