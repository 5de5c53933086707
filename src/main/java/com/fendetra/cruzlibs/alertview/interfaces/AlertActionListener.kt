/*
 * Callback contract invoked with the AlertAction whose button was clicked.
 */
package com.fendetra.cruzlibs.alertview.interfaces

import com.fendetra.cruzlibs.alertview.objects.AlertAction

interface AlertActionListener {
    fun onActionClick(action: AlertAction)
}
