/*
 * Backs a RecyclerView of eight photo slots: each slot shows an image loaded from a local file or
 * a remote URL, or stays empty with its image hidden. Taps on a slot and on its delete button go
 * to an optional interactor, and drag reordering comes in through the touch-helper callback
 * interface. setData, deleteData and deleteAllData edit the shared datasource list and refresh the
 * whole list. For URL items, binding also downloads the bitmap on an IO thread, saves it under the
 * public Pictures folder and writes the saved path back onto the item.
 */
package com.fendetra.modacruzv3.pages.returnproduct

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.view.SimpleItemTouchHelperCallback
import com.fendetra.modacruzv3.data.request.model.addproduct.PhotoItemModel
import com.fendetra.modacruzv3.pages.addproduct.FileUtil
import com.squareup.picasso.Picasso

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Collections

class ReturnProductAdapter(
    private val context: Context,
    private val picasso: Picasso
) : RecyclerView.Adapter<ReturnProductAdapter.ReturnProductViewHolder>(),
    SimpleItemTouchHelperCallback.ItemTouchHelperAdapter {
    /**
     * Nullable, so slot taps and delete taps do nothing until an interactor is assigned.
     */
    var interactor: ReturnProductInteractor? = null
    /**
     * Must always hold at least imageCount entries, because onBindViewHolder indexes it by adapter
     * position without any bounds check.
     */
    var datasource = ArrayList<PhotoItemModel>()

    private val imageCount = 8

    /**
     * Fills the list with eight empty placeholders so every position has an item before any data
     * arrives.
     */
    init {
        datasource = ArrayList()
        for (i in 0 until imageCount) {
            datasource.add(PhotoItemModel())
        }
    }

    /**
     * This creates a new view holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnProductAdapter.ReturnProductViewHolder {
        // Create a new view, which defines the UI of the list item
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_return_product, parent, false)

        return ReturnProductViewHolder(view)
    }

    /**
     * Always eight, whatever the datasource size. setData can grow the list past eight, and any
     * extra items are never shown.
     */
    override fun getItemCount(): Int {
        return imageCount
    }

    /**
     * This bind the position onto a specific view holder, based on position
     */
    override fun onBindViewHolder(holder: ReturnProductAdapter.ReturnProductViewHolder, position: Int) {
        val item = datasource[position]
        // Listeners are set again on every bind, so each one holds the item and position from this
        // bind.
        holder.bind(item, picasso, context)

        if (holder.itemView != null) {

            val ivLayout = holder.itemView.findViewById<FrameLayout>(R.id.layout)
            ivLayout.setOnClickListener {
                interactor?.onImageClicked(item, position)
            }

            val ivDelete = holder.itemView.findViewById<AppCompatImageView>(R.id.btnDelete) ?: throw NullPointerException()
            ivDelete.setOnClickListener {
                // Empty slots ignore delete taps; only a slot with a source or an imagePath
                // reaches the interactor.
                if (item.source != null || item.imagePath != null) {
                    interactor?.onImageDeleted(item, position)
                }
            }

        }
    }

    /**
     * This moves the item and automatically updates the list
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Only moves between two filled slots, so a drag can neither start on nor land on an empty
        // placeholder.
        if (datasource[fromPosition].source != null && datasource[toPosition].source != null) {

            // Adjacent swaps shift the slots in between by one. For example, moving 1 to 3 swaps
            // (1,2) then (2,3): the item ends at 3 and the old items at 2 and 3 move to 1 and 2.
            if (fromPosition < toPosition) {
                for (i in fromPosition until toPosition) {
                    Collections.swap(datasource, i, i + 1)
                }
            } else {
                for (i in fromPosition downTo toPosition + 1) {
                    Collections.swap(datasource, i, i - 1)
                }
            }

            notifyItemMoved(fromPosition, toPosition)
            // Rebinds every row, so the click listeners pick up the positions as they are after
            // the move.
            notifyDataSetChanged()
        }
    }

    fun setData(data: ArrayList<PhotoItemModel>?) {
        // Resets to eight fresh placeholders first, so earlier data never carries over.
        deleteAllData()
        if (data != null && data.size != 0) {

            var count = 0
            val iterate = datasource.listIterator()

            // Drops up to data.size slots whose source is null. For example, with 3 items and 8
            // empty slots, 3 are removed and 3 inserted at the front, keeping 8 in total.
            while (iterate.hasNext() && (count < data.size)) {
                val item = iterate.next()
                if (item.source == null) {
                    iterate.remove()
                    count = count.plus(1)
                }
            }

            datasource.addAll(0, data)
            // The first supplied item is marked as the showcase image.
            datasource[0].isShowcaseImage = true
            notifyDataSetChanged()

        }
    }

    fun deleteData(photoItemModel: PhotoItemModel) {
        // Removes the first equal item and appends an empty slot to keep the count. If the item is
        // absent, the list grows by one.
        datasource.remove(photoItemModel)
        datasource.add(PhotoItemModel())
        notifyDataSetChanged()
    }

    fun deleteAllData() {
        datasource.clear()
        for (i in 1..imageCount) {
            datasource.add(PhotoItemModel())
        }
        notifyDataSetChanged()
    }

    class ReturnProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(photoItemModel: PhotoItemModel, picasso: Picasso, context: Context) {
            val item = photoItemModel
            when {
                item.sourceType == PhotoItemModel.PhotoSource.FILE && item.source != null -> {
                    val source = item.source
                    Glide.with(context)
                        .load(File(source))
                        .fitCenter().into(itemView.findViewById<ImageView>(R.id.img))
                    (itemView.findViewById<ImageView>(R.id.img) ?: throw NullPointerException())
                        .visibility = View.VISIBLE
                }
                item.sourceType == PhotoItemModel.PhotoSource.URL -> {
                    // Throws when a URL item has no uploadURL. Otherwise it starts the background
                    // download and also loads the URL straight into the view.
                    item.uploadURL?.let { setImagePathSource(item, it) } ?: throw NullPointerException()
                    Glide.with(context)
                        .load(item.uploadURL)
                        .fitCenter().into(itemView.findViewById<ImageView>(R.id.img))

                    (itemView.findViewById<ImageView>(R.id.img) ?: throw NullPointerException())
                        .visibility = View.VISIBLE
                }
                else -> (itemView.findViewById<ImageView>(R.id.img) ?: throw NullPointerException())
                    .visibility = View.GONE
            }
            (itemView.findViewById<FrameLayout>(R.id.btnEdit) ?: throw NullPointerException())
                .visibility = View.GONE

            // URL items show the delete button even before their download has set a source.
            if (item.source != null || item.sourceType == PhotoItemModel.PhotoSource.URL) {
                (itemView.findViewById<AppCompatImageView>(R.id.btnDelete) ?: throw NullPointerException())
                    .visibility = View.VISIBLE
            } else {
                (itemView.findViewById<AppCompatImageView>(R.id.btnDelete) ?: throw NullPointerException())
                    .visibility = View.GONE
            }
        }

        // Downloads the remote image, saves it locally and records the saved path on the item
        private fun setImagePathSource(item: PhotoItemModel, uploadURL: String) {
            if (item.sourceType == PhotoItemModel.PhotoSource.URL) {
                getBitmapObservable(uploadURL)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Bitmap> {
                        override fun onComplete() {

                        }

                        override fun onSubscribe(d: Disposable) {

                        }

                        // Each save goes into a new folder named by the current time in
                        // milliseconds. The item is updated without notifying the adapter, so no
                        // row is rebound here.
                        override fun onNext(bitmap: Bitmap) {
                            val mediaStorageDir = Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES + "/PhotoStore/" + System.currentTimeMillis().toString()
                            )
                            val file = FileUtil.saveBitmapToFile(bitmap, mediaStorageDir.path)

                            item.imagePath = file.absolutePath
                            item.source = file.path
                        }

                        // Errors are ignored, so a failed download leaves imagePath and source
                        // unchanged.
                        override fun onError(e: Throwable) {

                        }
                    })
            }
        }

        private fun getBitmapObservable(uploadURL: String): Observable<Bitmap> {
            // defer postpones FileUtil.getBitmap until subscription, so the fetch runs on the IO
            // scheduler rather than the binding thread.
            return Observable.defer { Observable.just(FileUtil.getBitmap(uploadURL)) }
        }

    }

    /**
     * Implemented by the host screen to handle slot taps and delete requests for the item at the
     * given position.
     */
    interface ReturnProductInteractor {
        fun onImageClicked(photoItemModel: PhotoItemModel, position: Int)
        fun onImageDeleted(photoItemModel: PhotoItemModel, position: Int)
    }
}
