/*
 * Dagger module that wires the filter screen's data layer: remote sources built on a Retrofit
 * ProductService, local sources over a Room database, repositories for filter, category, brand and
 * colour data, and the view model factory that receives all four repositories. FendetraDb and
 * CompositeDisposable are FilterScope-scoped, so within one component every local source shares
 * one database instance and every repository shares one disposable with the factory. Unscoped
 * providers, such as the repositories, data sources and the service, produce a new object on each
 * injection.
 */
package com.fendetra.modacruzv3.pages.filter.ioc

import android.content.Context
import androidx.room.Room
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.ProductService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListDataContract
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListLocalData
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListRemoteData
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListRepository
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListDataContract
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListLocalData
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListRemoteData
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListRepository
import com.fendetra.modacruzv3.pages.colorlist.model.ColorListDataContract
import com.fendetra.modacruzv3.pages.colorlist.model.ColorListLocalData
import com.fendetra.modacruzv3.pages.colorlist.model.ColorListRepository
import com.fendetra.modacruzv3.pages.filter.model.FilterContract
import com.fendetra.modacruzv3.pages.filter.model.FilterLocalData
import com.fendetra.modacruzv3.pages.filter.model.FilterRemoteData
import com.fendetra.modacruzv3.pages.filter.model.FilterRepository
import com.fendetra.modacruzv3.pages.filter.viewmodel.FilterViewModelFactory
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@FilterScope
@Module
class FilterModule {

    /**
     * Unscoped, so each remote source that asks for it gets its own Retrofit-generated service
     * instance.
     */
    @Provides
    fun productService(retrofit: Retrofit): ProductService =
        retrofit.create(ProductService::class.java)


    /**
     * Scoped so all four local data sources use one database per component;
     * fallbackToDestructiveMigration drops and recreates the tables when no migration path exists,
     * losing the stored data.
     */
    @FilterScope
    @Provides
    fun fendetraDb(context: Context): FendetraDb = Room.databaseBuilder(context, FendetraDb::class.java, "fendetra_db").fallbackToDestructiveMigration().build()

    @Provides
    fun localDb(fendetraDb: FendetraDb, scheduler: Scheduler): FilterContract.Local {

        return FilterLocalData(fendetraDb, scheduler)
    }


    /**
     * Remote filter source bound to the FilterContract.Remote interface that filterRepo consumes.
     */
    @Provides
    fun remoteData(productService: ProductService): FilterContract.Remote {

        return FilterRemoteData(productService)
    }


    /**
     * Scoped, so the repositories and the view model factory share one CompositeDisposable, and
     * clearing it in the view model also clears the repositories' subscriptions.
     */
    @FilterScope
    @Provides
    fun compositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }


    /**
     * Bound to the FilterContract.Repository interface, so the factory sees only the contract; a
     * new FilterRepository is built for every injection.
     */
    @Provides
    fun filterRepo(
        local: FilterContract.Local,
        remote: FilterContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): FilterContract.Repository {

        return FilterRepository(local, remote, scheduler, compositeDisposable)
    }


    @Provides
    fun categoryListRepo(
        local: CategoryListDataContract.Local,
        remote: CategoryListDataContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): CategoryListDataContract.Repository {
        return CategoryListRepository(local, remote, scheduler, compositeDisposable)
    }


    @Provides
    fun brandListRepo(
        local: BrandListDataContract.Local,
        remote: BrandListDataContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): BrandListDataContract.Repository {
        return BrandListRepository(local, remote, scheduler, compositeDisposable)
    }


    /**
     * The colour repository takes only a local source; no remote colour data is provided in this
     * module.
     */
    @Provides
    fun colorListRepo(
        local: ColorListDataContract.Local,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): ColorListDataContract.Repository {
        return ColorListRepository(local, scheduler, compositeDisposable)
    }


    @Provides
    fun remoteCategoryData(service: ProductService): CategoryListDataContract.Remote {

        return CategoryListRemoteData(service)
    }


    @Provides
    fun remoteBrandData(service: ProductService): BrandListDataContract.Remote {

        return BrandListRemoteData(service)
    }


    /**
     * The category, brand and colour local sources all take the same scoped FendetraDb, so their
     * reads and writes go to one database.
     */
    @Provides
    fun localCategoryDb(fendetraDb: FendetraDb, scheduler: Scheduler): CategoryListDataContract.Local {

        return CategoryListLocalData(fendetraDb, scheduler)
    }


    @Provides
    fun localBrandDb(fendetraDb: FendetraDb, scheduler: Scheduler): BrandListDataContract.Local {

        return BrandListLocalData(fendetraDb, scheduler)
    }


    @Provides
    fun localColorDb(fendetraDb: FendetraDb, scheduler: Scheduler): ColorListDataContract.Local {

        return ColorListLocalData(fendetraDb, scheduler)
    }


    /**
     * A new factory per injection; it gathers the four repositories behind their contracts plus
     * the scoped disposable, in the order FilterViewModelFactory's constructor takes them.
     */
    @Provides
    fun filterViewModelFactory(
        repository: FilterContract.Repository,
        repositoryCategory: CategoryListDataContract.Repository,
        repositoryBrand: BrandListDataContract.Repository,
        repositoryColor: ColorListDataContract.Repository,
        compositeDisposable: CompositeDisposable
    ): FilterViewModelFactory {
        return FilterViewModelFactory(
            repository,
            repositoryCategory,
            repositoryBrand,
            repositoryColor,
            compositeDisposable
        )
    }
}
