/*
 * Shared callback that deliberately does nothing when a post is clicked.
 */
package com.fendetra.modacruzv3.pages.social.postdetail

import im.getsocial.sdk.communities.GetSocialActivity

object PostClickIgnorer : (GetSocialActivity?) -> Unit {
    override fun invoke(p1: GetSocialActivity?) {
    }
}
