/*
 * Builds MyWardrobeViewModel from the repository and CompositeDisposable given at construction.
 */
package com.fendetra.modacruzv3.pages.mywardrobe.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.mywardrobe.model.MyWardrobeDataContract

import io.reactivex.disposables.CompositeDisposable

class MyWardrobeViewModelFactory(private val repository: MyWardrobeDataContract.Repository,private val compositeDisposable: CompositeDisposable) :
        ViewModelProvider.Factory{
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        // modelClass is ignored and the result is cast unchecked to T, so this factory serves only
        // requests for MyWardrobeViewModel.
        return MyWardrobeViewModel(repository,compositeDisposable) as T
    }
}
