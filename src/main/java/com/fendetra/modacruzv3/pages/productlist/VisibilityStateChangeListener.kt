/*
 * Callbacks for hiding or showing the follow button and reporting visibility changes.
 */
package com.fendetra.modacruzv3.pages.productlist

interface VisibilityStateChangeListener {
    fun hideFollowButton()
    fun showFollowButton()
    fun visibilityStateChanged(state: Boolean)
}
