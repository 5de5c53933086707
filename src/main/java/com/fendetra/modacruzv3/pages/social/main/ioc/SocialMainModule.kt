/*
 * Supplies the social screens' dependencies as one chain: Retrofit-built services feed
 * SocialMainRemoteData, which with the Scheduler feeds SocialMainRepository, which the view-model
 * factory receives, while list adapters are built from Context and Picasso. No binding here
 * carries a scope, so Dagger creates a new object for every injection point rather than sharing
 * one per component.
 */
package com.fendetra.modacruzv3.pages.social.main.ioc

import android.content.Context
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.IMessagingService
import com.fendetra.modacruzv3.data.request.UserService
import com.fendetra.modacruzv3.pages.social.main.adapter.DiscoverListAdapter
import com.fendetra.modacruzv3.pages.social.main.adapter.HashtagListAdapter
import com.fendetra.modacruzv3.pages.social.main.adapter.PostListAdapter
import com.fendetra.modacruzv3.pages.social.main.model.SocialMainContract
import com.fendetra.modacruzv3.pages.social.main.model.SocialMainRemoteData
import com.fendetra.modacruzv3.pages.social.main.model.SocialMainRepository
import com.fendetra.modacruzv3.pages.social.main.viewmodel.SocialMainViewModelFactory
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class SocialMainModule {

    // MARK: - Other
    @Provides
    fun compositeDisposable() = CompositeDisposable()

    // MARK: - Adapters

    @Provides
    fun provideHashtagListAdapter(context: Context) = HashtagListAdapter(context)

    /**
     * Picasso, like Context, Retrofit and Scheduler, is not provided in this module, so it must
     * come from a CoreComponent provision method or the graph fails to compile.
     */
    @Provides
    fun providePostListAdapter(context: Context, picasso: Picasso) = PostListAdapter(context, picasso)

    @Provides
    fun provideDiscoverListAdapter(context: Context) = DiscoverListAdapter(context)

    // MARK: - Networking

    @Provides
    fun userService(retrofit: Retrofit): UserService = retrofit.create(UserService::class.java)

    /**
     * retrofit.create returns a proxy that turns each annotated interface method into an HTTP call
     * on the core Retrofit instance.
     */
    @Provides
    fun messagingService(retrofit: Retrofit): IMessagingService = retrofit.create(IMessagingService::class.java)


    @Provides
    fun remoteData(messagingService: IMessagingService,
                   userService: UserService): SocialMainContract.Remote = SocialMainRemoteData(messagingService, userService)

    // MARK: - View and View Model
    @Provides
    fun socialMainViewModelFactory(repository: SocialMainContract.Repository,
                                   compositeDisposable: CompositeDisposable): SocialMainViewModelFactory {
        // The repository argument is satisfied by socialMainRepo below, which in turn pulls in
        // remoteData and the Scheduler.
        return SocialMainViewModelFactory(repository, compositeDisposable)
    }

    @Provides
    fun socialMainRepo(remote: SocialMainContract.Remote,
                       scheduler: Scheduler,
                       compositeDisposable: CompositeDisposable): SocialMainContract.Repository {
        return SocialMainRepository(remote, scheduler, compositeDisposable)
    }
}
