/*
 * Dagger component that builds the social-main graph from SocialMainModule on top of
 * CoreComponent's exposed objects and injects it into SocialActivity, SocialFragment and
 * ProfileActivity under SocialMainScope.
 */
package com.fendetra.modacruzv3.pages.social.main.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.social.main.SocialActivity
import com.fendetra.modacruzv3.pages.social.main.SocialFragment
import com.fendetra.modacruzv3.pages.social.profile.ProfileActivity
import dagger.Component

@SocialMainScope
@Component(dependencies = [CoreComponent::class], modules = [SocialMainModule::class])
interface SocialMainComponent {
    fun inject(activity: SocialActivity)
    fun inject(fragment: SocialFragment)
    fun inject(activity: ProfileActivity)
}
