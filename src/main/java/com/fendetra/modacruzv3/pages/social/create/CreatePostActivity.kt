/*
 * Lets the user write a social post with exactly one photo or video and an optional list of
 * products, then publishes it and records it with the view model. The media is picked from a
 * dialog: the camera paths go through EasyImage and the gallery path through Matisse, and both
 * results arrive in onActivityResult. That method stores the path in mediaPath and shows a preview
 * card. sendPost then reads mediaPath on a background thread, builds the attachment (images are
 * downscaled by compressImage), turns the products stored in DataManager under
 * "social_product_list" into a button action, and posts through socialContentManager. A successful
 * post triggers viewModel.sendPost, and the sendPostResult observer navigates back to the social
 * screen.
 */
package com.fendetra.modacruzv3.pages.social.create

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.os.Environment
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.webkit.MimeTypeMap
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.DataManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.DialogUtil
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.data.request.model.social.SendPostRequest
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.isNotNullOrEmpty
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.pages.social.base.BaseSocialActivity
import com.fendetra.modacruzv3.pages.social.create.adapter.ProductListAdapter
import com.fendetra.modacruzv3.pages.social.create.viewmodel.SocialCreateViewModel
import com.fendetra.modacruzv3.pages.social.create.viewmodel.SocialCreateViewModelFactory
import com.fendetra.modacruzv3.pages.social.main.SocialActivity
import com.fendetra.modacruzv3.pages.social.main.SocialFragment
import com.fendetra.modacruzv3.pages.social.wardrobe.WardrobeActivity
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.PicassoEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import im.getsocial.sdk.actions.Action
import im.getsocial.sdk.communities.ActivityButton
import im.getsocial.sdk.communities.ActivityContent
import im.getsocial.sdk.media.MediaAttachment
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import pl.aprilapps.easyphotopicker.DefaultCallback
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource

/**
 * The send button moves between three looks: activeSendButton, passiveSendButton and
 * loadingSendButton. Only the loading look disables it.
 */
class CreatePostActivity : BaseSocialActivity() {

    override var layoutResId = R.layout.activity_create_post
    /**
     * Created on first use. Its inject call must run before productListAdapter or viewModelFactory
     * is read, because both are lateinit.
     */
    private val component by lazy { ComponentManager.createPostComponent() }

