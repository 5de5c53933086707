/*
 * Runtime-retained Dagger scope annotation that marks the lifetime of the party detail component.
 */
package com.fendetra.modacruzv3.pages.partydetail.ioc

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PartyDetailScope
