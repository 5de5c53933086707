/*
 * Binds the shared GenericResponse wrapper to a SaveUserSizeBrandsData payload.
 */
package com.fendetra.modacruzv3.data.model.usersizebrands

import com.fendetra.modacruzv3.data.model.GenericResponse

class SaveUserSizeBrandsResponse : GenericResponse<SaveUserSizeBrandsData>()
