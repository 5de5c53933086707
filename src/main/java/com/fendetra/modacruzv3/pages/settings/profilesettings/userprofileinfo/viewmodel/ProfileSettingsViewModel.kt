/*
 * Exposes the profile settings repository to the UI. Each of the four action calls forwards
 * straight to the repository. Each result stream becomes LiveData on first read, using the shared
 * CompositeDisposable, which onCleared clears before calling
 * ComponentManager.destroyprofileSettingComponent.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.data.model.updateavatarfile.UpdateAvatarFileResponse
import com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.model.ProfileSettingsDataContract

import io.reactivex.disposables.CompositeDisposable

import java.io.File

class ProfileSettingsViewModel(
    val repository: ProfileSettingsDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
) :
    ViewModel() {

    /**
     * Built lazily, so the repository stream is converted only when the UI first reads it; the
     * other three result properties follow the same pattern.
     */
    val updateUserProfileResult: LiveData<Result<BaseBooleanResponse>> by lazy {
        repository.updateProfileFetchResult.toLiveData(compositeDisposable)
    }

    val uploadPhotoResult: LiveData<Result<UpdateAvatarFileResponse>> by lazy {
        repository.uploadPhotoResult.toLiveData(compositeDisposable)
    }

    val getMeResult: LiveData<Result<LoginResponse>> by lazy {
        repository.getMeResult.toLiveData(compositeDisposable)
    }

    val removeProfileImageResult: LiveData<Result<BaseBooleanResponse>> by lazy {
        repository.removeProfileImageFetchResult.toLiveData(compositeDisposable)
    }

    fun uploadPhoto(file: File) {
        repository.uploadPhoto(file)
    }

    fun getMe() {
        repository.getMe()
    }

    /**
     * The map goes to the repository's getUpdateUserProfile unchanged; the outcome arrives through
     * updateUserProfileResult, not as a return value.
     */
    fun updateUserProfile(request: HashMap<String, String>) {
        repository.getUpdateUserProfile(request)
    }

    fun removeProfileImage() {
        repository.removeProileImage()
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing the disposable that every toLiveData call received ends all result
        // subscriptions made through it once the ViewModel is discarded.
        compositeDisposable.clear()
        ComponentManager.destroyprofileSettingComponent()
    }
}
