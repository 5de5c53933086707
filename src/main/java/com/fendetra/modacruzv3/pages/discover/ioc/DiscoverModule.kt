/*
 * Supplies the discover page's objects: a Retrofit-created DiscoverService feeds
 * DiscoverRemoteData, which the repository wraps together with the Scheduler and a
 * CompositeDisposable, and the view-model factory receives that repository. The Activity passed to
 * the constructor backs the list adapter and the LinearLayoutManager. Picasso, Retrofit and
 * Scheduler are not created here and must come from the component's dependency.
 */
package com.fendetra.modacruzv3.pages.discover.ioc

import android.app.Activity
import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.DiscoverService
import com.fendetra.modacruzv3.pages.discover.DiscoverPagerAdapter
import com.fendetra.modacruzv3.pages.discover.DiscoverPartyListAdapter
import com.fendetra.modacruzv3.pages.discover.model.DiscoverDataContract
import com.fendetra.modacruzv3.pages.discover.model.DiscoverRemoteData
import com.fendetra.modacruzv3.pages.discover.model.DiscoverRepository
import com.fendetra.modacruzv3.pages.discover.viewmodel.DiscoverViewModelFactory
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

@Module
@DiscoverScope
class DiscoverModule (private val activity: Activity){

    /**
     * Binds the repository interface to DiscoverRepository, which adds each of its subscriptions
     * to the CompositeDisposable it receives here.
     */
    @Provides
    fun discoverRepo(remote : DiscoverDataContract.Remote, scheduler: Scheduler, compositeDisposable: CompositeDisposable): DiscoverDataContract.Repository
            = DiscoverRepository(remote, scheduler, compositeDisposable)

    @Provides
    fun discoverViewModelFactory(repository: DiscoverDataContract.Repository, compositeDisposable: CompositeDisposable) : DiscoverViewModelFactory =DiscoverViewModelFactory (repository,compositeDisposable)

    @Provides
    fun provideDiscoverAllAdapter(picasso: Picasso): DiscoverPartyListAdapter = DiscoverPartyListAdapter(activity,picasso)

    @Provides
    fun provideDiscoverSlidePagerAdapter(picasso: Picasso) : DiscoverPagerAdapter = DiscoverPagerAdapter(picasso)

    @Provides
    fun remoteData(discoverService: DiscoverService) : DiscoverDataContract.Remote
            = DiscoverRemoteData(discoverService)

    /**
     * The cast only widens the type, since an Activity is a Context; the layout manager is tied to
     * this module's Activity.
     */
    @Provides
    fun provideLayoutManager() : LinearLayoutManager
            = LinearLayoutManager(activity as Context)

    @Provides
    fun compositeDisposable(): CompositeDisposable = CompositeDisposable()

    /**
     * Retrofit builds the DiscoverService implementation at runtime from the annotated interface.
     */
    @Provides
    fun discoverService(retrofit: Retrofit): DiscoverService = retrofit.create(DiscoverService::class.java)
}
