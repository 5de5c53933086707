/*
 * Scope that ties bindings to one NotificationSettingComponent instance.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.ioc

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class NotificationSettingScope
