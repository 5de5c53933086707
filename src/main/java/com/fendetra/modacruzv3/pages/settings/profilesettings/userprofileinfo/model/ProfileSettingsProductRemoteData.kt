/*
 * Implements the Remote contract by passing each call to the injected ProfileService or
 * AccountSettingsService and returning the resulting Single unchanged. Only the avatar upload does
 * extra work: it wraps the file as a multipart part before sending.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.model

import com.fendetra.modacruzv3.core.networking.ServiceClient
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.data.model.updateavatarfile.UpdateAvatarFileResponse
import com.fendetra.modacruzv3.data.request.AccountSettingsService
import com.fendetra.modacruzv3.data.request.ProfileService

import io.reactivex.Single

import java.io.File
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ProfileSettingsProductRemoteData(private val profileService: ProfileService,
                                       private val accountSettingsService: AccountSettingsService) : ProfileSettingsDataContract.Remote {
    override fun getMe(): Single<LoginResponse> {
        return ServiceClient.buildService(AccountSettingsService::class.java).getMe()

    }

    override fun removeProfileImage(): Single<BaseBooleanResponse> {

        return profileService.removeProfileImage()
    }

    override fun updateUserProfile(request: HashMap<String, String>): Single<BaseBooleanResponse> {
        return accountSettingsService.changeUserInfo(request)
           }

    override fun uploadPhoto(file: File): Single<UpdateAvatarFileResponse> {
        val requestFile = RequestBody.create(MediaType.parse("image/*"), file)
        // The form field is named "file"; for example, /cache/avatar.jpg becomes a part with name
        // "file" and filename "avatar.jpg".
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        return profileService.uploadAvatarFile(body)
    }



}
