package com.dradabex.provider

import com.dradabex.application.AppEntity
import com.dradabex.application.LatestEntity
import com.dradabex.extension.toc.CapitalEntity
import com.dradabex.extension.toc.LetterEntity
import com.dradabex.service.location.log.LocationFileEntity
import com.dradabex.service.location.navigation.QueryEntity
import com.dradabex.service.player.CategoryEntity
import com.dradabex.service.player.RecordFileEntity
import org.junit.Assert.assertEquals
import org.junit.Test

/** The list orders of the location, media, table-of-contents and app lists. */
class ComparatorsTest {

    private fun log(name: String, time: Long) = LocationFileEntity(name, time, name, "", "", "", 0)
    private fun record(name: String, time: Long) = RecordFileEntity(name, time, name, "", "", "", 0)

    /** The comparators take nullable entities in Kotlin's view; the lists here hold nulls. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> List<T?>.sortedBy(c: Comparator<*>): List<T?> = sortedWith(c as Comparator<in T?>)

    @Test
    fun logAndRecordFilesSortByTimeOldestOrNewestFirstWithNullsAtTheOldEnd() {
        val a = log("a", 300); val b = log("b", 100); val tie = log("tie", 100)
        val input = listOf(a, null, b, tie)
        for (asc in listOf(LocationFilterByDateComparator<Any>(), LocationFilterByDayComparator<Any>(), LocationGetLogFilesComparator<Any>())) {
            assertEquals(listOf(null, b, tie, a), input.sortedBy(asc))
        }
        for (desc in listOf(LocationGetLogListDescComparator<Any>(), LocationSortLogListDescComparator<Any>())) {
            assertEquals(listOf(a, b, tie, null), input.sortedBy(desc))
        }
        assertEquals(listOf(b, tie, a), listOf(a, b, tie).sortedWith(LocationSortLogListComparator<Any>()))

        val r1 = record("r1", 50); val r2 = record("r2", 10); val r3 = record("r3", 50)
        val records = listOf(r1, null, r2, r3)
        for (asc in listOf(MediaFilterRecordByDayComparator<Any>(), MediaGetRecordFilesComparator<Any>())) {
            assertEquals(listOf(null, r2, r1, r3), records.sortedBy(asc))
        }
        assertEquals(listOf(r1, r3, r2, null), records.sortedBy(MediaGetRecordListDescComparator<Any>()))
        assertEquals(listOf(r1, r3, r2, null), records.sortedBy(MediaSortRecordListDescComparator<Any>()))
        assertEquals(listOf(r2, r1, r3), listOf(r1, r2, r3).sortedWith(MediaSortRecordListComparator<Any>()))
    }

    @Test
    fun mediaCategoriesSortByTitleWithNullTitlesFirstAscendingAndLastDescending() {
        val rock = CategoryEntity("Rock", 1L, 3)
        val jazz = CategoryEntity("Jazz", 2L, 1)
        val jazz2 = CategoryEntity("Jazz", 3L, 7)
        val untitled = CategoryEntity(null, 4L, 0)
        val input = listOf(rock, untitled, jazz, jazz2)
        assertEquals(listOf(untitled, jazz, jazz2, rock), input.sortedWith(MediaSortMediaListComparator<Any>()))
        assertEquals(listOf(rock, jazz, jazz2, untitled), input.sortedWith(MediaSortMediaListDescComparator<Any>()))
        assertEquals(listOf(rock, jazz, jazz2, untitled), input.sortedWith(MediaSortCategoryDescComparator<Any>()))
    }

    @Test
    fun savedQueriesSortNewestFirst() {
        val old = QueryEntity(1_000L, "old")
        val new = QueryEntity(9_000L, "new", "place-1")
        val sameTime = QueryEntity(9_000L, "again")
        assertEquals(listOf(new, sameTime, old, null),
            listOf(old, null, new, sameTime).sortedBy(LocationSortQueriesDescComparator<Any>()))
    }

    @Test
    fun tableOfContentsSortsByDayNumberAndLetter() {
        val d3 = CapitalEntity("Wed", 3); val d1 = CapitalEntity("Mon", 1); val d1b = CapitalEntity("Mon", 1)
        for (c in listOf(LocationPopulateContentComparator<Any>(), MediaRecordTocContentComparator<Any>())) {
            assertEquals(listOf(d1, d1b, d3), listOf(d3, d1, d1b).sortedWith(c))
        }
        val z = LetterEntity('Z'); val a = LetterEntity('A'); val a2 = LetterEntity('A'); val hash = LetterEntity('#')
        for (c in listOf(LocationPopulateContentsComparator<Any>(), MediaPopulateContentComparator<Any>(), PopulateContentComparator)) {
            assertEquals(listOf(hash, a, a2, z), listOf(z, a, hash, a2).sortedWith(c))
        }
    }

    @Test
    fun appsSortByNameAndRecentAppsByTime() {
        val maps = AppEntity("Maps", "p.maps", null, null)
        val clock = AppEntity("Clock", "p.clock", null, null)
        val clock2 = AppEntity("Clock", "p.clock2", null, null)
        val apps = listOf(maps, clock, clock2)
        assertEquals(listOf(clock, clock2, maps), apps.sortedWith(SortAppListAscending))
        assertEquals(listOf(clock, clock2, maps), apps.sortedWith(ApplicationLoadAppsComparator<Any>()))
        assertEquals(listOf(clock, clock2, maps), apps.sortedWith(ApplicationDetectAllMediaAppsComparator<Any>()))
        assertEquals(listOf(maps, clock, clock2), apps.sortedWith(SortAppListDescending))
        assertEquals(listOf(maps, clock, clock2), apps.sortedWith(ApplicationLoadAppsDescComparator<Any>()))

        val early = LatestEntity(100L, 0, "A", "p.a")
        val late = LatestEntity(500L, 0, "B", "p.b")
        val late2 = LatestEntity(500L, 0, "C", "p.c")
        val recent = listOf(early, late, late2)
        assertEquals(listOf(late, late2, early), recent.sortedWith(SortLatestDescending))
        assertEquals(listOf(early, late, late2), listOf(late, early, late2).sortedWith(ApplicationGetLatestAppsComparator<Any>()))
    }
}
