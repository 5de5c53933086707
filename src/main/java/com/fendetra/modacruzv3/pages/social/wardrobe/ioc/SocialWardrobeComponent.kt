/*
 * A Dagger component for the wardrobe screen. It combines CoreComponent's bindings with
 * SocialWardrobeModule to inject WardrobeActivity.
 */
package com.fendetra.modacruzv3.pages.social.wardrobe.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.social.wardrobe.WardrobeActivity
import dagger.Component

@Component(
    dependencies = [CoreComponent::class],
    modules = [SocialWardrobeModule::class]
)
@SocialWardrobeScope
interface SocialWardrobeComponent {
    fun inject(activity: WardrobeActivity)
}
