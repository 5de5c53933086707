/*
 * Holds a single flag, makeLogout, which is false unless given.
 */
package com.fendetra.modacruzv3.extension

class LogOut(val makeLogout : Boolean = false) {
}
