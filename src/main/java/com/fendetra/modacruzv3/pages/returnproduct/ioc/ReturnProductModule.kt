/*
 * Supplies the return-product graph: services created by Retrofit feed ReturnProductRemoteData, a
 * Room database feeds ReturnProductLocalData, and both go into ReturnProductRepository, which in
 * turn goes into the view model factory. Retrofit, Context, Picasso and Scheduler come from the
 * parent component. None of these methods carries the scope annotation, so Dagger calls each one
 * afresh for every place that asks for its type.
 */
package com.fendetra.modacruzv3.pages.returnproduct.ioc

import android.content.Context
import androidx.room.Room
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.GeneralService
import com.fendetra.modacruzv3.data.request.ProductService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.returnproduct.ReturnProductAdapter
import com.fendetra.modacruzv3.pages.returnproduct.model.ReturnProductDataContract
import com.fendetra.modacruzv3.pages.returnproduct.model.ReturnProductLocalData
import com.fendetra.modacruzv3.pages.returnproduct.model.ReturnProductRemoteData
import com.fendetra.modacruzv3.pages.returnproduct.model.ReturnProductRepository
import com.fendetra.modacruzv3.pages.returnproduct.viewmodel.ReturnProductViewModelFactory
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class ReturnProductModule {

  /**
   * The CompositeDisposable given here holds the subscriptions the repository opens itself, so
   * disposing it stops those calls.
   */
  @Provides
  fun addReturnProductRepo(
    local: ReturnProductDataContract.Local,
    remote: ReturnProductDataContract.Remote,
    scheduler: Scheduler,
    compositeDisposable: CompositeDisposable
  ): ReturnProductDataContract.Repository = ReturnProductRepository(local,remote,scheduler,compositeDisposable)

  @Provides
  fun addReturnProductViewModelFactory(
    repository: ReturnProductDataContract.Repository,
    compositeDisposable: CompositeDisposable
  ) = ReturnProductViewModelFactory(repository,compositeDisposable)

  @Provides
  fun provideReturnProductAdapter(context: Context,picasso: Picasso) = ReturnProductAdapter(context,picasso)

  @Provides
  fun remoteReturnProductData(
    generalService: GeneralService,
    service: ProductService
  ): ReturnProductDataContract.Remote = ReturnProductRemoteData(generalService,service)

  @Provides
  fun provideGeneralService(retrofit: Retrofit) : GeneralService
      = retrofit.create(GeneralService::class.java)

  @Provides
  fun provideProductService(retrofit: Retrofit) : ProductService
      = retrofit.create(ProductService::class.java)

  @Provides
  fun localDb(fendetraDb: FendetraDb): ReturnProductDataContract.Local = ReturnProductLocalData(fendetraDb)

  /**
   * Room opens the database file named fendetra_db. If a schema version change has no migration
   * path, Room drops and recreates the tables, and the stored rows are lost.
   */
  @Provides
  fun fendetraDb(context: Context) = Room.databaseBuilder(context,FendetraDb::class.java,"fendetra_db")
    .fallbackToDestructiveMigration()
    .build()

  @Provides
  fun compositeDisposable() = CompositeDisposable()
}
