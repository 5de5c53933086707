/*
 * Runs a screen where a logged-in seller creates or edits a product listing: picking and cropping
 * photos, choosing brand, category, description, price and invoice details through dialogs, then
 * submitting. The current SellingProduct lives in AddProductViewModel as LiveData; dialog
 * callbacks change it and set it again, and one observer redraws every summary row and the submit
 * button from it. Photos are kept in viewModel.photoModelList and shown through
 * ImageOrganizerAdapter. Newly picked photos upload at once (get upload URLs, compress, upload).
 * On submit, any photo not yet uploaded goes through the same chain before addProduct validates
 * and sends the product.
 */
package com.fendetra.modacruzv3.pages.addproduct

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.SimpleItemAnimator

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.EventManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.BaseActivity
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.extensions.clickWithDebounce
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.model.LoginData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.core.utils.DialogUtil
import com.fendetra.modacruzv3.core.utils.NotificationUtils
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.core.utils.TimeUtil
import com.fendetra.modacruzv3.core.utils.URLManager
import com.fendetra.modacruzv3.core.view.SimpleItemTouchHelperCallback
import com.fendetra.modacruzv3.data.model.addproductinit.AddProductInitResponse
import com.fendetra.modacruzv3.data.model.init.Brand
import com.fendetra.modacruzv3.data.model.init.Category
import com.fendetra.modacruzv3.data.model.init.City
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.init.SizeX
import com.fendetra.modacruzv3.data.model.productdetail.ProductDetailData
import com.fendetra.modacruzv3.data.model.subcategories.SubCategoryTabData
import com.fendetra.modacruzv3.data.request.model.addproduct.District
import com.fendetra.modacruzv3.data.request.model.addproduct.PhotoItemModel
import com.fendetra.modacruzv3.data.request.model.addproduct.SellingProduct
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.addproduct.adapters.ImageOrganizerAdapter
import com.fendetra.modacruzv3.pages.addproduct.dialog.DescriptionFragment
import com.fendetra.modacruzv3.pages.addproduct.dialog.InvoiceFragment
import com.fendetra.modacruzv3.pages.addproduct.dialog.PriceFragment
import com.fendetra.modacruzv3.pages.addproduct.dialog.ProdcutSubmittedActivity
import com.fendetra.modacruzv3.pages.addproduct.ioc.AddProductComponent
import com.fendetra.modacruzv3.pages.addproduct.viewmodel.AddProductViewModel
import com.fendetra.modacruzv3.pages.addproduct.viewmodel.AddProductViewModelFactory
import com.fendetra.modacruzv3.pages.brandlist.BrandListFragment
import com.fendetra.modacruzv3.pages.categorylist.CategoryListFragment
import com.fendetra.modacruzv3.pages.productlist.GridSpacingItemDecoration
import com.fendetra.modacruzv3.pages.settings.NotificationWarningDialog
import com.fendetra.modacruzv3.pages.showcase.ShowcaseActivity
import com.fendetra.modacruzv3.pages.webviewdialog.WebViewDialogFragment
import com.rd.utils.DensityUtils
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.PicassoEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy

import id.zelory.compressor.Compressor

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Consumer

import java.io.File
import java.util.Calendar
import java.util.Collections

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_add_product.*

import org.jetbrains.anko.intentFor

import timber.log.Timber

/**
 * Acts as the listener for the image grid (clicks, drags, deletes) and for the brand and category
 * picker dialogs, so those dialogs report their choices back here.
 */
