/*
 * Adapter that shows Product rows in a RecyclerView using the row_other_products layout. Callers
 * fill the backing list through setData, addSimilarData and clearData, and each call triggers a
 * redraw. onBindViewHolder hands each product to ListViewHolder.bind, which sets texts, colors and
 * badge visibilities from the product fields, then attaches click listeners that forward to the
 * optional ProductListInteractor. A like click by a logged-in user flips isUserFaved and adjusts
 * favCount on the product before redrawing the row. The companion fields isWardrope and userId are
 * shared by every adapter instance and are read during binding to decide whether the edit icon
 * shows.
 */
package com.fendetra.modacruzv3.pages.productdetail.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.ContextCompat.getDrawable
import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.extensions.clickWithDebounce
import com.fendetra.modacruzv3.core.utils.ViewUtils.Companion.priceFormat
import com.fendetra.modacruzv3.core.utils.ViewUtils.Companion.priceFormat2
import com.fendetra.modacruzv3.core.utils.UnicodeUtils.turkishLiraSign
import com.fendetra.modacruzv3.data.model.products.Product
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.invisible
import com.fendetra.modacruzv3.extension.load
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.pages.productlist.ProductListFragment.PAGETYPE
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import kotlinx.android.synthetic.main.row_other_products.view.*

class ProductListAdapterCopy(
    private val activity: Context,
    private val picasso: Picasso
) : RecyclerView.Adapter<ProductListAdapterCopy.ListViewHolder>() {
    // Backing list that every adapter position indexes into; only setData, addSimilarData,
    // clearData and the two change methods modify it.
    private var data : ArrayList<Product> = ArrayList()
    // Every callback is called through ?., so clicks are silently ignored while this is null.
    var interactor: ProductListInteractor? = null
    // Stays PRODUCT_LIST until setData or addSimilarData passes a type.
    private var pageType: PAGETYPE = PAGETYPE.PRODUCT_LIST

    // Holds one inflated row; bind must run before its click listeners can look up the product
    // through the tag.
    class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Sets every visual field on each call, because recycled rows keep whatever a previous
         * product left on them.
         */
        fun bind(activity: Context, product: Product, picasso: Picasso){
            itemView.tvBrandName.apply {
                text = product.brandText
            }
            itemView.product_size.apply {
                text = product.size
            }
            // Price string with dots removed, used only as a length check; for example "99.5"
            // becomes "995" with length 3.
            val text = product.originalPrice.toString().replace(".","")

            // Reduces to: hide the old price only when bestPriceBadge is non-null, non-zero and
            // the digit string has 4 or more characters. With badge 1, "995" stays visible and
            // "12500" is hidden; a null or 0 badge always shows it.
            if((product.bestPriceBadge == null || text.length >= 4) && (product.bestPriceBadge != 0 && product.bestPriceBadge != null)){
                itemView.product_old_price.gone()
            } else {
                itemView.product_old_price.visible()
            }

            // Only a badge of exactly 1 turns the sell price green and shows the label; null and
            // every other value give gray.
            if(product.bestPriceBadge == 1){
                itemView.tvBestPrice.visible()
                itemView.product_sell_price.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.green
                    )
                )
            }else{
                itemView.tvBestPrice.gone()
                itemView.product_sell_price.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.Gray
                    )
                )
            }
            // The old price has no space before the lira sign, while the sell price does.
            val priceOld = priceFormat2().format(product.originalPrice) + turkishLiraSign
            val priceSell = priceFormat2().format(product.sellPrice) + " " + turkishLiraSign
            // Strike-through is OR'ed into the existing flags, so it stays set across rebinds.
            itemView.product_old_price.paintFlags =
                itemView.product_old_price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            itemView.product_old_price.text = priceOld
            itemView.product_sell_price.text = priceSell

            // The originality badge is hidden only for a non-null value other than 1; a null value
            // shows it.
            if(product.brandEnableFakeControl != null && product.brandEnableFakeControl != 1){
                itemView.lyOriginalityBadge.visibility = View.GONE
            } else {
                itemView.lyOriginalityBadge.visibility = View.VISIBLE
            }

            // isUserFaved must be non-null here, since the !! throws otherwise.
            if(product.isUserFaved!!){
                itemView.likeButton.setImageDrawable(getDrawable(activity, R.drawable.kalp_user))
                itemView.likeButton.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        android.R.color.transparent
                    )
                )
                // INVISIBLE rather than GONE in the other branch keeps the row layout from
                // shifting when the like state flips.
                itemView.tvLikeCountNew.visible()
            }else{
                itemView.likeButton.setImageDrawable(getDrawable(activity, R.drawable.iconfinder_like))
                itemView.likeButton.setColorFilter(
                    ContextCompat.getColor(
                        activity,
                        R.color.Gray
                    )
                )
                itemView.tvLikeCountNew.invisible()
            }
            // Both count views show the same favCount string.
            itemView.tvLikeCountNew.text = product.favCount
            itemView.tvLikeCount.text = product.favCount

            // The like click handler reads this tag to find the product, so it must match the
            // adapter position at bind time.
            itemView.tag = adapterPosition

            // These three helpers run after the price and like setup; createProductSizeItem
            // overrides the size text set above.
            createStatusUstBar(product)

            createProductStatusItem(product)

            createProductSizeItem(product)

            // Requires a non-empty imageList whose first entry and smallImagePath are non-null;
            // otherwise binding throws.
            val url = product.imageList!![0]!!.smallImagePath!!


            // A null profilePictureUrl is treated as an empty string.
            val kiloWaitingPhotoImage: String = product.profilePictureUrl ?: ""
            var fullProfilePictureUrl: String

            if (!kiloWaitingPhotoImage.contains("http"))
                fullProfilePictureUrl = "http:$kiloWaitingPhotoImage"

            itemView.ivProduct.load(url)
            // The similar-product button appears only when showSimilarProduct is true.
            if(!product.showSimilarProduct){
                itemView.ivSimilar.visibility = View.GONE
            } else {
                itemView.ivSimilar.visibility = View.VISIBLE
            }

            // Only 0 and 1 change the label; null or any other value leaves the visibility a
            // recycled row already had.
            if(product.isPromoted == 0){
                itemView.textStandOut.visibility = View.GONE
            }else if (product.isPromoted != null && product.isPromoted == 1){
                itemView.textStandOut.visibility = View.VISIBLE
            }

        }

        /**
         * Shows the cargo block unless cargoPaidBySeller is exactly 1. It then picks a branch by
         * isTagged (null, 1 or other) to show the tag label and the discount label. The discount
         * appears whenever discount is not 0, as a percent sign, the formatted value and the
         * suffix.
         */
        private fun createStatusUstBar(product: Product) {
            if (product.cargoPaidBySeller == null || product.cargoPaidBySeller != 1) { //show cargo icon
                itemView.rl_product_info_cargo_new.visibility = View.VISIBLE

                if (product.isTagged != null) {
                    // With the cargo block shown, a tagged product shows only the tag label and
                    // the discount is hidden.
                    if (product.isTagged == 1) { //show addtionally tags
                        itemView.rl_magaza_new_etiket.visibility = View.VISIBLE
                        itemView.magaza_new_etiket.text = itemView.context.getString(R.string.new_and_tagged)
                        itemView.magaza_new_etiket.setBackgroundColor(itemView.context.let {
                            ContextCompat.getColor(
                                it, R.color.yeni_ve_etiketli)
                        })
                        itemView.magaza_new_etiket.setTextColor(itemView.context.let {
                            ContextCompat.getColor(
                                it,
                                R.color.white
                            )})
                        // Semi-transparent so the label does not fully cover what lies under it.
                        itemView.magaza_new_etiket.alpha = 0.8f
                        itemView.rl_magaza_discount.visibility = View.GONE
                        itemView.product_info_cargo_new.gravity = Gravity.CENTER
                        itemView.magaza_new_etiket.gravity = Gravity.CENTER
                    } else {//product is not tagged
                        itemView.rl_magaza_new_etiket.visibility = View.GONE
                        if (product.discount != 0) {
                            itemView.rl_magaza_discount.visibility = View.VISIBLE
                            itemView.magaza_discount.text = "%" + priceFormat().format(product.discount) + " İndirim"

                        } else itemView.rl_magaza_discount.visibility = View.INVISIBLE
                    }
                } else {
                    itemView.rl_magaza_new_etiket.visibility = View.GONE
                    if (product.discount != 0) {
                        itemView.rl_magaza_discount.visibility = View.VISIBLE
                        // Right gravity is set only in this branch and is never reset, so it
                        // persists on recycled rows.
                        itemView.rl_magaza_discount.gravity=Gravity.RIGHT
                        itemView.magaza_discount.text = "%" + priceFormat().format(product.discount) + " İndirim"

                    } else itemView.rl_magaza_discount.visibility = View.INVISIBLE
                }
            } else { //hide cargo icon
                // With the cargo block hidden, a tagged product can show both the tag and the
                // discount labels.
                itemView.rl_product_info_cargo_new.visibility = View.GONE
                if (product.isTagged != null) {
                    if (product.isTagged == 1) {
                        itemView.rl_magaza_new_etiket.visibility = View.VISIBLE
                        itemView.magaza_new_etiket.text = itemView.context.getString(R.string.new_and_tagged)
                        itemView.magaza_new_etiket.alpha = 0.8f
                    } else {
                        itemView.rl_magaza_new_etiket.visibility = View.GONE
                    }

                    if (product.discount != 0) {
                        itemView.rl_magaza_discount.visibility = View.VISIBLE
                        itemView.magaza_discount.text = "%" + priceFormat().format(product.discount) + " İndirim"

                    } else itemView.rl_magaza_discount.visibility = View.INVISIBLE
                } else {
                    // INVISIBLE here, whereas the cargo branch uses GONE, so the space for the tag
                    // label is kept.
                    itemView.rl_magaza_new_etiket.visibility = View.INVISIBLE

                    if (product.discount != 0) {
                        itemView.rl_magaza_discount.visibility = View.VISIBLE
                        itemView.magaza_new_etiket.gravity = Gravity.RIGHT
                        itemView.magaza_discount.text = "%" + priceFormat().format(product.discount) + " İndirim"

                    } else itemView.rl_magaza_discount.visibility = View.INVISIBLE
                }
            }
        }
        /**
         * Builds a Picasso Target that puts the loaded bitmap into ivProduct and also stores it on
         * product.productBitmap. The failure and prepare callbacks do nothing, so the view keeps
         * its current image.
         */
        private fun getTarget(product: Product): Target {
            return object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    var new = Bitmap.createScaledBitmap(bitmap, 250, 250, false)
                    itemView.ivProduct.setImageBitmap(bitmap)

                    product.productBitmap = bitmap
                }

                override fun onBitmapFailed(errorDrawable: Drawable?) {
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                }
            }

        }

        /**
         * Does nothing when status is null, so every status view then keeps its previous
         * visibility.
         */
        private fun createProductStatusItem(product: Product) {
            product.status?.let {

                // The sold marker is updated only when isSold is known; it then shows for status 3
                // or when isSold is true.
                if (product.isSold != null) {
                    if (it == 3 || product.isSold!!)
                        itemView.llSatildi.visibility = View.VISIBLE
                    else
                        itemView.llSatildi.visibility = View.INVISIBLE
                }

                if (it == 0){
                    itemView.llOnayBekliyor.visibility = View.VISIBLE
                }
                else
                    itemView.llOnayBekliyor.visibility = View.INVISIBLE

                if (it == 2)
                    itemView.llReddedildi.visibility = View.VISIBLE
                else
                    itemView.llReddedildi.visibility = View.INVISIBLE

                // This marker also requires a logged-in user; otherwise it is GONE rather than
                // INVISIBLE.
                if (it == 5 && CoreApp.isLoggedUser())
                    itemView.llFotoBekleniyor.visibility = View.VISIBLE
                else
                    itemView.llFotoBekleniyor.visibility = View.GONE

                // Status 3 or 5 always hides the edit icon. Otherwise it shows only for a
                // logged-in user while isWardrope is set and the user's accountId equals the
                // companion userId.
                if(it == 3 || it == 5){
                    itemView.llEditIcon.visibility = View.GONE
                }else if (CoreApp.isLoggedUser() && isWardrope && CoreApp.user_!!.accountId == userId) {
                    itemView.llEditIcon.visibility = View.VISIBLE
                } else {
                    itemView.llEditIcon.visibility = View.GONE
                }
            }
        }

        /**
         * Compares against the localized single-size string. A matching size is hidden, any other
         * non-null size is shown, and a null size only clears the text while keeping the previous
         * visibility.
         */
        private fun createProductSizeItem(product: Product) {
            val size = product.size
            val singleSize = itemView.context.getString(R.string.single_size)
            if (size != null && size != singleSize) {
                itemView.product_size.visibility = View.VISIBLE
                itemView.product_size.text = size
            } else if (size != null && size == singleSize) {
                itemView.product_size.visibility = View.GONE
                itemView.product_size.text = singleSize

            } else {
                itemView.product_size.text = ""
            }
        }

        /**
         * Copies commentCount into tvCommentCount as is.
         */
        private fun createCommentItem(product: Product) {
            val commentCount = product.commentCount
            itemView.tvCommentCount.text = commentCount
        }

        /**
         * tag must be non-null because of the !!. Values 1 and 2 set the label text and background
         * but do not make the container visible, so a caller must do that. Any other value hides
         * the container.
         */
        private fun createProductTag(tag: Int?) {
            when (tag!!) {
                1 -> {
                    itemView.magaza_new_etiket.text =
                        itemView.context.getString(R.string.new_and_tagged)
                    itemView.magaza_new_etiket.setBackgroundColor(
                        itemView.context.let {
                            ContextCompat.getColor(
                                it,
                                R.color.yeni_ve_etiketli
                            )
                        })
                    itemView.magaza_new_etiket.alpha = 0.8f
                }
                2 -> {
                    itemView.magaza_new_etiket.text =
                        itemView.context.getString(R.string.butik_urun)
                    itemView.magaza_new_etiket.setBackgroundColor(
                        itemView.context.let {
                            ContextCompat.getColor(
                                it,
                                R.color.product_card
                            )
                        })
                    itemView.magaza_new_etiket.alpha = 0.8f
                }
                else -> {
                    itemView.rl_magaza_new_etiket.visibility = View.GONE
                }
            }
        }

        /**
         * Applies the same cargo rule as createStatusUstBar and also dims the block to 0.8 alpha.
         */
        private fun createCargoItem(product: Product) {
            if (product.cargoPaidBySeller == null || product.cargoPaidBySeller != 1) {
                itemView.rl_product_info_cargo_new.visibility = View.VISIBLE
                itemView.rl_product_info_cargo_new.alpha = 0.8f
            } else {
                itemView.rl_product_info_cargo_new.visibility = View.GONE
            }
        }
    }
    // Shared by all adapter instances; set these before binding for the edit icon check to use
    // them.
    companion object{
        var isWardrope = false
        var userId : Int = 0
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_other_products, parent, false)
        return ListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    // bind is skipped for an empty list, but the listeners are still attached. Each bind replaces
    // the previous listeners, and most of them capture this call's position.
    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        if(data.isNotEmpty()){
            holder.bind(activity, data[position], picasso)
        }

        holder.itemView?.apply {
            holder.itemView.likeButtonNew.setOnClickListener {
                // The lookup uses the tag written in bind, while the interactor call and the
                // redraw below use the captured position.
                val product = data[holder.itemView.tag as Int]
                // For a logged-in user the change is applied locally right after notifying the
                // interactor. For example, favCount "12" on an unfaved product becomes faved with
                // "13". favCount must parse as an integer, or toInt throws.
                if(CoreApp.isLoggedUser()){
                    interactor?.likeProduct(product, position)
                    product.isUserFaved = !product.isUserFaved!!
                    var favCount = product.favCount!!.toInt()
                    if(product.isUserFaved!!)
                        favCount++
                    else{
                        favCount--
                    }
                    product.favCount = favCount.toString()
                    // Redraws the row so bind picks up the new heart icon and counts.
                    notifyItemChanged(position)
                }else{
                    // A logged-out user only triggers the interactor; the product is left
                    // unchanged.
                    interactor?.likeProduct(product,position)
                    return@setOnClickListener
                }

            }

            // The card and comment icon use clickWithDebounce, while the remaining views use plain
            // listeners.
            product_card.clickWithDebounce {
                interactor?.postClicked(data[position])
            }

            comment_icon.clickWithDebounce {
                interactor?.comment(data[position])
            }

            llEditIcon.setOnClickListener{
                interactor?.onEditClicked(data[position],position)
            }

            // This view and the edit icon both route to onEditClicked.
            llFotoBekleniyor.setOnClickListener {
                interactor?.onEditClicked(data[position],position)
            }

            ivSimilar.setOnClickListener {
                interactor?.similarProduct(data[position],position)
            }
        }
    }

    // With isRefresh false the items are appended, so 20 existing items plus 20 new ones gives 40.
    // A null list leaves the data untouched but still stores the type and redraws.
    @SuppressLint("NotifyDataSetChanged")
    fun setData(myData : ArrayList<Product>?, isRefresh: Boolean = false, type: PAGETYPE){
        myData?.let {
            if(isRefresh)
                data.clear()
            data.addAll(myData)
        }
        this.pageType = type
        notifyDataSetChanged()
    }

    // Inserts the items right after position. With position 4 and 3 items they land at 5, 6 and 7,
    // and later rows shift by 3. position + 1 must not exceed the size, and nothing at all happens
    // while the list is empty.
    @SuppressLint("NotifyDataSetChanged")
    fun addSimilarData(similarData : List<Product>?, position: Int, type: PAGETYPE){
        if(data.size > 0){
            similarData?.let {
                data.addAll(position + 1, it)
            }
            this.pageType = type
            notifyDataSetChanged()
        }
    }
    // Copies only isUserFaved from the given product into the existing entry at position.
    fun changeStatusItem(position: Int, product: Product){
        data[position].isUserFaved = product.isUserFaved
        notifyItemChanged(position)
    }
    // Copies only sellPrice; originalPrice and the badge fields keep their old values.
    fun changePriceItem(position: Int, product: Product){
        data[position].sellPrice = product.sellPrice
        notifyItemChanged(position)
    }

    fun clearData(){
        data.clear()
        notifyDataSetChanged()
    }


    // Callbacks raised from row clicks. likeProduct takes the product and the position captured at
    // bind time.
    interface ProductListInteractor{
        fun postClicked(product: Product)
        fun comment(product:Product)
        fun onEditClicked(product: Product, position: Int)
        fun similarProduct(product: Product, position: Int)
        fun likeProduct(product: Product?, position: Int)
    }
}
