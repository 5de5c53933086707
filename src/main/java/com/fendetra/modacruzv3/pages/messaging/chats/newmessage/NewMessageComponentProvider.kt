/*
 * Supplies the new-message dependency component by delegating to ComponentManager each time it is
 * invoked.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.ioc.NewMessageComponent

object NewMessageComponentProvider : () -> NewMessageComponent {
    override fun invoke(): NewMessageComponent = ComponentManager.newMessageComponent()
}
