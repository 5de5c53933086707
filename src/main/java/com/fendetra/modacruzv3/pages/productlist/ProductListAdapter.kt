/*
 * Shows one mixed list of products, promote cards, suggested wardrobe blocks and end messages, all
 * held in the single untyped list data. Callers fill data through setData, addSimilarData,
 * addPromoteCard and the other mutators. getItemViewType picks a row type from each element's
 * runtime class, and onCreateViewHolder inflates the matching layout, except in wardrobe mode,
 * where every row gets the wardrobe layout. onBindViewHolder first fills the row and then wires
 * its clicks to interactor. The holders also read adapter and companion flags (isSold, isFavorite,
 * isWardrope, userId), so those must be set before rows bind.
 */
package com.fendetra.modacruzv3.pages.productlist

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.extensions.clickWithDebounce
import com.fendetra.modacruzv3.core.model.PromoteCard
import com.fendetra.modacruzv3.core.utils.ViewUtils
import com.fendetra.modacruzv3.customViews.suggestedwardobe.CVSuggestedWardrop
import com.fendetra.modacruzv3.customViews.suggestedwardobe.WardrobeProductsAdapter
import com.fendetra.modacruzv3.data.model.discover.DiscoverWardrobeData
import com.fendetra.modacruzv3.data.model.products.EndMessage
import com.fendetra.modacruzv3.data.model.products.Product
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.invisible
import com.fendetra.modacruzv3.extension.load
import com.fendetra.modacruzv3.extension.loadFromUrl
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.pages.mywardrobe.MyWardrobeFragment
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import kotlinx.android.synthetic.main.product3.view.*
import kotlinx.android.synthetic.main.row_listings_promoted_wardrobe.view.*
import kotlinx.android.synthetic.main.row_my_wardrobe_products.view.*
import kotlinx.android.synthetic.main.row_product_end_message.view.*
import kotlinx.android.synthetic.main.row_promote_product_card.view.*

