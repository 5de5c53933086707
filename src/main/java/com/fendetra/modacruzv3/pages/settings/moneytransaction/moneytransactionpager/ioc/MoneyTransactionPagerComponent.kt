/*
 * Dagger graph for the pager screen, which takes Retrofit and Scheduler from CoreComponent and
 * everything else from MoneyTransactionPagerModule.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.MoneyTransactionPagerActivity
import dagger.Component

@MoneyTransactionPagerScope
@Component(dependencies = [CoreComponent::class], modules = [MoneyTransactionPagerModule::class])
interface MoneyTransactionPagerComponent {

    /**
     * Fills the activity's injected fields from this graph, so call it before those fields are
     * read.
     */
    fun injector(moneyTransactionPagerFragment: MoneyTransactionPagerActivity)
}
