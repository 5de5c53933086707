/*
 * Builds the create-post graph as a chain: Retrofit creates SocialService, which feeds
 * SocialCreateRemoteData, which goes with the Scheduler and a CompositeDisposable into the
 * repository, which in turn goes into the view-model factory. The two list adapters are built from
 * Context and Picasso. Retrofit, Scheduler, Context and Picasso are not provided here, so they
 * must come from CoreComponent. No method carries @CreatePostScope, so Dagger builds a new object
 * on each request.
 */
package com.fendetra.modacruzv3.pages.social.create.ioc

import android.content.Context

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.SocialService
import com.fendetra.modacruzv3.pages.social.create.adapter.MediaListAdapter
import com.fendetra.modacruzv3.pages.social.create.adapter.ProductListAdapter
import com.fendetra.modacruzv3.pages.social.create.model.SocialCreateContract
import com.fendetra.modacruzv3.pages.social.create.model.SocialCreateRemoteData
import com.fendetra.modacruzv3.pages.social.create.model.SocialCreateRepository
import com.fendetra.modacruzv3.pages.social.create.viewmodel.SocialCreateViewModelFactory
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

@Module
class CreatePostModule {

    @Provides
    fun compositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    /*
      Repository
     */
    @Provides
    fun socialCreateRepo(
        remote: SocialCreateContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): SocialCreateContract.Repository {
        // Binds the Repository interface to SocialCreateRepository, and the remote it receives is
        // the one made by remoteData below.
        return SocialCreateRepository(
            remote,
            scheduler,
            compositeDisposable
        )
    }

    /*
     ViewModel factory
    */
    @Provides
    fun socialCreateViewModelFactory(
        repository: SocialCreateContract.Repository,
        compositeDisposable: CompositeDisposable
    ): SocialCreateViewModelFactory {
        return SocialCreateViewModelFactory(
           repository,
            compositeDisposable
        )
    }

    /*
      Remote data
     */
    @Provides
    fun remoteData(socialService: SocialService): SocialCreateContract.Remote {
        return SocialCreateRemoteData(socialService)
    }


    /*
       Service
     */
    @Provides
    fun socialService(retrofit: Retrofit): SocialService {
        // Retrofit generates the SocialService implementation from its annotated interface at
        // runtime.
        return retrofit.create(SocialService::class.java)
    }

    @Provides
    fun provideMediaListAdapter(context: Context, picasso: Picasso): MediaListAdapter {
        return MediaListAdapter(context, picasso)
    }

    /**
     * Both adapters take the same Context and Picasso, so changing either in CoreComponent affects
     * both lists.
     */
    @Provides
    fun provideProductListAdapter(context: Context,  picasso: Picasso): ProductListAdapter {
        return ProductListAdapter(context, picasso)
    }


}
