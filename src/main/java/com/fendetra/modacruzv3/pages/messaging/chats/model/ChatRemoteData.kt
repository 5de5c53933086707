/*
 * Network side of the chat data path: each method passes its argument straight to the
 * IMessagingService call of the same name and returns that Single untouched. No thread switching,
 * retry or mapping happens here, so threading and error handling are left to whoever subscribes,
 * such as ChatRepository.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.model

import com.fendetra.modacruzv3.data.model.messaging.DeleteMessageResponse
import com.fendetra.modacruzv3.data.model.messaging.InitializeChatResponse
import com.fendetra.modacruzv3.data.model.messaging.SendMessageResponse
import com.fendetra.modacruzv3.data.model.messaging.promotionmessage.PromotionMessageResponse
import com.fendetra.modacruzv3.data.model.messaging.promotionmessagedetail.PromotionMessageDetailResponse
import com.fendetra.modacruzv3.data.model.messaging.request.SendMessageRequest
import com.fendetra.modacruzv3.data.request.IMessagingService
import io.reactivex.Single

/**
 * The service comes from ChatModule, which creates it through Retrofit.
 */
class ChatRemoteData(
    private val messagingService: IMessagingService
) : ChatDataContract.Remote {
    override fun initializeChat(request: Any): Single<InitializeChatResponse> {
        return messagingService.initializeChat(request)
    }

    override fun authenticateChat(request: Any): Single<InitializeChatResponse> {
        return messagingService.authenticateChat(request)
    }

    override fun sendMessage(request: SendMessageRequest): Single<SendMessageResponse> {
        return messagingService.sendMessage(request)
    }

    override fun deleteMessage(request: Any): Single<DeleteMessageResponse> {
        return messagingService.deleteMessage(request)
    }

    /**
     * Both promotion calls take no arguments, so what they send is decided entirely by
     * IMessagingService.
     */
    override fun promotionMessage(): Single<PromotionMessageResponse> {
        return messagingService.promotionMessage()
    }

    override fun promotionMessageDetail(): Single<PromotionMessageDetailResponse> {
        return messagingService.promotionMessageDetail()
    }

}
