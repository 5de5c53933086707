/*
 * Exposes the wardrobe screen's repository to the UI: each fetch method only forwards a request to
 * the repository, and the answer comes back through a matching LiveData property built from a
 * repository stream. Every property is lazy, so its stream is converted once, on first read, and
 * later reads return the same LiveData. The CompositeDisposable passed to each conversion is the
 * one cleared in onCleared, which ties those conversions to this ViewModel's lifetime.
 */
package com.fendetra.modacruzv3.pages.mywardrobe.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.userbulkorder.BulkOrderDiscountsResponse
import com.fendetra.modacruzv3.data.model.userprofile.UserProfileResponse
import com.fendetra.modacruzv3.pages.mywardrobe.model.MyWardrobeDataContract

import io.reactivex.disposables.CompositeDisposable

class MyWardrobeViewModel(private val repository: MyWardrobeDataContract.Repository, private val compositeDisposable: CompositeDisposable) : ViewModel(){

    fun getWardrobeStatisticsLink() {

        repository.fetchWardrobeStatisticsLink()

    }

    val myWardrobeFetchResult : LiveData<Result<UserProfileResponse>> by lazy {
        repository.useProfileWardropeFetchResult.toLiveData(compositeDisposable)
    }

    fun getUserProfileWardrope(userId: Int,username: String?){
        repository.getUserProfileWardrope(userId,username)
    }

    /**
     * The JvmName renames the getter because its default name, getPromotedListingLink, would clash
     * on the JVM with the fetch function of that name; the other two annotated properties below
     * use the same rename for the same reason.
     */
    @get:JvmName("getPromotedListingLinkResult")
    val promotedListingLink : LiveData<Result<String>> by lazy {
        repository.promotedListingLink.toLiveData(compositeDisposable)
    }

    @get:JvmName("getFastSaleListingLinkResult")
    val fastSaleListingLink : LiveData<Result<String>> by lazy {
        repository.fastSaleListingLink.toLiveData(compositeDisposable)
    }

    @get:JvmName("getWardrobeStatisticsLinkResult")
    val wardrobeStatisticsLink : LiveData<Result<String>> by lazy{
        repository.wardrobeStatisticsLink.toLiveData(compositeDisposable)
    }

    @get:JvmName("getBulkSalesDefineLinkResult")
    val bulkSalesDefineLink : LiveData<Result<String>> by lazy {
        repository.bulkSalesDefineLink.toLiveData(compositeDisposable)
    }

    fun getPromotedListingLink() {

        repository.fetchPromotedListingLink()
    }

    fun getFastSaleListingLink() {

        repository.fetchFastSaleListingLink()

    }


    fun getBulkSalesDefineLink() {

        repository.fetchBulkSalesDefineLink()


    }

    val bulkOrderDiscountsResult : LiveData<Result<BulkOrderDiscountsResponse>> by lazy{
        repository.bulkOrderDiscountsResult.toLiveData(compositeDisposable)
    }

    fun getBulkOrderDiscounts(accountId: Int?){
        repository.getBulkOrderDiscounts(accountId)
    }


    override fun onCleared() {
        super.onCleared()
        // clear() disposes what the composite holds but leaves it usable; the person component is
        // then torn down, so nothing may rely on it once this ViewModel ends.
        compositeDisposable.clear()
        ComponentManager.destroyPersonComponent()
    }


}
