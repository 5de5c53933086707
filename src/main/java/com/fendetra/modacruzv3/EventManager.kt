/*
 * Turns app data such as profiles, baskets, products, searches, checkouts and page names into
 * Obsalio analytics events and user updates. Each public sender checks or unwraps its input, fills
 * an event object field by field, and hands it to the private sendEvent. A single shared instance
 * is reached through getInstance; the class holds no mutable state, so calls need no particular
 * order. Product-based senders come in pairs, one for Product and one for ProductDetailData. In
 * those pairs the same field can be nullable in one model and not in the other, so the null and
 * range checks differ.
 */
package com.fendetra.modacruzv3

import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.data.model.basket.BasketResponse
import com.fendetra.modacruzv3.data.model.checkout.CheckoutResponse
import com.fendetra.modacruzv3.data.model.extendedproduct.ExtendedProductData
import com.fendetra.modacruzv3.data.model.extendedproduct.ExtendedProductResponse
import com.fendetra.modacruzv3.data.model.extendedprofile.ExtendedProfileData
import com.fendetra.modacruzv3.data.model.productdetail.ProductDetailData
import com.fendetra.modacruzv3.data.model.products.Product
import com.fendetra.modacruzv3.data.model.savecomment.SaveCommentResponse
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestBrandDTO
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestCategoryDTO
import com.fendetra.modacruzv3.data.model.submitproduct.SubmitProductData
import com.fendetra.modacruzv3.obsalio.FendetraObsalioUserProperty
import com.fendetra.modacruzv3.obsalio.events.AddToCartEvent
import com.fendetra.modacruzv3.obsalio.events.AddToFavorite
import com.fendetra.modacruzv3.obsalio.events.BaseObsalioEvent
import com.fendetra.modacruzv3.obsalio.events.BrandSearchEvent
import com.fendetra.modacruzv3.obsalio.events.CategorySearchEvent
import com.fendetra.modacruzv3.obsalio.events.CommentEvent
import com.fendetra.modacruzv3.obsalio.events.CreateProductEvent
import com.fendetra.modacruzv3.obsalio.events.DiscountWardropEvent
import com.fendetra.modacruzv3.obsalio.events.FollowEvent
import com.fendetra.modacruzv3.obsalio.events.GeneralEvent
import com.fendetra.modacruzv3.obsalio.events.LoginEvent
import com.fendetra.modacruzv3.obsalio.events.McAddToCart
import com.fendetra.modacruzv3.obsalio.events.McPurchase
import com.fendetra.modacruzv3.obsalio.events.McRemoveFromCart
import com.fendetra.modacruzv3.obsalio.events.McShareEvent
import com.fendetra.modacruzv3.obsalio.events.MenuItemEvent
import com.fendetra.modacruzv3.obsalio.events.PageView
import com.fendetra.modacruzv3.obsalio.events.RateAppEvent
import com.fendetra.modacruzv3.obsalio.events.RegisterEvent
import com.fendetra.modacruzv3.obsalio.events.ReportEvent
import com.fendetra.modacruzv3.obsalio.events.ViewCartEvent
import com.obsalio.Obsalio
import com.obsalio.ObsalioEvent
import com.obsalio.events.commerce.ObsalioLineItem
import com.obsalio.events.commerce.ObsalioProduct

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * The constructor is private, so the companion's getInstance is the only way to obtain an
 * instance.
 */
class EventManager private constructor() {

    companion object {

        /**
         * Created eagerly when the companion is initialised, so every getInstance call returns
         * this same object.
         */
        private val instance = EventManager()

        fun getInstance(): EventManager {
            return instance
        }

    }

    /**
     * Callback pair for an extended product lookup: OnExtendedProductFinish delivers the response,
     * and OnExtendedProductError is the failure path.
     */
    interface ExtendedProductReceived {
        fun OnExtendedProductFinish(wrapper: ExtendedProductResponse)

        fun OnExtendedProductError()
    }

