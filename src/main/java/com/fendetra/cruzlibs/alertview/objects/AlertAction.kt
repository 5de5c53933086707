package com.fendetra.cruzlibs.alertview.objects

import com.fendetra.cruzlibs.alertview.enums.AlertActionStyle
import com.fendetra.cruzlibs.alertview.interfaces.AlertActionListener

/**
 * This object represents an action presented as a button above AlertView.
 *
 * @param title the title of the action, displayed in the action button
 * @param style the style of the action, displayed accordingly in the action button
 * @param action the action's completion handler. This block has no return value and takes the selected action object as its only parameter.
 *
 * @param title the title of the action, displayed in the action button
 * @param style the style of the action, displayed accordingly in the action button
 * @param action the actionListener of which methods will be called on AlertAction click
 *
 * @attr title the title of the action, displayed in the action button
 * @attr style the style of the action, displayed accordingly in the action button
 * @attr action the actionListener of which methods will be called on AlertAction click
 * @attr action the action's completion handler. This block has no return value and takes the selected action object as its only parameter.
 */
class AlertAction {

    var title: String
    var style: AlertActionStyle
    /**
     * Both handler fields are mutable vars, so the one-handler rule holds only until a caller
     * reassigns them.
     */
    var actionListener: AlertActionListener? = null
    var action: ((AlertAction) -> Unit)? = null

    /**
     * Lambda form; actionListener is cleared, so exactly one of action or actionListener is set
     * after construction.
     */
    constructor(title: String, style: AlertActionStyle, action: (AlertAction) -> Unit) {
        this.title = title
        this.style = style
        this.action = action
        this.actionListener = null
    }

    /**
     * Listener form; action is cleared, so a click handler should check both fields and call
     * whichever is non-null.
     */
    constructor(title: String, style: AlertActionStyle, actionListener: AlertActionListener) {
        this.title = title
        this.style = style
        this.actionListener = actionListener
        this.action = null
    }
}
