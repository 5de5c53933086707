/*
 * Dagger module that wires the blocked-users screen. Retrofit yields a ProfileService, which backs
 * the Remote. The Remote, the Scheduler and a CompositeDisposable back the Repository, which in
 * turn feeds the view model factory. Bindings marked with BlockedUsersSettingScope are created
 * once per BlockedUsersComponent. Retrofit, Scheduler, Picasso and Context are not provided here,
 * so CoreComponent must expose them for the component to build.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.ioc

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.ProfileService
import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.BlockUserListAdapter
import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.model.BlockedUsersDataContract.Remote
import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.model.BlockedUsersDataContract.Repository
import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.model.BlockedUsersRemoData
import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.model.BlockedUsersRepository
import com.fendetra.modacruzv3.pages.settings.profilesettings.blockuser.viewmodel.BlockedUsersViewModelFactory
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@BlockedUsersSettingScope
@Module()
class BlockedUsersSettingModule(private val fragment: Fragment) {

    @BlockedUsersSettingScope
    @Provides fun remoteData(profileService: ProfileService): Remote = BlockedUsersRemoData(profileService)

    @BlockedUsersSettingScope
    @Provides
    fun profileSettingsRepo(remote: Remote, scheduler: Scheduler,
                         compositeDisposable: CompositeDisposable) : Repository {
        return BlockedUsersRepository(remote, scheduler, compositeDisposable)
    }

    @BlockedUsersSettingScope
    @Provides
    fun profileSettingsViewModelFactory(repository: Repository, compositeDisposable: CompositeDisposable): BlockedUsersViewModelFactory =
        BlockedUsersViewModelFactory(repository, compositeDisposable)


    @BlockedUsersSettingScope
    @Provides fun provideBlockedUsersAdapter(picasso: Picasso): BlockUserListAdapter {
        return BlockUserListAdapter(picasso)
    }

    /**
     * Unscoped, so every injection request gets a new LinearLayoutManager built on the Context
     * binding.
     */
    @Provides fun profiveLayoutManager(context: Context) = LinearLayoutManager(context)

    /**
     * Retrofit generates the ProfileService implementation, and scoping keeps one per component.
     */
    @BlockedUsersSettingScope
    @Provides fun provideProfileService(retrofit: Retrofit): ProfileService =  retrofit.create(ProfileService::class.java)

    /**
     * Scoped, so the repository and the view model factory built by the same component share this
     * one instance.
     */
    @BlockedUsersSettingScope
    @Provides fun compositeDisposable() : CompositeDisposable = CompositeDisposable()
}
