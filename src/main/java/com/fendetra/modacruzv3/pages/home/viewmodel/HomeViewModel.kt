/*
 * Connects the home screen to its repository. Each action method only forwards its argument to the
 * repository and returns nothing. Its result arrives through the matching lazily built LiveData,
 * which wraps a repository stream with toLiveData and registers the subscription in the shared
 * CompositeDisposable. When the ViewModel is cleared, those subscriptions are dropped and the home
 * component is released.
 */
package com.fendetra.modacruzv3.pages.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.data.model.tablist.TabListResponse
import com.fendetra.modacruzv3.data.request.model.LogoutRequest
import com.fendetra.modacruzv3.data.request.model.SetSelectedRootRequest
import com.fendetra.modacruzv3.pages.home.model.HomeDataContract

import io.reactivex.disposables.CompositeDisposable

class HomeViewModel (val repository: HomeDataContract.Repository, private val compositeDisposable: CompositeDisposable) : ViewModel(){
    /**
     * This class never reads or writes this flag, so its meaning is set by callers.
     */
    var isTabLoaded: Boolean = false
    /**
     * With lazy, the repository stream is fetched and subscribed only on first access, and that
     * single LiveData is reused for the life of this ViewModel.
     */
    val tabInfoResult: LiveData<Result<TabListResponse>> by lazy {
        val resp = repository.getTabInfoResult()
        resp.toLiveData(compositeDisposable)
    }
    val generalSettingsFetchResult: LiveData<Result<GeneralSetting>> by lazy {
        val resp = repository.getGeneralSettingsFetchResult()
        resp.toLiveData(compositeDisposable)
    }

    val setSelectedApplicationGenderResult: LiveData<Result<TabListResponse>> by lazy {
        val resp = repository.getSetSelectedGenderResult()
        resp.toLiveData(compositeDisposable)
    }

    val logOutResul: LiveData<Result<BaseBooleanResponse>> by lazy {
        val resp = repository.getLogutFetchResult()
        resp.toLiveData(compositeDisposable)
    }

    val initDataResultModelObject: LiveData<Result<String>> by lazy {
        val resp = repository.isInitDataSavedSuccessResult()
        resp.toLiveData(compositeDisposable)
    }

    fun getGeneralSetting(){
        repository.getGeneralSettings()
    }

    fun getTabInfo(rootGenderMode: Int){
        repository.getTabInfo(rootGenderMode)
    }

    fun getInitDbFromRemote(){
        repository.getAndSetInitData()
    }
    fun setSelectedApplicationGenderMode(request: SetSelectedRootRequest){
        repository.setSelectedApplicationGenderMode(request)
    }

    fun getLogOut(body : LogoutRequest){
        repository.getLogOut(body)
    }

    /**
     * Clearing the disposable ends every subscription that toLiveData added, so later repository
     * results no longer reach these LiveData objects.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroyHomeComponent()
    }
}
