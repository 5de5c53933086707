/*
 * Wires the wardrobe screen's data layer for Dagger. Retrofit-created services feed the remote
 * data, and a Room database feeds the local data. Both join a Scheduler and a CompositeDisposable
 * in the repository that the view model factory wraps. Retrofit, Context and Scheduler are not
 * provided here, so CoreComponent must supply them. Bindings marked @MyWardrobeScope are built
 * once per component, while the unscoped ones are built anew on every request.
 */
package com.fendetra.modacruzv3.pages.mywardrobe.ioc

import android.content.Context
import androidx.room.Room
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.ProfileService
import com.fendetra.modacruzv3.data.request.UserService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.mywardrobe.model.MyWardrobeDataContract
import com.fendetra.modacruzv3.pages.mywardrobe.model.MyWardrobeLocalData
import com.fendetra.modacruzv3.pages.mywardrobe.model.MyWardrobeRemoteData
import com.fendetra.modacruzv3.pages.mywardrobe.model.MyWardrobeRepository
import com.fendetra.modacruzv3.pages.mywardrobe.viewmodel.MyWardrobeViewModelFactory
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class MyWardrobeModule {
  @MyWardrobeScope
  @Provides
  fun userService(retrofit: Retrofit): UserService{
    // Retrofit generates the service implementation from the interface's annotations.
    return retrofit.create(UserService::class.java)
  }

  @MyWardrobeScope
  @Provides
  fun userProfileWardropeService(retrofit: Retrofit): ProfileService {
    return retrofit.create(ProfileService::class.java)
  }

  /**
   * Make an instance of view model factory
   */
  @MyWardrobeScope
  @Provides
  fun myWardrobeViewModelFactory(repository: MyWardrobeDataContract.Repository,
                           compositeDisposable: CompositeDisposable): MyWardrobeViewModelFactory {
    return MyWardrobeViewModelFactory(repository, compositeDisposable)
  }

  /**
   * Get the repository
   */
  @Provides
  fun personRepo(remote: MyWardrobeDataContract.Remote, local: MyWardrobeDataContract.Local,
                 scheduler: Scheduler, compositeDisposable: CompositeDisposable): MyWardrobeDataContract.Repository {
    // Unscoped, so each injection site gets a new repository. Because compositeDisposable is
    // unscoped too, the repository and the factory receive separate CompositeDisposable instances.
    return MyWardrobeRepository(remote, local, scheduler, compositeDisposable)
  }

  /**
   * Get the composite disposable
   */
  @Provides
  fun compositeDisposable(): CompositeDisposable {
    return CompositeDisposable()
  }

  /**
   * Get an instance of the remote data
   */
  @MyWardrobeScope
  @Provides
  fun remoteData(myWardrobeService: ProfileService ,
                 userService: UserService): MyWardrobeDataContract.Remote {
    return MyWardrobeRemoteData(myWardrobeService ,userService)
  }

  /**
   * Initialize the [FendetraDb]
   */
  @Provides
  fun fendetraDb(context: Context): FendetraDb {
    // If the schema version changes with no migration path, Room drops and recreates the tables,
    // so stored settings are lost and must be loaded again.
    return Room.databaseBuilder(
      context, FendetraDb::class.java, "fendetra_db"
    ).fallbackToDestructiveMigration()
      .build()
  }

  /**
   * Get the local database
   */
  @Provides
  fun localDb(fendetraDb: FendetraDb): MyWardrobeDataContract.Local {
    return MyWardrobeLocalData(fendetraDb)
  }
}
