package com.fendetra.modacruzv3.pages.productlist

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fendetra.modacruzv3.DataManager
import com.fendetra.modacruzv3.EventManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.model.PromoteCard
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.NotificationUtils
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.core.utils.TimeUtil
import com.fendetra.modacruzv3.customViews.suggestedwardobe.CVSuggestedWardrop
import com.fendetra.modacruzv3.customViews.suggestedwardobe.WardrobeProductsAdapter
import com.fendetra.modacruzv3.data.model.discover.DiscoverWardrobeData
import com.fendetra.modacruzv3.data.model.init.SubCategory
import com.fendetra.modacruzv3.data.model.products.Product
import com.fendetra.modacruzv3.data.model.specialforme.SpecialForMeFilter
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.filter.FilterFragment
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.MakeBidDialog
import com.fendetra.modacruzv3.pages.productlist.viewmodel.ProductListViewModel
import com.fendetra.modacruzv3.pages.settings.NotificationWarningDialog
import com.fendetra.modacruzv3.pages.settings.specialforme.SpecialForMeActivity
import java.io.IOException
import java.util.Calendar
import javax.inject.Inject

/**
 * A dialog-styled product list that also receives filter, price-chip, wardrobe and follow
 * callbacks. Every observer below assumes the view exists when a result arrives, because it calls
 * view!!.
 */
