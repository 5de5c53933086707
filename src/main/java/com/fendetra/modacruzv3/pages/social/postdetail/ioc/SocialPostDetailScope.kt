/*
 * Marks bindings that live as long as one SocialPostDetailComponent instance.
 */
package com.fendetra.modacruzv3.pages.social.postdetail.ioc

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SocialPostDetailScope
