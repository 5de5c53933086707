/*
 * Builds the category list screen's object graph. A Retrofit-created ProductService feeds the
 * remote data source, and a Room FendetraDb with the Scheduler feeds the local one. Both sources,
 * the Scheduler and a CompositeDisposable build the repository, which the view model factory
 * wraps. The adapters and linear layout managers use the activity passed to the constructor, while
 * the grid manager and the database use the Context supplied by the dependencies. No provider
 * carries a scope annotation, so Dagger calls the provider again for each injection, and the
 * repository and factory get separate disposables.
 */
package com.fendetra.modacruzv3.pages.categorylist.ioc

import android.app.Activity
import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.Room

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.ProductService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.categorylist.CategoryGridListAdapter
import com.fendetra.modacruzv3.pages.categorylist.ProductSizeListAdapter
import com.fendetra.modacruzv3.pages.categorylist.SubCategoryListAdapter
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListDataContract
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListLocalData
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListRemoteData
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListRepository
import com.fendetra.modacruzv3.pages.categorylist.viewmodel.CategoryListViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

import retrofit2.Retrofit

@Module
class CategoryListModule(private val activity: Activity) {

    @Provides
    fun categoryListRepo(
        local: CategoryListDataContract.Local,
        remote: CategoryListDataContract.Remote,
        scheduler: Scheduler, compositeDisposable: CompositeDisposable
    ): CategoryListDataContract.Repository = CategoryListRepository(
        local,
        remote,
        scheduler,
        compositeDisposable
    )


    @Provides
    fun categoryListViewModelFactory(
        repository: CategoryListDataContract.Repository,
        compositeDisposable: CompositeDisposable
    ) = CategoryListViewModelFactory(
        repository,
        compositeDisposable

    )

    @Provides
    fun provideCategoryAdapter() =
        CategoryGridListAdapter(activity)

    @Provides
    fun provideSubCategoryAdapter() = SubCategoryListAdapter()

    @Provides
    fun provideSizeAdapter() = ProductSizeListAdapter()


    /**
     * Three columns per row.
     */
    @Provides
    fun provideGridLayoutManager(context: Context) =
        GridLayoutManager(context, 3)

    @Provides
    @Named("subcategory")
    fun provideSubCategoryLayoutManager() =
        LinearLayoutManager(activity)

    @Provides
    @Named("size")
    fun provideSizeLayoutManager() =
        LinearLayoutManager(activity)


    @Provides
    fun remoteData(service: ProductService): CategoryListDataContract.Remote =
        CategoryListRemoteData(service)

    @Provides
    fun provideProductService(retrofit: Retrofit): ProductService = retrofit.create(
        ProductService::class.java
    )

    /**
     * Unscoped, so each consumer gets its own container, and clearing one does not dispose the
     * subscriptions held by another.
     */
    @Provides
    fun compositeDisposable(): CompositeDisposable =
        CompositeDisposable()

    @Provides
    fun localDb(fendetraDb: FendetraDb, scheduler: Scheduler):
            CategoryListDataContract.Local = CategoryListLocalData(fendetraDb, scheduler)

    @Provides
    fun fendetraDb(context: Context): FendetraDb {
        // If the schema version changes and no migration exists, the tables are dropped and
        // rebuilt, so stored data is lost instead of the open failing.
        return Room.databaseBuilder(context, FendetraDb::class.java, "fendetra_db")
            .fallbackToDestructiveMigration()
            .build()
    }

}
