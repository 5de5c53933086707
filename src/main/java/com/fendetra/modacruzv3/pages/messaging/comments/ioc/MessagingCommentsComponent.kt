/*
 * Builds the comments screen's graph from CommentsModule plus the objects exposed by
 * CoreComponent, and fills a CommentsFragment's injected members.
 */
package com.fendetra.modacruzv3.pages.messaging.comments.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.messaging.comments.CommentsFragment

import dagger.Component

@CommentsScope
@Component(dependencies = [ CoreComponent::class ], modules = [(CommentsModule::class)])
interface MessagingCommentsComponent {
    fun inject(commentsFragment: CommentsFragment)
}
