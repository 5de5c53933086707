/*
 * Custom Dagger scope annotation for the search user component.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.searchuser.ioc

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SearchUserScope
