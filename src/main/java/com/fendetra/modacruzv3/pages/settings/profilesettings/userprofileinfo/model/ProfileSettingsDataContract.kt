/*
 * Defines two layers for profile settings: Remote returns one RxJava Single per network call, and
 * Repository turns those calls into methods that return nothing and push their outcomes onto a
 * PublishSubject per operation. Callers must subscribe to a subject before triggering its call.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.data.model.updateavatarfile.UpdateAvatarFileResponse

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import java.io.File
import java.util.HashMap

class ProfileSettingsDataContract {
    interface Remote {

        fun uploadPhoto(file: File): Single<UpdateAvatarFileResponse>
        fun removeProfileImage(): Single<BaseBooleanResponse>
        fun updateUserProfile(request: HashMap<String, String>): Single<BaseBooleanResponse>
        fun getMe(): Single<LoginResponse>



    }


    /**
     * Each trigger method returns nothing; its loading, success or failure state arrives only on
     * the paired subject declared just above it.
     */
    interface Repository {
        val uploadPhotoResult: PublishSubject<Result<UpdateAvatarFileResponse>>
        fun uploadPhoto(file: File)

        val removeProfileImageFetchResult: PublishSubject<Result<BaseBooleanResponse>>
        fun removeProileImage()

        val updateProfileFetchResult: PublishSubject<Result<BaseBooleanResponse>>
        fun getUpdateUserProfile(request: HashMap<String, String>)

        val getMeResult: PublishSubject<Result<LoginResponse>>
        fun getMe()
        /**
         * Generic over T, so one routine can report failures to any of the four result subjects.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)



    }

}
