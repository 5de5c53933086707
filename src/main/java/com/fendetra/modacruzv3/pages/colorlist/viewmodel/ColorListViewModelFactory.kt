/*
 * ViewModelProvider factory that ignores modelClass and always builds a ColorListViewModel from
 * the injected repository and disposable container, casting it unchecked to the requested type.
 */
package com.fendetra.modacruzv3.pages.colorlist.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.fendetra.modacruzv3.pages.colorlist.model.ColorListDataContract
import io.reactivex.disposables.CompositeDisposable

class ColorListViewModelFactory(private val repository: ColorListDataContract.Repository,
                                   private val compositeDisposable: CompositeDisposable
) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {

        return ColorListViewModel(repository, compositeDisposable) as T
    }

}
