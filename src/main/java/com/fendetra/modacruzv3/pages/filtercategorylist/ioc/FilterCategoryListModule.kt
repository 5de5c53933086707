package com.fendetra.modacruzv3.pages.filtercategorylist.ioc

import android.app.Activity
import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.Room

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.ProductService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListDataContract
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListLocalData
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListRemoteData
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListRepository
import com.fendetra.modacruzv3.pages.filtercategorylist.FilterCategoryListAdapter
import com.fendetra.modacruzv3.pages.filtercategorylist.FilterSizeCategoryListAdapter
import com.fendetra.modacruzv3.pages.filtercategorylist.FilterSubCategoryListAdapter
import com.fendetra.modacruzv3.pages.filtercategorylist.viewmodel.FilterCategoryListViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Named

import retrofit2.Retrofit

/**
 * The scope annotation on a module class has no effect; apart from the CompositeDisposable, none of
 * the provide methods are scoped, so each request builds a new instance.
 */
@FilterCategoryListScope
@Module
class FilterCategoryListModule(private val activity: Activity) {
    /**
     * Gets the module's one CompositeDisposable provided below, the same instance that is given to
     * the view model factory.
     */
    @Provides
    fun categoryListRepo(
        local: CategoryListDataContract.Local,
        remote: CategoryListDataContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): CategoryListDataContract.Repository = CategoryListRepository(local, remote, scheduler, compositeDisposable)

    /**
     * The compositeDisposable handed to the view model here is the one its onCleared clears.
     */
    @Provides
    fun categoryListViewModelFactory(
        repository: CategoryListDataContract.Repository,
        compositeDisposable: CompositeDisposable
    ): FilterCategoryListViewModelFactory = FilterCategoryListViewModelFactory(repository, compositeDisposable)

    @Provides
    fun provideCategoryAdapter(): FilterCategoryListAdapter = FilterCategoryListAdapter()

    @Provides
    fun provideSubCategoryAdapter(): FilterSubCategoryListAdapter = FilterSubCategoryListAdapter()

    @Provides
    fun provideSizeAdapter(): FilterSizeCategoryListAdapter = FilterSizeCategoryListAdapter()


    /**
     * Uses the Context from CoreComponent, while the other two managers use the activity passed to
     * this module.
     */
    @Provides
    @Named("category")
    fun provideCategoryLayoutManager(context: Context): LinearLayoutManager = LinearLayoutManager((context))

    /**
     * Each named manager is a new instance, because a LinearLayoutManager can be attached to only
     * one RecyclerView.
     */
    @Provides
    @Named("subcategory")
    fun provideSubCategoryLayoutManager(): LinearLayoutManager = LinearLayoutManager(activity)

    @Provides
    @Named("size")
    fun provideSizeLayoutManager(): LinearLayoutManager = LinearLayoutManager(activity)

    @Provides
    fun remoteData(service: ProductService): CategoryListDataContract.Remote = CategoryListRemoteData(service)

    /**
     * Retrofit builds a new ProductService proxy on every call, since this provider is unscoped.
     */
    @Provides
    fun provideProductService(retrofit: Retrofit): ProductService = retrofit.create(ProductService::class.java)

    private val disposable = CompositeDisposable()

    /**
     * One per module, so the repository and the view model share one container.
     */
    @Provides
    @FilterCategoryListScope
    fun compositeDisposable(): CompositeDisposable = disposable

    @Provides
    fun localDb(fendetraDb: FendetraDb, scheduler: Scheduler): CategoryListDataContract.Local =
        CategoryListLocalData(fendetraDb, scheduler)

    @Volatile
    private var database: FendetraDb? = null

    /**
     * Builds the Room database once per module and reuses it afterwards. The destructive migration fallback
     * drops and recreates tables when there is no migration path, so any stored rows are lost.
     */
    @Provides
    fun fendetraDb(context: Context): FendetraDb =
        database ?: synchronized(this) {
            database ?: Room.databaseBuilder(context.applicationContext, FendetraDb::class.java, "fendetra_db")
                .fallbackToDestructiveMigration()
                .build().also { database = it }
        }
}
