/*
 * Defines the layers of the chat data path. Remote returns one-shot RxJava Singles from the
 * network. Repository turns those calls into methods that return nothing, and their outcomes
 * arrive on the matching PublishSubject fields. Local declares no members. A caller should
 * subscribe to a result subject before calling the matching method, because a PublishSubject does
 * not replay earlier items to late subscribers.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.model

import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.messaging.DeleteMessageResponse
import com.fendetra.modacruzv3.data.model.messaging.InitializeChatResponse
import com.fendetra.modacruzv3.data.model.messaging.SendMessageResponse
import com.fendetra.modacruzv3.data.model.messaging.promotionmessage.PromotionMessageResponse
import com.fendetra.modacruzv3.data.model.messaging.promotionmessagedetail.PromotionMessageDetailResponse
import com.fendetra.modacruzv3.data.model.messaging.request.SendMessageRequest
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

interface ChatDataContract {
    interface Local {

    }

    interface Remote {
        /**
         * The request is typed Any here, as it is in authenticateChat and deleteMessage, so the
         * compiler does not check its shape; only sendMessage takes a typed request.
         */
        fun initializeChat(request: Any): Single<InitializeChatResponse>

        fun authenticateChat(request: Any): Single<InitializeChatResponse>

        fun sendMessage(request: SendMessageRequest): Single<SendMessageResponse>

        fun deleteMessage(request: Any): Single<DeleteMessageResponse>

        fun promotionMessage(): Single<PromotionMessageResponse>

        fun promotionMessageDetail(): Single<PromotionMessageDetailResponse>
    }

    interface Repository {
        /**
         * Each subject pairs with the method of the same name below; authenticateChatResult
         * carries the same InitializeChatResponse type as initializeChatResult.
         */
        val initializeChatResult: PublishSubject<Result<InitializeChatResponse>>

        val authenticateChatResult: PublishSubject<Result<InitializeChatResponse>>

        val sendMessageResult: PublishSubject<Result<SendMessageResponse>>

        val deleteMessageResult: PublishSubject<Result<DeleteMessageResponse>>

        val promotionMessageResult: PublishSubject<Result<PromotionMessageResponse>>

        val promotionMessageDetailResult: PublishSubject<Result<PromotionMessageDetailResponse>>

        fun initializeChat(request: Any)

        fun authenticateChat(request: Any)

        fun sendMessage(request: SendMessageRequest)

        fun deleteMessage(request: Any)

        fun promotionMessage()

        fun promotionMessageDetail()

        /**
         * Generic over T, so one error routine can serve any of the six result subjects.
         */
        fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable)
    }
}
