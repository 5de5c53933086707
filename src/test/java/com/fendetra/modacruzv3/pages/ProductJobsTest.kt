package com.fendetra.modacruzv3.pages

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.apistub.ApiStub
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Product (issue 9), signed in as ayse through the saved login against the API stand-in: the
 * detail shows a product's title and price; liking it and adding it to the cart reach the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ProductJobsTest {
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

    private fun signInAsAyse() {
        PrefUtil.setLoginData("ayse", "Ayse1234")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertEquals(HomeActivity::class.java.name, nextStarted()?.component?.className)
    }

    @Test
    fun theDetailShowsTheProductAndItIsLikedAndAddedToTheCart() {
        signInAsAyse()
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java).putExtra("ProductId", 5)
        val detail = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get()
        settleUntil { detail.viewModel.productDetailData != null }

        assertEquals("Koton kırmızı bluz", detail.findViewById<TextView>(R.id.tvProductTitle).text.toString())
        assertTrue(detail.findViewById<TextView>(R.id.tvPrice).text.toString().contains("90"))

        detail.findViewById<View>(R.id.ivLike).performClick()
        settleUntil { detail.viewModel.productDetailData!!.isUserFaved }
        assertTrue(detail.viewModel.productDetailData!!.isUserFaved)

        detail.findViewById<View>(R.id.btnBasket).performClick()
        settleUntil { detail.viewModel.pageMode == ProductDetailActivity.PageMode.GO_TO_BASKET }
        assertEquals(ProductDetailActivity.PageMode.GO_TO_BASKET, detail.viewModel.pageMode)
    }
}
