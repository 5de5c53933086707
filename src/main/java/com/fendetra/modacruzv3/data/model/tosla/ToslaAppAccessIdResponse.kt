/*
 * Subclasses GenericResponse2, not GenericResponse, with ToslaAppAccessIdData as its type
 * argument.
 */
package com.fendetra.modacruzv3.data.model.tosla

import com.fendetra.modacruzv3.data.model.GenericResponse2

class ToslaAppAccessIdResponse : GenericResponse2<ToslaAppAccessIdData>()