class ProductListAdapter(
  private val activity: Context,
  private val picasso: Picasso
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    // Holds Product, PromoteCard, DiscoverWardrobeData and EndMessage elements side by side;
    // getItemViewType and onBindViewHolder cast by runtime type, so an element of any other class
    // falls back to the product row and its cast.
    var data = arrayListOf<Any>()
    private var pageType = ProductListFragment.PAGETYPE.PRODUCT_LIST
    // Added to the front of data by setData only when data is empty at that moment, so it appears
    // once per fill after clearData.
    var promoteCard : PromoteCard? = null
    // Read only by promotedWardrobe, to decide whether a new item goes before the current last
    // element instead of after it.
    var hasPromoteCard = false
    // Read by MyWardrobeViewHolder together with isFavorite: when either is true, the quick sell
    // and promote buttons are hidden on every wardrobe row.
    var isSold = false
    var consumedItemCount = 0
    // Besides hiding the sell buttons, it also hides the edit and social post icons in
    // MyWardrobeViewHolder, and it does so after all status checks, so it always wins.
    var isFavorite = false
    // Callbacks for row actions. The like callback gets the holder's adapterPosition read at click
    // time, while edit, social post, sell faster, promote and similar get the position captured
    // when the row was bound.
    interface ProductListInteractor{
        fun likeProduct(product: Product?, position: Int)
        fun comment(product: Product)
        fun postClicked(product: Product)
        fun promoteProduct(product: Product, position: Int)
        fun promoteCardClicked(promoteCard: PromoteCard)
        fun onEditClicked(product: Product, position: Int)
        fun onSocialPostClicked(product: Product, position: Int)
        fun sellFaster(product: Product, position: Int)
        fun similarProduct(product: Product, position: Int)
        fun wardrobeClicked(wardrobeData : DiscoverWardrobeData)
        fun endMessageClicked(endMessage: EndMessage)
    }

    // All calls go through ?., so while this is null the row clicks still run their local effects
    // but reach no callback.
    var interactor: ProductListInteractor? = null
    // Read in onCreateViewHolder and onBindViewHolder; it has to match the holders that already
    // exist, because onBindViewHolder casts the holder to ListViewHolder or MyWardrobeViewHolder
    // based on this value and not on the holder's real class.
    var adapterType = ADAPTER_TYPE_PRODUCT_LIST
    // Passed through unchanged to each wardrobe row's discoverWardrobeItem; it may stay null.
    var followClickedListener : CVSuggestedWardrop.FollowClickedListener? = null


    // In wardrobe mode the viewType is ignored and every row, whatever its element, is inflated
    // from row_my_wardrobe_products. Otherwise the type from getItemViewType selects the layout,
    // and any unknown value (including the fallback 0) ends up in ListViewHolder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (adapterType == ADAPTER_TYPE_MY_WARDROBE_LIST) {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.row_my_wardrobe_products, parent, false)
            MyWardrobeViewHolder(view)
        } else if (viewType == TYPE_PROMOTE_CARD) {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.row_promote_product_card, parent, false)
            PromoteProductViewHolder(view)
        } else if (viewType == TYPE_WARDROBE_DATA) {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.row_listings_promoted_wardrobe, parent, false)
            WardrobeViewHolder(view)
        } else if (viewType == TYPE_END_MESSAGE){
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.row_product_end_message, parent, false)
            EndMessageViewHolder(view)
        } else{
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.product3, parent, false)
            ListViewHolder(view)
        }

    }

    /**
     * Son eleman DiscoverWardrobeData mı kontrol ediyoruz
     * **/
    fun hasWardrobeData() =
        data[data.lastIndex] is DiscoverWardrobeData

    // Works in two passes. The if-chain binds the content, matching the holder class to the
    // element type. Then a second block attaches click listeners, but only for Product elements in
    // product list or wardrobe mode; promote, wardrobe and end message rows set their own
    // listeners inside bind.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(data.isNotEmpty() && adapterType == ADAPTER_TYPE_PRODUCT_LIST && holder is ListViewHolder)
            holder.bind(activity, data[position] as Product, picasso)
        else if (data.isNotEmpty() && adapterType == ADAPTER_TYPE_MY_WARDROBE_LIST && holder is MyWardrobeViewHolder)
            holder.bind(activity, data[position] as? Product, picasso)
        else if (data.isNotEmpty() && holder is PromoteProductViewHolder)
            holder.bind(activity, data[position] as PromoteCard, picasso)
        else if (data.isNotEmpty() && holder is WardrobeViewHolder)
            // wardrobeInteractor must be set before any DiscoverWardrobeData row is bound, since
            // !! throws on null.
            holder.bind(data[position] as DiscoverWardrobeData, wardrobeInteractor!!, followClickedListener)
        else if (data.isNotEmpty() && holder is EndMessageViewHolder)
            holder.bind(activity, data[position] as EndMessage)

        // Runs after holder.bind, which is where ListViewHolder writes itemView.tag, so the tag
        // read on the next line holds the position recorded during this bind.
        if (adapterType == ADAPTER_TYPE_PRODUCT_LIST && data[position] is Product) {
            // The item is looked up through the tag that bind stored from adapterPosition, not
            // through the position parameter; it is captured once here and shared by every
            // listener below.
            val item = data[holder.itemView.tag as Int] as Product
            holder as ListViewHolder
            // A logged-out user only triggers the callback. A logged-in user also gets an
            // optimistic local toggle and a redraw of the row at its current adapter position.
            holder.itemView.likeButtonNew.setOnClickListener {
                val currentPosition = holder.adapterPosition
                if (!CoreApp.isLoggedUser()){
                    interactor?.likeProduct(item, currentPosition)
                } else{
                    interactor?.likeProduct(item, currentPosition)
                    // Flips the favorite flag first, because the count update on the next line
                    // branches on the new value; isUserFaved and favCount must be non-null here,
                    // and favCount must parse as an integer.
                    item.isUserFaved = !item.isUserFaved!!
                    // For example, favCount "12" becomes "13" when the item turns favorited, and
                    // "12" becomes "11" when it turns unfavorited.
                    item.favCount = if(item.isUserFaved!!) (item.favCount!!.toInt() +1).toString() else (
                            item.favCount!!.toInt() - 1).toString()
                    notifyItemChanged(currentPosition)
                }

            }

            holder.itemView.product_card.clickWithDebounce {
                interactor?.postClicked(item)
            }

            holder.itemView.comment_icon.clickWithDebounce {
                interactor?.comment(item)
            }

            holder.itemView.llEditIcon.setOnClickListener {
                // Both the edit icon and the waiting-for-photo overlay (llFotoBekleniyor) call
                // onEditClicked with the bind-time position.
                interactor?.onEditClicked(item, position)
            }

            holder.itemView.llFotoBekleniyor.setOnClickListener{
                interactor?.onEditClicked(item, position)
            }

            holder.itemView.ivSimilar.setOnClickListener {
                interactor?.similarProduct(item, position)
            }
        }
        else if (adapterType == ADAPTER_TYPE_MY_WARDROBE_LIST && data[position] is Product){
            // Wardrobe rows index data directly with position; they do not use the tag.
            val item = data[position] as Product
            holder as MyWardrobeViewHolder
            holder.itemView.ivProduct.clickWithDebounce {
                interactor?.postClicked(item)
            }
            holder.itemView.ivEdit.setOnClickListener {
                interactor?.onEditClicked(item, position)
            }

            holder.itemView.ivSocialPost.setOnClickListener {
                interactor?.onSocialPostClicked(item, position)
            }

            holder.itemView.tvWaitingForPhoto.setOnClickListener{
                interactor?.onEditClicked(item, position)
            }
            holder.itemView.btQuickSell.setOnClickListener {
                interactor?.sellFaster(item, position)
            }
            holder.itemView.btPromote.setOnClickListener {
                interactor?.promoteProduct(item, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    // When myData is null nothing is added, but pageType is still stored and the whole list is
    // still redrawn. For example, with data empty and a promoteCard set, passing 10 products
    // leaves 11 elements, with the card at index 0.
    fun setData(myData : ArrayList<Product>?, isRefresh : Boolean = false, type: ProductListFragment.PAGETYPE) {
        myData?.let {
            // The promote card is only prepended on the first fill, so later pages append products
            // after the ones already there; isRefresh is not read here.
            if (data.isEmpty()){
                //promote card ekleniyor
                promoteCard?.let { promoteCard ->
                    data.add(promoteCard)
                }
            }

            data.addAll(it)
        }
        pageType = type
        pageType = type
        // Redraws every row, because both a prepended card and the appended page can shift
        // positions.
        notifyDataSetChanged()
    }

    /**
     * Dolapta promote edilmiş bir dolap ekledik
     *
     * @param [item]
     */
    fun promotedWardrobe(item : Any) {
        // With a promote card flagged, the item is inserted at lastIndex and lands just before the
        // current last element: with 5 elements it goes to index 4 and the old last element moves
        // to 5. No observer is notified here, so the caller has to refresh the list.
        if (hasPromoteCard){
            data.add(data.lastIndex, item)
        } else{
            data.add(item)
        }
    }

    // Appends and notifies only the new last position; with 20 elements the message lands at index
    // 20.
    fun addEndMessageData(item: Any){
        data.add(item)
        notifyItemInserted(data.lastIndex)
    }
    // Uses equals on the mixed list and returns -1 when the item is absent.
    fun indexOf(item : Any) = data.indexOf(item)

    // Inserts the similar products right after the clicked row: with position 3 and four items,
    // they take indices 4 to 7 and the old element at 4 moves to 8. When data is empty, nothing
    // happens at all, pageType included.
    fun addSimilarData(similarData : List<Product>?, position : Int, type: ProductListFragment.PAGETYPE) {
        if (data.size > 0){
            similarData?.let { data.addAll(position+1, it) }
            pageType = type
            notifyDataSetChanged()
        }
    }

    // Only position 0 is honored as an index; any other value appends the card at the end. The
    // parameter named data hides the field, which is why the list is reached through this.data. No
    // observer is notified.
    fun addPromoteCard(data: PromoteCard, position: Int) {
        if (position == 0){
            this.data.add(0, data)
        } else{
            this.data.add(data)
        }
    }

    fun removePromoteCard() {
        var removedIndex = 0
        // Iterates over a copy so that removing from data does not break the loop. Each removed
        // card is notified at its own index, and nothing is notified when no card exists.
        data.toList().forEach {
            if (it is PromoteCard) {
                // Looked up in the live list, so the index already accounts for cards removed
                // earlier in the same loop.
                removedIndex = data.indexOf(it)
                data.remove(it)
                notifyItemRemoved(removedIndex)
            }
        }
    }

    // Classifies by runtime class in a fixed order. Anything unmatched returns
    // ADAPTER_TYPE_PRODUCT_LIST (0), which onCreateViewHolder handles as a product row.
    override fun getItemViewType(position: Int): Int {
        return when {
            data[position] is Product -> {
                TYPE_PRODUCT
            }
            data[position] is PromoteCard -> {
                TYPE_PROMOTE_CARD
            }
            data[position] is DiscoverWardrobeData ->{
                TYPE_WARDROBE_DATA
            }
            data[position] is EndMessage ->{
                TYPE_END_MESSAGE
            } else ->{
                ADAPTER_TYPE_PRODUCT_LIST
            }
        }
    }

    /**
     * Tekil bir ürünü güncellemek için notifyItemChanged kullanıyoruz.
     *
     * @param [position] ürün pozisyonu
     * @param [product]  güncellenen ürün
     **/
    fun changeProductStatusItem(position: Int, product: Product) {
        (data[position] as Product).isUserFaved = product.isUserFaved
        // Only isUserFaved is copied from the incoming product; the element at position must be a
        // Product or the cast throws.
        notifyItemChanged(position)
    }

    fun changePriceItem(position: Int, product: Product) {
        (data[position] as Product).sellPrice = product.sellPrice
        // Only sellPrice is copied, and the same cast rule applies as in changeProductStatusItem.
        notifyItemChanged(position)
    }
    fun clearData() {
        // Also drops any promote card, so the next setData on the now empty list prepends
        // promoteCard again.
        data.clear()
        notifyDataSetChanged()
    }

    var addedWardrobeCount = 0

    // Required (through !!) by onBindViewHolder for every DiscoverWardrobeData row.
    var wardrobeInteractor: WardrobeProductsAdapter.WardrobeProductsInteractor? = null

    companion object{
        /**
         * View type values 2 to 5. getItemViewType's fallback uses ADAPTER_TYPE_PRODUCT_LIST (0),
         * which matches none of these and therefore inflates the product layout.
         */
        const val TYPE_PRODUCT = 2
        const val TYPE_PROMOTE_CARD = 3
        const val TYPE_WARDROBE_DATA = 4
        const val TYPE_END_MESSAGE = 5
        /**
         * Adapter modes compared against adapterType; the wardrobe mode value can only be
         * reassigned from inside the companion.
         */
        val ADAPTER_TYPE_PRODUCT_LIST = 0
        var ADAPTER_TYPE_MY_WARDROBE_LIST = 1
            private set
        /**
         * isWardrope and userId are shared by every adapter instance. Both holder types show edit
         * controls only when isWardrope is true and CoreApp.user_'s accountId equals userId.
         */
        var isWardrope = false
        var userId = 0
    }

    /**
     * Magazadaki ürünler için kullanılan adapterin view holderi
     *
     * @property view
     */
    class ListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Fills a product row from a Product. It records adapterPosition in itemView.tag for
         * onBindViewHolder's listeners, then delegates status bar, status overlay and size
         * handling to the private helpers. isUserFaved and the first image's smallImagePath must
         * be non-null.
         */
        fun bind(activity: Context, product: Product, picasso: Picasso) {
            itemView.tvBrandName.text = product.brandText
            itemView.product_size.text = product.size

            /**
             * Rozet durumuna ve fiyat uzunluğuna göre orijinal fiyat gizleniyor.
             */
            val priceStr = product.originalPrice.toString().replace(".", "")
            // The condition reduces to: a badge that is neither null nor 0, together with a digits
            // string of length 4 or more. A price printed as 1250.0 becomes 12500 (5 characters)
            // and is hidden under badge 1; 99.0 becomes 990 (3 characters) and stays visible.
            if ((product.bestPriceBadge == null || priceStr.length >= 4) && product.bestPriceBadge != 0
                && product.bestPriceBadge != null){
                itemView.product_old_price.gone()
            } else {
                itemView.product_old_price.visible()
            }
            // Only badge value 1 shows tvBestPrice and turns the sell price green; null, 0 or any
            // other value gives the gray price.
            if (product.bestPriceBadge != null && product.bestPriceBadge == 1){
                itemView.tvBestPrice.visible()
                itemView.product_sell_price.setTextColor(ContextCompat.getColor(activity, R.color.green))
            } else{
                itemView.tvBestPrice.gone()
                itemView.product_sell_price.setTextColor(ContextCompat.getColor(activity, R.color.Gray))
            }

            /**
             * Orijinal fiyat üstü çizili olarak gösterilir
             */

            val originalPriceText = ViewUtils.priceFormat2().format(product.originalPrice) + ViewUtils.getTurkishLiraSign()
            val discountedPriceText = ViewUtils.priceFormat2().format(product.sellPrice) + " " + ViewUtils.getTurkishLiraSign()
            // The flag is OR'ed in, so repeated binds on a recycled view leave the strike-through
            // set exactly once.
            itemView.product_old_price.paintFlags = itemView.product_old_price.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            itemView.product_old_price.text = originalPriceText
            itemView.product_sell_price.text = discountedPriceText

            // Hides the originality badge only for a non-null value other than 1; null or 1 leaves
            // its visibility as it was.
            if (product.brandEnableFakeControl != null && product.brandEnableFakeControl != 1){
                itemView.lyOriginalityBadge.gone()
            }
            if (product.userDiscount != null) {
                if (product.userDiscount!!.isShowDiscount == true && product.userDiscount!!.percentage != null){
                    itemView.tvWardrobeDiscount.visible()
                    // A percentage of 10 shows as "+" followed by a line break and "%10".
                    itemView.tvWardrobeDiscount.text = "+\n%" + product.userDiscount!!.percentage
                } else{
                    itemView.tvWardrobeDiscount.gone()
                }
            }
            if (product.userDiscount == null) itemView.tvWardrobeDiscount.gone()

            // Unfaved rows make the count invisible rather than gone, so the layout keeps its
            // space; the count text itself is written for both states.
            if (product.isUserFaved!!){
                itemView.likeButtonNew.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_favorite_filled_red))
                itemView.tvLikeCountNew.visible()
            } else{
                itemView.likeButtonNew.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_favorite_border_white))
                itemView.tvLikeCountNew.invisible()
            }

            itemView.tvLikeCountNew.text = product.favCount
            itemView.tvLikeCount.text = product.favCount
            // onBindViewHolder reads this tag right after bind to find the Product its listeners
            // act on.
            itemView.tag = adapterPosition

            createStatusUstBar(product)
            createProductStatusItem(product)
            createProductSizeItem(product)

            // Only the first image is shown; the list and its first entry must be non-null.
            val imageUrl = product.imageList!![0]!!.smallImagePath!!

            // The computed profile URL is discarded.
            product.profilePictureUrl?.let { profileImageUrl ->
                run {
                    val imageUrl = if (profileImageUrl.contains("http")) profileImageUrl else "http:$profileImageUrl"
                    imageUrl
                }
            }
            itemView.ivProduct.loadFromUrl(imageUrl)
            if (!product.showSimilarProduct) itemView.ivSimilar.gone() else itemView.ivSimilar.visible()

            // Only 0 and 1 change the stand-out label; null or any other value keeps the previous
            // visibility of a recycled view.
            if (product.isPromoted != null && product.isPromoted == 0){
                itemView.textStandOut.gone()
            } else if (product.isPromoted != null && product.isPromoted == 1){
                itemView.textStandOut.visible()
            }
        }

        /**
         * Sets the top strip of the card. The cargo row shows unless cargoPaidBySeller is exactly
         * 1. isTagged 1 shows the new_and_tagged label; otherwise the label is gone or invisible.
         * A discount of 0 makes the discount box invisible, and any other discount shows "%", the
         * formatted value and "İndirim".
         */
        private fun createStatusUstBar(product: Product) {
            if (product.cargoPaidBySeller == null || product.cargoPaidBySeller != 1) {
                itemView.rl_product_info_cargo_new.visible()
                // With cargo shown and isTagged 1, the label gets its own background and white
                // text and the discount box is removed, so tagging replaces the discount here.
                if (product.isTagged != null) {
                    if (product.isTagged != 1) {
                        itemView.rl_magaza_new_etiket.gone()
                        if (product.discount == 0) {
                            itemView.rl_magaza_discount.visibility = View.INVISIBLE
                        } else {
                            itemView.rl_magaza_discount.visible()
                            itemView.magaza_discount.text = "%" + ViewUtils.priceFormat().format(product.discount) + " İndirim"
                        }
                    } else {
                        itemView.magaza_new_etiket.text = itemView.context.getString(R.string.new_and_tagged)
                        itemView.magaza_new_etiket.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.yeni_ve_etiketli))
                        itemView.magaza_new_etiket.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                        itemView.magaza_new_etiket.alpha = 0.8f
                        itemView.rl_magaza_discount.gone()
                        itemView.product_info_cargo_new.gravity = Gravity.CENTER
                        itemView.magaza_new_etiket.gravity = Gravity.CENTER
                    }
                } else {
                    itemView.rl_magaza_new_etiket.gone()
                    if (product.discount == 0) {
                        itemView.rl_magaza_discount.visibility = View.INVISIBLE
                    } else {
                        itemView.rl_magaza_discount.visible()
                        itemView.rl_magaza_discount.gravity = Gravity.RIGHT
                        itemView.magaza_discount.text = "%" + ViewUtils.priceFormat().format(product.discount) + " İndirim"
                    }
                }
            } else {
                itemView.rl_product_info_cargo_new.gone()
                if (product.isTagged != null) {
                    if (product.isTagged != 1) {
                        itemView.rl_magaza_new_etiket.visibility = View.INVISIBLE
                    } else {
                        itemView.magaza_new_etiket.text = itemView.context.getString(R.string.new_and_tagged)
                        itemView.magaza_new_etiket.alpha = 0.8f
                    }
                    if (product.discount == 0) {
                        itemView.rl_magaza_discount.visibility = View.INVISIBLE
                    } else {
                        itemView.rl_magaza_discount.visible()
                        itemView.magaza_discount.text = "%" + ViewUtils.priceFormat().format(product.discount) + " İndirim"
                    }
                } else {
                    itemView.rl_magaza_new_etiket.visibility = View.INVISIBLE
                    if (product.discount == 0) {
                        itemView.rl_magaza_discount.visibility = View.INVISIBLE
                    } else {
                        itemView.rl_magaza_discount.visible()
                        itemView.magaza_new_etiket.gravity = Gravity.RIGHT
                        itemView.magaza_discount.text = "%" + ViewUtils.priceFormat().format(product.discount) + " İndirim"
                    }
                }
            }
        }

        /**
         * Picasso ile yüklenen bitmap'i ürün görseline ve ürüne atıyoruz
         * */
        private fun getTarget(product: Product): Target {

            // Builds a Picasso Target that puts the loaded bitmap into ivProduct and also stores
            // it on product.productBitmap; load start and failure are ignored.
            return object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    bitmap?.let {
                        val scaled = Bitmap.createScaledBitmap(bitmap,250,250, false)
                    }
                    itemView.ivProduct.setImageBitmap(bitmap)
                    product.productBitmap=bitmap
                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}

                override fun onBitmapFailed(errorDrawable: Drawable?) {}
            }
        }

        /**
         * Does nothing when status is null. Each overlay is decided on its own, so two can show
         * together (for example status 3 with isSold true): 3 or isSold shows llSatildi, 0 shows
         * llOnayBekliyor, 2 shows llReddedildi, and 5 shows llFotoBekleniyor for logged-in users.
         */
        private fun createProductStatusItem(product: Product) {
            if (product.status != null) {
                if (product.isSold != null) {
                    // When isSold is null, llSatildi keeps whatever state the recycled view had,
                    // even for status 3.
                    if (product.status == 3 || product.isSold!!) {
                        itemView.llSatildi.visible()
                    } else {
                        itemView.llSatildi.visibility = View.INVISIBLE
                    }
                }
                if (product.status == 0) {
                    itemView.llOnayBekliyor.visible()
                } else {
                    itemView.llOnayBekliyor.visibility = View.INVISIBLE
                }
                if (product.status == 2) {
                    itemView.llReddedildi.visible()
                } else {
                    itemView.llReddedildi.visibility = View.INVISIBLE
                }
                if (product.status == 5 && CoreApp.isLoggedUser()) {
                    itemView.llFotoBekleniyor.visible()
                } else {
                    itemView.llFotoBekleniyor.gone()
                }
                // && short-circuits, so CoreApp.user_!! is only read once the user is logged in
                // and isWardrope is true; the edit icon needs a status other than 3 or 5 and an
                // account matching the companion userId.
                if (product.status != 3 && product.status != 5
                        && CoreApp.isLoggedUser() && isWardrope
                        && CoreApp.user_!!.accountId == userId) {
                    itemView.llEditIcon.visible()
                } else
                    itemView.llEditIcon.gone()
            }
        }

        /**
         * Overrides the size text that bind set earlier. A size equal to the single_size string
         * hides the field, null empties the text and leaves the visibility alone, and any other
         * size is shown.
         */
        private fun createProductSizeItem(product: Product) {
            val size = product.size
            val singleSizeText = itemView.context.getString(R.string.single_size)
            if (size != null && size != singleSizeText) {
                itemView.product_size.visible()
                itemView.product_size.text = size
            } else {
                if (size != null && size == singleSizeText) {
                    itemView.product_size.gone()
                    itemView.product_size.text = singleSizeText
                } else {
                    itemView.product_size.text = ""
                }
            }
        }

        /**
         * Maps a tag value to the shop label: 1 gives new_and_tagged, 2 gives butik_urun, each
         * with its own background and 0.8 alpha. Any other value hides the label container; a null
         * tag throws at the !!.
         */
        private fun createProductTag(tag: Int?) {
            when (tag!!) {
                1 -> {
                    itemView.magaza_new_etiket.text = itemView.context.getString(R.string.new_and_tagged)
                    itemView.magaza_new_etiket.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.yeni_ve_etiketli))
                    itemView.magaza_new_etiket.alpha = 0.8f
                }
                2 -> {
                    itemView.magaza_new_etiket.text = itemView.context.getString(R.string.butik_urun)
                    itemView.magaza_new_etiket.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.product_card))
                    itemView.magaza_new_etiket.alpha = 0.8f
                }
                else -> {
                    itemView.rl_magaza_new_etiket.gone()
                }
            }
        }

        /**
         * Ürünün kargo bedeli satıcı tarafından ödenmiyorsa kargo bilgisini gösteriyoruz,
         * ödeniyorsa gizliyoruz
         *
         * @param [product]
         */
        private fun createCargoItem(product: Product) {
            if (product.cargoPaidBySeller == null || product.cargoPaidBySeller != 1) {
                itemView.rl_product_info_cargo_new.visible()
                itemView.rl_product_info_cargo_new.alpha = 0.8f
            } else {
                itemView.rl_product_info_cargo_new.gone()
            }
        }
    }

    /**
     * C2C ürünler için kullanılan adapterin view holderi
     *
     * @property view
     */
    inner class MyWardrobeViewHolder(view: View) : RecyclerView.ViewHolder(view){
        /**
         * Inner holder, so it reads the adapter's isSold and isFavorite flags directly. product is
         * declared nullable, but the image line dereferences it with !!, so a null product throws
         * there and everything after relies on it being non-null.
         */
        fun bind(activity: Context, product: Product?, picasso: Picasso) {
            itemView.tvBrand.text = product?.brandText
            itemView.tvSize.text = product?.size

            // The screen-wide flag MyWardrobeFragment.hasWardrobeDiscount turns every price green,
            // even without a best price badge; the else branch also hides tvBestPrice.
            if (MyWardrobeFragment.hasWardrobeDiscount ||
                (product!=null && product.bestPriceBadge != null && product.bestPriceBadge == 1 )){
                itemView.tvPrice.setTextColor(ContextCompat.getColor(activity, R.color.green))
            } else{
                itemView.tvBestPrice.gone()
                itemView.tvPrice.setTextColor(ContextCompat.getColor(activity, R.color.Black))
            }

            if (isSold || isFavorite){
                itemView.btQuickSell.gone()
                itemView.btPromote.gone()
            } else{
                itemView.btQuickSell.visible()
                itemView.btPromote.visible()
            }

            itemView.tvCommentCount.text = product?.commentCount
            itemView.tvFavoriteCount.text = product?.favCount
            itemView.tvSeenCount.text = product?.viewCount

            // Starts from the raw string form of sellPrice and replaces it with the formatted
            // value; if formatting throws, the raw form is what gets shown.
            var currency = "${product?.sellPrice} ${ViewUtils.getTurkishLiraSign()}"
            try {
                currency = "${ViewUtils.priceFormat2().format(product?.sellPrice)} ${ViewUtils.getTurkishLiraSign()}"
            } catch (_ :Exception){}
            itemView.tvPrice.text = currency

            // From this line on, the compiler treats product as non-null, which is why the
            // following lines drop the ?. operator.
            itemView.ivProduct.load(product?.imageList!![0]!!.smallImagePath!!)

            if (product.isPromoted != null && product.isPromoted == 1)  {
                itemView.btPromote.isEnabled = false
                itemView.btPromote.text = activity.getString(R.string.has_been_promoted)
            } else{
                itemView.btPromote.isEnabled = true
                itemView.btPromote.text = activity.getString(R.string.text_promote_product)
            }

            if (product.bestPriceBadge == null || product.bestPriceBadge != 1){
                itemView.tvBestPrice.gone()
            }

            // Same status overlays as the product row, using the tv* views; the ivEdit result here
            // is recomputed by the block below.
            product.status?.let {  status ->
                run {
                    if (product.isSold != null){
                        if (status == 3 || product.isSold!!) {
                            itemView.tvSold.visible()
                        } else {
                            itemView.tvSold.visibility = View.INVISIBLE
                        }
                    }
                    if (status == 0) {
                        itemView.tvWaitingForConfirm.visible()
                    } else {
                        itemView.tvWaitingForConfirm.visibility = View.INVISIBLE
                    }
                    if (status == 2) {
                        itemView.tvDenied.visible()
                    } else {
                        itemView.tvDenied.visibility = View.INVISIBLE
                    }
                    if (status == 5 && CoreApp.isLoggedUser()) {
                        itemView.tvWaitingForPhoto.visible()
                    } else {
                        itemView.tvWaitingForPhoto.gone()
                    }
                    if (status != 3 && status != 5
                        && CoreApp.isLoggedUser() && isWardrope
                        &&  CoreApp.user_!!.accountId == userId && status != 0 && status != 2) {
                        itemView.ivEdit.visible()

                    } else{
                        itemView.ivEdit.gone()
                    }
                }
            }
            // Runs even when status is null (null passes every != check). It sets ivEdit and
            // ivSocialPost together, so both show only for statuses other than 0, 2, 3 and 5, for
            // a logged-in owner on a wardrobe page.
            run {
                val status = product.status
                if ((status != 3 && status != 5)
                    && CoreApp.isLoggedUser() && isWardrope
                    &&  CoreApp.user_!!.accountId == userId && status != 0 && status != 2) {
                    itemView.ivEdit.visible()
                    itemView.ivSocialPost.visible()
                } else{
                    itemView.ivEdit.gone()
                    itemView.ivSocialPost.gone()
                }
            }

            // Placed last so that favorite lists never show edit or social post controls, whatever
            // the status checks above decided.
            if (isFavorite){
                itemView.ivEdit.gone()
                itemView.ivSocialPost.gone()
            }
        }
    }

    /**
     * Dolap için kullanılan adapterin view holderi
     *
     * @property view
     */
    inner class WardrobeViewHolder(view: View) : RecyclerView.ViewHolder(view){
        /**
         * Returns the enclosing adapter instance to code that only holds this holder.
         */
        val adapter get() = this@ProductListAdapter

        fun bind(
                data: DiscoverWardrobeData,
                productsInteractor: WardrobeProductsAdapter.WardrobeProductsInteractor,
                followClickedListener: CVSuggestedWardrop.FollowClickedListener?
        ) {
            // Content and inner product clicks are handled by the discoverWardrobeItem view; this
            // holder only adds a whole-row click listener.
            itemView.discoverWardrobeItem.setData(data, productsInteractor, followClickedListener)

            itemView.setOnClickListener(WardrobeClickListener(this, data))
        }
    }

    inner class EndMessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val adapter get() = this@ProductListAdapter

        /**
         * Only the button is clickable; the listener receives this holder and the message.
         */
        fun bind(activity: Context, data: EndMessage) {
            itemView.tvTitle.text = data.title

            itemView.button.text = data.buttonTitle
            itemView.button.setOnClickListener(EndMessageClickListener(this, data))
        }
    }

    /**
     * Magazada promoted kart
     *
     * @property view
     */
    inner class PromoteProductViewHolder(view: View) : RecyclerView.ViewHolder(view){
        val adapter get() = this@ProductListAdapter

        fun bind(activity: Context, data: PromoteCard, picasso: Picasso) {

            // imagePath must be non-null or the !! throws before anything else is bound.
            itemView.ivProduct.loadFromUrl(data.imagePath!!)

            // The action button shows only when actionTitle is non-null and is gone otherwise, so
            // a recycled row never keeps a stale button.
            data.actionTitle?.let {
                itemView.btnAction.visible()
                itemView.btnAction.text = data.actionTitle
            } ?: run{
                itemView.btnAction.gone()
            }

            // The whole card is the click target; the listener gets this holder and the card.
            itemView.setOnClickListener(PromoteCardClickListener(this, data))
        }
    }
}
