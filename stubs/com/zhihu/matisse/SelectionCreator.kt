// Stand-in for Matisse's SelectionCreator (com.zhihu.matisse, served by no registry here): the picker's options,
// gathered and then handed to the picker screen by forResult.
package com.zhihu.matisse

import android.content.Intent
import android.content.pm.ActivityInfo
import com.zhihu.matisse.engine.ImageEngine
import com.zhihu.matisse.engine.impl.PicassoEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy
import com.zhihu.matisse.ui.MatisseActivity

class SelectionCreator internal constructor(
    private val matisse: Matisse,
    mimeTypes: Set<MimeType>,
    mediaTypeExclusive: Boolean
) {
    private val spec = SelectionSpec(mimeTypes.toSet(), mediaTypeExclusive)

    /** Numbers the picked items (1, 2, ...) instead of ticking them. */
    fun countable(countable: Boolean): SelectionCreator = apply { spec.countable = countable }

    /** Offers a first cell that takes a photo with the camera (needs captureStrategy). */
    fun capture(enable: Boolean): SelectionCreator = apply { spec.capture = enable }

    fun captureStrategy(strategy: CaptureStrategy): SelectionCreator = apply { spec.captureStrategy = strategy }

    fun spanCount(spanCount: Int): SelectionCreator = apply {
        require(spanCount >= 1) { "spanCount cannot be less than 1" }
        spec.spanCount = spanCount
    }

    fun theme(themeId: Int): SelectionCreator = apply { spec.themeId = themeId }

    fun maxSelectable(maxSelectable: Int): SelectionCreator = apply { spec.maxSelectable = maxSelectable }

    fun restrictOrientation(orientation: Int): SelectionCreator = apply { spec.orientation = orientation }

    /** The thumbnails' size as a share of a grid cell. */
    fun thumbnailScale(scale: Float): SelectionCreator = apply {
        require(scale > 0f && scale <= 1f) { "Thumbnail scale must be between (0.0, 1.0]" }
        spec.thumbnailScale = scale
    }

    fun imageEngine(engine: ImageEngine): SelectionCreator = apply { spec.imageEngine = engine }

    /** Opens the picker; its result comes to the activity's onActivityResult with [requestCode]. */
    fun forResult(requestCode: Int) {
        val activity = matisse.activity ?: return
        SelectionSpec.current = spec
        activity.startActivityForResult(Intent(activity, MatisseActivity::class.java), requestCode)
    }
}

/** The options of the picker being shown (the image engine is not parcelable, so they are kept here). */
internal class SelectionSpec(val mimeTypes: Set<MimeType>, val mediaTypeExclusive: Boolean) {
    var countable = false
    var capture = false
    var captureStrategy: CaptureStrategy? = null
    var spanCount = 3
    var themeId = 0
    var maxSelectable = 1
    var orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    var thumbnailScale = 0.5f
    var imageEngine: ImageEngine = PicassoEngine()

    companion object {
        @Volatile
        var current: SelectionSpec? = null
    }
}
