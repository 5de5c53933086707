/*
 * Builds the user-account data chain for UserProfileAccount. Retrofit yields a ProfileService,
 * which becomes the remote source, while a Room FendetraDb becomes the local source. Both sources,
 * the Scheduler and a scoped CompositeDisposable go into the repository. The repository and that
 * same disposable then go into the view-model factory. Scoped providers return one object per
 * component, while localDb and fendetraDb are unscoped.
 */
package com.fendetra.modacruzv3.pages.profile.userprofile.ioc

import android.content.Context
import androidx.room.Room
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.ProfileService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.profile.userprofile.model.UserProfileAccountContract
import com.fendetra.modacruzv3.pages.profile.userprofile.model.UserProfileAccountLocalData
import com.fendetra.modacruzv3.pages.profile.userprofile.model.UserProfileAccountRemoteData
import com.fendetra.modacruzv3.pages.profile.userprofile.model.UserProfileAccountRepository
import com.fendetra.modacruzv3.pages.profile.userprofile.viewmodel.UserProfileAccountViewModelFactory
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@UserAccountScope
@Module
class UserAccountModule {


    @UserAccountScope
    @Provides
    fun userProfileAcoountViewModelFactory(
            repository: UserProfileAccountContract.Repository,
            compositeDisposable: CompositeDisposable)
            : UserProfileAccountViewModelFactory{
    // Receives the same scoped CompositeDisposable as the repository, so both share one set of
    // subscriptions.
    return UserProfileAccountViewModelFactory(repository, compositeDisposable)
}

    @UserAccountScope
    @Provides
    fun userProfileRepo(
            remote: UserProfileAccountContract.Remote,
            local: UserProfileAccountContract.Local,
            scheduler: Scheduler,
            compositeDisposable:CompositeDisposable)
            : UserProfileAccountContract.Repository {
        // Remote and local sources come from the providers below; Scheduler and Retrofit must come
        // from CoreComponent.
        return UserProfileAccountRepository(remote, local, scheduler, compositeDisposable)
    }

    @Provides
    fun localDb(fendetraDb: FendetraDb): UserProfileAccountContract.Local {
        return UserProfileAccountLocalData(fendetraDb)
    }

    /**
     * Belongs to this module object, so a new UserAccountModule starts with null and opens its own
     * database.
     */
    @Volatile
    private var dbInstance: FendetraDb? = null

    /**
     * Unscoped, but every injection shares one Room database instance on the same file name.
     */
    @Provides
    fun fendetraDb(context: Context): FendetraDb {
        // The first check avoids locking once the database exists; the second check inside
        // synchronized(this) keeps two racing threads from building two databases, and @Volatile
        // makes the assigned value visible to other threads.
        return dbInstance ?: synchronized(this) {
            // applicationContext keeps the database from holding an Activity;
            // fallbackToDestructiveMigration makes Room drop and recreate tables when the schema
            // version changes without a migration, which loses stored rows.
            dbInstance ?: Room.databaseBuilder(context.applicationContext, FendetraDb::class.java, "fendetra_db")
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { dbInstance = it }
        }
    }

    @UserAccountScope
    @Provides
    fun remoteData(profileService: ProfileService): UserProfileAccountContract.Remote {
        return UserProfileAccountRemoteData(profileService)
    }

    @UserAccountScope
    @Provides
    fun profileService(retrofit:Retrofit): ProfileService {
        // Retrofit returns a proxy implementing ProfileService's declared endpoints; the scope
        // means it is created once per component.
        return retrofit.create(ProfileService::class.java)
    }

    @UserAccountScope
    @Provides
    fun compositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

}
