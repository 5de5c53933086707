/*
 * Supplies the sub-category list screen's dependencies to Dagger. A Retrofit-built ProductService
 * feeds the remote source and a Room database feeds the local source. The category tab list
 * repository joins both with the scheduler and a CompositeDisposable, and the view-model factory
 * receives that repository. Providers marked SubCategoryListScope give one instance per component,
 * so the repository and the factory share one CompositeDisposable. Unscoped providers build a new
 * object on every injection request.
 */
package com.fendetra.modacruzv3.pages.subcategorytablist.ioc

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.Room

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.ProductService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.categorytablist.model.CategoryTabListDataContract
import com.fendetra.modacruzv3.pages.categorytablist.model.CategoryTabListLocalData
import com.fendetra.modacruzv3.pages.categorytablist.model.CategoryTabListRemoteData
import com.fendetra.modacruzv3.pages.categorytablist.model.CategoryTabListRepository
import com.fendetra.modacruzv3.pages.subcategorytablist.SubCategoryListAdapter
import com.fendetra.modacruzv3.pages.subcategorytablist.viewmodel.SubCategoryListViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

@Module
class SubCategoryListModule {

    /**
     * The sub-category screen uses CategoryTabListRepository, whose sub-category stream and
     * getSubCategory call are what SubCategoryListViewModel exposes.
     */
    @SubCategoryListScope
    @Provides
    fun categoryListRepo(
        local: CategoryTabListDataContract.Local,
        remote: CategoryTabListDataContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): CategoryTabListDataContract.Repository =
        CategoryTabListRepository(local, remote, scheduler, compositeDisposable)

    @SubCategoryListScope
    @Provides
    fun categoryListViewModelFactory(
        repository: CategoryTabListDataContract.Repository,
        compositeDisposable: CompositeDisposable
    ): SubCategoryListViewModelFactory = SubCategoryListViewModelFactory(repository, compositeDisposable)

    /**
     * One adapter per component, so every injection within the same component gets the same
     * instance.
     */
    @SubCategoryListScope
    @Provides
    fun provideCategoryAdapter(): SubCategoryListAdapter = SubCategoryListAdapter()

    /**
     * Unscoped, so each injection gets its own LinearLayoutManager; a layout manager can be
     * attached to only one RecyclerView at a time.
     */
    @Provides
    fun provideCategoryLayoutManager(context: Context) =
        LinearLayoutManager(context)

    @SubCategoryListScope
    @Provides
    fun remoteData(service: ProductService): CategoryTabListDataContract.Remote =
        CategoryTabListRemoteData(service)

    @SubCategoryListScope
    @Provides
    fun provideProductService(retrofit: Retrofit): ProductService =
        retrofit.create(ProductService::class.java)

    /**
     * One per component, shared by the repository and the view model, which clears it in
     * onCleared.
     */
    @SubCategoryListScope
    @Provides
    fun compositeDisposable(): CompositeDisposable = CompositeDisposable()

    /**
     * Unscoped, so each request builds a new local source over the database passed in.
     */
    @Provides
    fun localDb(fendetraDb: FendetraDb, scheduler: Scheduler): CategoryTabListDataContract.Local = CategoryTabListLocalData(fendetraDb, scheduler)

    /**
     * Unscoped, so each request builds a new Room database object on the same file.
     * fallbackToDestructiveMigration drops and recreates the tables when the schema version
     * changes and no migration is given.
     */
    @Provides
    fun fendetraDb(context: Context): FendetraDb = Room.databaseBuilder(
        context,
        FendetraDb::class.java,
        "fendetra_db"
    ).fallbackToDestructiveMigration().build()
}
