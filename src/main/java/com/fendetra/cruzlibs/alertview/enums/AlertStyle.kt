package com.fendetra.cruzlibs.alertview.enums

/**
 * How the alert is presented. IOS is an action sheet that rises from the bottom of the screen.
 */
enum class AlertStyle {
    /**
     * AlertView presents every alert as a BottomSheetDialog.
     */
    IOS
}
