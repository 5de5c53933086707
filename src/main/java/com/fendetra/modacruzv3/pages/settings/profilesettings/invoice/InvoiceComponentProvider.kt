/*
 * Exposes the invoice component lookup as a no-argument function, delegating each call to
 * ComponentManager.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.invoice

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.pages.settings.profilesettings.invoice.ioc.InvoiceComponent

internal object InvoiceComponentProvider : () -> InvoiceComponent {
    override fun invoke(): InvoiceComponent = ComponentManager.invoiceComponent()
}
