// Stand-in for Matisse (com.zhihu.matisse.Matisse, served by no registry here): the entry to the media picker.
// from(activity).choose(types, ...) starts a selection; forResult opens the picker screen (ui.MatisseActivity);
// obtainPathResult reads the picked files' paths from its result.
package com.zhihu.matisse

import android.app.Activity
import android.content.Intent
import java.lang.ref.WeakReference

class Matisse private constructor(activity: Activity) {

    private val activityRef = WeakReference(activity)

    internal val activity: Activity? get() = activityRef.get()

    /** Starts a selection of the given types; with [mediaTypeExclusive], images and videos cannot be mixed. */
    fun choose(mimeTypes: Set<MimeType>, mediaTypeExclusive: Boolean): SelectionCreator =
        SelectionCreator(this, mimeTypes, mediaTypeExclusive)

    companion object {
        internal const val EXTRA_RESULT_SELECTION = "extra_result_selection"
        internal const val EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path"

        @JvmStatic
        fun from(activity: Activity): Matisse = Matisse(activity)

        /** The paths of the files picked, in the order they were picked. */
        @JvmStatic
        fun obtainPathResult(data: Intent): List<String> =
            data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH) ?: emptyList()
    }
}
