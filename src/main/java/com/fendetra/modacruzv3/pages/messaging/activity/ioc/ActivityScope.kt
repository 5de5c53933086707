/*
 * Dagger scope: a marked binding yields one instance per component.
 */
package com.fendetra.modacruzv3.pages.messaging.activity.ioc

import javax.inject.Scope

@Scope
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
