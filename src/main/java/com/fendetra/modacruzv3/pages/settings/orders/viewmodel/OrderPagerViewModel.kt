/*
 * Holds no data of its own; its only job is to clear its CompositeDisposable and destroy the order
 * component when the owner clears it.
 */
package com.fendetra.modacruzv3.pages.settings.orders.viewmodel

import androidx.lifecycle.ViewModel

import com.fendetra.modacruzv3.ComponentManager

import io.reactivex.disposables.CompositeDisposable

class OrderPagerViewModel(
    private val compositeDisposable: CompositeDisposable
) : ViewModel() {


    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        ComponentManager.destroyOrderComponent()
    }
}
