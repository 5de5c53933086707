/*
 * Opens the Room database FendetraDb before each test and closes it after. It checks two uses:
 * storing the init lists parsed with Gson into InitData, and the search history. Writes go through
 * the DAOs, grouped in runInTransaction where several tables are filled. Reads come back either as
 * RxJava streams taken with blockingFirst or as raw row counts.
 */
package com.fendetra.modacruzv3.modules.database

import androidx.room.Room
import com.fendetra.modacruzv3.data.model.init.InitData
import com.fendetra.modacruzv3.data.model.searchquery.SearchDbData
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FendetraDbTest {
    /**
     * Rebuilt for every test in openDb.
     */
    private lateinit var db: FendetraDb

    /**
     * allowMainThreadQueries lets the DAO calls and blockingFirst run on the test thread.
     * fallbackToDestructiveMigration recreates the tables on a schema version mismatch instead of
     * failing.
     */
    @Before
    fun openDb() {
        // As the pages' modules build it.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), FendetraDb::class.java, "fendetra_db")
            .fallbackToDestructiveMigration()
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun closeDb() = db.close()

    /**
     * Counts the rows of a table by name. moveToFirst is needed before reading column 0, and use
     * closes the cursor.
     */
    private fun count(table: String): Int = db.query("SELECT count(*) FROM $table", null).use {
        it.moveToFirst()
        it.getInt(0)
    }

    @Test
    fun initDataIsStoredAndReadBack() {
        // The capitalised keys of INIT_JSON fill InitData's lists and its banner.
        val initData = Gson().fromJson(INIT_JSON, InitData::class.java)
        // The five writes commit together as one transaction.
        db.runInTransaction {
            db.brandsDao().upsertAll(initData.brands!!)
            db.citiesDao().upsertAll(initData.cities!!)
            db.listingStatusesDao().upsertAll(initData.listingStatuses!!)
            db.listingOrderTypesDao().upsertAll(initData.listingOrderTypes!!)
            db.homePageBannersDao().insert(initData.homePageBanner!!)
        }

        assertEquals(setOf("Zara", "Mango"), db.brandsDao().getBrands().blockingFirst().map { it.text }.toSet())
        assertEquals(setOf("İstanbul", "Ankara"), db.citiesDao().getCities().blockingFirst().map { it.text }.toSet())
        // Tables without a read method here are counted directly: two statuses, two order types
        // and one banner.
        assertEquals(2, count("listingstatuses"))
        assertEquals(2, count("listingordertypes"))
        assertEquals(1, count("homepagebanner"))

        // The next start's init data replaces rows with the same key instead of adding them.
        val again = Gson().fromJson(
            """{"Brands":[{"Value":"1","Text":"Zara Home"}],"ListingStatuses":[{"Id":1,"Text":"Satışta","Value":"1"}]}""",
            InitData::class.java
        )
        db.runInTransaction {
            db.brandsDao().upsertAll(again.brands!!)
            db.listingStatusesDao().upsertAll(again.listingStatuses!!)
        }
        // Brand Value "1" now has the new text, while Mango, absent from the second payload,
        // remains. The upsert replaces matching rows and deletes none.
        assertEquals(setOf("Zara Home", "Mango"), db.brandsDao().getBrands().blockingFirst().map { it.text }.toSet())
        // Status 1 was replaced, so the count stays at 2.
        assertEquals(2, count("listingstatuses"))
    }

    @Test
    fun searchHistoryKeepsTheLastTenNewestFirst() {
        val dao = db.searchDbDao()
        // Twelve rows with a null id, "elbise 1" to "elbise 12", each with its own last field
        // "dolap n".
        for (i in 1..12) dao.insert(SearchDbData(null, "elbise $i", null, null, "dolap $i"))

        val recent = dao.getSearchResult().blockingFirst()
        // Twelve rows go in and ten come out, newest first: 12 down to 3, leaving 1 and 2 out of
        // the result.
        assertEquals(10, recent.size)
        assertEquals("elbise 12", recent.first().text)
        assertEquals("elbise 3", recent.last().text)
        // Counts rows by their text; the Person variant matches on the last constructor field
        // instead.
        assertEquals(1, dao.getPreviousSearchCount("elbise 5"))
        assertEquals(1, dao.getPreviousSearchCountPerson("dolap 5"))
        assertEquals(0, dao.getPreviousSearchCount("ceket"))

        // Deleting the newest row moves "elbise 11" to the front.
        dao.deleteSearchData(recent.first())
        assertEquals("elbise 11", dao.getSearchResult().blockingFirst().first().text)
        // clearTable empties the table, so the next emission is an empty list.
        dao.clearTable()
        assertEquals(0, dao.getSearchResult().blockingFirst().size)
    }

    companion object {
        /**
         * Holds two brands, two cities, two statuses, two order types and one banner, which are
         * the counts asserted above.
         */
        private const val INIT_JSON = """{
            "Brands":[{"Value":"1","Text":"Zara"},{"Value":"2","Text":"Mango"}],
            "Cities":[{"Id":34,"Text":"İstanbul","Value":"34"},{"Id":6,"Text":"Ankara","Value":"6"}],
            "ListingStatuses":[{"Id":1,"Text":"Yayında","Value":"1"},{"Id":2,"Text":"Satıldı","Value":"2"}],
            "ListingOrderTypes":[{"Id":1,"Text":"En yeni","Value":"1"},{"Id":2,"Text":"En ucuz","Value":"2"}],
            "HomePageBanner":{"Id":7,"ImageUrl":"banner.jpg","BannerText":"Yaz indirimi","BannerLink":"kampanya"}
        }"""
    }
}
