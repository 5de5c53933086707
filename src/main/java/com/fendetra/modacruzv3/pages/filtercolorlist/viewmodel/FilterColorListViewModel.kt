/*
 * getColors asks the repository to load colors, and the results reach observers through
 * colorListResult, which is tied to a CompositeDisposable shared with the repository.
 */
package com.fendetra.modacruzv3.pages.filtercolorlist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.init.Color
import com.fendetra.modacruzv3.pages.colorlist.model.ColorListDataContract

import io.reactivex.disposables.CompositeDisposable

class FilterColorListViewModel(
    val repository: ColorListDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Lazy, so the conversion to LiveData happens once, on first access.
     */
    val colorListResult : LiveData<Result<List<Color>>> by lazy {
        repository.colorListResult
            .toLiveData(compositeDisposable)
    }
    fun getColors() = repository.getColors()

    override fun onCleared() {
        super.onCleared()
        // This also stops the repository's subscriptions, since the module gives both of them one
        // disposable.
        compositeDisposable.clear()
        ComponentManager.destroyFilterColorListComponent()
    }
}
