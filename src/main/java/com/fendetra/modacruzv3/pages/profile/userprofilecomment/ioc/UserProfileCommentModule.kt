/*
 * Builds the object graph for the profile comment screen: a Retrofit instance becomes a
 * ProfileService, which is wrapped as the Remote and combined with a Scheduler and a
 * CompositeDisposable into the Repository, which the view model factory then receives. It also
 * supplies a vertical LinearLayoutManager and a Picasso-backed comment list adapter. Retrofit,
 * Context, Picasso and Scheduler are not provided in this module, so they have to come from the
 * declared CoreComponent dependency.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilecomment.ioc

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.ProfileService
import com.fendetra.modacruzv3.pages.profile.userprofilecomment.ProfileCommentListAdapter
import com.fendetra.modacruzv3.pages.profile.userprofilecomment.model.UserCommentContract
import com.fendetra.modacruzv3.pages.profile.userprofilecomment.model.UserProfileCommentRemoteData
import com.fendetra.modacruzv3.pages.profile.userprofilecomment.model.UserProfileCommentRepository
import com.fendetra.modacruzv3.pages.profile.userprofilecomment.viewmodel.UserProfileCommentViewModelFactory
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

/**
 * Main Module for the user profile comment screen
 */
@UserProfileCommentScope
@Module
class UserProfileCommentModule{

    /**
     * This is the top of the chain: the factory gets the repository built below plus a disposable
     * container.
     */
    @Provides
    fun userProfileCommentViewModelFactory(
        repository: UserCommentContract.Repository,
        compositeDisposable: CompositeDisposable)
            : UserProfileCommentViewModelFactory{
        return UserProfileCommentViewModelFactory(repository, compositeDisposable)
    }

    /**
     * This binds the interface to UserProfileCommentRepository, so consumers depend only on
     * UserCommentContract.Repository and the implementation can be swapped here.
     */
    @Provides
    fun userProfileRepo(
        remote : UserCommentContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable)
            : UserCommentContract.Repository{

        return UserProfileCommentRepository(remote, scheduler, compositeDisposable)
    }

    @Provides
    fun remoteData(
        profileService: ProfileService)
            : UserCommentContract.Remote{

        return UserProfileCommentRemoteData(profileService)
    }


    /**
     * Retrofit generates the ProfileService implementation from the interface's annotated methods.
     */
    @Provides
    fun profileService(retrofit: Retrofit): ProfileService {
        return retrofit.create(ProfileService::class.java)
    }

    @Provides
    fun provideLinearLayoutManager(context: Context): LinearLayoutManager {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        return layoutManager
    }

    @Provides
    fun provideCommentAdapter(picasso: Picasso, context: Context) : ProfileCommentListAdapter {
        return ProfileCommentListAdapter(picasso)
    }


    /**
     * This provider has no scope annotation, so each dependency that asks for a
     * CompositeDisposable gets a new instance, and the repository and the view model factory above
     * each hold their own.
     */
    @Provides
    fun compositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

}
