/*
 * Declares a type with no properties or methods, so each instance carries no data.
 */
package com.fendetra.modacruzv3.data.model.messaging

class DeleteMessageResponse
