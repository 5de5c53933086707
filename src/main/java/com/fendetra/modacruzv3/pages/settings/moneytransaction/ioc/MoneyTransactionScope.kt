/*
 * Custom Dagger scope for the money transaction component, retained at runtime.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MoneyTransactionScope
