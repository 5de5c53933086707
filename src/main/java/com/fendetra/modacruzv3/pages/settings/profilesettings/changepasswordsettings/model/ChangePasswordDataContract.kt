/*
 * Declares the two layers of the change-password flow: a remote source that returns a one-shot
 * Single, and a repository that pushes Result states into a subject.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.HashMap

class ChangePasswordDataContract {
    /**
     * Performs the password-change request with the field map given as the body.
     */
    interface Remote {

        fun changePassword(body: HashMap<String, String>): Single<BaseBooleanResponse>


    }

    /**
     * Starts requests without returning anything; callers read outcomes from the subject instead.
     */
    interface Repository {
        fun getChangePassword(body: HashMap<String, String>)
        fun getChangePasswordFetchResult(): PublishSubject<Result<BaseBooleanResponse>>
        /**
         * Generic, so any Result subject can receive a failure.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)

    }
}
