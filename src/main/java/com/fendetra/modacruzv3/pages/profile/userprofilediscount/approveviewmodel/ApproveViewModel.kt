/*
 * Gives the UI access to the discount-approval request. getApprove starts the request in the
 * repository, and approveResult turns the repository's result stream into LiveData bound to the
 * shared CompositeDisposable.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilediscount.approveviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.creatediscount.CreateDiscountResponse
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.model.DiscountDataContract
import io.reactivex.disposables.CompositeDisposable

class ApproveViewModel(private val repo: DiscountDataContract.Repository, private val compositeDisposable: CompositeDisposable) : ViewModel() {

    /**
     * Lazy, so the stream is converted to LiveData only on first access.
     */
    val approveResult: LiveData<Result<CreateDiscountResponse>> by lazy {
        repo.getApproveFetchResult.toLiveData(compositeDisposable)
    }

    fun getApprove(discountMap: HashMap<String, String>) {
        repo.getApproveDiscount(discountMap)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the current subscriptions but, unlike dispose, leaves the container
        // usable.
        compositeDisposable.clear()
        ComponentManager.destroyDiscountComponent()
    }
}
