/*
 * Logs autocomplete stream errors as warnings through Timber for the search view model.
 */
package com.fendetra.modacruzv3.pages.search.products.viewmodel

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object AutoCompleteErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) = Timber.w(e, "Failed to get search results")
}
