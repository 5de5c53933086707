/*
 * Supplies the update price dialog's dependencies. A Retrofit-built ProductService feeds the
 * remote source and a Room database feeds the local source. The repository joins them with the
 * scheduler and a scoped CompositeDisposable, which the view-model factory also receives.
 * Providers marked UpdatePriceScope give one instance per UpdatePriceComponent. The local source
 * and the database are built again on each request.
 */
package com.fendetra.modacruzv3.pages.updatepricedialog.ioc

import android.content.Context

import androidx.room.Room

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.ProductService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.updatepricedialog.model.UpdatePriceDataContract
import com.fendetra.modacruzv3.pages.updatepricedialog.model.UpdatePriceLocalData
import com.fendetra.modacruzv3.pages.updatepricedialog.model.UpdatePriceRemoteData
import com.fendetra.modacruzv3.pages.updatepricedialog.model.UpdatePriceRepository
import com.fendetra.modacruzv3.pages.updatepricedialog.viewmodel.UpdatePriceViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

@Module
class UpdatePriceModule {

    /**
     * The repository and the factory receive the same CompositeDisposable instance from this
     * scope.
     */
    @UpdatePriceScope
    @Provides
    fun updatePriceRepo(
        local: UpdatePriceDataContract.Local,
        remote: UpdatePriceDataContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): UpdatePriceDataContract.Repository = UpdatePriceRepository(local, remote, scheduler, compositeDisposable)

    @UpdatePriceScope
    @Provides
    fun updatePriceViewModelFactory(
        repository: UpdatePriceDataContract.Repository,
        compositeDisposable: CompositeDisposable
    ): UpdatePriceViewModelFactory =
        UpdatePriceViewModelFactory(repository, compositeDisposable)

    @UpdatePriceScope
    @Provides
    fun remoteData(productService: ProductService): UpdatePriceDataContract.Remote =
        UpdatePriceRemoteData(productService)

    /**
     * One per component, so every consumer in this graph shares it.
     */
    @UpdatePriceScope
    @Provides
    fun compositeDisposable(): CompositeDisposable = CompositeDisposable()

    @UpdatePriceScope
    @Provides
    fun productService(retrofit: Retrofit): ProductService = retrofit.create(ProductService::class.java)

    /**
     * Unscoped, so each injection of the local source also builds a new Room database object.
     */
    @Provides
    fun localCommissionDb(
        fendetraDb: FendetraDb,
        scheduler: Scheduler
    ): UpdatePriceDataContract.Local = UpdatePriceLocalData(fendetraDb, scheduler)

    /**
     * Uses the same database file name as the sub-category module. fallbackToDestructiveMigration
     * recreates the tables when the schema version changes and no migration is given.
     */
    @Provides
    fun fendetraDb(context: Context): FendetraDb = Room.databaseBuilder(
        context,
        FendetraDb::class.java,
        "fendetra_db"
    ).fallbackToDestructiveMigration().build()

}
