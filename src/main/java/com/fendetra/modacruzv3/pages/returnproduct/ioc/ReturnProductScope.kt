/*
 * Dagger scope annotation put on ReturnProductComponent; runtime retention keeps it visible to
 * reflection.
 */
package com.fendetra.modacruzv3.pages.returnproduct.ioc

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ReturnProductScope
