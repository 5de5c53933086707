/*
 * Provides the messaging page's view model factory, pager adapter and composite disposable, each
 * kept as one instance per component by its scope.
 */
package com.fendetra.modacruzv3.pages.messaging.ioc

import androidx.fragment.app.Fragment

import com.fendetra.modacruzv3.pages.messaging.adapter.MessagingPageAdapter
import com.fendetra.modacruzv3.pages.messaging.viewmodel.MessagingViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

@MessagingScope
@Module
class MessagingModule(private val fragment: Fragment) {

    @MessagingScope
    @Provides
    fun messagingViewModelFactory(compositeDisposable: CompositeDisposable): MessagingViewModelFactory {
        return MessagingViewModelFactory(compositeDisposable)
    }

    @MessagingScope
    @Provides
    fun providePagerAdapter(): MessagingPageAdapter {
        return MessagingPageAdapter(fragment.childFragmentManager)
    }

    @MessagingScope
    @Provides
    fun compositeDisposable() = CompositeDisposable()
}
