/*
 * Exposes the repository's three result streams (general settings, current user, ticket subjects)
 * to the UI as LiveData and forwards each fetch request to the repository. The UI observes a
 * result property and calls the matching method to start the fetch. Each property converts its
 * repository stream on first read and registers it with the shared CompositeDisposable. onCleared
 * disposes those subscriptions and then tears down the Zendesk component.
 */
package com.fendetra.modacruzv3.pages.zendesk.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.data.model.zendesktickets.ZendeskTicketsResponse
import com.fendetra.modacruzv3.pages.zendesk.model.ZendeskContract

import io.reactivex.disposables.CompositeDisposable

class ZendeskViewModel(val repository: ZendeskContract.Repository, private val compositeDisposable: CompositeDisposable) :
    ViewModel()
{
    /**
     * The stream is converted only on first access, so no subscription exists until the UI reads
     * this property.
     */
    val generalSettingsFetchResult: LiveData<com.fendetra.modacruzv3.core.networking.Result<GeneralSetting>> by lazy {
        repository.generalSettingsFetchResult.toLiveData(compositeDisposable)
    }
    val getMeResult: LiveData<com.fendetra.modacruzv3.core.networking.Result<LoginResponse>> by lazy {
        repository.getMeResult.toLiveData(compositeDisposable)
    }

    val ticketSubjectResult: LiveData<com.fendetra.modacruzv3.core.networking.Result<ZendeskTicketsResponse>> by lazy {
        repository.ticketSubjectResult.toLiveData(compositeDisposable)
    }

    fun getMe() = repository.getMe()

    fun getGeneralSetting() = repository.getGeneralSettings()
    fun getTicketSubjects() = repository.getTicketSubjects()

    override fun onCleared() {
        super.onCleared()
        // clear() disposes every registered subscription but leaves the container reusable.
        compositeDisposable.clear()
        ComponentManager.destroyZendeskComponent()
    }
}
