/*
 * Supplies the home page's object graph. Retrofit service proxies feed HomePageRemoteData, and a
 * Room database feeds HomePageLocalData. Both, plus a Scheduler and a CompositeDisposable, build
 * HomePageRepository, which the view-model factory receives. Retrofit, Context and Scheduler have
 * no provider here, so CoreComponent must expose them. Every provider is unscoped, so Dagger calls
 * it again for each injection point and shares no instance between them.
 */
package com.fendetra.modacruzv3.pages.homepage.ioc

import android.content.Context

import androidx.room.Room

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.AccountSettingsService
import com.fendetra.modacruzv3.data.request.GeneralService
import com.fendetra.modacruzv3.data.request.IMessagingService
import com.fendetra.modacruzv3.data.request.LoginService
import com.fendetra.modacruzv3.data.request.ToslaService
import com.fendetra.modacruzv3.data.request.UserService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.homepage.model.HomePageDataContract
import com.fendetra.modacruzv3.pages.homepage.model.HomePageLocalData
import com.fendetra.modacruzv3.pages.homepage.model.HomePageRemoteData
import com.fendetra.modacruzv3.pages.homepage.model.HomePageRepository
import com.fendetra.modacruzv3.pages.homepage.viewmodel.HomePageViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

@HomePageScope
@Module
class HomePageModule {

  /**
   * Because compositeDisposable() is unscoped, the factory's CompositeDisposable and the one
   * inside its repository are separate instances.
   */
  @Provides
  fun homeViewModelFactory(
      repository: HomePageDataContract.Repository,
      compositeDisposable: CompositeDisposable
  ): HomePageViewModelFactory {
    return HomePageViewModelFactory(repository, compositeDisposable)
  }

  @Provides
  fun homeRepo(
      local: HomePageDataContract.Local,
      remote: HomePageDataContract.Remote,
      scheduler: Scheduler,
      compositeDisposable: CompositeDisposable
  ): HomePageDataContract.Repository {
    return HomePageRepository(local, remote, scheduler, compositeDisposable)
  }

  @Provides
  fun localHomeDb(fendetraDb: FendetraDb, scheduler: Scheduler): HomePageDataContract.Local {
    return HomePageLocalData(fendetraDb, scheduler)
  }

  /**
   * Arguments go to HomePageRemoteData by position, so their order must match its constructor:
   * login, user, general, messaging, account settings, then Tosla.
   */
  @Provides
  fun remoteData(
      loginService: LoginService,
      userService: UserService,
      generalService: GeneralService,
      messagingService: IMessagingService,
      accountSettingsService: AccountSettingsService,
      toslaService: ToslaService

  ): HomePageDataContract.Remote {
    return HomePageRemoteData(loginService, userService, generalService,messagingService,accountSettingsService,toslaService)
  }

  @Provides
  fun compositeDisposable(): CompositeDisposable {
    return CompositeDisposable()
  }

  /**
   * Retrofit.create builds a new dynamic proxy of the interface on each call, using the base URL
   * and converters of the Retrofit instance that CoreComponent supplies.
   */
  @Provides
  fun userService(retrofit: Retrofit): UserService = retrofit.create(UserService::class.java)

  @Provides
  fun generalService(retrofit: Retrofit): GeneralService = retrofit.create(GeneralService::class.java)

  @Provides
  fun loginService(retrofit: Retrofit): LoginService = retrofit.create(LoginService::class.java)

  @Provides
  fun messagingService(retrofit: Retrofit): IMessagingService = retrofit.create(IMessagingService::class.java)

  @Provides
  fun accountService(retrofit: Retrofit): AccountSettingsService = retrofit.create(AccountSettingsService::class.java)

  @Provides
  fun toslaService(retrofit: Retrofit): ToslaService = retrofit.create(ToslaService::class.java)

  /**
   * This is unscoped, so each injection builds a new Room database over the same "fendetra_db"
   * file.
   */
  @Provides
  fun fendetraDb(context: Context): FendetraDb {
    // fallbackToDestructiveMigration makes Room drop and recreate the tables when no migration
    // covers a schema version change, discarding stored rows.
    return Room
        .databaseBuilder(context,
            FendetraDb::class.java, "fendetra_db")
        .fallbackToDestructiveMigration()
        .build()
  }
}
