/*
 * Supplies the notifications screen graph from a HomeActivity passed in at construction. Data
 * flows from the Retrofit-built UserService into NotificationsRemoteData, then into
 * NotificaitonsRepository, which the view model factory wraps. Three list adapters share Picasso
 * and feed the pager adapter. Every binding is NotificationsScope'd, so one component instance
 * builds each object once. Retrofit, Scheduler and Picasso must come from CoreComponent, since no
 * binding here creates them.
 */
package com.fendetra.modacruzv3.pages.messaging.notifications.ioc

import android.app.Activity
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.UserService
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.messaging.notifications.adapter.CommentNotificationsAdapter
import com.fendetra.modacruzv3.pages.messaging.notifications.adapter.NewsAdapter
import com.fendetra.modacruzv3.pages.messaging.notifications.adapter.NotificationPagerAdapter
import com.fendetra.modacruzv3.pages.messaging.notifications.adapter.OrderNotificationsAdapter
import com.fendetra.modacruzv3.pages.messaging.notifications.model.NotificaitonsRepository
import com.fendetra.modacruzv3.pages.messaging.notifications.model.NotificationsDataContract
import com.fendetra.modacruzv3.pages.messaging.notifications.model.NotificationsRemoteData
import com.fendetra.modacruzv3.pages.messaging.notifications.viewmodel.NotificationsViewModelFactory
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class NotificationsModule(private val activity: HomeActivity) {

    /**
     * Exposes the constructor activity as a plain Activity so the three list adapters can request
     * it by that type.
     */
    @NotificationsScope
    @Provides
    fun provideActivity(): Activity {
        return activity
    }

    /**
     * The repository argument is resolved from provideNotificationsRepo, which is the only
     * Repository binding in this module.
     */
    @NotificationsScope
    @Provides
    fun notificationsViewModelFactory(
        repository: NotificationsDataContract.Repository,
        compositeDisposable: CompositeDisposable
    ): NotificationsViewModelFactory {
        return NotificationsViewModelFactory(
            repository,
            compositeDisposable
        )
    }

    /**
     * Passes the HomeActivity field directly, while the child adapters receive the same object
     * through the Activity binding.
     */
    @NotificationsScope
    @Provides
    fun providePagerAdapter(
        newsAdapter: NewsAdapter,
        commentNotificationsAdapter: CommentNotificationsAdapter,
        orderNotificationsAdapter: OrderNotificationsAdapter
    ): NotificationPagerAdapter {
        return NotificationPagerAdapter(
            activity,
            newsAdapter,
            commentNotificationsAdapter,
            orderNotificationsAdapter
        )
    }

    @NotificationsScope
    @Provides
    fun provideOrdersAdapter(
        activity: Activity,
        picasso: Picasso
    ): OrderNotificationsAdapter {
        return OrderNotificationsAdapter(activity, picasso)
    }

    @NotificationsScope
    @Provides
    fun provideCommentsAdapter(
        activity: Activity,
        picasso: Picasso
    ): CommentNotificationsAdapter {
        return CommentNotificationsAdapter(activity, picasso)
    }


    @NotificationsScope
    @Provides
    fun provideNewsAdapter(
        activity: Activity,
        picasso: Picasso
    ): NewsAdapter {
        return NewsAdapter(activity, picasso)
    }


    /**
     * Scoped, so the repository and the view model factory receive the same CompositeDisposable
     * instance.
     */
    @NotificationsScope
    @Provides
    fun compositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    /**
     * Binds the contract interface to NotificaitonsRepository, so callers depend only on the
     * interface type.
     */
    @NotificationsScope
    @Provides
    fun provideNotificationsRepo(
        remote: NotificationsDataContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): NotificationsDataContract.Repository {
        return NotificaitonsRepository(remote, scheduler, compositeDisposable)
    }

    /**
     * Creates the Retrofit interface once per component, and remoteData then wraps it.
     */
    @NotificationsScope
    @Provides
    fun provideService(retrofit: Retrofit): UserService {
        return retrofit.create(UserService::class.java)
    }

    @NotificationsScope
    @Provides
    fun remoteData(userService: UserService): NotificationsDataContract.Remote {
        return NotificationsRemoteData(userService)
    }
}
