/*
 * Shows a product's photos as a fixed grid of eight slots and lets the user reorder them, choose
 * the showcase photo and delete photos. The datasource always starts as eight empty PhotoItemModel
 * placeholders, and setData puts real photos at the front by trading them for empty slots. Every
 * change to the list goes through datasource followed by notifyDataSetChanged, so click listeners
 * are rebuilt with fresh positions. For URL photos the view holder shows the image with Glide and
 * also downloads the bitmap on the io scheduler. It saves that bitmap under the public Pictures
 * directory and writes the saved path back into the model.
 */
package com.fendetra.modacruzv3.pages.addproduct.adapters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.core.view.SimpleItemTouchHelperCallback
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.request.model.addproduct.PhotoItemModel
import com.fendetra.modacruzv3.pages.addproduct.FileUtil
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.item_image_organizer.view.*
import java.io.File
import java.util.Collections

class ImageOrganizerAdapter(
    private val context: Context,
    private val scheduler: Scheduler,
    private val picasso: Picasso
) : RecyclerView.Adapter<ImageOrganizerAdapter.ImageOrganizerViewHolder>(),
    SimpleItemTouchHelperCallback.ItemTouchHelperAdapter {

    /**
     * Callbacks go to the host screen, and the adapter reports each reordering step as a separate
     * call.
     */
    interface ImageOrganizerInteractor {
        fun onImageDeletedClicked(photoItemModel: PhotoItemModel, position: Int)
        fun onImageClicked(photoItemModel: PhotoItemModel, position: Int)
        fun onImagePositionChanged(fromPosition: Int, toPosition: Int)
    }

    /**
     * getItemCount returns this count no matter how many entries datasource holds.
     */
    private val MAX_IMAGE_COUNT = 8
    private var generalSetting: GeneralSetting? = null
    var interactor: ImageOrganizerInteractor? = null
    /**
     * This is private and never reassigned here, so the holder at adapter position 0 always gets
     * the active showcase style.
     */
    private var lastSelectedPos: Int = 0
    var datasource: ArrayList<PhotoItemModel> = arrayListOf<PhotoItemModel>()

    init {
        for (i in 0 until MAX_IMAGE_COUNT) {
            datasource.add(PhotoItemModel())
        }
    }

    /**
     * Only runs when both slots already hold a source, so drags onto empty placeholders are
     * ignored. The item moves by adjacent swaps. For example, moving from 1 to 3 swaps (1,2) and
     * then (2,3) and reports onImagePositionChanged(1,2) and then (2,3). The dragged item ends at
     * 3, and the items between shift back by one.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        if (datasource[fromPosition].source != null && datasource[toPosition].source != null) {
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(datasource, i, i + 1)
                    interactor?.onImagePositionChanged(i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(datasource, i, i - 1)
                    interactor?.onImagePositionChanged(i, i - 1)
                }
            }
            notifyDataSetChanged()
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageOrganizerViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
            R.layout.item_image_organizer,
            parent,
            false
        )
        return ImageOrganizerViewHolder(itemView)
    }

    /**
     * The listeners capture position and photoItemModel at bind time, which is why every mutation
     * below calls notifyDataSetChanged to rebind them.
     */
    override fun onBindViewHolder(holder: ImageOrganizerViewHolder, position: Int) {
        holder.bind(context, lastSelectedPos, datasource[position], picasso, generalSetting, scheduler)
        val photoItemModel = datasource[position]
        if (holder.itemView != null) {
            holder.itemView.layout.setOnClickListener {
                interactor?.onImageClicked(photoItemModel, position)
            }
        }
        // This is a swap, not a shift. Tapping slot 3 moves its photo to slot 0 and puts the
        // former first photo into slot 3.
        holder.itemView.setShowcaseButton.setOnClickListener {
            Collections.swap(datasource, position, 0)
            interactor?.onImagePositionChanged(position, 0)
            notifyDataSetChanged()
        }
        // The click is only reported for slots holding a photo. The adapter removes nothing
        // itself; the host is expected to call deleteData.
        holder.itemView.btnDelete.setOnClickListener {
            if (photoItemModel.source != null || photoItemModel.imagePath != null) interactor?.onImageDeletedClicked(
                photoItemModel,
                position
            )
        }
    }

    /**
     * Position 0 always gets the bordered background, and any later slot is bordered only when the
     * slot before it holds a source.
     */
    private fun setBackgroundOfCell(position: Int, itemView: View) {
        if (position > 0) {
            if (datasource[position - 1].source == null) {
                itemView.bg.setBackgroundResource(R.drawable.bg_image)
            } else {
                itemView.bg.setBackgroundResource(R.drawable.bg_image_border)
            }
        } else {
            itemView.bg.setBackgroundResource(R.drawable.bg_image_border)
        }
    }

    /**
     * datasource must hold at least this many entries, or datasource[position] in onBindViewHolder
     * would go out of range.
     */
    override fun getItemCount(): Int {
        return MAX_IMAGE_COUNT
    }

    /**
     * The list is reset first, so an empty or null data leaves eight placeholders. It also keeps
     * the previous generalSetting, because the assignment below is skipped.
     */
    fun setData(data: ArrayList<PhotoItemModel>?, generalSetting: GeneralSetting?) {
        deleteAllData()
        if (data == null || data.size == 0)
            return

        // Drop one empty slot for each incoming photo so the list keeps its size
        var index = 0
        val iterator = datasource.listIterator()
        // With 3 photos, 3 of the 8 empty slots are removed, and prepending the photos brings the
        // size back to 8. With more than 8 photos, only 8 slots can be removed, so the list grows
        // and only the first eight are displayed.
        while (iterator.hasNext() && index < data.size) {
            if (iterator.next().source == null) {
                iterator.remove()
                index++
            }
        }
        datasource.addAll(0, data)
        // The next bind overwrites this flag from lastSelectedPos, which also points at slot 0.
        datasource[0].isShowcaseImage = true
        this.generalSetting = generalSetting
        notifyDataSetChanged()
    }

    /**
     * Removes the first equal entry and appends a placeholder to keep the count. If no entry
     * matches, the list still grows by one.
     */
    fun deleteData(photoItemModel: PhotoItemModel) {
        datasource.remove(photoItemModel)
        datasource.add(PhotoItemModel())
        notifyDataSetChanged()
    }

    fun deleteAllData() {
        datasource.clear()
        for (i in 1..MAX_IMAGE_COUNT) {
            datasource.add(PhotoItemModel())
        }
        notifyDataSetChanged()
    }

    class ImageOrganizerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(
            context: Context,
            lastSelectedPosition: Int,
            photoItemModel: PhotoItemModel,
            picasso: Picasso,
            generalSetting: GeneralSetting?,
            scheduler: Scheduler
        ) {
            // Both branches load a 200x200 center-cropped thumbnail, and items with no usable
            // source have their image hidden.
            if (photoItemModel.sourceType == PhotoItemModel.PhotoSource.FILE && photoItemModel.source != null) {
                val source = photoItemModel.source ?: return
                Glide.with(context).load(File(source)).apply(
                    RequestOptions().override(200, 200)
                ).centerCrop().into(itemView.img)
                itemView.img.visibility = View.VISIBLE
            } else if (photoItemModel.sourceType == PhotoItemModel.PhotoSource.URL) {
                // A URL item must carry uploadURL, because the !! throws if it is null.
                val uploadURL = photoItemModel.uploadURL!!
                // Each bind of a URL item starts a new download and saves a new timestamped file,
                // because sourceType stays URL after source is filled in.
                setImagePathSource(photoItemModel, uploadURL, scheduler)
                getTarget(photoItemModel, scheduler)
                Glide.with(context).load(photoItemModel.uploadURL).apply(
                    RequestOptions().override(200, 200)
                ).centerCrop().into(itemView.img)
                itemView.img.visibility = View.VISIBLE
            } else {
                itemView.img.visibility = View.GONE
            }
            // Besides styling the button, this writes isShowcaseImage on the model, so the
            // displayed position decides the flag.
            if (lastSelectedPosition == adapterPosition) {
                itemView.setShowcaseButton.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorAccent
                    )
                )
                itemView.setShowcaseButton.setBackgroundResource(R.drawable.shape_showcase_button_active)
                itemView.setShowcaseButton.setText(context.getString(R.string.vitrin_gorseli))
                itemView.setShowcaseButton.setTextColor(ContextCompat.getColor(context, R.color.white))
                photoItemModel.isShowcaseImage = true
            } else {
                itemView.setShowcaseButton.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.SomeGray
                    )
                )
                itemView.setShowcaseButton.setBackgroundResource(R.drawable.shape_showcase_button_passive)
                itemView.setShowcaseButton.setText(context.getString(R.string.vitrin_gorseli_yap))
                itemView.setShowcaseButton.setTextColor(ContextCompat.getColor(context, R.color.ui_gray))

                photoItemModel.isShowcaseImage = false
            }
            itemView.btnEdit.visibility = View.GONE

            // The delete button is shown when the slot has a file source or is a URL item whose
            // source may not be saved yet.
            if (photoItemModel.source == null && photoItemModel.sourceType != PhotoItemModel.PhotoSource.URL) itemView.btnDelete.visibility =
                View.GONE else itemView.btnDelete.visibility = View.VISIBLE

        }

        private fun getTarget(photoItemModel: PhotoItemModel, scheduler: Scheduler): Target {
            return object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom) {
                    itemView.img.setImageBitmap(bitmap)
                }

                override fun onBitmapFailed(errorDrawable: Drawable?) {}

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
            }
        }

        /**
         * The bitmap is fetched on the io scheduler and saved on the main thread. Then imagePath
         * and source both point at the saved file. The empty onError means a failed download
         * leaves the model unchanged.
         */
        private fun setImagePathSource(
            photoItemModel: PhotoItemModel,
            url: String,
            scheduler: Scheduler
        ) {
            if (photoItemModel.sourceType == PhotoItemModel.PhotoSource.URL) {
                getBitmapObservable(url).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Bitmap> {
                        override fun onComplete() {

                        }

                        override fun onSubscribe(d: Disposable) {
                        }

                        override fun onNext(bitmap: Bitmap) {
                            // The current time in milliseconds is used as the final path segment,
                            // so each save goes to a distinct path under Pictures/FendeTra.
                            val sdCard: File =
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES + "/FendeTra/" + System.currentTimeMillis().toString())
                            val file = FileUtil.saveBitmapToFile(bitmap, sdCard.path)
                            photoItemModel.imagePath = file.absolutePath
                            photoItemModel.source = file.path
                        }

                        override fun onError(e: Throwable) {
                        }
                    })
            }
        }

        /**
         * defer postpones FileUtil.getBitmap until subscription, so the download runs on the io
         * thread chosen by subscribeOn rather than on the calling main thread.
         */
        private fun getBitmapObservable(url: String): Observable<Bitmap> {
            return Observable.defer {
                Observable.just(FileUtil.getBitmap(url))
            }
        }
    }
}
