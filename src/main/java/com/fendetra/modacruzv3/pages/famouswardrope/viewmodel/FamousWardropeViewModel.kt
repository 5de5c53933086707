/*
 * View model that exposes the repository's result subject as LiveData and forwards fetch requests
 * to the repository. The disposable it clears on teardown is the same one the repository
 * subscribes into.
 */
package com.fendetra.modacruzv3.pages.famouswardrope.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.famoususers.FamousUsersResponse
import com.fendetra.modacruzv3.pages.famouswardrope.model.FamousWardopeListDataContract
import io.reactivex.disposables.CompositeDisposable

class FamousWardropeViewModel(
    val repository: FamousWardopeListDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * Built on first access, so the conversion runs once and every later read returns the same
     * LiveData.
     */
    val famousWardropeListResult: LiveData<Result<FamousUsersResponse>> by lazy {
        repository.getFamousWardropeListResult().toLiveData(compositeDisposable)
    }

    fun getFamousWardropes() {
        repository.getFamousWardropes()
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroyFamousWardropeComponent()
    }
}