    /**
     * Single-method callback that signals an event operation has completed.
     */
    interface EventOperationDoneListener {
        fun OnEventOperationDone()
    }


    /**
     * Builds a fresh user property set on every call and pushes all of it to Obsalio. walletAmount
     * must be non-null or this throws before the update.
     */
    fun updateObsalioUser(extendedProfile: ExtendedProfileData) {
        val user = FendetraObsalioUserProperty()
        // A user id is set only for logged-in users. Guest updates still push every other
        // property.
        if (CoreApp.isLoggedUser()) {
            // user_ is force-unwrapped, relying on isLoggedUser having returned true just above.
            user.setUserId(CoreApp.user_!!.accountId.toString())
        }
        user.setFavoriteBrands(extendedProfile.favoriteBrands)
        user.setFavoriteProducts(extendedProfile.favoriteProducts)
        user.setUserName(extendedProfile.userName)
        user.setWalletAmount(extendedProfile.walletAmount)
        user.setBuyerStatus(extendedProfile.buyerStatus)
        user.setIsLoggedIn(extendedProfile.isLoggedIn)
        user.setSellerStatus(extendedProfile.sellerStatus)
        user.setExternalSegments(extendedProfile.extSegments)
        // walletAmount is sent a second time here, converted to Long, alongside the
        // setWalletAmount call above.
        user.setOnaylanmisBakiye(extendedProfile.walletAmount!!.toLong())
        // availableItemsCount is widened to Double before it is stored as the lister status.
        user.setListerStatus(extendedProfile.availableItemsCount.toDouble())
        Obsalio.updateUser(user)
    }

    fun sendRegisterEvent(registerId: String) {
        sendEvent(RegisterEvent(registerId))
    }

    fun sendLoginEvent(loginId: String) {
        sendEvent(LoginEvent(loginId))
    }

