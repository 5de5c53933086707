/*
 * Checks the order and money screens with orders placed before any screen opens. buy places orders
 * through the API for a given account, ordersOf reads an account's bought (false) or sold (true)
 * orders back, and call with tokenOf sends single API requests as an account. Each test then signs
 * in through homeAs, opens a screen by deep link (taken up with follow) or starts the order detail
 * directly, and drives its dialogs. Each test then checks both the views and the data the API
 * returns afterwards. Dialog fragments are found by tag after a plain settleUntil(ms) call.
 */
package com.fendetra.modacruzv3.pages

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.customViews.FlexibleRatingBar
import com.fendetra.modacruzv3.pages.ScreenRun.buy
import com.fendetra.modacruzv3.pages.ScreenRun.call
import com.fendetra.modacruzv3.pages.ScreenRun.follow
import com.fendetra.modacruzv3.pages.ScreenRun.homeAs
import com.fendetra.modacruzv3.pages.ScreenRun.shown
import com.fendetra.modacruzv3.pages.ScreenRun.ordersOf
import com.fendetra.modacruzv3.pages.ScreenRun.page
import com.fendetra.modacruzv3.pages.ScreenRun.settleUntil
import com.fendetra.modacruzv3.pages.ScreenRun.start
import com.fendetra.modacruzv3.pages.ScreenRun.text
import com.fendetra.modacruzv3.pages.ScreenRun.tokenOf
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.settings.moneytransaction.MoneyTransactionsFragment
import com.fendetra.modacruzv3.pages.settings.moneytransaction.PastMoneyTransactionsFragment
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.MoneyTransactionPagerActivity
import com.fendetra.modacruzv3.pages.settings.orders.OrderPagerActivity
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.BuyOrderDialogFragment
import com.fendetra.modacruzv3.pages.settings.orders.orderdetail.OrderDetailPagerActivity
import com.fendetra.modacruzv3.pages.settings.orders.sellorder.SellOrderDialogFragment
import com.jaredrummler.materialspinner.MaterialSpinner
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Cart (issue 11), signed in as ayse through the splash against the API stand-in: the cart, coupons,
 * the payment page up to the payment host, orders and money transactions. ayse sells products 1 and
 * 2; mehmet sells 4 (300 TL) and 6; zeynep sells 3 and 5 (90 TL). Cargo is free from 250 TL on.
 */
@RunWith(RobolectricTestRunner::class)
class CartOrdersJobsTest {
    @get:Rule
    val run = ScreenRun.Process()

    // --- 4. orders ---