class AddProductActivity : BaseActivity(), ImageOrganizerAdapter.ImageOrganizerInteractor,
    BrandListFragment.SelectBrandListener, CategoryListFragment.SelectedCategoryListener {

    /**
     * Shared by the RecyclerView, the drag helper and openCameraAndGalery, which counts its
     * entries that have no source.
     */
    @Inject
    lateinit var adapter: ImageOrganizerAdapter

    @Inject
    lateinit var scheduler: Scheduler

    /**
     * Must be injected before the first access to viewModel, because the lazy initializer below
     * reads it.
     */
    @Inject
    lateinit var viewModelFactory: AddProductViewModelFactory

    /**
     * Built lazily so the component exists only when onCreate first asks it to inject this
     * activity.
     */
    private val component: AddProductComponent by lazy {
        ComponentManager.addProductComponent(this)
    }

    /**
     * Lazy so the lookup runs after injection; ViewModelProviders returns the same instance for
     * this activity, so photoModelList and the selling product outlive recreation.
     */
    val viewModel: AddProductViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(AddProductViewModel::class.java)
    }

    /**
     * Request code given to the Matisse picker and matched in onActivityResult to tell picked
     * photos apart from crop results.
     */
    private val REQUEST_CODE_IMAGE_ORGANIZER = 9001
    /**
     * Set by startCrop and read by handleCropResult, so the cropped file replaces the photo at the
     * same list index.
     */
    private var selectedImagePosition: Int = 0
    /**
     * Filled by the getMe observer; initUserDetail dereferences it with !!, so it must be set
     * before any path reaches that method.
     */
    private var loginData: LoginData? = null
    /**
     * Stays null until the general settings request succeeds; it is passed into every
     * adapter.setData call as it stands at that moment.
     */
    private var generalSetting: GeneralSetting? = null
    /**
     * Rebuilt by the selling product observer from brand and subcategory, for example "X Y için"
     * for brand X and subcategory Y.
     */
    private var productPriceValue: String = " - için"
    private var isUpdateProduct = false
    /**
     * Set only once a subcategory is chosen; together with brandId it gates the price dialog.
     */
    private var subCategoryId: String? = null
    /**
     * Set only when brand, category and subcategory are all present.
     */
    private var brandId: String? = null
    private var isTagged: Int? = null
    private var isAddProcess = false
    internal var start: Long = 0


    companion object {
        /**
         * Boolean extra; when true, the profile result starts requestPermission and the
         * product-loading flow instead of filling a blank form.
         */
        const val IS_UPDATE = "is_update"
        /**
         * Int extra for the product to fetch; reads fall back to 0 when it is absent.
         */
        const val PRODUCT_ID = "productId"
        /**
         * When this extra is present and true, the product is fetched by PRODUCT_ID. When it is
         * present but false, nothing is loaded.
         */
        const val IS_COPY_PRODUCT = "is_copy_product"
        /**
         * Serializable ProductDetailData extra, filled into the form directly without a network
         * fetch.
         */
        const val EDIT_PRODUCT = "edit_product"
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so the adapter, scheduler and factory exist before registerActions
        // and observeViewModel touch them.
        component.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_product)

        FirebaseLogUtil.event("alt_tab_hemen_sat")
        // Click handlers and observers are attached before any request starts, so no result is
        // delivered before an observer exists.
        registerActions()
        observeViewModel()

        //Get general settings
        viewModel.getGeneralSettings()


        // Four columns, with 4dp spacing applied by the item decoration below.
        rclImages.layoutManager = GridLayoutManager(this@AddProductActivity, 4)
        rclImages.adapter = adapter
        adapter.interactor = this

        rclImages.addItemDecoration(
            GridSpacingItemDecoration(
                4,
                DensityUtils.dpToPx(4),
                true
            )
        )

        (rclImages.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Drag gestures on the grid are routed through this callback to the adapter.
        val callback = SimpleItemTouchHelperCallback(adapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(rclImages)

        // Logged-out users go to the showcase screen and this activity closes. The observers and
        // the settings request above are already registered at this point.
        if (!CoreApp.isLoggedUser()) {
            startActivity(intentFor<ShowcaseActivity>())
            finish()
            CoreApp.isFromSplash = false
            CoreApp.landingPage = 502
            return
        }


        // Its result drives what happens next: the update flow or filling the invoice fields of
        // the blank product.
        viewModel.getMe()

        // Clears a first-run flag the first time this screen opens; the default of true means a
        // missing key counts as not yet shown.
        if(PrefUtil.getBoolean(getString(R.string.demo_urunekle), true)){
            PrefUtil.putBoolean(getString(R.string.demo_urunekle),false)
        }

        PrefUtil.getBoolean("uyariMetni", false)

        // Resets a static field on DescriptionFragment each time this screen is created, so a
        // value left from an earlier use does not carry over.
        DescriptionFragment.isTagged = ""



    }


    /**
     * Called only from the getMe observer in update mode. It loads the product to edit or copy
     * once camera and storage access are granted, and closes the screen otherwise.
     */
    private fun requestPermission() {


        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continues straight to the system dialog without showing a custom rationale.
                    token.continuePermissionRequest()
                }

                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {

                        // Copy branch: the product is fetched by id, and the result arrives at
                        // productDetailResponseResult, which calls fillProduct.
                        if (intent.hasExtra(IS_COPY_PRODUCT)) {
                            if (intent.getBooleanExtra(IS_COPY_PRODUCT, false)) {

                                val productId = intent.getIntExtra(PRODUCT_ID, 0)
                                viewModel.getProductDetail(productId)
                            }
                        } else {
                            // Edit branch: a product passed in the intent skips the network.
                            // Otherwise the id is fetched, and a missing id becomes 0.
                            val editProduct =
                                intent.getSerializableExtra(EDIT_PRODUCT) as ProductDetailData?
                            if (editProduct != null) {
                                viewModel.fillProduct(editProduct!!)
                            }else{

                                val productId = intent.getIntExtra(PRODUCT_ID, 0)
                                viewModel.getProductDetail(productId)
                            }
                        }
                    } else {

                        // The settings dialog appears only when the system will no longer prompt.
                        // The toast and finish() run for every denial.
                        if (report.isAnyPermissionPermanentlyDenied) {
                            //settings
                            showSettingsDialog()
                        }
                        Toast.makeText(
                            this@AddProductActivity, R.string.image_permission,
                            Toast.LENGTH_SHORT
                        ).show()
                        finish()
                    }
                }
            }).check()


    }

    /**
     * Handles two results: photos picked in Matisse (appended to the list) and UCrop output
     * (replacing one photo). Both paths refresh the grid and start uploading the new items.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_IMAGE_ORGANIZER && resultCode == RESULT_OK && data != null) {
            // Returns file paths, not content URIs; each path becomes the source of a new
            // PhotoItemModel.
            val resultUri = Matisse.obtainPathResult(data)
            for (uri in resultUri) {
                viewModel.photoModelList.add(PhotoItemModel(source = uri))
            }
            // Re-evaluates the submit button, since the photo count is one of its conditions.
            checkInputEmpty()

            adapter.setData(
                viewModel.photoModelList,
                generalSetting
            )
            // Only items with no upload URL and no upload started are sent, so photos already in
            // the list are not uploaded twice.
            getImageUploadUrls(viewModel.photoModelList)
        }

        // Checked separately from the picker result, so a crop result is handled whatever happened
        // above. The error branch does not look at requestCode.
        if (resultCode == RESULT_OK && requestCode === UCrop.REQUEST_CROP && data != null) {
            handleCropResult(data)
        } else if (resultCode == UCrop.RESULT_ERROR) {
            handleCropError(data)
        }

    }

    private fun handleCropError(data: Intent?) {
        val cropError: Throwable? = UCrop.getError(data!!)
        if (cropError != null) {
            Toast.makeText(this, "" + cropError.message, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, "Unexcepted Error", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The cropped file is a new PhotoItemModel with no upload URL, so getImageUploadUrls treats it
     * as a fresh upload and the old item's upload state is dropped.
     */
    private fun handleCropResult(data: Intent) {

        val resultUri: Uri? = UCrop.getOutput(data)
        if (resultUri != null) {
            val fileCropped = resultUri.path
            // Uses the index saved by startCrop. For example, cropping the second photo replaces
            // index 1 and leaves the others in place.
            viewModel.photoModelList.removeAt(selectedImagePosition)
            viewModel.photoModelList
                .add(selectedImagePosition, PhotoItemModel(source = fileCropped))
            checkInputEmpty()
            adapter.setData(
                viewModel.photoModelList,
                generalSetting
            )
            getImageUploadUrls(viewModel.photoModelList)
        } else {
            Toast.makeText(this, "Cannot retrieve crop image", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Wires the submit button, the clear-all button and the buttons that open each field's dialog.
     * Every handler goes through clickWithDebounce, so rapid repeat taps do not open duplicate
     * dialogs or start duplicate submissions.
     */
    private fun registerActions() {

        btnAddProduct.clickWithDebounce {
            // Fewer than two photos stops submission here with a warning.
            if (!isValidImagesCount()) {
                return@clickWithDebounce
            }

            // If any photo is not uploaded, the upload chain runs first and calls addProduct when
            // it completes. If all are uploaded, the product is submitted at once.
            if (!checkImagesUpload()) {
                sendAllImageToServer(viewModel.photoModelList)
            } else {
                addProduct()
            }
        }

        tvDeleteAllButton.clickWithDebounce {
            clearProductData()
        }

        rlSatisRulesButton.clickWithDebounce {
            supportFragmentManager.run {
                WebViewDialogFragment.newInstance(
                    getString(R.string.satis_kurallari),
                    URLManager.getAddProductRulesURL(this@AddProductActivity)
                )
                    .show(this.beginTransaction(), "support")
            }
        }

        rlProductCategory.clickWithDebounce {
            supportFragmentManager.run {
                CategoryListFragment.newInstance()
                    .show(this.beginTransaction(), "category")
            }
        }


        rlWhatDoYouSell.clickWithDebounce {
            supportFragmentManager.run {
                BrandListFragment.newInstance()
                    .show(this.beginTransaction(), "brand")
            }
        }

        rlProductDescription.clickWithDebounce {
            supportFragmentManager.run {
                DescriptionFragment.newInstance()
                    .show(this.beginTransaction(), "description")
            }
        }

        rlProductPrice.clickWithDebounce {
            // The price dialog needs both ids to look up prices. They are set only in the selling
            // product observer once brand, category and subcategory are all chosen.
            if (!subCategoryId.isNullOrEmpty() && !brandId.isNullOrEmpty()) {
                supportFragmentManager.run {

                    PriceFragment.newInstance3(subCategoryId!!, brandId!!)
                        .show(this.beginTransaction(), "price")
                }
            } else {//Kategori ve Marka Seçiniz! uyarsı verılmelı.
                Snackbar.show(addProductLayout,"Lütfen Kategori ve Marka Seçiniz!!",this)
            }
        }

        rlProductInvoice.clickWithDebounce {
            supportFragmentManager.run {
                InvoiceFragment.newInstance()
                    .show(this.beginTransaction(), "invoice")
            }
        }

        ibClose.clickWithDebounce {
            finish()
        }
    }

    /**
     * Registers every LiveData observer for this screen. The order of events is: getMe result,
     * then either the update flow (permission, product detail, fillProduct) or invoice defaults,
     * then the selling product observer redraws the form.
     */
    private fun observeViewModel() {
        viewModel.getMeResult.observe(this@AddProductActivity, Observer { result ->
            when (result) {
                is Result.Success -> if (result.data.succeeded && result.data.data != null) {
                    loginData = result.data.data
                    PrefUtil.putString(getString(R.string.userEmail),loginData?.loggedUser?.email.toString())

                    // Copies the profile picture into app-wide state so other screens see the
                    // latest value.
                    CoreApp.user_!!.profilePictureUrl = loginData!!.loggedUser!!.profilePictureUrl.toString()
                    CoreApp.profilePicture = loginData!!.loggedUser!!.profilePictureUrl.toString()

                    val value = intent.getBooleanExtra(IS_UPDATE, false)
                    if (value) {
                        requestPermission()
                    } else {
                        // New product: copies the user's invoice details into the current selling
                        // product, which is non-null because it was seeded below.
                        initUserDetail(viewModel.getSellingProduct().value!!)
                    }
                }
                is Result.Failure -> {

                }
            }
        })

        // Seeds an empty product so the value!! reads in checkInputEmpty, initUserDetail,
        // addProduct and the selection callbacks always find an object.
        viewModel.setSellingProduct(SellingProduct())



        // Redraws every summary row from the product: each row shows either the chosen value with
        // a completed marker or its placeholder text.
        viewModel.getSellingProduct().observe(this@AddProductActivity, Observer { product ->
            if (product != null) {
                checkInputEmpty()

                if(product.category!=null && product.subCategory!=null){
                    // A size whose value is "0" means no size, because onSelectedCategory stores
                    // SizeX("0","0") when none is picked. In that case the template without a size
                    // is used.
                    if(product.size!=null && product.size!!.value != "0") {
                        tvBelirginSecim2.text = String.format(
                            getString(R.string.category_template_size),
                            product.category?.text.toString(),
                            product.subCategory?.title.toString(),
                            product.size?.text.toString()
                        )
                    }else {
                        tvBelirginSecim2.text = String.format(
                            getString(R.string.category_template),
                            product.category?.text.toString(),
                            product.subCategory?.title.toString()
                        )
                    }
                    ivProductCategoryCompleted.visibility=View.VISIBLE
                    llCompleted2.visibility=View.VISIBLE
                    tvProductCategory.visibility=View.GONE

                }else{
                    tvBelirginSecim2.text = getString(R.string.categories)
                    ivProductCategoryCompleted.visibility=View.GONE
                    llCompleted2.visibility=View.GONE
                    tvProductCategory.visibility=View.VISIBLE
                }
                if (product.brand != null) {
                    tvBelirginSecim1.text = product.brand!!.text
                    ivWDYSCompleted.visibility=View.VISIBLE
                    llCompleted1.visibility=View.VISIBLE
                    tvWhatDoYouSell.visibility=View.GONE
                }else{
                    tvBelirginSecim1.text  = getString(R.string.search_brand)
                    ivWDYSCompleted.visibility=View.GONE
                    llCompleted1.visibility=View.GONE
                    tvWhatDoYouSell.visibility=View.VISIBLE

                }


                // The price label is built from whatever is chosen. Brand alone gives "Brand
                // için", brand plus subcategory gives "Brand Sub için", and subcategory alone
                // gives "Sub için". Both ids are set only in the full case.
                if (product.brand != null) {
                    productPriceValue = product.brand?.text.toString() + " için"
                    if (product.category != null && product.subCategory != null) {
                        productPriceValue =
                            product.brand?.text.toString() + " " + product.subCategory?.title.toString() + " için"
                        subCategoryId = product.subCategory?.value.toString()
                        brandId = product.brand?.value.toString()
                    }
                } else if (product.category != null && product.subCategory != null) {
                    productPriceValue = product.subCategory?.title.toString() + " için"
                    subCategoryId = product.subCategory?.value.toString()
                }

                if (product.productTitle != null) {
                    tvBelirginSecim3.text = product.productTitle
                    ivProductDescriptionCompleted.visibility=View.VISIBLE
                    llCompleted3.visibility=View.VISIBLE
                    tvProductDescription.visibility=View.GONE
                }else{
                    tvBelirginSecim3.text = getString(R.string.aciklama)
                    ivProductDescriptionCompleted.visibility=View.GONE
                    llCompleted3.visibility=View.GONE
                    tvProductDescription.visibility=View.VISIBLE
                }
                if (product.unitPrice != null) {
                    tvBelirginSecim4.text = "${product.unitPrice} TL"
                    ivProductPriceCompleted.visibility=View.VISIBLE
                    llCompleted4.visibility=View.VISIBLE
                    tvProductPrice.visibility=View.GONE

                }else{
                    tvBelirginSecim4.text = getString(R.string.fiyat)
                    ivProductPriceCompleted.visibility=View.GONE
                    llCompleted4.visibility=View.GONE
                    tvProductPrice.visibility=View.VISIBLE

                }
                // The invoice row shows a summary once name, surname and TC number are non-null,
                // even if they are empty strings, as initUserDetail sets them.
                if (product.invoiceName != null &&
                    product.invoiceSurname != null &&
                    product.invoiceTcNo != null
                ) {
                    tvProductInvoice.visibility=View.GONE
                    llCompleted5.visibility=View.VISIBLE
                    // Shows "Name Surname - X", where X is the company name when isCompany() is
                    // "2" and the TC number otherwise.
                    tvBelirginSecim5.text = StringBuilder().append(product.invoiceName).append(" ")
                        .append(product.invoiceSurname).append(" - ")
                        .append(if (product.isCompany() == "2") product.companyName else product.invoiceTcNo).toString()

                    // Requirements grow with the isCompany code: "0" needs city, district, address
                    // and phone; "1" adds company name, tax office and tax number; "2" adds the
                    // KEP address and MERSIS number. Any other value hides the completed marker.
                    if (product.isCompany() == "0" &&
                        product.city != null &&
                        product.district != null &&
                        !TextUtils.isEmpty(product.invoiceAddress) &&
                        !TextUtils.isEmpty(product.invoicePhone)
                    ) {
                        ivProductInvoiceCompleted.visibility=View.VISIBLE
                    } else if (product.isCompany() == "1" &&
                        product.city != null &&
                        product.district != null &&
                        !TextUtils.isEmpty(product.invoiceAddress) &&
                        !TextUtils.isEmpty(product.invoicePhone) &&
                        !TextUtils.isEmpty(product.companyName) &&
                        !TextUtils.isEmpty(product.companyTax) &&
                        !TextUtils.isEmpty(product.companyTaxNo)
                    ) {
                        ivProductInvoiceCompleted.visibility=View.VISIBLE
                    } else if (product.isCompany() == "2" &&
                        product.city != null &&
                        product.district != null &&
                        !TextUtils.isEmpty(product.invoiceAddress) &&
                        !TextUtils.isEmpty(product.invoicePhone) &&
                        !TextUtils.isEmpty(product.companyName) &&
                        !TextUtils.isEmpty(product.companyTax) &&
                        !TextUtils.isEmpty(product.companyTaxNo) &&
                        !TextUtils.isEmpty(product.kepAddress) &&
                        !TextUtils.isEmpty(product.mersisNo)
                    ) {
                        ivProductInvoiceCompleted.visibility=View.VISIBLE
                    } else {
                        ivProductInvoiceCompleted.visibility=View.GONE
                    }


                    // Overrides the checks above: for code "0" combined with a usage status whose
                    // itemValue is "2", the invoice is never shown as completed.
                    if (product.isCompany() != null &&
                        product.productUsageStatus != null && product.isCompany() == "0" && product.productUsageStatus!!.itemValue.equals(
                            "2"
                        )
                    ) {
                        ivProductInvoiceCompleted.visibility=View.GONE
                    }

                } else {
                    ivProductInvoiceCompleted.visibility=View.GONE
                    tvProductInvoice.visibility=View.VISIBLE
                    llCompleted5.visibility=View.GONE
                    tvBelirginSecim5.text = getString(R.string.fatura_bilgileri)
                }
            }
        })

        // Handles the submit response: it shows and hides the loader, logs analytics and moves to
        // the confirmation screen, or shows the server's first validation message.
        viewModel.submitProductResult
            .observe(this@AddProductActivity, Observer { result ->
                when (result) {
                    is Result.Progress -> if (result.loading) {
                        showLoading(this@AddProductActivity)
                    }
                    is Result.Success -> {
                        hideLoading()
                        // Success needs data, a succeeded flag and no validation messages. Any
                        // other outcome falls through to the error snackbars below.
                        if (result.data.data != null && result.data.succeeded && !result.data.hasValidationMessages) {
                            val sellingProduct = viewModel.getSellingProduct().value
                            EventManager.getInstance().sendCreateProductEvent(result.data.data)

                            if (!NotificationUtils.isNotificationEnabled(this@AddProductActivity)) {
                                val calendar = Calendar.getInstance()

                                // The reminder dialog is shown only when notifications are off and
                                // at least 3 days separate now from the stored first-shown date.
                                val differencesInDays = TimeUtil.differencesInDays(calendar.timeInMillis.toString(),
                                    PrefUtil.getString("firstShowNotificationSettingDate",""))
                                if(differencesInDays>=3) {
                                    NotificationWarningDialog(
                                        this,
                                        "Fendetra bildirimlerini açık tut, ürününe gelen yorumlar cebine gelsin! Satışların hızlansın!"
                                    ).show()
                                }
                            }

                            // A non-empty isCompany code other than "0" sends the boutique
                            // variants of the analytics events; "0", empty or null sends the
                            // regular ones.
                            if (sellingProduct?.isCompany() != null && !sellingProduct.isCompany().isEmpty() && sellingProduct.isCompany() != "0") {
                                FirebaseLogUtil.event("add_boutiqe_product","id",result.data.data!!.Id.toString())
                                if (isUpdateProduct) {
                                    AppEventsLogger.newLogger(this@AddProductActivity)
                                        .logEvent("update_boutique_product")
                                } else {
                                    AppEventsLogger.newLogger(this@AddProductActivity)
                                        .logEvent("add_boutique_product")
                                }
                            } else {
                                FirebaseLogUtil.event("add_product","id",result.data.data!!.Id.toString())
                                if (isUpdateProduct) {
                                    AppEventsLogger.newLogger(this@AddProductActivity)
                                        .logEvent("update_product")
                                } else {
                                    AppEventsLogger.newLogger(this@AddProductActivity)
                                        .logEvent("add_product")
                                }
                            }

                            if(result.data.hasPopupMessages){
                                // The popup URL is stored for a later screen to read; the double
                                // !! expects the server to send it whenever hasPopupMessages is
                                // true.
                                PrefUtil.putString("popupUrl",result.data.popupMessage!!.popupUrl!!.toString())
                            }

                            startActivity(intentFor<ProdcutSubmittedActivity>())
                        } else {
                            if (result.data.hasValidationMessages) {
                                Snackbar.show(addProductLayout,result.data.validationMessages!![0].message.toString(),this@AddProductActivity)

                                hideLoading()
                            } else {
                                Snackbar.show(addProductLayout,"Ürün ekleme sırasında bir hata oluştu!",this@AddProductActivity)
                            }
                        }
                    }
                    is Result.Failure -> {
                        hideLoading()
                        Toast.makeText(
                            this@AddProductActivity,
                            "Başarısız",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            })

        // Final step of loading an existing product: it replaces the selling product, appends its
        // photos to the list, refreshes the grid, then overwrites the invoice fields with the
        // logged-in user's profile.
        viewModel.fillProductResult.observe(this@AddProductActivity, Observer { result ->
            when (result) {
                is Result.Progress -> {

                }

                is Result.Success -> {
                    viewModel.setSellingProduct(result.data)
                    // Photos are appended, not replaced, so any photos already in the list stay in
                    // front of them.
                    for (item in result.data.photoList!!) {
                        viewModel.photoModelList.add(item)
                    }
                    adapter.setData(
                        viewModel.photoModelList,
                        generalSetting
                    )
                    initUserDetail(viewModel.getSellingProduct().value!!)
                }

                is Result.Failure -> {

                }
            }
        })

        viewModel.generalSettingsFetchResult
            .observe(this@AddProductActivity, Observer { result ->
                when (result) {
                    is Result.Progress -> {

                    }

                    is Result.Success -> {
                        // Used only by later adapter.setData calls. Photos shown before this
                        // arrives were rendered with null.
                        generalSetting = result.data
                    }
                    is Result.Failure -> {

                    }
                }
            })


        viewModel.deleteProductResponseResult.observe(this@AddProductActivity, Observer { result ->
            when (result) {
                is Result.Progress -> {

                }

                is Result.Success -> {
                    hideLoading()
                    finish()
                }
                is Result.Failure -> {
                    hideLoading()
                }
            }
        })

        // Shows the progress bar while the product loads. A successful response goes to
        // fillProduct, which reports back through fillProductResult.
        viewModel.productDetailResponseResult.observe(this@AddProductActivity, Observer { result ->
            when (result) {
                is Result.Progress -> {
                    if(result.loading) {
                        pbAddProductLoading.visibility = View.VISIBLE
                    }
                }
                is Result.Success -> {
                    pbAddProductLoading.visibility = View.GONE
                    if (result.data.data != null
                        && result.data.succeeded
                    ) {
                        viewModel.fillProduct(result.data.data!!)



                    }
                }
                is Result.Failure -> {
                   Timber.i(result.e)
                }
            }
        })
    }


    /**
     * Opens the promoted-listing page in a web dialog only when a link has been stored; an empty
     * stored value does nothing.
     */
    private fun gotowebdialog(){
        val url = PrefUtil.getString(getString(R.string.promotedListingLink),"")
        if(url!=""){
            WebViewDialogFragment.
                newInstance(getString(R.string.one_cikar),url!!)
                .show(this@AddProductActivity.supportFragmentManager.beginTransaction(), "AddProductSubmit")
        }
    }

    /**
     * Resets the form: a new empty product, an empty grid and an empty photo list. It then fills
     * the invoice fields again from the user's profile, which also publishes the new product.
     */
    fun clearProductData() {
        val sellingProduct = SellingProduct()
        viewModel.setSellingProduct(sellingProduct)
        PrefUtil.putBoolean("uyariMetni", false)
        adapter.deleteAllData()

        viewModel.photoModelList.clear()
        initUserDetail(sellingProduct)
    }

    /**
     * Returns true only when the list is non-empty and every item has finished uploading. An empty
     * list returns false, because check is never set; the first unfinished item returns false at
     * once.
     */
    private fun checkImagesUpload(): Boolean {
        var check = false

        for (model in viewModel.photoModelList) {
            check = if (model.uploadCompleted) {
                true
            } else {
                return false
            }
        }
        return check
    }

    /**
     * Reads the hasError flags that the upload streams set, and warns when any photo failed.
     */
    private fun checkErrorImages(): Boolean {

        val isError =
            viewModel.photoModelList.any { it.hasError }

        if (isError) {
            Snackbar.show(addProductLayout, getString(R.string.warning_upload_failed), this)
        }

        return isError
    }

    private fun isValidImagesCount(): Boolean {
        // Counts every item in the list, whether or not it is uploaded. Two photos pass and one
        // does not.
        val isValidImageCount = viewModel.photoModelList.size >= 2
        if (!isValidImageCount) {
            Snackbar.show(addProductLayout, getString(R.string.warning_enazbir_resim), this)
        }

        return isValidImageCount
    }

    /**
     * Empty slots (no source) open the picker. On the very first tap the commission info dialog
     * appears instead, and its close button opens the picker. Filled slots open the cropper.
     */
    override fun onImageClicked(photoItemModel: PhotoItemModel, position: Int) {

        if (photoItemModel.source == null) {
            if(!PrefUtil.getBoolean("firstAdd", false)){

                PrefUtil.putBoolean("firstAdd", true)
                val dialog = showNewActionForImages(resources.getString(R.string.commission_info))
                dialog.show()
                // The button exists only after show(), because AlertDialog.getButton returns null
                // before the dialog is created, so the colour is set afterwards.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#222225"))
            }else{
                openCameraAndGalery()
            }


        } else {
            startCrop(photoItemModel, position)
        }
    }

    /**
     * The crop output goes to a uniquely named file in the cache directory, named by the current
     * time in milliseconds. UCrop returns through onActivityResult with UCrop.REQUEST_CROP.
     */
    private fun startCrop(photoItem: PhotoItemModel, position: Int) {
        selectedImagePosition = position
        val sourceUri: Uri = Uri.fromFile(File(photoItem.source))
        val destinationFileName = System.currentTimeMillis().toString() + ".jpg"
        UCrop.of(sourceUri, Uri.fromFile(File(cacheDir, destinationFileName))).start(this)
    }


    /**
     * Opens Matisse for images from the gallery or camera once camera and storage access are
     * granted. Unlike requestPermission, a denial here keeps the screen open.
     */
    private fun openCameraAndGalery() {

        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    token.continuePermissionRequest()
                }

                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {

                        Matisse.from(this@AddProductActivity)
                            .choose(mutableSetOf(MimeType.WEBP, MimeType.BMP, MimeType.PNG, MimeType.JPEG, MimeType.WEBM), false)
                            .countable(true)
                            .capture(true)
                            .captureStrategy(CaptureStrategy(true, "com.fendetra.modacruzv3.fileprovider"))
                            .spanCount(3)
                            .theme(R.style.AlbumStyle)
                            .maxSelectable(adapter.datasource.filter { it.source == null }.size)
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.8f)
                            .imageEngine(PicassoEngine())
                            .forResult(REQUEST_CODE_IMAGE_ORGANIZER)

                    } else {
                        if (report.isAnyPermissionPermanentlyDenied) {
                            //settings
                            showSettingsDialog()
                        }
                    }
                }
            }).check()

    }

    /**
     * Showing Alert Dialog with Settings option
     * Navigates user to app settings
     */
    private fun showSettingsDialog() {
        DialogUtil.showAlertDialog(this,
            getString(R.string.image_permission),
            "AYARLARA GİT",
            "TAMAM",
            object : DialogUtil.DialogClickListener {
                override fun onPositiveClick() {
                    openSettings()
                }
            })
    }

    /**
     * navigating user to app settings
     */
    private fun openSettings() {
        // Targets this app's own details page by building a "package:" URI from the current
        // package name.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivityForResult(intent, 101)
    }

    /**
     * Eager upload for newly added photos. It asks the view model for as many upload slots as
     * there are fresh photos, gives the i-th slot to the i-th photo, marks it started, then
     * compresses and uploads each one in its own stream.
     */
    @SuppressLint("CheckResult")
    private fun getImageUploadUrls(filteredImages: List<PhotoItemModel>) {

        // Skips items already uploaded, in progress or holding a URL. For example, after picking 3
        // photos on top of 2 uploaded ones, only the 3 new items are sent.
        val photoList = filteredImages.filter {
            it.source != null && !it.uploadCompleted && !it.isStartUpload && it.uploadURL == null
        }



        Single.just(photoList)
            .flatMap {
                viewModel.getProductInit(photoList.size)
            }.map { response: AddProductInitResponse ->
                if (response.data != null) {
                    // Pairs by index, so photo order must match the order of the response entries.
                    for (index in 0 until response.data!!.size) {
                        photoList[index].isStartUpload = true
                        photoList[index].uploadURL = response.data!![index].url
                        photoList[index].uploadedUrl = response.data!![index].uploadedUrl
                        compressImage(photoList[index])
                    }

                }
            }
            .let {
                it.performOnBackOutOnMain(scheduler).subscribe(
                    Consumer<Unit> { },
                    Consumer<Throwable> { throwable -> Timber.e(throwable) }
                )
            }
    }

    /**
     * Compresses one photo in the background if needed, then uploads it. The uploaded file is
     * compressedImagePath, which is either the compressed copy or the original.
     */
    @SuppressLint("CheckResult")
    private fun compressImage(photoItemModel: PhotoItemModel) {
        Observable.just(photoItemModel)
            .map {

                val photoItem = it
                val imagePath = photoItem.source!!
                photoItem.imagePath = imagePath

                val file = File(imagePath)

                // Integer division in KB. For example, 1,536,000 bytes gives 1500, which is not
                // over the limit and keeps the original; 1,600,000 bytes gives 1562 and is
                // recompressed as JPEG at quality 75.
                var fileSizeInKB = (file.length() / 1024)

                if (fileSizeInKB > 1500) {
                    val compressedImageFile = Compressor(this)
                        .setQuality(75)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(
                            Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES + "/FendeTra"
                            ).absolutePath
                        )
                        .compressToFile(file)
                    // The compressed copy is written into a FendeTra folder under the public
                    // Pictures directory, not into the app cache.
                    photoItem.compressedImagePath = compressedImageFile.absolutePath
                } else {
                    photoItem.compressedImagePath = file.absolutePath
                }
            }.doOnComplete {
                uploadImage(photoItemModel)
            }
            .let {
                it.performOnBackOutOnMain(scheduler).subscribe(
                    Consumer<Unit> { },
                    Consumer<Throwable> { throwable -> Timber.e(throwable) }
                )
            }
    }

    /**
     * Uploads one photo to its upload URL and records the outcome on the item: uploadCompleted on
     * success, hasError on failure. checkImagesUpload and checkErrorImages read these flags later.
     */
    @SuppressLint("CheckResult")
    private fun uploadImage(photoItemModel: PhotoItemModel) {

        Single.just(photoItemModel)
            .flatMap { item ->
                viewModel.uploadPhoto(
                    item.uploadURL!!,
                    File(item.compressedImagePath!!)
                ).doOnSuccess { item.uploadCompleted = true }
                    .doOnError { item.hasError = true }
            }
            .let {
                it.performOnBackOutOnMain(scheduler)
                    .subscribe(
                        Consumer<Any> { },
                        Consumer<Throwable> { throwable -> Timber.e(throwable) }
                    )
            }
    }

    /**
     * Submit-time upload: collects every photo with a source that has not finished uploading,
     * including ones whose eager upload is still running. It fetches fresh URLs for them, then
     * compresses and uploads them all before calling addProduct.
     */
    @SuppressLint("CheckResult")
    private fun sendAllImageToServer(filteredPhotoList: List<PhotoItemModel>) {
        showLoading(this)
        val list = filteredPhotoList.filter {
            it.source != null && !it.uploadCompleted
        }

        // When nothing is left to upload, it submits straight away; addProduct hides the loader
        // shown above.
        if (list.isNotEmpty()) {
            Observable.just(list)
                .flatMap {
                    viewModel.getProductInit(list.size).toObservable()
                }.map { response: AddProductInitResponse ->
                    if (response.data != null) {
                        // URLs are assigned here by index, but compression is left to
                        // compressAllImages, which runs once all items have their URLs.
                        for (index in 0 until response.data!!.size) {
                            list[index].isStartUpload = true
                            list[index].uploadURL = response.data!![index].url
                            list[index].uploadedUrl = response.data!![index].uploadedUrl
                        }
                    }
                }
                .doOnComplete {
                    compressAllImages(list)
                }
                .let {
                    it.performOnBackOutOnMain(scheduler)
                        .subscribe(Consumer<Unit> { },
                            Consumer<Throwable> { throwable ->
                                hideLoading()

                                // For HTTP failures, the raw response is attached to the crash
                                // report under a "url" key before the exception is recorded.
                                if(throwable is HttpException) {
                                    FirebaseCrashlytics.getInstance().setCustomKey("url", throwable.response().raw().toString())
                                }
                                FirebaseCrashlytics.getInstance().recordException(throwable)

                                // Shows the failed-upload warning if any item was flagged by an
                                // earlier upload.
                                checkErrorImages()
                                Timber.e(throwable.localizedMessage)
                            })
                }
        } else {
            addProduct()
        }
    }

    /**
     * Same size rule as compressImage, applied to each item in order. Uploading starts only after
     * every item is processed, and an error stops the chain with the loader hidden.
     */
    @SuppressLint("CheckResult")
    private fun compressAllImages(filteredPhotoList: List<PhotoItemModel>) {
        Flowable.fromIterable(filteredPhotoList)
            .map {
                val photoItem = it
                val imagePath = photoItem.source
                photoItem.imagePath = imagePath

                val file = File(imagePath)

                var fileSizeInKB = (file.length() / 1024)

                if (fileSizeInKB > 1500) {
                    val compressedImageFile = Compressor(this)
                        .setQuality(75)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(
                            Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES + "/FendeTra"
                            ).absolutePath
                        )
                        .compressToFile(file)
                    photoItem.compressedImagePath = compressedImageFile.absolutePath
                } else {
                    photoItem.compressedImagePath = file.absolutePath
                }
            }
            .doOnComplete {
                uploadAllImages(filteredPhotoList)
            }
            .let {
                it.performOnBackOutOnMain(scheduler).subscribe(Consumer<Unit> { },
                    Consumer<Throwable> { throwable ->
                        hideLoading()
                        Timber.e(throwable.localizedMessage)
                    }
                )
            }
    }

    /**
     * flatMap runs the uploads together. Completion, and so submission, happens only when every
     * upload succeeds; the first failure flags that item and ends the stream without submitting.
     */
    @SuppressLint("CheckResult")
    private fun uploadAllImages(filteredPhotoList: List<PhotoItemModel>) {
        Flowable.fromIterable(filteredPhotoList)
            .flatMap { item ->
                viewModel.uploadPhoto(
                    item.uploadURL!!,
                    File(item.compressedImagePath!!)
                ).doOnSuccess { item.uploadCompleted = true }
                    .doOnError { item.hasError = true }
                    .toFlowable()
            }
            .doOnComplete {
                // runOnUiThread makes sure addProduct, which reads LiveData and updates views,
                // runs on the main thread, whichever thread completes the stream.
                runOnUiThread { addProduct() }
            }
            .let {
                it.performOnBackOutOnMain(scheduler)
                    .subscribe(
                        Consumer<Any> { },
                        Consumer<Throwable> { throwable ->
                            hideLoading()
                            Timber.e(throwable.localizedMessage)
                        }
                    )
            }
    }


    /**
     * Mirrors a drag in the adapter onto the list. Positions past the end of the list, such as
     * empty adapter slots, are ignored, so the list is never indexed out of range.
     */
    override fun onImagePositionChanged(fromPosition: Int, toPosition: Int) {
        if (viewModel.photoModelList.size > fromPosition
            && viewModel.photoModelList.size > toPosition
        ) {
            Collections.swap(viewModel.photoModelList, fromPosition, toPosition)
        }

    }

    override fun onImageDeletedClicked(photoItemModel: PhotoItemModel, position: Int) {
        adapter.deleteData(photoItemModel)
        // This drops the deleted item and any item sharing its non-null uploadURL. Items with no
        // upload URL yet are kept unless they are the one that was tapped.
        viewModel.photoModelList.filter {
            (it !== photoItemModel && (it.uploadURL == null || it.uploadURL != photoItemModel.uploadURL))
        }.apply {
            // filter returned a new list, so clearing the original before addAll does not empty
            // this; the view model keeps the same list instance.
            viewModel.photoModelList.clear()
            viewModel.photoModelList.addAll(this)
        }
    }

    /**
     * Attaches the current photo list to the product, then runs the product's own validation,
     * which returns an error message or an empty string. Only an empty result submits the product,
     * and the response arrives at submitProductResult.
     */
    private fun addProduct() {
        viewModel.getSellingProduct().value!!.apply {
            photoList = (viewModel.photoModelList)
            hideLoading()
            this.isValid(this@AddProductActivity).let {
                if (it.isEmpty()) {
                    PrefUtil.putBoolean("uyariMetni", false)
                    viewModel.submitProduct(this.asParams)
                } else {
                    Snackbar.show(addProductLayout,it,this@AddProductActivity)
                }
            }
        }
    }

    /**
     * Enables the submit button only when at least one photo exists and brand, category,
     * description, price and the three invoice identity fields are non-null. Empty strings count
     * as filled here; the full checks happen in isValid at submit time.
     */
    private fun checkInputEmpty() {
        val product = viewModel.getSellingProduct().value!!
        with(product) {
            if (viewModel.photoModelList.size == 0 ||
                brand == null ||
                category == null ||
                productDescription == null ||
                unitPrice == null ||
                invoiceName == null ||
                invoiceSurname == null ||
                invoiceTcNo == null
            ) {
                btnAddProduct.setViewPassive()
            } else {
                btnAddProduct.setViewActive()
            }
        }
    }

    /**
     * Enabling restores the accent background and makes the button clickable again.
     */
    private fun View.setViewActive() {
        this.background = ContextCompat.getDrawable(this@AddProductActivity, R.drawable.btnroundpink)
        this.isEnabled = true
    }


    /**
     * A disabled view ignores taps, so the debounced submit handler cannot run while fields are
     * missing.
     */
    private fun View.setViewPassive() {
        this.background =
            ContextCompat.getDrawable(this@AddProductActivity, R.drawable.btnround_cloudy_grey)
        this.isEnabled = false
    }

    /**
     * Copies the user's profile into the invoice fields, using "" for every missing value, and
     * publishes the product so the form redraws. City and district are set only when the profile
     * has their names. It does nothing for a logged-out user.
     */
    private fun initUserDetail(sellingProduct: SellingProduct) {
        if (CoreApp.isLoggedUser()) {
            val userDetail = loginData!!.userDetail
            sellingProduct.invoiceAddress = userDetail?.address ?: ""
            sellingProduct.invoiceName = userDetail?.name ?: ""
            sellingProduct.invoiceSurname = userDetail?.surname ?: ""
            sellingProduct.invoicePhone = userDetail?.phone ?: ""
            sellingProduct.invoiceTcNo = userDetail?.tCKN ?: ""
            sellingProduct.setCompany(userDetail?.userType?.toString() ?: "")
            sellingProduct.companyName = userDetail?.companyName ?: ""
            sellingProduct.companyTax = userDetail?.companyTaxOffice ?: ""
            sellingProduct.companyTaxNo = userDetail?.companyTaxNumber ?: ""
            sellingProduct.mersisNo = userDetail?.companyMersisNumber ?: ""
            sellingProduct.kepAddress = userDetail?.companyEmail ?: ""

            if (userDetail?.cityName != null) {
                // The city id is passed both as a number and as a string.
                sellingProduct.city = City(
                    userDetail.cityId,
                    userDetail.cityName,
                    userDetail.cityId.toString()
                )
            }
            if (userDetail?.districtName != null) {
                sellingProduct.district =
                    District(userDetail.districtId, userDetail.districtName)
            }

            viewModel.setSellingProduct(sellingProduct)
        }
    }

    /**
     * Changes the current product in place and sets it again so the LiveData observers redraw the
     * form.
     */
    override fun onSelectedBrand(brand: Brand) {
        viewModel.getSellingProduct().value!!.brand = (brand)
        viewModel.setSellingProduct(viewModel.getSellingProduct().value!!)
    }

    override fun onSelectedCategory(categoryItem: Category, subCategoryItem: SubCategoryTabData,size:SizeX?) {

        viewModel.getSellingProduct().value!!.category = (categoryItem)
        viewModel.getSellingProduct().value!!.subCategory = (subCategoryItem)
        if(size!=null) {
            viewModel.getSellingProduct().value!!.size = (size)
        }else{
            // Stores a "0" size when none is chosen, which the observer reads as no size and
            // renders with the template that has no size.
            viewModel.getSellingProduct().value!!.size = (SizeX("0","0"))
        }
        viewModel.setSellingProduct(viewModel.getSellingProduct().value!!)
    }

    /**
     * Builds the one-time dialog shown on the first tap of an empty photo slot. Closing it sets
     * the firstAdd flag and opens the picker, so the message is not shown again.
     */
    private fun showNewActionForImages(rateAppMessage: String): AlertDialog {

        // Create an alert builder
        val builder = AlertDialog.Builder(this)
            .setIcon(R.mipmap.ic_launcher)
            .setPositiveButton(resources.getString(R.string.kapat)) { di, i ->
                PrefUtil.putBoolean("firstAdd",true)
                openCameraAndGalery()
            }.setMessage(rateAppMessage)
            .setTitle("Müjde!")

        return builder.create()
    }
}
