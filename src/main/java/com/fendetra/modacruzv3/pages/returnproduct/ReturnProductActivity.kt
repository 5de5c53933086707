/*
 * Collects photos and a message for a product return and submits them. In onCreate the screen
 * injects its dependencies, builds the photo grid, asks for camera and storage permissions and
 * wires up its listeners. Picked images are appended to the view model's photoModelList and shown
 * in the adapter. Each new photo then gets an upload slot, is compressed if it is large, and is
 * uploaded in its own Rx chain. The submit button sends the message, returnNumber and the uploaded
 * URLs, and then fetches a success link that is handed to HomeActivity. The adapter and
 * photoModelList must be kept in step by every method that adds or removes photos.
 */
package com.fendetra.modacruzv3.pages.returnproduct

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.SimpleItemAnimator

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.BaseActivity
import com.fendetra.modacruzv3.core.extensions.afterTextChanged
import com.fendetra.modacruzv3.core.extensions.clickWithDebounce
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.core.utils.DialogUtil
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.core.view.SimpleItemTouchHelperCallback
import com.fendetra.modacruzv3.data.request.model.addproduct.PhotoItemModel
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.returnproduct.ioc.ReturnProductComponent
import com.fendetra.modacruzv3.pages.returnproduct.viewmodel.ReturnProductViewModel
import com.fendetra.modacruzv3.pages.returnproduct.viewmodel.ReturnProductViewModelFactory
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.PicassoEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy

import id.zelory.compressor.Compressor

import io.reactivex.Observable
import io.reactivex.Single

import java.io.File

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_return_order.*

import timber.log.Timber

class ReturnProductActivity : BaseActivity(), ReturnProductAdapter.ReturnProductInteractor {

    /**
     * Matched in onActivityResult so that only the Matisse picker result is handled.
     */
    private val REQUEST_CODE_IMAGE = 9001

    /**
     * Lazy, so the component is first built when onCreate calls inject.
     */
    private val component: ReturnProductComponent by lazy {
        ComponentManager.returnProductComponent()
    }

    @Inject
    lateinit var adapter: ReturnProductAdapter

    private var isImageUploadDone = false

    @Inject
    lateinit var scheduler: Scheduler

    @Inject
    lateinit var viewModelFactory: ReturnProductViewModelFactory

