/*
 * Creates ZendeskViewModel instances from a repository and CompositeDisposable supplied by the
 * caller, for use with ViewModelProvider.
 */
package com.fendetra.modacruzv3.pages.zendesk.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.fendetra.modacruzv3.pages.zendesk.model.ZendeskContract

import io.reactivex.disposables.CompositeDisposable

class ZendeskViewModelFactory(
    private val repository: ZendeskContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory
{
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T
    {
        // modelClass is ignored, so every request gets a ZendeskViewModel that shares this
        // factory's CompositeDisposable.
        return ZendeskViewModel(repository, compositeDisposable) as T
    }
}