    @Inject lateinit var productListAdapter: ProductListAdapter
    @Inject lateinit var viewModelFactory: SocialCreateViewModelFactory
    /**
     * Lazy and built from the injected factory, so the first access must come after
     * component.inject. onCreated keeps that order by calling observeViewModel only after
     * injecting.
     */
    internal val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory)[SocialCreateViewModel::class.java] }
    /**
     * Read from the intent extra in onCreated. When false, the shared product list is reset so
     * products from an earlier post are not carried over.
     */
    private var isFromProduct = false
    /**
     * Absolute path of the chosen photo or video, or null when nothing is attached. Both pickers
     * set it, the remove button clears it, and sendPost refuses to post while it is null.
     */
    var mediaPath: String? = null

    /**
     * Passed to Matisse.forResult; onActivityResult matches on it to recognise a gallery pick.
     */
    private val REQUEST_CODE_IMAGE_ORGANIZER = 9001
    /**
     * Built in onCreated. It must exist before any activity result arrives, because
     * onActivityResult hands every result to it.
     */
    lateinit var easyImage: EasyImage

    override fun onCreated() {
        component.inject(this)

        observeViewModel()
        isFromProduct = intent.getBooleanExtra(EXTRA_FROM_PRODUCT, false)

        val rvProducts: RecyclerView = findViewById(R.id.rvProducts)
        rvProducts.adapter = productListAdapter

        // Opened from a product, the list the caller put into DataManager is kept; otherwise an
        // empty list replaces whatever is stored.
        if (!isFromProduct) {
            DataManager.put("social_product_list", java.util.ArrayList<Any>())
        }

        easyImage = EasyImage.Builder(this)
                .allowMultiple(false)
                .build()

        // The limit check runs only when a post count is stored. Its answer is handled in
        // observeViewModel, which may close the screen.
        val postCount = socialContentManager.getUserPostCount()
        val currentDate = socialContentManager.getUserLastPostDate()
        if (postCount != null) {
            viewModel.getHasPostLimited(postCount, currentDate)
        }
    }

    override fun onResumed() {
        // Reloads the product rows on every resume, so products chosen in WardrobeActivity appear
        // when the user comes back.
        productListAdapter.updateData()
    }

    override fun bindEvents() {
        findViewById<TextView>(R.id.bSend).setOnClickListener {
            // The loading look disables the button so the post cannot be sent twice; sendPost or
            // the post callback later switches it back.
            loadingSendButton()
            sendPost()
        }

        findViewById<ImageButton>(R.id.ibClose).setOnClickListener {
            finish()
        }

        findViewById<LinearLayoutCompat>(R.id.llAddMediaButton).setOnClickListener {
            showMediaSelectDialog()
        }

        findViewById<LinearLayoutCompat>(R.id.llAddProductButton).setOnClickListener {
            WardrobeActivity.start(this)
        }

        findViewById<ImageButton>(R.id.ibRemove).setOnClickListener {
            // With mediaPath null, a later send shows the snackbar instead of posting.
            mediaPath = null
            findViewById<CardView>(R.id.cvMedia).gone()
            passiveSendButton()
        }

        findViewById<AppCompatEditText>(R.id.etPost).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Gallery result. Matisse is limited to one item, so only the first path is read. An empty
        // result list leaves the current media untouched.
        if (requestCode == REQUEST_CODE_IMAGE_ORGANIZER && resultCode == Activity.RESULT_OK && data != null) {
            val result = Matisse.obtainPathResult(data)
            if (result.size > 0) {
                mediaPath = result[0]

                val imageUri = Uri.fromFile(File(mediaPath))
                // The MIME type comes from the file extension. When it is unknown, mediaPath stays
                // set but no preview is shown and the button look does not change.
                val mime = getMimeType(this, imageUri)
                if (mime != null) {
                    if (mime.contains("image")) {
                        activeSendButton()
                        // Decodes the file at full size for the preview. A null result clears the
                        // image view.
                        val ivBitmap: Bitmap? = BitmapFactory.decodeFile(File(mediaPath).absolutePath)
                        findViewById<AppCompatImageView>(R.id.ivImage).setImageBitmap(ivBitmap)
                        findViewById<AppCompatTextView>(R.id.tvName).text = "Resim"
                        findViewById<CardView>(R.id.cvMedia).visible()
                    } else if (mime.contains("video")) {

                        activeSendButton()
                        findViewById<AppCompatImageView>(R.id.ivImage).setImageResource(R.drawable.ic_play_arrow)
                        findViewById<AppCompatTextView>(R.id.tvName).text = "Video"
                        findViewById<CardView>(R.id.cvMedia).visible()
                    }
                }
            }
        }

        // Runs for every result, including the gallery one handled above. Camera photos and videos
        // are handled only through this callback.
        easyImage.handleActivityResult(requestCode, resultCode, data, this, object : DefaultCallback() {
            override fun onImagePickerError(error: Throwable, source: MediaSource) {

            }

            override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
                // Only camera sources change the state. Any other source leaves mediaPath and the
                // preview as they were.
                if (source == MediaSource.CAMERA_IMAGE) {
                    // firstOrNull because allowMultiple(false) yields at most one file. If the
                    // array is empty, mediaPath becomes null.
                    mediaPath = imageFiles.firstOrNull()?.file?.path
                    activeSendButton()
                    val ivBitmap: Bitmap? = BitmapFactory.decodeFile(File(mediaPath).absolutePath)
                    findViewById<AppCompatImageView>(R.id.ivImage).setImageBitmap(ivBitmap)
                    findViewById<AppCompatTextView>(R.id.tvName).text = "Resim"
                    findViewById<CardView>(R.id.cvMedia).visible()
                } else if (source == MediaSource.CAMERA_VIDEO) {
                    mediaPath = imageFiles.firstOrNull()?.file?.path
                    activeSendButton()
                    findViewById<AppCompatImageView>(R.id.ivImage).setImageResource(R.drawable.ic_play_arrow)
                    findViewById<AppCompatTextView>(R.id.tvName).text = "Video"
                    findViewById<CardView>(R.id.cvMedia).visible()
                }
            }

            override fun onCanceled(source: MediaSource) {

            }
        })
    }

    fun observeViewModel() {
        // Only a Success with hasLimited set has an effect: a dialog whose OK button closes the
        // screen. Progress and Failure are ignored, so a failed check still lets the user post.
        viewModel.hasPostLimitedResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {
                }
                is Result.Success -> {
                    val hasLimited = it.data.hasLimited
                    if (hasLimited) {
                        DialogUtil.showAlertDialogWithoutNo(this,"Uyarı", "Günlük post atma limitine ulaştınız. Lütfen yarın tekrar deneyiniz.", getString(R.string.ok), object : DialogUtil.DialogClickListener {
                            override fun onPositiveClick() {
                                this@CreatePostActivity.finish()
                            }
                        })
                    }
                }
                is Result.Failure -> {
                }
            }
        })

        // Both outcomes leave the screen. Only Success increments the stored post count, which
        // feeds the limit check on the next onCreated.
        viewModel.sendPostResult.observe(this, Observer {
            when (it) {
                is Result.Success -> {
                    socialContentManager.incrementUserPostCount()
                    openSocialPage()
                }
                is Result.Failure -> {
                    openSocialPage()
                }
                else -> {}
            }
        })
    }

    private fun openSocialPage() {
        val intent = Intent(this@CreatePostActivity, SocialActivity::class.java)
        // REORDER_TO_FRONT brings an existing SocialActivity instance forward instead of stacking
        // a new one. This screen then finishes.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivityIfNeeded(intent, 0)
        finish()
    }

    private fun sendPost() {
        val etPost = findViewById<AppCompatEditText>(R.id.etPost)
        val text = etPost.text.toString()

        // A photo or video is mandatory. Text alone goes to the else branch.
        if (mediaPath != null) {
            // Normalised once on the main thread. The same string is used both as the post text
            // and in the SendPostRequest.
            val hashtagManagedString = normalizeHashtag(text)
            // doAsync runs the block on a background thread, so image compression and file reading
            // stay off the UI thread.
            doAsync {

                val attachmentList = arrayListOf<MediaAttachment>()

                // mediaPath is a mutable field, so it is checked again inside the background block
                // before a File is built from it.
                if (mediaPath.isNotNullOrEmpty()) {
                    val imageUri = Uri.fromFile(File(mediaPath))
                    val mime = getMimeType(this@CreatePostActivity, imageUri)
                    if (mime != null) {
                        if (mime.contains("image")) {
                            // compressImage also writes a JPEG copy to disk. Only the returned
                            // bitmap is attached.
                            val image = MediaAttachment.image(compressImage(this@CreatePostActivity, File(mediaPath).absolutePath))
                            attachmentList.add(image)
                        } else if (mime.contains("video")) {
                            try {
                                val file = File(mediaPath).absolutePath
                                // readBytes loads the whole video into memory before it is
                                // attached.
                                val attachment = MediaAttachment.video(FileInputStream(file).use { it.readBytes() })
                                attachmentList.add(attachment)
                            } catch (ex: Exception) {
                                val file = File(mediaPath).absolutePath
                                val attachment = MediaAttachment.video(FileInputStream(file).use { it.readBytes() })
                                attachmentList.add(attachment)
                            }
                        }
                    }
                }

                val activityContent = ActivityContent.createWithText(hashtagManagedString)
                attachmentList.forEach { activityContent.addAttachment(it) }

                // A missing or null entry counts as an empty list. A stored value that is not a
                // List makes the cast throw.
                val socialProductList = DataManager.get("social_product_list") as List<*>? ?: listOf<Any>()

                val map = mutableMapOf<String, String>()
                // Each product is serialised to JSON under its index. For example, two products
                // give the keys product_0 and product_1.
                repeat(socialProductList.size) { i ->
                    val keyStr = "product_$i"
                    val valuStr = Gson().toJson(socialProductList[i])
                    map[keyStr] = valuStr
                }

                // The "product" button carrying the map is added only when at least one product is
                // selected.
                if (socialProductList.isNotEmpty()) {
                    activityContent.withButton(ActivityButton.create("product", Action.create("custom", map)))
                }

                // The callback may arrive off the main thread, so the button reset after a
                // failure is posted to the UI thread. The view model call runs in this callback;
                // the navigation follows the sendPostResult reply.
                socialContentManager.postActivityToGlobal(activityContent) {
                    if (!it) uiThread {
                        activeSendButton()
                    }
                    if (it) {
                        viewModel.sendPost(SendPostRequest(hashtagManagedString))
                        // Static flags set on the callback's thread so the social screens reload
                        // when they are shown next.
                        SocialActivity.refreshPage = true
                        SocialFragment.refreshPage = true
                    }
                }
            }
        } else {
            // Undoes the loading look that the click handler applied before calling this method.
            passiveSendButton()
            Snackbar.show(findViewById<ConstraintLayout>(R.id.clRoot), "Görsel veya video eklemeden paylaşım yapamazsınız", this, false, true)
        }
    }

    private fun showMediaSelectDialog() {
        val builder = AlertDialog.Builder(this@CreatePostActivity)
        val arrayAdapter = ArrayAdapter<String>(this@CreatePostActivity, android.R.layout.select_dialog_item)
        arrayAdapter.add("Fotoğraf Çek")
        arrayAdapter.add("Video Kaydet")
        arrayAdapter.add("Galeriden Yükle")

        // The `which` index follows the order of the adds above: 0 takes a photo, 1 records a
        // video, 2 opens the gallery.
        builder.setAdapter(arrayAdapter) { dialog, which ->
            if (which == 0) {
                // The camera opens only when all three permissions are granted. A permanent denial
                // offers the settings dialog; any other denial does nothing.
                Dexter.withActivity(this@CreatePostActivity)
                        .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .withListener(object : MultiplePermissionsListener {
                            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                                if (report.areAllPermissionsGranted()) {
                                    easyImage.openCameraForImage(this@CreatePostActivity)
                                } else if (report.isAnyPermissionPermanentlyDenied) {
                                    showSettingsDialog()
                                }
                            }

                            override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
                                // Continuing re-shows the system permission prompt without any
                                // custom explanation first.
                                token.continuePermissionRequest()
                            }
                        }).check()
            } else if (which == 1) {
                Dexter.withActivity(this@CreatePostActivity)
                        .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .withListener(object : MultiplePermissionsListener {
                            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                                if (report.areAllPermissionsGranted()) {
                                    easyImage.openCameraForVideo(this@CreatePostActivity)
                                } else if (report.isAnyPermissionPermanentlyDenied) {
                                    showSettingsDialog()
                                }
                            }

                            override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
                                token.continuePermissionRequest()
                            }
                        }).check()
            } else if (which == 2) {
                openCameraAndGallery()
            }
        }

        builder.show()
    }

    /**
     * Opens Matisse for a single item of any MIME type, with in-picker capture turned off. The
     * chosen path comes back to onActivityResult under REQUEST_CODE_IMAGE_ORGANIZER.
     */
    internal fun openCameraAndGallery() {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        if (report.areAllPermissionsGranted()) {
                            Matisse.from(this@CreatePostActivity)
                                    .choose(MimeType.ofAll(), false)
                                    .countable(true)
                                    .capture(false)
                                    .captureStrategy(CaptureStrategy(true, "com.fendetra.modacruzv3.fileprovider"))
                                    .spanCount(3)
                                    .theme(R.style.AlbumStyle)
                                    .maxSelectable(1)
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                                    .thumbnailScale(0.8f)
                                    .imageEngine(PicassoEngine())
                                    .forResult(REQUEST_CODE_IMAGE_ORGANIZER)
                        } else if (report.isAnyPermissionPermanentlyDenied) {
                            showSettingsDialog()
                        }
                    }

                    override fun onPermissionRationaleShouldBeShown(permissions: List<PermissionRequest>, token: PermissionToken) {
                        token.continuePermissionRequest()
                    }
                }).check()
    }

    /**
     * The positive button opens this app's system settings page, where permanently denied
     * permissions can still be granted.
     */
    internal fun showSettingsDialog() {
        DialogUtil.showAlertDialog(this, getString(R.string.image_permission), "AYARLARA GİT", "TAMAM", object : DialogUtil.DialogClickListener {
            override fun onPositiveClick() {
                openSettings()
            }
        })
    }

    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        // No branch in onActivityResult matches request code 101, so the return from settings only
        // reaches easyImage's handler.
        startActivityForResult(intent, 101)
    }

    /**
     * Returns a MIME type, despite the variable name. Content URIs ask the ContentResolver. Other
     * URIs map their lowercased extension through MimeTypeMap, so ".../clip.MP4" gives
     * "video/mp4". Unknown types give null.
     */
    internal fun getMimeType(context: Context, uri: Uri): String? {
        val extension: String?

        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            //If scheme is a content
            extension = context.contentResolver.getType(uri)
        } else {
            //If scheme is a File
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            extension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase())
        }

        return extension
    }

    /**
     * Fits the image inside 1280x1280 while keeping its aspect ratio. It decodes a subsampled
     * copy, draws it scaled into an RGB_565 bitmap and rotates it by its EXIF orientation. It then
     * writes an 80-quality JPEG copy to external storage and returns the in-memory bitmap. It
     * returns null if decoding runs out of memory.
     */
    fun compressImage(context: Context, imagePath: String): Bitmap? {
        var scaledBitmap: Bitmap? = null
        val autoWidth: Int
        val autoHeight: Int

        val options = BitmapFactory.Options()
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)

        var actualHeight = options.outHeight
        var actualWidth = options.outWidth
        val maxWidth = 1280
        val maxHeight = 1280
        val imgRatio = (actualWidth.toFloat() / actualHeight.toFloat()).toDouble()

        // Target size examples: 3000x4000 (ratio 0.75) gives width 1280/4000*3000=960 and height
        // 1280, so 960x1280. 4000x3000 gives 1280x960. A 2000x2000 square gives 1280x1280. An
        // image that fits within 1280 on both sides keeps its size.
        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            if (imgRatio < 1) {
                actualWidth = (maxHeight.toFloat() / actualHeight * actualWidth).toInt()
                actualHeight = maxWidth
                autoWidth = actualWidth
                autoHeight = actualHeight
            } else if (imgRatio > 1) {
                actualHeight = (maxWidth.toFloat() / actualWidth * actualHeight).toInt()
                actualWidth = maxHeight
                autoWidth = actualWidth
                autoHeight = actualHeight
            } else {
                actualHeight = maxHeight
                actualWidth = maxWidth
                autoWidth = actualWidth
                autoHeight = actualHeight
            }
        } else {
            autoWidth = actualWidth
            autoHeight = actualHeight
        }

        // For 3000x4000 aimed at 960x1280, both rounded ratios are 3. Then 12,000,000/9 pixels is
        // under the cap of 960*1280*2, so the sample size stays 3.
        options.inSampleSize = calculateInSampleSize(options, autoWidth, autoHeight)
        options.inJustDecodeBounds = false
        options.inDither = false
        options.inPurgeable = true
        options.inInputShareable = true
        // A 16 KB scratch buffer for the decoder.
        options.inTempStorage = ByteArray(16 * 1024)

        try {
            val bmp = BitmapFactory.decodeFile(imagePath, options)
            scaledBitmap = Bitmap.createBitmap(autoWidth, autoHeight, Bitmap.Config.RGB_565)
            // After the real decode, outWidth and outHeight hold the subsampled size, so these
            // ratios stretch the decoded image to exactly the target size. The matrix pivots on
            // the centre, where the bitmap is drawn.
            val ratioX = autoWidth / options.outWidth.toFloat()
            val ratioY = autoHeight / options.outHeight.toFloat()
            val middleX = autoWidth / 2.0f
            val middleY = autoHeight / 2.0f

            val scaleMatrix = Matrix()
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY)

            val canvas = Canvas(scaledBitmap!!)
            canvas.setMatrix(scaleMatrix)
            // FILTER_BITMAP_FLAG smooths the scaling. The decoded bitmap is recycled once it has
            // been copied into scaledBitmap.
            canvas.drawBitmap(bmp, middleX - bmp.width / 2, middleY - bmp.height / 2, Paint(Paint.FILTER_BITMAP_FLAG))
            bmp.recycle()
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            return null
        }

        val exif: ExifInterface
        try {
            exif = ExifInterface(imagePath)
            // These are the standard EXIF orientation codes: 3 rotates 180, 6 rotates 90 and 8
            // rotates 270. A missing tag reads as 0, and it and any other value keep an identity
            // matrix.
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
            val matrix = Matrix()
            when (orientation) {
                3 -> matrix.postRotate(180f)
                6 -> matrix.postRotate(90f)
                8 -> matrix.postRotate(270f)
            }
            // A 90 or 270 degree rotation swaps the width and height, so 960x1280 becomes
            // 1280x960.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap!!, 0, 0, scaledBitmap.width, scaledBitmap.height, matrix, true)
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // The file copy is only a side effect. Callers get the bitmap, not this path.
        val filename = getFilename(context)
        try {
            val out = FileOutputStream(filename)
            scaledBitmap!!.compress(Bitmap.CompressFormat.JPEG, 80, out)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }

        return scaledBitmap
    }

    /**
     * Starts from the smaller of the rounded height and width ratios so that neither side falls
     * far below the request. It then raises the factor until the decoded pixel count is at most
     * twice the requested pixel count.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
            val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
        }
        val totalPixels = (width * height).toFloat()
        val totalReqPixelsCap = (reqWidth * reqHeight * 2).toFloat()

        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++
        }

        return inSampleSize
    }

    /**
     * Builds a path under external storage: Android/data/<package>/Files/Compressed/IMG_<current
     * millis>.jpg. The folder is created if it is missing.
     */
    private fun getFilename(context: Context): String {
        val file = File(Environment.getExternalStorageDirectory().toString() + "/Android/data/"
                + context.applicationContext.packageName
                + "/Files/Compressed")
        if (!file.exists()) {
            file.mkdirs()
        }
        val uriSting = (file.absolutePath + "/" + "IMG_" + System.currentTimeMillis().toString() + ".jpg")

        return uriSting
    }

    /**
     * Filled style, spinner hidden, button enabled. Used once media is attached or after a failed
     * post.
     */
    internal fun activeSendButton() {
        findViewById<TextView>(R.id.bSend).setTextColor(ContextCompat.getColor(this, R.color.create_post_button_color_inactive))
        findViewById<TextView>(R.id.bSend).setBackgroundResource(R.drawable.shape_pink_filled_rectangle)
        findViewById<TextView>(R.id.bSend).text = "YAYINLA"

        findViewById<ProgressBar>(R.id.pbLoading).gone()
        findViewById<TextView>(R.id.bSend).isEnabled = true
    }

    /**
     * Outline style, spinner hidden. The button stays enabled, so tapping it without media shows
     * the snackbar.
     */
    private fun passiveSendButton() {
        findViewById<TextView>(R.id.bSend).setTextColor(ContextCompat.getColor(this, R.color.create_post_button_color))
        findViewById<TextView>(R.id.bSend).setBackgroundResource(R.drawable.shape_pink_rectangle)
        findViewById<TextView>(R.id.bSend).text = "YAYINLA"

        findViewById<ProgressBar>(R.id.pbLoading).gone()
        findViewById<TextView>(R.id.bSend).isEnabled = true
    }

    /**
     * The text is cleared and the spinner shown in its place. The button is disabled until another
     * look is applied.
     */
    private fun loadingSendButton() {
        findViewById<TextView>(R.id.bSend).setBackgroundResource(R.drawable.shape_pink_rectangle)
        findViewById<TextView>(R.id.bSend).text = ""

        findViewById<ProgressBar>(R.id.pbLoading).visible()
        findViewById<TextView>(R.id.bSend).isEnabled = false
    }

    /**
     * Rewrites each hashtag, a '#' followed by non-space characters. Each one is lowercased and
     * its Turkish letters are mapped to ASCII, while other text is left as is. For example, "Yeni
     * #Şık" becomes "Yeni #sik": "#Şık" lowercases to "#şık", then ş→s and ı→i.
     */
    fun normalizeHashtag(originalText: String): String {
        var modifiedText = originalText

        Regex("#\\S+").findAll(originalText).forEach { find ->
            var fixedText = find.value
            fixedText = fixedText.toLowerCase()
            fixedText = clearTurkishChars(fixedText)
            fixedText = fixedText.toLowerCase()

            modifiedText = modifiedText.replace(find.value, fixedText)
        }

        return modifiedText
    }

    /**
     * Maps each character to the one at the same index in replacement. Only lowercase letters are
     * listed, which is why normalizeHashtag lowercases first.
     */
    fun clearTurkishChars(str: String): String {
        val original = charArrayOf('ı', 'ö', 'ş', 'ü', 'ç', 'ğ')
        val replacement = charArrayOf('i', 'o', 's', 'u', 'c', 'g')

        var returnStr = str

        var i = 0
        while (i < original.size) {
            returnStr = returnStr.replace(original[i], replacement[i])
            i++
        }
        return returnStr
    }

    companion object {
        const val EXTRA_FROM_PRODUCT = "extra.FromProduct"
        /**
         * The only extra set here is EXTRA_FROM_PRODUCT, which onCreated reads to decide whether
         * to keep the stored product list.
         */
        fun start(context: Context, isFromProduct: Boolean) {
            val intent = Intent(context, CreatePostActivity::class.java)
            intent.putExtra(EXTRA_FROM_PRODUCT, isFromProduct)
            context.startActivity(intent)
        }
    }
}
