/*
 * Dagger component for the activity screen: ActivityScope bindings come from ActivityModule, and
 * shared ones from CoreComponent.
 */
package com.fendetra.modacruzv3.pages.messaging.activity.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.messaging.activity.ActivityFragment

import dagger.Component

@ActivityScope
@Component(dependencies = [CoreComponent::class], modules = [ActivityModule::class])
interface ActivityComponent {
    /**
     * Fills the fragment's injected fields from this graph.
     */
    fun inject(activityFragment: ActivityFragment)
}
