/*
 * Runs each chat request against the remote source and reports its progress on a matching hot
 * stream, so callers trigger a method and read its outcome from the paired subject instead of a
 * return value. Every request method follows one sequence: push a loading state, call the remote,
 * apply the scheduler through performOnBackOutOnMain, then push success or route the error through
 * handleError. All six subscriptions are collected in the shared CompositeDisposable, whose owner
 * decides when pending requests are dropped.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.messaging.DeleteMessageResponse
import com.fendetra.modacruzv3.data.model.messaging.InitializeChatResponse
import com.fendetra.modacruzv3.data.model.messaging.SendMessageResponse
import com.fendetra.modacruzv3.data.model.messaging.promotionmessage.PromotionMessageResponse
import com.fendetra.modacruzv3.data.model.messaging.promotionmessagedetail.PromotionMessageDetailResponse
import com.fendetra.modacruzv3.data.model.messaging.request.SendMessageRequest
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * The CompositeDisposable is supplied from outside, so clearing or disposing it elsewhere cancels
 * every in-flight request started here, and their subjects then receive no success or failure.
 */
class ChatRepository constructor(
    private val remote: ChatDataContract.Remote,
    private val local: ChatDataContract.Local,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : ChatDataContract.Repository {

    /**
     * These are PublishSubjects, which replay nothing, so an observer must subscribe before
     * calling the matching method or it misses the loading and result emissions.
     */
    override val promotionMessageDetailResult: PublishSubject<Result<PromotionMessageDetailResponse>> = PublishSubject.create()
    override val promotionMessageResult: PublishSubject<Result<PromotionMessageResponse>> = PublishSubject.create()
    override val initializeChatResult: PublishSubject<Result<InitializeChatResponse>> = PublishSubject.create()
    /**
     * Carries the same response type as initializeChatResult but on its own subject, so observers
     * tell the two calls apart only by which subject they listen to.
     */
    override val authenticateChatResult: PublishSubject<Result<InitializeChatResponse>> = PublishSubject.create()
    override val sendMessageResult: PublishSubject<Result<SendMessageResponse>> = PublishSubject.create()
    override val deleteMessageResult: PublishSubject<Result<DeleteMessageResponse>> = PublishSubject.create()

    /**
     * The loading state is emitted before the remote call is built, so observers see it even when
     * the request fails immediately.
     */
    override fun promotionMessageDetail() {
        promotionMessageDetailResult.loading(true)
        remote.promotionMessageDetail()
            .performOnBackOutOnMain(scheduler)
            .subscribe({ response ->
                promotionMessageDetailResult.success(response)
            }, { error -> handleError(promotionMessageDetailResult, error) })
            .addTo(compositeDisposable)
    }

    /**
     * Each call adds a new subscription, so calling twice before the first completes runs two
     * requests that both emit on the same subject.
     */
    override fun promotionMessage() {
        promotionMessageResult.loading(true)
        remote.promotionMessage()
            .performOnBackOutOnMain(scheduler)
            .subscribe({ response ->
                promotionMessageResult.success(response)
            }, { error -> handleError(promotionMessageResult, error) })
            .addTo(compositeDisposable)
    }

    /**
     * The request is typed Any and passed to the remote unchanged, with no check here on its
     * shape.
     */
    override fun initializeChat(request: Any) {
        initializeChatResult.loading(true)
        remote.initializeChat(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ response ->
                initializeChatResult.success(response)
            }, { error -> handleError(initializeChatResult, error) })
            .addTo(compositeDisposable)
    }

    override fun authenticateChat(request: Any) {
        authenticateChatResult.loading(true)
        remote.authenticateChat(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ response ->
                authenticateChatResult.success(response)
            }, { error -> handleError(authenticateChatResult, error) })
            .addTo(compositeDisposable)
    }

    /**
     * On failure the subject receives a failed state instead of an Rx error, through handleError.
     */
    override fun sendMessage(request: SendMessageRequest) {
        sendMessageResult.loading(true)
        remote.sendMessage(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ response ->
                sendMessageResult.success(response)
            }, { error -> handleError(sendMessageResult, error) })
            .addTo(compositeDisposable)
    }

    /**
     * Uses the same loading, success and failure pattern as the other request methods.
     */
    override fun deleteMessage(request: Any) {
        deleteMessageResult.loading(true)
        remote.deleteMessage(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({ response ->
                deleteMessageResult.success(response)
            }, { error -> handleError(deleteMessageResult, error) })
            .addTo(compositeDisposable)
    }

    /**
     * Shared error path for all six request methods: it marks the given subject as failed first,
     * then logs the error's localized message.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }
}
