/*
 * Supplies the post detail screen's dependencies. Retrofit creates the two service interfaces,
 * which feed SocialMainRemoteData. That remote, together with the scheduler and a disposable
 * container, builds the repository passed to the view model factory. The module also builds the
 * list adapters. Context, Picasso, Retrofit and Scheduler are not provided here and must come from
 * the component's CoreComponent dependency. No provider method is scoped, so each injection point
 * gets a fresh instance.
 */
package com.fendetra.modacruzv3.pages.social.postdetail.ioc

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
import com.fendetra.modacruzv3.pages.social.postdetail.adapter.CommentListAdapter
import com.fendetra.modacruzv3.pages.social.postdetail.adapter.InnerProductListAdapter
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class SocialPostDetailModule {
    @Provides
    fun socialMainRepo(
        remote: SocialMainContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): SocialMainContract.Repository {
        return SocialMainRepository(remote, scheduler, compositeDisposable)
    }

    @Provides
    fun socialMainViewModelFactory(
        repository: SocialMainContract.Repository,
        compositeDisposable: CompositeDisposable
    ): SocialMainViewModelFactory {
        return SocialMainViewModelFactory(repository, compositeDisposable)
    }

    /**
     * Both services are created from the same Retrofit instance, so they share its base URL and
     * HTTP client.
     */
    @Provides
    fun remoteData(
        messagingService: IMessagingService,
        userService: UserService
    ): SocialMainContract.Remote {
        return SocialMainRemoteData(messagingService, userService)
    }

    @Provides
    fun messagingService(retrofit: Retrofit): IMessagingService {
        // Retrofit builds a runtime proxy from the interface's annotations, and this call runs
        // again each time a service is requested.
        return retrofit.create(IMessagingService::class.java)
    }


    @Provides
    fun userService(retrofit: Retrofit): UserService {
        return retrofit.create(UserService::class.java)
    }

    /**
     * Reuses the main social screen's adapters, and each call returns a new adapter.
     */
    @Provides
    fun providePostListAdapter(context: Context, picasso: Picasso): PostListAdapter {
        return PostListAdapter(context, picasso)
    }

    @Provides
    fun provideHashtagListAdapter(context: Context): HashtagListAdapter {
        return HashtagListAdapter(context)
    }

    @Provides
    fun provideDiscoverListAdapter(context: Context): DiscoverListAdapter {
        return DiscoverListAdapter(context)
    }

    @Provides
    fun provideCommentListAdapter(context: Context, picasso: Picasso): CommentListAdapter {
        return CommentListAdapter(context, picasso)
    }

    @Provides
    fun provideinnerProductListAdapter(context: Context, picasso: Picasso): InnerProductListAdapter {
        return InnerProductListAdapter(context, picasso)
    }

    /**
     * Because this provider is unscoped, the repository and the view model factory each receive a
     * different CompositeDisposable. Clearing one does not dispose subscriptions added to the
     * other.
     */
    @Provides
    fun compositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }
}
