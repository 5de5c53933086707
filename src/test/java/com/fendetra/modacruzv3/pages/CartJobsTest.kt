/*
 * Drives the app's cart screens end to end under Robolectric. Each test signs in through homeAs,
 * fills the cart by opening product detail screens and pressing their basket button, then reads
 * the cart fragment's views, toasts and dialogs. Every step that waits on network or UI work goes
 * through settleUntil with a condition, and the same value is then asserted so a mismatch reports
 * both sides. The checkout test stops the app's flow at the payment web view, fetches that page
 * over HTTP with the header the web view was given, and hands its completion link to the web
 * view's client. Orders are then checked through the API (ordersOf) and through the order list
 * screen opened by deep link.
 */
package com.fendetra.modacruzv3.pages

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.BuildConfig
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.pages.ScreenRun.follow
import com.fendetra.modacruzv3.pages.ScreenRun.homeAs
import com.fendetra.modacruzv3.pages.ScreenRun.shown
import com.fendetra.modacruzv3.pages.ScreenRun.ordersOf
import com.fendetra.modacruzv3.pages.ScreenRun.page
import com.fendetra.modacruzv3.pages.ScreenRun.settleUntil
import com.fendetra.modacruzv3.pages.ScreenRun.start
import com.fendetra.modacruzv3.pages.ScreenRun.text
import com.fendetra.modacruzv3.pages.cart.CartFragment
import com.fendetra.modacruzv3.pages.cart.CouponDialogFragment
import com.fendetra.modacruzv3.pages.cart.PaymentWebActivity
import com.fendetra.modacruzv3.pages.cart.PaymentWebFragment
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.settings.orders.OrderPagerActivity
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.BuyOrderDialogFragment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Cart (issue 11), signed in as ayse through the splash against the API stand-in: the cart, coupons,
 * the payment page up to the payment host, orders and money transactions. ayse sells products 1 and
 * 2; mehmet sells 4 (300 TL) and 6; zeynep sells 3 and 5 (90 TL). Cargo is free from 250 TL on.
 */
@RunWith(RobolectricTestRunner::class)
class CartJobsTest {
    @get:Rule
    val run = ScreenRun.Process()

