/*
 * A single shared observer that copies the link from a successful Result into
 * MyWardrobeFragment.wardrobeStatisticsLink; any other result leaves it unchanged.
 */
package com.fendetra.modacruzv3.pages.mywardrobe

import androidx.lifecycle.Observer

import com.fendetra.modacruzv3.core.networking.Result

internal object WardrobeStatisticsLinkObserver : Observer<Result<String>> {
    override fun onChanged(result: Result<String>) {
        when (result) {
            is Result.Success -> MyWardrobeFragment.wardrobeStatisticsLink = result.data
            else -> {
            }
        }
    }
}
