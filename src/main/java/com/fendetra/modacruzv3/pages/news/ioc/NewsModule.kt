/*
 * Supplies the news screen's object graph: the host Activity, a NewsAdapter, a UserService built
 * from Retrofit, and the chain from NewsRemoteData through NewsRepository to NewsViewModelFactory.
 * Every binding here is NewsScope-scoped, so each NewsComponent builds each object once and reuses
 * it. Picasso, Scheduler and Retrofit are not provided in this module and must come from the
 * CoreComponent dependency.
 */
package com.fendetra.modacruzv3.pages.news.ioc

import android.app.Activity

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.UserService
import com.fendetra.modacruzv3.pages.news.NewsAdapter
import com.fendetra.modacruzv3.pages.news.model.NewsDataContract
import com.fendetra.modacruzv3.pages.news.model.NewsRemoteData
import com.fendetra.modacruzv3.pages.news.model.NewsRepository
import com.fendetra.modacruzv3.pages.news.viewmodel.NewsViewModelFactory
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

@Module
class NewsModule (private val activity: Activity) {

    @NewsScope
    @Provides
    fun provideActivity(): Activity {
        return activity
    }

    @NewsScope
    @Provides
    fun newsViewModelFactory(repository: NewsDataContract.Repository, compositeDisposable: CompositeDisposable): NewsViewModelFactory {
        return NewsViewModelFactory(repository, compositeDisposable)
    }

    @NewsScope
    @Provides
    fun provideNewsAdapter(activity: Activity, picasso: Picasso): NewsAdapter {
        return NewsAdapter(activity, picasso)
    }

    /**
     * Because it is scoped, this single CompositeDisposable goes to both NewsRepository and
     * NewsViewModelFactory, so their subscriptions share one container.
     */
    @NewsScope
    @Provides
    fun compositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @NewsScope
    @Provides
    fun provideNotificationsRepo(remote: NewsDataContract.Remote, scheduler: Scheduler, compositeDisposable: CompositeDisposable): NewsDataContract.Repository {
        return NewsRepository(remote, scheduler, compositeDisposable)
    }

    @NewsScope
    @Provides
    fun provideService(retrofit: Retrofit): UserService {
        return retrofit.create(UserService::class.java)
    }

    @NewsScope
    @Provides
    fun remoteData(userService: UserService): NewsDataContract.Remote {
        return NewsRemoteData(userService)
    }
}
