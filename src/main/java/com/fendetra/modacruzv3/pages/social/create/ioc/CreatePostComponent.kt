/*
 * Dagger component that joins CreatePostModule with objects exposed by CoreComponent and injects
 * them into CreatePostActivity.
 */
package com.fendetra.modacruzv3.pages.social.create.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.social.create.CreatePostActivity

import dagger.Component

/**
 * Component for [CreatePostActivity] to use
 */
@Component(modules = [CreatePostModule::class], dependencies = [CoreComponent::class])
@CreatePostScope
interface CreatePostComponent {
    /**
     * Fields are filled only when this runs, and building the component needs a CoreComponent
     * instance.
     */
    fun inject(createPostActivity: CreatePostActivity)
}
