/*
 * Exposes the repository's color results as LiveData and forwards load requests to the repository.
 * When cleared, it empties its disposable container and tears down the color list component
 * through ComponentManager.
 */
package com.fendetra.modacruzv3.pages.colorlist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.init.Color
import com.fendetra.modacruzv3.pages.colorlist.model.ColorListDataContract
import io.reactivex.disposables.CompositeDisposable

class ColorListViewModel(private val repository: ColorListDataContract.Repository,
                         private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Created lazily on first access. Because the subject does not replay, read and observe this
     * before calling getColors.
     */
    val colorListResult: LiveData<Result<List<Color>>> by lazy {
        repository.colorListResult.toLiveData(compositeDisposable)
    }

    fun getColors() {
        repository.getColors()
    }

    fun getRepository(): ColorListDataContract.Repository {

        return repository
    }


    override fun onCleared() {
        super.onCleared()

        compositeDisposable.clear()
        ComponentManager.destroyColorListComponent()
    }

}
