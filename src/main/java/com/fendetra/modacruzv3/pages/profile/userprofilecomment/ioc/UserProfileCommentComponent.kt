package com.fendetra.modacruzv3.pages.profile.userprofilecomment.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.profile.userprofilecomment.ProfileCommentDialogFragment
import dagger.Component

/**
 * Main Component for the user profile comment screen
 */

@UserProfileCommentScope
@Component(
    dependencies = [CoreComponent::class],
    modules = [(UserProfileCommentModule::class)]
)
/**
 * Dagger graph for the profile comment dialog; it reads Retrofit, Scheduler, Context and Picasso
 * from CoreComponent, so those must be exposed there.
 */
interface UserProfileCommentComponent {

    // to set what fragment will be dependency injected
    fun injector(profileComment : ProfileCommentDialogFragment)
}
