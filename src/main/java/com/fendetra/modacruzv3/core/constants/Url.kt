package com.fendetra.modacruzv3.core.constants

import com.fendetra.modacruzv3.BuildConfig

/**
 * Exactly one '/' joins the parts: "a/" and "/b" give "a/b".
 */
object Url {

    /**
     * The site's address of a page path, e.g. createUrl("redirect.aspx?page=kosullar").
     */
    fun createUrl(path: String): String = BuildConfig.API_URL.trimEnd('/') + "/" + path.trimStart('/')
}
