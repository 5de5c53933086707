/*
 * Fixes GenericResponse's type argument to Boolean, so the Data payload is read as a Boolean.
 */
package com.fendetra.modacruzv3.data.model

class BaseBooleanResponse : GenericResponse<Boolean>()
