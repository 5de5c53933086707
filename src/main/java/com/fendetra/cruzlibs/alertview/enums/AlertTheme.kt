package com.fendetra.cruzlibs.alertview.enums

/**
 * The colours of the alert. LIGHT is dark text on a light sheet.
 */
enum class AlertTheme {
    /**
     * The sole value; AlertView paints the light background resource.
     */
    LIGHT
}
