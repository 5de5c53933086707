/*
 * Dagger scope giving one instance per component to annotated bindings.
 */
package com.fendetra.modacruzv3.pages.messaging.notifications.ioc

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class NotificationsScope
