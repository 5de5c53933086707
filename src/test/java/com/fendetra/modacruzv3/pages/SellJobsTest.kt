/*
 * Robolectric tests of the selling flows: the wardrobe and its product rows, the wardrobe discount
 * form with its preview and approval, the add-product form from photos through invoice, the sold
 * tab and a product return. Most tests sign in with ScreenRun.signIn and reach the wardrobe either
 * through the submitted screen's button or as a dialog over HomeActivity. The helpers wait with
 * settleUntil until a tagged fragment has a view, lay lists out when their window has not been,
 * and click rows as taps. One test builds the discount repository on its own, on an in-memory Room
 * database with trampoline schedulers and a remote that always fails.
 */
package com.fendetra.modacruzv3.pages

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.BuildConfig
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.pages.ScreenRun.buy
import com.fendetra.modacruzv3.pages.ScreenRun.call
import com.fendetra.modacruzv3.pages.ScreenRun.settleUntil
import com.fendetra.modacruzv3.pages.ScreenRun.shown
import com.fendetra.modacruzv3.pages.ScreenRun.signIn
import com.fendetra.modacruzv3.pages.ScreenRun.start
import com.fendetra.modacruzv3.pages.ScreenRun.started
import com.fendetra.modacruzv3.pages.ScreenRun.tap
import com.fendetra.modacruzv3.pages.ScreenRun.texts
import com.fendetra.modacruzv3.pages.ScreenRun.tokenOf
import com.fendetra.modacruzv3.pages.addproduct.AddProductActivity
import com.fendetra.modacruzv3.pages.addproduct.dialog.ProdcutSubmittedActivity
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.mywardrobe.MyWardrobeFragment
import com.fendetra.modacruzv3.pages.productlist.ProductListFragment
import com.fendetra.modacruzv3.pages.returnproduct.ReturnProductActivity
import androidx.room.Room
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.creatediscount.CreateDiscountResponse
import com.fendetra.modacruzv3.data.model.init.DiscountDetail
import com.fendetra.modacruzv3.data.model.totalincome.TotalIncomeResponse
import com.fendetra.modacruzv3.data.request.model.TotalIncomeRequest
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.model.DiscountDataContract
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.model.DiscountRepository
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.model.DiscountlLocalData
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.jaredrummler.materialspinner.MaterialSpinner
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Sell (issue 10), signed in as ayse (seed: products 1 and 2 on sale) through the saved login
 * against the API stand-in: her wardrobe lists her products; a wardrobe discount is created with
 * its dates, previewed and approved; its terms open; a product is listed through the form and
 * its dialogs and shows in the wardrobe; a bought product's return is sent with photos and a
 * message (its reasons are on the order's web page, outside the app).
 */
@RunWith(RobolectricTestRunner::class)
class SellJobsTest {
    @get:Rule
    val run = ScreenRun.Process()

    /** Lists a product of ayse's through the API as the add-product form sends it (a third one for the discount rule). */
    private fun listAnotherProduct() {
        // The fields are sent as the add-product form sends them; imageNameList holds a JSON array
        // of image names in one field.
        val form = FormBody.Builder().add("Title", "Zara mavi gömlek").add("Category", "1").add("SubCategory", "101")
            .add("Brand", "1").add("Size", "3").add("Color", "1").add("ListPrice", "150")
            .add("imageNameList", "[\"img/urun-1-1.png\"]").build()
        val request = Request.Builder().url(BuildConfig.API_URL + "NewService/AddProduct")
            .header("Authorization", "Bearer " + PrefUtil.getString("authenticateToken", "")).post(form).build()
        // "Succeeded":true must be in the body, so a refused listing fails here instead of later
        // in the discount checks.
        OkHttpClient().newCall(request).execute().use { assertTrue(it.body()!!.string().contains("\"Succeeded\":true")) }
    }

    /**
     * This waits until the fragment under the tag has a view, then casts it to the caller's type.
     * The cast is unchecked, so a wrong T fails only where the result is used.
     */
    private fun <T : DialogFragment> shown(fm: FragmentManager, tag: String): T {
        settleUntil { fm.findFragmentByTag(tag)?.view != null }
        @Suppress("UNCHECKED_CAST")
        return fm.findFragmentByTag(tag) as T
    }

    /** The first size, where the picked sub-category asks for one. */
    private fun pickFirstSize(category: DialogFragment) {
        // This waits up to 3 s for either the dialog to start closing or the size list to hold
        // rows; only in the second case are the first size and continue tapped. In Kotlin the
        // elvis binds tighter than ">", so a missing list or adapter counts as 0 rows.
        settleUntil(3000) { category.isRemoving || category.requireView().findViewById<RecyclerView?>(R.id.rvSellingProductSize)?.adapter?.itemCount ?: 0 > 0 }
        if (!category.isRemoving) {
            clickRow(category.requireView().findViewById(R.id.rvSellingProductSize), 0)
            tap(category.requireView().findViewById(R.id.btnContinue))
        }
    }

    private fun pickFirstBrand(add: AddProductActivity) {
        // This opens the brand dialog, picks its first row and continues, then waits until the
        // view model's selling product holds a brand.
        tap(add.findViewById(R.id.rlWhatDoYouSell))
        val brand = shown<DialogFragment>(add.supportFragmentManager, "brand")
        clickRow(brand.requireView().findViewById(com.fendetra2.R.id.brandList), 0)
        tap(brand.requireView().findViewById(R.id.btnBrandContinue))
        settleUntil { add.viewModel.getSellingProduct().value?.brand != null }
    }

    private fun openWardrobe(): MyWardrobeFragment {
        // The wardrobe opens from the submitted screen's button as the dialog fragment tagged
        // "myprofile". A non-null profileData shows that the profile has loaded.
        val submitted = start(ProdcutSubmittedActivity::class.java)
        submitted.findViewById<View>(R.id.btnGoToWardrobe).performClick()
        val wardrobe = shown<MyWardrobeFragment>(submitted.supportFragmentManager, "myprofile")
        settleUntil { wardrobe.profileData != null }
        return wardrobe
    }

    /** The wardrobe over the home screen, as a product list's own-wardrobe row opens it (the approved discount's dialog needs the home). */
    private fun openWardrobeAtHome(): MyWardrobeFragment {
        // HomeActivity gets 2 s to start before the wardrobe is shown over it under the same tag
        // openWardrobe waits for.
        val home = start(HomeActivity::class.java)
        settleUntil(2000)
        MyWardrobeFragment.newInstance().show(home.supportFragmentManager, "myprofile")
        val wardrobe = shown<MyWardrobeFragment>(home.supportFragmentManager, "myprofile")
        settleUntil { wardrobe.profileData != null }
        return wardrobe
    }

    /** The products that a product list shows (beside its promotion card and end rows). */
    private fun productRows(list: RecyclerView) =
        (list.adapter as com.fendetra.modacruzv3.pages.productlist.ProductListAdapter).data
            .filterIsInstance<com.fendetra.modacruzv3.data.model.products.Product>()

    private fun productsTab(wardrobe: MyWardrobeFragment): RecyclerView {
        // The first ProductListFragment child with a view is taken as the products tab; the sold
        // tab is a ProductListFragment too, and is told apart by ARG_IS_SOLD.
        settleUntil { wardrobe.childFragmentManager.fragments.any { it is ProductListFragment && it.view != null } }
        val tab = wardrobe.childFragmentManager.fragments.first { it is ProductListFragment && it.view != null }
        return tab.requireView().findViewById(com.fendetra2.R.id.productListRecylerView)
    }

    @Test
    fun myWardrobeListsMyProductsOnSale() {
        signIn()
        val wardrobe = openWardrobe()
        assertEquals("2", wardrobe.requireView().findViewById<TextView>(R.id.tvListingCount).text.toString())
        val products = productsTab(wardrobe)
        settleUntil { productRows(products).size >= 2 }
        assertEquals(2, productRows(products).size)

        // a quicker sale: the row's price update
        tap(row(products, 0).findViewById(R.id.btQuickSell))
        // The row's quick-sell button opens the price update, and a saved 120 must reach the row's
        // sellPrice once the dialog is removing.
        val update = shown<DialogFragment>(wardrobe.childFragmentManager, "updateprice")
        settleUntil(2000)
        update.requireView().findViewById<EditText>(R.id.etSellingPrice).setText("120")
        tap(update.requireView().findViewById(R.id.btnKaydet))
        settleUntil { update.isRemoving }
        assertEquals(120f, productRows(products)[0].sellPrice)
    }

    private fun pickDate(fm: FragmentManager) {
        // The picker is confirmed with the date it opens on, and the 1 s settle lets the form take
        // the chosen date.
        val picker = shown<DialogFragment>(fm, "datepicker")
        (picker.dialog as android.app.DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settleUntil(1000)
    }

    /** The create form of the wardrobe's discount, the %20 rate picked, the first allowed dates set. */
    private fun fillDiscount(wardrobe: MyWardrobeFragment): DialogFragment {
        // The form's spinner must have loaded more than one item before anything is picked, since
        // its first item is the hint.
        wardrobe.requireView().findViewById<View>(R.id.tvWardrobeDiscount).performClick()
        val create = shown<DialogFragment>(wardrobe.childFragmentManager, "discount")
        settleUntil { (create.requireView().findViewById<MaterialSpinner>(R.id.discount_percentage).getItems<Any>()?.size ?: 0) > 1 }
        val form = create.requireView()

        form.findViewById<View>(R.id.create_discount).performClick() // no rate yet: refused
        assertEquals(create.getString(R.string.warning_no_percentage), ShadowToast.getTextOfLatestToast())

        val spinner = form.findViewById<MaterialSpinner>(R.id.discount_percentage)
        // the list leaves out the chosen row (the hint): its row 1 is the items' index 2, "%20"
        (spinner.popupWindow.contentView as ListView).let { it.performItemClick(it, 1, 1) }
        assertEquals(2, spinner.selectedIndex)
        form.findViewById<View>(R.id.end_date).performClick() // no start date yet: refused
        // The end date is refused until a start date exists, with this toast.
        assertEquals("Lütden Başlangıç tarihi seçiniz.", ShadowToast.getTextOfLatestToast())
        form.findViewById<View>(R.id.start_date).performClick()
        pickDate(wardrobe.childFragmentManager)
        form.findViewById<View>(R.id.end_date).performClick()
        pickDate(wardrobe.childFragmentManager)
        // With a rate and both dates set, create opens the approve dialog, which is returned for
        // the caller to preview or approve.
        form.findViewById<View>(R.id.create_discount).performClick()
        return shown(wardrobe.childFragmentManager, "ApprovePreviewDialogFragment")
    }

    @Test
    fun aWardrobeDiscountIsCreatedPreviewedAndApproved() {
        signIn()
        // A third product is listed, so this discount covers three products; the refused case runs
        // the same form with only the two seeded ones.
        listAnotherProduct()
        val wardrobe = openWardrobeAtHome()
        val approve = fillDiscount(wardrobe)
        assertTrue(approve.requireView().findViewById<TextView>(R.id.description).text.contains("%20 indirim"))

        approve.requireView().findViewById<View>(R.id.preview).performClick()
        val preview = shown<DialogFragment>(wardrobe.childFragmentManager, "PreviewProductListFragment")
        val list = preview.requireView().findViewById<RecyclerView>(R.id.productListRecylerView)
        // The preview lists exactly the wardrobe's three products.
        settleUntil { (list.adapter?.itemCount ?: 0) >= 3 }
        assertEquals(3, list.adapter!!.itemCount)
        shown(preview.requireView(), R.id.productListRecylerView)

        preview.requireView().findViewById<View>(R.id.approve).performClick() // approves through the approve dialog
        settleUntil { wardrobe.childFragmentManager.fragments.any { it.javaClass.simpleName == "ApprovedDiscountDialogFragment" } }
        assertTrue(wardrobe.childFragmentManager.fragments.any { it.javaClass.simpleName == "ApprovedDiscountDialogFragment" })
    }

    @Test
    fun aDiscountOnTooFewProductsIsRefusedWithTheRule() {
        signIn()
        val wardrobe = openWardrobe()
        val approve = fillDiscount(wardrobe)
        // With two products the approval is refused. No approved dialog appears within 3 s, and
        // the approve dialog keeps its view.
        approve.requireView().findViewById<View>(R.id.approve).performClick()
        settleUntil(3000)
        assertTrue(wardrobe.childFragmentManager.fragments.none { it.javaClass.simpleName == "ApprovedDiscountDialogFragment" })
        assertNotNull(approve.view)
    }

    /** The create form's income request fails (the network gone): the form's discount rules still come from the database. */
    @Test
    fun aFailedDiscountRequestLeavesTheRulesComing() {
        // Main-thread queries are allowed because the trampoline schedulers below run every query
        // on the calling test thread.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), FendetraDb::class.java).allowMainThreadQueries().build()
        val now = object : Scheduler {
            override fun mainThread() = Schedulers.trampoline()
            override fun io() = Schedulers.trampoline()
        }
        // Every remote call fails at once with an IOException, as with no network.
        val offline = object : DiscountDataContract.Remote {
            override fun getApproveDiscount(map: HashMap<String, String>) = Single.error<CreateDiscountResponse>(IOException("offline"))
            override fun getCreateDiscount(body: TotalIncomeRequest) = Single.error<TotalIncomeResponse>(IOException("offline"))
        }
        val repository = DiscountRepository(offline, DiscountlLocalData(db, now), now, CompositeDisposable())
        // The test observer records every Result the rules stream emits, so the latest one can be
        // checked.
        val rules = repository.discountFetchResult.test()
        repository.getDiscount()
        // The rule row is inserted only after getDiscount has started, so a Success means the
        // stream follows database changes.
        db.discountDetailDao().insert(DiscountDetail(1, false, false, 3, null, 1, 7, 30))
        settleUntil { rules.values().last() is Result.Success }

        // The failing create request runs first, then the row is rewritten with 5 where 3 stood.
        // The wait for minProductCount 5 shows that the failed request did not end the rules
        // stream.
        repository.getCreateDiscount(TotalIncomeRequest("1", "20"))
        db.discountDetailDao().update(DiscountDetail(1, false, false, 5, null, 1, 7, 30))
        settleUntil(5000) { (rules.values().last() as Result.Success).data.minProductCount == 5 }
        assertEquals(5, (rules.values().last() as Result.Success).data.minProductCount)
        db.close()
    }

    @Test
    fun theDiscountTermsOpenFromTheCreateForm() {
        signIn()
        val wardrobe = openWardrobe()
        wardrobe.requireView().findViewById<View>(R.id.tvWardrobeDiscount).performClick()
        val create = shown<DialogFragment>(wardrobe.childFragmentManager, "discount")
        create.requireView().findViewById<View>(R.id.rl_info_discount).performClick()
        val terms = ShadowDialog.getLatestDialog()
        // The terms dialog opens from the info row, and its text is read from the latest dialog.
        assertTrue(terms.findViewById<TextView>(com.fendetra2.R.id.description).text.startsWith("Dolabında en az"))
    }

    /** A field of the stand-in's stored record. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> field(record: Any, name: String) = record.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(record) as T

    /** The photo picker started for a result (the activities started before it passed over). */
    private fun picker(activity: Activity): org.robolectric.shadows.ShadowActivity.IntentForResult {
        // After a 2 s settle, started-for-result intents are taken in order until the Matisse
        // picker is found, skipping earlier ones. If none matches, the !! fails once the queue is
        // empty.
        settleUntil(2000)
        while (true) {
            val next = shadowOf(activity).nextStartedActivityForResult!!
            if (next.intent.component?.className == "com.zhihu.matisse.ui.MatisseActivity") return next
        }
    }

    /** A list's row; the list is laid out first where its window has not been. */
    private fun row(list: RecyclerView, position: Int): View {
        // This waits until the adapter has the position. If no holder exists because the window
        // was never laid out, the list is measured and laid out exactly at 1080×1920, so
        // RecyclerView binds the rows that fit.
        settleUntil { (list.adapter?.itemCount ?: 0) > position }
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Clicks a list's row as a tap would. */
    private fun clickRow(list: RecyclerView, position: Int) = tap(row(list, position))

    /**
     * This writes a 40×40 PNG into the cache directory and returns its absolute path, in the form
     * the picker result carries.
     */
    private fun photo(name: String): String {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name)
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    @Test
    fun aProductIsListedThroughTheFormAndShowsInTheWardrobe() {
        signIn()
        // Camera and storage permissions are granted up front, so the photo slot goes to its info
        // dialog and picker without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val add = start(AddProductActivity::class.java)
        val fm = add.supportFragmentManager
        // The form is used only once the selling product has an invoiceName, which shows that its
        // first data has arrived.
        settleUntil { add.viewModel.getSellingProduct().value?.invoiceName != null }

        // photos: an empty slot, the first time through the info dialog, then the picker's two photos
        tap(shown(add.window.decorView, R.id.rclImages).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.layout))
        ShadowAlertDialog.getLatestAlertDialog().let { (it as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        settleUntil(2000)
        val picker = picker(add)
        assertEquals("com.zhihu.matisse.ui.MatisseActivity", picker.intent.component!!.className)
        shadowOf(add).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("extra_result_selection_path", arrayListOf(photo("on.png"), photo("arka.png"))))
        // Both photos must be in the view model and each marked uploadCompleted before the form
        // goes on.
        settleUntil { add.viewModel.photoModelList.size == 2 && add.viewModel.photoModelList.all { it.uploadCompleted } }
        assertTrue(add.viewModel.photoModelList.all { it.uploadCompleted })

        // category, sub-category and size
        tap(add.findViewById(R.id.rlProductCategory))
        val category = shown<DialogFragment>(fm, "category")
        // the tabs show the categories of their root (1 women, 3 men, 7 home life), as the API sends them
        val tabs = category.requireView().findViewById<TabLayout>(R.id.tabLayout)
        val grid = category.requireView().findViewById<RecyclerView>(R.id.rvSellingCategory)
        // Tabs are selected in the order 1, 2, 0, and each grid's titles are read 300 ms later;
        // the expected lists pair with those tab positions in the same order.
        val byTab = listOf(1, 2, 0).map { tabs.getTabAt(it)!!.select(); settleUntil(300); texts(grid, R.id.tv_category_title) }
        assertEquals(listOf(listOf("Giyim", "Ayakkabı"), listOf("Ev Tekstili"), listOf("Giyim", "Ayakkabı", "Çanta")), byTab)
        clickRow(category.requireView().findViewById(R.id.rvSellingCategory), 0)
        clickRow(category.requireView().findViewById(R.id.rvSellingSubCategory), 0)
        // This tolerates a sub-category that closes the dialog without a size page.
        pickFirstSize(category)
        settleUntil { add.viewModel.getSellingProduct().value?.subCategory != null }

        // brand
        pickFirstBrand(add)

        // title, description, colour and condition
        tap(add.findViewById(R.id.rlProductDescription))
        val description = shown<DialogFragment>(fm, "description").requireView()
        description.findViewById<EditText>(R.id.etProductTitle).setText("Zara lacivert blazer ceket")
        description.findViewById<EditText>(R.id.etProductDescription).setText("İki kez giyildi, astarlı.")
        tap(description.findViewById(R.id.rlProductColor))
        val colour = shown<DialogFragment>(fm, "color")
        // The first colour is picked and confirmed; the condition list is a plain dialog, found as
        // the latest dialog.
        clickRow(colour.requireView().findViewById(R.id.colorList), 0)
        tap(colour.requireView().findViewById(R.id.btnColorContinue))
        tap(description.findViewById(R.id.rlProductStatus))
        val status = ShadowDialog.getLatestDialog()
        clickRow(status.findViewById(R.id.customList), 0)
        tap(description.findViewById(R.id.btnDescriptionContinue))
        settleUntil { add.viewModel.getSellingProduct().value?.productTitle != null }

        // price: a selling price above the original price is refused; then the commission shows
        tap(add.findViewById(R.id.rlProductPrice))
        val price = shown<DialogFragment>(fm, "price").requireView()
        settleUntil(3000)
        price.findViewById<EditText>(R.id.etProductOrijinalPrice).setText("400")
        price.findViewById<EditText>(R.id.etProductSellingPrice).setText("500")
        // A selling price of 500 against an original price of 400 is refused, so unitPrice stays
        // null.
        tap(price.findViewById(R.id.btnPriceContinue))
        assertEquals(null, add.viewModel.getSellingProduct().value?.unitPrice)
        price.findViewById<EditText>(R.id.etProductSellingPrice).setText("180")
        assertEquals(View.VISIBLE, price.findViewById<View>(R.id.tvCommissionRate).visibility)
        // The commission text fills in after a request, so its "% 15 " start is waited on before
        // the full text is compared.
        settleUntil { ScreenRun.text(price, R.id.tvCommissionRate).startsWith("% 15 ") }
        assertEquals("% 15 Satış bedelinden komisyon düşülür. ", ScreenRun.text(price, R.id.tvCommissionRate))
        val rate = price.findViewById<View>(R.id.tvCommissionRate)
        assertTrue(rate.isShown && rate.height > 0) // laid out on the page (it scrolls on a small screen), not squeezed off it
        tap(price.findViewById(R.id.btnPriceContinue))
        // After the refusal, a selling price of 180 is accepted and stored as typed.
        assertEquals("180", add.viewModel.getSellingProduct().value?.unitPrice)

        // invoice: a TC number that fails its check is refused; then name, city, district, address and phone
        tap(add.findViewById(R.id.rlProductInvoice))
        val invoice = shown<DialogFragment>(fm, "invoice")
        settleUntil(3000)
        val form = invoice.requireView()
        form.findViewById<EditText>(R.id.etName).setText("Ayşe")
        form.findViewById<EditText>(R.id.etSurname).setText("Yılmaz")
        form.findViewById<EditText>(R.id.etAddress).setText("Moda Cad. 12")
        form.findViewById<EditText>(R.id.etPhone).setText("5321234567")
        form.findViewById<View>(R.id.tvSehir).performClick()
        settleUntil(2000)
        // The city and then the district come from list dialogs that open as the latest dialog;
        // the first row of each is taken.
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.customList), 0)
        form.findViewById<View>(R.id.tvIlce).performClick()
        settleUntil(2000)
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.customList), 0)
        form.findViewById<EditText>(R.id.etTcKimlikNo).setText("10000000002")
        form.findViewById<View>(R.id.btnContinue).performClick()
        // "10000000002" fails the form's number check. takeIf makes this pass whether nothing or
        // another number is stored, as long as it is not the refused one.
        assertEquals(null, add.viewModel.getSellingProduct().value?.invoiceTcNo.takeIf { it == "10000000002" })
        form.findViewById<EditText>(R.id.etTcKimlikNo).setText("10000000001")
        form.findViewById<View>(R.id.btnContinue).performClick()
        settleUntil(2000)
        // "10000000001" passes the check and is stored as the invoice number.
        assertEquals("10000000001", add.viewModel.getSellingProduct().value?.invoiceTcNo)

        // Submitting starts the submitted screen, and the wardrobe then counts three listings: the
        // two seeded products and this one.
        tap(add.findViewById(R.id.btnAddProduct))
        assertNotNull(started(ProdcutSubmittedActivity::class.java))
        val wardrobe = openWardrobe()
        assertEquals("3", wardrobe.requireView().findViewById<TextView>(R.id.tvListingCount).text.toString())
    }

    /** A sub-category that has no sizes takes the one size ("Tek Beden") without the size page. */
    @Test
    fun aSubCategoryWithoutSizesTakesTheOneSize() {
        // The server's stored init data is edited by reflection before sign-in, so the app reads
        // sub-category 301 with SizeGroupCode 0.
        field<JsonObject>(run.stub.store, "init").getAsJsonArray("SubCategory").map { it.asJsonObject }
            .first { it.get("Id").asInt == 301 }.addProperty("SizeGroupCode", 0) // Omuz Çantası: no size group
        signIn()
        val add = start(AddProductActivity::class.java)
        settleUntil { add.viewModel.getSellingProduct().value?.invoiceName != null }
        tap(add.findViewById(R.id.rlProductCategory))
        val category = shown<DialogFragment>(add.supportFragmentManager, "category")
        category.requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        settleUntil(300)
        // In tab 0 the third category is picked, whose first sub-category is the edited one, so no
        // pickFirstSize is needed.
        clickRow(category.requireView().findViewById(R.id.rvSellingCategory), 2) // Çanta
        clickRow(category.requireView().findViewById(R.id.rvSellingSubCategory), 0)
        settleUntil { add.viewModel.getSellingProduct().value?.subCategory != null }
        // The summary shows the one size set without a size page.
        assertEquals("Çanta / Omuz Çantası / Tek Beden", add.findViewById<TextView>(R.id.tvBelirginSecim2).text.toString())
    }

    @Test
    fun aPriceWithKurusIsTakenByThePriceDialog() {
        signIn()
        val add = start(AddProductActivity::class.java)
        val fm = add.supportFragmentManager
        settleUntil { add.viewModel.getSellingProduct().value?.invoiceName != null }
        tap(add.findViewById(R.id.rlProductCategory))
        val category = shown<DialogFragment>(fm, "category")
        clickRow(category.requireView().findViewById(R.id.rvSellingCategory), 0)
        clickRow(category.requireView().findViewById(R.id.rvSellingSubCategory), 0)
        pickFirstSize(category)
        pickFirstBrand(add)

        tap(add.findViewById(R.id.rlProductPrice))
        val price = shown<DialogFragment>(fm, "price").requireView()
        settleUntil(3000)
        price.findViewById<EditText>(R.id.etProductOrijinalPrice).setText("400")
        // A price with a comma and kuruş is accepted and stored exactly as typed, "179,90".
        price.findViewById<EditText>(R.id.etProductSellingPrice).setText("179,90")
        settleUntil { ScreenRun.text(price, R.id.tvCommissionRate).startsWith("% 15 ") }
        assertEquals("% 15 Satış bedelinden komisyon düşülür. ", ScreenRun.text(price, R.id.tvCommissionRate))
        tap(price.findViewById(R.id.btnPriceContinue))
        assertEquals("179,90", add.viewModel.getSellingProduct().value?.unitPrice)
    }

    @Test
    fun aProductBoughtFromMyWardrobeShowsInTheSoldTab() {
        signIn()
        // Another user buys product 2 of the signed-in seller, so it should move to the sold tab.
        buy("mehmet", "Mehmet1234", 2)
        val wardrobe = openWardrobe()
        // The sold tab is told apart from the products tab by its ARG_IS_SOLD argument, and it
        // must have a view before its list is read.
        settleUntil { wardrobe.childFragmentManager.fragments.any { it is ProductListFragment && it.arguments!!.getBoolean(ProductListFragment.ARG_IS_SOLD) && it.view != null } }
        val soldTab = wardrobe.childFragmentManager.fragments.first { it is ProductListFragment && it.arguments!!.getBoolean(ProductListFragment.ARG_IS_SOLD) }
        val sold = soldTab.requireView().findViewById<RecyclerView>(com.fendetra2.R.id.productListRecylerView)
        settleUntil { productRows(sold).isNotEmpty() }
        assertEquals(listOf(2), productRows(sold).map { it.id })
    }

    @Test
    fun aReturnIsSentWithPhotosAndAMessageAndTheReturnPageOpens() {
        signIn()
        buy("ayse", "Ayse1234", 5)
        // The order number is the first OrderNumber value in the order response for the buyer's
        // own purchase.
        val number = Regex("\"OrderNumber\":\"([^\"]+)\"").find(
            call(tokenOf("ayse", "Ayse1234"), "POST", "NewService/OrderResponseSetting", "{}"))!!.groupValues[1]
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        ReturnProductActivity.returnNumber = number // as the order page's "returnimageupload" link sets it
        val screen = start(ReturnProductActivity::class.java)

        tap(screen.findViewById(R.id.btnCreateReturnOrder)) // no photo yet: only a warning, no confirmation
        // Tapping with no photo must raise no confirmation, so the latest alert dialog stays null.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog())

        tap(shown(screen.window.decorView, R.id.rvReturnOrder).findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.layout))
        val picker = picker(screen)
        assertEquals("com.zhihu.matisse.ui.MatisseActivity", picker.intent.component!!.className)
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("extra_result_selection_path", arrayListOf(photo("leke.png"), photo("etiket.png"))))
        screen.findViewById<EditText>(R.id.etProductDescription).setText("Üründe leke var, açıklamada yoktu.")
        settleUntil(3000)
        // With two photos and a message, the tap raises the confirmation, whose positive button
        // sends the return.
        tap(screen.findViewById(R.id.btnCreateReturnOrder))
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        val home = started(HomeActivity::class.java)
        // HomeActivity is started with the return page URL, which ends in the order number.
        assertTrue(home.getStringExtra("returnProductPage")!!.endsWith("web/iade-tamam$number"))
        // both photos reached the order's chat (a message a photo)
        val messages = field<Map<*, *>>(run.stub.store, "rooms").values.flatMap { field<List<Any>>(it!!, "messages") }
        // Each returned photo is one message whose imageUrl holds "/img/iade-", so two photos give
        // a count of 2.
        assertEquals(2, messages.count { field<String>(it, "imageUrl").contains("/img/iade-") })
    }
}
