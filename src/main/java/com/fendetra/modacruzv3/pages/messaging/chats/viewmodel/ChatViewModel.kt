/*
 * Exposes chat operations to the UI. Each action method forwards its request straight to the
 * repository and returns whatever the repository returns, while outcomes are read through LiveData
 * bridged from repository streams. These bridges are built lazily on first read and share one
 * CompositeDisposable, which onCleared clears before ComponentManager.destroyChatComponent is
 * called.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.core.extensions.toLiveData
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.messaging.DeleteMessageResponse
import com.fendetra.modacruzv3.data.model.messaging.InitializeChatResponse
import com.fendetra.modacruzv3.data.model.messaging.SendMessageResponse
import com.fendetra.modacruzv3.data.model.messaging.promotionmessage.PromotionMessageResponse
import com.fendetra.modacruzv3.data.model.messaging.promotionmessagedetail.PromotionMessageDetailResponse
import com.fendetra.modacruzv3.data.model.messaging.request.SendMessageRequest
import com.fendetra.modacruzv3.pages.messaging.chats.model.ChatDataContract

import io.reactivex.disposables.CompositeDisposable

class ChatViewModel(
    val repo: ChatDataContract.Repository,
    private val compositeDisposable: CompositeDisposable
): ViewModel() {

    /**
     * Initialization and authentication outcomes both use InitializeChatResponse, so observers
     * tell them apart only by which LiveData they watch.
     */
    val initializeChatResult: LiveData<Result<InitializeChatResponse>> by lazy { toLiveData(repo.initializeChatResult, compositeDisposable) }
    val authenticateChatResult: LiveData<Result<InitializeChatResponse>> by lazy { toLiveData(repo.authenticateChatResult, compositeDisposable)}
    val sendMessageResult: LiveData<Result<SendMessageResponse>> by lazy { toLiveData(repo.sendMessageResult, compositeDisposable)}
    val deleteMessageResult: LiveData<Result<DeleteMessageResponse>> by lazy { toLiveData(repo.deleteMessageResult, compositeDisposable)}
    val promotionMessageResult: LiveData<Result<PromotionMessageResponse>> by lazy { toLiveData(repo.promotionMessageResult, compositeDisposable)}
    val promotionMessageDetailResult: LiveData<Result<PromotionMessageDetailResponse>> by lazy { toLiveData(repo.promotionMessageDetailResult, compositeDisposable)}

    fun promotionMessage() = repo.promotionMessage()

    fun promotionMessageDetail() = repo.promotionMessageDetail()

    /**
     * request is typed Any here and in authenticateChat and deleteMessage, so this layer does no
     * type checking; only sendMessage requires a SendMessageRequest.
     */
    fun initializeChat(request: Any) = repo.initializeChat(request)

    fun authenticateChat(request: Any) = repo.authenticateChat(request)

    fun sendMessage(request: SendMessageRequest) = repo.sendMessage(request)

    fun deleteMessage(request: Any) = repo.deleteMessage(request)

    override fun onCleared() {
        super.onCleared()
        // clear, unlike dispose, leaves the composite usable for later additions.
        compositeDisposable.clear()
        ComponentManager.destroyChatComponent()
    }
}
