/*
 * Wires the change-password stack for Dagger. The Retrofit instance from CoreComponent becomes an
 * AccountSettingsService, which feeds the remote source, then the repository, then the view model
 * factory. Every provider carries ChangePasswordScope, so each object is created once per
 * component instance. As a result, the repository and the factory receive the same
 * CompositeDisposable.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.ioc

import androidx.fragment.app.Fragment
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.AccountSettingsService
import com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.model.ChangePasswordDataContract
import com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.model.ChangePasswordRemoData
import com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.model.ChangePasswordRepository
import com.fendetra.modacruzv3.pages.settings.profilesettings.changepasswordsettings.viewmodel.ChangePasswordViewModelFactory
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@ChangePasswordScope
@Module
class ChangePasswordModule(private val fragment: Fragment) {


    /**
     * Builds the repository from the scoped remote source, the Scheduler from CoreComponent and
     * the shared CompositeDisposable.
     */
    @ChangePasswordScope
    @Provides
    fun profileSettingsRepo(
        remote: ChangePasswordDataContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): ChangePasswordDataContract.Repository =
        ChangePasswordRepository(remote, scheduler, compositeDisposable)


    /**
     * Passes the same repository and disposable that the repository itself uses, so the view model
     * and the repository share subscriptions.
     */
    @ChangePasswordScope
    @Provides
    fun profileSettingsViewModelFactory(
        repository: ChangePasswordDataContract.Repository,
        compositeDisposable: CompositeDisposable
    ): ChangePasswordViewModelFactory {
        return ChangePasswordViewModelFactory(repository, compositeDisposable)
    }

    /**
     * Gives the remote contract its concrete implementation, which delegates to the Retrofit
     * service.
     */
    @ChangePasswordScope
    @Provides
    fun remoteData(accountSettingsService: AccountSettingsService): ChangePasswordDataContract.Remote {
        return ChangePasswordRemoData(accountSettingsService)
    }


    /**
     * Asks Retrofit to generate an AccountSettingsService implementation from the interface.
     */
    @ChangePasswordScope
    @Provides
    fun provideAccount(retrofit: Retrofit): AccountSettingsService {
        return retrofit.create(AccountSettingsService::class.java)
    }

    /**
     * Scoped, so one instance is shared by every consumer in this component.
     */
    @ChangePasswordScope
    @Provides
    fun compositeDisposable() = CompositeDisposable()
}
