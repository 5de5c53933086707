package com.fendetra.modacruzv3.pages.phonevalidate.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention

/**
 * Phone Validate Scope
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PhoneValidateScope
