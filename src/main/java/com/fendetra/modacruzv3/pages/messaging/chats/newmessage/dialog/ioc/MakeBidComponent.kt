/*
 * Dagger graph that combines MakeBidModule with bindings exposed by CoreComponent and injects them
 * into a MakeBidDialog.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.ioc

import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.dialog.MakeBidDialog

import dagger.Component

@MakeBidScope
@Component(
    modules = [MakeBidModule::class],
    dependencies = [CoreComponent::class]
)
interface MakeBidComponent {
    fun injector(makeBidDialog: MakeBidDialog)
}
