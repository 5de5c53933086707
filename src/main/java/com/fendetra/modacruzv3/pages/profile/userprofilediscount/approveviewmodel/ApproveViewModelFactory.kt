/*
 * Lets ViewModelProvider build an ApproveViewModel with the repository and CompositeDisposable
 * that Dagger injects into this factory.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilediscount.approveviewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.model.DiscountDataContract
import io.reactivex.disposables.CompositeDisposable

class ApproveViewModelFactory(private val repo: DiscountDataContract.Repository, private val compositeDisposable: CompositeDisposable) : ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is not checked, so every request yields an ApproveViewModel.
        return ApproveViewModel(repo, compositeDisposable) as T
    }
}