    fun sendCartEvent(resultWrapper: BasketResponse?) {
        // A null response, data, totalPrice or basketItems drops the event silently rather than
        // throwing.
        if (resultWrapper == null) return
        if (resultWrapper.data == null || resultWrapper.data!!.totalPrice == null || resultWrapper.data!!.basketItems == null) {
            return
        }
        try {
            // Strip the currency and quotes and use a dot as decimal separator
            val totalPrice = resultWrapper.data!!.totalPrice!!.replace("TL", "").replace("\"", "").replace(",", ".")
            sendEvent(ViewCartEvent(totalPrice.trim().toDouble(), resultWrapper.data!!.basketItems!!.size))
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

    }

    fun sendDiscountWardropDisplatedEvent() {
        sendEvent(DiscountWardropEvent())
    }

    /**
     * Both arguments must be non-null. brandText and categoryName are force-unwrapped and throw if
     * missing. brandId, title and id are optional on Product and are skipped when null.
     */
    fun sendCommentSentEvent(result: SaveCommentResponse?, data: Product?) {
        if (result == null || data == null) return
        val event = CommentEvent()
        event.setBrandName(data.brandText!!)
        if (data.brandId != null) {
            event.setBrandId(data.brandId.toString())
        }
        if (data.title != null) {
            event.setProductName(data.title!!)
        }
        if (data.id != null) {
            event.setProductId(data.id.toString())
        }
        event.setCategoryName(data.categoryName!!)
        // A zero price is still sent here (>= 0), while the ProductDetailData overload below omits
        // it.
        if (data.sellPrice >= 0) {
            event.setPrice(data.sellPrice.toDouble())
        }
        sendEvent(event)
    }

    /**
     * In ProductDetailData, brandId, id and sellPrice are compared directly, so they are non-null
     * there. brandText, title and categoryName are forced and throw if null.
     */
    fun sendCommentSentEvent(result: SaveCommentResponse?, data: ProductDetailData?) {
        if (result == null || data == null) return
        val event = CommentEvent()
        event.setBrandName(data.brandText!!)
        if (data.brandId >= 0) {
            event.setBrandId(data.brandId.toString())
        }
        event.setProductName(data.title!!)
        if (data.id >= 0) {
            event.setProductId(data.id.toString())
        }
        event.setCategoryName(data.categoryName!!)
        // Strictly positive, so a price of 0 leaves the price unset in this overload.
        if (data.sellPrice > 0) {
            event.setPrice(data.sellPrice.toDouble())
        }
        sendEvent(event)
    }

    /**
     * s and size go to the event constructor. A null categoryInfo means nothing is sent.
     */
    fun sendCategorySearchEvent(s: String, size: Int, categoryInfo: SuggestCategoryDTO?) {
        if (categoryInfo == null) return

        val event = CategorySearchEvent(s, size)
        event.setCategoryId(categoryInfo.categoryId.toString())
        event.setCategoryName(categoryInfo.categoryName)
        sendEvent(event)

    }


    /**
     * clickedBrand is non-nullable, so unlike the category variant there is no early return.
     */
    fun sendBrandSearchEvent(s: String, viewTypeCount: Int, clickedBrand: SuggestBrandDTO) {


        val event = BrandSearchEvent(s, viewTypeCount)
        event.setBrandId(clickedBrand.brandId.toString())
        event.setBrandName(clickedBrand.brandName)
        sendEvent(event)

    }


    fun sendFavoriteProductEvent(data: Product?) {
        if (data == null) return

        val event = GeneralEvent()

        if (data.brandText != null) {
            event.setBrandName(data.brandText!!)
        }

        // brandId is optional and must also be non-negative. By contrast, id on the next check is
        // force-unwrapped and throws when null.
        if (data.brandId != null && data.brandId!! >= 0) {
            event.setBrandId(data.brandId.toString())
        }

        if (data.id!! >= 0) {
            event.setProductId(data.id.toString())
        }

        if (data.categoryName != null) {
            event.setCategoryName(data.categoryName!!)
        }

        if (data.sellPrice >= 0) {
            event.setPrice(data.sellPrice.toDouble())
        }

        if (data.title != null) {
            event.setProductName(data.title!!)
        }

        sendEvent(event)
    }

    /**
     * Same event as the Product overload, but brandText, categoryName and title are forced here,
     * so a missing one throws instead of being skipped.
     */
    fun sendFavoriteProductEvent(data: ProductDetailData?) {
        if (data == null) return

        val event = GeneralEvent()


        event.setBrandName(data.brandText!!)


        if (data.brandId >= 0) {
            event.setBrandId(data.brandId.toString())
        }


        if (data.id >= 0) {
            event.setProductId(data.id.toString())
        }


        event.setCategoryName(data.categoryName!!)


        if (data.sellPrice >= 0) {
            event.setPrice(data.sellPrice.toDouble())
        }


        event.setProductName(data.title!!)

        sendEvent(event)
    }

    /**
     * channel and the literal content type go to the constructor. Negative brand id, product id
     * and price are left unset, while title and categoryName are required.
     */
    fun sendMcShareEvent(data: ProductDetailData?, channel: String) {
        if (data == null) return
        val event = McShareEvent(channel, "Product")
        if (data.brandId >= 0)
            event.setBrandId(data.brandId.toString())
        event.setProductName(data.title!!)
        if (data.id >= 0)
            event.setProductId(data.id.toString())
        event.setCategoryName(data.categoryName!!)
        if (data.sellPrice >= 0)
            event.setPrice(data.sellPrice.toDouble())

        sendEvent(event)
    }

    fun sendFollowUserEvent(userId: String, username: String) {
        val event = FollowEvent()
        event.setUserId(userId)
        event.setUserName(username)
        sendEvent(event)
    }

    /**
     * Uses strict > 0 checks, so an id of 0 is omitted. Fields are assigned as properties rather
     * than through setters.
     */
    fun sendReportEvent(data: ProductDetailData?) {
        if (data == null) return
        val event = ReportEvent()
        if (data.brandId > 0)
            event.brandId = data.brandId.toString()
        event.productName = data.title!!
        if (data.id > 0)
            event.productId = data.id.toString()
        event.categoryName = data.categoryName!!
        sendEvent(event)
    }

    /**
     * productId is always set, even when negative. Category name and id are each wrapped in a
     * list, and a null name or a negative id leaves that list empty.
     */
    fun sendAddToCartEvent(brandText: String, brandId: Int, productId: Int, categoryName: String?, categoryId: Int, sellPrice: Float) {
        val event = AddToCartEvent()

        event.setItemName(brandText)

        if (brandId >= 0) {
            event.setBrandId(brandId.toString())
        }

        event.setItemId(productId.toString())

        val list = ArrayList<String>()
        if(categoryName != null)
            list.add(categoryName)
        event.setCategoryName(list)
        val list2 = ArrayList<String>()
        if(categoryId >= 0 )
            list2.add(categoryId.toString())
        event.setCategoryId(list2)

        if(sellPrice >= 0 )
            event.setPrice(sellPrice.toDouble())

        sendEvent(event)
    }

    /**
     * Takes its values from ProductDetailData. data.category supplies the category id list, which
     * is empty when negative.
     */
    fun sendRemoveToCartEvent(data: ProductDetailData?) {
        if (data == null) return
        val event = AddToCartEvent()
        event.setItemName(data.brandText!!)
        if (data.brandId >= 0)
            event.setBrandId(data.brandId.toString())
        event.setItemId(data.id.toString())
        val list = ArrayList<String>()
        list.add(data.categoryName!!)
        event.setCategoryName(list)
        val list2 = ArrayList<String>()
        if (data.category >= 0)
            list2.add(data.category.toString())
        event.setCategoryId(list2)
        if (data.sellPrice >= 0)
            event.setPrice(data.sellPrice.toDouble())

        sendEvent(event)
    }

    /**
     * brandId, Id and category are nullable and force-unwrapped before the >= 0 checks, so a null
     * throws. sellPrice is passed through with no range check.
     */
    fun sendCreateProductEvent(data: SubmitProductData?) {
        if (data == null) return
        val event = CreateProductEvent()
        event.setProductName(data.brandText!!)
        if (data.brandId!! >= 0)
            event.setBrandId(data.brandId.toString())
        if (data.Id!! >= 0)
            event.setProductId(data.Id.toString())
        event.setCategoryName(data.categoryName!!)
        if (data.category!! >= 0)
            event.setCategoryId(data.category.toString())
        event.setPrice(data.sellPrice)


        sendEvent(event)
    }

    /**
     * Mirrors sendFavoriteProductEvent(Product) with the same null and range handling, but emits
     * an AddToFavorite event.
     */
    fun sendAddToFavoriteEvent(data: Product?) {
        if (data == null) return
        val favorite = AddToFavorite()
        if (data.brandText != null)
            favorite.setBrandName(data.brandText!!)
        if (data.brandId != null && data.brandId!! >= 0)
            favorite.setBrandId(data.brandId.toString())
        if (data.id!! >= 0)
            favorite.setProductId(data.id.toString())
        if (data.categoryName != null)
            favorite.setCategoryName(data.categoryName!!)
        if (data.sellPrice >= 0)
            favorite.setPrice(data.sellPrice.toDouble())
        if (data.title != null)
            favorite.setProductName(data.title!!)

        sendEvent(favorite)
    }

    /**
     * Mirrors sendFavoriteProductEvent(ProductDetailData): brandText, categoryName and title are
     * forced, and negative numbers are left unset.
     */
    fun sendAddToFavoriteEvent(data: ProductDetailData?) {
        if (data == null) return
        val favorite = AddToFavorite()
        favorite.setBrandName(data.brandText!!)
        if (data.brandId >= 0)
            favorite.setBrandId(data.brandId.toString())
        if (data.id >= 0)
            favorite.setProductId(data.id.toString())
        favorite.setCategoryName(data.categoryName!!)
        if (data.sellPrice >= 0)
            favorite.setPrice(data.sellPrice.toDouble())
        favorite.setProductName(data.title!!)

        sendEvent(favorite)
    }

    /**
     * The tag string is sent unchanged as the menu item name.
     */
    fun sendMenuItemEvent(tag: String) {
        val menuItemEvent = MenuItemEvent()
        menuItemEvent.setMenuItemName(tag)
        sendEvent(menuItemEvent)
    }

    /**
     * Every public sender goes through here, so the events all reach Obsalio the same way.
     */
    private fun sendEvent(event: ObsalioEvent) {
        Obsalio.sendEvent(event)
    }

    /**
     * itemId, itemName and price are required by the builder and throw if null. brandId, brandName
     * and keywords are passed as they are.
     */
    private fun createObsalioProductFromExtendedModel(product: ExtendedProductData): ObsalioProduct {
        val builder = ObsalioProduct.Builder(product.itemId!!, product.itemName!!, product.price!!)
        builder.setBrandId(product.brandId)
        builder.setBrandName(product.brandName)
        builder.setKeywords(product.keywords)
        return builder.build()
    }


    fun sendPurchaseEvent(wrapper: CheckoutResponse?) {
        // Nothing is sent unless wrapper, its data and productInfos are all non-null. An empty
        // productInfos list still sends a purchase with no line items.
        if (wrapper != null && wrapper.data != null && wrapper.data!!.productInfos != null) {
            val products = ArrayList<ObsalioLineItem>()
            for (info in wrapper.data!!.productInfos!!) {

                // Each product info becomes one line item keyed by productId with its price and
                // count. title is forced, so a null title aborts the whole purchase event.
                val product = ObsalioLineItem.Builder(info.productId.toString(), info.title!!, info.price, info.itemCount)
                        .setBrandId(info.brandId.toString())
                        .setBrandName(info.brandName)
                        .setCampaignId(info.campaignId).build()

                products.add(product)
            }
            // Order totals come from subTotal and grandTotal, and the order id is checkoutId as
            // text. The list attributes below are copied over unchanged.
            val purchase = McPurchase(wrapper.data!!.subTotal, wrapper.data!!.grandTotal, products)
            purchase.setOrderId(wrapper.data!!.checkoutId.toString())
            purchase.setBrandSegments(wrapper.data!!.brandSegments)
            purchase.setSubCategoryNames(wrapper.data!!.subCategoryNames)
            purchase.setSubCategoryIds(wrapper.data!!.subCategoryIds)
            purchase.setSellerNames(wrapper.data!!.sellerNames)
            purchase.setSellerIds(wrapper.data!!.sellerIds)
            purchase.setBrandScores(wrapper.data!!.brandScores)
            purchase.setRootCategoryIds(wrapper.data!!.rootCategoryIds)
            purchase.setCouponCodes(wrapper.data!!.couponCodes)
            purchase.setRootCategoryNames(wrapper.data!!.rootCategoryNames)
            sendEvent(purchase)
        }
    }

    /**
     * Every field is force-unwrapped, so a single null in data throws before the event is
     * returned. rootCategoryId fills both the category id (as text) and the root category id.
     */
    private fun createBaseObsalioEvent(eventCode: String, data: ExtendedProductData): BaseObsalioEvent {
        val event = BaseObsalioEvent(eventCode)
        event.setSize(data.size!!)
        event.setCondition(data.condition!!)
        event.setBrandName(data.brandName!!)
        event.setBrandId(data.brandId!!)
        event.setBrandScore(data.brandScore!!)
        event.setCategoryName(data.mcCategoryName!!)
        event.setCategoryId(data.rootCategoryId!!.toString())
        event.setColour(data.colour!!)
        event.setBrandSegment(data.brandSegment!!)
        event.setItemName(data.itemName!!)
        event.setPrice(data.price!!)
        event.setSubCategoryId(data.subCategoryId!!)
        event.setRootCategoryName(data.rootCategoryName!!)
        event.setRootCategoryId(data.rootCategoryId!!)
        event.setPriceDifference(data.priceDifference!!)
        event.setSellerId(data.sellerId!!)
        event.setSubCategoryName(data.subCategoryName!!)
        event.setItemId(data.itemId!!)
        event.setSellerName(data.sellerName!!)
        return event
    }

    /**
     * Builds the product from itemId and price and attaches brand data. The quantity is itemCount
     * converted to Int, and every other attribute is forced, so any null throws.
     */
    private fun createAddToCartEvent(data: ExtendedProductData): McAddToCart {


        val product = ObsalioProduct.Builder(data.itemId!!, data.itemId!!, data.price!!)
                .setBrandName(data.brandName!!)
                .setBrandId(data.brandId!!)
                .build()

        val event = McAddToCart(product, data.itemCount!!.toInt())

        event.setSize(data.size!!)
        event.setMcCategoryName(data.mcCategoryName!!)
        event.setCondition(data.condition!!)
        event.setBrandScore(data.brandScore!!)
        event.setColour(data.colour!!)
        event.setBrandSegment(data.brandSegment!!)
        event.setSubCategoryId(data.subCategoryId!!)
        event.setRootCategoryName(data.rootCategoryName!!)
        event.setRootCategoryId(data.rootCategoryId!!)
        event.setPriceDifference(data.priceDifference!!)
        event.setSellerId(data.sellerId!!)
        event.setSubCategoryName(data.subCategoryName!!)
        event.setSellerName(data.sellerName!!)

        return event
    }


    /**
     * Same product construction and quantity as createAddToCartEvent, but only brand score,
     * segment, category and seller attributes are copied. Each of these is still forced.
     */
    private fun createRemoveCartEvent(data: ExtendedProductData): McRemoveFromCart {

        val product = ObsalioProduct.Builder(data.itemId!!, data.itemId!!, data.price!!)
                .setBrandName(data.brandName!!)
                .setBrandId(data.brandId!!)
                .build()

        val event = McRemoveFromCart(product, data.itemCount!!.toInt())

        event.setBrandScore(data.brandScore!!)
        event.setBrandSegment(data.brandSegment!!)
        event.setSubCategoryId(data.subCategoryId!!)
        event.setRootCategoryName(data.rootCategoryName!!)
        event.setRootCategoryId(data.rootCategoryId!!)
        event.setSellerId(data.sellerId!!)
        event.setSubCategoryName(data.subCategoryName!!)
        event.setSellerName(data.sellerName!!)

        return event

    }


    fun sendPageViewEvent(pageName: String) {
        val pageView = PageView()
        // The page id is derived by hashing the page name, so the same page name always yields the
        // same id.
        pageView.pageId = md5(pageName)
        pageView.pageName = pageName
        sendEvent(pageView)
    }

    fun sendRateAppEvent(screenName: String) {
        val rateEvent = RateAppEvent()
        rateEvent.screenName = screenName
        sendEvent(rateEvent)
    }


    /**
     * Hashes the bytes of s and hex-encodes each digest byte in order. If MD5 is unavailable, the
     * exception is printed and the code falls through to the final return.
     */
    fun md5(s: String): String {
        try {
            // Create MD5 Hash
            val digest = MessageDigest.getInstance("MD5")
            digest.update(s.toByteArray())
            val messageDigest = digest.digest()

            // Create Hex String
            val hexString = StringBuffer()
            for (aMessageDigest in messageDigest) {
                // Masking with 0xFF undoes sign extension. Example: byte -1 becomes 255, which
                // appends "ff".
                hexString.append(Integer.toHexString(0xFF and aMessageDigest.toInt()))
            }
            return hexString.toString()

        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return ""
    }
}
