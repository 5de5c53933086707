/*
 * Dagger component that builds the money transaction graph from bindings exposed by CoreComponent
 * plus MoneyTransactionModule. Because the module takes a Fragment in its constructor, the
 * component's builder must be given a module instance.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.settings.moneytransaction.IBANSaveDialog
import com.fendetra.modacruzv3.pages.settings.moneytransaction.MoneyTransactionsFragment
import com.fendetra.modacruzv3.pages.settings.moneytransaction.PastMoneyTransactionsFragment

import dagger.Component

@MoneyTransactionScope
@Component(
        dependencies = [CoreComponent::class],
        modules = [MoneyTransactionModule::class])
interface MoneyTransactionComponent {
    fun injectorMoneyTransaction(moneyTransactionPagerFragment: MoneyTransactionsFragment)
    fun injectorPastMoneyTransaction(moneyTransactionPagerFragment: PastMoneyTransactionsFragment)
    fun injectorIbanSave(ibanSaveDialog: IBANSaveDialog)

}
