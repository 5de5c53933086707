/*
 * Dagger scope annotation for the wardrobe component, kept at runtime retention.
 */
package com.fendetra.modacruzv3.pages.newdiscover.wardrobe.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DiscoverWardrobeScope
