/*
 * Connects the Remote calls to the per-operation PublishSubjects. Each trigger method first emits
 * a loading state. It then passes the matching remote Single through performOnBackOutOnMain with
 * the injected scheduler and subscribes, sending the value to success or the error to handleError.
 * Each subscription is added via addTo to the shared compositeDisposable, whose owner controls how
 * long it lives. Because a PublishSubject does not replay, an observer attached after a trigger
 * misses the states already emitted.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.login.LoginResponse
import com.fendetra.modacruzv3.data.model.updateavatarfile.UpdateAvatarFileResponse

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

import java.io.File
import java.util.HashMap

import timber.log.Timber

class ProfileSettingsRepository(private val remote: ProfileSettingsDataContract.Remote,
                                private val scheduler: Scheduler,
                                private val compositeDisposable: CompositeDisposable) : ProfileSettingsDataContract.Repository {
    /**
     * There is one subject per operation, created once per repository and reused on every call. If
     * two uploads are in flight at once, their states interleave on the same subject.
     */
    override val uploadPhotoResult = PublishSubject.create<Result<UpdateAvatarFileResponse>>()
    override val removeProfileImageFetchResult = PublishSubject.create<Result<BaseBooleanResponse>>()
    override val updateProfileFetchResult = PublishSubject.create<Result<BaseBooleanResponse>>()
    override val getMeResult = PublishSubject.create<Result<LoginResponse>>()


    override fun getMe() {
        // This is emitted synchronously before the remote call is made, so a subscriber that is
        // already attached sees the loading state ahead of any success or failure.
        getMeResult.loading(true)
        remote.getMe().performOnBackOutOnMain(scheduler)
                .subscribe({ getMeResult.success(it) },
                        { handleError(getMeResult, it) })
                .addTo(compositeDisposable)
    }

    override fun removeProileImage() {
        removeProfileImageFetchResult.loading(true)
        remote.removeProfileImage().performOnBackOutOnMain(scheduler)
                .subscribe({ removeProfileImageFetchResult.success(it) },
                        { handleError(removeProfileImageFetchResult, it) })
                .addTo(compositeDisposable)

    }

    override fun getUpdateUserProfile(request: HashMap<String, String>) {
        updateProfileFetchResult.loading(true)
        // The map is forwarded unchanged, so its keys and values are exactly what the caller
        // supplied.
        remote.updateUserProfile(request).performOnBackOutOnMain(scheduler)
                .subscribe({ updateProfileFetchResult.success(it) },
                        { handleError(updateProfileFetchResult, it) })
                .addTo(compositeDisposable)

    }

    override fun uploadPhoto(file: File) {
        uploadPhotoResult.loading(true)
        remote.uploadPhoto(file).performOnBackOutOnMain(scheduler)
                .subscribe({ uploadPhotoResult.success(it) },
                        { handleError(uploadPhotoResult, it) })
                .addTo(compositeDisposable)
    }

    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        // The failure is reported on the subject first and only then logged. The subject, not a
        // thrown exception, is how callers learn that the request failed.
        result.failed(error)
        Timber.e(error.localizedMessage)
    }


}
