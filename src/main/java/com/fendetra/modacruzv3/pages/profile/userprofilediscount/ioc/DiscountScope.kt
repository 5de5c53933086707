/*
 * Scope annotation marking DiscountComponent's lifetime, retained at runtime.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilediscount.ioc

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DiscountScope
