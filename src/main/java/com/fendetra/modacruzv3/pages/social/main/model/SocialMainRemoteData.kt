/*
 * Remote implementation that forwards each request unchanged to a Retrofit service, hashtags to
 * the messaging service and validation status to the user service.
 */
package com.fendetra.modacruzv3.pages.social.main.model

import com.fendetra.modacruzv3.data.model.messaging.hashtag.HashtagResponse
import com.fendetra.modacruzv3.data.model.uservalidation.ValidationResponse
import com.fendetra.modacruzv3.data.request.IMessagingService
import com.fendetra.modacruzv3.data.request.UserService
import io.reactivex.Single

class SocialMainRemoteData(private val messagingService: IMessagingService,
                                            private val userService: UserService) : SocialMainContract.Remote {

    /**
     * The Retrofit Single is cold, so no request is sent until the repository subscribes.
     */
    override fun getHashtagList(): Single<HashtagResponse> {
        return messagingService.getHashtags()
    }

    override fun getAccountValidationStatus(): Single<ValidationResponse> {
        return userService.getAccountValidationStatus()
    }
}
