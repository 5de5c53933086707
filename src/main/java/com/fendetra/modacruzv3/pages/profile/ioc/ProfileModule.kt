/*
 * Supplies ProfileFragment's dependencies within ProfileScope: a pager adapter tied to the given
 * fragment's child fragment manager, one CompositeDisposable, and a view-model factory built on
 * that disposable. Every provider is scoped, so one component instance returns the same object on
 * every request.
 */
package com.fendetra.modacruzv3.pages.profile.ioc

import androidx.fragment.app.Fragment
import com.fendetra.modacruzv3.pages.profile.ProfilePageAdapter
import com.fendetra.modacruzv3.pages.profile.model.ProfileViewModelFactory
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable

@ProfileScope
@Module
class ProfileModule(private val fragment: Fragment) {

    @ProfileScope
    @Provides
    fun profileViewModelFactory(compositeDisposable: CompositeDisposable)
            : ProfileViewModelFactory{
        return ProfileViewModelFactory(compositeDisposable)
    }

    @ProfileScope
    @Provides
    fun providePagerAdapter(): ProfilePageAdapter {
     // Reads childFragmentManager when the adapter is first provided, so the fragment must already
     // be attached; injection in onViewCreated meets that.
     return ProfilePageAdapter(fragment.childFragmentManager)
    }

    @ProfileScope
    @Provides
    fun compositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }
}