    /**
     * Lazy, so viewModelFactory is already injected by the time of first use. ViewModelProviders
     * keeps one instance per activity scope.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(ReturnProductViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that adapter, scheduler and viewModelFactory are set before
        // anything below uses them.
        component.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_order)
        rvReturnOrder.setHasFixedSize(true)
        // Photo tiles are laid out in a grid of four columns.
        rvReturnOrder.layoutManager = GridLayoutManager(this@ReturnProductActivity, 4)
        rvReturnOrder.adapter = adapter
        adapter.interactor = this
        (rvReturnOrder.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Attaches the gesture handling defined by SimpleItemTouchHelperCallback, backed by the
        // adapter, to the grid.
        val callback = SimpleItemTouchHelperCallback(adapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(rvReturnOrder)
        // Permissions are requested up front; any denial closes this screen.
        requestPermission()
        observeViewModel()
        initListener()
    }

    private fun observeViewModel() {
        // First stage of submission. Success with succeeded true goes on to fetch the success
        // link, while succeeded false only hides the spinner and shows no message.
        viewModel.addOrderItemMediaAndMessageResult.observe(this, Observer { result ->
            when (result) {
                is Result.Success -> {
                    pbAddProductLoading.visibility = View.GONE
                    if (result.data.succeeded)
                        viewModel.getReturnUploadSuccessLink()
                }
                is Result.Progress -> {
                    // A Progress result with loading false changes nothing. Only Success or
                    // Failure hides the spinner.
                    if (result.loading) {
                        pbAddProductLoading.visibility = View.VISIBLE
                    }
                }
                is Result.Failure -> {
                    Timber.i(result.e)
                    pbAddProductLoading.visibility = View.GONE
                    Snackbar.show(returnOrderLayout, "İşlem başarısız oldu, lütfen tekrar deneyin.", applicationContext)
                }
            }
        })

        // Second stage of submission. The returned link is joined to returnNumber: for example,
        // "…/iade/" plus "R12" gives "…/iade/R12". That value is passed to HomeActivity under
        // "returnProductPage", and this screen finishes.
        viewModel.returnUploadSuccessLink.observe(this, Observer { result ->
            when (result) {
                is Result.Success -> {
                    pbAddProductLoading.visibility = View.GONE
                    val url = result.data + returnNumber
                    val intent = Intent(this, HomeActivity::class.java)
                    intent.putExtra("returnProductPage", url)
                    startActivity(intent)
                    finish()
                }
                is Result.Progress -> {
                    if (result.loading) {
                        pbAddProductLoading.visibility = View.VISIBLE
                    }
                }
                is Result.Failure -> {
                    Timber.i(result.e)
                    pbAddProductLoading.visibility = View.GONE
                    Snackbar.show(returnOrderLayout, "İşlem başarısız oldu, lütfen tekrar deneyin.", applicationContext)
                }
            }
        })
    }

    private fun initListener() {
        // The button state is re-checked on every edit of the description.
        etProductDescription.afterTextChanged {
            checkInputEmpty()
        }
        btnCreateReturnOrder.clickWithDebounce {
            // Submission needs at least one photo and every photo finished uploading; otherwise
            // the wait message is shown. The button is also disabled by checkInputEmpty while the
            // description is empty.
            if (viewModel.photoModelList.isNotEmpty() && viewModel.photoModelList.all { it.uploadCompleted }) {
                DialogUtil.showAlertDialog(
                    this@ReturnProductActivity,
                    "Onay",
                    "İade talebi bilgilerim eksiksiz ve doğru bir şekilde tamamlanmıştır.",
                    "Onayla",
                    "Vazgeç",
                    object : DialogUtil.DialogClickListener {
                        override fun onPositiveClick() {
                            val jsonObject = HashMap<String, Any>()
                            // A null or empty description is sent as an empty string.
                            if (etProductDescription.text.isNullOrEmpty())
                                jsonObject["message"] = ""
                            else
                                jsonObject["message"] = etProductDescription.text.toString()
                            jsonObject["returnNumber"] = returnNumber
                            val mediaUrlList = ArrayList<String>()
                            // Photos without an uploadedUrl are skipped, so mediaUrl can hold
                            // fewer entries than there are photos.
                            viewModel.photoModelList.forEach { itemModel ->
                                itemModel.uploadedUrl?.let {
                                    mediaUrlList.add(it)
                                }
                            }
                            jsonObject["mediaUrl"] = mediaUrlList
                            // The outcome arrives through the addOrderItemMediaAndMessageResult
                            // observer above.
                            viewModel.addOrderItemMediaAndMessage(jsonObject)
                        }
                    }
                )
            } else
                Snackbar.show(returnOrderLayout, "Resimler yükleniyor lütfen bekleyin.", applicationContext)
        }

        closeReturnProduct.clickWithDebounce {
            finish()
        }
        // Resets the adapter, the shared photo list and the description together.
        textCleanReturnProduct.clickWithDebounce {
            adapter.deleteAllData()
            viewModel.photoModelList.clear()
            etProductDescription.setText("")
        }
    }

    private fun requestPermission() {
        // These are the same three permissions that openCameraAndGalery requests.
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // When every permission is granted, only the button state is refreshed.
                    if (report.areAllPermissionsGranted()) {
                        checkInputEmpty()
                    } else {
                        // Any denial ends in a toast and finish(). A permanent denial also shows
                        // the settings dialog first.
                        if (report.isAnyPermissionPermanentlyDenied) {
                            // show alert dialog navigating to Settings
                            showSettingsDialog()
                        }
                        Toast.makeText(this@ReturnProductActivity, R.string.image_permission, Toast.LENGTH_SHORT)
                            .show()
                        finish()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continuing the request re-shows the system prompt without a custom
                    // rationale.
                    token.continuePermissionRequest()
                }
            }).check()
    }

    private fun showSettingsDialog() {
        DialogUtil.showAlertDialog(
            this,
            getString(R.string.image_permission),
            "AYARLARA GİT",
            "TAMAM",
            object : DialogUtil.DialogClickListener {
                override fun onPositiveClick() {
                    openSettings()
                }
            }
        )
    }

    // navigating user to app settings
    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // The package URI makes the settings screen open this app's own details page.
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivityForResult(intent, 101)
    }

    override fun onImageClicked(photoItemModel: PhotoItemModel, position: Int) {
        // Only empty placeholder tiles, those with a null source, open the picker; tapping a real
        // photo does nothing.
        if (photoItemModel.source == null)
            openCameraAndGalery()
    }

    override fun onImageDeleted(photoItemModel: PhotoItemModel, position: Int) {
        adapter.deleteData(photoItemModel)
        // Keeps every item that is neither the deleted instance nor shares its non-null uploadURL.
        // If the deleted item has uploadURL "u1", any other item with "u1" is dropped too. Items
        // with a null uploadURL are kept unless they are the same instance.
        val deletedList = viewModel.photoModelList
            .filter { it !== photoItemModel && (it.uploadURL == null || it.uploadURL != photoItemModel.uploadURL) }
        // The list is updated in place rather than replaced, because photoModelList is the shared
        // mutable list that other methods read.
        viewModel.photoModelList.clear()
        viewModel.photoModelList.addAll(deletedList)
        checkInputEmpty()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or missing data leaves everything unchanged.
        if (requestCode == REQUEST_CODE_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            // Each selected file path becomes a new model with only source set, so it counts as
            // pending in getImageUploadUrls.
            val photoList = Matisse.obtainPathResult(data)
            photoList.listIterator().forEach {
                viewModel.photoModelList.add(PhotoItemModel(source = it))
            }
            checkInputEmpty()
            // The adapter receives the whole list, but only the photos that are still pending
            // start uploading.
            adapter.setData(viewModel.photoModelList)
            getImageUploadUrls(viewModel.photoModelList)
        }
    }

    private fun checkInputEmpty() {
        // Enabled only when there is at least one photo and the description is not empty.
        if (viewModel.photoModelList.size != 0 && !etProductDescription.text.isNullOrEmpty())
            setViewActive(btnCreateReturnOrder)
        else
            setViewPassive(btnCreateReturnOrder)
    }

    private fun setViewActive(view: View) {
        view.background = ContextCompat.getDrawable(this, R.drawable.btnroundpink)
        view.isEnabled = true
    }

    private fun setViewPassive(view: View) {
        view.background = ContextCompat.getDrawable(this, R.drawable.btnround_cloudy_grey)
        view.isEnabled = false
    }

    /**
     * Fetches upload urls for photos that are not uploaded yet and starts compressing them
     */
    private fun getImageUploadUrls(list: List<PhotoItemModel>) {
        // Skips placeholders, finished uploads and uploads already started, so repeated calls
        // never upload a photo twice.
        val filterList = list.filter {
            it.source != null &&
                    !it.uploadCompleted &&
                    !it.isStartUpload
        }
        // One request asks for as many upload slots as there are pending photos; for example, 3
        // new photos give getProductInit(3).
        Single.just(filterList)
            .flatMap {
                viewModel.getProductInit(filterList.size)
            }
            .map {
                val addProductInitData = it.data
                if (addProductInitData != null) {
                    // Returned entries are paired with filterList by index. isStartUpload is set
                    // here, before compression begins. If data is null, no upload starts.
                    for (index in 0 until addProductInitData.size) {
                        filterList[index].isStartUpload = true
                        filterList[index].uploadURL = addProductInitData[index].url
                        filterList[index].uploadedUrl = addProductInitData[index].uploadedUrl
                        // Each photo is compressed and uploaded in its own chain, so uploads
                        // finish independently.
                        compressImage(filterList[index])
                    }
                }
            }
            .performOnBackOutOnMain(scheduler)
            .subscribe({}, { e -> Timber.e(e.localizedMessage) })
    }

