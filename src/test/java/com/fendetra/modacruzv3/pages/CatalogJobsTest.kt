package com.fendetra.modacruzv3.pages

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.fendetra.modacruzv3.BuildConfig
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.apistub.ApiStub
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.data.model.products.EndMessage
import com.fendetra.modacruzv3.data.model.products.Product
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestKeywordResultDTO
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.productlist.ProductListFragment
import com.fendetra.modacruzv3.pages.splash.SplashActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.lang.reflect.Modifier
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/**
 * Catalog (issue 7), ayse signed in from the splash against the API stand-in: categories and
 * sub-categories, brands and colours open their product lists; the list sorts, filters through its
 * chips and the filter screen, clears, and ends with a link.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogJobsTest {
    private lateinit var stub: ApiStub

    @Before
    fun start() {
        stub = ScreenRun.newProcess()
    }

    @After
    fun stop() {
        stub.stop()
    }

    /** Runs the main looper, its clock going on, until done holds or the time is up. */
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

    private inline fun <reified T : Fragment> page(home: HomeActivity, tag: String): T {
        settleUntil { home.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return home.supportFragmentManager.findFragmentByTag(tag) as T
    }

    /** A row of a list as its adapter binds it. */
    private fun row(list: RecyclerView, position: Int): View {
        val adapter = list.adapter!!
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    private fun texts(list: RecyclerView, textId: Int) =
        (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(textId).text.toString() }

    /** Taps the first row that shows the text (past the rows' tap debounce). */
    private fun tapRow(list: RecyclerView, textId: Int, text: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        row(list, texts(list, textId).indexOf(text)).performClick()
    }

    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    private fun products(list: ProductListFragment) = list.productListAdapter.data.filterIsInstance<Product>()

    private fun titlesWhen(list: ProductListFragment, count: Int): List<String> {
        settleUntil { products(list).size == count }
        return products(list).map { it.title!! }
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
    fun aSubCategoryOfACategoryListsItsProductsAndOneOpensItsDetail() {
        val home = signedInHome()

        home.parseDeeplink("catlist")
        val grid = page<Fragment>(home, "CategoryTabListFragment").requireView().findViewById<RecyclerView>(R.id.categoryTabList)
        settleUntil { grid.adapter!!.itemCount > 1 }
        tapRow(grid, R.id.tvTabCategory, "Giyim")
        val subs = page<Fragment>(home, "SubCategoryTabListFragment").requireView().findViewById<RecyclerView>(R.id.subCategoryTabList)
        settleUntil { subs.adapter!!.itemCount == 4 }
        assertEquals(listOf("Elbise", "Bluz", "Pantolon", "Ceket"), texts(subs, R.id.tvSubCategoryName))
        tapRow(subs, R.id.tvSubCategoryName, "Elbise")
        val list = page<ProductListFragment>(home, "FilteredProductList")

        assertEquals(listOf("Zara siyah midi elbise"), titlesWhen(list, 1))
        list.postClicked(products(list).single())
        val detail = ScreenRun.nextStarted()
        assertEquals(ProductDetailActivity::class.java.name, detail?.component?.className)
        assertEquals(1, detail?.getIntExtra("ProductId", 0))
    }

    @Test
    fun aBrandOfTheBrandListOpensItsProducts() {
        val home = signedInHome()

        home.parseDeeplink("brandlist")
        val brands = page<Fragment>(home, "BrandTabListFragment")
        val rows = brands.requireView().findViewById<RecyclerView>(R.id.brandList)
        settleUntil { rows.adapter!!.itemCount == 6 }
        assertEquals(setOf("Zara", "Mango", "Nike", "Adidas", "Koton", "Vakko"), texts(rows, R.id.tvBrandName).toSet())
        tapRow(rows, R.id.tvBrandName, "Koton")
        val list = page<ProductListFragment>(home, "productlist")

        assertEquals(listOf("Koton kırmızı bluz"), titlesWhen(list, 1))
    }

    /** A search suggestion's ids filter the list: a category's three products, a colour's two. */
    @Test
    fun aSuggestionsCategoryOrColourFiltersTheList() {
        val home = signedInHome()

        home.openProductListByLiveresult(SuggestKeywordResultDTO(categoryId = 1, title = "Giyim"))
        val byCategory = page<ProductListFragment>(home, "SearchProductList")
        assertEquals(
            setOf("Zara siyah midi elbise", "Mango bej trençkot", "Koton kırmızı bluz"),
            titlesWhen(byCategory, 3).toSet()
        )
        byCategory.dismiss()
        home.openProductListByLiveresult(SuggestKeywordResultDTO(colorId = 1, title = "Siyah"))
        settleUntil { home.supportFragmentManager.findFragmentByTag("SearchProductList") !== byCategory }
        val byColour = page<ProductListFragment>(home, "SearchProductList")
        assertEquals(setOf("Zara siyah midi elbise", "Vakko deri omuz çantası"), titlesWhen(byColour, 2).toSet())
    }

    @Test
    fun theListSortsByPriceAndEndsWithALinkToTheCategories() {
        val home = signedInHome()
        home.parseDeeplink("cat/1", "Giyim")
        val list = page<ProductListFragment>(home, "CategoryProductList")
        titlesWhen(list, 3)

        tap(list.requireView().findViewById(R.id.linear_sort))
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        assertEquals(listOf("Koton kırmızı bluz", "Zara siyah midi elbise", "Mango bej trençkot"), titlesWhen(list, 3))
        assertEquals("Fiyata Göre Artan", list.requireView().findViewById<TextView>(R.id.tv_sort_label).text.toString())
        tap(list.requireView().findViewById(R.id.linear_sort))
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)
        settleUntil { products(list).firstOrNull()?.id == 2 }
        assertEquals(listOf("Mango bej trençkot", "Zara siyah midi elbise", "Koton kırmızı bluz"), titlesWhen(list, 3))

        val end = list.productListAdapter.data.last() as EndMessage
        list.endMessageClicked(end)
        assertNotNull(page<Fragment>(home, "CategoryTabListFragment"))
    }

    /** A chip that no product of the list matches leaves the list empty and shows the empty page. */
    @Test
    fun aChipThatMatchesNothingShowsTheEmptyPage() {
        val home = signedInHome()
        home.parseDeeplink("cat/1", "Giyim")
        val list = page<ProductListFragment>(home, "CategoryProductList")
        titlesWhen(list, 3)

        val chips = list.requireView().findViewById<RecyclerView>(R.id.productPriceListRecylerView)
        tapRow(chips, R.id.textProductSpecial, "Yeni & Etiketli")

        settleUntil { list.requireView().findViewById<View>(R.id.emptyPage).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, list.requireView().findViewById<View>(R.id.emptyPage).visibility)
        assertEquals(0, products(list).size)
    }

    @Test
    fun brandAndColourFiltersNarrowTheListAndClearingThemLeavesItsCategory() {
        val home = signedInHome()
        home.parseDeeplink("cat/1", "Giyim")
        val list = page<ProductListFragment>(home, "CategoryProductList")
        titlesWhen(list, 3)

        tap(list.requireView().findViewById(R.id.linear_filter))
        val filter = page<Fragment>(home, "filter")
        tap(filter.requireView().findViewById(R.id.filterBrandRow))
        val brandPage = page<Fragment>(home, "filterBrand")
        val brands = brandPage.requireView().findViewById<RecyclerView>(R.id.brandList)
        settleUntil { brands.adapter!!.itemCount >= 3 }
        tapRow(brands, R.id.tvBrandName, "Zara")
        tapRow(brands, R.id.tvBrandName, "Koton")
        tap(brandPage.requireView().findViewById(R.id.completeText))
        assertEquals("2 seçili", filter.requireView().findViewById<TextView>(R.id.tvFilterBrandValue).text.toString())
        tap(filter.requireView().findViewById(R.id.btnApplyFilter))

        assertEquals(setOf("Zara siyah midi elbise", "Koton kırmızı bluz"), titlesWhen(list, 2).toSet())
        assertEquals("Filtrele (2)", list.requireView().findViewById<TextView>(R.id.tv_filter_label).text.toString())

        tap(list.requireView().findViewById(R.id.linear_filter))
        settleUntil { home.supportFragmentManager.findFragmentByTag("filter") !== filter }
        val byColour = page<Fragment>(home, "filter")
        tap(byColour.requireView().findViewById(R.id.filterColorRow))
        val colourPage = page<Fragment>(home, "filterColor")
        val colours = colourPage.requireView().findViewById<RecyclerView>(R.id.filterColorList)
        settleUntil { colours.adapter!!.itemCount == 6 }
        tapRow(colours, R.id.tvColorName, "Siyah")
        tap(colourPage.requireView().findViewById(R.id.completeText))
        tap(byColour.requireView().findViewById(R.id.btnApplyFilter))

        assertEquals(listOf("Zara siyah midi elbise"), titlesWhen(list, 1))
        assertEquals("Filtrele (3)", list.requireView().findViewById<TextView>(R.id.tv_filter_label).text.toString())

        tap(list.requireView().findViewById(R.id.linear_filter))
        settleUntil { home.supportFragmentManager.findFragmentByTag("filter") !== byColour }
        val again = page<Fragment>(home, "filter")
        tap(again.requireView().findViewById(R.id.clearText))
        tap(again.requireView().findViewById(R.id.btnApplyFilter))

        // the list's own category stays: cleared filters leave the category page's three products
        assertEquals(3, titlesWhen(list, 3).size)
        assertEquals("Filtrele (1)", list.requireView().findViewById<TextView>(R.id.tv_filter_label).text.toString())
    }

    @Test
    fun theListLoadsItsNextPageWhenScrolledToItsEnd() {
        val photo = URLEncoder.encode("[\"img/urun-1-1.png\"]", "UTF-8")
        for (i in 1..18) asUser("mehmet", "Mehmet1234", "NewService/AddProduct",
            "Title=Elbise+$i&Category=1&SubCategory=101&Brand=1&Size=3&Color=1&ListPrice=100&imageNameList=$photo")
        val home = signedInHome()
        home.parseDeeplink("cat/1", "Giyim")
        val list = page<ProductListFragment>(home, "CategoryProductList")
        assertEquals(20, titlesWhen(list, 20).size)
        assertTrue(list.productListAdapter.data.none { it is EndMessage })

        val rows = list.requireView().findViewById<RecyclerView>(com.fendetra2.R.id.productListRecylerView)
        rows.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 320, 470)
        rows.scrollBy(0, 3000)

        assertEquals(21, titlesWhen(list, 21).size)
    }
}
