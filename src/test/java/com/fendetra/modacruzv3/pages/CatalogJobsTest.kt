package com.fendetra.modacruzv3.pages

import android.content.Intent
import android.os.Looper
import com.fendetra.modacruzv3.apistub.ApiStub
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.data.model.products.Product
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestKeywordResultDTO
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.productlist.ProductListFragment
import com.fendetra.modacruzv3.pages.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Catalog (issue 7), from the start against the API stand-in: ayse's saved login opens the home
 * screen, a category's product list shows the stand-in's products, and one opens its detail.
 */
@RunWith(RobolectricTestRunner::class)
class CatalogJobsTest {
    private lateinit var stub: ApiStub

    @Before
    fun start() {
        stub = ApiStub.startForApp()
        PrefUtil.setLogOutData()
        CoreApp.saveLoginData(null)
    }

    @After
    fun stop() {
        stub.stop()
    }

    /** Runs the main looper until the started activity appears, or the time is up. */
    private fun nextStarted(timeoutMs: Long = 8000): Intent? {
        val app = RuntimeEnvironment.getApplication()
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next?.component != null) return next
            Thread.sleep(50)
        }
        return null
    }

    private fun settleUntil(timeoutMs: Long = 8000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun signedInHome(): HomeActivity {
        PrefUtil.setLoginData("ayse", "Ayse1234")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val homeIntent = nextStarted()
        assertEquals(HomeActivity::class.java.name, homeIntent?.component?.className)
        return Robolectric.buildActivity(HomeActivity::class.java, homeIntent).setup().get()
    }

    @Test
    fun aCategorysProductListShowsItsProductsAndOneOpensItsDetail() {
        val home = signedInHome()

        home.openProductListByLiveresult(SuggestKeywordResultDTO(categoryId = 1, title = "Kadın"))
        val list = { home.supportFragmentManager.findFragmentByTag("SearchProductList") as ProductListFragment? }
        settleUntil { runCatching { list()!!.productListAdapter.data.filterIsInstance<Product>().size >= 3 }.getOrDefault(false) }

        val products = list()!!.productListAdapter.data.filterIsInstance<Product>()
        assertEquals(
            setOf("Zara siyah midi elbise", "Mango bej trençkot", "Koton kırmızı bluz"),
            products.map { it.title }.toSet()
        )
        list()!!.postClicked(products.first { it.id == 5 })
        val detail = nextStarted()
        assertEquals(ProductDetailActivity::class.java.name, detail?.component?.className)
        assertEquals(5, detail?.getIntExtra("ProductId", 0))
    }
}