    /**
     * Adds one product to the cart the way a user would. It starts ProductDetailActivity with the
     * "ProductId" extra and waits until the view model holds the product's data. It then taps the
     * basket button and waits until the page mode turns to GO_TO_BASKET, which the test takes as
     * the sign that the add went through. The closing assertEquals restates that wait, so a wait
     * that ends without it fails as a comparison.
     */
    private fun addFromDetail(productId: Int) {
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java).putExtra("ProductId", productId)
        val detail = start(ProductDetailActivity::class.java, intent)
        settleUntil { detail.viewModel.productDetailData != null }
        detail.findViewById<View>(R.id.btnBasket).performClick()
        settleUntil { detail.viewModel.pageMode == ProductDetailActivity.PageMode.GO_TO_BASKET }
        assertEquals(ProductDetailActivity.PageMode.GO_TO_BASKET, detail.viewModel.pageMode)
    }

    /**
     * Opens the cart on the home screen and returns its root view once the basket list has at
     * least one row. The fragment is looked up by its "CartFragment" tag through a lambda on every
     * check, because it may not exist yet when openCartFragment returns. In the condition the
     * elvis binds tighter than >, so a missing fragment, view, list or adapter counts as 0 rows
     * and the wait goes on. The empty-cart test uses its own lookup instead of this helper.
     */
    private fun openCart(home: HomeActivity): View {
        home.openCartFragment()
        val cart = { home.supportFragmentManager.findFragmentByTag("CartFragment") as CartFragment? }
        settleUntil { cart()?.view?.findViewById<RecyclerView>(R.id.basketRecycler)?.adapter?.itemCount ?: 0 > 0 }
        return cart()!!.requireView()
    }

    // --- 1. cart ---

    @Test
    fun theCartHoldsWhatTheDetailAddedCountsItAndRemovesAnItemWithItsCargoAdded() {
        // Product 4 at 300 TL and product 5 at 90 TL make a cart of 390.00 with no cargo, since
        // 390 is above the free-cargo limit.
        val home = homeAs()
        addFromDetail(4)
        addFromDetail(5)

        val cart = openCart(home)
        // childCount counts the RecyclerView's laid-out child views, so this checks that both rows
        // are on screen, not only that they are in the adapter.
        assertEquals(2, shown(cart, R.id.basketRecycler).childCount)
        assertEquals("390.00", text(cart, R.id.basketTotalPrice))
        // The badge lives in the home window's decor view, outside the cart fragment, so it is
        // read from there and gets its own wait.
        settleUntil(3000) { text(home.window.decorView, R.id.basket_badge_count) == "2" }
        assertEquals("2", text(home.window.decorView, R.id.basket_badge_count))

        // mehmet's 300 TL product goes: zeynep's 90 TL one is under the free cargo limit
        val list = shown(cart, R.id.basketRecycler)
        // Position 0 must hold the 300 TL product; otherwise the title and total checks below do
        // not match.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.remove_item).performClick()
        // Removal is awaited through the adapter count rather than childCount, which only follows
        // the adapter after the next layout.
        settleUntil { list.adapter!!.itemCount == 1 }
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Koton kırmızı bluz", text(shown(cart, R.id.basketRecycler).findViewHolderForAdapterPosition(0)!!.itemView, R.id.title))
        // 119.99 is the remaining 90.00 plus 29.99 cargo, now charged because the cart is below
        // the free-cargo limit.
        assertEquals("119.99", text(cart, R.id.basketTotalPrice))
    }

    @Test
    fun anEmptyCartShowsItsEmptyScreenInsteadOfTheTotals() {
        val home = homeAs()
        // A fresh sign-in has an empty cart, so openCart's wait for a row cannot be used. The test
        // settles and reads the fragment by tag directly, expecting the empty screen shown and the
        // totals block (basketAmount) hidden.
        home.openCartFragment()
        settleUntil(3000)
        val cart = home.supportFragmentManager.findFragmentByTag("CartFragment")!!.requireView()
        assertEquals(View.VISIBLE, cart.findViewById<View>(R.id.emptyScreen).visibility)
        assertEquals(View.GONE, cart.findViewById<View>(R.id.basketAmount).visibility)
    }

    @Test
    fun aLikedProductAddedFromTheEmptyCartFillsTheCart() {
        val home = homeAs()
        // Likes product 5 through the API as the same account before the cart opens, so the empty
        // cart's liked-products list (favProductList) has a row to add from.
        ScreenRun.asUser("ayse", "Ayse1234", "NewService/FavProduct", "ProductId=5")
        home.openCartFragment()
        val cart = { home.supportFragmentManager.findFragmentByTag("CartFragment") as CartFragment? }
        settleUntil { cart()?.view?.findViewById<RecyclerView>(R.id.favProductList)?.adapter?.itemCount ?: 0 > 0 }
        val liked = shown(cart()!!.requireView(), R.id.favProductList)
        // Finds the liked row by brand text instead of by position. If no row matches,
        // indexOfFirst gives -1, findViewHolderForAdapterPosition returns null and the !! throws.
        val koton = ScreenRun.texts(liked, R.id.tvBrandName).indexOfFirst { it.contains("Koton") }
        liked.findViewHolderForAdapterPosition(koton)!!.itemView.findViewById<View>(R.id.addToBasketButton).performClick()

        // The basket list fills from the liked row's add button. The 119.99 total is the same
        // single-item case as in the first test: 90.00 plus cargo.
        settleUntil { cart()!!.requireView().findViewById<RecyclerView>(R.id.basketRecycler).adapter?.itemCount ?: 0 > 0 }
        val page = cart()!!.requireView()
        assertEquals(View.GONE, page.findViewById<View>(R.id.emptyScreen).visibility)
        assertEquals("119.99", text(page, R.id.basketTotalPrice))
        // The loading indicator must be hidden again once the add has finished.
        assertEquals(View.GONE, page.findViewById<View>(R.id.pbCartLoading).visibility)
    }

    // --- 2. coupons ---

    @Test
    fun anUnknownCouponIsRefusedAndAKnownOneLowersTheItemsPrice() {
        val home = homeAs()
        addFromDetail(5)
        val cart = openCart(home)
        // The coupon dialog is opened from the item's own row and found under the "Coupon" tag
        // after a settle, so the code is applied to that item.
        shown(cart, R.id.basketRecycler).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.add_coupon).performClick()
        settleUntil(3000)
        val coupon = home.supportFragmentManager.findFragmentByTag("Coupon") as CouponDialogFragment
        val dialog = coupon.requireView()

        // An unknown code shows a toast and leaves the total unchanged. ShadowToast returns the
        // text of the latest toast shown in the test, so the wait ends at the first toast.
        dialog.findViewById<EditText>(R.id.et_coupon_edittext).setText("YOKBOYLE")
        dialog.findViewById<View>(R.id.tv_coupon_apply).performClick()
        settleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Kupon kodu geçersiz.", ShadowToast.getTextOfLatestToast())
        assertEquals("119.99", text(cart, R.id.basketTotalPrice))

        // The same dialog view is used for the second code, so the test expects it to stay open
        // after the refusal.
        dialog.findViewById<EditText>(R.id.et_coupon_edittext).setText("HOSGELDIN")
        dialog.findViewById<View>(R.id.tv_coupon_apply).performClick()
        // The wait ends when the total leaves 119.99. The known code takes 9.00 off, to 110.99,
        // and the row then shows the applied code in tv_coupon_code.
        settleUntil { text(cart, R.id.basketTotalPrice) != "119.99" }
        assertEquals("110.99", text(cart, R.id.basketTotalPrice))
        assertEquals("HOSGELDIN", text(shown(cart, R.id.basketRecycler).findViewHolderForAdapterPosition(0)!!.itemView, R.id.tv_coupon_code))
    }

    // --- 3. pay ---

    @Test
    fun checkoutOpensThePaymentPageAndTheCompletedPaymentIsAnOrderInTheBuyersOrders() {
        val home = homeAs()
        addFromDetail(4)
        addFromDetail(5)
        val cart = openCart(home)
        // Confirming the basket opens PaymentWebFragment under the "payment" tag inside the home
        // activity. The wait needs the fragment's view, because the web view lives in it.
        cart.findViewById<View>(R.id.basketConfirm).performClick()
        settleUntil { (home.supportFragmentManager.findFragmentByTag("payment") as PaymentWebFragment?)?.view != null }
        val payment = home.supportFragmentManager.findFragmentByTag("payment")!!.requireView()
        val web = payment.findViewById<WebView>(R.id.paymentWebView)
        // Robolectric's shadow web view records the last loadUrl call. A non-null value means the
        // fragment has asked for the payment page.
        settleUntil { shadowOf(web).lastLoadedUrl != null }

        // the page is the stand-in's payment page (the init data's checkout link), asked with ayse's token
        assertEquals(BuildConfig.API_URL + "web/odeme", shadowOf(web).lastLoadedUrl)
        // The headers passed to loadUrl are recorded as well. The Authorization value is sent
        // again on the direct HTTP request below, so the server answers with the page for the same
        // signed-in account.
        val auth = shadowOf(web).lastAdditionalHttpHeaders["Authorization"]!!
        // the payment host stops here: Robolectric's web view renders no page, so the test reads it as the
        // web view would and follows its "pay" link, whose completion address the page's client watches for
        val page = OkHttpClient().newCall(Request.Builder().url(BuildConfig.API_URL + "web/odeme").header("Authorization", auth).build())
            .execute().body()!!.string()
        // Takes the first href whose address ends in checkout-complete/ followed by digits and
        // keeps the captured address. For example, href="/x/checkout-complete/42" gives
        // /x/checkout-complete/42. A page without such a link makes find return null, and the !!
        // throws.
        val done = Regex("href=\"([^\"]*checkout-complete/\\d+)\"").find(page)!!.groupValues[1]
        // Handing the address to the web view client takes the place of the user's tap. A false
        // return means the web view would load the address itself. The orders are only expected to
        // exist after this call.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, done).not())
        // The cart's two products are expected to end as two bought orders of the account; the
        // false flag is the buyer side, as in the other order tests.
        settleUntil(4000) { ordersOf("ayse", "Ayse1234", false).length() == 2 }

        // Once the payment is complete, the payment page's back button is hidden.
        assertEquals(View.GONE, payment.findViewById<Button>(R.id.paymentBackButton).visibility)
        // The order deep link starts OrderPagerActivity, and follow returns that started activity.
        // Its bought-orders page must list the same two orders.
        home.parseDeeplink("fendetra://order")
        val orders = follow(OrderPagerActivity::class.java)
        settleUntil { orders.page<BuyOrderDialogFragment>().view?.findViewById<RecyclerView>(R.id.rvOrders)?.adapter?.itemCount == 2 }
        assertEquals(2, orders.page<BuyOrderDialogFragment>().requireView().findViewById<RecyclerView>(R.id.rvOrders).adapter!!.itemCount)
    }

    @Test
    fun afterTheToslaPairingThePaymentPageOpensAgainOnItsOwnScreen() {
        val home = homeAs()
        addFromDetail(5)
        // the screen left for the Tosla wallet, as stored before leaving (no code of this tree stores "payment")
        PrefUtil.putString("toslaScreenState", "payment")
        // The pairing deep link with a code shows an alert, and its positive button continues.
        // With the stored screen state, the app starts PaymentWebActivity, whose own fragment
        // manager holds the "payment" fragment.
        home.parseDeeplink("fendetra://toslaesle?code=123456")
        settleUntil { org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null }
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()

        val pay = follow(PaymentWebActivity::class.java)
        settleUntil { pay.supportFragmentManager.findFragmentByTag("payment")?.view != null }
        val web = pay.supportFragmentManager.findFragmentByTag("payment")!!.requireView().findViewById<WebView>(R.id.paymentWebView)
        settleUntil { shadowOf(web).lastLoadedUrl != null }
        // The page address is the same one the cart checkout loads.
        assertEquals(BuildConfig.API_URL + "web/odeme", shadowOf(web).lastLoadedUrl)
    }
}
