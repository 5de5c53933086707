// Stand-in for Anko Commons (org.jetbrains.anko): a typed child-view lookup by id that fails when it is absent.
package org.jetbrains.anko

import android.view.View

/**
 * A missing or wrongly typed view throws IllegalArgumentException here, not the cast exception
 * Anko's find gives.
 */
inline fun <reified T : View> View.find(id: Int): T =
    findViewById<View>(id) as? T ?: throw IllegalArgumentException("No view of type ${T::class.java.name} with id $id")
