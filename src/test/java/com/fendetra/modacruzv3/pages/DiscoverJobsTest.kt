package com.fendetra.modacruzv3.pages

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.facebook.FacebookSdk
import com.fendetra.modacruzv3.BuildConfig
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.apistub.ApiStub
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.data.model.products.Product
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.discover.DiscoverFragment
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.newdiscover.wardrobe.NewDiscoverWardrobeFragment
import com.fendetra.modacruzv3.pages.news.NewsFragment
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.productlist.ProductListFragment
import com.fendetra.modacruzv3.pages.splash.SplashActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertFalse
import com.google.android.material.bottomnavigation.BottomNavigationView
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Modifier
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/**
 * Discover (issue 8), ayse signed in from the splash against the API stand-in: the discover tab's
 * rows and a party's products, the new discover page's links, wardrobes to follow, famous
 * wardrobes, news, and the product and people search.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverJobsTest {
    private lateinit var stub: ApiStub

    @Before
    fun start() {
        stub = ScreenRun.newProcess()
    }

    @After
    fun stop() {
        stub.stop()
    }

    private fun settleUntil(timeoutMs: Long = 8000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            if (runCatching(done).getOrDefault(false)) return true
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        return runCatching(done).getOrDefault(false)
    }

    private fun signedInHome(): HomeActivity {
        PrefUtil.setLoginData("ayse", "Ayse1234")
        ScreenRun.start(SplashActivity::class.java)
        val homeIntent = ScreenRun.nextStarted()
        assertEquals(HomeActivity::class.java.name, homeIntent?.component?.className)
        // the splash saves the init data (categories, brands) on its own thread: the lists read it
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), FendetraDb::class.java, "fendetra_db").build()
        settleUntil { db.categoriesDao().getBaseCategories().blockingFirst().isNotEmpty() }
        return ScreenRun.start(HomeActivity::class.java, homeIntent)
    }

    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? =
        fm.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type) }

    private fun <T : Fragment> shown(fm: FragmentManager, type: Class<T>): T {
        settleUntil { find(fm, type)?.view != null }
        return find(fm, type)!!
    }

    private fun page(home: HomeActivity, tag: String): Fragment {
        settleUntil { home.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return home.supportFragmentManager.findFragmentByTag(tag)!!
    }

    private fun row(list: RecyclerView, position: Int): View {
        val adapter = list.adapter!!
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    private fun texts(list: RecyclerView, textId: Int) =
        (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(textId).text.toString() }

    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    private fun titles(list: ProductListFragment, count: Int): List<String> {
        settleUntil { list.productListAdapter.data.filterIsInstance<Product>().size == count }
        return list.productListAdapter.data.filterIsInstance<Product>().map { it.title!! }
    }

    private fun typeAndEnter(field: EditText, text: String) {
        field.setText(text)
        settleUntil(1500) { false }
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
    }

    /** Another member's action, sent to the stand-in as that member's app would. */
    private fun asUser(userName: String, password: String, path: String, form: String) {
        fun call(path: String, body: String, type: String, token: String?): String {
            val c = URL(BuildConfig.API_URL + path).openConnection() as HttpURLConnection
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", type)
            token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
            c.outputStream.use { it.write(body.toByteArray()) }
            return c.inputStream.bufferedReader().readText()
        }
        val login = call("api/auth/Authenticate", """{"username":"$userName","password":"$password"}""", "application/json", null)
        val token = JsonParser.parseString(login).asJsonObject.get("token").asString
        call(path, form, "application/x-www-form-urlencoded", token)
    }

    @Test
    fun theDiscoverTabShowsItsRowsAndAPartyOpensWithItsProducts() {
        val home = signedInHome()
        val discover = shown(home.supportFragmentManager, DiscoverFragment::class.java)
        val rows = discover.requireView().findViewById<RecyclerView>(R.id.discoverPartyList)
        settleUntil { rows.adapter!!.itemCount == 5 }

        val parties = row(rows, 1)
        assertEquals("Kış Partisi", parties.findViewById<TextView>(R.id.partyName).text.toString())
        assertEquals("Yaz Partisi", parties.findViewById<TextView>(R.id.partyName2).text.toString())
        tap(parties.findViewById(R.id.smallPartyLayout2))
        val party = page(home, "PartyDetailFragment")
        val list = shown(party.childFragmentManager, ProductListFragment::class.java)

        assertEquals(setOf("Zara siyah midi elbise", "Mango bej trençkot", "Koton kırmızı bluz"), titles(list, 3).toSet())
    }

    @Test
    fun thePartyListOpensAPartysDetail() {
        val home = signedInHome()
        home.parseDeeplink("partylist")
        val parties = page(home, "PartyListFragment").requireView().findViewById<RecyclerView>(R.id.partyList)
        settleUntil { parties.adapter!!.itemCount == 2 }

        tap(row(parties, 0))
        settleUntil { home.supportFragmentManager.findFragmentByTag("PartyDetailFragment")?.view != null }
        val party = page(home, "PartyDetailFragment")
        assertEquals("Kış Partisi", party.requireView().findViewById<TextView>(R.id.tvPartyTitle).text.toString())
        val list = shown(party.childFragmentManager, ProductListFragment::class.java)
        assertEquals(4, titles(list, 4).size)
    }

    @Test
    fun aWardrobeToDiscoverIsFollowedAndAFamousOneOpensItsProfile() {
        val home = signedInHome()
        home.supportFragmentManager.beginTransaction().add(R.id.flContent, NewDiscoverWardrobeFragment.newInstance(), "wardrobes").commitNow()
        var wardrobes = page(home, "wardrobes").requireView().findViewById<RecyclerView>(R.id.rvSuggestedWardrobes)
        settleUntil { wardrobes.adapter!!.itemCount == 2 }
        val mehmet = texts(wardrobes, R.id.tvUserName).indexOf("mehmet")
        tap(row(wardrobes, mehmet).findViewById(R.id.btFollow))
        settleUntil(2000) { false }
        home.supportFragmentManager.beginTransaction().add(R.id.flContent, NewDiscoverWardrobeFragment.newInstance(), "again").commitNow()
        wardrobes = page(home, "again").requireView().findViewById<RecyclerView>(R.id.rvSuggestedWardrobes)
        settleUntil { wardrobes.adapter!!.itemCount == 2 }
        assertEquals(home.getString(R.string.title_followed), row(wardrobes, mehmet).findViewById<TextView>(R.id.btFollow).text.toString())

        home.parseDeeplink("celebritylist")
        val famous = page(home, "FamousWardropeListFragment").requireView().findViewById<RecyclerView>(R.id.famousUserList)
        settleUntil { famous.adapter!!.itemCount == 2 }
        val names = texts(famous, R.id.famousUsernameText)
        assertEquals(setOf("ayse", "zeynep"), names.toSet())
        row(famous, names.indexOf("zeynep")).performClick()
        assertNotNull(page(home, "UserProfileWardrope"))
    }

    @Test
    fun newsListsWhatOthersDidAndOneOpensItsProduct() {
        asUser("mehmet", "Mehmet1234", "NewService/FavProduct", "ProductId=1")
        asUser("zeynep", "Zeynep1234", "NewService/FavProduct", "ProductId=2")
        val home = signedInHome()
        val news = shown(home.supportFragmentManager, NewsFragment::class.java)
        val list = news.requireView().findViewById<RecyclerView>(R.id.rycNews)
        settleUntil { list.adapter!!.itemCount == 2 }

        row(list, 0).performClick()
        val detail = ScreenRun.nextStarted()
        assertEquals(ProductDetailActivity::class.java.name, detail?.component?.className)
        assertEquals(2, detail?.getIntExtra("ProductId", 0))
    }

    @Test
    fun aProductSearchSuggestsKeepsTheSearchAndOpensItsList() {
        val home = signedInHome()
        home.openSearchFragment()
        val search = page(home, "SearchFragment")
        val field = search.requireView().findViewById<EditText>(R.id.etMarkaSearchKeyword)
        val products = shown(search.childFragmentManager, com.fendetra.modacruzv3.pages.search.products.SearchProductcsFragment::class.java)
        val suggestions = products.requireView().findViewById<RecyclerView>(R.id.searchResults)

        settleUntil(1500) { false }
        field.setText("zara")
        settleUntil { suggestions.adapter!!.itemCount >= 2 }
        assertTrue(texts(suggestions, R.id.searchListItem).containsAll(listOf("Zara", "zara")))
        typeAndEnter(field, "zara")
        val list = page(home, "SearchProductList") as ProductListFragment
        assertEquals(listOf("Zara siyah midi elbise"), titles(list, 1))

        home.supportFragmentManager.popBackStackImmediate()
        home.openSearchFragment()
        settleUntil { home.supportFragmentManager.findFragmentByTag("SearchFragment") !== search }
        val again = shown(page(home, "SearchFragment").childFragmentManager, com.fendetra.modacruzv3.pages.search.products.SearchProductcsFragment::class.java)
        val recent = again.requireView().findViewById<RecyclerView>(R.id.oldSearchResult)
        settleUntil { recent.adapter!!.itemCount == 1 }
        assertEquals(listOf("zara"), texts(recent, R.id.searchListItem))
    }

    /** A search that finds nothing shows the search's empty page. */
    @Test
    fun aSearchThatFindsNothingShowsTheEmptyPage() {
        val home = signedInHome()
        home.openSearchFragment()
        typeAndEnter(page(home, "SearchFragment").requireView().findViewById(R.id.etMarkaSearchKeyword), "kazak")
        val list = page(home, "SearchProductList") as ProductListFragment

        settleUntil { list.requireView().findViewById<View>(R.id.emptyPage).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, list.requireView().findViewById<View>(R.id.emptyPage).visibility)
    }

    @Test
    fun aPeopleSearchFindsAWardrobeByNameAndOpensIt() {
        val home = signedInHome()
        home.openSearchFragment()
        val search = page(home, "SearchFragment")
        val people = shown(search.childFragmentManager, com.fendetra.modacruzv3.pages.search.persons.SearchWardrobeFragment::class.java)
        val field = search.requireView().findViewById<EditText>(R.id.etMarkaSearchKeyword)
        settleUntil(1500) { false }
        field.setText("@")
        settleUntil(1000) { false }
        field.setText("@zey")
        val found = people.requireView().findViewById<RecyclerView>(R.id.rvLastSearches)
        settleUntil { found.adapter!!.itemCount == 1 }
        assertEquals(listOf("zeynep"), texts(found, R.id.tvOldSearchUserName))

        row(found, 0).performClick()
        assertNotNull(page(home, "wardrope"))
    }

    @Test
    fun theNewDiscoverPageLoadsItsWebPageAndItsAppLinksOpenTheirPages() {
        val home = signedInHome()
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_discover
        val categories = shown(home.supportFragmentManager, com.fendetra.modacruzv3.pages.newdiscover.categories.NewDiscovercategoriesFragment::class.java)
        val web = categories.requireView().findViewById<WebView>(R.id.webViewCategories)
        settleUntil { shadowOf(web).lastLoadedUrl != null }
        assertTrue(shadowOf(web).lastLoadedUrl.contains("web/kesfet?auth="))

        val client = shadowOf(web).webViewClient
        assertFalse(client.shouldOverrideUrlLoading(web, BuildConfig.CDN_URL + "img/kampanya.png"))
        assertTrue(client.shouldOverrideUrlLoading(web, "fendetra://cat/2"))
        val list = page(home, "CategoryProductList") as ProductListFragment
        assertEquals("empty page " + list.requireView().findViewById<View>(R.id.emptyPage).visibility,
            listOf("Nike Air Max beyaz spor ayakkabı"), titles(list, 1))
    }
}
