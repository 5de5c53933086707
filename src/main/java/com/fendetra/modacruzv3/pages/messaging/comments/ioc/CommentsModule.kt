/*
 * Supplies the comments screen's objects to Dagger, one instance each per
 * MessagingCommentsComponent, because every provider is tied to CommentsScope. Picasso, Scheduler
 * and Retrofit are not provided here, so they must come from the CoreComponent dependency. The
 * repository is built on the remote data source, which wraps the Retrofit-created UserService. The
 * same CompositeDisposable goes to both the repository and the view model factory.
 */
package com.fendetra.modacruzv3.pages.messaging.comments.ioc

import android.app.Activity

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.UserService
import com.fendetra.modacruzv3.pages.messaging.comments.adapter.NewsAdapter
import com.fendetra.modacruzv3.pages.messaging.comments.model.CommentsDataContract
import com.fendetra.modacruzv3.pages.messaging.comments.model.CommentsRemoteData
import com.fendetra.modacruzv3.pages.messaging.comments.model.CommentsRepository
import com.fendetra.modacruzv3.pages.messaging.comments.viewmodel.CommentsViewModelFactory
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

@Module
class CommentsModule(private val activity: Activity) {

    @CommentsScope
    @Provides
    fun provideActivity(): Activity = activity

    @CommentsScope
    @Provides
    fun commentsViewModelFactory(repository: CommentsDataContract.Repository, compositeDisposable: CompositeDisposable): CommentsViewModelFactory {
        return CommentsViewModelFactory(repository, compositeDisposable)
    }

    @CommentsScope
    @Provides
    fun provideNewsAdapter(activity: Activity, picasso: Picasso): NewsAdapter {
        return NewsAdapter(activity, picasso)
    }

    /**
     * Scoped, so the view model factory and the repository share this one container of
     * subscriptions.
     */
    @CommentsScope
    @Provides
    fun compositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @CommentsScope
    @Provides
    fun provideCommentsRepo(remote: CommentsDataContract.Remote, scheduler: Scheduler, compositeDisposable: CompositeDisposable): CommentsDataContract.Repository {
        return CommentsRepository(remote, scheduler, compositeDisposable)
    }

    @CommentsScope
    @Provides
    fun provideService(retrofit: Retrofit): UserService = retrofit.create(UserService::class.java)

    @CommentsScope
    @Provides
    fun remoteData(userService: UserService): CommentsDataContract.Remote {
        return CommentsRemoteData(userService)
    }
}
