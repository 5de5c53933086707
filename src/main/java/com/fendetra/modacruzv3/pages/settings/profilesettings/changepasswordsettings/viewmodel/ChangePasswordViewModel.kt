/*
 * Exposes the repository's change-password Result stream as LiveData for the dialog, and forwards
 * password-change requests to the repository.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.model.ChangePasswordDataContract
import io.reactivex.disposables.CompositeDisposable

class ChangePasswordViewModel(
    val repository: ChangePasswordDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * lazy creates the LiveData bridge once, on first read; read it before calling changePassWord
     * or the early PublishSubject states are lost.
     */
    val changerPasswordResult: LiveData<Result<BaseBooleanResponse>> by lazy {
        repository.getChangePasswordFetchResult().toLiveData(compositeDisposable)
    }


    /**
     * The outcome arrives through changerPasswordResult, not as a return value.
     */
    fun changePassWord(body: HashMap<String, String>) {
        repository.getChangePassword(body)
    }

    override fun onCleared() {
        super.onCleared()
    }


}
