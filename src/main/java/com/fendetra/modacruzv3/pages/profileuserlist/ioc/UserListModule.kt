/*
 * Builds the user-list screen's object graph for Dagger. UserService and DiscoverService are
 * created from the Retrofit instance and wrapped in UserListRemoteData. That remote source goes
 * into UserListRepository along with a Scheduler, and the repository goes into the view model
 * factory. Context, Picasso, Retrofit and Scheduler are not provided here and must come from the
 * component's dependency. No provider method carries a scope annotation, so each injection point
 * gets a new instance.
 */
package com.fendetra.modacruzv3.pages.profileuserlist.ioc

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.DiscoverService
import com.fendetra.modacruzv3.data.request.UserService
import com.fendetra.modacruzv3.pages.profileuserlist.UserListAdapter
import com.fendetra.modacruzv3.pages.profileuserlist.model.UserListDataContract
import com.fendetra.modacruzv3.pages.profileuserlist.model.UserListRemoteData
import com.fendetra.modacruzv3.pages.profileuserlist.model.UserListRepository
import com.fendetra.modacruzv3.pages.profileuserlist.viewmodel.UserListViewModelFactory
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

@UserListScope
@Module
class UserListModule {
    /**
     * Joins the remote source, the scheduler and a disposable container into the repository
     * contract.
     */
    @Provides
    fun likersRepo(remote: UserListDataContract.Remote, scheduler: Scheduler, compositeDisposable: CompositeDisposable): UserListDataContract.Repository = UserListRepository(remote, scheduler, compositeDisposable)
    @Provides
    fun likersViewModelFactory(repository: UserListDataContract.Repository, compositeDisposable: CompositeDisposable): UserListViewModelFactory = UserListViewModelFactory(repository, compositeDisposable)

    @Provides
    fun remoteData(userService: UserService, discoverService: DiscoverService): UserListDataContract.Remote = UserListRemoteData(userService,discoverService)
    /**
     * Because it is unscoped, the repository and the view model factory each receive their own new
     * CompositeDisposable.
     */
    @Provides
    fun compositeDisposable(): CompositeDisposable = CompositeDisposable()
    @Provides
    fun provideDiscoverService(retrofit: Retrofit): DiscoverService = retrofit.create(DiscoverService::class.java)
    /**
     * Builds a new adapter for each injection, using the shared Picasso and Context.
     */
    @Provides
    fun provideFollowerAdapter(picasso: Picasso, context: Context):UserListAdapter = UserListAdapter(picasso,context)
    /**
     * Builds a new vertical manager for each injection, since a LinearLayoutManager can be
     * attached to only one RecyclerView.
     */
    @Provides
    fun provideLayoutManager(context: Context):LinearLayoutManager{
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        return layoutManager
    }

    @Provides
    fun userService(retrofit: Retrofit): UserService = retrofit.create(UserService::class.java)



}
