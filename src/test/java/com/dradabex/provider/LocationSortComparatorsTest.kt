package com.dradabex.provider

import com.dradabex.service.location.navigation.PoiType
import com.dradabex.service.location.navigation.SavedEntity
import com.dradabex.service.location.navigation.SavedType
import org.junit.Assert.assertEquals
import org.junit.Test

class LocationSortComparatorsTest {
    private fun saved(time: Long, title: String?) =
        SavedEntity(time, title, null, SavedType.FAVOURITE, false, false, PoiType.NONE, null, null)

    private val home = saved(30, "Home")
    private val airport = saved(10, "Airport")
    private val work = saved(20, "Work")
    private val untitled = saved(5, null)

    private fun order(comparator: Comparator<SavedEntity>) =
        listOf(work, untitled, home, airport).sortedWith(comparator).map { it.getPlaceTitle ?: "-" }

    @Test
    fun eachSortOrdersSavedPlacesByItsKeyAndDirection() {
        assertEquals(listOf("-", "Airport", "Home", "Work"), order(LocationSortNavListComparator<Any>()))
        assertEquals(listOf("Work", "Home", "Airport", "-"), order(LocationSortNavListDescComparator<Any>()))
        assertEquals(listOf("Work", "Home", "Airport", "-"), order(LocationSortPlacesDescComparator<Any>()))
        assertEquals(listOf("-", "Airport", "Work", "Home"), order(LocationSortNavVisitComparator<Any>()))
        assertEquals(listOf("Home", "Work", "Airport", "-"), order(LocationSortNavVisitDescComparator<Any>()))
        assertEquals(listOf("Home", "Work", "Airport", "-"), order(LocationSortPlacesVisitsDescComparator<Any>()))
    }
}
