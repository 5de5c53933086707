/*
 * Factory that hands the scoped repository and disposable to the view model. create does not
 * inspect modelClass and always builds a FamousWardropeViewModel, cast unchecked to T.
 */
package com.fendetra.modacruzv3.pages.famouswardrope.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fendetra.modacruzv3.pages.famouswardrope.model.FamousWardopeListDataContract
import io.reactivex.disposables.CompositeDisposable

class FamousWardropeViewModelFactory(
    private val repository: FamousWardopeListDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory{

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return FamousWardropeViewModel(repository, compositeDisposable) as T
    }
}
