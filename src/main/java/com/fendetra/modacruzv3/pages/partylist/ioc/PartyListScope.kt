/*
 * Runtime-retained Dagger scope for bindings held once per PartyListComponent instance.
 */
package com.fendetra.modacruzv3.pages.partylist.ioc

import javax.inject.Scope

@Scope
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
annotation class PartyListScope
