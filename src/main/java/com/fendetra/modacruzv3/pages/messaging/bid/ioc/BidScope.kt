/*
 * Dagger scope for bindings kept as a single instance per BidComponent.
 */
package com.fendetra.modacruzv3.pages.messaging.bid.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class BidScope
