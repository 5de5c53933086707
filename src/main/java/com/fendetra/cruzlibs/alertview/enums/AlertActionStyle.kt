package com.fendetra.cruzlibs.alertview.enums

/**
 * How an action button is drawn: DEFAULT for an ordinary choice, NEGATIVE for a destructive one
 * (drawn in the warning colour).
 */
enum class AlertActionStyle {
    /**
     * Only NEGATIVE changes the button's colour; DEFAULT uses the default colour.
     */
    DEFAULT,
    NEGATIVE
}