    private fun compressImage(item: PhotoItemModel) {
        Observable.just(item)
            .map { photoItemModel ->
                val imagePath = photoItemModel.source!!
                // imagePath keeps the original path, and compressedImagePath holds the file that
                // is actually uploaded.
                photoItemModel.imagePath = imagePath
                val actual = File(imagePath)
                // The file size is taken in bytes and divided by 1024 with integer division. For
                // example, 2,000,000 bytes gives 1953, which is above 1500, so the photo is
                // re-encoded as JPEG at quality 75. A file of 1,400,000 bytes gives 1367, so the
                // original is used.
                if (actual.length() / 1024 > 1500) {
                    val compressed = Compressor(this)
                        .setQuality(75)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(
                            Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES
                                        + "/FendeTra"
                            ).absolutePath
                        )
                        .compressToFile(actual)
                    photoItemModel.compressedImagePath = compressed.absolutePath
                } else {
                    photoItemModel.compressedImagePath = actual.absolutePath
                }
            }
            .doOnComplete {
                // Runs only after map has set compressedImagePath. If map throws, completion never
                // fires, the upload is skipped and only the error is logged.
                uploadImage(item)
            }
            .performOnBackOutOnMain(scheduler)
            .subscribe({}, { e -> Timber.e(e.localizedMessage) })
    }

    private fun uploadImage(item: PhotoItemModel) {
        Single.just(item)
            .flatMap {
                // uploadURL comes from getImageUploadUrls and compressedImagePath from
                // compressImage; both are set before this call.
                viewModel.uploadPhoto(it.uploadURL!!, File(it.compressedImagePath!!))
                    .doOnSuccess {
                        item.uploadCompleted = true
                        item.hasError = false
                        // This flag tracks only the most recently finished upload; submission
                        // checks that every photo has finished uploading.
                        isImageUploadDone = true
                    }
                    .doOnError {
                        // A failed photo keeps uploadCompleted false, so submission stays blocked.
                        // Because isStartUpload stays true, getImageUploadUrls will not pick it up
                        // again.
                        item.uploadCompleted = false
                        item.hasError = true
                        isImageUploadDone = false
                    }
            }
            .performOnBackOutOnMain(scheduler)
            .subscribe({}, { e -> Timber.e(e.localizedMessage) })
    }

    private fun openCameraAndGalery() {
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ).withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        // Opens the Matisse picker for the listed image types, with camera capture
                        // through the app's FileProvider authority.
                        Matisse.from(this@ReturnProductActivity)
                            .choose(
                                mutableSetOf(
                                    MimeType.WEBP,
                                    MimeType.BMP,
                                    MimeType.PNG,
                                    MimeType.JPEG,
                                    MimeType.WEBM
                                ),
                                false
                            )
                            .countable(true)
                            .capture(true)
                            .captureStrategy(
                                CaptureStrategy(true, "com.fendetra.modacruzv3.fileprovider")
                            )
                            .spanCount(3)
                            .theme(R.style.AlbumStyle)
                            .maxSelectable(
                                adapter.datasource.filter {
                                    it.source == null
                                }.size
                            )
                            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                            .thumbnailScale(0.8f)
                            .imageEngine(PicassoEngine())
                            .forResult(REQUEST_CODE_IMAGE)
                    } else if (report.isAnyPermissionPermanentlyDenied) {
                        showSettingsDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    token.continuePermissionRequest()
                }
            }).check()
    }

    companion object {
        /**
         * Shared by every instance of this activity and empty by default. It is read both when
         * submitting and when building the success link.
         */
        var returnNumber: String = ""
    }
}
