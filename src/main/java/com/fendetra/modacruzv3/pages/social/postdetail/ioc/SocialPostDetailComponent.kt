/*
 * Dagger component that builds the post detail graph from SocialPostDetailModule plus bindings
 * exposed by CoreComponent, then injects PostDetailActivity.
 */
package com.fendetra.modacruzv3.pages.social.postdetail.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.social.postdetail.PostDetailActivity
import dagger.Component

@SocialPostDetailScope
@Component(dependencies = [CoreComponent::class], modules = [SocialPostDetailModule::class])
interface SocialPostDetailComponent {

    fun inject(activity: PostDetailActivity)
}
