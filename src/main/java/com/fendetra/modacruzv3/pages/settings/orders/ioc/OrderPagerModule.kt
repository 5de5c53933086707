/*
 * Dagger module for the order pager screen, built around one activity instance.
 */
package com.fendetra.modacruzv3.pages.settings.orders.ioc

import com.fendetra.modacruzv3.pages.settings.orders.OrderPagerActivity
import com.fendetra.modacruzv3.pages.settings.orders.OrderPagerAdapter
import com.fendetra.modacruzv3.pages.settings.orders.viewmodel.OrderPagerViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

@OrderPagerScope
@Module
class OrderPagerModule(private val activity: OrderPagerActivity){

    /**
     * Scoped, so each component instance creates one factory, built with the component's single
     * disposable container.
     */
    @OrderPagerScope
    @Provides
    fun orderPagerViewModelFactory(compositeDisposable: CompositeDisposable) : OrderPagerViewModelFactory =
        OrderPagerViewModelFactory(compositeDisposable)

    @OrderPagerScope
    @Provides
    fun orderPagerAdapter(): OrderPagerAdapter =
        OrderPagerAdapter(activity.supportFragmentManager)

    /**
     * One container per component, shared by everything that asks for it.
     */
    @OrderPagerScope
    @Provides
    fun compositeDisposable() : CompositeDisposable =
        CompositeDisposable()
}
