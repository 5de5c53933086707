/*
 * Dagger module that supplies the wardrobe profile feature's objects. Retrofit-created
 * ProfileService and UserService feed the remote data source, and a shared Room database feeds the
 * local one. Both go into the repository, which the view-model factory wraps. Scoped providers
 * yield one instance per component, so the repository and the factory receive the same
 * CompositeDisposable, and disposing it ends the subscriptions held through both.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilewardrope.ioc

import android.content.Context
import androidx.room.Room
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.ProfileService
import com.fendetra.modacruzv3.data.request.UserService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.profileuserlist.UserListAdapter
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.model.UserProfileWardropeContract
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.model.UserProfileWardropeLocalData
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.model.UserProfileWardropeRemoteData
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.model.UserProfileWardropeRepository
import com.fendetra.modacruzv3.pages.profile.userprofilewardrope.viewmodel.UserProfileWardropeViewModelFactory
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@UserProfileWardropeScope
@Module
class UserProfileWardropeModule {
    @UserProfileWardropeScope
    @Provides
    fun adapter(picasso: Picasso, context: Context) = UserListAdapter(picasso, context)

    @UserProfileWardropeScope
    @Provides
    fun userProfileWardropeViewModelFactory(

            repository: UserProfileWardropeContract.Repository,
            compositeDisposable: CompositeDisposable
    ) = UserProfileWardropeViewModelFactory(repository, compositeDisposable)

    @UserProfileWardropeScope
    @Provides
    fun userProfileRepo(
            remote: UserProfileWardropeContract.Remote,
            local: UserProfileWardropeContract.Local,
            scheduler: Scheduler,
            compositeDisposable: CompositeDisposable
    ): UserProfileWardropeContract.Repository = UserProfileWardropeRepository(remote, local, scheduler, compositeDisposable)

    @UserProfileWardropeScope
    @Provides
    fun remoteData(
            userProfileWardropeService: ProfileService, userService: UserService
    ): UserProfileWardropeContract.Remote = UserProfileWardropeRemoteData(userProfileWardropeService, userService)

    /**
     * Unscoped: each request builds a new UserProfileWardropeLocalData, but all of them wrap the
     * one FendetraDb returned below.
     */
    @Provides
    fun localDb(fendetraDb: FendetraDb): UserProfileWardropeContract.Local = UserProfileWardropeLocalData(fendetraDb)

    @Volatile
    private var database: FendetraDb? = null

    /**
     * Unscoped, but every call shares one Room instance for "fendetra_db". Destructive fallback
     * means a schema version change without a migration wipes the stored data instead of failing.
     */
    @Provides
    fun fendetraDb(context: Context): FendetraDb = database ?: synchronized(this) {
        // Second null check inside the lock: a thread that waited while another built the database
        // reuses that instance instead of building a second one.
        database ?: Room
            .databaseBuilder(context.applicationContext, FendetraDb::class.java, "fendetra_db")
            .fallbackToDestructiveMigration()
            .build()
            .also { database = it }
    }

    /**
     * The Retrofit from the parent graph builds the ProfileService proxy; the scope means it is
     * created once per component.
     */
    @UserProfileWardropeScope
    @Provides
    fun userProfileWardropeService(retrofit: Retrofit) = retrofit
            .create(ProfileService::class.java)

    @UserProfileWardropeScope
    @Provides
    fun userService(retrofit: Retrofit) = retrofit
            .create(UserService::class.java)

    @UserProfileWardropeScope
    @Provides
    fun comsiteDisposable() = CompositeDisposable()
}
