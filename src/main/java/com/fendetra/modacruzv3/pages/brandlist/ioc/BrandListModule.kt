/*
 * Builds the brand list object graph. Retrofit creates ProductService for the remote source, and a
 * shared Room database backs the local source. Both sources, together with a scheduler and a
 * CompositeDisposable, go into the repository, which the view model factory wraps. The Activity
 * passed to the constructor reaches only ModelListAdapter. Context, Scheduler, Picasso and
 * Retrofit are not provided here, so Dagger must obtain them from outside this module.
 */
package com.fendetra.modacruzv3.pages.brandlist.ioc

import android.app.Activity
import android.content.Context
import androidx.room.Room
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.ProductService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.brandlist.BrandListAdapter
import com.fendetra.modacruzv3.pages.brandlist.ModelListAdapter
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListDataContract
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListLocalData
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListRemoteData
import com.fendetra.modacruzv3.pages.brandlist.model.BrandListRepository
import com.fendetra.modacruzv3.pages.brandlist.viewmodel.BrandListViewModelFactory
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class BrandListModule constructor(private val activity: Activity) {

  @Provides
  fun brandListRepo(local: BrandListDataContract.Local,
                    remote: BrandListDataContract.Remote,
                    scheduler: Scheduler,
                    compositeDisposable: CompositeDisposable): BrandListDataContract.Repository =
      BrandListRepository(local, remote, scheduler, compositeDisposable)

  @Provides
  fun brandListViewModelFactory(repository: BrandListDataContract.Repository,
                                 compositeDisposable: CompositeDisposable): BrandListViewModelFactory =
          BrandListViewModelFactory(repository, compositeDisposable)

    @Provides
    fun provideModelAdapter(picasso: Picasso): ModelListAdapter = ModelListAdapter(activity, picasso)

    @Provides
    fun provideBrandAdapter(): BrandListAdapter = BrandListAdapter()

    @Provides
  fun remoteData(service: ProductService): BrandListDataContract.Remote = BrandListRemoteData(service)

  @Provides
  fun provideProductService(retrofit: Retrofit): ProductService = retrofit.create(ProductService::class.java)

  /**
   * Unscoped, so each consumer, such as the repository and the view model factory, receives its
   * own new instance.
   */
  @Provides
  fun compositeDisposable(): CompositeDisposable = CompositeDisposable()

  @Provides
  fun localDb(fendetraDb: FendetraDb, scheduler: Scheduler): BrandListDataContract.Local = BrandListLocalData(fendetraDb, scheduler)

  /**
   * Volatile, so a database stored by one thread is seen by another thread's unlocked first read
   * in fendetraDb.
   */
  @Volatile
  private var db: FendetraDb? = null

  /**
   * One Room database object on the name "fendetra_db" is built once per module and shared; a schema version
   * change drops and recreates the tables instead of migrating them.
   */
  @Provides
  fun fendetraDb(context: Context): FendetraDb = db ?: synchronized(this) {
    // Second check inside the lock: a caller that waited while another thread built the database
    // reuses that database instead of building a second one.
    db ?: Room.databaseBuilder(context.applicationContext, FendetraDb::class.java, "fendetra_db")
        .fallbackToDestructiveMigration()
        .build()
        .also { db = it }
  }
}
