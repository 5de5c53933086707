/*
 * Response envelope whose Data is read as an Int through this concrete subclass.
 */
package com.fendetra.modacruzv3.data.model

class UserIdResponse : GenericResponse<Int>()
