package com.fendetra.modacruzv3.pages.social.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The social screens: each names its layout, sets itself up in onCreated, then wires its clicks in
 * bindEvents; onResumed and onDestroyed follow the activity's resume and destroy. All of them
 * read the social feeds through one SocialContentManager.
 */
abstract class BaseSocialActivity : AppCompatActivity() {

    /**
     * Subclasses set this as a property initializer, which runs at construction and so before
     * onCreate reads it.
     */
    abstract var layoutResId: Int

    val socialContentManager: SocialContentManager by lazy { SocialContentManager() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutResId)
        // The layout is already set here, so onCreated can look up views, and bindEvents runs
        // after whatever onCreated prepared.
        onCreated()
        bindEvents()
    }

    override fun onResume() {
        super.onResume()
        onResumed()
    }

    override fun onDestroy() {
        // Subclass cleanup runs before the base activity's own teardown.
        onDestroyed()
        super.onDestroy()
    }

    abstract fun onCreated()

    open fun bindEvents() {}

    open fun onResumed() {}

    open fun onDestroyed() {}
}
