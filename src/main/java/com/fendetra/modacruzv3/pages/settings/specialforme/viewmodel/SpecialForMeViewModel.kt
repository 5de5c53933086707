/*
 * Turns each repository stream into LiveData once, on first access, so the activity and its
 * dialogs observe the same objects; getMyFilter and saveUserSizeAndBrands only start repository
 * work, and their outcomes arrive through those LiveData. The four lists are plain state that
 * lasts as long as the ViewModel, across configuration changes, and onCleared tears down
 * subscriptions and the screen's component.
 */
package com.fendetra.modacruzv3.pages.settings.specialforme.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.specialforme.SpecialForMeFilterBrand
import com.fendetra.modacruzv3.data.model.specialforme.SpecialForMeFilterBrandResponse
import com.fendetra.modacruzv3.data.model.specialforme.SpecialForMeFilterResponse
import com.fendetra.modacruzv3.data.model.specialforme.SpecialForMeFilterType
import com.fendetra.modacruzv3.data.model.usersizebrands.SaveUserSizeBrandsResponse
import com.fendetra.modacruzv3.pages.settings.specialforme.model.SpecialForMeDataContract

import io.reactivex.disposables.CompositeDisposable

/**
 * Shared by SpecialForMeActivity and its size and brand dialogs: holds the sizes and brands that
 * the server sent, with their selected flags, until they are saved.
 */
class SpecialForMeViewModel(
    private val repository: SpecialForMeDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {

    /**
     * These start empty and hold whatever a caller last assigned; nothing in this class fills them
     * from myFilterResult.
     */
    var specialUpperBody: List<SpecialForMeFilterType> = emptyList()
    var specialBottomBody: List<SpecialForMeFilterType> = emptyList()
    var specialShoes: List<SpecialForMeFilterType> = emptyList()
    var specialBrands: List<SpecialForMeFilterBrand> = emptyList()

    /**
     * by lazy makes toLiveData run once, so later reads return the same LiveData.
     */
    val myFilterResult: LiveData<Result<SpecialForMeFilterResponse>> by lazy {
        repository.myFilterResult.toLiveData(compositeDisposable)
    }

    val onboardSegmentsResult: LiveData<Result<SpecialForMeFilterBrandResponse>> by lazy {
        repository.onboardSegmentsResult.toLiveData(compositeDisposable)
    }

    val saveResult: LiveData<Result<SaveUserSizeBrandsResponse>> by lazy {
        repository.saveResult.toLiveData(compositeDisposable)
    }

    fun getMyFilter() = repository.getMyFilter()

    fun saveUserSizeAndBrands(segments: List<String>, sizeIds: List<String>) =
        repository.saveSpecialForMeInfo(segments, sizeIds)

    override fun onCleared() {
        super.onCleared()
        // Disposes everything added to compositeDisposable before the component is released.
        compositeDisposable.clear()
        ComponentManager.destroySpecialForMeComponent()
    }
}
