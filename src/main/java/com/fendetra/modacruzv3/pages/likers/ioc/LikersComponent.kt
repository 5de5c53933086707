/*
 * Dagger component that builds the likers graph from LikersModule plus CoreComponent's exposed
 * bindings, then injects LikersDialogFragment.
 */
package com.fendetra.modacruzv3.pages.likers.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.likers.LikersDialogFragment
import dagger.Component

@LikersScope
@Component(
    modules = [LikersModule::class],
    dependencies = [CoreComponent::class]
)
interface LikersComponent {
    fun inject(likersDialogFragment: LikersDialogFragment)
}
