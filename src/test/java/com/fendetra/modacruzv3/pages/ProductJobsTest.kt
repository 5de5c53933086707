/*
 * Opens the product detail activity under Robolectric for a seeded product id, waits until the
 * view model holds productDetailData, and then works the detail's controls. Covered are sharing,
 * liking, the cart, likers, comments, offers, reports and the owner's price update. Most tests go
 * through openDetail. Dialog fragments are found by tag with shown once their view exists.
 * Outcomes are checked both on screen and in the view model's LiveData results, where a
 * Result.Success means the request went through.
 */
package com.fendetra.modacruzv3.pages

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.pages.ScreenRun.homeAs
import com.fendetra.modacruzv3.pages.ScreenRun.settleUntil
import com.fendetra.modacruzv3.pages.ScreenRun.shown
import com.fendetra.modacruzv3.pages.ScreenRun.signIn
import com.fendetra.modacruzv3.pages.ScreenRun.start
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.updatepricedialog.viewmodel.UpdatePriceViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Product (issue 9), signed in as ayse through the saved login against the API stand-in: the
 * detail shows a product's title and price; liking it and adding it to the cart reach the stand-in;
 * the likers, the comments, the offer, the report and the owner's price update open from the detail.
 * Seed: ayse owns products 1 and 2; product 1 is liked by mehmet and zeynep and has two comments;
 * product 5 is zeynep's.
 */
@RunWith(RobolectricTestRunner::class)
class ProductJobsTest {
    @get:Rule
    val run = ScreenRun.Process()

    @Test
    fun theDetailShowsTheProductAndItIsLikedAndAddedToTheCart() {
        signIn()
        // The product id travels as the ProductId int extra, which the activity reads when it
        // starts.
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java).putExtra("ProductId", 5)
        val detail = start(ProductDetailActivity::class.java, intent)
        settleUntil { detail.viewModel.productDetailData != null }

