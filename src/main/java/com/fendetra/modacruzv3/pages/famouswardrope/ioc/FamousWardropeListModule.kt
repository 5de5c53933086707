/*
 * Wires the famous wardrope list feature for Dagger: a UserService built from Retrofit feeds the
 * remote data source, which joins the scheduler and a shared CompositeDisposable to form the
 * repository, which the view model factory wraps. Retrofit, Scheduler, Context and Picasso are not
 * provided here, so they must come from the CoreComponent dependency.
 */
package com.fendetra.modacruzv3.pages.famouswardrope.ioc

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.UserService
import com.fendetra.modacruzv3.pages.famouswardrope.FamousWardropeListAdapter
import com.fendetra.modacruzv3.pages.famouswardrope.model.FamousWardopeListDataContract
import com.fendetra.modacruzv3.pages.famouswardrope.model.FamousWardropeListRemoteData
import com.fendetra.modacruzv3.pages.famouswardrope.model.FamousWardropeListRepository
import com.fendetra.modacruzv3.pages.famouswardrope.viewmodel.FamousWardropeViewModelFactory
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class FamousWardropeListModule {

    @FamousWardropeListScope
    @Provides
    fun remoteData(userService: UserService): FamousWardopeListDataContract.Remote {
        return FamousWardropeListRemoteData(userService)
    }

    @FamousWardropeListScope
    @Provides
    fun provideUserService(retrofit: Retrofit): UserService = retrofit.create(UserService::class.java)

    @FamousWardropeListScope
    @Provides
    fun famousUserListRepo(
        remote: FamousWardopeListDataContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): FamousWardopeListDataContract.Repository {
        return FamousWardropeListRepository(
            remote,
            scheduler,
            compositeDisposable
        )
    }

    @FamousWardropeListScope
    @Provides
    fun famousListViewModelFactory(
        repository: FamousWardopeListDataContract.Repository,
        compositeDisposable: CompositeDisposable
    ): FamousWardropeViewModelFactory {
        return FamousWardropeViewModelFactory(
            repository,
            compositeDisposable
        )
    }

    /**
     * Unscoped, so each injection gets a new LinearLayoutManager, since one layout manager cannot
     * be attached to two RecyclerViews.
     */
    @Provides
    fun provideLayoutManager(context: Context): LinearLayoutManager {
        return LinearLayoutManager(context)
    }

    @FamousWardropeListScope
    @Provides
    fun provideFamousWardropeAdapter(picasso: Picasso): FamousWardropeListAdapter {
        return FamousWardropeListAdapter(picasso)
    }

    /**
     * Scoped, so the repository and the view model factory receive the same instance, and clearing
     * it in the view model also disposes the repository's network subscriptions.
     */
    @FamousWardropeListScope
    @Provides
    fun compositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }
}
