/*
 * Marks bindings that exist once per MoneyTransactionPagerComponent instance; the annotation is
 * retained at runtime.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.ioc

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MoneyTransactionPagerScope
