/*
 * Dagger scope: bindings marked with it exist once per component instance.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.ioc

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention

@Scope
@Retention(AnnotationRetention.RUNTIME)
public annotation class InvoiceScope
