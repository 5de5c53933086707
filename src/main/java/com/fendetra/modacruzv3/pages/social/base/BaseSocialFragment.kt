/*
 * Subclasses supply layoutResId and onCreated; the other hooks are optional. onCreated and
 * bindEvents run each time the view is created, which can be more than once in a fragment's life,
 * while socialContentManager is made once on first use and kept until the fragment goes.
 */
package com.fendetra.modacruzv3.pages.social.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The fragment form of [BaseSocialActivity]: its layout is inflated, then onCreated and bindEvents
 * run once the view exists.
 */
abstract class BaseSocialFragment : Fragment() {

    abstract var layoutResId: Int

    val socialContentManager: SocialContentManager by lazy { SocialContentManager() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(layoutResId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onCreated()
        bindEvents()
    }

    override fun onResume() {
        super.onResume()
        onResumed()
    }

    override fun onDestroy() {
        // onDestroyed runs while the fragment is still intact, before super.onDestroy.
        onDestroyed()
        super.onDestroy()
    }

    abstract fun onCreated()

    open fun bindEvents() {}

    open fun onResumed() {}

    open fun onDestroyed() {}
}
