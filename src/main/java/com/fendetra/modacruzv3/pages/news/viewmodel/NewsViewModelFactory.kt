/*
 * Builds NewsViewModel from the injected repository and CompositeDisposable, letting
 * ViewModelProvider create a view model that needs constructor arguments.
 */
package com.fendetra.modacruzv3.pages.news.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.news.model.NewsDataContract

import io.reactivex.disposables.CompositeDisposable

class NewsViewModelFactory(private val repository: NewsDataContract.Repository,
                           private val compositeDisposable: CompositeDisposable) : ViewModelProvider.Factory {
    /**
     * Whatever modelClass is requested, a NewsViewModel is returned and cast to T unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return NewsViewModel(repository, compositeDisposable) as T
    }
}
