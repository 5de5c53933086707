/*
 * Dagger module for the profile settings screen. It builds two Retrofit service interfaces, wraps
 * them in one remote data source, and passes that source to the repository together with a
 * scheduler and a CompositeDisposable. The view model factory receives that repository and the
 * same CompositeDisposable. Because every provider is marked with ProfileSettingScope, each
 * component instance creates each of these objects once and then reuses it. Context, Picasso,
 * Scheduler and Retrofit are not provided here, so they must come from the component's
 * dependencies.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.ioc

import android.content.Context

import com.fendetra.modacruzv3.core.application.BaseActivity
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.AccountSettingsService
import com.fendetra.modacruzv3.data.request.ProfileService
import com.fendetra.modacruzv3.pages.addproduct.adapters.ImageOrganizerAdapter
import com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.model.ProfileSettingsDataContract
import com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.model.ProfileSettingsProductRemoteData
import com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.model.ProfileSettingsRepository
import com.fendetra.modacruzv3.pages.settings.profilesettings.userprofileinfo.viewmodel.ProfileSettingsViewModelFactory
import com.squareup.picasso.Picasso

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

@ProfileSettingScope
@Module
class ProfileSettingModule(private val activity: BaseActivity) {

    /**
     * The repository receives the scoped remote, scheduler and disposable set.
     */
    @ProfileSettingScope
    @Provides
    fun  profileSettingsRepo(
        remote: ProfileSettingsDataContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable) : ProfileSettingsDataContract.Repository{
        return ProfileSettingsRepository(remote, scheduler, compositeDisposable)
    }

    @ProfileSettingScope
    @Provides
    fun profileSettingsViewModelFactory(
        repository: ProfileSettingsDataContract.Repository,
        compositeDisposable: CompositeDisposable
    ):ProfileSettingsViewModelFactory{
        // Receives the same scoped CompositeDisposable as the repository, so clearing it through
        // the view model also disposes the repository's subscriptions.
        return ProfileSettingsViewModelFactory(
            repository,
            compositeDisposable
        )
    }

    @ProfileSettingScope
    @Provides
    fun provideImageOrganizeAdapter(
        context: Context, picasso: Picasso,
        scheduler: Scheduler):ImageOrganizerAdapter{
        // The constructor takes its arguments in a different order from this method's parameters.
        return ImageOrganizerAdapter(context, scheduler, picasso)
    }

    @ProfileSettingScope
    @Provides
    fun remoteData(service: ProfileService, accountSettingsService: AccountSettingsService)
            : ProfileSettingsDataContract.Remote {
        // Combines the profile service and account settings service behind the Remote contract.
        return ProfileSettingsProductRemoteData(service, accountSettingsService)
    }

    @ProfileSettingScope
    @Provides
    fun provideProfileService(retrofit: Retrofit):ProfileService{
        // Retrofit generates the ProfileService implementation from its annotated interface.
        return retrofit.create(ProfileService::class.java)
    }

    @ProfileSettingScope
    @Provides
    fun provideAccount(retrofit: Retrofit):AccountSettingsService{
        return retrofit.create(AccountSettingsService::class.java)
    }

    /**
     * Only one instance exists per component, so every consumer in this graph shares it.
     */
    @ProfileSettingScope
    @Provides
    fun compositeDisposable():CompositeDisposable{
        return CompositeDisposable()
    }
}
