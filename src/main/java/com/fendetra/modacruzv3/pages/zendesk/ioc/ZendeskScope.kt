/*
 * Scope under which each ticket component keeps one instance per binding.
 */
package com.fendetra.modacruzv3.pages.zendesk.ioc

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(value = AnnotationRetention.RUNTIME)
annotation class ZendeskScope
