package com.fendetra.modacruzv3.pages

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.BuildConfig
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.apistub.ApiStub
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.customViews.FlexibleRatingBar
import com.fendetra.modacruzv3.pages.cart.CartFragment
import com.fendetra.modacruzv3.pages.cart.CouponDialogFragment
import com.fendetra.modacruzv3.pages.cart.PaymentWebActivity
import com.fendetra.modacruzv3.pages.cart.PaymentWebFragment
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.settings.moneytransaction.MoneyTransactionsFragment
import com.fendetra.modacruzv3.pages.settings.moneytransaction.PastMoneyTransactionsFragment
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.MoneyTransactionPagerActivity
import com.fendetra.modacruzv3.pages.settings.orders.OrderPagerActivity
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.BuyOrderDialogFragment
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.OrderDetailPagerActivity
import com.fendetra.modacruzv3.pages.settings.orders.sellorder.SellOrderDialogFragment
import com.fendetra.modacruzv3.pages.splash.SplashActivity
import com.jaredrummler.materialspinner.MaterialSpinner
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Cart (issue 11), signed in as ayse through the splash against the API stand-in: the cart, coupons,
 * the payment page up to the payment host, orders and money transactions. ayse sells products 1 and
 * 2; mehmet sells 4 (300 TL) and 6; zeynep sells 3 and 5 (90 TL). Cargo is free from 250 TL on.
 */
@RunWith(RobolectricTestRunner::class)
class CartOrdersJobsTest {
    private lateinit var stub: ApiStub
    private val http = OkHttpClient()

    @Before
    fun start() {
        stub = ScreenRun.newProcess()
    }

    @After
    fun stop() {
        // the screens end, so that their observers of the shared result streams go with them
        opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        stub.stop()
    }

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    private fun <T : android.app.Activity> open(cls: Class<T>, intent: Intent?): T {
        // the user has gone back from an earlier screen of this kind: it has ended
        opened.filter { cls.isInstance(it.get()) }.forEach { runCatching { it.pause().stop().destroy() }; opened -= it }
        return Robolectric.buildActivity(cls, intent).setup().also { opened += it }.get()
    }

    private fun settleUntil(timeoutMs: Long = 8000, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // past the views' click debounce
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
    }

    private fun homeAsAyse(): HomeActivity {
        PrefUtil.setLoginData("ayse", "Ayse1234")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = ScreenRun.nextStarted()
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        runCatching { splash.pause().stop().destroy() }
        val home = open(HomeActivity::class.java, next)
        settleUntil(2000)
        return home
    }

    private fun <T : FragmentActivity> follow(cls: Class<T>): T {
        val next = ScreenRun.nextStarted()
        assertEquals(cls.name, next?.component?.className)
        return open(cls, next)
    }

