/*
 * Supplies the post-detail dependency component by asking ComponentManager for it on every call.
 */
package com.fendetra.modacruzv3.pages.social.postdetail

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.pages.social.postdetail.ioc.SocialPostDetailComponent

object PostDetailComponentProvider : () -> SocialPostDetailComponent {
    override fun invoke(): SocialPostDetailComponent {
        return ComponentManager.socialPostDetailComponent()
    }
}