class ProductListFragment:

        DialogFragment(), ProductListAdapter.ProductListInteractor,
        FilterFragment.ApplyFilterListener, ProductPriceListAdapter.ProductFilterPriceItemInteractor, WardrobeProductsAdapter.WardrobeProductsInteractor, CVSuggestedWardrop.FollowClickedListener {
    private var retryAccountCheck: Boolean = false
    private var retryAccountCheck10: Boolean = false
    private var retryAccountCheck13: Boolean = false
    var retryAccountCheckCounter: Int = 0

    companion object {
        const val ProductDataId = "productDataId"
        var productStartDate: String? = null
        var showAllButtonClicked: Boolean = false
        fun newInstance(fragmentArguments: Bundle): ProductListFragment {
            val listFragment = ProductListFragment()
            // Static and shared by every instance, so the most recently created fragment decides
            // it. It is true only when the ProductDataId argument holds the key string itself; a
            // missing argument or any other value gives false.
            showAllButtonClicked = fragmentArguments.getString(ProductDataId)?.let{it == ProductDataId } ?: false
            listFragment.arguments = fragmentArguments
            return listFragment
        }
    }

    @Inject
    lateinit var productListAdapter: ProductListAdapter

    @Inject
    lateinit var productPriceListAdapter: ProductPriceListAdapter
    private lateinit var viewModel: ProductListViewModel
    private var isRefreshing: Boolean = false
    private var isUserAtHoliday: Boolean = false
    /**
     * -1 means no page type has been set yet.
     */
    private var pageType = -1
    private var categoriesId = -1
    private var rootCategoryId: String? = "0"
    private var year: String? = null
    private var isLoading: Boolean = false
    private var isLastPage: Boolean = false
    private var currentPage: Int = 0
    private var productListData: ProductListData = ProductListData()
    private var genderMode: String? = null
    private var productFilterPriceList: ArrayList<ProductPriceFilterData>? = null
    private var isCarrierFiltering: Boolean = false
    private var isLocalFiltering: Boolean = false
    private var subCategories: ArrayList<String>? = null
    private var subCatLocalData: ArrayList<SubCategory>? = null
    private var isFromMainNavigationMenu: Boolean = false
    private var checkListingDiscoveryUser: Boolean = false
    private var isPromoteCardAdded: Boolean = false
    private var promoteCard: PromoteCard? = null
    private var wardrobesArrayList: ArrayList<DiscoverWardrobeData> = ArrayList()
    private var sizes: ArrayList<String>? = null
    private var makeBidDialog: MakeBidDialog? = null
    private var request: HashMap<String, Any>? = null
    private var productList: ArrayList<Product>? = null
    private var product: Product? = null
    private var position: Int = 0

    /**
     * Type codes are sparse; 1 and 2 are not used by this enum.
     */
    enum class PAGETYPE(val type: Int) {
        PRODUCT_LIST(0), PRODUCT_FILTER_LIST(3), PRODUCT_LIST_WITHOUT_PRICES(4), MY_WARDROBE(5), SOLD(6)
    }

    private lateinit var rvProducts: RecyclerView
    private lateinit var clProductList: ConstraintLayout
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var pagerSnapHelper: PagerSnapHelper
    fun setAdapter(adapter: ProductListAdapter) {}

    // Connects the view model's results to the screen.
    private fun initiateDataListener() {
        viewModel.listingDiscoveryUserResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {
                    isLoading = true
                }
                is Result.Success -> {
                    // Both Success and Failure below go on to load the product page, so a failed
                    // wardrobe lookup never blocks the list. A wardrobe batch is stored, and
                    // addedWardrobeCount raised, only when data is non-null.
                    it.data.data?.let {
                        this.wardrobesArrayList.addAll(it)
                        productListAdapter.addedWardrobeCount++
                    }
                    // Precondition: request must already be built, or the !! throws. The offset is
                    // taken from currentPage at the moment the wardrobe result arrives.
                    request!!["Offset"] = this.currentPage
                    Log.d("request Json:",Gson().toJson(request))
                    // A genderMode of "0" defers to the application-wide gender mode. Any other
                    // value must parse as an integer; a null genderMode also takes this branch and
                    // fails on the !!.
                    if (genderMode!="0")
                    {
                        request!!["RootCategoryId"] = Integer.parseInt(genderMode!!)
                        viewModel.getProductsByTypeAndPage(request!!)

                    }else
                    {
                        request!!["RootCategoryId"] = PrefUtil.getApplicationGenderMode()!!
                        viewModel.getProductsByTypeAndPage(request!!)
                    }
                }
                is Result.Failure ->{
                    request!!["Offset"] = this.currentPage
                    Log.d("request Json:",Gson().toJson(request))
                    if (genderMode!="0")
                    {
                        request!!["RootCategoryId"] = Integer.parseInt(genderMode!!)
                        viewModel.getProductsByTypeAndPage(request!!)

                    }else
                    {
                        request!!["RootCategoryId"] = PrefUtil.getApplicationGenderMode()!!
                        viewModel.getProductsByTypeAndPage(request!!)
                    }
                }
            }
        })


        viewModel.myFilterResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {
                    if (it.loading) {
                        view!!.findViewById<ProgressBar>(R.id.pbProductLoading).visible()
                    }

                }
                is Result.Success -> {
                    val data : SpecialForMeFilter? = it.data.data
                    if (data != null) {
                        // Sizes are rebuilt from scratch on each result: the selected ids from
                        // top, bottom and shoe, in that order.
                        sizes!!.clear()
                        data.top!!.forEach { specialForMeSize->
                            if (specialForMeSize.selected)
                            {
                                sizes!!.add(specialForMeSize.id.toString())
                            }
                        }
                        data.bottom!!.forEach { specialForMeSize->
                            if (specialForMeSize.selected)
                            {
                                sizes!!.add(specialForMeSize.id.toString())
                            }
                        }
                        data.shoe!!.forEach { specialForMeSize->
                            if (specialForMeSize.selected)
                            {
                                sizes!!.add(specialForMeSize.id.toString())
                            }
                        }
                        // With no size selected, the screen hands over to SpecialForMeActivity and
                        // the size chip in the price list is deselected instead of filtering.
                        if (sizes!!.isEmpty())
                        {
                            view!!.findViewById<ProgressBar>(R.id.pbProductLoading).gone()
                            // myFilters layout aç
                            startActivity(Intent(context!!, SpecialForMeActivity::class.java).apply {
                                putExtra("isFromTabs", true)
                            })
                            productPriceListAdapter.deSelectMySizes()
                        }
                        else
                        {
                            // "0" is appended after the selected ids, so the stored list is never
                            // empty here. For example, selected ids 12 and 40 give ["12", "40",
                            // "0"].
                            sizes!!.add("0")
                            DataManager.put(getString(R.string.FILTER_SIZES), sizes)
                            PrefUtil.putBoolean("my_sizes_selected", true)

                            // The adapter is cleared before reloading so results for the new size
                            // filter do not mix with rows loaded under the old one.
                            productListAdapter.clearData()
                            loadPageData()
                        }
                    }
                }

                is Result.Failure -> {
                }
            }
        })


        viewModel.promoteCardResponseResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {

                }
                is Result.Success -> {
                    promoteCard = it.data.data
                }
                is Result.Failure -> {

                }
            }
        })


        viewModel.subCategoryResult.observe(this, Observer {
            when (it) {
                is Result.Success -> {
                    if (it.data != null) {
                        it.data?.let { data ->
                            if (data.isNotEmpty()) {
                                // Nothing is added when subCatLocalData is null. The header takes
                                // the text of every entry whose value equals the first requested
                                // sub-category; if several match, the last one wins.
                                subCatLocalData?.addAll(it.data as ArrayList<SubCategory>)
                                subCatLocalData?.forEach { subCati ->
                                    if (subCategories!!.isNotEmpty()) {
                                        if (subCati.value!! == subCategories?.get(0)) {
                                            view!!.findViewById<TextView>(R.id.tvMainHeader).text = subCati.text
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                is Result.Failure -> {
                    if (it.e is IOException) {
                        val toast = Toast.makeText(context!!, R.string.need_internet_posts, Toast.LENGTH_SHORT)
                        toast.show()
                    } else {
                        val toast = Toast.makeText(context!!, R.string.failed_product_try_again, Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }
            }
        })
        viewModel.similarProductsResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {
                    if (it.loading) {
                        view!!.findViewById<ProgressBar>(R.id.pbProductLoading).visible()
                    }
                }
                is Result.Success -> {
                    view!!.findViewById<ProgressBar>(R.id.pbProductLoading).gone()
                    if (it.data.data != null && it.data.succeeded && !it.data.hasValidationMessages) {

                        val productList = it.data.data!!.productList!!
                        // Similar items are inserted relative to the position stored when the
                        // request was made.
                        productListAdapter.addSimilarData(productList, position, PAGETYPE.PRODUCT_LIST)
                    } else if (it.data.hasValidationMessages) {
                        Snackbar.show(view!!.findViewById<CoordinatorLayout>(R.id.productListLayout), "${it.data.validationMessages!![0].message}", context)
                    } else {
                        it.data.exception?.message?.let {
                            Snackbar.show(view!!.findViewById<CoordinatorLayout>(R.id.productListLayout), it, context)
                        }
                    }

                }
                is Result.Failure -> {
                    // A 401 raises a sticky logout event, so a screen that subscribes later still
                    // receives it.
                    if (it.e is HttpException) {
                        if ((it.e as HttpException).code() == 401) {
                            LiveBus.setAndSendSticky(LogOut(true))
                        }
                    }
                    view!!.findViewById<ProgressBar>(R.id.pbProductLoading).gone()
                    if (it.e is IOException) {
                        activity?.let {
                            val toast = Toast.makeText(it, R.string.need_internet_posts, Toast.LENGTH_SHORT)
                            toast.show()
                        }
                    } else {
                        activity?.let {
                            val toast = Toast.makeText(it, "Benzer Ürünler Bulunamadı", Toast.LENGTH_SHORT)
                            toast.show()
                        }
                    }
                }
            }
        })

        viewModel.productListResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {
                    // The spinner shows only for the first load. Later pages load while items are
                    // already on screen.
                    if (productListAdapter.itemCount == 0 && it.loading) {
                        view!!.findViewById<ProgressBar>(R.id.pbProductLoading).visible()
                    }
                }
                is Result.Success -> {
                    view!!.findViewById<ProgressBar>(R.id.pbProductLoading).gone()
                    // While the user is on holiday, a successful response is treated like an empty
                    // one and the empty view is shown.
                    if (it.data.succeeded && it.data.data != null && it.data.data!!.productList != null&&!isUserAtHoliday) {
                        // On the first successful page with a card, the card is inserted at
                        // position 0 before the data and again at position 1 after it. Only the
                        // second insertion sets isPromoteCardAdded, which stops both on later
                        // pages.
                        if (!isPromoteCardAdded && promoteCard != null) {
                            productListAdapter.addPromoteCard(promoteCard!!, 0 )
                        }
                        productList = ArrayList(it.data.data?.productList!!)
                        if (productList!!.isNotEmpty()) {
                            // Refresh resets paging only when the new page has items. An empty
                            // refresh leaves currentPage and isLastPage as they were.
                            if (isRefreshing) {
                                currentPage = 0
                                isLastPage = false
                            }
                            hideEmptyView()
                            productListAdapter.setData(productList, isRefreshing, PAGETYPE.PRODUCT_LIST)
                        }
                        if (!it.data.data?.loadMore!!) {
                            isLastPage = true
                            // The empty view appears only when the server reports no more pages,
                            // this is page 0, and the page itself is empty.
                            if (currentPage == 0 && productList!!.isEmpty())
                                showEmptyView()
                        }
                        // At most one pending wardrobe is placed per loaded page.
                        // consumedItemCount indexes wardrobesArrayList and stays below
                        // addedWardrobeCount, which grows one per wardrobe batch.
                        if (productListAdapter.consumedItemCount != productListAdapter.addedWardrobeCount){
                            productListAdapter.promotedWardrobe(wardrobesArrayList[productListAdapter.consumedItemCount])
                            productListAdapter.consumedItemCount++
                        }
                        if (!isPromoteCardAdded && promoteCard != null) {
                            productListAdapter.addPromoteCard(promoteCard!!, 1)
                            isPromoteCardAdded = true
                        }
                        // The end message is added only on the last page, when the server asks for
                        // it, outside wardrobe mode, and not when the list was opened through the
                        // show-all argument.
                        if (it.data.data?.showEndMessage!!&&!it.data.data?.loadMore!!&&it.data.data?.endMessage!=null&&!ProductListAdapter.isWardrope()&& !showAllButtonClicked) {
                            productListAdapter.addEndMessageData(it.data.data!!.endMessage!!)
                        }
                        // isLoading is cleared only on this success path or on Failure. A response
                        // rejected by the check above leaves it set.
                        isLoading = false
                    } else {
                        if (isUserAtHoliday) {
                            showEmptyView()
                        } else {
                            if (currentPage == 0) {
                                showEmptyView()
                            }
                            FirebaseLogUtil.event("addlisting_fail")
                        }
                    }
                    // Reset after every success, including rejected responses, so the next page is
                    // appended rather than treated as a refresh.
                    isRefreshing = false
                }
                is Result.Failure -> {
                    view!!.findViewById<ProgressBar>(R.id.pbProductLoading).gone()
                    isLoading = false
                    isRefreshing = false
                    if (it.e is IOException) {
                        val toast = Toast.makeText(context!!, R.string.need_internet_posts, Toast.LENGTH_SHORT)
                        toast.show()
                    } else {
                        val toast = Toast.makeText(context!!, R.string.failed_product_try_again, Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }
            }
        })


        viewModel.productChatroomDetailResponseResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {
                    if (it.loading) {
                        view!!.findViewById<ProgressBar>(R.id.pbProductLoading).visible()
                    }

                }
                is Result.Success -> {
                    view!!.findViewById<ProgressBar>(R.id.pbProductLoading).gone()
                    if (it.data.succeeded) {
                        it.data.data?.let {

                            // subscribe chatroom

                            it.chatroomItem?.chatroomId?.let { chatRoomId ->
                                messaging.ChatRoomManager.enterChatroom(chatRoomId)
                            }
                            // Sticky navigation event toward the chat screen. The chatroom id is
                            // included only when present.
                            LiveBus.setAndSendSticky(
                                LiveChatroomSelected(
                                    it.chatroomItem?.chatroomId?.let {
                                        listOf(
                                            AllPagesNavigationComponent.MESSAGING,
                                            MessagingPage.CHAT,
                                            it
                                        )
                                    }
                                        ?: listOf(
                                            AllPagesNavigationComponent.MESSAGING,
                                            MessagingPage.CHAT
                                        ),
                                    MessagingNavActions.GO_TO_MESSAGING
                                )
                            )
                            // open chat room
                            it.chatroomItem?.chatroomId?.let { it1 -> startChat(it1) }
                        }
                    }
                }
                is Result.Failure -> {
                    view!!.findViewById<ProgressBar>(R.id.pbProductLoading).gone()
                    if (it.e is HttpException) {
                        if ((it.e as HttpException).code() == 401) {
                            LiveBus.setAndSendSticky(LogOut(true))
                        }
                    }
                }
            }
        })

        viewModel.createOfferResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {
                    if (it.loading) {
                        view!!.findViewById<ProgressBar>(R.id.pbProductLoading).visible()
                    }

                }
                is Result.Success -> {
                    view!!.findViewById<ProgressBar>(R.id.pbProductLoading).gone()
                    if (it.data.succeeded) {
                        makeBidDialog?.dismiss()
                        Snackbar.show(view!!.findViewById<CoordinatorLayout>(R.id.productListLayout), "Teklif başarıyla verildi", context, false, false)
                    } else {
                        // On rejection the bid dialog is shown again and given the first
                        // validation message. This assumes the list is non-empty whenever
                        // succeeded is false.
                        fragmentManager?.beginTransaction()?.let {
                            makeBidDialog?.show(it, "MakeBidDialog")
                        }
                        makeBidDialog?.setError(it.data.validationMessages!![0].message ?: "")
                    }
                }
                is Result.Failure -> {
                    view!!.findViewById<ProgressBar>(R.id.pbProductLoading).gone()
                    if (it.e is HttpException) {
                        if ((it.e as HttpException).code() == 401) {
                            LiveBus.setAndSendSticky(LogOut(true))
                        }
                    }

                }
            }
        })


        viewModel.favouriteProductResponseResult.observe(this, Observer {
            when (it) {
                is Result.Success -> {
                    if (it.data.succeeded && it.data.data != null) {
                        // A newValue of 1 is handled as the product being added to favourites; any
                        // other value is logged as a removal.
                        if (it.data.data!!.newValue == 1) {
                            FirebaseLogUtil.event("favourite_product", "id", "${product?.id}")
                            var bundle = Bundle()
                            bundle.putString("Product id", "${product?.id}")
                            AppEventsLogger.newLogger(context).logEvent("Favorite Product", bundle)

                            context!!.let {
                                if (!NotificationUtils.isNotificationEnabled(it)) {
                                    val date = Calendar.getInstance()
                                    // The notification warning appears only while notifications
                                    // are off and at least 3 days have passed since the stored
                                    // first-show date. For example, a stored date 4 days ago shows
                                    // it; 2 days ago does not.
                                    val difference = TimeUtil.differencesInDays("${date.timeInMillis}", PrefUtil.getString("firstShowNotificationSettingDate", ""))
                                    if (difference >= 3) {
                                        NotificationWarningDialog(activity!!, getString(R.string.open_notification_warning)).show()
                                    }
                                }
                            }
                            EventManager.getInstance().sendAddToFavoriteEvent(product)

                        } else {
                            var bundle = Bundle()
                            bundle.putString("Product id", "${product?.id}")
                            AppEventsLogger.newLogger(context).logEvent("Remove Favorite Product", bundle)

                            FirebaseLogUtil.event("remove_favourite_product", "id", "${product?.id}")
                        }

                    }
                }
                is Result.Failure -> {
                    // Reverts the favourite state of the item at the stored position to match the
                    // product captured before the request.
                    productListAdapter.changeProductStatusItem(position, product!!)
                }
            }
        })

        viewModel.accountValidationStatusResult.observe(this, Observer {
            when (it) {

                is Result.Progress -> {
                    view!!.findViewById<ProgressBar>(R.id.pbProductLoading).visible()
                }
                is Result.Success -> {
                    view!!.findViewById<ProgressBar>(R.id.pbProductLoading).gone()
                    if (it.data.succeeded){
                        // An unconfirmed phone or an incomplete profile leads to isVendor();
                        // otherwise isNotVendor().
                        if (it.data.data?.isMobilePhoneConfirmed == false || it.data.data?.isProfileComplete==false) {
                            productListAdapter.isVendor()
                        }else
                            productListAdapter.isNotVendor()
                    }else{
                        // An unauthorized answer inside a successful envelope is retried up to 3
                        // times in total, shared with the HTTP 401 path below. Once the counter
                        // reaches 3, this branch does nothing further.
                        if(it.data.exception?.details?.contains("401 Unauthorized")==true && retryAccountCheckCounter<3){
                            retryAccountCheck=true
                            retryAccountCheckCounter++
                            Log.i("Retry Check", "invalid token")
                            viewModel.checkAccountValidationStatus(UserUtils.getUserId())
                        }
                    }
                }

                is Result.Failure -> {
                    view!!.findViewById<ProgressBar>(R.id.pbProductLoading).gone()
                    if (it.e is HttpException) {
                        if ((it.e as HttpException).code() == 401) {

                            // The counter is not reset in this class. After three retries, any
                            // later HTTP 401 goes straight to logout.
                            if (retryAccountCheckCounter<3) {
                                retryAccountCheck=true
                                retryAccountCheckCounter++
                                Log.i("Retry Check", "" + (it.e as HttpException).code())
                                viewModel.checkAccountValidationStatus(UserUtils.getUserId())
                            }else
                                LiveBus.setAndSendSticky(LogOut(true))
                        }
                    }
                }
            }
        })
    }
}