    private fun addFromDetail(productId: Int) {
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java).putExtra("ProductId", productId)
        val detail = open(ProductDetailActivity::class.java, intent)
        settleUntil { detail.viewModel.productDetailData != null }
        detail.findViewById<View>(R.id.btnBasket).performClick()
        settleUntil { detail.viewModel.pageMode == ProductDetailActivity.PageMode.GO_TO_BASKET }
        assertEquals(ProductDetailActivity.PageMode.GO_TO_BASKET, detail.viewModel.pageMode)
    }

    private fun openCart(home: HomeActivity): View {
        home.openCartFragment()
        val cart = { home.supportFragmentManager.findFragmentByTag("CartFragment") as CartFragment? }
        settleUntil { cart()?.view?.findViewById<RecyclerView>(R.id.basketRecycler)?.adapter?.itemCount ?: 0 > 0 }
        return cart()!!.requireView()
    }

    private fun rows(view: View, list: Int): RecyclerView =
        view.findViewById<RecyclerView>(list).apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 4000)
        }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    // --- the stand-in driven as the other users do in their own apps ---

    private fun call(token: String?, method: String, path: String, json: String? = null): String {
        val b = Request.Builder().url(stub.baseUrl() + path)
        if (token != null) b.header("Authorization", "Bearer $token")
        when {
            json != null -> b.method(method, RequestBody.create(MediaType.parse("application/json"), json))
            method == "POST" -> b.post(okhttp3.FormBody.Builder().build())
            else -> b.get()
        }
        return http.newCall(b.build()).execute().body()!!.string()
    }

    private fun tokenOf(user: String, password: String) =
        JSONObject(call(null, "POST", "api/auth/Authenticate", """{"username":"$user","password":"$password"}""")).getString("token")

    /** The user buys the products through the stand-in's payment page; the checkout's number. */
    private fun buy(user: String, password: String, vararg productIds: Int): String {
        val token = tokenOf(user, password)
        for (id in productIds) call(token, "POST", "api/checkout/AddToCart", """{"productId":$id}""")
        val number = Regex("checkout-complete/(\\d+)").find(call(token, "GET", "web/odeme"))!!.groupValues[1]
        call(token, "GET", "api/checkout/GetCheckoutCompleteV1?CheckoutNumber=$number")
        return number
    }

    private fun ordersOf(user: String, password: String, sold: Boolean) =
        JSONObject(call(tokenOf(user, password), "POST", "NewService/order", """{"pageId":"${if (sold) 2 else 1}","pageSize":"0"}"""))
            .getJSONArray("Data")

    private inline fun <reified T : Fragment> FragmentActivity.page(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().first()

    // --- 4. orders ---

    @Test
    fun theOrderListsShowBoughtAndSoldOrdersAndARowOpensItsDetail() {
        buy("ayse", "Ayse1234", 4, 5)
        buy("mehmet", "Mehmet1234", 1)
        val home = homeAsAyse()
        home.parseDeeplink("fendetra://order")
        val orders = follow(OrderPagerActivity::class.java)
        settleUntil { orders.page<BuyOrderDialogFragment>().view?.findViewById<RecyclerView>(R.id.rvOrders)?.adapter?.itemCount == 2 }
        val bought = rows(orders.page<BuyOrderDialogFragment>().requireView(), R.id.rvOrders)
        assertEquals(2, bought.adapter!!.itemCount)
        settleUntil { orders.page<SellOrderDialogFragment>().view?.findViewById<RecyclerView>(R.id.rvOrders)?.adapter?.itemCount == 1 }
        assertEquals(1, orders.page<SellOrderDialogFragment>().requireView().findViewById<RecyclerView>(R.id.rvOrders).adapter!!.itemCount)

        bought.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.buyListFragmentId).performClick()
        val detail = follow(OrderDetailPagerActivity::class.java)
        settleUntil { detail.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vpOrderDetailContent).adapter?.count == 2 }
        settleUntil(2000)
        val number = ordersOf("ayse", "Ayse1234", false).getJSONObject(0).getString("OrderNumber")
        assertEquals(number, text(detail.window.decorView, R.id.order_no))
    }

    private fun orderDetail(home: HomeActivity, orderId: Int): OrderDetailPagerActivity {
        val intent = Intent(home, OrderDetailPagerActivity::class.java).putExtra("orderId", orderId.toString())
        val detail = open(OrderDetailPagerActivity::class.java, intent)
        settleUntil { detail.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vpOrderDetailContent).adapter?.count == 2 }
        settleUntil(1500)
        return detail
    }

    @Test
    fun theSellerEntersTheCargoOnlyWithCompanyAndNumber() {
        buy("mehmet", "Mehmet1234", 1, 2)
        val home = homeAsAyse()
        val id = ordersOf("ayse", "Ayse1234", true).getJSONObject(0).getInt("Id")
        val detail = orderDetail(home, id)
        val button = detail.findViewById<Button>(R.id.approve_order)
        assertEquals("kargo gir", button.text.toString())
        button.performClick()
        settleUntil(3000)
        val cargo = detail.supportFragmentManager.findFragmentByTag("UpdateCargoDialogFragment")!!.requireView()

        cargo.findViewById<View>(R.id.cargo_button_save).performClick()
        assertEquals(View.VISIBLE, cargo.findViewById<View>(R.id.cargo_company_warning).visibility)
        assertEquals(View.VISIBLE, cargo.findViewById<View>(R.id.cargo_no_warning).visibility)

        cargo.findViewById<MaterialSpinner>(R.id.cargo_spinner_company).listView.performItemClick(null, 0, 0)
        cargo.findViewById<EditText>(R.id.cargo_editText_no).setText("YK123456")
        cargo.findViewById<View>(R.id.cargo_button_save).performClick()
        settleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Kargo Bilgisi Başarılı bir şekilde girilmiştir.", ShadowToast.getTextOfLatestToast())
        val order = ordersOf("ayse", "Ayse1234", true).let { a -> (0 until a.length()).map { a.getJSONObject(it) }.first { it.getInt("Id") == id } }
        assertEquals("YK123456", order.getString("CourierTrackingNumber"))

        // the shipped order offers to change the cargo
        val again = orderDetail(home, id).findViewById<Button>(R.id.approve_order)
        again.performClick()
        settleUntil(2000)
        assertNotNull((again.context as FragmentActivity).supportFragmentManager.findFragmentByTag("UpdateCargoDialogFragment"))
    }

    @Test
    fun theBuyerApprovesAShippedOrderAndRatesItWithAllThreeScores() {
        buy("ayse", "Ayse1234", 4)
        val id = ordersOf("ayse", "Ayse1234", false).getJSONObject(0).getInt("Id")
        call(tokenOf("mehmet", "Mehmet1234"), "POST", "NewService/ChangeCargoInfo",
            """{"OrderId":"$id","cargo_company":"2","cargo_follow":"AR777"}""")
        val home = homeAsAyse()

        val detail = orderDetail(home, id)
        assertEquals("Siparişi Onayla", text(detail.window.decorView, R.id.approve_order))
        detail.findViewById<View>(R.id.approve_order).performClick()
        settleUntil(2000)
        detail.supportFragmentManager.findFragmentByTag("ProductApproveDialogFragment")!!.requireView()
            .findViewById<View>(R.id.product_approve_button).performClick()
        settleUntil { ordersOf("ayse", "Ayse1234", false).getJSONObject(0).getInt("Status") == 5 }
        assertEquals(5, ordersOf("ayse", "Ayse1234", false).getJSONObject(0).getInt("Status"))

        val rated = orderDetail(home, id)
        assertEquals("Siparişi Puanla", text(rated.window.decorView, R.id.approve_order))
        rated.findViewById<View>(R.id.approve_order).performClick()
        settleUntil(2000)
        val rate = rated.supportFragmentManager.findFragmentByTag("BuyOrderRateDialogFragment")!!.requireView()
        rate.findViewById<FlexibleRatingBar>(R.id.rating_description).rating = 5f
        rate.findViewById<FlexibleRatingBar>(R.id.rating_seller_communicate).rating = 4f
        // one score missing: nothing is sent
        rate.findViewById<View>(R.id.seller_rating_send).performClick()
        settleUntil(1500)
        assertTrue(ordersOf("ayse", "Ayse1234", false).getJSONObject(0).isNull("OrderRating"))

        rate.findViewById<FlexibleRatingBar>(R.id.rating_product).rating = 5f
        rate.findViewById<View>(R.id.seller_rating_send).performClick()
        settleUntil { !ordersOf("ayse", "Ayse1234", false).getJSONObject(0).isNull("OrderRating") }
        assertEquals(4, ordersOf("ayse", "Ayse1234", false).getJSONObject(0).getJSONObject("OrderRating").getInt("Communication"))
    }

    // --- 5. money transactions ---

    private fun wallet(home: HomeActivity): MoneyTransactionPagerActivity {
        home.parseDeeplink("fendetra://financial")
        val pager = follow(MoneyTransactionPagerActivity::class.java)
        settleUntil { pager.supportFragmentManager.fragments.any { it is MoneyTransactionsFragment && it.view != null } }
        settleUntil(1500)
        return pager
    }

    @Test
    fun theWalletShowsPendingAndPastTransactionsSavesAnIbanAndRequestsATransfer() {
        buy("mehmet", "Mehmet1234", 1, 2)
        val home = homeAsAyse()
        val pager = wallet(home)
        val money = pager.page<MoneyTransactionsFragment>().requireView()
        // ayse's two sales wait for their buyer's approval (250 - 20% + 600 - 10%); her seeded 120 TL is approved
        assertTrue(text(money, R.id.tvWaitingForApproveBalance), text(money, R.id.tvWaitingForApproveBalance).startsWith("752"))
        assertTrue(text(money, R.id.tvApprovedBalance).startsWith("120"))
        assertEquals(View.GONE, money.findViewById<View>(R.id.btnPayToAccount).visibility)
        settleUntil { pager.page<PastMoneyTransactionsFragment>().view?.findViewById<RecyclerView>(R.id.rvPastTransactions)?.adapter?.itemCount == 2 }
        assertEquals(2, pager.page<PastMoneyTransactionsFragment>().requireView().findViewById<RecyclerView>(R.id.rvPastTransactions).adapter!!.itemCount)

        // a wrong IBAN is refused by the form; a right one is saved
        money.findViewById<View>(R.id.ibEditIbanData).performClick()
        settleUntil(1500)
        val iban = pager.supportFragmentManager.findFragmentByTag("dialog")!!.requireView()
        iban.findViewById<EditText>(R.id.iban_editText_company).setText("Ayşe Yılmaz")
        iban.findViewById<EditText>(R.id.iban_editText_no).setText("TR330006100519786457841327")
        iban.findViewById<View>(R.id.iban_button_save).performClick()
        settleUntil(1000)
        assertEquals(View.VISIBLE, iban.findViewById<View>(R.id.iban_no_warning).visibility)
        iban.findViewById<EditText>(R.id.iban_editText_no).setText("TR330006100519786457841326")
        iban.findViewById<View>(R.id.iban_button_save).performClick()
        settleUntil { pager.supportFragmentManager.findFragmentByTag("dialog") == null }
        val token = tokenOf("ayse", "Ayse1234")
        assertEquals("TR330006100519786457841326", JSONObject(call(token, "POST", "NewService/order")).getJSONObject("Data")
            .getJSONObject("BankInfo").getString("IBAN"))

        // with the IBAN saved, the approved 120 TL is asked to be transferred
        val again = wallet(home)
        val page = again.page<MoneyTransactionsFragment>().requireView()
        page.findViewById<View>(R.id.btnPayToAccount).performClick()
        settleUntil(500)
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settleUntil { text(page, R.id.tvApprovedBalance).startsWith("0.00") }
        assertTrue(text(page, R.id.tvApprovedBalance).startsWith("0.00"))
        assertEquals(0.0, JSONObject(call(token, "POST", "NewService/order")).getJSONObject("Data").getDouble("ApprovedAmount"), 0.0)
    }
}
