/*
 * Dagger component for the invoice dialog. It takes bindings from CoreComponent and InvoiceModule
 * under InvoiceScope and injects them into InvoiceFragmentDialog.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.InvoiceFragmentDialog
import dagger.Component

@InvoiceScope
@Component(dependencies = [CoreComponent::class],modules = [InvoiceModule::class])
interface InvoiceComponent {
    fun injector(invoiceDialogFragment: InvoiceFragmentDialog)
}
