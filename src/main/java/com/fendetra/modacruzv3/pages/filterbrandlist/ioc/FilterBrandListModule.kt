/*
 * Wires the filter brand list screen. A ProductService built from Retrofit feeds two remote
 * sources. Those sources, plus a Room-backed local source, feed two repositories, and both
 * repositories feed FilterBrandListViewModelFactory. Providers marked FilterBrandListScope return
 * one instance per component, so a single CompositeDisposable is shared. Unmarked providers build
 * a new object on every request. Retrofit, Scheduler and Context are not provided here, so they
 * must come from CoreComponent.
 */
package com.fendetra.modacruzv3.pages.filterbrandlist.ioc

import android.content.Context

import androidx.room.Room

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.ProductService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListDataContract
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListLocalData
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListRemoteData
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListRepository
import com.fendetra.modacruzv3.pages.filterbrandlist.FilterBrandListAdapter
import com.fendetra.modacruzv3.pages.filterbrandlist.model.FilterBrandListDataContract
import com.fendetra.modacruzv3.pages.filterbrandlist.model.FilterBrandListRemoteData
import com.fendetra.modacruzv3.pages.filterbrandlist.model.FilterBrandListRepository
import com.fendetra.modacruzv3.pages.filterbrandlist.viewmodel.FilterBrandListViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

@Module
class FilterBrandListModule {

    @FilterBrandListScope
    @Provides
    fun filterBrandListRepo(
        remote: FilterBrandListDataContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): FilterBrandListDataContract.Repository {
        // Gets the same scoped CompositeDisposable that is also passed to BrandListRepository and
        // the view model factory.
        return FilterBrandListRepository(remote, scheduler, compositeDisposable)
    }

    @FilterBrandListScope
    @Provides
    fun brandListRepo(
        remote: BrandListDataContract.Remote,
        local: BrandListDataContract.Local,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): BrandListDataContract.Repository {
        // BrandListRepository takes local before remote, the reverse of this method's parameter
        // order. The arguments are positional, so keep this order if either signature changes.
        return BrandListRepository(local, remote, scheduler, compositeDisposable)
    }

    @FilterBrandListScope
    @Provides
    fun brandListViewModelFactory(
        repository: FilterBrandListDataContract.Repository,
        local: BrandListDataContract.Repository,
        compositeDisposable: CompositeDisposable
    ): FilterBrandListViewModelFactory {
        // The parameter named local is the brand list repository, not a local data source.
        return FilterBrandListViewModelFactory(repository, local, compositeDisposable)
    }


    @FilterBrandListScope
    @Provides
    fun provideBrandAdapter(): FilterBrandListAdapter {
        return FilterBrandListAdapter()
    }

    @FilterBrandListScope
    @Provides
    fun remoteData(service: ProductService): FilterBrandListDataContract.Remote {
        return FilterBrandListRemoteData(service)
    }

    @FilterBrandListScope
    @Provides
    fun provideProductService(retrofit: Retrofit): ProductService {
        // Scoped, so Retrofit creates the service proxy once per component and both remote sources
        // share it.
        return retrofit.create(ProductService::class.java)
    }

    /**
     * Unscoped, so each request gets a new BrandListRemoteData, though all of them wrap the one
     * scoped ProductService.
     */
    @Provides
    fun remoteBrandData(service: ProductService): BrandListDataContract.Remote {
        return BrandListRemoteData(service)
    }

    /**
     * Unscoped, so each call also pulls a fresh FendetraDb from the unscoped provider below.
     */
    @Provides
    fun localDb(fendetraDb: FendetraDb, scheduler: Scheduler): BrandListDataContract.Local {
        return BrandListLocalData(fendetraDb, scheduler)
    }

    /**
     * Unscoped, so each injection builds a new Room instance on the same "fendetra_db" file.
     */
    @Provides
    fun fendetraDb(context: Context): FendetraDb {
        return Room.databaseBuilder(context, FendetraDb::class.java, "fendetra_db")
            .fallbackToDestructiveMigration()
            .build()
    }

    @FilterBrandListScope
    @Provides
    fun compositeDisposable(): CompositeDisposable {
        // One instance per component. Disposing it ends every subscription added to it, whichever
        // object added it.
        return CompositeDisposable()
    }
}
