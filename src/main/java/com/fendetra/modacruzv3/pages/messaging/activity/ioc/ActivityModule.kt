/*
 * Wires the activity screen's graph: the Retrofit-backed UserService feeds ActivityRemoteData,
 * which feeds ActivityRepository, which feeds ActivityViewModelFactory. Every binding is
 * ActivityScope, so each component builds one instance of each. The repository and the factory
 * therefore receive the same CompositeDisposable. Retrofit, Picasso and Scheduler have no provider
 * here, so they must come through the CoreComponent dependency.
 */
package com.fendetra.modacruzv3.pages.messaging.activity.ioc

import android.app.Activity

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.UserService
import com.fendetra.modacruzv3.pages.messaging.activity.adapter.NewsAdapter
import com.fendetra.modacruzv3.pages.messaging.activity.model.ActivityDataContract
import com.fendetra.modacruzv3.pages.messaging.activity.model.ActivityRemoteData
import com.fendetra.modacruzv3.pages.messaging.activity.model.ActivityRepository
import com.fendetra.modacruzv3.pages.messaging.activity.viewmodel.ActivityViewModelFactory
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

@Module
class ActivityModule(private val activity: Activity) {
    @ActivityScope @Provides fun provideActivity() : Activity {
        return activity
    }

    @ActivityScope @Provides fun activityViewModelFactory(repository: ActivityDataContract.Repository,
                                                          compositeDisposable: CompositeDisposable): ActivityViewModelFactory {
        return ActivityViewModelFactory(repository, compositeDisposable)
    }

    @ActivityScope @Provides fun provideNewsAdapter(activity: Activity, picasso: Picasso): NewsAdapter {
        return NewsAdapter(activity, picasso)
    }

    /**
     * Single shared container, injected into both the repository and the view model.
     */
    @ActivityScope @Provides fun compositeDisposable() : CompositeDisposable {
        return CompositeDisposable()
    }

    @ActivityScope @Provides fun provideActivityRepo(remote: ActivityDataContract.Remote,
                                                     scheduler: Scheduler, compositeDisposable: CompositeDisposable) : ActivityDataContract.Repository {
        return ActivityRepository(remote, scheduler, compositeDisposable)
    }

    /**
     * Builds the Retrofit implementation of UserService for this screen's scope.
     */
    @ActivityScope @Provides fun provideService(retrofit: Retrofit): UserService {
        return retrofit.create(UserService::class.java)
    }

    @ActivityScope @Provides fun remoteData(userService: UserService): ActivityDataContract.Remote {
        return ActivityRemoteData(userService)
    }

}
