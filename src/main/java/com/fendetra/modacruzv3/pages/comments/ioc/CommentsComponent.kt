/*
 * Dagger component that builds the comments graph from CommentsModule and CoreComponent's
 * bindings, then injects it into CommentListFragment.
 */
package com.fendetra.modacruzv3.pages.comments.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.comments.CommentListFragment
import dagger.Component

@CommentsScope
@Component(dependencies = [CoreComponent::class], modules = [CommentsModule::class])
interface CommentsComponent {

    fun inject(commentsDialogFragment: CommentListFragment)
}
