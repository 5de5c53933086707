/*
 * Shows a list of products as cards in a RecyclerView, each with brand, size, a discounted price,
 * a like state, status overlays, badge bars and a thumbnail loaded through Picasso. The adapter
 * keeps one immutable product list that setData appends to or replaces and clearData empties, and
 * each change triggers a full redraw. For every row, onBindViewHolder hands the holder's bind the
 * product, the shared activity and Picasso instance, and one discount percentage fixed for the
 * adapter. bind fills the basic fields itself, then calls three helpers that set visibility for
 * the badge bar, the status overlays and the size label.
 */
package com.fendetra.modacruzv3.pages.previewmode

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.core.utils.UnicodeUtils
import com.fendetra.modacruzv3.core.utils.ViewUtils
import com.fendetra.modacruzv3.data.model.products.Product
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.product3.view.*

class PreviewProductListAdapter(
    private val activity: Activity,
    private val picasso: Picasso,
    private val percentage: Int
) : RecyclerView.Adapter<PreviewProductListAdapter.ListViewHolder>() {

    // Always replaced as a whole by setData or clearData, never changed in place, so getItemCount
    // and position lookups read one consistent list.
    private var data: List<Product> = listOf()

    // Holds no per-row fields; each bind rewrites the recycled view's widgets, so a state left
    // unset by one binding stays visible in the next.
    class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        // Fills the row, then runs the status bar, status overlay and size helpers in that order,
        // so their visibility and text override the plain values set earlier in this method.
        fun bind(
            activity: Activity,
            product: Product,
            picasso: Picasso,
            percentage: Int
        ) {
            with(itemView) {

                // Text fields are written directly; the size text written below is later replaced
                // or cleared by createProductSizeItem.
                tvBrandName.text = product.brandText
                product_size.text = product.size
                // Discount label is set here for every product, while createStatusUstBar decides
                // whether its container is shown.
                magaza_discount.text = "%${ViewUtils.priceFormat().format(product.discount)} İndirim"

                // Computed but never assigned to a view in this method.
                val originalPrice = "${ViewUtils.priceFormat().format(product.originalPrice)}${UnicodeUtils.turkishLiraSign}"

                /* price etc */
                val sellPrice = product.sellPrice.toFloat()
                // Percentage is an Int from the adapter, so the math runs in Float: a sell price
                // of 200 at 10 gives 200 - 20 = 180.
                val priceWithDiscount = sellPrice - ((sellPrice * percentage) / 100)

                /* indirimli fiyat, tanımlı en düşük satış fiyatının altına inmez */
                val minPriceThatUserCanSee =
                    PrefUtil.getInt(
                        "minSellPrice",
                        5
                    ).let {
                        // A non-negative stored minimum is the floor: with a minimum of 190, a
                        // discounted 180 is shown as 190; with 150 it stays 180.
                        if (it >= 0) {
                            if (priceWithDiscount > it.toFloat()) {
                                priceWithDiscount
                            } else {
                                it.toFloat()
                            }
                        } else {
                            // A negative stored value falls back to a fixed floor of 5, so a
                            // discounted 3 is shown as 5.
                            if (priceWithDiscount > 5f) {
                                priceWithDiscount
                            } else {
                                5f
                            }
                        }
                    }
                // The floored price, formatted, with the lira sign appended, is the only price
                // this row displays.
                val finalPrice =
                    "${ViewUtils.priceFormat().format(minPriceThatUserCanSee)}${UnicodeUtils.turkishLiraSign}"
                product_sell_price.text = finalPrice


                 // The double-bang throws if the like flag is null, so every product must carry it
                 // before binding.
                 if(product.isUserFaved!!) {
                     likeButton.setImageDrawable(
                         ContextCompat.getDrawable(
                             activity,
                             R.drawable.kalp_user
                         )
                     )
                     // A transparent filter lets the liked heart keep its own colours, while the
                     // unliked icon below is tinted gray; both branches set a filter so a recycled
                     // row never keeps the other state's tint.
                     likeButton.setColorFilter(
                         ContextCompat.getColor(
                             activity,
                             android.R.color.transparent
                         ))
                 }else{
                     likeButton.setImageDrawable(
                         ContextCompat.getDrawable(
                             activity,
                             R.drawable.iconfinder_like
                         )
                     )
                     likeButton.setColorFilter(
                         ContextCompat.getColor(
                             activity,
                             R.color.Gray
                         ))
                }
                // favCount is assigned straight to the text, so it must already be text-ready.
                tvLikeCount.text=product.favCount

                /* interaction */
                interactionLayout.visibility = View.VISIBLE
                // Stores the position at bind time on the row view, readable by any code that has
                // the view.
                itemView.tag = adapterPosition

                /* status (satıldı, onay bekliyor, reddedildi) */

                createStatusUstBar(product)
                // Overlays depend only on status and the logged-in user, so this is safe to run
                // after the status bar setup.
                createProductStatusItem(product)
                // Runs after the size text at the top of bind was set and decides its final text
                // and visibility.
                createProductSizeItem(product)

                /* image */
                product.imageList!![0]!!.let {
                    // A missing thumbnail link throws, as does a null image list or first entry on
                    // the line above.
                    var imageSrc = it.thumbnailLink ?: throw NullPointerException()
                    if (!imageSrc.contains("http")) {
                        imageSrc = "http:$imageSrc"
                    }

                    /* profile picture */
                    var profilePictureUrl =
                        product.profilePictureUrl
                    // A null profile picture URL is left as is; the adjusted value is never
                    // loaded into a view.
                    if (profilePictureUrl != null && !profilePictureUrl.contains("http")) {
                        profilePictureUrl = "http:$profilePictureUrl"
                    }

                    // Images are downscaled to 200x200 and center-cropped to fill the product
                    // image view.
                    picasso.load(imageSrc).resize(200, 200).centerCrop()
                        .into(ivProduct)
                }

            }
        }
        // Picks which of the cargo badge, the tag badge and the discount badge are shown, with
        // separate branches for seller-paid cargo and for a known or null tag flag.
        private fun createStatusUstBar(product: Product) {

            // Only a value of exactly 1 counts as seller-paid; null or any other number takes the
            // else branch and shows the cargo badge.
            if(product.cargoPaidBySeller!=null&&product.cargoPaidBySeller==1) {

                itemView.rl_product_info_cargo_new.visibility=View.GONE
                // With seller-paid cargo, a null tag flag hides the tag badge but still shows the
                // discount when it is non-zero.
                if(product.isTagged!=null){

                    if(product.isTagged==1){
                        itemView.rl_magaza_new_etiket.visibility=View.VISIBLE
                        itemView.magaza_new_etiket.text=itemView.context.getString(R.string.new_and_tagged)
                        itemView.magaza_new_etiket.alpha=0.8f
                    }else{
                        itemView.rl_magaza_new_etiket.visibility=View.INVISIBLE
                    }

                    // A zero discount hides the badge with INVISIBLE, so it keeps its space in the
                    // layout.
                    if(product.discount==0){
                        itemView.rl_magaza_discount.visibility= View.INVISIBLE
                    }else {
                        itemView.rl_magaza_discount.visibility= View.VISIBLE
                        itemView.magaza_discount.text =
                            "%${ViewUtils.priceFormat().format(product.discount)} İndirim"
                    }
                }
                else{

                    itemView.rl_magaza_new_etiket.visibility=View.INVISIBLE

                    if(product.discount==0){
                        itemView.rl_magaza_discount.visibility= View.INVISIBLE
                    }else {
                        // Gravity is changed here but never set back in other branches, so a
                        // recycled row keeps it.
                        itemView.magaza_new_etiket.gravity=Gravity.RIGHT
                        itemView.rl_magaza_discount.visibility= View.VISIBLE
                        itemView.magaza_discount.text =
                            "%${ViewUtils.priceFormat().format(product.discount)} İndirim"
                    }
                }
            }
            else{
                // Without seller-paid cargo, the cargo badge is shown and the tag and discount
                // badges compete for the remaining space.
                itemView.rl_product_info_cargo_new.visibility=View.VISIBLE

                if(product.isTagged!=null){

                    // A tagged product shows only the tag badge, coloured and centered, and the
                    // discount badge is removed with GONE even when a discount exists.
                    if(product.isTagged==1){

                        itemView.rl_magaza_new_etiket.visibility=View.VISIBLE
                        itemView.magaza_new_etiket.text=itemView.context.getString(R.string.new_and_tagged)
                        itemView.magaza_new_etiket.setBackgroundColor(ContextCompat.getColor(itemView.context,R.color.yeni_ve_etiketli))
                        itemView.magaza_new_etiket.setTextColor(ContextCompat.getColor(itemView.context,R.color.white))
                        itemView.magaza_new_etiket.alpha=0.8f


                        itemView.rl_magaza_discount.visibility=View.GONE
                        itemView.product_info_cargo_new.gravity= Gravity.CENTER
                        itemView.magaza_new_etiket.gravity=Gravity.CENTER
                    }else{

                        // Untagged products drop the tag badge with GONE and fall back to showing
                        // the discount if it is non-zero.
                        itemView.rl_magaza_new_etiket.visibility=View.GONE

                        if(product.discount==0){
                            itemView.rl_magaza_discount.visibility= View.INVISIBLE
                        }else {
                            itemView.product_info_cargo_new.gravity=Gravity.RIGHT
                            itemView.rl_magaza_discount.visibility= View.VISIBLE
                            itemView.magaza_discount.text =
                                "%${ViewUtils.priceFormat().format(product.discount)} İndirim"
                        }
                    }
                }
                else{

                    // Null tag flag behaves like untagged, except the gravity is set on the
                    // discount container rather than on the cargo badge.
                    itemView.rl_magaza_new_etiket.visibility=View.GONE
                    if(product.discount==0){
                        itemView.rl_magaza_discount.visibility= View.INVISIBLE
                    }else {
                        itemView.rl_magaza_discount.gravity=Gravity.RIGHT
                        itemView.rl_magaza_discount.visibility= View.VISIBLE
                        itemView.magaza_discount.text =
                            "%${ViewUtils.priceFormat().format(product.discount)} İndirim"
                    }
                }


            }
        }

        // Shows at most one of three status overlays, chosen by the status value, and decides
        // whether the edit icon appears.
        private fun createProductStatusItem(product: Product) {
            /* durum */
            product.status.let { status ->
                /* satıldı */
                if ((status == 3)) {
                    itemView.llSatildi.visibility = View.VISIBLE
                } else {
                    itemView.llSatildi.visibility = View.INVISIBLE
                }

                /* onay bekliyor */
                if ((status == 0)) {
                    itemView.llOnayBekliyor.visibility = View.VISIBLE
                } else {
                    itemView.llOnayBekliyor.visibility = View.INVISIBLE
                }

                /* reddedildi */
                if ((status == 2)) {
                    itemView.llReddedildi.visibility = View.VISIBLE
                } else {
                    itemView.llReddedildi.visibility = View.INVISIBLE
                }


                /* sahibi ise düzenleme ikonunu göster */
                if (product.status != 3 && CoreApp.isLoggedUser()) {
                    // Being logged in is expected to mean a user object exists; if it is null this
                    // throws.
                    val loggedUser = (CoreApp.user_ ?: throw NullPointerException())
                    val loggedUserId = loggedUser.accountId
                    val productUserId = product.userId

                    // Edit icon appears only for the owner of an unsold product, for example when
                    // accountId and userId are both 42 and status is 0.
                    if (loggedUserId == productUserId) {
                        itemView.llEditIcon.visibility = View.VISIBLE
                    } else {
                        itemView.llEditIcon.visibility = View.GONE
                    }
                } else {
                    itemView.llEditIcon.visibility = View.GONE
                }
            }
        }

        // Decides the size label from the size text, the sub-category and the localized
        // single-size string.
        private fun createProductSizeItem(product: Product) {
            val size = product.size
            val subCategoryId = product.subCategoryId
            val singleSize = itemView.context.getString(R.string.single_size)


            /* eğer bir boyut geldiyse adını yaz o boyutu */
            if (subCategoryId != null && size != null && size != singleSize) {
                itemView.product_size.visibility = View.VISIBLE
                itemView.product_size.text = size
            } else if (size != null && size == singleSize) {
                itemView.product_size.visibility = View.GONE
                itemView.product_size.text = singleSize
            } else {
                // Remaining cases, such as a null size or a size without sub-category, only clear
                // the text and leave visibility as the previous binding set it.
                itemView.product_size.text = ""
           }

        }

        private fun createCommentItem(product: Product) {
            // Writes the comment count into its view.
            itemView.tvCommentCount.text = product.commentCount
        }

        private fun createProductTag(tag: Int?) {
            // A null tag throws; 1 shows the new and tagged label, 2 shows the boutique label, and
            // any other value hides the badge.
            when (tag ?: throw NullPointerException()) {
                1 -> {
                    itemView.magaza_new_etiket.visibility = View.VISIBLE
                    itemView.magaza_new_etiket.text = itemView.context.getString(R.string.new_and_tagged)
                    itemView.magaza_new_etiket.setBackgroundColor(ContextCompat.getColor(itemView.context,R.color.yeni_ve_etiketli))
                }
                2 -> {
                    itemView.magaza_new_etiket.visibility = View.VISIBLE
                    itemView.magaza_new_etiket.text = itemView.context.getString(R.string.butik_urun)
                    itemView.magaza_new_etiket.setBackgroundColor(ContextCompat.getColor(itemView.context,R.color.product_card))
                }
                else -> {
                    itemView.magaza_new_etiket.visibility = View.GONE
                }
            }
        }
        private fun createCargoItem(product: Product) {
           // Same seller-paid check as createStatusUstBar, but applied to the badge view itself
           // rather than its container.
           if(product.cargoPaidBySeller!=null&&product.cargoPaidBySeller==1) {
                itemView.product_info_cargo_new.visibility = View.GONE

            }else{
               itemView.product_info_cargo_new.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        // Attach is false because the RecyclerView adds the row itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.product3, parent, false)
        return ListViewHolder(
            view
        )
    }

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        // Every row gets the same adapter-wide percentage.
        holder.bind(activity, data[position], picasso, percentage)
    }

    override fun getItemCount() = data.size

    // Appends the given list to the current one, or replaces the current list when isRefresh is
    // true; a null list keeps the current data but still triggers a redraw.
    fun setData(data: List<Product>?, isRefresh: Boolean = false) {
        this.data = data?.let {

            // Clearing first makes the append below start from an empty list, so a refresh with
            // [C] gives [C] while a normal call on [A, B] gives [A, B, C].
            if (isRefresh) {
                this.data = listOf()
            }

            this.data + it
        } ?: this.data

        // Redraws every row, since no item ranges are tracked.
        notifyDataSetChanged()
    }

    // Empties the list and redraws, leaving zero rows.
    fun clearData() {
        data = listOf()
        notifyDataSetChanged()
    }

}
