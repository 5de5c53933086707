/*
 * Exercises the catalog screens. Each test signs in with homeAs, reaches a list by deep link, a
 * tab list or a search suggestion, and then works its fragments, all found by tag in the home
 * activity's fragment manager. The page helper waits until a tagged fragment has a view. tapRow,
 * choose, openFilter and giyimSubCategories build on it to walk the filter screen and its
 * sub-pages, where each choice is confirmed with completeText and the filter is applied with
 * btnApplyFilter. Results are read from the product list adapter's data, kept to Product items,
 * and waited on by count. Some tests first add products through the API as another account to make
 * the lists longer.
 */
package com.fendetra.modacruzv3.pages

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.products.EndMessage
import com.fendetra.modacruzv3.data.model.products.Product
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestKeywordResultDTO
import com.fendetra.modacruzv3.pages.ScreenRun.asUser
import com.fendetra.modacruzv3.pages.ScreenRun.homeAs
import com.fendetra.modacruzv3.pages.ScreenRun.row
import com.fendetra.modacruzv3.pages.ScreenRun.settleUntil
import com.fendetra.modacruzv3.pages.ScreenRun.shown
import com.fendetra.modacruzv3.pages.ScreenRun.tap
import com.fendetra.modacruzv3.pages.ScreenRun.texts
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.productlist.ProductListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.net.URLEncoder

