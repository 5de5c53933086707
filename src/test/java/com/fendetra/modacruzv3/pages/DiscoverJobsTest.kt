/*
 * Drives the home activity's discover, party, wardrobe, news and search pages under Robolectric
 * and checks what they show and which page each tap opens. Each test opens the home screen with
 * homeAs and then finds its fragment in one of two ways: by class, searching nested child fragment
 * managers (find and shown), or by tag on the activity's own manager (page). It then polls with
 * settleUntil until views exist and adapter counts reach the numbers the seed data should give,
 * and only then reads rows or taps them. Lists are read only after these waits, because loading
 * and binding happen after the fragment appears.
 */
package com.fendetra.modacruzv3.pages

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.BuildConfig
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.products.Product
import com.fendetra.modacruzv3.pages.ScreenRun.asUser
import com.fendetra.modacruzv3.pages.ScreenRun.homeAs
import com.fendetra.modacruzv3.pages.ScreenRun.nextStarted
import com.fendetra.modacruzv3.pages.ScreenRun.row
import com.fendetra.modacruzv3.pages.ScreenRun.settleUntil
import com.fendetra.modacruzv3.pages.ScreenRun.shown
import com.fendetra.modacruzv3.pages.ScreenRun.tap
import com.fendetra.modacruzv3.pages.ScreenRun.texts
import com.fendetra.modacruzv3.pages.discover.DiscoverFragment
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.newdiscover.wardrobe.NewDiscoverWardrobeFragment
import com.fendetra.modacruzv3.pages.news.NewsFragment
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.productlist.ProductListFragment
import org.junit.Assert.assertFalse
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Discover (issue 8), ayse signed in from the splash against the API stand-in: the discover tab's
 * rows and a party's products, the new discover page's links, wardrobes to follow, famous
 * wardrobes, news, and the product and people search.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverJobsTest {
    /**
     * The annotation targets the getter because JUnit needs a public field or method, and a Kotlin
     * property keeps its backing field private.
     */
    @get:Rule
    val run = ScreenRun.Process()

    /**
     * Depth-first: each fragment of this manager is tested in order, and one of another type is
     * searched through its own child manager before moving on. The result is the first match at
     * any depth, or null. This lets a list nested inside a party or search page be found from the
     * activity's manager.
     */
    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? =
        fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type) }

    /**
     * Waits until a matching fragment exists and has a view, then searches again. The !! throws if
     * the second search finds nothing.
     */
    private fun <T : Fragment> shown(fm: FragmentManager, type: Class<T>): T {
        settleUntil { find(fm, type)?.view != null }
        return find(fm, type)!!
    }

    /**
     * Looks only at the activity's top-level manager, so fragments nested inside other fragments
     * are not found by tag here.
     */
    private fun page(home: HomeActivity, tag: String): Fragment {
        settleUntil { home.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return home.supportFragmentManager.findFragmentByTag(tag)!!
    }

    /**
     * The adapter's data is filtered to Product entries before counting, so only products are
     * counted. The wait is for exactly count products, and a product with a null title throws at
     * the !!.
     */
    private fun titles(list: ProductListFragment, count: Int): List<String> {
        settleUntil { list.productListAdapter.data.filterIsInstance<Product>().size == count }
        return list.productListAdapter.data.filterIsInstance<Product>().map { it.title!! }
    }

    /**
     * The settle between setting the text and pressing Enter lets whatever the text change starts
     * finish first. Down and up are sent as two events, making a full key press.
     */
    private fun typeAndEnter(field: EditText, text: String) {
        field.setText(text)
        settleUntil(1500)
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    @Test
    fun theDiscoverTabShowsItsRowsAndAPartyOpensWithItsProducts() {
        val home = homeAs()
        val discover = shown(home.supportFragmentManager, DiscoverFragment::class.java)
        val rows = discover.requireView().findViewById<RecyclerView>(R.id.discoverPartyList)
        // Five rows are expected before any row is read. Row 0 is the header and row 1 holds two
        // parties side by side.
        settleUntil { rows.adapter!!.itemCount == 5 }
        shown(rows, R.id.discoverPartyList)

        val parties = row(rows, 1)
        assertEquals("Kış Partisi", parties.findViewById<TextView>(R.id.partyName).text.toString())
        assertEquals("Yaz Partisi", parties.findViewById<TextView>(R.id.partyName2).text.toString())
        // The second slot is tapped, so the detail shows the second party's products. The titles
        // are compared as a set, so their order is not checked.
        tap(parties.findViewById(R.id.smallPartyLayout2))
        val party = page(home, "PartyDetailFragment")
        val list = shown(party.childFragmentManager, ProductListFragment::class.java)

        assertEquals(setOf("Zara siyah midi elbise", "Mango bej trençkot", "Koton kırmızı bluz"), titles(list, 3).toSet())
        shown(list.requireView(), R.id.productListRecylerView)
    }

    /** The special-for-me card that the user closed stays closed when the header binds again. */
    @Test
    fun aClosedSpecialForMeCardStaysClosed() {
        val home = homeAs()
        val discover = shown(home.supportFragmentManager, DiscoverFragment::class.java)
        val rows = discover.requireView().findViewById<RecyclerView>(R.id.discoverPartyList)
        settleUntil { rows.adapter!!.itemCount == 5 }
        // The header row carries the special-for-me card.
        val header = row(rows, 0)
        assertEquals(View.VISIBLE, header.findViewById<View>(R.id.specialForMeLayout).visibility)

        tap(header.findViewById(R.id.closeSpecialForMe))
        // The row is fetched again after the tap rather than reusing header, so the check sees the
        // row as it is after the close.
        assertEquals(View.GONE, row(rows, 0).findViewById<View>(R.id.specialForMeLayout).visibility)
    }

    @Test
    fun thePartyListOpensAPartysDetail() {
        val home = homeAs()
        // The deeplink string adds the page that the next line finds by the tag PartyListFragment.
        home.parseDeeplink("partylist")
        val parties = page(home, "PartyListFragment").requireView().findViewById<RecyclerView>(R.id.partyList)
        settleUntil { parties.adapter!!.itemCount == 2 }
        shown(parties, R.id.partyList)

        tap(row(parties, 0))
        settleUntil { home.supportFragmentManager.findFragmentByTag("PartyDetailFragment")?.view != null }
        val party = page(home, "PartyDetailFragment")
        assertEquals("Kış Partisi", party.requireView().findViewById<TextView>(R.id.tvPartyTitle).text.toString())
        val list = shown(party.childFragmentManager, ProductListFragment::class.java)
        // Opening row 0 shows the first party, which has four products, one more than the party
        // opened in the first test.
        assertEquals(4, titles(list, 4).size)
        shown(list.requireView(), R.id.productListRecylerView)
    }

    @Test
    fun aWardrobeToDiscoverIsFollowedAndAFamousOneOpensItsProfile() {
        val home = homeAs()
        // commitNow adds the fragment synchronously, so the page lookup below does not have to
        // wait for a pending transaction.
        home.supportFragmentManager.beginTransaction().add(R.id.flContent, NewDiscoverWardrobeFragment.newInstance(), "wardrobes").commitNow()
        var wardrobes = page(home, "wardrobes").requireView().findViewById<RecyclerView>(R.id.rvSuggestedWardrobes)
        settleUntil { wardrobes.adapter!!.itemCount == 2 }
        shown(wardrobes, R.id.rvSuggestedWardrobes)
        // The follow target is located by its user name, not by a fixed position, and the index is
        // reused on the second load. That assumes both loads return the suggestions in the same
        // order.
        val mehmet = texts(wardrobes, R.id.tvUserName).indexOf("mehmet")
        tap(row(wardrobes, mehmet).findViewById(R.id.btFollow))
        settleUntil(2000)
        // A second instance under a new tag loads the suggestions again. The followed label on it
        // therefore comes from freshly loaded data, not from the first instance's button state.
        home.supportFragmentManager.beginTransaction().add(R.id.flContent, NewDiscoverWardrobeFragment.newInstance(), "again").commitNow()
        wardrobes = page(home, "again").requireView().findViewById<RecyclerView>(R.id.rvSuggestedWardrobes)
        settleUntil { wardrobes.adapter!!.itemCount == 2 }
        assertEquals(home.getString(R.string.title_followed), row(wardrobes, mehmet).findViewById<TextView>(R.id.btFollow).text.toString())

        home.parseDeeplink("celebritylist")
        val famous = page(home, "FamousWardropeListFragment").requireView().findViewById<RecyclerView>(R.id.famousUserList)
        settleUntil { famous.adapter!!.itemCount == 2 }
        shown(famous, R.id.famousUserList)
        val names = texts(famous, R.id.famousUsernameText)
        assertEquals(setOf("ayse", "zeynep"), names.toSet())
        // The profile is opened from zeynep's row, found by its name's position in the list.
        row(famous, names.indexOf("zeynep")).performClick()
        assertNotNull(page(home, "UserProfileWardrope"))
    }

    @Test
    fun newsListsWhatOthersDidAndOneOpensItsProduct() {
        // Both calls come before homeAs. Afterwards the news list must hold exactly two entries,
        // and its first row must open ProductId 2.
        asUser("mehmet", "Mehmet1234", "NewService/FavProduct", "ProductId=1")
        asUser("zeynep", "Zeynep1234", "NewService/FavProduct", "ProductId=2")
        val home = homeAs()
        val news = shown(home.supportFragmentManager, NewsFragment::class.java)
        val list = news.requireView().findViewById<RecyclerView>(R.id.rycNews)
        settleUntil { list.adapter!!.itemCount == 2 }
        shown(list, R.id.rycNews)

        row(list, 0).performClick()
        // nextStarted yields the next intent the app started, here the product detail with its
        // ProductId extra.
        val detail = nextStarted()
        assertEquals(ProductDetailActivity::class.java.name, detail?.component?.className)
        assertEquals(2, detail?.getIntExtra("ProductId", 0))
    }

    @Test
    fun aProductSearchSuggestsKeepsTheSearchAndOpensItsList() {
        val home = homeAs()
        home.openSearchFragment()
        val search = page(home, "SearchFragment")
        val field = search.requireView().findViewById<EditText>(R.id.etMarkaSearchKeyword)
        val products = shown(search.childFragmentManager, com.fendetra.modacruzv3.pages.search.products.SearchProductcsFragment::class.java)
        val suggestions = products.requireView().findViewById<RecyclerView>(R.id.searchResults)

        // A fixed settle before typing, then a wait for at least two suggestions. Extra
        // suggestions are allowed, but both spellings must be among them.
        settleUntil(1500)
        field.setText("zara")
        settleUntil { suggestions.adapter!!.itemCount >= 2 }
        shown(suggestions, R.id.searchResults)
        assertTrue(texts(suggestions, R.id.searchListItem).containsAll(listOf("Zara", "zara")))
        typeAndEnter(field, "zara")
        // Pressing Enter adds the result list under the tag SearchProductList, and the search must
        // give exactly one product.
        val list = page(home, "SearchProductList") as ProductListFragment
        assertEquals(listOf("Zara siyah midi elbise"), titles(list, 1))
        shown(list.requireView(), R.id.productListRecylerView)

        home.supportFragmentManager.popBackStackImmediate()
        home.openSearchFragment()
        // The identity check (!==) waits until a new SearchFragment replaces the old one, so the
        // recent-searches list is read from the reopened page.
        settleUntil { home.supportFragmentManager.findFragmentByTag("SearchFragment") !== search }
        val again = shown(page(home, "SearchFragment").childFragmentManager, com.fendetra.modacruzv3.pages.search.products.SearchProductcsFragment::class.java)
        val recent = again.requireView().findViewById<RecyclerView>(R.id.oldSearchResult)
        // The one search made earlier is kept as exactly one recent entry.
        settleUntil { recent.adapter!!.itemCount == 1 }
        shown(recent, R.id.oldSearchResult)
        assertEquals(listOf("zara"), texts(recent, R.id.searchListItem))
    }

    /** A search that finds nothing shows the search's empty page. */
    @Test
    fun aSearchThatFindsNothingShowsTheEmptyPage() {
        val home = homeAs()
        home.openSearchFragment()
        // The keyword has no seeded match, so the result list is expected to turn on its empty
        // page.
        typeAndEnter(page(home, "SearchFragment").requireView().findViewById(R.id.etMarkaSearchKeyword), "kazak")
        val list = page(home, "SearchProductList") as ProductListFragment

        settleUntil { list.requireView().findViewById<View>(R.id.emptyPage).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, list.requireView().findViewById<View>(R.id.emptyPage).visibility)
    }

    @Test
    fun aPeopleSearchFindsAWardrobeByNameAndOpensIt() {
        asUser("zeynep", "Zeynep1234", "NewService/RemoveProfileImage", "")
        val home = homeAs()
        home.openSearchFragment()
        val search = page(home, "SearchFragment")
        val people = shown(search.childFragmentManager, com.fendetra.modacruzv3.pages.search.persons.SearchWardrobeFragment::class.java)
        val field = search.requireView().findViewById<EditText>(R.id.etMarkaSearchKeyword)
        settleUntil(1500)
        // The field is set to a lone @ first and, after a settle, to @zey. The results must then
        // hold only zeynep.
        field.setText("@")
        settleUntil(1000)
        field.setText("@zey")
        val found = people.requireView().findViewById<RecyclerView>(R.id.rvLastSearches)
        settleUntil { found.adapter!!.itemCount == 1 }
        shown(found, R.id.rvLastSearches)
        assertEquals(listOf("zeynep"), texts(found, R.id.tvOldSearchUserName))

        row(found, 0).performClick()
        // Clicking the found row adds a page under the tag wardrope.
        assertNotNull(page(home, "wardrope"))
    }

    @Test
    fun theNewDiscoverPageLoadsItsWebPageAndItsAppLinksOpenTheirPages() {
        val home = homeAs()
        // Setting selectedItemId selects the tab the same way a tap would, and this calls the
        // navigation's selection listener.
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_discover
        val categories = shown(home.supportFragmentManager, com.fendetra.modacruzv3.pages.newdiscover.categories.NewDiscovercategoriesFragment::class.java)
        val web = categories.requireView().findViewById<WebView>(R.id.webViewCategories)
        // Robolectric's WebView shadow records the last URL passed to the view. The check is only
        // that the web page was loaded with an auth query parameter.
        settleUntil { shadowOf(web).lastLoadedUrl != null }
        assertTrue(shadowOf(web).lastLoadedUrl.contains("web/kesfet?auth="))

        val client = shadowOf(web).webViewClient
        // Returning false lets the WebView load the CDN image itself. The app scheme link returns
        // true, meaning the app handles it by opening CategoryProductList.
        assertFalse(client.shouldOverrideUrlLoading(web, BuildConfig.CDN_URL + "img/kampanya.png"))
        assertTrue(client.shouldOverrideUrlLoading(web, "fendetra://cat/2"))
        val list = page(home, "CategoryProductList") as ProductListFragment
        // The failure message carries the empty page's visibility, so a failed run shows whether
        // the list came back empty.
        assertEquals("empty page " + list.requireView().findViewById<View>(R.id.emptyPage).visibility,
            listOf("Nike Air Max beyaz spor ayakkabı"), titles(list, 1))
    }
}
