/*
 * Supplies the category tab list's Dagger bindings: remote data over a Retrofit ProductService,
 * local data over a lazily built Room database, a repository combining both, and the view model
 * factory and grid adapter the fragment uses. Context, Picasso, Retrofit and Scheduler are not
 * provided here, so they must come from CoreComponent's provision methods. Scoped bindings are
 * built once per component, so the repository and the view model factory receive the same
 * CompositeDisposable.
 */
package com.fendetra.modacruzv3.pages.categorytablist.ioc

import android.app.Activity
import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.room.Room

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.ProductService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.categorytablist.CategoryTabListAdapter
import com.fendetra.modacruzv3.pages.categorytablist.model.CategoryTabListDataContract
import com.fendetra.modacruzv3.pages.categorytablist.model.CategoryTabListLocalData
import com.fendetra.modacruzv3.pages.categorytablist.model.CategoryTabListRemoteData
import com.fendetra.modacruzv3.pages.categorytablist.model.CategoryTabListRepository
import com.fendetra.modacruzv3.pages.categorytablist.viewmodel.CategoryTabListViewModelFactory
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

/**
 * The activity given at construction reaches only the adapter.
 */
@Module
class CategoryTabListModule(private val activity: Activity){

    @CategoryTabListScope
    @Provides
    fun categoryListRepo(local: CategoryTabListDataContract.Local,
    remote: CategoryTabListDataContract.Remote,
    scheduler: Scheduler,
    compositeDisposable: CompositeDisposable): CategoryTabListDataContract.Repository{
        return CategoryTabListRepository(local, remote, scheduler, compositeDisposable)
    }

    @CategoryTabListScope
    @Provides
    fun categoryListViewModelFactory(
        repository: CategoryTabListDataContract.Repository,
        compositeDisposable: CompositeDisposable
    ):CategoryTabListViewModelFactory{
        return CategoryTabListViewModelFactory(repository, compositeDisposable)
    }

    @CategoryTabListScope
    @Provides
    fun provideCategoryAdapter(picasso: Picasso): CategoryTabListAdapter {
        return CategoryTabListAdapter(picasso, activity)
    }

    /**
     * Unscoped, so each injection gets a new three-column GridLayoutManager; a layout manager can
     * be attached to only one RecyclerView.
     */
    @Provides
    fun provideCategoryLayoutManager(context: Context): GridLayoutManager {
        return GridLayoutManager(context, 3)
    }

    @CategoryTabListScope
    @Provides
    fun remoteData(productService: ProductService) : CategoryTabListDataContract.Remote{
        return CategoryTabListRemoteData(productService)
    }

    @CategoryTabListScope
    @Provides
    fun provideProductService(retrofit: Retrofit): ProductService {
        return retrofit.create(ProductService::class.java)
    }

    @CategoryTabListScope
    @Provides
    fun compositeDisposable():CompositeDisposable{
        return CompositeDisposable()
    }

    /**
     * Unscoped, yet the scoped repository requests Local only once per component.
     */
    @Provides
    fun localDb(fendetraDb: FendetraDb, scheduler: Scheduler): CategoryTabListDataContract.Local{
        return CategoryTabListLocalData(fendetraDb, scheduler)
    }

    /**
     * Cached per module instance; volatile so the unlocked first read in fendetraDb sees a
     * database built on another thread.
     */
    @Volatile
    private var db: FendetraDb? = null

    /**
     * Unscoped, but every injection returns the module's one Room database on "fendetra_db".
     */
    @Provides
    fun fendetraDb(context: Context): FendetraDb {
        // Double-checked: the second null check inside the lock keeps two racing callers from each
        // building a database.
        return db ?: synchronized(this) {
            // applicationContext keeps the database from holding on to the activity; destructive
            // migration drops and recreates tables when the schema version changes without a
            // migration.
            db ?: Room.databaseBuilder(context.applicationContext ,FendetraDb::class.java, "fendetra_db")
                .fallbackToDestructiveMigration()
                .build()
                .also { db = it }
        }
    }
}
