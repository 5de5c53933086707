/*
 * Supplies the add-product screen's object graph. Retrofit services created from the core Retrofit
 * instance feed the remote data source, and a Room database feeds three local sources. These,
 * together with a scheduler and a CompositeDisposable, are combined into the repository, which in
 * turn backs the view model factory. Context, Retrofit, Picasso and Scheduler are not provided
 * here, so they must come from the CoreComponent dependency. The module is constructed with the
 * activity, so the cached database lives as long as this module instance.
 */
package com.fendetra.modacruzv3.pages.addproduct.ioc

import android.content.Context

import androidx.room.Room

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.AccountSettingsService
import com.fendetra.modacruzv3.data.request.GeneralService
import com.fendetra.modacruzv3.data.request.ProductService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.addproduct.AddProductActivity
import com.fendetra.modacruzv3.pages.addproduct.adapters.ImageOrganizerAdapter
import com.fendetra.modacruzv3.pages.addproduct.model.AddProductDataContract
import com.fendetra.modacruzv3.pages.addproduct.model.AddProductLocalData
import com.fendetra.modacruzv3.pages.addproduct.model.AddProductRemoteData
import com.fendetra.modacruzv3.pages.addproduct.model.AddProductRepository
import com.fendetra.modacruzv3.pages.addproduct.viewmodel.AddProductViewModelFactory
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListDataContract
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListLocalData
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListDataContract
import com.fendetra.modacruzv3.pages.categorylist.model.CategoryListLocalData
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@AddProductScope
@Module
class AddProductModule(private val activity: AddProductActivity){

    /**
     * The repository constructor takes its arguments in a different order from this method (local,
     * remote, category, brand), so reordering either side must keep each argument matched to its
     * parameter type.
     */
    @Provides
    fun addProductRepo(local:AddProductDataContract.Local,localCategory: CategoryListDataContract.Local,localBrand:BrandListDataContract.Local,remote:AddProductDataContract.Remote,scheduler: Scheduler,compositeDisposable: io.reactivex.disposables.CompositeDisposable):AddProductDataContract.Repository = AddProductRepository(local,remote,localCategory,localBrand,scheduler,compositeDisposable)

    @Provides
    fun addProductViewModelFactory(repository:AddProductDataContract.Repository,compositeDisposable: io.reactivex.disposables.CompositeDisposable):AddProductViewModelFactory = AddProductViewModelFactory(repository,compositeDisposable)

    @Provides
    fun provideImageOrganizeAdapter(context: Context,picasso: Picasso,scheduler: Scheduler):ImageOrganizerAdapter = ImageOrganizerAdapter(context,scheduler,picasso)

    /**
     * The remote constructor's first parameter is the GeneralService and its second the
     * ProductService, which is why generalService is passed ahead of service here.
     */
    @Provides
    fun remoteData(service:ProductService,generalService: GeneralService, accountSettingsService: AccountSettingsService):AddProductDataContract.Remote = AddProductRemoteData(generalService, service, accountSettingsService)

    @Provides
    fun provideAccountService(retrofit: Retrofit):AccountSettingsService = retrofit.create(AccountSettingsService::class.java)

    @Provides
    fun provideGeneralService(retrofit: Retrofit):GeneralService = retrofit.create(GeneralService::class.java)

    @Provides
    fun provideProductService(retrofit: Retrofit):ProductService = retrofit.create(ProductService::class.java)

    /**
     * This binding is not scoped, so Dagger calls it for each request, and the repository and the
     * view model factory each receive their own new CompositeDisposable.
     */
    @Provides
    fun compositeDisposable():io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    @Provides
    fun localDb(fendetraDb: FendetraDb,scheduler: Scheduler):AddProductDataContract.Local = AddProductLocalData(fendetraDb,scheduler)

    @Provides
    fun localCategoryDb(fendetraDb: FendetraDb,scheduler: Scheduler):CategoryListDataContract.Local = CategoryListLocalData(fendetraDb, scheduler)

    @Provides
    fun localBrandDb(fendetraDb: FendetraDb,scheduler: Scheduler):BrandListDataContract.Local = BrandListLocalData(fendetraDb, scheduler)

    /**
     * Holds the database built by fendetraDb so that repeated injections through this module reuse
     * one instance.
     */
    private var fendetraDbInstance: FendetraDb? = null

    /**
     * Builds the Room database object once per module and reuses it on later injections. Destructive fallback means a schema
     * version change without a migration wipes all local tables instead of failing.
     */
    @Provides
    fun fendetraDb(context: Context):FendetraDb = fendetraDbInstance ?: Room.databaseBuilder(context,FendetraDb::class.java,"fendetra_db").fallbackToDestructiveMigration().build().also { fendetraDbInstance = it }




}