        assertEquals("Koton kırmızı bluz", detail.findViewById<TextView>(R.id.tvProductTitle).text.toString())
        assertTrue(detail.findViewById<TextView>(R.id.tvPrice).text.toString().contains("90"))
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.btnFollow).visibility) // zeynep's: ayse may follow her
        // the header's controls show something; the share sheet's WhatsApp tile shares the product's link
        for (id in listOf(R.id.ibBack, R.id.ivShare, R.id.ivMore, R.id.ivComment)) assertNotNull(detail.findViewById<ImageView>(id).drawable)
        detail.findViewById<View>(R.id.ivShare).performClick()
        // shareView is non-null only after the share icon has been tapped.
        val whatsApp = detail.shareView!!.findViewById<TextView>(R.id.wpView)
        assertEquals("WhatsApp", whatsApp.text.toString())
        whatsApp.performClick()
        // The sequence polls started intents and skips any that are not ACTION_SEND. It ends at
        // the first null, so if no send intent was started, first throws NoSuchElementException.
        val share = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.first { it.action == Intent.ACTION_SEND }
        assertEquals("com.whatsapp", share.`package`)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/urun/5"))
        // the seller's other products, on the detail's screen
        settleUntil { count(detail.findViewById(R.id.rvOtherProducts)) > 0 }
        // count returns 0 while there is no adapter, so the wait above cannot fail on a null. The
        // assertion then pins exactly one other product.
        assertEquals(1, shown(detail.window.decorView, R.id.rvOtherProducts).adapter!!.itemCount) // zeynep's product 3

        detail.findViewById<View>(R.id.ivLike).performClick()
        // Liking is checked in the view model's data, which the like tap changes to isUserFaved.
        settleUntil { detail.viewModel.productDetailData!!.isUserFaved }
        assertTrue(detail.viewModel.productDetailData!!.isUserFaved)

        detail.findViewById<View>(R.id.btnBasket).performClick()
        // After the cart tap the page mode switches to GO_TO_BASKET; for the owner's product the
        // same button opens the price dialog instead.
        settleUntil { detail.viewModel.pageMode == ProductDetailActivity.PageMode.GO_TO_BASKET }
        assertEquals(ProductDetailActivity.PageMode.GO_TO_BASKET, detail.viewModel.pageMode)
    }

    /** The detail of a product, ayse signed in; through the home screen, which also signs her in to the chat (Firebase). */
    private fun openDetail(productId: Int, throughHome: Boolean = false): ProductDetailActivity {
        if (throughHome) {
            homeAs()
            // Only the offer test passes throughHome. For that path the wait is for a signed-in
            // Firebase user, not just for the home screen.
            settleUntil { com.google.firebase.auth.FirebaseAuth.getInstance().currentUser != null }
        } else {
            signIn()
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java).putExtra("ProductId", productId)
        val detail = start(ProductDetailActivity::class.java, intent)
        settleUntil { detail.viewModel.productDetailData != null }
        return detail
    }

    /**
     * The cast to T is unchecked because of erasure. A fragment of the wrong type fails only where
     * the caller uses it as T, and a missing tag gives null there.
     */
    private fun <T : DialogFragment> shown(detail: ProductDetailActivity, tag: String): T {
        settleUntil { detail.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        @Suppress("UNCHECKED_CAST")
        return detail.supportFragmentManager.findFragmentByTag(tag) as T
    }

    private fun count(list: RecyclerView) = list.adapter?.itemCount ?: 0

    @Test
    fun theLikersListShowsWhoLikedTheProduct() {
        val detail = openDetail(1)
        detail.findViewById<View>(R.id.tvAllLikers).performClick()
        val likers = shown<DialogFragment>(detail, "Likers").requireView()
        settleUntil { count(likers.findViewById(R.id.likerList)) == 2 }
        // childCount counts the rows actually laid out, unlike the adapter's itemCount awaited
        // just above.
        assertEquals(2, shown(likers, R.id.likerList).childCount)
    }

    @Test
    fun aCommentAnsweringAUserIsPostedAndListed() {
        val detail = openDetail(1)
        detail.findViewById<View>(R.id.tvAllComments).performClick()
        val comments = shown<com.fendetra.modacruzv3.pages.comments.CommentListFragment>(detail, "Comments")
        val list = comments.requireView().findViewById<RecyclerView>(R.id.commentList)
        settleUntil { count(list) == 2 }
        assertEquals(2, shown(comments.requireView(), R.id.commentList).childCount)

        // answering zeynep's comment puts her name in the field: the mention
        val zeynepsComment = detail.viewModel.productDetailData!!.itemComments!!.first { it.username == "zeynep" }
        comments.onCommentAnswer(zeynepsComment)
        val field = comments.requireView().findViewById<EditText>(R.id.commentEditText)
        // The mention ends with a space, so appended text follows it directly and the posted
        // comment keeps the prefix.
        assertEquals("@zeynep ", field.text.toString())
        field.append("110 cm, diz altı.")
        comments.requireView().findViewById<View>(R.id.sendCommentButton).performClick()
        settleUntil { count(list) == 3 }
        assertEquals(3, count(list))
        // The new comment is the last in the data, and the detail's comment count label rises from
        // 2 to 3.
        assertEquals("@zeynep 110 cm, diz altı.", detail.viewModel.productDetailData!!.itemComments!!.last().comment)
        assertEquals("3", detail.findViewById<TextView>(R.id.tvCommentCount).text.toString())
    }

    @Test
    fun anEmptyCommentCannotBeSent() {
        val detail = openDetail(1)
        detail.findViewById<View>(R.id.tvAllComments).performClick()
        val comments = shown<DialogFragment>(detail, "Comments")
        comments.requireView().findViewById<EditText>(R.id.commentEditText).setText("")
        // With empty text the send button is disabled, so no click is needed to prove nothing is
        // sent.
        assertFalse(comments.requireView().findViewById<View>(R.id.sendCommentButton).isEnabled)
    }

    @Test
    fun anOfferFromTheDetailOpensTheOfferDialogAndReachesTheSeller() {
        val detail = openDetail(5, throughHome = true)
        detail.findViewById<View>(R.id.btnMakeOffer).performClick()
        val bid = shown<DialogFragment>(detail, "MakeBidDialog")
        val amount = bid.requireView().findViewById<EditText>(R.id.etBidAmount)

        amount.setText("95") // not below the price of 90: refused by the dialog, nothing sent
        bid.requireView().findViewById<View>(R.id.btnMakeBid).performClick()
        assertEquals(View.VISIBLE, bid.requireView().findViewById<View>(R.id.tvBidError).visibility)
        // A null result means no offer request was made at all. This separates a refusal by the
        // dialog from a failed request.
        assertNull(detail.viewModel.createOfferResult.value)

        amount.setText("80")
        bid.requireView().findViewById<View>(R.id.btnMakeBid).performClick()
        settleUntil { detail.viewModel.createOfferResult.value is Result.Success }
        val result = detail.viewModel.createOfferResult.value as Result.Success
        assertTrue(result.data.succeeded)
    }

    @Test
    fun aProductIsReportedWithAReason() {
        val detail = openDetail(5)
        // The report reasons must be loaded before the menu is opened.
        settleUntil { !detail.viewModel.reportReasonList.isNullOrEmpty() }
        detail.findViewById<View>(R.id.ivMore).performClick()
        // The menu is the latest AlertDialog, and clicking its first item opens the report dialog,
        // read next as the latest dialog.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).clickOnItem(0)
        val report = ShadowDialog.getLatestDialog()
        val send = report.findViewById<View>(R.id.sikayet_gonder_button)

        send.performClick() // no reason picked: nothing is sent
        settleUntil(1000)
        assertNull(detail.viewModel.reportProductResult.value)

        // RadioGroup.check takes a view id, so this checks the button whose id is 1.
        report.findViewById<RadioGroup>(R.id.sikayet_category_spinner).check(1) // "Uygunsuz içerik"
        send.performClick()
        settleUntil { detail.viewModel.reportProductResult.value is Result.Success }
        val result = detail.viewModel.reportProductResult.value as Result.Success
        assertTrue(result.data.succeeded)
    }

    @Test
    fun theOwnerUpdatesThePriceAndATooLowPriceIsRefused() {
        val detail = openDetail(1)
        // For the owner's own product the page is in EDIT mode, and the basket button opens the
        // UpdatePrice dialog.
        assertEquals(ProductDetailActivity.PageMode.EDIT, detail.viewModel.pageMode)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.btnFollow).visibility) // no following herself
        detail.findViewById<View>(R.id.btnBasket).performClick()
        val dialog = shown<DialogFragment>(detail, "UpdatePrice")
        // ViewModelProvider(dialog) returns the view model scoped to the dialog. Its settings
        // result is awaited because, per the note, the minimum price comes with it.
        val prices = ViewModelProvider(dialog).get(UpdatePriceViewModel::class.java)
        settleUntil { prices.generalSettingsFetchResult.value is Result.Success } // the minimum comes with them
        val price = dialog.requireView().findViewById<EditText>(R.id.etSellingPrice)

        price.setText("5")
        dialog.requireView().findViewById<View>(R.id.btnKaydet).performClick()
        // The too-low price is refused with a toast that names a minimum of 10 TL; the price label
        // does not change.
        settleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Satış fiyatı en az 10 TL olabilir.", ShadowToast.getTextOfLatestToast())

        price.setText("200")
        dialog.requireView().findViewById<View>(R.id.btnKaydet).performClick()
        settleUntil { detail.findViewById<TextView>(R.id.tvPrice).text.toString().contains("200") }
        assertTrue(detail.findViewById<TextView>(R.id.tvPrice).text.toString().contains("200"))
    }

    @Test
    fun theOwnerUpdatesThePriceWithADecimalComma() {
        val detail = openDetail(1)
        detail.findViewById<View>(R.id.btnBasket).performClick()
        val dialog = shown<DialogFragment>(detail, "UpdatePrice")
        val prices = ViewModelProvider(dialog).get(UpdatePriceViewModel::class.java)
        settleUntil { prices.generalSettingsFetchResult.value is Result.Success }

        // The price is typed with a comma as the decimal separator. Only "149" is checked in the
        // label afterwards, so how the decimals are shown is not pinned.
        dialog.requireView().findViewById<EditText>(R.id.etSellingPrice).setText("149,90")
        dialog.requireView().findViewById<View>(R.id.btnKaydet).performClick()

        settleUntil { detail.findViewById<TextView>(R.id.tvPrice).text.toString().contains("149") }
        assertTrue(detail.findViewById<TextView>(R.id.tvPrice).text.toString().contains("149"))
    }
}
