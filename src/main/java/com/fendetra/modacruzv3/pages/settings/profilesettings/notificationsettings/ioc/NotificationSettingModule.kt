/*
 * Dagger module that wires the notification settings stack: Retrofit yields ProfileService and
 * AccountSettingsService, these feed NotificationSettingRemoData, and that remote source, with
 * Scheduler and a CompositeDisposable, builds the repository, which in turn goes into the view
 * model factory. Every binding carries the scope, so each component instance holds one copy of
 * each object. Retrofit and Scheduler are not bound here, so CoreComponent must expose them.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.ioc

import androidx.fragment.app.Fragment
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.AccountSettingsService
import com.fendetra.modacruzv3.data.request.ProfileService
import com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.model.NotificationSettingDataContract
import com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.model.NotificationSettingRemoData
import com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.model.NotificationSettingRepository
import com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.viewmodel.NotificationSettingViewModelFactory
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@NotificationSettingScope
@Module
class NotificationSettingModule(private val fragment: Fragment) {

    /**
     * The repository receives the same scoped CompositeDisposable as the view model factory, so
     * its subscriptions end up in the container the factory also holds.
     */
    @NotificationSettingScope
    @Provides
    fun profileSettingsRepo(remote: NotificationSettingDataContract.Remote,
                            scheduler: Scheduler, compositeDisposable: CompositeDisposable): NotificationSettingDataContract.Repository {
        return NotificationSettingRepository(remote, scheduler, compositeDisposable)
    }

    @NotificationSettingScope
    @Provides
    fun profileSettingsViewModelFactory(repository: NotificationSettingDataContract.Repository, compositeDisposable: CompositeDisposable): NotificationSettingViewModelFactory {
        return NotificationSettingViewModelFactory(repository, compositeDisposable)
    }

    @NotificationSettingScope
    @Provides
    fun remoteData(profileService: ProfileService, accountSettingsService: AccountSettingsService): NotificationSettingDataContract.Remote {
        return NotificationSettingRemoData(profileService, accountSettingsService)
    }

    @NotificationSettingScope
    @Provides
    fun provideProfileService(retrofit: Retrofit): ProfileService = retrofit.create(ProfileService::class.java)

    @NotificationSettingScope
    @Provides
    fun provideAccount(retrofit: Retrofit): AccountSettingsService = retrofit.create(AccountSettingsService::class.java)

    /**
     * Scoping makes this one shared container per component; an unscoped binding would hand the
     * repository and the factory separate instances.
     */
    @NotificationSettingScope
    @Provides
    fun compositeDisposable(): CompositeDisposable = CompositeDisposable()
}
