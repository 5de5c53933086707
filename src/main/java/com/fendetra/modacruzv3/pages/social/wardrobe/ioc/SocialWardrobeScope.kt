/*
 * A scope annotation on SocialWardrobeComponent, which no binding in SocialWardrobeModule uses.
 */
package com.fendetra.modacruzv3.pages.social.wardrobe.ioc

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SocialWardrobeScope
