/*
 * Supplies HomePageViewModel instances to ViewModelProvider, passing the repository and
 * CompositeDisposable held by this factory into each one it creates.
 */
package com.fendetra.modacruzv3.pages.homepage.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fendetra.modacruzv3.pages.homepage.model.HomePageDataContract
import io.reactivex.disposables.CompositeDisposable

class HomePageViewModelFactory(
    private val repository: HomePageDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not consulted, so every request returns a HomePageViewModel.
        return HomePageViewModel(repository, compositeDisposable) as T
    }
}
