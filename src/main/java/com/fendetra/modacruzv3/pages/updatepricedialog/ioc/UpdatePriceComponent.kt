/*
 * Dagger component for the update price dialog, built from CoreComponent's bindings and
 * UpdatePriceModule under UpdatePriceScope.
 */
package com.fendetra.modacruzv3.pages.updatepricedialog.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.updatepricedialog.UpdatePriceDialogFragment

import dagger.Component

@UpdatePriceScope
@Component(dependencies = [CoreComponent::class], modules = [UpdatePriceModule::class])
interface UpdatePriceComponent {

    /**
     * Fills the dialog's viewModelFactory; the dialog calls it from onCreate.
     */
    fun inject(updatePriceDialogFragment: UpdatePriceDialogFragment)
}
