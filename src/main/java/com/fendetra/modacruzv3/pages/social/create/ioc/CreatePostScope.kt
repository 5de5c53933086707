package com.fendetra.modacruzv3.pages.social.create.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Scope for the create post screen
 */

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class CreatePostScope