/**
 * Catalog (issue 7), ayse signed in from the splash against the API stand-in: categories and
 * sub-categories, brands and colours open their product lists; the list sorts, filters through its
 * chips and the filter screen (brand, colour, category, price, special selection), clears, and ends
 * with a link; the brand lists' searches.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogJobsTest {
    @get:Rule
    val process = ScreenRun.Process()

    /**
     * Waits until the fragment with the tag has a view, then casts it. Because T is reified, the
     * cast is checked, so a fragment of another type throws ClassCastException.
     */
    private inline fun <reified T : Fragment> page(home: HomeActivity, tag: String): T {
        settleUntil { home.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return home.supportFragmentManager.findFragmentByTag(tag) as T
    }

    /** Taps the first row that shows the text. */
    private fun tapRow(list: RecyclerView, textId: Int, text: String) = tap(row(list, texts(list, textId).indexOf(text)))

    /**
     * The adapter data also holds non-product items, such as the EndMessage that closes the list,
     * so only Product entries are kept.
     */
    private fun products(list: ProductListFragment) = list.productListAdapter.data.filterIsInstance<Product>()

    /**
     * Waits until exactly count products are in the adapter, then returns their titles; title!!
     * throws for a product without one. Only the count is awaited, so a change that keeps the
     * count, such as a re-sort, needs its own wait.
     */
    private fun titlesWhen(list: ProductListFragment, count: Int): List<String> {
        settleUntil { products(list).size == count }
        return products(list).map { it.title!! }
    }

    @Test
    fun aSubCategoryOfACategoryListsItsProductsAndOneOpensItsDetail() {
        val home = homeAs()

        // The catlist deep link shows CategoryTabListFragment. More than one row is taken to mean
        // the categories have loaded.
        home.parseDeeplink("catlist")
        val grid = page<Fragment>(home, "CategoryTabListFragment").requireView().findViewById<RecyclerView>(R.id.categoryTabList)
        settleUntil { grid.adapter!!.itemCount > 1 }
        shown(grid, R.id.categoryTabList)
        tapRow(grid, R.id.tvTabCategory, "Giyim")
        val subs = page<Fragment>(home, "SubCategoryTabListFragment").requireView().findViewById<RecyclerView>(R.id.subCategoryTabList)
        settleUntil { subs.adapter!!.itemCount == 4 }
        assertEquals(listOf("Elbise", "Bluz", "Pantolon", "Ceket"), texts(subs, R.id.tvSubCategoryName))
        shown(subs, R.id.subCategoryTabList)
        tapRow(subs, R.id.tvSubCategoryName, "Elbise")
        val list = page<ProductListFragment>(home, "FilteredProductList")

        assertEquals(listOf("Zara siyah midi elbise"), titlesWhen(list, 1))
        shown(list.requireView(), R.id.productListRecylerView)
        // postClicked receives the product itself. nextStarted gives the next started intent,
        // which must target ProductDetailActivity with ProductId 1; getIntExtra returns 0 if the
        // extra is missing.
        list.postClicked(products(list).single())
        val detail = ScreenRun.nextStarted()
        assertEquals(ProductDetailActivity::class.java.name, detail?.component?.className)
        assertEquals(1, detail?.getIntExtra("ProductId", 0))
    }

    @Test
    fun aBrandOfTheBrandListOpensItsProducts() {
        val home = homeAs()

        home.parseDeeplink("brandlist")
        val brands = page<Fragment>(home, "BrandTabListFragment")
        val rows = brands.requireView().findViewById<RecyclerView>(R.id.brandList)
        // Six brands are expected. The assertion compares sets, so their order is not checked.
        settleUntil { rows.adapter!!.itemCount == 6 }
        assertEquals(setOf("Zara", "Mango", "Nike", "Adidas", "Koton", "Vakko"), texts(rows, R.id.tvBrandName).toSet())
        shown(rows, R.id.brandList)
        tapRow(rows, R.id.tvBrandName, "Koton")
        val list = page<ProductListFragment>(home, "productlist")

        assertEquals(listOf("Koton kırmızı bluz"), titlesWhen(list, 1))
        shown(list.requireView(), R.id.productListRecylerView)
    }

    /** A search suggestion's ids filter the list: a category's three products, a colour's two. */
    @Test
    fun aSuggestionsCategoryOrColourFiltersTheList() {
        val home = homeAs()

        // A suggestion that carries only categoryId = 1 opens SearchProductList filtered by that
        // category, with three products.
        home.openProductListByLiveresult(SuggestKeywordResultDTO(categoryId = 1, title = "Giyim"))
        val byCategory = page<ProductListFragment>(home, "SearchProductList")
        assertEquals(
            setOf("Zara siyah midi elbise", "Mango bej trençkot", "Koton kırmızı bluz"),
            titlesWhen(byCategory, 3).toSet()
        )
        // The first list is dismissed, and the test waits until the tag names a different instance
        // (!==). This keeps the next page call from returning the dismissed fragment.
        byCategory.dismiss()
        home.openProductListByLiveresult(SuggestKeywordResultDTO(colorId = 1, title = "Siyah"))
        settleUntil { home.supportFragmentManager.findFragmentByTag("SearchProductList") !== byCategory }
        val byColour = page<ProductListFragment>(home, "SearchProductList")
        assertEquals(setOf("Zara siyah midi elbise", "Vakko deri omuz çantası"), titlesWhen(byColour, 2).toSet())
    }

    @Test
    fun theListSortsByPriceAndEndsWithALinkToTheCategories() {
        val home = homeAs()
        // The cat/1 deep link with its title opens CategoryProductList with three products.
        home.parseDeeplink("cat/1", "Giyim")
        val list = page<ProductListFragment>(home, "CategoryProductList")
        titlesWhen(list, 3)
        shown(list.requireView(), R.id.productListRecylerView)

        tap(list.requireView().findViewById(R.id.linear_sort))
        // clickOnItem(1) picks the ascending price order, which the sort label confirms.
        // clickOnItem(2) later gives the reverse order.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        assertEquals(listOf("Koton kırmızı bluz", "Zara siyah midi elbise", "Mango bej trençkot"), titlesWhen(list, 3))
        assertEquals("Fiyata Göre Artan", list.requireView().findViewById<TextView>(R.id.tv_sort_label).text.toString())
        tap(list.requireView().findViewById(R.id.linear_sort))
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)
        // Sorting keeps the count at 3, so titlesWhen alone could read the old order. The wait for
        // id 2 at the top holds until the new order has arrived.
        settleUntil { products(list).firstOrNull()?.id == 2 }
        assertEquals(listOf("Mango bej trençkot", "Zara siyah midi elbise", "Koton kırmızı bluz"), titlesWhen(list, 3))

        // The last adapter item must be an EndMessage, or the cast throws. Clicking it brings up
        // the category tabs.
        val end = list.productListAdapter.data.last() as EndMessage
        list.endMessageClicked(end)
        assertNotNull(page<Fragment>(home, "CategoryTabListFragment"))
    }

    /** A chip that no product of the list matches leaves the list empty and shows the empty page. */
    @Test
    fun aChipThatMatchesNothingShowsTheEmptyPage() {
        val home = homeAs()
        home.parseDeeplink("cat/1", "Giyim")
        val list = page<ProductListFragment>(home, "CategoryProductList")
        titlesWhen(list, 3)

        val chips = list.requireView().findViewById<RecyclerView>(R.id.productPriceListRecylerView)
        // The special-selection chip is tapped in the chip list above the products.
        tapRow(chips, R.id.textProductSpecial, "Yeni & Etiketli")

        // No product of the category carries that selection, so the list empties and emptyPage is
        // shown.
        settleUntil { list.requireView().findViewById<View>(R.id.emptyPage).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, list.requireView().findViewById<View>(R.id.emptyPage).visibility)
        assertEquals(0, products(list).size)
    }

    @Test
    fun brandAndColourFiltersNarrowTheListAndClearingThemWidensIt() {
        val home = homeAs()
        home.parseDeeplink("cat/1", "Giyim")
        val list = page<ProductListFragment>(home, "CategoryProductList")
        titlesWhen(list, 3)

        tap(list.requireView().findViewById(R.id.linear_filter))
        val filter = page<Fragment>(home, "filter")
        tap(filter.requireView().findViewById(R.id.filterBrandRow))
        val brandPage = page<Fragment>(home, "filterBrand")
        val brands = brandPage.requireView().findViewById<RecyclerView>(R.id.brandList)
        settleUntil { brands.adapter!!.itemCount >= 3 }
        shown(brands, R.id.brandList)
        tapRow(brands, R.id.tvBrandName, "Zara")
        tapRow(brands, R.id.tvBrandName, "Koton")
        tap(brandPage.requireView().findViewById(R.id.completeText))
        // The two picked brands show as "2 seçili" on the filter's brand row.
        assertEquals("2 seçili", filter.requireView().findViewById<TextView>(R.id.tvFilterBrandValue).text.toString())
        tap(filter.requireView().findViewById(R.id.btnApplyFilter))

        assertEquals(setOf("Zara siyah midi elbise", "Koton kırmızı bluz"), titlesWhen(list, 2).toSet())
        assertEquals("Filtrele (2)", list.requireView().findViewById<TextView>(R.id.tv_filter_label).text.toString())

        tap(list.requireView().findViewById(R.id.linear_filter))
        // Each open creates a new filter fragment under the same tag. The identity check waits for
        // the new one instead of reading the closed one.
        settleUntil { home.supportFragmentManager.findFragmentByTag("filter") !== filter }
        val byColour = page<Fragment>(home, "filter")
        tap(byColour.requireView().findViewById(R.id.filterColorRow))
        val colourPage = page<Fragment>(home, "filterColor")
        val colours = colourPage.requireView().findViewById<RecyclerView>(R.id.filterColorList)
        settleUntil { colours.adapter!!.itemCount == 6 }
        shown(colours, R.id.filterColorList)
        tapRow(colours, R.id.tvColorName, "Siyah")
        tap(colourPage.requireView().findViewById(R.id.completeText))
        tap(byColour.requireView().findViewById(R.id.btnApplyFilter))

        // Adding a colour to the two brands leaves one product and raises the label's count from 2
        // to 3.
        assertEquals(listOf("Zara siyah midi elbise"), titlesWhen(list, 1))
        assertEquals("Filtrele (3)", list.requireView().findViewById<TextView>(R.id.tv_filter_label).text.toString())

        tap(list.requireView().findViewById(R.id.linear_filter))
        settleUntil { home.supportFragmentManager.findFragmentByTag("filter") !== byColour }
        val again = page<Fragment>(home, "filter")
        // clearText followed by apply removes every filter of the screen, the category included,
        // as the next check shows.
        tap(again.requireView().findViewById(R.id.clearText))
        tap(again.requireView().findViewById(R.id.btnApplyFilter))

        // the category too was a filter of the screen: cleared, the list shows the whole root (Kadın)
        assertEquals(5, titlesWhen(list, 5).size)
        assertEquals("Filtrele", list.requireView().findViewById<TextView>(R.id.tv_filter_label).text.toString())
    }

    @Test
    fun theListLoadsItsNextPageWhenScrolledToItsEnd() {
        // A URL-encoded JSON array with one image name, sent as the imageNameList form field.
        val photo = URLEncoder.encode("[\"img/urun-1-1.png\"]", "UTF-8")
        // Eighteen more Giyim products on top of its three make 21. The first page shows 20 and no
        // EndMessage, so more are expected, and scrolling to the end loads the 21st.
        for (i in 1..18) asUser("mehmet", "Mehmet1234", "NewService/AddProduct",
            "Title=Elbise+$i&Category=1&SubCategory=101&Brand=1&Size=3&Color=1&ListPrice=100&imageNameList=$photo")
        val home = homeAs()
        home.parseDeeplink("cat/1", "Giyim")
        val list = page<ProductListFragment>(home, "CategoryProductList")
        assertEquals(20, titlesWhen(list, 20).size)
        assertTrue(list.productListAdapter.data.none { it is EndMessage })

        // A 3000-pixel scroll is used to reach the end of the loaded rows and so ask for the next
        // page.
        shown(list.requireView(), R.id.productListRecylerView).scrollBy(0, 3000)

        assertEquals(21, titlesWhen(list, 21).size)
    }

    /** The product list's filter screen, opened again after an earlier one closed. */
    private fun openFilter(home: HomeActivity, list: ProductListFragment, earlier: Fragment?): Fragment {
        tap(list.requireView().findViewById(R.id.linear_filter))
        // With earlier null, any filter fragment ends the wait. Otherwise it has to be a different
        // instance from the closed one.
        settleUntil { home.supportFragmentManager.findFragmentByTag("filter").let { it != null && it !== earlier } }
        return page(home, "filter")
    }

    /** Opens the filter's category page and shows Giyim's sub-categories there. */
    private fun giyimSubCategories(home: HomeActivity, filter: Fragment): Fragment {
        tap(filter.requireView().findViewById(R.id.filterCategoryRow))
        val categoryPage = page<Fragment>(home, "filterCategory")
        val categories = categoryPage.requireView().findViewById<RecyclerView>(R.id.rvSellingCategory)
        // Three categories load, and Giyim then has four sub-categories.
        settleUntil { categories.adapter!!.itemCount == 3 }
        shown(categories, R.id.rvSellingCategory)
        tapRow(categories, R.id.tvCategoryName, "Giyim")
        val subs = categoryPage.requireView().findViewById<RecyclerView>(R.id.rvSellingSubCategory)
        settleUntil { subs.adapter!!.itemCount == 4 }
        shown(subs, R.id.rvSellingSubCategory)
        return categoryPage
    }

    /** Opens a filter list from its row, taps the rows with the texts and completes it. */
    private fun choose(home: HomeActivity, filter: Fragment, rowId: Int, tag: String, listId: Int, textId: Int, vararg picks: String) {
        tap(filter.requireView().findViewById(rowId))
        val chooser = page<Fragment>(home, tag)
        val rows = chooser.requireView().findViewById<RecyclerView>(listId)
        // More than one row is taken to mean the list has loaded. The picks are then tapped in the
        // order given.
        settleUntil { rows.adapter!!.itemCount > 1 }
        shown(rows, listId)
        picks.forEach { tapRow(rows, textId, it) }
        tap(chooser.requireView().findViewById(R.id.completeText))
    }

    @Test
    fun categoryPriceAndSpecialSelectionFiltersNarrowTheListAndClearingThemWidensIt() {
        val photo = URLEncoder.encode("[\"img/urun-1-1.png\"]", "UTF-8")
        // Adds a Giyim dress at 80 TL with Tagged=1, which makes the category list four products.
        // It is the only product that the later special-selection filter finds.
        asUser("mehmet", "Mehmet1234", "NewService/AddProduct",
            "Title=Etiketli+keten+elbise&Category=1&SubCategory=101&Brand=2&Size=3&Color=2&ListPrice=80&Tagged=1&imageNameList=$photo")
        val home = homeAs()
        home.parseDeeplink("cat/1", "Giyim")
        val list = page<ProductListFragment>(home, "CategoryProductList")
        titlesWhen(list, 4)

        // Giyim's dresses and blouses of 50-100 TL
        val filter = openFilter(home, list, null)
        val categoryPage = giyimSubCategories(home, filter)
        val subs = categoryPage.requireView().findViewById<RecyclerView>(R.id.rvSellingSubCategory)
        tapRow(subs, R.id.tvSubCategoryName, "Elbise")
        tapRow(subs, R.id.tvSubCategoryName, "Bluz")
        tap(categoryPage.requireView().findViewById(R.id.completeText))
        assertEquals("Giyim", filter.requireView().findViewById<TextView>(R.id.tvFilterCategoryValue).text.toString())
        // The Elbise and Bluz sub-categories with the 50 - 100 TL price keep two products, and the
        // label shows a count of three.
        choose(home, filter, R.id.filterPriceRow, "filterPrice", R.id.filterPriceList, R.id.tvPriceName, "50 - 100 TL")
        tap(filter.requireView().findViewById(R.id.btnApplyFilter))

        assertEquals(setOf("Koton kırmızı bluz", "Etiketli keten elbise"), titlesWhen(list, 2).toSet())
        assertEquals("Filtrele (3)", list.requireView().findViewById<TextView>(R.id.tv_filter_label).text.toString())

        val special = openFilter(home, list, filter)
        choose(home, special, R.id.filterSpecialRow, "filterSpecial", R.id.rvSpecialSelections, R.id.tvPriceName, "Yeni & Etiketli")
        tap(special.requireView().findViewById(R.id.btnApplyFilter))
        assertEquals(listOf("Etiketli keten elbise"), titlesWhen(list, 1))

        // cleared, the sub-categories and the special selection of the last request stay out of the next
        val again = openFilter(home, list, special)
        tap(again.requireView().findViewById(R.id.clearText))
        tap(again.requireView().findViewById(R.id.btnApplyFilter))
        // Six products remain: the five that the brand test's cleared list shows for the root,
        // plus the dress added above.
        assertEquals(6, titlesWhen(list, 6).size)
    }

    /** Sub-categories picked under one category and left for another are not sent with the other. */
    @Test
    fun subCategoriesLeftUnderOneCategoryAreNotSentWithTheNext() {
        val home = homeAs()
        // Starts from a colour suggestion list of two products. After applying, only the colour
        // and the chosen category filter the list.
        home.openProductListByLiveresult(SuggestKeywordResultDTO(colorId = 1, title = "Siyah"))
        val list = page<ProductListFragment>(home, "SearchProductList")
        titlesWhen(list, 2)

        val filter = openFilter(home, list, null)
        val categoryPage = giyimSubCategories(home, filter)
        val subs = categoryPage.requireView().findViewById<RecyclerView>(R.id.rvSellingSubCategory)
        tapRow(subs, R.id.tvSubCategoryName, "Elbise")
        // backButton goes from the sub-categories back to the categories without completing, so
        // the Elbise pick is left under Giyim.
        tap(categoryPage.requireView().findViewById(R.id.backButton))
        val categories = categoryPage.requireView().findViewById<RecyclerView>(R.id.rvSellingCategory)
        shown(categories, R.id.rvSellingCategory)
        tapRow(categories, R.id.tvCategoryName, "Çanta")
        tap(categoryPage.requireView().findViewById(R.id.completeText))
        tap(filter.requireView().findViewById(R.id.btnApplyFilter))

        // Only the colour's product in Çanta remains. The Elbise pick left under Giyim does not
        // narrow it away.
        assertEquals(listOf("Vakko deri omuz çantası"), titlesWhen(list, 1))
    }

    /** The brand list's search finds a brand by part of its name, and none for a name that no brand has. */
    @Test
    fun theBrandListsSearchFindsABrandByPartOfItsName() {
        val home = homeAs()
        home.parseDeeplink("brandlist")
        val brands = page<Fragment>(home, "BrandTabListFragment")
        val rows = brands.requireView().findViewById<RecyclerView>(R.id.brandList)
        settleUntil { rows.adapter!!.itemCount == 6 }
        val search = brands.requireView().findViewById<EditText>(R.id.brandSearchView)

        // "Ton" finds a brand whose name has "ton" in the middle, so this search ignores case and
        // does not need a match at the start.
        search.setText("Ton")
        settleUntil { rows.adapter!!.itemCount == 1 }
        assertEquals(listOf("Koton"), texts(rows, R.id.tvBrandName))
        search.setText("Gucci")
        settleUntil { rows.adapter!!.itemCount == 0 }
        assertEquals(0, rows.adapter!!.itemCount)
    }

    /**
     * The filter's brand list finds brands by the start of their names; a name that no brand has shows its empty text.
     * Giyim's size list offers its top sizes, and M finds the products in M.
     */
    @Test
    fun theFilterBrandListsSearchFindsBrandsByTheStartOfTheirNamesAndItsSizesFindBySize() {
        val home = homeAs()
        home.parseDeeplink("cat/1", "Giyim")
        val list = page<ProductListFragment>(home, "CategoryProductList")
        titlesWhen(list, 3)
        val filter = openFilter(home, list, null)
        tap(filter.requireView().findViewById(R.id.filterBrandRow))
        val brandPage = page<Fragment>(home, "filterBrand")
        val rows = brandPage.requireView().findViewById<RecyclerView>(R.id.brandList)
        settleUntil { rows.adapter!!.itemCount == 6 }
        val search = brandPage.requireView().findViewById<EditText>(R.id.brandSearchView)
        val empty = brandPage.requireView().findViewById<View>(R.id.emptyView)

        // "MA" in capitals finds one brand, so this search ignores case as well.
        search.setText("MA")
        settleUntil { rows.adapter!!.itemCount == 1 }
        assertEquals(listOf("Mango"), texts(rows, R.id.tvBrandName))
        search.setText("Gucci")
        settleUntil { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(0, rows.adapter!!.itemCount)

        (brandPage as DialogFragment).dismiss()
        // The brand page is dismissed first, so the filter's size row can be tapped.
        tap(filter.requireView().findViewById(R.id.filterSizeRow))
        val sizePage = page<Fragment>(home, "filterSize")
        val sizes = sizePage.requireView().findViewById<RecyclerView>(R.id.rvSellingProductSize)
        settleUntil { sizes.adapter!!.itemCount > 1 }
        // group titles have no size
        val names = (0 until sizes.adapter!!.itemCount).map { row(sizes, it).findViewById<TextView?>(R.id.euSizeWithCategoryText)?.text?.toString() }
        // Rows without euSizeWithCategoryText are group titles, and the nullable findViewById
        // gives null for them. The first six names are therefore one title and five sizes.
        assertEquals(listOf(null, "XS", "S", "M", "L", "XL"), names.take(6))
        // indexOf finds the first M row. With size M applied, two of the three products remain.
        tap(row(sizes, names.indexOf("M")))
        tap(sizePage.requireView().findViewById(R.id.completeText))
        tap(filter.requireView().findViewById(R.id.btnApplyFilter))
        assertEquals(setOf("Zara siyah midi elbise", "Mango bej trençkot"), titlesWhen(list, 2).toSet())
    }
}
