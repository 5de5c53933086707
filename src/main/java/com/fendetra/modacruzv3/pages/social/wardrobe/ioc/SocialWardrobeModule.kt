/*
 * Dagger bindings for the wardrobe screen. A Retrofit-created SocialService feeds
 * SocialWardrobeRemoteData, which joins Scheduler and a CompositeDisposable to build the
 * repository. The repository in turn feeds the view-model factory. Context, Picasso, Retrofit and
 * Scheduler are not provided here, so they must come from CoreComponent. No method carries a scope
 * annotation, so each request builds a new instance.
 */
package com.fendetra.modacruzv3.pages.social.wardrobe.ioc

import android.content.Context
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.SocialService
import com.fendetra.modacruzv3.pages.social.wardrobe.adapter.ProductListAdapter
import com.fendetra.modacruzv3.pages.social.wardrobe.model.SocialWardrobeContract
import com.fendetra.modacruzv3.pages.social.wardrobe.model.SocialWardrobeRemoteData
import com.fendetra.modacruzv3.pages.social.wardrobe.model.SocialWardrobeRepository
import com.fendetra.modacruzv3.pages.social.wardrobe.viewmodel.SocialWardrobeViewModelFactory
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class SocialWardrobeModule {

    @Provides
    fun provideProductListAdapter(context:Context, picasso: Picasso): ProductListAdapter {
        return ProductListAdapter(context, picasso)
    }

    @Provides
    fun wardrobeRepo(remote: SocialWardrobeContract.Remote, scheduler: Scheduler, compositeDisposable: CompositeDisposable): SocialWardrobeContract.Repository {
        return SocialWardrobeRepository(remote, scheduler, compositeDisposable)
    }

    @Provides
    fun wardrobeViewModelFactory(repository: SocialWardrobeContract.Repository, compositeDisposable: CompositeDisposable): SocialWardrobeViewModelFactory {
        return SocialWardrobeViewModelFactory(repository, compositeDisposable)
    }

    @Provides
    fun remoteData(socialService: SocialService): SocialWardrobeContract.Remote {
        return SocialWardrobeRemoteData(socialService)
    }

    @Provides
    fun socialService(retrofit: Retrofit): SocialService {
        return retrofit.create(SocialService::class.java)
    }

    /**
     * Because this is unscoped, the repository and the view-model factory each receive their own
     * CompositeDisposable rather than one shared instance.
     */
    @Provides
    fun compositeDisposable():CompositeDisposable {
        return CompositeDisposable()
    }
}