    @Test
    fun theOrderListsShowBoughtAndSoldOrdersAndARowOpensItsDetail() {
        // The signed-in account buys two products of other sellers, and another account buys one
        // of its products. That gives it two bought orders and one sold order.
        buy("ayse", "Ayse1234", 4, 5)
        buy("mehmet", "Mehmet1234", 1)
        val home = homeAs()
        home.parseDeeplink("fendetra://order")
        val orders = follow(OrderPagerActivity::class.java)
        settleUntil { orders.page<BuyOrderDialogFragment>().view?.findViewById<RecyclerView>(R.id.rvOrders)?.adapter?.itemCount == 2 }
        val bought = shown(orders.page<BuyOrderDialogFragment>().requireView(), R.id.rvOrders)
        assertEquals(2, bought.adapter!!.itemCount)
        settleUntil { orders.page<SellOrderDialogFragment>().view?.findViewById<RecyclerView>(R.id.rvOrders)?.adapter?.itemCount == 1 }
        assertEquals(1, orders.page<SellOrderDialogFragment>().requireView().findViewById<RecyclerView>(R.id.rvOrders).adapter!!.itemCount)

        // Tapping the first bought row opens OrderDetailPagerActivity. Its pager is ready when the
        // adapter reports two pages, and the extra settle lets the page content load.
        bought.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.buyListFragmentId).performClick()
        val detail = follow(OrderDetailPagerActivity::class.java)
        settleUntil { detail.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vpOrderDetailContent).adapter?.count == 2 }
        settleUntil(2000)
        // The shown number must equal the OrderNumber of the first bought order from the API, so
        // the list's first row and the API's first entry are expected to be the same order.
        val number = ordersOf("ayse", "Ayse1234", false).getJSONObject(0).getString("OrderNumber")
        assertEquals(number, text(detail.window.decorView, R.id.order_no))
    }

    @Test
    fun aSellerWithNoSalesSeesTheEmptySoldList() {
        // With no orders placed, the sold page shows its llEmpty block.
        val home = homeAs()
        home.parseDeeplink("fendetra://order")
        val orders = follow(OrderPagerActivity::class.java)
        settleUntil { orders.page<SellOrderDialogFragment>().view?.findViewById<View>(R.id.llEmpty)?.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, orders.page<SellOrderDialogFragment>().requireView().findViewById<View>(R.id.llEmpty).visibility)
    }

    /**
     * Opens an order's detail directly instead of through a list row. The order id is passed as a
     * String extra, and the helper returns once the pager has its two pages, plus a short settle.
     */
    private fun orderDetail(home: HomeActivity, orderId: Int): OrderDetailPagerActivity {
        val intent = Intent(home, OrderDetailPagerActivity::class.java).putExtra("orderId", orderId.toString())
        val detail = start(OrderDetailPagerActivity::class.java, intent)
        settleUntil { detail.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vpOrderDetailContent).adapter?.count == 2 }
        settleUntil(1500)
        return detail
    }

    @Test
    fun theSellerEntersTheCargoOnlyWithCompanyAndNumber() {
        // The other account buys two of the signed-in account's products, so the first sold order
        // is one that the signed-in account has to ship.
        buy("mehmet", "Mehmet1234", 1, 2)
        val home = homeAs()
        val id = ordersOf("ayse", "Ayse1234", true).getJSONObject(0).getInt("Id")
        val detail = orderDetail(home, id)
        val button = detail.findViewById<Button>(R.id.approve_order)
        // For an order without cargo, the detail's action button reads "kargo gir" and opens
        // UpdateCargoDialogFragment.
        assertEquals("kargo gir", button.text.toString())
        button.performClick()
        settleUntil(3000)
        val cargo = detail.supportFragmentManager.findFragmentByTag("UpdateCargoDialogFragment")!!.requireView()

        // Saving an empty form shows both warnings at once: one for the company and one for the
        // tracking number.
        cargo.findViewById<View>(R.id.cargo_button_save).performClick()
        assertEquals(View.VISIBLE, cargo.findViewById<View>(R.id.cargo_company_warning).visibility)
        assertEquals("Kargo firmasını seçmelisin.", text(cargo, R.id.cargo_company_warning))
        assertEquals(View.VISIBLE, cargo.findViewById<View>(R.id.cargo_no_warning).visibility)
        assertEquals("Kargo takip numarasını girmelisin.", text(cargo, R.id.cargo_no_warning))

        // performItemClick on position 0 of the spinner's list picks its first company without
        // opening the drop-down.
        cargo.findViewById<MaterialSpinner>(R.id.cargo_spinner_company).listView.performItemClick(null, 0, 0)
        cargo.findViewById<EditText>(R.id.cargo_editText_no).setText("YK123456")
        cargo.findViewById<View>(R.id.cargo_button_save).performClick()
        settleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Kargo Bilgisi Başarılı bir şekilde girilmiştir.", ShadowToast.getTextOfLatestToast())
        // Looks the order up by Id rather than by position; first throws if the API no longer
        // lists it.
        val order = ordersOf("ayse", "Ayse1234", true).let { a -> (0 until a.length()).map { a.getJSONObject(it) }.first { it.getInt("Id") == id } }
        assertEquals("YK123456", order.getString("CourierTrackingNumber"))

        // the shipped order offers to change the cargo
        val again = orderDetail(home, id).findViewById<Button>(R.id.approve_order)
        // A fresh detail of the same order now has a tracking number. Its button opening the cargo
        // dialog again shows that the cargo can be changed.
        again.performClick()
        settleUntil(2000)
        // The dialog belongs to the new detail activity, which is reached through the button's
        // context.
        assertNotNull((again.context as FragmentActivity).supportFragmentManager.findFragmentByTag("UpdateCargoDialogFragment"))
    }

    @Test
    fun theBuyerApprovesAShippedOrderAndRatesItWithAllThreeScores() {
        // The account buys product 4, so its first bought order is that one.
        buy("ayse", "Ayse1234", 4)
        val id = ordersOf("ayse", "Ayse1234", false).getJSONObject(0).getInt("Id")
        // The seller enters cargo for that order directly through ChangeCargoInfo, with the order
        // id sent as a string in the JSON body, so the buyer's detail offers approval.
        call(tokenOf("mehmet", "Mehmet1234"), "POST", "NewService/ChangeCargoInfo",
            """{"OrderId":"$id","cargo_company":"2","cargo_follow":"AR777"}""")
        val home = homeAs()

        val detail = orderDetail(home, id)
        assertEquals("Siparişi Onayla", text(detail.window.decorView, R.id.approve_order))
        // The approve button opens ProductApproveDialogFragment, whose product_approve_button
        // sends the approval.
        detail.findViewById<View>(R.id.approve_order).performClick()
        settleUntil(2000)
        detail.supportFragmentManager.findFragmentByTag("ProductApproveDialogFragment")!!.requireView()
            .findViewById<View>(R.id.product_approve_button).performClick()
        // Status is read back from the API until it reads 5, the value this flow is expected to
        // reach after approval.
        settleUntil { ordersOf("ayse", "Ayse1234", false).getJSONObject(0).getInt("Status") == 5 }
        assertEquals(5, ordersOf("ayse", "Ayse1234", false).getJSONObject(0).getInt("Status"))

        // Reopened after approval, the same button reads "Siparişi Puanla" and opens
        // BuyOrderRateDialogFragment with three rating bars.
        val rated = orderDetail(home, id)
        assertEquals("Siparişi Puanla", text(rated.window.decorView, R.id.approve_order))
        rated.findViewById<View>(R.id.approve_order).performClick()
        settleUntil(2000)
        val rate = rated.supportFragmentManager.findFragmentByTag("BuyOrderRateDialogFragment")!!.requireView()
        rate.findViewById<FlexibleRatingBar>(R.id.rating_description).rating = 5f
        rate.findViewById<FlexibleRatingBar>(R.id.rating_seller_communicate).rating = 4f
        // one score missing: nothing is sent
        rate.findViewById<View>(R.id.seller_rating_send).performClick()
        // isNull is true both for a missing key and for a JSON null, so either one means no rating
        // was stored after the fixed settle.
        settleUntil(1500)
        assertTrue(ordersOf("ayse", "Ayse1234", false).getJSONObject(0).isNull("OrderRating"))

        // With the product score set, all three scores are present. The stored Communication value
        // of 4 is the one given to rating_seller_communicate.
        rate.findViewById<FlexibleRatingBar>(R.id.rating_product).rating = 5f
        rate.findViewById<View>(R.id.seller_rating_send).performClick()
        settleUntil { !ordersOf("ayse", "Ayse1234", false).getJSONObject(0).isNull("OrderRating") }
        assertEquals(4, ordersOf("ayse", "Ayse1234", false).getJSONObject(0).getJSONObject("OrderRating").getInt("Communication"))
    }

    // --- 5. money transactions ---

    private fun wallet(home: HomeActivity): MoneyTransactionPagerActivity {
        // Opens the money screens through the financial deep link and returns the pager once its
        // MoneyTransactionsFragment has a view. The second call in the IBAN test reads the
        // balances again from a newly followed pager.
        home.parseDeeplink("fendetra://financial")
        val pager = follow(MoneyTransactionPagerActivity::class.java)
        settleUntil { pager.supportFragmentManager.fragments.any { it is MoneyTransactionsFragment && it.view != null } }
        settleUntil(1500)
        return pager
    }

    @Test
    fun theWalletShowsPendingAndPastTransactionsSavesAnIbanAndRequestsATransfer() {
        // The other account buys two of the signed-in account's products, which gives it two sales
        // that wait for approval.
        buy("mehmet", "Mehmet1234", 1, 2)
        val home = homeAs()
        val pager = wallet(home)
        // The waiting-balance check passes the shown text as assertTrue's first argument, which is
        // the failure message, so a mismatch prints the balance actually shown.
        val money = pager.page<MoneyTransactionsFragment>().requireView()
        // ayse's two sales wait for their buyer's approval (250 - 20% + 600 - 10%); her seeded 120 TL is approved
        assertTrue(text(money, R.id.tvWaitingForApproveBalance), text(money, R.id.tvWaitingForApproveBalance).startsWith("752"))
        assertTrue(text(money, R.id.tvApprovedBalance).startsWith("120"))
        // Before any IBAN is saved, the transfer button is GONE. The test saves one and reopens
        // the wallet before clicking it.
        assertEquals(View.GONE, money.findViewById<View>(R.id.btnPayToAccount).visibility)
        settleUntil { pager.page<PastMoneyTransactionsFragment>().view?.findViewById<RecyclerView>(R.id.rvPastTransactions)?.adapter?.itemCount == 2 }
        assertEquals(2, pager.page<PastMoneyTransactionsFragment>().requireView().findViewById<RecyclerView>(R.id.rvPastTransactions).adapter!!.itemCount)

        // a wrong IBAN is refused by the form; a right one is saved
        money.findViewById<View>(R.id.ibEditIbanData).performClick()
        settleUntil(1500)
        // The IBAN form is the pager's fragment tagged "dialog".
        val iban = pager.supportFragmentManager.findFragmentByTag("dialog")!!.requireView()
        iban.findViewById<EditText>(R.id.iban_editText_company).setText("Ayşe Yılmaz")
        // This number and the next differ only in the last digit. The form shows iban_no_warning
        // for this one and accepts the next.
        iban.findViewById<EditText>(R.id.iban_editText_no).setText("TR330006100519786457841327")
        iban.findViewById<View>(R.id.iban_button_save).performClick()
        settleUntil(1000)
        assertEquals(View.VISIBLE, iban.findViewById<View>(R.id.iban_no_warning).visibility)
        iban.findViewById<EditText>(R.id.iban_editText_no).setText("TR330006100519786457841326")
        iban.findViewById<View>(R.id.iban_button_save).performClick()
        // A successful save removes the dialog, so its tag no longer resolves to a fragment.
        settleUntil { pager.supportFragmentManager.findFragmentByTag("dialog") == null }
        val token = tokenOf("ayse", "Ayse1234")
        // The saved IBAN is read back from Data.BankInfo.IBAN in the NewService/order response for
        // the same token.
        assertEquals("TR330006100519786457841326", JSONObject(call(token, "POST", "NewService/order")).getJSONObject("Data")
            .getJSONObject("BankInfo").getString("IBAN"))

        // with the IBAN saved, the approved 120 TL is asked to be transferred
        val again = wallet(home)
        val page = again.page<MoneyTransactionsFragment>().requireView()
        page.findViewById<View>(R.id.btnPayToAccount).performClick()
        settleUntil(500)
        // The transfer asks for confirmation in an alert, and its positive button sends the
        // request.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        settleUntil { text(page, R.id.tvApprovedBalance).startsWith("0.00") }
        assertTrue(text(page, R.id.tvApprovedBalance).startsWith("0.00"))
        // The API's ApprovedAmount must be exactly zero (delta 0.0) after the transfer, which
        // matches the 0.00 on screen.
        assertEquals(0.0, JSONObject(call(token, "POST", "NewService/order")).getJSONObject("Data").getDouble("ApprovedAmount"), 0.0)
    }
}
